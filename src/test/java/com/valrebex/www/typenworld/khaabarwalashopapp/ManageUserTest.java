/*
 * Drives the user-management screen under Robolectric against the login records in StandInBackend.
 * setUp signs a shop in and seeds two more logins: one for that shop and one for a different shop.
 * openUsers reaches the list from the main screen, and the row, form and click helpers read and
 * work it. Tests cover adding, editing and removing a user, form validation, the list seen with a
 * changed roles string, and a destroyed screen ignoring later writes. The users field is set only
 * by openUsers and read by rows, clickInRow and addForm, so those need openUsers first.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Users and roles, from the account tab's card: the list, and the add/edit form. */
@RunWith(RobolectricTestRunner.class)
public class ManageUserTest {
    /**
     * Mobile number that keys the seeded login of the signed-in shop; the edit and remove steps
     * expect this user as the second row.
     */
    private static final String SITA = "9000000011";
    private Activity users;

    @Before
    public void setUp() {
        TestApp.signInShop("0001111");
        // Same shop as the signed-in user, so it is listed; the next login belongs to shop K202,
        // and the add test's count of three rows shows that login is left out.
        StandInBackend.write("AppShopLogin/" + SITA, login(TestApp.SHOP, "1010000", "Sita"));
        StandInBackend.write("AppShopLogin/9000000012", login("K202", "1111111", "Other Shop"));
    }

    /**
     * Builds a record in the shape the screen stores: keys "0" to "3" hold shop, service, roles
     * string and name, so a whole record compares with what StandInBackend.read returns.
     */
    private static Map<String, Object> login(String shop, String roles, String name) {
        Map<String, Object> m = new HashMap<>();
        m.put("0", shop);
        m.put("1", TestApp.SERVICE);
        m.put("2", roles);
        m.put("3", name);
        return m;
    }

    private Activity openUsers() {
        // Clicks the manage-user card on a fresh MainActivity and keeps the activity it starts in
        // users, for the helpers below.
        TestApp.start(MainActivity.class).findViewById(R.id.wallet_manage_user).performClick();
        users = TestApp.follow();
        return users;
    }

    /** The texts of each row of the list. */
    private List<String> rows() {
        RecyclerView recycler = users.findViewById(R.id.mgu_recycler);
        String[] out = new String[recycler.getAdapter().getItemCount()];
        for (int i = 0; i < out.length; i++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so each
            // position is scrolled to and idled before reading; newlines become '|', so a row
            // reads name|mobile|roles|actions.
            recycler.scrollToPosition(i);
            TestApp.idle();
            out[i] = TestApp.texts(recycler.findViewHolderForAdapterPosition(i).itemView).trim().replace('\n', '|');
        }
        return Arrays.asList(out);
    }

    private Activity clickInRow(int row, int id) {
        RecyclerView recycler = users.findViewById(R.id.mgu_recycler);
        // Clicks a view inside a row, idles so its work runs, then returns what was started; for
        // remove the result is unused because a dialog appears instead.
        recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        TestApp.idle();
        return TestApp.follow();
    }

    private Activity addForm() {
        users.findViewById(R.id.mgu_add_user).performClick();
        return TestApp.follow();
    }

    private static void fill(Activity form, String name, String mobile) {
        ((EditText) form.findViewById(R.id.rol_name)).setText(name);
        ((EditText) form.findViewById(R.id.rol_mobile)).setText(mobile);
    }

    private static void click(Activity a, int id) {
        // Idles after the click so backend writes and callbacks it caused finish before the test
        // asserts.
        a.findViewById(id).performClick();
        TestApp.idle();
    }

