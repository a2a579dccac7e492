/*
 * Checks how MainActivity starts. The permission string picks the visible bottom tabs, and the
 * first visible one opens. A shop with no PAN stored gets a licence prompt, limited in time,
 * stopped by a licence save and tied to the activity's life.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.StandInBackend;
import com.valrebex.www.typenworld.khaabarwalashopapp.Fragment.MenuFragment;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void permissionStringShowsItsTabsAndOpensTheFirst() {
        // Flags 0110000 turn on only the second and third tabs, menu and report, so menu is
        // selected and MenuFragment fills the frame.
        TestApp.signInShop("0110000");
        MainActivity activity = TestApp.start(MainActivity.class);
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        Menu menu = nav.getMenu();
        assertFalse(menu.findItem(R.id.app_home).isVisible());
        assertTrue(menu.findItem(R.id.app_menu).isVisible());
        assertTrue(menu.findItem(R.id.app_report).isVisible());
        assertFalse(menu.findItem(R.id.app_wallet).isVisible());
        assertFalse(menu.findItem(R.id.app_user).isVisible());
        assertEquals(R.id.app_menu, nav.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof MenuFragment);
    }

    @Test
    public void licencePromptWhileNoPanAndNeverAfterALicenceSave() {
        TestApp.signInShop("1111111");
        // Removing the PAN makes MainActivity show the licence prompt on start.
        StandInBackend.write("ShopDetails/" + TestApp.SHOP + "/p", null);
        TestApp.start(MainActivity.class);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        // nextActivity skips the permission requests, so the first real start is the licence
        // screen.
        assertEquals(LicenceActivity.class.getName(), HomeOrdersTest.nextActivity().getComponent().getClassName());

        // within 12 hours: no second prompt
        TestApp.start(MainActivity.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // a licence save stops it for good, however old the last check
        SaveData.insertStringData(RuntimeEnvironment.getApplication(), "licence_check_time", "");
        SaveData.insertStringData(RuntimeEnvironment.getApplication(), "licence_updated", "true");
        TestApp.start(MainActivity.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void licencePromptEndsWithTheActivity() {
        TestApp.signInShop("1111111");
        StandInBackend.write("ShopDetails/" + TestApp.SHOP + "/p", null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        main.destroy();

        // After destroy, another removal of the PAN shows no dialog, so the activity's listener on
        // the shop details ended with it.
        StandInBackend.write("ShopDetails/" + TestApp.SHOP + "/p", null);
        TestApp.idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
