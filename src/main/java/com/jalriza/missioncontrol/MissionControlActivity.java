/*
 * Shows a single ListView filled by an AppControlBinder, which is created in onCreate and removed
 * from the bus in onDestroy.
 */
package com.jalriza.missioncontrol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * The launcher screen: what each client may do.
 */
public class MissionControlActivity extends Activity {
    private AppControlBinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView list = new ListView(this);
        setContentView(list);
        mBinder = new AppControlBinder(this, list);
    }

    @Override
    protected void onDestroy() {
        // Unbinding first keeps later bus changes from rebinding the list of a destroyed activity.
        mBinder.unbind();
        super.onDestroy();
    }
}
