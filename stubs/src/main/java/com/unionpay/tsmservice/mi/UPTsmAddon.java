package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the UnionPay TSM SDK, which no registry serves: the registrations that
 * ActivityCallbackDispatcher looks up.
 */
public class UPTsmAddon {
    private final Map<Integer, Map<String, ITsmActivityCallback>> mCallbacks = new HashMap<>();
    private final String mKey;

    public UPTsmAddon(String key) {
        mKey = key;
    }

    public static void forwardStartActivity(ITsmActivityCallback callback, String packageName, String className, int requestCode, Bundle extras) {
        if (callback != null) {
            try {
                callback.startActivity(packageName, className, requestCode, extras);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static Map<String, ITsmActivityCallback> getCallbacks(UPTsmAddon addon, int callbackKey) {
        return addon.mCallbacks.computeIfAbsent(callbackKey, key -> new HashMap<>());
    }

    public static String getKey(UPTsmAddon addon) {
        return addon.mKey;
    }
}
