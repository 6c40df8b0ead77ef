/*
 * Runs MissionControlActivity with two registered clients and reads its rows as "package /
 * permission: answer". Tapping the first row allows the client, and the list redraws through the
 * bus. The stored answer lets a telephony request succeed without a dialog. Uninstalling a client
 * removes its row.
 */
package com.jalriza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalriza.lib.Protocol;
import com.jalriza.missioncontrol.MissionControlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MissionControlTest extends ClientTest {
    private static final String OTHER = "org.example.other";

    @Test
    public void showsAndChangesWhatClientsMayDo() {
        // The host needs READ_PHONE_STATE itself, or getLine1Number fails even once the client is
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("5551234");
        register(CLIENT, Manifest.permission.READ_PHONE_STATE);
        register(OTHER, Manifest.permission.SEND_SMS);
        final MissionControlActivity activity = Robolectric.setupActivity(MissionControlActivity.class);
        // setContentView put the ListView as the only child of the content frame.
        final ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // Both rows read "not answered yet", the R.array.answers label for UNANSWERED.
        assertEquals(List.of(CLIENT + " / android.permission.READ_PHONE_STATE: not answered yet",
                OTHER + " / android.permission.SEND_SMS: not answered yet"), rows(list));

        // The click changes only the stored answer; the row reads "allowed" because the bus post
        // triggers bind().
        shadowOf(list).performItemClick(0);
        assertEquals(CLIENT + " / android.permission.READ_PHONE_STATE: allowed", rows(list).get(0));
        // With the answer stored, the request returns RESULT_OK at once.
        assertEquals(Protocol.RESULT_OK, request(CLIENT, params("getLine1Number", null)).code);

        uninstall(CLIENT);
        // The uninstall event makes the binder rebuild the list without the client.
        assertEquals(List.of(OTHER + " / android.permission.SEND_SMS: not answered yet"), rows(list));
    }

    private static List<String> rows(ListView list) {
        // Robolectric does not lay out the list by itself; this creates the child views read
        // below.
        shadowOf(list).populateItems();
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText() + " / "
                    + ((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText());
        }
        return rows;
    }
}
