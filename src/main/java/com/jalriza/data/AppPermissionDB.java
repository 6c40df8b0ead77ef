package com.jalriza.data;

import android.app.Application;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * For each client package, its permissions and the user's answer for each. Frozen to a file on
 * each change and thawed when created.
 */
public class AppPermissionDB {
    private final Cryo mCryo;
    private final File mFile;
    private final HashMap<String, TreeMap<String, Integer>> mApps;

    public AppPermissionDB(Application app, Cryo cryo) {
        mCryo = cryo;
        mFile = new File(app.getFilesDir(), "app_permissions.bin");
        final HashMap<String, TreeMap<String, Integer>> thawed = cryo.thaw(mFile);
        mApps = thawed == null ? new HashMap<String, TreeMap<String, Integer>>() : thawed;
    }

    /**
     * Replaces the package's permissions, keeping the answers given for those it still lists.
     */
    public void putManifest(String packageName, String[] permissions) {
        final Map<String, Integer> old = mApps.get(packageName);
        final TreeMap<String, Integer> answers = new TreeMap<>();
        for (final String permission : permissions) {
            final Integer answer = old == null ? null : old.get(permission);
            answers.put(permission, answer == null ? AppPermissionManager.UNANSWERED : answer);
        }
        mApps.put(packageName, answers);
        mCryo.freeze(mFile, mApps);
    }

    /**
     * Null when the package never listed the permission.
     */
    public Integer getAnswer(String packageName, String permission) {
        final Map<String, Integer> answers = mApps.get(packageName);
        return answers == null ? null : answers.get(permission);
    }

    public void putAnswer(String packageName, String permission, int answer) {
        TreeMap<String, Integer> answers = mApps.get(packageName);
        if (answers == null) {
            mApps.put(packageName, answers = new TreeMap<>());
        }
        answers.put(permission, answer);
        mCryo.freeze(mFile, mApps);
    }

    public void remove(String packageName) {
        if (mApps.remove(packageName) != null) {
            mCryo.freeze(mFile, mApps);
        }
    }

    public TreeMap<String, TreeMap<String, Integer>> getAll() {
        return new TreeMap<>(mApps);
    }
}
