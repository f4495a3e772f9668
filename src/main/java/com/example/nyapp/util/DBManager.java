/*
 * Holds one DBManager whose DAO session is opened once and reused. The instance is replaced, and
 * the database reopened, whenever getInstance receives a different Context object.
 */
package com.example.nyapp.util;

import android.content.Context;

import com.example.nyapp.greendao.DaoMaster;
import com.example.nyapp.greendao.DaoSession;

/**
 * Opens the local database (logged-in user, cart) once per application context and hands out its
 * session.
 */
public class DBManager {
    private static final String DB_NAME = "nyapp.db";
    private static DBManager sInstance;
    private final Context mContext;
    private final DaoSession mDaoSession;

    private DBManager(Context context) {
        mContext = context;
        // Opens the database on the calling thread. DevOpenHelper drops and recreates every table
        // when the schema version rises.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
    }

    public static synchronized DBManager getInstance(Context context) {
        // Contexts are compared by identity, so switching between contexts reopens the database
        // each time; passing the same context object keeps one instance.
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new DBManager(context);
        }
        return sInstance;
    }

    public DaoSession getWriteDaoSession() {
        return mDaoSession;
    }
}
