package com.jalriza.data;

import android.app.Application;

import com.jalriza.dagger.AppModule;

import java.util.TreeMap;

/**
 * What each client package may do. Posts the package name on the bus after each change.
 */
public class AppPermissionManager {
    public static final int UNANSWERED = 0;
    public static final int ALLOWED = 1;
    public static final int DENIED = 2;

    private final AppPermissionDB mDB;
    private final AppModule.Bus mBus;

    public AppPermissionManager(Application app, AppPermissionDB db, AppModule.Bus bus) {
        mDB = db;
        mBus = bus;
    }

    public void registerManifest(String packageName, String[] permissions) {
        mDB.putManifest(packageName, permissions);
        mBus.post(packageName);
    }

    /**
     * UNANSWERED, ALLOWED or DENIED; UNANSWERED too for a permission the package never listed.
     */
    public int getAnswer(String packageName, String permission) {
        final Integer answer = mDB.getAnswer(packageName, permission);
        return answer == null ? UNANSWERED : answer;
    }

    public void setAnswer(String packageName, String permission, int answer) {
        mDB.putAnswer(packageName, permission, answer);
        mBus.post(packageName);
    }

    public void forget(String packageName) {
        mDB.remove(packageName);
        mBus.post(packageName);
    }

    public TreeMap<String, TreeMap<String, Integer>> getApps() {
        return mDB.getAll();
    }
}
