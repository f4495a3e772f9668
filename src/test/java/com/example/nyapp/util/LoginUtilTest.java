/*
 * Tests how LoginUtil stores a login, builds address text and keeps the GPS flag. Logging in
 * replaces the previous user and logging out clears it. The address joins names down to the town,
 * and the GPS flag lands in the private ACache.
 */
package com.example.nyapp.util;

import com.example.nyapp.AppTest;
import com.example.nyapp.classes.User;

import org.afinal.simplecache.ACache;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginUtilTest extends AppTest {
    private static User user(String name, int visibleSet) {
        User user = new User();
        user.setId(1L);
        user.setUser_Name(name);
        user.setPro_Visible_Set(visibleSet);
        return user;
    }

    @Test
    public void loginIsStoredReplacedAndCleared() {
        assertFalse(LoginUtil.isLogin());
        assertEquals("", LoginUtil.getProVisibleSet());
        LoginUtil.setLoginType(true, user("a", 0));
        // A second login replaces the first user rather than merging with it.
        LoginUtil.setLoginType(true, user("b", 2));
        assertTrue(LoginUtil.isLogin());
        assertEquals("b", LoginUtil.getUserName());
        assertEquals("2", LoginUtil.getProVisibleSet());
        // A visible set of 0 reads back as the empty string, as before any login.
        LoginUtil.setLoginType(true, user("b", 0));
        assertEquals("", LoginUtil.getProVisibleSet());
        LoginUtil.setLoginType(false, null);
        assertFalse(LoginUtil.isLogin());
        // After logout, getUser still returns a User, only one with no name.
        assertNull(LoginUtil.getUser().getUser_Name());
        assertEquals("", LoginUtil.getUserName());
    }

    @Test
    public void addressShowsDownToTheTownOrFallsBack() {
        User user = new User();
        // With no names at all, the address falls back to the choose-address prompt.
        assertEquals("请选择地址", LoginUtil.getAddressStr(user));
        user.setArea_Name("广东省,深圳市");
        // Area_Name alone is used, with its commas turned into slashes.
        assertEquals("广东省/深圳市", LoginUtil.getAddressStr(user));
        user.setProvince_Name("广东省");
        user.setCity_Name("深圳市");
        user.setCounty_Name("南山区");
        assertEquals("广东省/深圳市/南山区", LoginUtil.getAddressStr(user));
        user.setTown_Name("南头街道");
        user.setVillage_Name("一村");
        // The town is the deepest level shown; the village name is left out.
        assertEquals("广东省/深圳市/南山区/南头街道", LoginUtil.getAddressStr(user));
    }

    @Test
    public void gpsFlagIsCached() throws Exception {
        // mCache is private and static, so reflection reads it with a null target.
        java.lang.reflect.Field field = LoginUtil.class.getDeclaredField("mCache");
        field.setAccessible(true);
        ACache cache = (ACache) field.get(null);
        LoginUtil.setGpsData(true, new User());
        assertEquals("true", cache.getAsString("gpsString"));
        LoginUtil.setGpsData(false, new User());
        assertEquals("false", cache.getAsString("gpsString"));
    }
}
