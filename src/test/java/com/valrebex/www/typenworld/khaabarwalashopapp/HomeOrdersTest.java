/*
 * Checks the home tab of MainActivity: the order cards, the counts on the Preparing, Ready and
 * Picked Up tabs, the shop's open switch and the rider call. setUp signs in with every flag on and
 * starts MainActivity, so home is the tab shown. Tests change order records under ORDERS or tap
 * card buttons, idle, then read back both the order's b value and the screen. card finds a card by
 * the customer name it shows, and nextActivity skips the permission requests that Robolectric
 * records as started activities.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")  // room for every card
public class HomeOrdersTest {

    /**
     * Orders sit under this service's node, keyed by order id such as KW2001.
     */
    private static final String ORDERS = "AppOrders/" + TestApp.SERVICE + "/";
    private MainActivity activity;

    @Before
    public void setUp() {
        TestApp.signInShop("1111111");
        activity = TestApp.start(MainActivity.class);
    }

    @Test
    public void acceptReadyAndRejectMoveOrdersBetweenTabs() {
        assertEquals("Spice Corner", text(R.id.home_title));
        assertTabs("Preparing (2)", "Ready (1)", "Picked Up (1)");
        String card = TestApp.texts(card("AMIT SEN"));
        // Passing card as the message prints the whole card text when any of the four parts is
        // missing.
        assertTrue(card, card.contains("3 | ") && card.contains("2 x Paneer Roll") && card.contains("Total Bill: ₹260.00") && card.contains("Less spicy please"));

        Map<String, Object> order = new HashMap<>();
        order.put("a", 1797494000000L);
        order.put("b", 2);
        order.put("c", "New Customer");
        order.put("h", TestApp.SHOP);
        order.put("i", 50);
        order.put("n", "1 x Masala Tea_pk_true_pk_50");
        order.put("q", 1);
        // A new order for this shop with b set to 2 counts under Preparing, raising it from 2 to
        // 3.
        StandInBackend.write(ORDERS + "KW2009", order);
        TestApp.idle();
        assertTabs("Preparing (3)", "Ready (1)", "Picked Up (1)");

        // Accepting moves b from 2 to 4 and swaps the accept buttons for the ready button; numbers
        // read back are Long, hence 4L.
        click(card("AMIT SEN"), R.id.ord_accept_btn);
        assertEquals(4L, StandInBackend.read(ORDERS + "KW2001/b"));
        assertEquals(View.VISIBLE, card("AMIT SEN").findViewById(R.id.ord_ready_btn).getVisibility());

        // Marking ready sets b to 6, moving the order from Preparing to Ready.
        click(card("AMIT SEN"), R.id.ord_ready_btn);
        assertEquals(6L, StandInBackend.read(ORDERS + "KW2001/b"));
        assertTabs("Preparing (2)", "Ready (2)", "Picked Up (1)");

        // The card shows the customer name upper-cased; rejecting sets b to 15 and drops the order
        // from Preparing.
        click(card("NEW CUSTOMER"), R.id.ord_reject_btn);
        assertEquals(15L, StandInBackend.read(ORDERS + "KW2009/b"));
        assertTabs("Preparing (1)", "Ready (2)", "Picked Up (1)");

        activity.findViewById(R.id.home_ready).performClick();
        TestApp.idle();
        assertEquals(View.VISIBLE, card("AMIT SEN").findViewById(R.id.ord_ready_lay).getVisibility());
        // The rejected order does not appear on the Ready tab.
        assertNull(card("NEW CUSTOMER"));
    }

    @Test
    public void failedStatusChangeBringsTheButtonsBack() {
        View card = card("AMIT SEN");
        // There is no idle yet, so the accept call is still queued when the shop field changes
        // below.
        card.findViewById(R.id.ord_accept_btn).performClick();
        // the order goes to another shop before the call arrives, so the function refuses it
        StandInBackend.write(ORDERS + "KW2001/h", "K202");
        TestApp.idle();
        // b stays at 2 and the card returns to its accept state, with both buttons enabled and no
        // progress shown.
        assertEquals(2L, StandInBackend.read(ORDERS + "KW2001/b"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.ord_accept_lay).getVisibility());
        assertTrue(card.findViewById(R.id.ord_accept_btn).isEnabled());
        assertTrue(card.findViewById(R.id.ord_reject_btn).isEnabled());
        assertEquals(View.GONE, card.findViewById(R.id.ord_progress).getVisibility());
    }

    @Test
    public void refreshKeepsOneOrdersListenerAndARefusedReadStopsTheSpinner() throws Exception {
        // Denies reads of the whole orders node, so the listener the refresh sets up is refused.
        StandInBackend.deny("AppOrders/" + TestApp.SERVICE);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestApp.idle();
        assertFalse(swipe.isRefreshing());
        assertEquals("Technical Error. Please try again later", ShadowToast.getTextOfLatestToast());

        // another order change reaches no listener left from before the refresh
        StandInBackend.write(ORDERS + "KW2001/b", 4);
        TestApp.idle();
        // Still one toast: the write reached no second listener that would report the refusal
        // again.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aLeftHomeTabNoLongerFollowsTheShopStatus() {
        TextView status = activity.findViewById(R.id.home_status);
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_nav);
        tabs.setSelectedItemId(R.id.app_menu);
        TestApp.idle();
        // Removing the shop's a value would make a live home tab read closed; the left tab's label
        // keeps Restaurant Open.
        StandInBackend.write("Homepage/" + TestApp.SERVICE + "/Shop/" + TestApp.SHOP + "/a", null);
        TestApp.idle();
        assertEquals("Restaurant Open", status.getText().toString());
    }

    @Test
    public void switchClosesAndReopensTheShop() {
        String shop = "Homepage/" + TestApp.SERVICE + "/Shop/" + TestApp.SHOP;
        assertEquals("Restaurant Open", text(R.id.home_status));
        activity.findViewById(R.id.home_switch).performClick();
        TestApp.idle();
        // Closing removes a and sets b to 1; reopening reverses both, and the label follows each
        // time.
        assertNull(StandInBackend.read(shop + "/a"));
        assertEquals(1L, StandInBackend.read(shop + "/b"));
        assertEquals("Restaurant Closed", text(R.id.home_status));

        activity.findViewById(R.id.home_switch).performClick();
        TestApp.idle();
        assertEquals(1L, StandInBackend.read(shop + "/a"));
        assertNull(StandInBackend.read(shop + "/b"));
        assertEquals("Restaurant Open", text(R.id.home_status));
    }

    @Test
    public void riderCallAfterTheGrantAndAtOnceWithIt() {
        activity.findViewById(R.id.home_pickup).performClick();
        TestApp.idle();
        click(card("NEHA ROY"), R.id.ord_rider_call);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is the one fed back below; until the grant arrives no call is started.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        assertNull(nextActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertCall(nextActivity());

        // With the permission now held, a second tap calls at once without asking.
        click(card("NEHA ROY"), R.id.ord_rider_call);
        assertCall(nextActivity());
    }

    /** The next started activity, past the permission requests. */
    static Intent nextActivity() {
        Intent next = TestApp.nextStarted();
        // Permission requests show up as started intents with no component and the
        // request-permissions action, so they are skipped.
        while (next != null && next.getComponent() == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            next = TestApp.nextStarted();
        }
        return next;
    }

    private static void assertCall(Intent call) {
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the rider's number as a tel: URI.
        assertEquals("tel:9000000001", call.getDataString());
    }

    private void assertTabs(String preparing, String ready, String pickup) {
        assertEquals(preparing, text(R.id.home_preparing));
        assertEquals(ready, text(R.id.home_ready));
        assertEquals(pickup, text(R.id.home_pickup));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The order card on screen whose customer is name, or null. */
    private View card(String name) {
        RecyclerView list = activity.findViewById(R.id.home_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            // Matches the name as shown, which is upper case, and returns null when no laid-out
            // card has it.
            if (name.equals(((TextView) card.findViewById(R.id.ord_customer_name)).getText().toString())) {
                return card;
            }
        }
        return null;
    }

    private static void click(View card, int id) {
        card.findViewById(id).performClick();
        TestApp.idle();
    }
}
