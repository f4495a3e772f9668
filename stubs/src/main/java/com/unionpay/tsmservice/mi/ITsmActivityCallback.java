package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the UnionPay TSM SDK, which no registry serves: the callback interface that
 * ActivityCallbackDispatcher implements.
 */
public interface ITsmActivityCallback {
    void startActivity(String packageName, String className, int requestCode, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements ITsmActivityCallback {
    }
}
