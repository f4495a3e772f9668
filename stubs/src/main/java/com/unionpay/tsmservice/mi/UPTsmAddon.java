package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the UnionPay TSM SDK, which no registry serves: the registrations that the first
 * commit's ActivityCallbackDispatcher looks up. The three access$ methods carry the names that
 * dispatcher calls: forward to a callback, the callbacks registered under a key, the caller's key.
 */
public class UPTsmAddon {
    private final Map<Integer, Map<String, ITsmActivityCallback>> mCallbacks = new HashMap<>();
    private final String mKey;

    public UPTsmAddon(String key) {
        mKey = key;
    }

    public static void access$7300(ITsmActivityCallback callback, String packageName, String className, int requestCode, Bundle extras) {
        if (callback != null) {
            try {
                callback.startActivity(packageName, className, requestCode, extras);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static Map<String, ITsmActivityCallback> access$7600(UPTsmAddon addon, int callbackKey) {
        return addon.mCallbacks.computeIfAbsent(callbackKey, key -> new HashMap<>());
    }

    public static String access$7800(UPTsmAddon addon) {
        return addon.mKey;
    }
}
