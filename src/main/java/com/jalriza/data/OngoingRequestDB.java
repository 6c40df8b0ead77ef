package com.jalriza.data;

import android.app.Application;

import com.jalriza.lib.request.RequestParams;

import java.io.File;
import java.util.TreeMap;

/**
 * The requests waiting for the user's answer, by id. Frozen to a file on each change and thawed
 * when created; a request's PendingIntents are transient, so only the live instance has them.
 */
public class OngoingRequestDB {
    public static class Entry {
        public String packageName;
        public RequestParams request;
    }

    private final Cryo mCryo;
    private final File mFile;
    private final TreeMap<Integer, Entry> mEntries;

    public OngoingRequestDB(Application app, Cryo cryo) {
        mCryo = cryo;
        mFile = new File(app.getFilesDir(), "ongoing_requests.bin");
        final TreeMap<Integer, Entry> thawed = cryo.thaw(mFile);
        mEntries = thawed == null ? new TreeMap<Integer, Entry>() : thawed;
    }

    public int add(String packageName, RequestParams request) {
        final Entry entry = new Entry();
        entry.packageName = packageName;
        entry.request = request;
        final int id = mEntries.isEmpty() ? 1 : mEntries.lastKey() + 1;
        mEntries.put(id, entry);
        mCryo.freeze(mFile, mEntries);
        return id;
    }

    public Entry get(int id) {
        return mEntries.get(id);
    }

    public void remove(int id) {
        mEntries.remove(id);
        mCryo.freeze(mFile, mEntries);
    }

    public boolean isEmpty() {
        return mEntries.isEmpty();
    }
}
