/*
 * Lists the users of the signed-in user's shop. A listener on the user's own AppShopLogin entry,
 * keyed by phone number without "+91", reads the shop id, pin code, name and permission string. If
 * the sixth permission character is '1', a second listener loads every AppShopLogin entry whose
 * "0" field equals that shop id and lists those users after the signed-in user. Otherwise only the
 * signed-in user is shown, with a notice, and the add button is hidden. The add button opens
 * ManageUserAddActivity with the shop id and pin code, and both listeners stay attached until
 * onDestroy.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.ManageUserAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.ManageUserModel;

import java.util.ArrayList;
import java.util.Objects;

public class ManageUserActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ArrayList<ManageUserModel> user_list;
    private String phoneNumber;
    /**
     * Static fields, overwritten each time the own entry changes and readable from other classes.
     */
    public static  String shopId,pinCode;
    private ProgressBar progressBar;
    private TextView alert;
    /**
     * Copied from child "2"; index 5 decides whether other users may be listed and added.
     */
    private String permissionId;
    private DatabaseReference ownRef;
    /**
     * allQuery and allListener stay null until load_all_user runs, so every removal is guarded.
     */
    private Query allQuery;
    private ValueEventListener ownListener,allListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_user);
        Toolbar toolbar = findViewById(R.id.mgu_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Manage User & Roles");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FloatingActionButton add_user = findViewById(R.id.mgu_add_user);
        alert = findViewById(R.id.mgu_alert);
        recyclerView = findViewById(R.id.mgu_recycler);
        progressBar = findViewById(R.id.mgu_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The phone number must contain "+91": split keeps what follows it, so "+91XXXXXXXXXX"
        // gives "XXXXXXXXXX". Without that prefix the array has one element and index 1 throws.
        phoneNumber = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getPhoneNumber().split("\\+91")[1];

        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference().child("AppShopLogin");

        // Stays attached until the screen is destroyed, so a change to the user's own entry
        // rebuilds the screen. If the entry disappears, the activity closes.
        ownRef = rootRef.child(phoneNumber);
        ownListener = ownRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The shop list of an earlier change goes; load_all_user adds it again if allowed.
                if (allListener != null) allQuery.removeEventListener(allListener);
                // Entry children are read as "0" shop id, "1" pin code, "2" permission string and
                // "3" name. A missing entry closes the screen.
                if (snapshot.exists()){
                    permissionId = snapshot.child("2").getValue(String.class);
                    user_list = new ArrayList<>();
                    String name = snapshot.child("3").getValue(String.class);
                    String permission = snapshot.child("2").getValue(String.class);
                    shopId = snapshot.child("0").getValue(String.class);
                    pinCode = snapshot.child("1").getValue(String.class);
                    // The signed-in user is flagged true and always placed first.
                    ManageUserModel model = new ManageUserModel(name,permission,phoneNumber,true);
                    user_list.add(model);
                    // Needs at least seven characters, with a '1' at index 5. For example,
                    // "1111110" passes, while "11111" fails on length.
                    if (permissionId.length()>6 && permissionId.charAt(5)=='1'){
                        alert.setVisibility(View.GONE);
                        add_user.setVisibility(View.VISIBLE);
                        load_all_user();
                    }else {
                        alert.setVisibility(View.VISIBLE);
                        add_user.setVisibility(View.GONE);

                        ManageUserAdapter adapter = new ManageUserAdapter(ManageUserActivity.this,user_list,permissionId);

                        recyclerView.setAdapter(adapter);

                        progressBar.setVisibility(View.GONE);
                    }
                }else finish();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a read error the shown list is left as it was; only the spinner is hidden and
                // a toast is shown.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ManageUserActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
            }
        });


        add_user.setOnClickListener(view -> {
            // Re-checks the current permission string, since it may have changed after the button
            // was last shown.
            if (permissionId.length()>6){
                if (permissionId.charAt(5)=='1'){
                    Intent intent = new Intent(ManageUserActivity.this,ManageUserAddActivity.class);
                    intent.putExtra("ShopId",shopId);
                    intent.putExtra("PinCode",pinCode);
                    intent.putExtra("Title","Add New User");
                    startActivity(intent);
                }
            }
        });
    }

    private void load_all_user(){
        // Matches every entry whose field "0" equals the shop id, which includes the signed-in
        // user's own entry.
        allQuery = FirebaseDatabase.getInstance().getReference().child("AppShopLogin").orderByChild("0").equalTo(shopId);
        allListener = allQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Copies user_list, so each change rebuilds the list from the own entry without
                // adding duplicates to it.
                ArrayList<ManageUserModel> users = new ArrayList<>(user_list);
                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    String phone_no = dataSnapshot.getKey();
                    // Skips the signed-in user, who is already first in the list.
                    if (!Objects.equals(phone_no, phoneNumber)){
                        String  t_name = dataSnapshot.child("3").getValue(String.class);
                        String  t_permission = dataSnapshot.child("2").getValue(String.class);
                        ManageUserModel model = new ManageUserModel(t_name,t_permission,phone_no,false);
                        users.add(model);
                    }
                }
                // A new adapter is built for every change rather than updating the old one.
                ManageUserAdapter adapter = new ManageUserAdapter(ManageUserActivity.this,users,permissionId);
                recyclerView.setAdapter(adapter);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ManageUserActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ownRef and ownListener are always set in onCreate, so only the shop-wide listener needs
        // a null check.
        ownRef.removeEventListener(ownListener);
        if (allListener != null) allQuery.removeEventListener(allListener);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Makes the toolbar's up arrow behave like the back key.
            onBackPressed(); // Simulate system back button press
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