    @Test
    public void userAddedEditedAndRemoved() {
        openUsers();
        // The signed-in user is listed first, marked as the current one and without actions; the
        // other user shows role names and both edit and remove.
        assertEquals(Arrays.asList("Ravi Kumar|Mob: 9876543210|Administrator|You",
                "Sita|Mob: " + SITA + "|Order, Report|Edit|Remove"), rows());

        Activity add = addForm();
        fill(add, "Mohan", "9000000022");
        // The expected record below shows the roles string the form stores once administrator is
        // tapped.
        click(add, R.id.rol_administrator);
        click(add, R.id.rol_save_btn);
        assertEquals(login(TestApp.SHOP, "1111110", "Mohan"), StandInBackend.read("AppShopLogin/9000000022"));
        assertTrue(add.isFinishing());
        assertEquals(3, rows().size());

        Activity edit = clickInRow(1, R.id.mls_edit);
        assertEquals("Sita", ((EditText) edit.findViewById(R.id.rol_name)).getText().toString());
        // The mobile is the key in the record's path, and the edit form keeps it disabled.
        assertFalse(edit.findViewById(R.id.rol_mobile).isEnabled());
        ((EditText) edit.findViewById(R.id.rol_name)).setText("Sita Devi");
        // Tapping menus on the edit form turns the stored roles from 1010000 into 1110000, as the
        // next assertion checks.
        click(edit, R.id.rol_menus);
        click(edit, R.id.rol_save_btn);
        assertEquals(login(TestApp.SHOP, "1110000", "Sita Devi"), StandInBackend.read("AppShopLogin/" + SITA));

        clickInRow(1, R.id.mls_remove);
        // Remove asks first, naming the edited user; confirming deletes the whole record and the
        // list drops back to two rows.
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Are you want to remove Sita Devi?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertNull(StandInBackend.read("AppShopLogin/" + SITA));
        assertEquals(2, rows().size());
    }

    @Test
    public void formRefusesBadFieldsAndAUsedNumber() {
        openUsers();
        Activity add = addForm();
        // An empty name and a nine-digit mobile each get a field error.
        fill(add, "", "900000002");
        click(add, R.id.rol_save_btn);
        assertEquals("Enter your name", ((EditText) add.findViewById(R.id.rol_name)).getError().toString());
        assertEquals("Enter phone number", ((EditText) add.findViewById(R.id.rol_mobile)).getError().toString());

        fill(add, "Mohan", SITA);
        click(add, R.id.rol_save_btn);
        // A number already under AppShopLogin is refused with a toast; the record is unchanged,
        // the form stays open and the node still holds three records: the signed-in user and the
        // two from setUp.
        assertEquals("Phone number already used", ShadowToast.getTextOfLatestToast());
        assertEquals(login(TestApp.SHOP, "1010000", "Sita"), StandInBackend.read("AppShopLogin/" + SITA));
        assertFalse(add.isFinishing());
        assertEquals(3, ((Map<?, ?>) StandInBackend.read("AppShopLogin")).size());
    }

    @Test
    public void withoutPermissionFiveOnlyTheOwnRow() {
        // Overwrites only the signed-in user's roles string before the screen opens; with it the
        // list holds just that user, an alert shows and adding is hidden.
        StandInBackend.write("AppShopLogin/" + TestApp.PHONE + "/2", "1111001");
        openUsers();
        assertEquals(1, rows().size());
        assertEquals(View.VISIBLE, users.findViewById(R.id.mgu_alert).getVisibility());
        assertEquals(View.GONE, users.findViewById(R.id.mgu_add_user).getVisibility());
    }

    @Test
    public void leftScreenFollowsNoMoreChanges() {
        ActivityController<ManageUserActivity> screen = Robolectric.buildActivity(ManageUserActivity.class).setup();
        TestApp.idle();
        RecyclerView recycler = screen.get().findViewById(R.id.mgu_recycler);
        RecyclerView.Adapter<?> shown = recycler.getAdapter();
        // The screen is built directly and destroyed; renaming the signed-in user afterwards must
        // leave the captured adapter in place.
        screen.pause().stop().destroy();
        StandInBackend.write("AppShopLogin/" + TestApp.PHONE + "/3", "Ravi K");
        TestApp.idle();
        assertSame(shown, recycler.getAdapter());
    }
}
