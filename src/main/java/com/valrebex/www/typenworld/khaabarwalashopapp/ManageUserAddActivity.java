/*
 * Adds a shop login record, or edits one, under "AppShopLogin" in Firebase Realtime Database, with
 * each record keyed by a mobile number. The intent extras supply the shop id, the pin code and a
 * title, and a title of "Edit User" switches the screen to edit mode. In edit mode the existing
 * record is read once to fill the name and the permission flags, and the mobile field is locked.
 * Six permission checkboxes mirror six boolean flags, and update_check_box keeps the administrator
 * box checked only while all six flags are set. Save validates the input, packs the flags into a
 * seven-character role string and writes four keys to the record. For a new user it first refuses
 * a mobile number that already has a record.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ManageUserAddActivity extends AppCompatActivity {

    /**
     * shopId and pinCode are written into every saved record under keys "0" and "1". title picks
     * between add mode and edit mode.
     */
    private String shopId, pinCode, title;
    /**
     * Root node of the login records. Each child is keyed by a mobile number and holds keys "0" to
     * "3".
     */
    private DatabaseReference mAppLogin;
    /**
     * The six permission boxes each mirror one flag below. The administrator box is derived: it is
     * shown checked only when all six flags are true.
     */
    private CheckBox administrator, orders, menus, reports, profile, bank, manageUser;

    /**
     * The flags, not the boxes, are what save turns into the role string. They start false, so a
     * new user starts with no permissions.
     */
    private boolean cOrder = false;
    private boolean cMenu = false;
    private boolean cReport = false;
    private boolean cProfile = false;
    private boolean cBank = false;
    private boolean cUser = false;
    /**
     * True unless the title is "Edit User". It decides whether save first checks that the number
     * is free.
     */
    private boolean isNewUser = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_user_add);

        shopId = getIntent().getStringExtra("ShopId");
        pinCode = getIntent().getStringExtra("PinCode");
        title = getIntent().getStringExtra("Title");

        Toolbar mToolbar = findViewById(R.id.rol_toolbar);
        setSupportActionBar(mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAppLogin = FirebaseDatabase.getInstance().getReference().child("AppShopLogin");

        final EditText userName = findViewById(R.id.rol_name);
        final EditText userMobile = findViewById(R.id.rol_mobile);
        administrator = findViewById(R.id.rol_administrator);
        orders = findViewById(R.id.rol_orders);
        menus = findViewById(R.id.rol_menus);
        reports = findViewById(R.id.rol_reports);
        profile = findViewById(R.id.rol_profile);
        bank = findViewById(R.id.rol_bank);
        manageUser = findViewById(R.id.rol_user);
        Button saveBtn = findViewById(R.id.rol_save_btn);

        // The screen is closed when the shop id is not 4 characters long or the pin code is not 6.
        // Save checks the same lengths again before writing.
        if (shopId.length() != 4) {
            finish();
        } else if (pinCode.length() != 6) {
            finish();
        }

        // In edit mode the phone extra is the record key. Locking the field makes save write back
        // to the same child instead of creating a new one.
        if (title.equals("Edit User")) {
            isNewUser = false;
            final String phone = getIntent().getStringExtra("Phone");
            userMobile.setText(phone);
            userMobile.setEnabled(false);

            // A single read fills the name and permission flags. A missing record, or a read that
            // fails, closes the screen.
            mAppLogin.child(phone).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // In a record, key "2" holds the role string and key "3" holds the display
                        // name.
                        String role = snapshot.child("2").getValue(String.class);
                        String name = snapshot.child("3").getValue(String.class);

                        userName.setText(name);

                        // Each position of the role string is one permission flag
                        if (role.length() >= 7) {
                            if (role.charAt(0) == '1') {
                                cOrder = true;
                            }
                            if (role.charAt(1) == '1') {
                                cMenu = true;
                            }
                            if (role.charAt(2) == '1') {
                                cReport = true;
                            }
                            if (role.charAt(3) == '1') {
                                cProfile = true;
                            }
                            if (role.charAt(4) == '1') {
                                cBank = true;
                            }
                            if (role.charAt(5) == '1') {
                                cUser = true;
                            }
                        }
                        // Syncs the boxes with the flags just loaded. Each setChecked(true) fires
                        // that box's change listener, which writes back the same flag value.
                        update_check_box();
                    } else {
                        Toast.makeText(ManageUserAddActivity.this, "User not found", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Toast.makeText(ManageUserAddActivity.this, "Technical Error. Please try again later.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }

        // This is a click listener, not a checked-change listener, so it reacts only to taps and
        // not to the setChecked calls made by update_check_box. Checking grants all six
        // permissions and unchecking clears all six. Both the flags and the boxes are set here,
        // because update_check_box never unchecks the individual boxes.
        administrator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (administrator.isChecked()) {
                    cOrder = true;
                    cMenu = true;
                    cReport = true;
                    cProfile = true;
                    cBank = true;
                    cUser = true;
                    orders.setChecked(true);
                    menus.setChecked(true);
                    reports.setChecked(true);
                    profile.setChecked(true);
                    bank.setChecked(true);
                    manageUser.setChecked(true);
                    administrator.setChecked(true);
                } else {
                    cOrder = false;
                    cMenu = false;
                    cReport = false;
                    cProfile = false;
                    cBank = false;
                    cUser = false;
                    orders.setChecked(false);
                    menus.setChecked(false);
                    reports.setChecked(false);
                    profile.setChecked(false);
                    bank.setChecked(false);
                    manageUser.setChecked(false);
                    administrator.setChecked(false);
                }
                update_check_box();
            }
        });

        // Each permission box copies its state into its flag and then re-syncs. For example,
        // unchecking menus while administrator is on sets cMenu false, so update_check_box
        // unchecks administrator and leaves the other five boxes checked.
        orders.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cOrder = isChecked;
                update_check_box();
            }
        });

        menus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cMenu = isChecked;
                update_check_box();
            }
        });

        reports.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cReport = isChecked;
                update_check_box();
            }
        });

        profile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cProfile = isChecked;
                update_check_box();
            }
        });

        bank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cBank = isChecked;
                update_check_box();
            }
        });

        manageUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cUser = isChecked;
                update_check_box();
            }
        });

        // The id and pin lengths are checked again here. A failure shows a toast instead of
        // closing the screen.
        saveBtn.setOnClickListener(view -> {
            if (shopId.length() != 4) {
                Toast.makeText(this, "Technical Error. Please try again later.", Toast.LENGTH_SHORT).show();
            } else if (pinCode.length() != 6) {
                Toast.makeText(this, "Technical Error. Please try again later.", Toast.LENGTH_SHORT).show();
            } else {
                boolean nameOk = false;
                boolean mobileOk = false;

                String name = userName.getText().toString();
                String mobile = userMobile.getText().toString();

                if (!TextUtils.isEmpty(name)) {
                    nameOk = true;
                } else {
                    userName.setError("Enter your name");
                }

                // The mobile number must be exactly 10 characters. Both fields are validated
                // before anything else, so both error messages can show at once.
                if (!TextUtils.isEmpty(mobile) && mobile.length() == 10) {
                    mobileOk = true;
                } else {
                    userMobile.setError("Enter phone number");
                }

                if (nameOk && mobileOk) {
                    // Builds the role from the flags in order: orders, menus, reports, profile,
                    // bank, user, then a fixed '0'. For example, orders plus bank gives "1000100".
                    // The result is always 7 characters long, which meets the edit-mode read
                    // check.
                    String role = "";
                    if (cOrder) {
                        role = "1";
                    } else {
                        role = "0";
                    }

                    if (cMenu) {
                        role += "1";
                    } else {
                        role += "0";
                    }

                    if (cReport) {
                        role += "1";
                    } else {
                        role += "0";
                    }

                    if (cProfile) {
                        role += "1";
                    } else {
                        role += "0";
                    }

                    if (cBank) {
                        role += "1";
                    } else {
                        role += "0";
                    }

                    if (cUser) {
                        role += "1";
                    } else {
                        role += "0";
                    }

                    role += "0";

                    // Keys "0" to "3" hold shop id, pin code, role and name, the same layout that
                    // edit mode reads back from "2" and "3".
                    Map hash = new HashMap();
                    hash.put("0", shopId);
                    hash.put("1", pinCode);
                    hash.put("2", role);
                    hash.put("3", name);

                    // A new user gets a one-time read first, so adding a user cannot overwrite a
                    // login that already uses this number.
                    if (isNewUser) {
                        mAppLogin.child(mobile).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    Toast.makeText(ManageUserAddActivity.this, "Phone number already used", Toast.LENGTH_SHORT).show();
                                    userMobile.setError("Phone number already used");
                                } else {
                                    // updateChildren merges these four keys into the child. The
                                    // screen closes only when the write succeeds; on failure it
                                    // stays open.
                                    mAppLogin.child(mobile).updateChildren(hash).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                finish();
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                                Toast.makeText(ManageUserAddActivity.this, "Technical Error. Please try again later.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // Edit mode writes straight to the locked phone's child and replaces the
                        // four keys.
                        mAppLogin.child(mobile).updateChildren(hash).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    finish();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Shows administrator checked exactly when all six flags are true. Otherwise it only checks
     * the boxes whose flags are true and never unchecks one, so clearing a box is left to the
     * user's tap or to the administrator click handler.
     */
    private void update_check_box() {
        if (cOrder && cMenu && cReport && cProfile && cBank && cUser) {

            orders.setChecked(true);
            menus.setChecked(true);
            reports.setChecked(true);
            profile.setChecked(true);
            bank.setChecked(true);
            manageUser.setChecked(true);
            administrator.setChecked(true);

        } else {
            // setChecked does not fire the administrator click listener, so the flags stay
            // untouched here.
            administrator.setChecked(false);
            if (cOrder == true) {
                orders.setChecked(true);
            }
            if (cMenu == true) {
                menus.setChecked(true);
            }
            if (cReport == true) {
                reports.setChecked(true);
            }
            if (cProfile == true) {
                profile.setChecked(true);
            }
            if (cBank == true) {
                bank.setChecked(true);
            }
            if (cUser == true) {
                manageUser.setChecked(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
