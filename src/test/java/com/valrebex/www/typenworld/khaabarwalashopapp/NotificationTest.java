/*
 * Tests the messaging service and the notification permission flow. deliver builds the service
 * with Robolectric and passes it a RemoteMessage, and the NotificationManager shadow shows what
 * was posted. One test checks the order channel and its sound, the titles and texts taken from a
 * message's notification or data body, and a content intent opening StartActivity. Another checks
 * nothing posts without the grant, and the last checks MainActivity's permission request and the
 * battery-optimization dialog that follows once granted.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.StandInBackend;
import com.google.firebase.messaging.RemoteMessage;
import com.valrebex.www.typenworld.khaabarwalashopapp.Notification.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestApp.signInShop("1111111");
    }

    @Test
    public void orderMessageShowsNotificationOnStartsChannelThatOpensStart() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TestApp.start(StartActivity.class);
        // StartActivity creates the order channel; its sound URI ends with the raw resource id of
        // sound2.
        NotificationChannel channel = manager.getNotificationChannel("khaabarwala_order_channel");
        assertTrue(channel.getSound().toString().endsWith("/" + R.raw.sound2));

        deliver(new RemoteMessage.Builder().setNotification("New Order", "Order KW2006 received").build());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New Order", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Order KW2006 received", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("khaabarwala_order_channel", n.getChannelId());
        assertEquals(StartActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // A data-only message uses its body as text and a fixed default title; this second
        // delivery is also read at index 0.
        deliver(new RemoteMessage.Builder().addData("body", "Order KW2007 received").build());
        n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Khaabarwala", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Order KW2007 received", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void withoutGrantNoNotificationShows() {
        deliver(new RemoteMessage.Builder().addData("title", "New Order").addData("body", "Order KW2006").build());
        // Without the POST_NOTIFICATIONS grant the service posts nothing.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void mainAsksForNotificationsThenForBatteryOptimization() {
        MainActivity main = TestApp.start(MainActivity.class);
        List<String> asked = Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.POST_NOTIFICATIONS));
        // The activity asks with request code 121.
        assertEquals(121, shadowOf(main).getLastRequestedPermission().requestCode);

        // Once what was asked is granted, a fresh MainActivity moves on to the
        // battery-optimization dialog.
        shadowOf(app).grantPermissions(asked.toArray(new String[0]));
        TestApp.start(MainActivity.class);
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Battery Optimization Enabled"));
    }

    private void deliver(RemoteMessage message) {
        // The service is created, not started, and its callback is called directly with the
        // message.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }
}
