/*
 * Shows one list row per client package and permission, with the user's answer beside it, and lets
 * a tap flip that answer. Clicking a row writes the new answer through AppPermissionManager and
 * does not touch the list itself. The manager posts the change on the bus, and update() then
 * rebuilds the whole adapter through bind(). The same bus refresh runs after a registration or
 * uninstall. The binder stays subscribed until unbind() is called.
 */
package com.jalriza.missioncontrol;

import android.content.Context;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.jalriza.BaseBinder;
import com.jalriza.R;
import com.jalriza.dagger.AppModule;
import com.jalriza.dagger.ContextComponent;
import com.jalriza.data.AppPermissionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeMap;

/**
 * Lists every client package's permissions with the user's answers, one row each; a tap flips a
 * row between allowed and denied. Rebinds on each change posted on the bus until unbound.
 */
public class AppControlBinder extends BaseBinder implements Observer {
    /**
     * Keys that SimpleAdapter copies into the two text views. Index 0 holds the package name and
     * index 1 holds the "permission: answer" label.
     */
    private static final String[] FROM = {"package", "answer"};
    /**
     * Row key that SimpleAdapter never shows; the click handler reads it to learn which permission
     * a row stands for.
     */
    private static final String PERMISSION = "permission";

    /**
     * Set by injection; the constructor uses both fields right after super(context), so they must
     * be filled by then.
     */
    AppPermissionManager mAppManager;
    AppModule.Bus mBus;

    private final ListView mList;

    public AppControlBinder(Context context, ListView list) {
        super(context);
        mList = list;
        // The handler only writes the answer. The visible row changes later, when the manager's
        // bus post reaches update().
        mList.setOnItemClickListener((parent, view, position, id) -> {
            @SuppressWarnings("unchecked")
            final Map<String, String> row = (Map<String, String>) parent.getItemAtPosition(position);
            final String packageName = row.get(FROM[0]);
            // Any answer other than ALLOWED, including UNANSWERED, becomes ALLOWED. ALLOWED
            // becomes DENIED, so a first tap on a new row allows it.
            final int answer = mAppManager.getAnswer(packageName, row.get(PERMISSION));
            mAppManager.setAnswer(packageName, row.get(PERMISSION),
                    answer == AppPermissionManager.ALLOWED ? AppPermissionManager.DENIED : AppPermissionManager.ALLOWED);
        });
        mBus.addObserver(this);
        bind();
    }

    @Override
    protected void inject(ContextComponent component) {
        component.inject(this);
    }

    public void bind() {
        final String[] answers = mContext.getResources().getStringArray(R.array.answers);
        final ArrayList<Map<String, String>> rows = new ArrayList<>();
        // Permissions inside one package come in TreeMap key order. A package whose map is empty
        // produces no rows.
        for (final Map.Entry<String, TreeMap<String, Integer>> app : mAppManager.getApps().entrySet()) {
            for (final Map.Entry<String, Integer> permission : app.getValue().entrySet()) {
                final HashMap<String, String> row = new HashMap<>();
                row.put(FROM[0], app.getKey());
                row.put(PERMISSION, permission.getKey());
                // The stored answer code is used directly as an index into R.array.answers, so
                // every code must be a valid index there.
                row.put(FROM[1], permission.getKey() + ": " + answers[permission.getValue()]);
                rows.add(row);
            }
        }
        // simple_list_item_2 puts FROM[0] in text1 and FROM[1] in text2.
        mList.setAdapter(new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2, FROM,
                new int[] {android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void update(Observable bus, Object event) {
        bind();
    }

    /**
     * Without this, the bus keeps this binder and its list alive and keeps rebinding them.
     */
    public void unbind() {
        mBus.deleteObserver(this);
    }
}
