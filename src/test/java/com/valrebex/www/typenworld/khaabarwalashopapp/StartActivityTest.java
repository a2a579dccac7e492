/*
 * Robolectric checks of what StartActivity does on launch, given the sign-in state, the shop's
 * AppShopLogin record, the remote config version and a cached time of the last check. Each case
 * ends by starting Login or Main, by showing a dialog, or by showing a toast. setUp resets the
 * backend before every test, so a test that signs no user in starts signed out.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.StandInBackend;
import com.google.firebase.auth.FirebaseAuth;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        // Clears the sign-in and any changes left by an earlier test.
        StandInBackend.reset();
    }

    @Test
    public void signedOutStartOpensLogin() {
        TestApp.start(StartActivity.class);
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInPhoneWithoutRecordShowsRestaurantNotFound() {
        // This phone has no shop record, so instead of starting any screen the activity shows
        // "Restaurant Not Found", and finishes once OK is pressed.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("9000000099@m.shopapp.example", "YOUR_PASSWORD_PREFIX987654321");
        TestApp.idle();
        StartActivity start = TestApp.start(StartActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(dialog.getWindow().getDecorView()).contains("Restaurant Not Found"));
        assertNull(TestApp.nextStarted());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void failedVersionFetchOpensMainOnce() {
        TestApp.signInShop("1111111");
        // When the version fetch fails, Main still opens, and the second nextStarted being null
        // shows that it opened only once.
        StandInBackend.deny("remoteConfig");
        TestApp.start(StartActivity.class);

        assertEquals(MainActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertNull(TestApp.nextStarted());
    }

    @Test
    public void refusedShopLookupTellsTheUser() {
        TestApp.signInShop("1111111");
        // When the shop lookup is refused, no activity starts and only the error toast is shown.
        StandInBackend.deny("AppShopLogin");
        TestApp.start(StartActivity.class);

        assertNull(TestApp.nextStarted());
        assertEquals("Technical Error. Please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerServerVersionShowsUpdateDialogThatCannotBeCancelled() {
        TestApp.signInShop("1111111");
        // Version 2 counts as newer than the app's version here, so the update dialog shows and
        // cannot be cancelled; its button opens a link ending in ?id=<package name>.
        StandInBackend.putConfig("shop_version_code", 2);
        StartActivity start = TestApp.start(StartActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(dialog.getWindow().getDecorView()).contains("Update Available"));
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(TestApp.nextStarted());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertTrue(TestApp.nextStarted().getData().toString().endsWith("?id=" + start.getPackageName()));
        assertTrue(start.isFinishing());
    }

    @Test
    public void checkWithin24HoursSkipsServerAndSubscribesTopics() {
        TestApp.signInShop("1111111");
        // The last check was 23 hours ago, which is under the 24-hour limit.
        SaveData.insertStringData(RuntimeEnvironment.getApplication(), "last_check_time_" + TestApp.PHONE, String.valueOf(System.currentTimeMillis() - 23 * 60 * 60 * 1000));
        // The newer version and the deleted shop record would each stop a server check, so Main
        // opening shows that the server was skipped.
        StandInBackend.putConfig("shop_version_code", 2);
        StandInBackend.write("AppShopLogin/" + TestApp.PHONE, null);
        TestApp.start(StartActivity.class);

        assertEquals(MainActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        // The three topics are built from the shop id, the service id and a fixed name for all
        // shops.
        assertTrue(StandInBackend.topics().containsAll(new HashSet<>(Arrays.asList("khb_order_" + TestApp.SHOP, "khb_all_shop", "khb_shop_pin_" + TestApp.SERVICE))));
    }
}
