/*
 * Shows and edits the shop's settlement bank account, using two database nodes keyed by the shop
 * id: a confirmed account under ShopBankAccount and a submitted one under ShopBankAccountPending.
 * The confirmed-account listener fills the confirm card and then calls check_pending_update, whose
 * listener shows the pending card when a submission exists, or the entry form when neither node
 * exists. Submitting the form writes only to the pending node, and that write fires the pending
 * listener, which swaps the form for the pending card. Both listeners are detached in onDestroy.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;

import java.util.HashMap;
import java.util.Map;

public class BankAccountActivity extends AppCompatActivity {

    /**
     * Read once in onCreate and used as the child key under both nodes, so it must be set before
     * any reference is built.
     */
    private String shop_id;
    private NestedScrollView addLay;
    private ProgressBar progressBar;
    private CardView confirmAccount,pendingAccount;
    /**
     * Kept as fields so onDestroy can remove the listeners from the same references they were
     * added to.
     */
    private DatabaseReference mAccount,mUpdate;
    private ValueEventListener accountListener,pendingListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_account);

        Toolbar toolbar = findViewById(R.id.bac_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Settlement Bank Account");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        shop_id = SaveData.get_shop_id(BankAccountActivity.this);

        addLay = findViewById(R.id.add_bank_lay);
        progressBar = findViewById(R.id.bank_progress);
        confirmAccount = findViewById(R.id.confirm_lay);
        pendingAccount = findViewById(R.id.pending_lay);

        // A value listener fires with the current data and again on every change, so the cards
        // update live while the screen is open.
        mAccount = FirebaseDatabase.getInstance().getReference().child("ShopBankAccount").child(shop_id);
        accountListener = mAccount.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Child keys match the map written on submit: a is the account number, b the IFSC,
                // c the bank name and d the holder name.
                if(snapshot.exists()){
                    String a = snapshot.child("a").getValue(String.class);
                    String b = snapshot.child("b").getValue(String.class);
                    String c = snapshot.child("c").getValue(String.class);
                    String d = snapshot.child("d").getValue(String.class);

                    TextView name = findViewById(R.id.cmf_name);
                    TextView bank = findViewById(R.id.cmf_bank);
                    TextView acc_no = findViewById(R.id.cmf_acc_no);
                    TextView ifsc = findViewById(R.id.cmf_ifsc);

                    name.setText(d);
                    bank.setText(c);
                    acc_no.setText("A/c No: " + a);
                    ifsc.setText("IFSC: " + b);

                    // The pending card is hidden here and left to the pending listener, which
                    // shows it again if a submission is still waiting.
                    addLay.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    confirmAccount.setVisibility(View.VISIBLE);
                    pendingAccount.setVisibility(View.GONE);

                    // true tells the pending listener that a confirmed account exists, so an empty
                    // pending node must not bring back the entry form.
                    check_pending_update(true);
                }else{
                    confirmAccount.setVisibility(View.GONE);
                    // false lets the pending listener show the entry form when there is no pending
                    // submission either.
                    check_pending_update(false);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        EditText accTxt = findViewById(R.id.bank_account);
        EditText cacTxt = findViewById(R.id.bank_confirm_account);
        EditText nameTxt = findViewById(R.id.bank_holder_name);
        EditText bankTxt = findViewById(R.id.bank_name);
        EditText ifscTxt = findViewById(R.id.bank_ifsc);
        Button addAccount = findViewById(R.id.bank_add);

        // All checks run before any return, so every empty or wrong field gets its error at once
        // rather than one per tap.
        addAccount.setOnClickListener(v -> {
            String acc = accTxt.getText().toString();
            String cac = cacTxt.getText().toString();
            String name = nameTxt.getText().toString();
            String bank = bankTxt.getText().toString();
            String ifsc = ifscTxt.getText().toString();

            boolean checker = true;

            if(TextUtils.isEmpty(acc)){
                accTxt.setError("Enter Account Number");
                checker = false;
            }
            if(TextUtils.isEmpty(cac)){
                cacTxt.setError("Enter Account Number");
                checker = false;
            }
            if(TextUtils.isEmpty(name)){
                nameTxt.setError("Enter Name");
                checker = false;
            }
            if(TextUtils.isEmpty(bank)){
                bankTxt.setError("Enter Bank Name");
                checker = false;
            }
            if(TextUtils.isEmpty(ifsc)){
                ifscTxt.setError("Enter IFSC Code");
                checker = false;
            }else if(ifsc.length() != 11){
                ifscTxt.setError("Enter correct IFSC code");
                checker = false;
            }
            // The mismatch error does not clear checker, but the write sits in the else branch, so
            // a mismatch blocks it anyway. Two empty fields count as equal, and then checker,
            // already false, blocks the write.
            if(!cac.equals(acc)){
                cacTxt.setError("Account number not matched");
            }else{
                if(checker){
                    Map<String, Object> map = new HashMap<>();
                    map.put("a",acc);
                    map.put("b",ifsc);
                    map.put("c",bank);
                    map.put("d",name);

                    // The details go to the pending node, not the confirmed one, and setValue
                    // replaces any earlier pending submission for this shop.
                    FirebaseDatabase.getInstance().getReference().child("ShopBankAccountPending")
                            .child(shop_id).setValue(map);
                }

            }
        });

        TextView update_details = findViewById(R.id.cmf_update_details);
        // Only reveals the form, and the listeners do not run again on their own, so the cards
        // stay hidden until data changes or a new submission is written.
        update_details.setOnClickListener(view -> {
            addLay.setVisibility(View.VISIBLE);
            confirmAccount.setVisibility(View.GONE);
            pendingAccount.setVisibility(View.GONE);
        });
    }

    /**
     * avail is true when a confirmed account was found. It only matters when no pending submission
     * exists: then false shows the entry form and true leaves the confirm card as the account
     * listener set it.
     */
    private void check_pending_update(Boolean avail) {
        mUpdate = FirebaseDatabase.getInstance().getReference().child("ShopBankAccountPending").child(shop_id);
        // Only the latest avail may decide, so the listener of an earlier call is dropped first.
        if(pendingListener != null) mUpdate.removeEventListener(pendingListener);
        pendingListener = mUpdate.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot.exists()){
                    String a = snapshot.child("a").getValue(String.class);
                    String b = snapshot.child("b").getValue(String.class);
                    String c = snapshot.child("c").getValue(String.class);
                    String d = snapshot.child("d").getValue(String.class);

                    TextView name = findViewById(R.id.pen_name);
                    TextView bank = findViewById(R.id.pen_bank);
                    TextView acc_no = findViewById(R.id.pen_acc_no);
                    TextView ifsc = findViewById(R.id.pen_ifsc);

                    name.setText(d);
                    bank.setText(c);
                    acc_no.setText("A/c No: " + a);
                    ifsc.setText("IFSC: " + b);

                    addLay.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    pendingAccount.setVisibility(View.VISIBLE);
                }else{
                    // With no confirmed and no pending account, this is the only place the entry
                    // form is shown and the progress bar is cleared.
                    if(!avail){
                        addLay.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        confirmAccount.setVisibility(View.GONE);
                        pendingAccount.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAccount.removeEventListener(accountListener);
        // pendingListener is assigned only after mUpdate, so a non-null listener means mUpdate is
        // set too.
        if(pendingListener != null) mUpdate.removeEventListener(pendingListener);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
