/*
 * Shows one delivered order. It reads a Firestore document under Reports for the saved service id
 * and this order id, and fills the amount and tax fields from its short keys. The item list comes
 * from the packed "ms" string when one is present, and otherwise from a second read of the order's
 * menu node in the Realtime Database. The progress bar covers the layout until the list has been
 * set. A permission error on the first read leads to set_token, which calls a cloud function and
 * closes the screen; any other failure, or a missing document, also closes it.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.HomeOrderMenuAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.OrderMenuModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class OrderDetailsActivity extends AppCompatActivity {

    /**
     * Order id from the launching intent; it is used in the Firestore path, the fallback Realtime
     * Database path and the header text.
     */
    private String orderId;
    private ProgressBar progressBar;
    private NestedScrollView lay;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        Toolbar toolbar = findViewById(R.id.od_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Order Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        orderId = getIntent().getStringExtra("orderId");
        // The service id comes from SaveData, not the intent, and decides which Reports document
        // the order is read from.
        String serviceId = SaveData.get_service_id(OrderDetailsActivity.this);

        progressBar = findViewById(R.id.od_progress);
        lay = findViewById(R.id.od_lay);
        recyclerView = findViewById(R.id.od_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));

        progressBar.setVisibility(View.VISIBLE);
        lay.setVisibility(View.INVISIBLE);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("Reports")
                .document(serviceId)
                .collection("DeliveredOrders")
                .document(orderId)
                .get()
                .addOnCompleteListener(task -> {
                    // An unsuccessful task does nothing here; its error reaches the failure
                    // listener attached below.
                    if (task.isSuccessful()) {
                        DocumentSnapshot snapshot = task.getResult();

                        if(snapshot.exists()) {

                            // t0 must be a stored timestamp; below, it is formatted in Locale.US
                            // as day, short month name, year, and 12-hour time with an AM/PM
                            // marker.
                            Date orderTime = snapshot.getTimestamp("t0").toDate();
                            String customerName = (String) snapshot.get("a3");
                            String shop_id = (String) snapshot.get("a4");
                            String deliveryName = (String) snapshot.get("d0");
                            // String.valueOf turns each stored number into text, which is shown
                            // as-is, while the total below parses the four order amounts back from
                            // that text.
                            String itemAmount = String.valueOf(snapshot.get("p0"));
                            String packingAmount = String.valueOf(snapshot.get("p1"));
                            String discount = String.valueOf(snapshot.get("p2"));
                            String gst = String.valueOf(snapshot.get("p3"));
                            // The customer total is items plus packing minus discount plus GST:
                            // 200 + 10 - 20 + 9.5 gives 199.5, shown with no fixed number of
                            // decimal places.
                            double orderAmount = Double.parseDouble(itemAmount)
                                    + Double.parseDouble(packingAmount) - Double.parseDouble(discount) +
                                    Double.parseDouble(gst);

                            // The s fields are the shop-side split: commission, shop amount,
                            // commission tax, TDS and credit are shown as stored, and the three
                            // deductions get a leading minus sign.
                            String commision = String.valueOf(snapshot.get("s4"));
                            String shopAmount = String.valueOf(snapshot.get("s3"));
                            String commisionTax = String.valueOf(snapshot.get("s6"));
                            String tdsTax = String.valueOf(snapshot.get("s5"));
                            String credit = String.valueOf(snapshot.get("s7"));
                            String menus = (String) snapshot.get("ms");

                            TextView orderIdView = findViewById(R.id.od_order_id);
                            TextView orderTimeView = findViewById(R.id.od_date);
                            TextView customerNameView = findViewById(R.id.od_customer_name);
                            TextView deliveryNameView = findViewById(R.id.od_delivery_name);
                            TextView itemAmountView = findViewById(R.id.od_item_total);
                            TextView packingAmountView = findViewById(R.id.od_packing);
                            TextView discountView = findViewById(R.id.od_discount);
                            TextView gstView = findViewById(R.id.od_gst);
                            TextView totalAmountView = findViewById(R.id.od_order_total);
                            TextView commisionView = findViewById(R.id.od_app_commission);
                            TextView shopAmountView = findViewById(R.id.od_shop_amount);
                            TextView commisionTaxView = findViewById(R.id.od_commission_tax);
                            TextView tdsTaxView = findViewById(R.id.od_shop_tds);
                            TextView creditView = findViewById(R.id.od_credit_amount);

                            orderIdView.setText("ID: " + orderId);
                            orderTimeView.setText(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(orderTime));
                            // A missing customer name leaves just the label, rather than failing
                            // on toUpperCase.
                            if (customerName != null) {
                                customerNameView.setText("ORDER BY " + customerName.toUpperCase());
                            } else {
                                customerNameView.setText("ORDER BY ");
                            }

                            deliveryNameView.setText(deliveryName.toUpperCase() + " PICKED UP THE FOOD");
                            itemAmountView.setText("₹" + itemAmount);
                            packingAmountView.setText("₹" + packingAmount);
                            discountView.setText("-₹" + discount);
                            gstView.setText("₹" + gst);

                            totalAmountView.setText("₹" + orderAmount);
                            commisionView.setText("-₹" + commision);
                            shopAmountView.setText("₹" + shopAmount);
                            commisionTaxView.setText("-₹" + commisionTax);
                            tdsTaxView.setText("-₹" + tdsTax);
                            creditView.setText("₹" + credit);

                            // The packed list is used only when it is non-null, non-empty and not
                            // the literal text "null"; otherwise the fallback read builds the
                            // list.
                            if (menus != null && !menus.equals("null") && !TextUtils.isEmpty(menus)) {
                                //select menus
                                ArrayList<String> menuString = new ArrayList<>();
                                // Entries are separated by "_nen_"; a string without the separator
                                // counts as one entry, so both branches leave one string per item
                                // in menuString.
                                if(menus.contains("_nen_")) {
                                    String[] split = menus.split("_nen_");
                                    menuString.addAll(Arrays.asList(split));
                                } else {
                                    menuString.add(menus);
                                }

                                ArrayList<OrderMenuModel> menuModels = new ArrayList<>();
                                for (String m : menuString) {
                                    // Each entry must hold at least three "_pk_"-separated parts:
                                    // label text, a boolean and an amount. So "A_pk_true_pk_10"
                                    // becomes ("A", true, "10"); Boolean.parseBoolean gives false
                                    // for anything other than "true" in any letter case.
                                    String[] s = m.split("_pk_");
                                    menuModels.add(new OrderMenuModel(s[0], Boolean.parseBoolean(s[1]), s[2]));
                                }

                                HomeOrderMenuAdapter adapter = new HomeOrderMenuAdapter(OrderDetailsActivity.this, menuModels);
                                recyclerView.setAdapter(adapter);

                                // The layout is shown only after the adapter is set, so the list
                                // never appears empty first.
                                progressBar.setVisibility(View.GONE);
                                lay.setVisibility(View.VISIBLE);

                            } else {
                                //get data from the order details
                                FirebaseDatabase db2 = FirebaseDatabase.getInstance();
                                // Fallback that reads the order's M node once; its path needs the
                                // shop id taken from "a4" in the Firestore document.
                                db2.getReference().child("OrderDetails").child(shop_id).child(orderId)
                                        .child("M")
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                ArrayList<OrderMenuModel> models = new ArrayList<>();

                                                for (DataSnapshot mSnaps : snapshot.getChildren()) {
                                                    // Each child needs i, n and t; i and n form the
                                                    // label as i + " x " + n, so 2 and "Tea" give "2 x
                                                    // Tea".
                                                    int index = mSnaps.child("i").getValue(Integer.class);
                                                    String name = mSnaps.child("n").getValue(String.class);
                                                    // v defaults to 0 when absent, and v == 0 is passed
                                                    // as true, so items without a v flag get true.
                                                    int v = 0;
                                                    if(mSnaps.child("v").exists()){
                                                        v = mSnaps.child("v").getValue(Integer.class);
                                                    }
                                                    // The amount text is Double's string form, so a
                                                    // stored 150 shows as "150.0".
                                                    double amount = mSnaps.child("t").getValue(Double.class);
                                                    String qtyName = index + " x " + name;
                                                    models.add(new OrderMenuModel(qtyName, v == 0, String.valueOf(amount)));
                                                }
                                                HomeOrderMenuAdapter adapter = new HomeOrderMenuAdapter(OrderDetailsActivity.this, models);
                                                recyclerView.setAdapter(adapter);

                                                progressBar.setVisibility(View.GONE);
                                                lay.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {
                                                // On a cancelled read, the layout is still shown
                                                // with the amounts filled in but no item list, and
                                                // the screen stays open.
                                                progressBar.setVisibility(View.GONE);
                                                lay.setVisibility(View.VISIBLE);
                                                Toast.makeText(OrderDetailsActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }

                        } else {
                            // A successful read of a missing document closes the screen after a
                            // short message.
                            Toast.makeText(OrderDetailsActivity.this, "Details not found", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    }
                })
                .addOnFailureListener(e -> {
                    Log.e("SVM", e.getMessage());
                    // Only an error message containing this exact text leads to set_token, so the
                    // check depends on the wording of the Firestore error.
                    if(e.getMessage().contains("Missing or insufficient permissions")){
                        set_token();
                    } else {
                        // Any other failure, such as a lost connection, closes the screen too.
                        Toast.makeText(OrderDetailsActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the signed-in user's phone digits to the callable function "khaabarwala_shop_token"
     * and closes the screen whether the call succeeds or fails. The order is not reloaded here;
     * opening the screen again repeats the read.
     */
    private void set_token() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        Map<String, String> map = new HashMap<>();
        // Keeps characters 3 through 12 of the phone number, the ten characters after a
        // three-character prefix. It needs a signed-in user whose number has at least 13
        // characters; otherwise a NullPointerException or StringIndexOutOfBoundsException is
        // thrown.
        map.put("phone", Objects.requireNonNull(user.getPhoneNumber()).substring(3, 13));

        FirebaseFunctions mFunctions = FirebaseFunctions.getInstance();
        mFunctions
                .getHttpsCallable("khaabarwala_shop_token")
                .call(map)
                .addOnCompleteListener(task -> {
                    // The call's result is only logged; the screen closes either way.
                    if (task.isSuccessful()) {
                        HttpsCallableResult result = task.getResult();
                        Log.e("SVM", result.toString());
                        finish();
                    } else {
                        Log.e("SVM", Objects.requireNonNull(task.getException()).toString());
                        finish();
                    }
                });
    }


}
