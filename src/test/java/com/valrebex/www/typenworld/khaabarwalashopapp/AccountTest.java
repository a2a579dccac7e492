/*
 * Checks the account tab of MainActivity and the screens its cards open, under Robolectric, with
 * records seeded in StandInBackend. Each test signs a shop in during setUp, then changes records
 * or taps views. It calls TestApp.idle before asserting, and the assertions rely on the effects of
 * backend listeners and started work having landed by then. Helpers keep the steps short: account
 * starts MainActivity and keeps it in main, open taps a card and returns the activity it started,
 * and click and press tap a view or the latest dialog's button and then idle.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.StandInBackend;
import com.google.firebase.auth.FirebaseAuth;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** The account (wallet) tab of MainActivity and the screens its cards open. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Application context handed to the SaveData calls that the tests read and write.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Reset by each call to account, so a test that starts the activity twice asserts against the
     * latest instance.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Flags 0001111 leave the home, menu and report tabs off, so MainActivity opens on the
        // wallet tab, the first one left on.
        TestApp.signInShop("0001111");
    }

    private MainActivity account() {
        main = TestApp.start(MainActivity.class);
        return main;
    }

    /** Clicks a card of the account tab and starts the screen it asks for. */
    private Activity open(int card) {
        account().findViewById(card).performClick();
        // follow returns the activity the click asked to start, so the caller gets the card's
        // screen.
        return TestApp.follow();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestApp.idle();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        TestApp.idle();
    }

    private static String dialogText() {
        // Reads every text under the latest dialog's window, so a check can look for its message
        // without knowing the layout ids.
        return TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void balanceFollowsTheDatabase() {
        account();
        // This is the seeded balance; the write below replaces it while the tab is showing, so the
        // label has to come from a live listener.
        assertEquals("1519.24", text(main, R.id.wallet_balance));
        StandInBackend.write("ShopWallet/" + TestApp.SHOP, 20.5);
        TestApp.idle();
        // 20.5 is shown with two decimals, 20.50; when the balance is then removed the label reads
        // plain 0, not 0.00.
        assertEquals("20.50", text(main, R.id.wallet_balance));
        StandInBackend.write("ShopWallet/" + TestApp.SHOP, null);
        TestApp.idle();
        assertEquals("0", text(main, R.id.wallet_balance));

        main.findViewById(R.id.wallet_statistics).performClick();
        Intent stats = TestApp.nextStarted();
        assertEquals(StaticsActivity.class.getName(), stats.getComponent().getClassName());
        // The default passed here is false, so this only holds if the statistics card really sets
        // the wallet extra to true.
        assertTrue(stats.getBooleanExtra("wallet", false));
    }

    @Test
    public void aLeftTabNoLongerFollowsTheBalance() {
        // Flags 1001111 also turn the home tab on, giving the wallet tab another tab to be left
        // for.
        SaveData.save_permission_id(app, "1001111");
        BottomNavigationView tabs = account().findViewById(R.id.bottom_nav);
        tabs.setSelectedItemId(R.id.app_wallet);
        TestApp.idle();
        // Keeps this wallet tab's own label, which stays on this view after the tab is left.
        TextView first = main.findViewById(R.id.wallet_balance);
        tabs.setSelectedItemId(R.id.app_home);
        TestApp.idle();
        StandInBackend.write("ShopWallet/" + TestApp.SHOP, 20.5);
        TestApp.idle();
        // The left tab's label kept the old value, so its balance listener went away when the tab
        // changed; the fresh tab below reads the new 20.50.
        assertEquals("1519.24", first.getText().toString());
        tabs.setSelectedItemId(R.id.app_wallet);
        TestApp.idle();
        assertEquals("20.50", text(main, R.id.wallet_balance));
    }

    @Test
    public void leavingBeforeTheLocationCheckAnswersIsSafe() {
        // Destroys the activity before any queued work runs; the idle afterwards delivers whatever
        // the location check left pending, and the test only passes if none of it throws.
        Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().stop().destroy();
        TestApp.idle();
    }

    @Test
    public void storeLocationAskedAfterGrantOnceADay() {
        // Sets the shop's w value to false, which makes the account tab ask for the location
        // permission.
        StandInBackend.write("Homepage/" + TestApp.SERVICE + "/Shop/" + TestApp.SHOP + "/w", false);
        account();
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, ask.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not call back by itself, so the grant is delivered to the activity by
        // hand.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TestApp.idle();
        assertTrue(dialogText().contains("Store Location"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MapsActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());

        // Once the day is recorded, the tab asks no more that day.
        int shown = ShadowDialog.getShownDialogs().size();
        Calendar now = Calendar.getInstance();
        // The stored value is year times 1000 plus day of year, so day 45 of year Y gives
        // Y*1000+45 and each day has its own number; storing today's marks the check done.
        SaveData.insertStringData(app, "khaabarwala_shop_location_" + TestApp.SHOP,
                String.valueOf(now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR)));
        account();
        // No dialog was added since the count above, so a second visit that day skips the prompt.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void logOutAsksThenSignsOut() {
        account().findViewById(R.id.wallet_log_out).performClick();
        TestApp.idle();
        assertTrue(dialogText().contains("Are you want to log out?"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(StartActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The three ids join to an empty string only when each one is empty; a null would have
        // added the text null.
        assertEquals("", SaveData.get_shop_id(app) + SaveData.get_service_id(app) + SaveData.get_permission_id(app));
        assertTrue(main.isFinishing());
    }

    @Test
    public void transactionsPageFifteenThenTheRest() {
        long now = System.currentTimeMillis();
        Map<String, Object> all = new HashMap<>();
        // Entry i is stamped 21-i minutes before now, so entry 20 is the newest and entry 1 the
        // oldest; odd entries carry c 10.5, even ones d 5.
        for (int i = 1; i <= 20; i++) {
            Map<String, Object> t = new HashMap<>();
            t.put("a", now - (21 - i) * 60000L);
            t.put("b", 100.0 + i);
            t.put("c", i % 2 == 0 ? 0 : 10.5);
            t.put("d", i % 2 == 0 ? 5 : 0);
            t.put("e", "Entry " + i);
            // Keys run from KW3001 to KW3020, and a row later passes its key on as the order id.
            all.put("KW" + (3000 + i), t);
        }
        StandInBackend.write("ShopTransection/" + TestApp.SHOP, all);
        Activity list = open(R.id.wallet_transaction);
        RecyclerView recycler = list.findViewById(R.id.tran_recycler);
        assertEquals(16, recycler.getAdapter().getItemCount());  // 15 and the loading row
        View newest = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(TestApp.texts(newest).contains("Entry 20"));
        // Entry 20 is even, so its amount comes from d and shows as a red debit, - ₹5.00.
        assertEquals(Color.RED, ((TextView) newest.findViewById(R.id.record_price)).getCurrentTextColor());
        assertEquals("- \u20B95.00", ((TextView) newest.findViewById(R.id.record_price)).getText().toString());

        // Bringing the loading row into view fetches the other five records; the count becomes
        // exactly 20, so the loading row is dropped once nothing is left.
        recycler.scrollToPosition(15);
        TestApp.idle();
        assertEquals(20, recycler.getAdapter().getItemCount());
        recycler.scrollToPosition(19);
        TestApp.idle();
        View oldest = recycler.findViewHolderForAdapterPosition(19).itemView;
        assertTrue(TestApp.texts(oldest).contains("Entry 1"));
        // Entry 1 is odd, so it shows its c value as a credit, + ₹10.50.
        assertEquals("+ \u20B910.50", ((TextView) oldest.findViewById(R.id.record_price)).getText().toString());
        oldest.performClick();
        Intent order = TestApp.nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // The oldest row's key, KW3001, arrives as the orderId extra.
        assertEquals("KW3001", order.getStringExtra("orderId"));
    }

    @Test
    public void bankFormChecksThenWritesThePendingAccount() {
        Activity bank = open(R.id.wallet_bank_account);
        // The seeded confirmed account shows its card first; update details switches to the empty
        // form.
        assertEquals(View.VISIBLE, bank.findViewById(R.id.confirm_lay).getVisibility());
        click(bank, R.id.cmf_update_details);
        assertEquals(View.VISIBLE, bank.findViewById(R.id.add_bank_lay).getVisibility());
        type(bank, R.id.bank_holder_name, "Ravi Kumar");
        type(bank, R.id.bank_name, "Canara Bank");
        type(bank, R.id.bank_account, "5550001234");
        // The confirm number swaps the last two digits, so the first tap is refused; the next tap
        // fixes that but sends a nine-character IFSC, which is refused too.
        type(bank, R.id.bank_confirm_account, "5550001243");
        type(bank, R.id.bank_ifsc, "CNRB0001234");
        click(bank, R.id.bank_add);
        type(bank, R.id.bank_confirm_account, "5550001234");
        type(bank, R.id.bank_ifsc, "CNRB00012");
        click(bank, R.id.bank_add);
        // Neither refused tap wrote a pending request.
        assertNull(StandInBackend.read("ShopBankAccountPending/" + TestApp.SHOP));

        type(bank, R.id.bank_ifsc, "CNRB0001234");
        click(bank, R.id.bank_add);
        // The pending record maps a to the account number, b to the IFSC, c to the bank name and d
        // to the holder name.
        Map<String, Object> pending = new HashMap<>();
        pending.put("a", "5550001234");
        pending.put("b", "CNRB0001234");
        pending.put("c", "Canara Bank");
        pending.put("d", "Ravi Kumar");
        assertEquals(pending, StandInBackend.read("ShopBankAccountPending/" + TestApp.SHOP));
        assertEquals(View.VISIBLE, bank.findViewById(R.id.pending_lay).getVisibility());
        assertEquals("A/c No: 5550001234", text(bank, R.id.pen_acc_no));
    }

    @Test
    public void bankApprovalKeepsTheConfirmedCard() {
        // Moves the seeded confirmed account into the pending slot, so the screen opens on its
        // pending card.
        Object account = StandInBackend.read("ShopBankAccount/" + TestApp.SHOP);
        StandInBackend.write("ShopBankAccount/" + TestApp.SHOP, null);
        StandInBackend.write("ShopBankAccountPending/" + TestApp.SHOP, account);
        Activity bank = open(R.id.wallet_bank_account);
        assertEquals(View.VISIBLE, bank.findViewById(R.id.pending_lay).getVisibility());

        // Approval confirms the account, then clears the request.
        StandInBackend.write("ShopBankAccount/" + TestApp.SHOP, account);
        TestApp.idle();
        // Clearing the request after the confirmed record arrived must leave the confirmed card
        // up, not fall back to the empty form.
        StandInBackend.write("ShopBankAccountPending/" + TestApp.SHOP, null);
        TestApp.idle();
        assertEquals(View.VISIBLE, bank.findViewById(R.id.confirm_lay).getVisibility());
        assertEquals(View.GONE, bank.findViewById(R.id.add_bank_lay).getVisibility());
    }

    @Test
    public void licenceSaveRefusesShortPanThenGoesPending() {
        Activity licence = open(R.id.licence_number);
        assertEquals("Update Licence", text(licence, R.id.licenceSaveBtn));
        click(licence, R.id.licenceSaveBtn);
        // Tapping the date field opens a DatePickerDialog; accepting it fills the field with the
        // picked date, which the pending record must carry.
        click(licence, R.id.editTextValidUptoDate);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        String date = text(licence, R.id.editTextValidUptoDate);
        // An eight-character PAN is refused: nothing pending is written and the screen stays open.
        type(licence, R.id.editTextPan, "ABCDE123");
        click(licence, R.id.licenceSaveBtn);
        assertNull(StandInBackend.read("ShopDetailsPending/" + TestApp.SHOP));
        assertFalse(licence.isFinishing());

        // A ten-character PAN typed in lower case is accepted and stored upper-cased, ABCDE1234F,
        // next to the seeded f and g values and the picked date.
        type(licence, R.id.editTextPan, "abcde1234f");
        click(licence, R.id.licenceSaveBtn);
        Map<String, Object> pending = new HashMap<>();
        pending.put("f", "12345678901234");
        pending.put("g", "19ABCDE1234F1Z5");
        pending.put("h", date);
        pending.put("p", "ABCDE1234F");
        assertEquals(pending, StandInBackend.read("ShopDetailsPending/" + TestApp.SHOP));
        // licence_updated set to true is the same flag MainActivityTest uses to keep the licence
        // prompt away.
        assertEquals("true", SaveData.retrieveStringData(app, "licence_updated"));
        assertTrue(licence.isFinishing());
    }

    @Test
    public void licenceWithoutPermissionFourShowsTheAlert() {
        // Rewrites the stored permission string with its fifth flag off; the licence screen then
        // hides its form and shows the alert.
        StandInBackend.write("AppShopLogin/" + TestApp.PHONE + "/2", "1111011");
        Activity licence = open(R.id.licence_number);
        assertEquals(View.VISIBLE, licence.findViewById(R.id.licence_alert).getVisibility());
        assertEquals(View.GONE, licence.findViewById(R.id.licence_lay).getVisibility());
    }
}
