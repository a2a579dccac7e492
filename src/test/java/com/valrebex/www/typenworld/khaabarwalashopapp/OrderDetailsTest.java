/*
 * Robolectric checks of the order details screen, which is started with an "orderId" extra and
 * read back as the text of its visible views, or as the toast it shows. Most tests sign the shop
 * in through TestApp.signInShop, which resets the backend and caches the shop ids. The last test
 * signs in without the token call and without caching the shop id. The default time zone is set to
 * Asia/Kolkata before each test and put back after it, so the formatted order time in the expected
 * text does not depend on the machine.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.StandInBackend;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

/** Orders KW1001 (items in "ms") and KW1002 (items in OrderDetails/K101/KW1002/M) of the test data. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    /**
     * JUnit builds a new instance for each test method, so this holds the machine's zone from
     * before shopZone changed it, and restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void shopZone() {
        // The expected "15 Dec 2026, 12:50 PM" is the order time as formatted in this zone, so
        // other zones would give other text.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * TestApp.start sets the activity up and runs the main looper, so the backend reads it starts
     * have finished by the time it returns.
     */
    private static Activity details(String orderId) {
        return TestApp.start(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", orderId));
    }

    @Test
    public void showsAmountsTotalAndItemsFromTheReport() {
        TestApp.signInShop("0010000");
        String shown = TestApp.texts(details("KW1001").getWindow().getDecorView());
        // The figures are consistent: the order total of 242 is 240 + 10 - 20 + 12, and the amount
        // credited, 199.28, is the shop amount of 230 less 24, 4.32 and 2.4.
        assertTrue(shown, shown.contains("ID: KW1001\n15 Dec 2026, 12:50 PM\nORDER BY AMIT SEN\nRAHUL PICKED UP THE FOOD\n"
                + "2 x Paneer Roll\n₹240.0\nItem total\n₹240\nPacking\n₹10\nDiscount\n-₹20\nGST\n₹12\nOrder total\n₹242.0\n"
                + "App commission\n-₹24\nShop amount\n₹230\nTax on commission\n-₹4.32\nTDS\n-₹2.4\nCredited to wallet\n₹199.28\n"));
    }

    @Test
    public void itemsFallBackToTheDatabaseAndAMissingOrderCloses() {
        TestApp.signInShop("0010000");
        String shown = TestApp.texts(details("KW1002").getWindow().getDecorView());
        assertTrue(shown, shown.contains("1 x Chicken Biryani\n₹220.0\nItem total\n₹220\n"));
        assertTrue(shown, shown.contains("Order total\n₹246.0\n"));

        // No order KW9999 exists, so the screen finishes itself and shows the "Details not found"
        // toast.
        assertTrue(details("KW9999").isFinishing());
        assertEquals("Details not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedItemsReadShowsTheDetailsAndTellsTheUser() {
        TestApp.signInShop("0010000");
        // Denying the OrderDetails path makes only the item read fail; the screen must still hide
        // the progress view and show the layout.
        StandInBackend.deny("OrderDetails");
        Activity details = details("KW1002");
        assertEquals(View.GONE, details.findViewById(R.id.od_progress).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.od_lay).getVisibility());
        assertEquals("Technical Error. Please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReaderWithoutTheTokenGetsItAndTheScreenCloses() {
        // Signs in without calling the token function and without caching the shop id, unlike
        // signInShop; only the service id is cached below.
        StandInBackend.reset();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(TestApp.PHONE + "@m.shopapp.example", "YOUR_PASSWORD_PREFIX123456789");
        TestApp.idle();
        SaveData.save_service_id(RuntimeEnvironment.getApplication(), TestApp.SERVICE);

        // The first read is refused, so the activity finishes; the read that follows shows that
        // the token was granted along the way.
        assertTrue(details("KW1001").isFinishing());
        // The token function granted the token: the same read now succeeds.
        boolean[] read = {false};
        FirebaseFirestore.getInstance().collection("Reports").document(TestApp.SERVICE).collection("DeliveredOrders")
                .document("KW1001").get().addOnSuccessListener(d -> read[0] = d.exists());
        TestApp.idle();
        assertTrue(read[0]);
    }
}
