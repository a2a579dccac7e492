/*
 * Shows and edits a shop's licence numbers kept in Firebase Realtime Database. onCreate strips
 * "+91" from the signed-in user's phone number and reads one string under AppShopLogin/<phone>/2.
 * Only when that string's fifth character is '1' does show_licence attach a live listener on
 * ShopDetails/<shop_id>, which fills and locks the fields. A second live listener on
 * ShopDetailsPending/<shop_id> shows any submitted update still waiting, whatever that first check
 * decided. The save button switches between unlocking the fields and validating them, then writing
 * them to the pending node and finishing. onDestroy removes both listeners.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class LicenceActivity extends AppCompatActivity {

    private Button save;
    private LinearLayout licenceLay;
    private ProgressBar progressBar;

    private EditText fassi,gst,pan;
    private TextView fassiDate;

    private DatePickerDialog datePickerDialog;
    /**
     * selectFasiDate stays null until a date is picked in the dialog. A non-empty fassi number
     * can't be saved without it, and "h" is written only when it is non-null. shop_id comes from
     * local storage and keys both database paths.
     */
    private String selectFasiDate = null,shop_id;
    /**
     * Kept so onDestroy can detach these exact listeners. detailsListener stays null unless
     * show_licence ran.
     */
    private ValueEventListener pendingListener,detailsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence);

        setSupportActionBar(findViewById(R.id.licence_toolbar));
        getSupportActionBar().setTitle("Licences");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        licenceLay = findViewById(R.id.licence_lay);
        progressBar = findViewById(R.id.licence_progress);
        save = findViewById(R.id.licenceSaveBtn);
        TextView alert = findViewById(R.id.licence_alert);

        // The form stays hidden behind the spinner until a database callback decides what to show.
        licenceLay.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        fassi = findViewById(R.id.editTextFassiNo);
        fassiDate = findViewById(R.id.editTextValidUptoDate);
        gst = findViewById(R.id.editTextGSTNo);
        pan = findViewById(R.id.editTextPan);

        fassiDate.setText("Select Date");

        shop_id = SaveData.get_shop_id(LicenceActivity.this);

        // requireNonNull throws here when no user is signed in, so this screen expects an
        // authenticated session.
        String phone_number = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getPhoneNumber();

        if(phone_number != null && phone_number.contains("+91")) {
            // Splitting on the escaped "+91" and taking element 1 keeps the digits after the
            // prefix, e.g. "+911234567890" gives "1234567890".
            phone_number = phone_number.split("\\+91")[1];

            FirebaseDatabase.getInstance().getReference()
                    .child("AppShopLogin")
                    .child(phone_number)
                    .child("2")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // The form is loaded only when the node exists and its string has '1'
                            // at index 4; every other case falls to the alert branch.
                            if (dataSnapshot.exists() && Objects.requireNonNull(dataSnapshot.getValue(String.class)).charAt(4) == '1') {
                                alert.setVisibility(View.GONE);
                                show_licence();
                            } else {
                                alert.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(LicenceActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // No database read starts in this branch, so the form stays hidden.
            Toast.makeText(LicenceActivity.this, "Technical Error", Toast.LENGTH_SHORT).show();
            licenceLay.setVisibility(View.GONE);
        }

        TextView updatePending = findViewById(R.id.licencePending);

        // This live listener fires once now and again on every change to the pending node, so a
        // summary appears as soon as a save succeeds.
        pendingListener = FirebaseDatabase.getInstance().getReference()
                .child("ShopDetailsPending")
                .child(shop_id)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if(dataSnapshot.exists()){

                            final String fassi = dataSnapshot.child("f").getValue(String.class);
                            final String gst = dataSnapshot.child("g").getValue(String.class);
                            final String fassidate = dataSnapshot.child("h").getValue(String.class);
                            final String pan = dataSnapshot.child("p").getValue(String.class);

                            // Missing children become empty strings, so the summary never prints
                            // "null".
                            String fassi_l = "",gst_l = "",date_l = "",pan_l = "";

                            if(fassi != null) fassi_l = fassi;
                            if(gst != null) gst_l = gst;
                            if(fassidate != null) date_l = fassidate;
                            if(pan != null) pan_l = pan;

                            String view_text = "License update is waiting for confirmation" + "\n\n"
                                    + "Fssai No: " + fassi_l + "\n"
                                    + "Fssai Valid Upto: " + date_l + "\n"
                                    + "GST No: " + gst_l + "\n"
                                    + "PAN No: " + pan_l;
                            updatePending.setText(view_text);
                            updatePending.setVisibility(View.VISIBLE);

                        } else {
                            updatePending.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {}
                });

        fassiDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDatePickerDialog();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label doubles as the mode. show_licence sets "Update Licence" when saved
                // details exist, and a tap in that mode only unlocks the fields. Any other label
                // means validate and save.
                if(save.getText().toString().equals("Update Licence")){
                    gst.setEnabled(true);
                    fassiDate.setEnabled(true);
                    fassi.setEnabled(true);
                    pan.setEnabled(true);

                    gst.setHint("Enter GST No");
                    fassi.setHint("Enter Fassi No");
                    pan.setHint("Enter Pan No");
                    // Only the shown text resets; selectFasiDate keeps any date picked earlier on
                    // this screen.
                    fassiDate.setText("Select Date");

                    save.setText("Save Licence");
                    save.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#009688")));

                } else {

                    // Locale.ROOT keeps the upper-casing the same whatever the device language is.
                    final String fassiTxt = fassi.getText().toString().toUpperCase(Locale.ROOT);
                    final String gstTxt = gst.getText().toString().toUpperCase(Locale.ROOT);
                    final String panTxt = pan.getText().toString().toUpperCase(Locale.ROOT);

                    // check gathers the GST and fassi results. The PAN rule is checked on its own
                    // below, and either one can stop the write.
                    boolean check = true;

                    // GST is optional: empty passes, and otherwise it must be exactly 15
                    // characters.
                    if(!TextUtils.isEmpty(gstTxt) && gstTxt.length() != 15){
                        check = false;
                        gst.setError("Enter correct gst number");
                    }

                    // Fassi is optional: empty passes, and 14 characters pass only once a date is
                    // picked. Any other length fails, e.g. 13 characters sets the error.
                    if(TextUtils.isEmpty(fassiTxt) || fassiTxt.length() == 14){
                        if(!TextUtils.isEmpty(fassiTxt) && selectFasiDate == null){
                            check = false;
                            Toast.makeText(LicenceActivity.this, "Select fssai valid date", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        check = false;
                        fassi.setError("Enter correct fssai number");
                    }

                    // PAN is required and must be exactly 10 characters. The write runs only when
                    // this holds and check is still true.
                    if(!TextUtils.isEmpty(panTxt) && panTxt.length() == 10) {
                        if(check) {
                            Map<String, Object> shopDetail = new HashMap<>();
                            shopDetail.put("f", fassiTxt);
                            shopDetail.put("g", gstTxt);
                            shopDetail.put("p", panTxt);

                            // With no date picked, "h" is left out. setValue then stores the node
                            // without a date.
                            if (selectFasiDate != null) {
                                shopDetail.put("h", selectFasiDate);
                            }

                            // setValue replaces the whole pending node, and the pending listener
                            // in onCreate then shows the new summary.
                            FirebaseDatabase.getInstance().getReference()
                                    .child("ShopDetailsPending")
                                    .child(shop_id)
                                    .setValue(shopDetail)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            // Records locally that an update was submitted before
                                            // the screen closes.
                                            SaveData.insertStringData(LicenceActivity.this,"licence_updated","true");
                                            finish();
                                        }
                                    })
                                    .addOnFailureListener(e -> Toast.makeText(LicenceActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show());
                        }
                    } else {
                        pan.setError("Enter correct pan");
                    }
                }
            }
        });
    }

    private void createDatePickerDialog() {

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH); // Note: zero based!
        int day = now.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(
                this,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    // monthOfYear is zero-based, hence the +1. Day 5 with monthOfYear 2 gives
                    // "5/3/" plus the year, with no zero padding.
                    String dateString =  dayOfMonth + "/" + (monthOfYear + 1) + "/" + year1;
                    fassiDate.setText(dateString);
                    selectFasiDate = dateString;
                },year,month,day
        );

        // The lower bound is the current time, so past dates can't be chosen.
        datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());
        datePickerDialog.show();
    }

    private void show_licence() {

        // A live listener, so the fields refresh whenever ShopDetails changes while the screen is
        // open.
        detailsListener = FirebaseDatabase.getInstance().getReference()
                .child("ShopDetails")
                .child(shop_id)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // When saved details exist, only non-null values are copied in. The hints
                        // are cleared, all inputs are locked, and the button switches to "Update
                        // Licence" mode.
                        if(dataSnapshot.exists())
                        {
                            String gstData = dataSnapshot.child("g").getValue(String.class);
                            String fassiData = dataSnapshot.child("f").getValue(String.class);
                            String dateData = dataSnapshot.child("h").getValue(String.class);
                            String panData = dataSnapshot.child("p").getValue(String.class);

                            if(gstData != null) {
                                gst.setText(gstData);
                            }

                            if(fassiData != null){
                                fassi.setText(fassiData);
                            }

                            if(dateData != null){
                                fassiDate.setText(dateData);
                            }

                            if(panData != null){
                                pan.setText(panData);
                            }

                            gst.setHint("");
                            fassi.setHint("");
                            pan.setHint("");
                            gst.setEnabled(false);
                            fassiDate.setEnabled(false);
                            fassi.setEnabled(false);
                            pan.setEnabled(false);

                            save.setText("Update Licence");
                            save.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF9800")));
                        } else {
                            gst.setEnabled(true);
                            fassiDate.setEnabled(true);
                            fassi.setEnabled(true);
                            pan.setEnabled(true);
                            save.setText("Save Licence");
                            save.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#009688")));
                        }

                        // Both branches end here, and this is the only place the form is made
                        // visible.
                        licenceLay.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {}
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each listener is detached through the same path it was attached to. detailsListener is
        // null-checked because show_licence may never have run.
        FirebaseDatabase.getInstance().getReference().child("ShopDetailsPending").child(shop_id).removeEventListener(pendingListener);
        if(detailsListener != null) FirebaseDatabase.getInstance().getReference().child("ShopDetails").child(shop_id).removeEventListener(detailsListener);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow acts as back.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
