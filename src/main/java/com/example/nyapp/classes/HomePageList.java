/*
 * Target of HomePageBeanUtil.getHomePageBeanList. Gson fills Data's thirteen lists from keys that
 * the util first copies from the reply's section keywords onto these field names. A section absent
 * from the reply leaves its list null.
 */
package com.example.nyapp.classes;

import java.util.List;

public class HomePageList {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Each field name must equal the second entry of its KEYWORDS pair in HomePageBeanUtil,
     * because Gson matches by name. Renaming a field without changing its pair leaves that list
     * null. If the reply already has a key under the field name, the util keeps that key and does
     * not copy from the keyword.
     */
    public static class DataBean {
        private List<HomePageBean> LunboList;
        private List<HomePageBean> Zhongbudaohang;
        private List<HomePageBean> ZhongbuList;
        private List<HomePageBean> SuspendedPage;
        private List<HomePageBean> BigPackage;
        private List<HomePageBean> ChucaoList;
        private List<HomePageBean> ShachongList;
        private List<HomePageBean> ShajunList;
        private List<HomePageBean> TiaojieList;
        private List<HomePageBean> FeiliaoList;
        private List<HomePageBean> MenuBar;
        private List<HomePageBean> WelcomePage;
        private List<HomePageBean> WelcomeVideo;

        public List<HomePageBean> getLunboList() {
            return LunboList;
        }

        public List<HomePageBean> getZhongbudaohang() {
            return Zhongbudaohang;
        }

        public List<HomePageBean> getZhongbuList() {
            return ZhongbuList;
        }

        public List<HomePageBean> getSuspendedPage() {
            return SuspendedPage;
        }

        public List<HomePageBean> getBigPackage() {
            return BigPackage;
        }

        public List<HomePageBean> getChucaoList() {
            return ChucaoList;
        }

        public List<HomePageBean> getShachongList() {
            return ShachongList;
        }

        public List<HomePageBean> getShajunList() {
            return ShajunList;
        }

        public List<HomePageBean> getTiaojieList() {
            return TiaojieList;
        }

        public List<HomePageBean> getFeiliaoList() {
            return FeiliaoList;
        }

        public List<HomePageBean> getMenuBar() {
            return MenuBar;
        }

        public List<HomePageBean> getWelcomePage() {
            return WelcomePage;
        }

        public List<HomePageBean> getWelcomeVideo() {
            return WelcomeVideo;
        }
    }
}
