/*
 * Tracks the signed-in user and the cached location. Login state lives in the User table:
 * setLoginType writes or clears it. isLogin reads the first row into sUser, and every user getter
 * calls isLogin first, so each read reflects the table at that moment. Location data goes into an
 * ACache tied to the application context with a one-week expiry. getAddressStr only formats a
 * region path from the names on a given User.
 */
package com.example.nyapp.util;

import android.text.TextUtils;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.classes.User;

import org.afinal.simplecache.ACache;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class LoginUtil {
    /**
     * Created when the class loads, so MyApplication.sContext must already be set the first time
     * LoginUtil is touched.
     */
    private static ACache mCache = ACache.get(MyApplication.sContext);
    /**
     * Holds the last user read by isLogin. After logout it keeps the old value, but the getters
     * never return it because isLogin returns false first.
     */
    private static User sUser;


    /**
     * TODO          获取详细地址
     *
     * @param user 用户
     */
    public static String getAddressStr(User user) {
        String mAddress = user.getArea_Name();
        String mProvince = user.getProvince_Name();
        String mCity = user.getCity_Name();
        String mCounty = user.getCounty_Name();
        String mTown = user.getTown_Name();
        String mVillage = user.getVillage_Name();
        // The first two branches give the same output, so the path stops at town whether or not a
        // village is present, for example 省/市/区/镇. With the town missing it stops at county. If
        // province, city or county is missing, it falls back to Area_Name with commas turned into
        // slashes ("A,B" becomes "A/B"), or to the select-address prompt when that is empty too.
        if (!TextUtils.isEmpty(mProvince) && !TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mCounty) && !TextUtils.isEmpty(mTown) && !TextUtils.isEmpty(mVillage)) {
            //只显示到镇一级，如：广东省/深圳市/南山区/南头街道
            mAddress = MyTextUtils.getString(mProvince, "/", mCity, "/", mCounty, "/", mTown);
        } else if (!TextUtils.isEmpty(mProvince) && !TextUtils.isEmpty(mCounty) && !TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mTown)) {
            mAddress = MyTextUtils.getString(mProvince, "/", mCity, "/", mCounty, "/", mTown);
        } else if (!TextUtils.isEmpty(mProvince) && !TextUtils.isEmpty(mCounty) && !TextUtils.isEmpty(mCity)) {
            mAddress = MyTextUtils.getString(mProvince, "/", mCity, "/", mCounty);
        } else if (!TextUtils.isEmpty(mAddress)) {
            mAddress = mAddress.replace(",", "/");
        } else {
            mAddress = "请选择地址";
        }
        return mAddress;
    }


    /**
     * 是否登录
     *
     * @return true---登录      false---未登录
     */
    public static boolean isLogin() {
        // Only the first stored row counts as the current user; an empty or null list means logged
        // out.
        List<User> userList = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getUserDao().loadAll();
        if (userList != null && userList.size() > 0) {
            User user = userList.get(0);
            if (user != null) {
                sUser = user;
                return true;
            }
        }
        return false;
    }

    /**
     * TODO 获取购物车可见类型
     */
    public static String getProVisibleSet() {
        String mLinkAdd = "";
        // Returns an empty string when logged out or when the setting is 0; otherwise it returns
        // the int as decimal text, so 2 gives "2".
        if (isLogin() && sUser != null) {
            int vs = sUser.getPro_Visible_Set();
            if (vs != 0) {
                mLinkAdd += "" + vs;
            } else {
                mLinkAdd = "";
            }
        }
        return mLinkAdd;
    }

    /**
     * TODO 获取缓存的GPS定位信息
     */
    public static String getGpsData() {
        return mCache.getAsString("GPSData");
    }


    /**
     * TODO 存储并自动登录
     *
     * @param loginType true---登录      false---未登录
     * @param user      实体类
     */
    public static void setLoginType(boolean loginType, User user) {
        AbstractDao<User, Long> userDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getUserDao();
        // insertOrReplace replaces a row with the same key on a repeat save. Logging out deletes
        // every row, so isLogin then returns false.
        if (loginType) {
            //向DB写入数据
            userDao.insertOrReplace(user);
        } else {
            userDao.deleteAll();
        }
    }


    /**
     * TODO 获取用户实体类
     */
    public static User getUser() {
        if (isLogin() && sUser != null) {
            return sUser;
        }
        // Logged-out callers get a fresh User with default fields instead of null.
        return new User();
    }

    /**
     * TODO 获取用户名(以根据实际需求更改)
     */
    public static String getUserName() {
        String mUserName = "";
        // Yields an empty string, not null, when logged out or when the name is unset.
        if (isLogin() && sUser != null && sUser.getUser_Name() != null) {
            mUserName = sUser.getUser_Name();
        }
        return mUserName;
    }

    /**
     * TODO 获取密码
     */
    public static String getUserPwd() {
        String mPwd = "";
        if (isLogin() && sUser != null && sUser.getUser_Pwd() != null) {
            mPwd = sUser.getUser_Pwd();
        }
        return mPwd;
    }

    /**
     * TODO 定位的时候重新设置缓存(以根据实际需求更改)
     *
     * @param isOk 是否定位成功
     * @param user 用户实体类
     */
    public static void setGpsData(boolean isOk, User user) {
        MyGPS mGps = new MyGPS();
        // On failure an empty MyGPS is still cached, alongside the string "false" under gpsString.
        if (isOk) {
            mGps.setProId(user.getProvince_Id());
            mGps.setCityId(user.getCity_Id());
            mGps.setCouId(user.getCounty_Id());
            mGps.setTownId(user.getTown_Id());
            mGps.setVillageId(user.getVillage_Id());
            mGps.setProvinceName(user.getProvince_Name());
            mGps.setCityName(user.getCity_Name());
            mGps.setCountyName(user.getCounty_Name());
            mGps.setTownName(user.getTown_Name());
            mGps.setVillage(user.getVillage_Name());
        }
        //有效期一周
        mCache.put("gpsString", isOk + "", 7 * 24 * 60 * 60);
        //有效期一周
        mCache.put("gps", mGps, 7 * 24 * 60 * 60);
    }
}
