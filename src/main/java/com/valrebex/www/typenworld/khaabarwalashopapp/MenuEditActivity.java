/*
 * Loads one menu item for editing and fills a form with it. It reads first from a pending-edit
 * node under AppMenuEdit and, only if nothing is there, from the live copy under Homepage. The
 * commission percentage is worked out once from the loaded price and shop amount and kept in a
 * field, which both the price watcher's preview and the save handler reuse, so the two agree.
 * Saving merges the edited values into the pending-edit node rather than the live entry, while
 * removing deletes the live entry under Homepage. The progress bar covers the form until data
 * arrives, and again while a save is running.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.MenuModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MenuEditActivity extends AppCompatActivity {

    /**
     * These ids come from the launching intent. menu_id must parse as a long, because the save
     * handler stores it under "i" as a number.
     */
    private String menu_id, shop_id, service_id;
    private NestedScrollView mainLay;
    private ProgressBar progressBar;
    /**
     * Pending-edit node for this item; it is read when the screen opens and is the only node the
     * save handler writes to.
     */
    private DatabaseReference mPending;

    /**
     * Share of the dish price kept by the app, in percent; show_menu_details sets it, and the
     * price watcher and save handler read it.
     */
    private double commission_percent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_edit);

        Toolbar toolbar = findViewById(R.id.edit_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Edit Menu");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.edit_progress);
        mainLay = findViewById(R.id.edit_lay);

        // The form stays hidden until show_menu_details has data to put in it, so empty fields are
        // never shown or saved.
        mainLay.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        menu_id = getIntent().getStringExtra("menu_id");
        shop_id = getIntent().getStringExtra("shop_id");
        service_id = getIntent().getStringExtra("service_id");

        Log.e("SVM", menu_id + service_id + shop_id);

        FirebaseDatabase db = FirebaseDatabase.getInstance();
        mPending = db.getReference().child("AppMenuEdit").child(shop_id).child(menu_id);
        DatabaseReference mMenu = db.getReference().child("Homepage").child(service_id).child("Menu")
                .child(shop_id).child(menu_id);
        // A pending edit takes priority over the live entry, so a shop that reopens an item it
        // already edited sees its earlier edit rather than the live values; the status card marks
        // that case.
        mPending.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    MenuModel model = snapshot.getValue(MenuModel.class);
                    show_menu_details(model);
                    CardView status = findViewById(R.id.edit_status);
                    status.setVisibility(View.VISIBLE);

                } else {
                    //menu doesn't exists in AppMenuEdit
                    //Fetch data from Homepage
                    mMenu.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                MenuModel model = snapshot.getValue(MenuModel.class);
                                show_menu_details(model);
                            } else {
                                // With no copy in either node, the screen closes without a
                                // message.
                                finish();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                            Toast.makeText(MenuEditActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(MenuEditActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    /**
     * Fills every form field from model, shows the form, and sets up the save, price-watch and
     * remove handlers; it runs once, after one of the two reads in onCreate finds data.
     */
    private void show_menu_details(MenuModel model) {
        EditText editText_category = findViewById(R.id.edit_category);
        EditText editText_name = findViewById(R.id.edit_name);
        EditText editText_price = findViewById(R.id.edit_price);
        EditText editText_packing = findViewById(R.id.edit_packing);
        EditText editText_gst = findViewById(R.id.edit_gst);
        EditText editText_commission = findViewById(R.id.edit_comission);
        EditText editText_shop_amount = findViewById(R.id.edit_shop_price);
        Button editButton_save = findViewById(R.id.edit_save);
        Button removeButton = findViewById(R.id.remove_edit);

        SwitchCompat veg = findViewById(R.id.edit_veg);

        editText_category.setText(model.getC());
        editText_name.setText(model.getN());
        // A stored v of 0 checks the veg switch; the save handler writes the same mapping back, so
        // an unchanged switch keeps its stored value.
        if (model.getV() == 0) {
            veg.setChecked(true);
        } else {
            veg.setChecked(false);
        }
        double dish_price = model.getP();
        double packing_charge = model.getE();
        // Locale.US, as these fields are read back with Double.parseDouble on save.
        editText_price.setText(String.format(Locale.US, "%.2f", dish_price));
        editText_packing.setText(String.format(Locale.US, "%.2f", packing_charge));
        editText_gst.setText(String.valueOf(model.getT()));

        //commission
        double amount_recieved = model.getS();

        // Commission is what the app keeps from the price: with p 200 and s 180, commission is 20
        // and commission_percent becomes 20 / 200 * 100 = 10.
        double commission = (dish_price - amount_recieved);
        commission_percent = (commission / dish_price) * 100.0;

        editText_shop_amount.setText(String.format("%.2f", amount_recieved));
        editText_commission.setText(String.format("%.2f", commission));

        //commission and shop amount fields are not editable
        editText_shop_amount.setEnabled(false);
        editText_commission.setEnabled(false);


        // Shown only now, so the form appears already filled.
        mainLay.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        editButton_save.setOnClickListener(v -> {
            String category = editText_category.getText().toString();
            String name = editText_name.getText().toString();
            String price = editText_price.getText().toString();
            String packing = editText_packing.getText().toString();
            String gst = editText_gst.getText().toString();
            int veg_checked = veg.isChecked() ? 1 : 0;

            // Every check runs instead of stopping at the first failure, so each bad field shows
            // its own error after a single tap.
            boolean invalid = false;
            if (TextUtils.isEmpty(category)) {
                editText_category.setError("Enter Category");
                invalid = true;
            }
            if (TextUtils.isEmpty(name)) {
                editText_name.setError("Enter Name");
                invalid = true;
            }
            // A lone "." would pass the empty check but throw in Double.parseDouble below, so it
            // is rejected here.
            if (TextUtils.isEmpty(price) || price.equals(".")) {
                editText_price.setError("Enter Dish Price");
                invalid = true;
            }
            if (TextUtils.isEmpty(packing) || packing.equals(".")) {
                editText_packing.setError("Enter Packing Charge");
                invalid = true;
            }
            // The || short-circuits, so an empty field or a lone "." is never parsed. Values above
            // 28 are rejected with the same message.
            if (TextUtils.isEmpty(gst) || gst.equals(".") || Double.parseDouble(gst) > 28) {
                editText_gst.setError("Enter GST Percent");
                invalid = true;
            }
            if (!invalid) {
                mainLay.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);

                double m_price = Double.parseDouble(price);
                double pack = Double.parseDouble(packing);
                double gst_val = Double.parseDouble(gst);

                // The shop amount is recomputed from the new price at the loaded percentage: at 10
                // percent, a new price of 250 gives 250 - 25 = 225.
                double shop = m_price - ((commission_percent * m_price) / 100.0);

                // updateChildren merges only these keys into the pending node; f and o are reset
                // to 0 on every save, and i holds menu_id as a number.
                Map<String, Object> map = new HashMap<>();
                map.put("c", category);
                map.put("e", pack);
                map.put("f", 0);
                map.put("i", Long.parseLong(menu_id));
                map.put("n", name);
                map.put("o", 0);
                map.put("p", m_price);
                map.put("s", shop);
                map.put("t", gst_val);
                // Turns the switch back into the stored form, with checked becoming 0, matching
                // how the form was filled.
                map.put("v", veg_checked == 1 ? 0 : 1);

                // The screen closes only once the write succeeds; on failure the form is shown
                // again with the user's input still in it, so they can retry.
                mPending.updateChildren(map)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                finish();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                mainLay.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        });

            }
        });


        // Registered after the setText calls above, so filling the form does not trigger it; from
        // then on, every change to the price rewrites the two read-only fields.
        editText_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This uses the same formula as the save path, so the preview matches what gets
                // stored. An emptied field, or one that is not yet a number such as ".", shows 0
                // for both amounts.
                try {
                    double price = Double.parseDouble(s.toString());
                    double commission = (price * commission_percent) / 100.0;
                    editText_commission.setText(String.format("%.2f", commission));
                    editText_shop_amount.setText(String.format("%.2f", (price - commission)));
                } catch (NumberFormatException e) {
                    editText_commission.setText("0");
                    editText_shop_amount.setText("0");
                }
            }
        });

        removeButton.setOnClickListener(v -> {
            // The same listener serves both dialog buttons; only the positive one acts, and Cancel
            // just dismisses the dialog.
            DialogInterface.OnClickListener click = (dialogInterface, i) -> {
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    FirebaseDatabase db = FirebaseDatabase.getInstance();
                    // This deletes the live Homepage entry, not the pending edit under
                    // AppMenuEdit, and the screen closes without waiting for the delete to finish.
                    db.getReference().child("Homepage").child(service_id).child("Menu")
                            .child(shop_id).child(menu_id).removeValue();

                    finish();

                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to remove " + model.getN() + "?")
                    .setPositiveButton("Remove", click)
                    .setNegativeButton("Cancel", click);
            builder.create().show();
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, acts as the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
