/*
 * Runs the shop app's main screen, a bottom navigation bar whose tabs are shown according to a
 * saved permission string, where each tab swaps a fragment into one frame and hands it the stored
 * shop and service ids. On create it also asks for runtime permissions. Only when those are
 * granted and notification sound is enabled does it ask for battery optimization exemption. When
 * no "licence_updated" value is saved, and the saved check time is missing or more than 12 hours
 * old, it listens to the shop's licence node in Firebase and prompts for licence details while
 * that node is absent. onStart sends a signed-out user to StartActivity, onDestroy detaches the
 * licence listener, and back must be pressed twice within two seconds to leave.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.HomeOrderAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.Fragment.HomeFragment;
import com.valrebex.www.typenworld.khaabarwalashopapp.Fragment.MenuFragment;
import com.valrebex.www.typenworld.khaabarwalashopapp.Fragment.ProfileFragment;
import com.valrebex.www.typenworld.khaabarwalashopapp.Fragment.ReportFragment;
import com.valrebex.www.typenworld.khaabarwalashopapp.Fragment.WalletFragment;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.Notification.BatteryOptimizationUtil;
import com.valrebex.www.typenworld.khaabarwalashopapp.Notification.NotificationSoundUtil;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity {
    /**
     * Set by the first back press and cleared 2000 ms later by a posted callback, so only a second
     * press inside that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Read from SaveData in onCreate, then passed to every fragment through setFragment; shop_id
     * also builds the licence path.
     */
    private String shop_id,service_id;
    /**
     * Both stay null until showLicenceUpdateDialog runs, which is why onDestroy checks before
     * detaching.
     */
    private DatabaseReference licence_ref;
    private ValueEventListener licence_listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        shop_id = SaveData.get_shop_id(this);
        service_id = SaveData.get_service_id(this);
        // Must hold at least four characters, since indexes 0 to 3 are read below without a length
        // check.
        String permissionId = SaveData.get_permission_id(this);

        SaveData.save_service_id(this,service_id);
        SaveData.save_shop_id(this,shop_id);

        // The && short-circuits, so the battery check runs only when requestPermissions returns
        // true. When it launches a permission request it returns false, and the battery prompt
        // waits for a later create.
        if (requestPermissions() && BatteryOptimizationUtil.isBatteryOptimizationEnabled(this)) {
            BatteryOptimizationUtil.requestBatteryOptimizationDeactivation(this);
        }

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav);

        // Get the menu from the BottomNavigationView
        Menu menu = bottomNavigationView.getMenu();

        // Inflate your menu XML into the BottomNavigationView's menu
        getMenuInflater().inflate(R.menu.bottom_nav_menu, menu);

        // Access individual menu items by their IDs
        MenuItem app_home = menu.findItem(R.id.app_home);
        MenuItem app_menu = menu.findItem(R.id.app_menu);
        MenuItem app_report = menu.findItem(R.id.app_report);
        MenuItem app_wallet = menu.findItem(R.id.app_wallet);
        MenuItem app_user = menu.findItem(R.id.app_user);

        HomeFragment homeFragment = new HomeFragment();
        MenuFragment menuFragment = new MenuFragment();
        ReportFragment reportFragment = new ReportFragment();
        WalletFragment walletFragment = new WalletFragment();
        ProfileFragment profileFragment = new ProfileFragment();

        // A '1' at index 0 to 3 shows the home, menu, report or wallet tab; any other character
        // leaves that item as the menu XML defines it. For example, "1010" shows home and report.
        // The profile tab has no flag here.
        if (permissionId.charAt(0)=='1'){
            app_home.setVisible(true);
        }
        if (permissionId.charAt(1)=='1'){
            app_menu.setVisible(true);
        }
        if (permissionId.charAt(2)=='1'){
            app_report.setVisible(true);
        }
        if (permissionId.charAt(3)=='1'){
            app_wallet.setVisible(true);
        }

        // Every tap replaces the frame's fragment and reports the item as selected; an id not
        // listed falls back to home.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.app_home) {
                setFragment(homeFragment);
            } else if (itemId == R.id.app_menu) {
                setFragment(menuFragment);
            } else if (itemId == R.id.app_report) {
                setFragment(reportFragment);
            } else if (itemId == R.id.app_wallet) {
                setFragment(walletFragment);
            } else if (itemId == R.id.app_user) {
                setFragment(profileFragment);
            } else {
                setFragment(homeFragment);
            }
            return true;
        });

        // Selects and loads the first visible tab in this order. If none is visible, no fragment
        // is loaded.
        if (app_home.isVisible()){
            bottomNavigationView.setSelectedItemId(R.id.app_home);
            setFragment(homeFragment);
        }else if (app_menu.isVisible()){
            bottomNavigationView.setSelectedItemId(R.id.app_menu);
            setFragment(menuFragment);
        } else if (app_report.isVisible()) {
            bottomNavigationView.setSelectedItemId(R.id.app_report);
            setFragment(reportFragment);
        } else if (app_wallet.isVisible()) {
            bottomNavigationView.setSelectedItemId(R.id.app_wallet);
            setFragment(walletFragment);
        }else if (app_user.isVisible()) {
            bottomNavigationView.setSelectedItemId(R.id.app_user);
            setFragment(profileFragment);
        }

        // licence_check_time holds a millisecond timestamp as decimal text, written by the licence
        // listener when the node is missing.
        String licence_check_time = SaveData.retrieveStringData(this,"licence_check_time");
        String licence_update_Status = SaveData.retrieveStringData(this,"licence_updated");

        if (TextUtils.isEmpty(licence_update_Status)) {
            if (TextUtils.isEmpty(licence_check_time)) {
                showLicenceUpdateDialog();
            } else {
                // Long.parseLong throws on any non-numeric stored text.
                long licence_check_Timestamp = Long.parseLong(licence_check_time);
                long currentTimestamp = Calendar.getInstance().getTimeInMillis();

                // Define 12 hours in milliseconds
                long twelveHoursInMillis = 12 * 60 * 60 * 1000;

                // Check if the difference between current time and last check time is greater than 12 hours
                if (currentTimestamp - licence_check_Timestamp > twelveHoursInMillis) {
                    // Reached only when more than 43,200,000 ms have passed. A check saved at
                    // 1,000 with a clock at 43,201,001 gives 43,200,001 and prompts; a difference
                    // of exactly 43,200,000 does not.
                    showLicenceUpdateDialog();
                }
            }
        }
    }

    /**
     * Watches ShopDetails/<shop_id>/p and shows the dialog only while that node is missing. The
     * listener stays attached until onDestroy, so every later change to the node fires it again.
     */
    private void showLicenceUpdateDialog(){

        licence_ref = FirebaseDatabase.getInstance().getReference().child("ShopDetails").child(shop_id).child("p");

        licence_listener = licence_ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Only existence is tested, so any value under "p" stops the prompt. Each time the
                // node is reported missing, the check time is saved again and a new dialog is
                // shown, because the listener stays attached.
                if (!snapshot.exists()){
                    long timestamp = Calendar.getInstance().getTimeInMillis();
                    SaveData.insertStringData(MainActivity.this,"licence_check_time", String.valueOf(timestamp));
                    DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                        switch (which) {
                            // "Update Now" opens LicenceActivity. "Later" only closes the dialog,
                            // and the check time saved above delays the next prompt by 12 hours on
                            // later creates.
                            case DialogInterface.BUTTON_POSITIVE:
                                //Yes button clicked
                                startActivity(new Intent(MainActivity.this, LicenceActivity.class));
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                //No button clicked
                                break;
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Update Licence");
                    builder.setMessage("Please update your FSSAI, GST and PAN number.")
                            .setPositiveButton("Update Now", dialogClickListener)
                            .setNegativeButton("Later", dialogClickListener);
                    builder.create().show();
                }
            }

            // Read errors are ignored, so no dialog is shown and no check time is saved.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Each call sets fresh arguments, replaces whatever fragment is in main_frame, and pushes a
     * back-stack entry. Tab switches therefore pile up entries that the custom back handling never
     * walks one by one.
     */
    private void setFragment(Fragment fragment){
        Bundle bundle = new Bundle();
        bundle.putString("shop_id",shop_id);
        bundle.putString("service_id",service_id);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_frame,fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // On the second press within the window, super pops as usual, then finishAffinity closes
        // every activity in the task.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            finishAffinity(); // This will finish all activities in the current task and close the app
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is bound to the calling thread's looper, here the main thread, so the reset
        // runs there after 2000 ms.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce=false, 2000);
    }

    /**
     * Each later branch replaces the whole array, so the highest matching API level wins; API 33
     * and up requests six permissions, including POST_NOTIFICATIONS. Returns false when a request
     * is launched, and the answer then arrives in onRequestPermissionsResult with code 121.
     * Otherwise it returns the notification-sound check.
     */
    public boolean requestPermissions() {
        String[] permissionsToRequest = {Manifest.permission.INTERNET,Manifest.permission.WAKE_LOCK,Manifest.permission.VIBRATE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissionsToRequest = new String[]{Manifest.permission.INTERNET,Manifest.permission.WAKE_LOCK,Manifest.permission.VIBRATE,Manifest.permission.REQUEST_COMPANION_RUN_IN_BACKGROUND};
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissionsToRequest = new String[]{Manifest.permission.INTERNET,Manifest.permission.WAKE_LOCK,Manifest.permission.VIBRATE,Manifest.permission.FOREGROUND_SERVICE,Manifest.permission.REQUEST_COMPANION_RUN_IN_BACKGROUND};
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsToRequest = new String[]{Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE, Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.REQUEST_COMPANION_RUN_IN_BACKGROUND, Manifest.permission.POST_NOTIFICATIONS};
        }

        if (!hasPermissions(permissionsToRequest)) {
            ActivityCompat.requestPermissions(this,
                    permissionsToRequest, 121);
            return false;
        }

        return NotificationSoundUtil.isNotificationSoundEnabled(this);
    }

    /**
     * Stops at the first permission not granted. An empty array returns true.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // REQUEST_PHONE_CALL is the rider call of the order list on screen, which has no callback of its own.
        RecyclerView homeRecycler = findViewById(R.id.home_recycler);
        // Forwards the call-permission result only while the home order list is on screen with a
        // HomeOrderAdapter.
        if (requestCode == HomeOrderAdapter.REQUEST_PHONE_CALL && homeRecycler != null && homeRecycler.getAdapter() instanceof HomeOrderAdapter) {
            ((HomeOrderAdapter) homeRecycler.getAdapter()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // 121 matches the request made in requestPermissions. One denial shows a single dialog and
        // stops. An empty result array, as when the request is cancelled, shows nothing.
        if (requestCode == 121) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Notification Disabled");
                    builder.setMessage("Please enable Notification in settings to continue.");
                    builder.setPositiveButton("Enable Notification", (dialog, which) -> {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                        // Finishing the activity means the user returns through a fresh create,
                        // which checks permissions again.
                        finish();
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    return;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // onStart runs after onCreate, so the create work has already run for a signed-out user
        // before this redirect.
        if (auth.getCurrentUser()==null){
            startActivity(new Intent(MainActivity.this,StartActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // licence_ref is assigned together with the listener, so a non-null listener implies a
        // non-null reference.
        if (licence_listener != null) {
            licence_ref.removeEventListener(licence_listener);
        }
    }
}
