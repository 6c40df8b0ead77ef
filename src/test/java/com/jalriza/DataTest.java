/*
 * Checks state the host keeps outside one component graph. Answers and a waiting request written
 * through the running component are read back through a freshly built DaggerAppComponent, as a
 * restarted process would. A second test checks that the manager posts one bus event per change,
 * each event being the client's package name.
 */
package com.jalriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Criteria;

import com.jalriza.dagger.AppComponent;
import com.jalriza.dagger.AppModule;
import com.jalriza.dagger.DaggerAppComponent;
import com.jalriza.data.AppPermissionManager;
import com.jalriza.data.OngoingRequestDB;
import com.jalriza.lib.request.RequestParams;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DataTest extends ClientTest {
    @Test
    public void answersAndWaitingRequestsOutliveTheProcess() {
        final AppComponent running = ((ProxyApplication) app).getAppComponent();
        running.appPermissionManager().registerManifest(CLIENT, new String[] {Manifest.permission.SEND_SMS, Manifest.permission.GET_ACCOUNTS});
        // Only SEND_SMS gets an answer; GET_ACCOUNTS is left unanswered on purpose.
        running.appPermissionManager().setAnswer(CLIENT, Manifest.permission.SEND_SMS, AppPermissionManager.DENIED);
        final RequestParams request = params("sendTextMessage", "5551234");
        request.criteria0 = new Criteria();
        request.criteria0.setAccuracy(Criteria.ACCURACY_FINE);
        // String, Criteria and PendingIntent fields are filled to see which of them survive
        // storage.
        request.pendingIntent0 = PendingIntent.getBroadcast(app, 0, new Intent("sent"), PendingIntent.FLAG_IMMUTABLE);
        // The returned id is the key used to fetch the same entry from the new component.
        final int id = running.db().add(CLIENT, request);

        // What a new process builds when Android starts the app again.
        final AppComponent restarted = DaggerAppComponent.builder().appModule(new AppModule(app)).build();

        final AppPermissionManager manager = restarted.appPermissionManager();
        assertEquals(AppPermissionManager.DENIED, manager.getAnswer(CLIENT, Manifest.permission.SEND_SMS));
        // A permission that was registered but never answered comes back as UNANSWERED, not as
        // missing.
        assertEquals(AppPermissionManager.UNANSWERED, manager.getAnswer(CLIENT, Manifest.permission.GET_ACCOUNTS));
        final OngoingRequestDB.Entry waiting = restarted.db().get(id);
        assertEquals(CLIENT, waiting.packageName);
        assertEquals("5551234", waiting.request.string0);
        // The Criteria survives storage with its accuracy intact.
        assertEquals(Criteria.ACCURACY_FINE, waiting.request.criteria0.getAccuracy());
        // The PendingIntent does not come back: the reloaded entry has pendingIntent0 null, unlike
        // the string and Criteria fields.
        assertNull(waiting.request.pendingIntent0);
    }

    @Test
    public void managerPostsEachChangeOnTheBus() {
        final List<Object> posted = new ArrayList<>();
        ((ProxyApplication) app).getAppComponent().bus().addObserver((bus, event) -> posted.add(event));

        register(CLIENT, Manifest.permission.SEND_SMS);
        manager().setAnswer(CLIENT, Manifest.permission.SEND_SMS, AppPermissionManager.ALLOWED);
        uninstall(CLIENT);

        // Registration, a new answer and the uninstall each post exactly one event, and each event
        // is the package name.
        assertEquals(List.of(CLIENT, CLIENT, CLIENT), posted);
    }
}
