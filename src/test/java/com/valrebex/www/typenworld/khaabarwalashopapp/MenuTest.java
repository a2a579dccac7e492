/*
 * Tests the menu tab of MainActivity, the EditMenuActivity list with its tabs, and
 * MenuEditActivity, on the signed-in shop's three menu items. MENU is the live menu node and
 * PENDING the node edits are saved to: saving writes under PENDING and leaves MENU alone, while
 * remove deletes from MENU. rows lays a RecyclerView out tall so every row is bound before its
 * text is read, and assertNames checks which of the three names appear. type sets a field and
 * idles, so text watchers' effects such as the commission preview show before asserting.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/** The menu tab, the edit list and editing one item, on shop K101's three items. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Live menu of the signed-in shop; items sit under their ids, such as 101 to 103.
     */
    private static final String MENU = "Homepage/" + TestApp.SERVICE + "/Menu/" + TestApp.SHOP + "/";
    /**
     * Where the edit form saves an item; the pending tab lists what is here.
     */
    private static final String PENDING = "AppMenuEdit/" + TestApp.SHOP + "/";

    @Before
    public void setUp() {
        TestApp.signInShop("0100000");
    }

    @Test
    public void menuTabSearchesAndFiltersByStock() {
        MainActivity main = TestApp.start(MainActivity.class);
        String all = rows(main, R.id.menu_recycler);
        // A row reads name, price, shop price and stock label; the second row's veg icon is the
        // non-veg drawable.
        assertTrue(all, all.contains("Paneer Roll\n₹120.0\n₹112.0\nStock") && all.contains("Masala Tea\n₹20.0\n₹17.0\nOut of Stock"));
        ImageView biryaniVeg = ((RecyclerView) main.findViewById(R.id.menu_recycler)).getChildAt(1).findViewById(R.id.mv_veg_image);
        assertEquals(R.drawable.non_veg_logo, shadowOf(biryaniVeg.getDrawable()).getCreatedFromResId());
        // Search narrows by name; after the search button, the out-of-stock filter shows the one
        // out-of-stock item and in stock the other two.
        type(main, R.id.menu_search, "pan");
        assertEquals("Paneer Roll\n₹120.0\n₹112.0\nStock\n", rows(main, R.id.menu_recycler));
        main.findViewById(R.id.menu_search_btn).performClick();
        main.findViewById(R.id.menu_out_of_stock).performClick();
        assertEquals("Masala Tea\n₹20.0\n₹17.0\nOut of Stock\n", rows(main, R.id.menu_recycler));
        main.findViewById(R.id.menu_in_stock).performClick();
        assertNames(rows(main, R.id.menu_recycler), "Paneer Roll", "Chicken Biryani");
        main.findViewById(R.id.menu_edit_btn).performClick();
        assertEquals(EditMenuActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aShopWithoutMenuItemsGetsEmptyListsNotEndlessLoading() {
        // With no menu node, both lists must stop their progress indicators instead of waiting for
        // data.
        StandInBackend.write(MENU, null);
        MainActivity main = TestApp.start(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.menu_progress).getVisibility());
        main.findViewById(R.id.menu_edit_btn).performClick();
        Activity list = TestApp.follow();
        assertEquals(View.GONE, list.findViewById(R.id.edit_menu_progress).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.edit_menu_recycler).getVisibility());
    }

    @Test
    public void stockSwitchAfterSearchWritesOAndLeavesOtherItems() {
        MainActivity main = TestApp.start(MainActivity.class);
        type(main, R.id.menu_search, "chicken");
        RecyclerView list = main.findViewById(R.id.menu_recycler);
        list.getChildAt(0).findViewById(R.id.mv_stock_switch).performClick();
        assertTrue(TestApp.texts(list).contains("\nStock"));  // the row waits for the write
        // After idle the write has landed: item 102 has o set to 1 and the row reads Out of Stock.
        TestApp.idle();
        assertEquals(1L, StandInBackend.read(MENU + "102/o"));
        assertEquals("Chicken Biryani\n₹220.0\n₹202.0\nOut of Stock\n", rows(main, R.id.menu_recycler));
        // The in-stock filter now leaves only the other in-stock item, so the change holds beyond
        // the searched view.
        main.findViewById(R.id.menu_search_btn).performClick();
        main.findViewById(R.id.menu_in_stock).performClick();
        assertNames(rows(main, R.id.menu_recycler), "Paneer Roll");
    }

    @Test
    public void editSavedFromTheItemsTabShowsUnderPending() {
        MainActivity main = TestApp.start(MainActivity.class);
        main.findViewById(R.id.menu_edit_btn).performClick();
        EditMenuActivity list = (EditMenuActivity) TestApp.follow();
        MenuEditActivity edit = openEdit(list, 0);
        // Row 0 is a live item with no pending edit, so no status shows; its shop price is the
        // price less 15 percent commission: 120 gives 102.00.
        assertEquals(View.GONE, edit.findViewById(R.id.edit_status).getVisibility());
        assertEquals("102.00", text(edit, R.id.edit_shop_price));
        type(edit, R.id.edit_price, "200");
        // At price 200 the preview shows 30.00 commission and 170.00 shop price.
        assertEquals("30.00", text(edit, R.id.edit_comission));
        assertEquals("170.00", text(edit, R.id.edit_shop_price));
        edit.findViewById(R.id.edit_save).performClick();
        TestApp.idle();
        assertTrue(edit.isFinishing());
        // Save stores name, price and shop price under PENDING, while the live price stays at 120.
        Map<?, ?> saved = (Map<?, ?>) StandInBackend.read(PENDING + "101");
        assertEquals("Paneer Roll", saved.get("n"));
        assertEquals(200.0, ((Number) saved.get("p")).doubleValue(), 0.001);
        assertEquals(170.0, ((Number) saved.get("s")).doubleValue(), 0.001);
        assertEquals(120L, StandInBackend.read(MENU + "101/p"));
        TabLayout tabs = list.findViewById(R.id.edit_menu_tablayout);
        // The pending tab then lists the edited item beside the one already pending in the data.
        tabs.getTabAt(1).select();
        assertNames(rows(list, R.id.edit_menu_recycler), "Paneer Roll", "Chicken Biryani");
    }

    @Test
    public void pendingTabShowsAPendingEditThatArrivesWhileItIsOpen() {
        EditMenuActivity list = TestApp.start(EditMenuActivity.class);
        ((TabLayout) list.findViewById(R.id.edit_menu_tablayout)).getTabAt(1).select();
        assertNames(rows(list, R.id.edit_menu_recycler), "Chicken Biryani");
        // An edit written while the tab is open appears without reopening, so the list follows the
        // node live.
        StandInBackend.write(PENDING + "101", Map.of("i", 101, "n", "Paneer Roll", "p", 150, "s", 127.5));
        assertNames(rows(list, R.id.edit_menu_recycler), "Paneer Roll", "Chicken Biryani");
    }

    @Test
    public void pendingEditLoadsAndEmptyNameOrGstAbove28IsRefused() {
        MenuEditActivity edit = openEdit(TestApp.start(EditMenuActivity.class), 1);
        // Row 1 has a pending edit, so the status shows and the price comes from that record
        // (240.00).
        assertEquals(View.VISIBLE, edit.findViewById(R.id.edit_status).getVisibility());
        assertEquals("240.00", text(edit, R.id.edit_price));
        Object before = StandInBackend.read(PENDING + "102");
        // An empty name, then GST 29, each block the save with a field error; the pending record
        // and the open form are unchanged.
        type(edit, R.id.edit_name, "");
        edit.findViewById(R.id.edit_save).performClick();
        TestApp.idle();
        assertEquals("Enter Name", String.valueOf(((EditText) edit.findViewById(R.id.edit_name)).getError()));
        type(edit, R.id.edit_name, "Biryani");
        type(edit, R.id.edit_gst, "29");
        edit.findViewById(R.id.edit_save).performClick();
        TestApp.idle();
        assertEquals("Enter GST Percent", String.valueOf(((EditText) edit.findViewById(R.id.edit_gst)).getError()));
        assertEquals(before, StandInBackend.read(PENDING + "102"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aLonePointAsPricePreviewsZeroAndIsRefusedOnSave() {
        MenuEditActivity edit = openEdit(TestApp.start(EditMenuActivity.class), 0);
        // A lone decimal point previews 0 commission but fails price validation on save.
        type(edit, R.id.edit_price, ".");
        assertEquals("0", text(edit, R.id.edit_comission));
        edit.findViewById(R.id.edit_save).performClick();
        TestApp.idle();
        assertEquals("Enter Dish Price", String.valueOf(((EditText) edit.findViewById(R.id.edit_price)).getError()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void itemSavesUnchangedWhereTheLocaleWritesDecimalCommas() {
        Locale locale = Locale.getDefault();
        // Under a decimal-comma default locale an untouched item must still save price 120.0;
        // finally restores the locale so later tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            MenuEditActivity edit = openEdit(TestApp.start(EditMenuActivity.class), 0);
            edit.findViewById(R.id.edit_save).performClick();
            TestApp.idle();
            assertTrue(edit.isFinishing());
            assertEquals(120.0, ((Number) StandInBackend.read(PENDING + "101/p")).doubleValue(), 0.001);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void removeAsksThenDeletesTheLiveItem() {
        EditMenuActivity list = TestApp.start(EditMenuActivity.class);
        // Row 2 is the third item; confirming the dialog deletes its live node, closes the form
        // and removes it from the list.
        MenuEditActivity edit = openEdit(list, 2);
        edit.findViewById(R.id.remove_edit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(dialog.getWindow().getDecorView()).contains("Do you want to remove Masala Tea?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertNull(StandInBackend.read(MENU + "103"));
        assertTrue(edit.isFinishing());
        assertNames(rows(list, R.id.edit_menu_recycler), "Paneer Roll", "Chicken Biryani");
    }

    private static MenuEditActivity openEdit(EditMenuActivity list, int row) {
        // Lays the list out first so the row's view exists before its edit button is clicked.
        rows(list, R.id.edit_menu_recycler);
        RecyclerView recycler = list.findViewById(R.id.edit_menu_recycler);
        recycler.getChildAt(row).findViewById(R.id.mv_edit_menu).performClick();
        return (MenuEditActivity) TestApp.follow();
    }

    /** The texts of a list's rows, laid out tall enough for all of them. */
    private static String rows(Activity activity, int id) {
        TestApp.idle();
        RecyclerView recycler = activity.findViewById(id);
        // An exact 1080 by 4000 pixel box is tall enough for all three rows, so each is bound and
        // its text included.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return TestApp.texts(recycler);
    }

    /** Exactly the named items of the three are listed. */
    private static void assertNames(String rows, String... names) {
        // Each of the three known names must appear exactly when it is among names; the message
        // carries the rows text for a failure.
        for (String name : new String[]{"Paneer Roll", "Chicken Biryani", "Masala Tea"}) {
            assertEquals(name + " in:\n" + rows, Arrays.asList(names).contains(name), rows.contains(name));
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        TestApp.idle();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
