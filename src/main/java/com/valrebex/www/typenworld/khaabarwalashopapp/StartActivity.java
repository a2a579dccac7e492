/*
 * Decides where the app goes at launch. Each onStart checks the Firebase sign-in and sends a
 * signed-out user to the login screen. For a signed-in user, the shop, service and permission ids
 * cached under the phone number are reused if the last server check was under 24 hours ago.
 * Otherwise a Remote Config version check may block the app with an update dialog, and the ids are
 * then read again from the Realtime Database. Both paths end by opening MainActivity and finishing
 * this activity.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class StartActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read again in onStart, so start_app always sees the sign-in state from
     * the most recent start.
     */
    private FirebaseUser current_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Firebase Authentication
        current_user = FirebaseAuth.getInstance().getCurrentUser();
    }

    private void start_app(){
        if (current_user != null){

            // Drops the first three characters of the phone number and keeps the next ten, which
            // become the local cache key and the database key. It throws if the number is null or
            // shorter than 13 characters.
            String phn = Objects.requireNonNull(current_user.getPhoneNumber()).substring(3,13);

            // Check Local data
            String lastCheckTimeStr = SaveData.retrieveStringData(this, "last_check_time_"+phn);
            // A missing or empty timestamp means no successful server check has been stored for
            // this number, so the full check below runs.
            if (!TextUtils.isEmpty(lastCheckTimeStr)) {

                long lastCheckTime = Long.parseLong(lastCheckTimeStr);
                long currentTime = System.currentTimeMillis();

                // The window is 86,400,000 ms. A check stored 23 hours ago gives a difference
                // under that and skips the server, while one stored 25 hours ago falls through.
                if (currentTime - lastCheckTime <= 24 * 60 * 60 * 1000) {
                    // Last check was within the last 24 hours, skip the server check
                    start_shop_app(false , phn);
                    return;
                }
            }


            // The channel is created only on this path, not when the 24-hour skip is taken.
            create_notification_channel();

            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // A minimum fetch interval of zero lets every launch that reaches this point fetch
            // fresh values instead of a cached fetch.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0)
                    .build();

            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            int true_version = getVersionCode();
            Map<String, Object> defaultConfigMap = new HashMap<>();
            // The default is the installed version, so a server without this key yields an equal
            // value and no update prompt. With installed 12 and server 13, 13 > 12 shows the
            // dialog; with the key absent, 12 > 12 is false.
            defaultConfigMap.put("shop_version_code", true_version);
            mFirebaseRemoteConfig.setDefaultsAsync(defaultConfigMap);

            // fetch server config data
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, task -> {
                        // A failed fetch does not block the user and goes straight to the server
                        // id lookup.
                        if (task.isSuccessful()) {

                            mFirebaseRemoteConfig.activate();
                            // get data
                            int versionCode = (int) mFirebaseRemoteConfig.getLong("shop_version_code");
                            if (versionCode > true_version) {
                                // The dialog cannot be cancelled, and its only button leaves the
                                // app, so an outdated install cannot reach the main screen.
                                new AlertDialog.Builder(StartActivity.this)
                                        .setTitle("Update Available")
                                        .setMessage("New version of this app is available on Play Store. Please update it.")
                                        .setCancelable(false)
                                        .setPositiveButton("UPDATE", (dialog, which) -> {
                                            final String app_package_name = getPackageName();
                                            try {
                                                // Redirect to Google Play
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name)));
                                            } catch (ActivityNotFoundException anfe) {
                                                // If Google Play is not installed, open the link in a web browser
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name)));
                                            }
                                            // Finishes whether the store app or the browser
                                            // handled the link.
                                            finish();

                                        })
                                        .show();
                            } else {
                                // start shop activity
                                start_shop_app(true, phn);
                            }
                        } else {
                            // start shop activity
                            start_shop_app(true , phn);
                        }
                    });
        }
    }

    /**
     * When first_check is true, this always goes to the server. Otherwise it uses the cached ids
     * and falls back to the server if any of the three is empty.
     */
    private void start_shop_app(boolean first_check, String phn){
        if (first_check){
            check_data_from_server(phn);
        } else {
            String shop_id = SaveData.get_shop_id(StartActivity.this);
            String service_id = SaveData.get_service_id(StartActivity.this);
            String permission_id = SaveData.get_permission_id(StartActivity.this);

            if (!TextUtils.isEmpty(shop_id) && !TextUtils.isEmpty(service_id) && !TextUtils.isEmpty(permission_id)){
                // Topic names are built from the cached ids, so they are subscribed only once the
                // ids are known not to be empty.
                String order_topic = "khb_order_"+shop_id;

                /* Subscribe all topics */
                FirebaseMessaging.getInstance().subscribeToTopic(order_topic);
                FirebaseMessaging.getInstance().subscribeToTopic("khb_all_shop");
                FirebaseMessaging.getInstance().subscribeToTopic("khb_shop_pin_"+service_id);

                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the start screen from the back stack.
                finish();
            } else {
                check_data_from_server(phn);
            }
        }
    }

    /**
     * Returns the integer version code of this app's own package. The lookup exception is rethrown
     * unchecked because the package being queried is the running one.
     */
    public int getVersionCode(){
        PackageInfo pInfo;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        return pInfo.versionCode;
    }

    /**
     * Runs on every onStart, before the sign-in check, so App Check with the Play Integrity
     * provider is installed before any database read.
     */
    private void initAppIntegrity() {
        FirebaseApp.initializeApp(this);

        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();

        firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance());
    }

    private void check_data_from_server(String phn) {

        FirebaseDatabase db = FirebaseDatabase.getInstance();
        DatabaseReference dRef = db.getReference();

        // Reads AppShopLogin/<ten-digit number> once. Its children "0", "1" and "2" hold the shop,
        // service and permission ids as strings.
        dRef.child("AppShopLogin").child(phn).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    String shop_id = snapshot.child("0").getValue(String.class);
                    String service_id = snapshot.child("1").getValue(String.class);
                    String permission_id = snapshot.child("2").getValue(String.class);

                    // All three ids are saved before the check time is stored, so the next launch
                    // within 24 hours can rely on them.
                    SaveData.save_shop_id(StartActivity.this, shop_id);
                    SaveData.save_service_id(StartActivity.this, service_id);
                    SaveData.save_permission_id(StartActivity.this, permission_id);


                    // Save to store check time
                    SaveData.insertStringData(StartActivity.this, "last_check_time_"+phn, String.valueOf(System.currentTimeMillis()));

                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // No login record for this number. The dialog cannot be cancelled, and OK
                    // closes the app.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(StartActivity.this);
                    builder1.setMessage("We could not find any restaurants. Please contact us.")
                            .setTitle("Restaurant Not Found")
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    (dialog, id) -> {
                                        finish();
                                        dialog.dismiss();
                                    });
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Only a toast is shown and the activity stays open. Nothing is retried until the
                // next onStart.
                Toast.makeText(StartActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Notification channels exist only from Android 8.0 (API 26), so on older versions nothing is
     * created.
     */
    private void create_notification_channel(){
        // For notification of Android latest version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build();

            NotificationChannel channel = new NotificationChannel("khaabarwala_order_channel", "Khaabarwala Order Notifications", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds, starting with a
            // 100 ms wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // The sound is the bundled raw resource, played with alarm usage so it follows the
            // alarm volume.
            channel.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sound2),audioAttributes);

            // Create channel to show notifications.
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        initAppIntegrity();

        // Check Firebase sign-in
        current_user = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-out user goes to login, and this activity finishes so back does not return to
        // it.
        if (current_user == null) {
            // start login activity
            Intent intent = new Intent(StartActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            start_app();
        }
    }
}
