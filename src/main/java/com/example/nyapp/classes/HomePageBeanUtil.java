package com.example.nyapp.classes;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Parses the ad-resource reply. Its Data holds one list per requested section keyword; each list
 * is put under the field name of HomePageList.DataBean before Gson reads it.
 */
public class HomePageBeanUtil {
    private static final String[][] KEYWORDS = {{"轮播", "LunboList"}, {"中部导航", "Zhongbudaohang"},
            {"中部通栏", "ZhongbuList"}, {"悬浮页", "SuspendedPage"}, {"大包装", "BigPackage"},
            {"除草剂", "ChucaoList"}, {"杀虫剂", "ShachongList"}, {"杀菌剂", "ShajunList"},
            {"调节剂及其他", "TiaojieList"}, {"肥料", "FeiliaoList"}, {"菜单栏", "MenuBar"},
            {"欢迎页", "WelcomePage"}, {"欢迎视频", "WelcomeVideo"}};

    /**
     * @return the parsed list, or null when the reply is not such JSON
     */
    public static HomePageList getHomePageBeanList(String json) {
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            JsonElement data = root.get("Data");
            if (data != null && data.isJsonObject()) {
                JsonObject sections = data.getAsJsonObject();
                for (String[] keyword : KEYWORDS) {
                    if (sections.has(keyword[0]) && !sections.has(keyword[1])) {
                        sections.add(keyword[1], sections.get(keyword[0]));
                    }
                }
            }
            return new Gson().fromJson(root, HomePageList.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
