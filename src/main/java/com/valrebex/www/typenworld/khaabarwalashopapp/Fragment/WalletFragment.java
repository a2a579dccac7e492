/*
 * Shows the shop's wallet screen. The balance is kept live from the Realtime Database node
 * ShopWallet/<shopId>, and the cards open transaction history, statistics, bank account, licence
 * and user management screens, or log out. At most once per confirmed day, the shop's w flag under
 * Homepage is checked; if it is false or missing, location permission is requested and the user is
 * then prompted to set the store location in MapsActivity. The balance listener is attached in
 * onCreateView and removed in onDestroyView.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.BankAccountActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.LicenceActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.ManageUserActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.MapsActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;
import com.valrebex.www.typenworld.khaabarwalashopapp.StartActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.StaticsActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.WalletTransactionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class WalletFragment extends Fragment {

    /**
     * Request code that onRequestPermissionsResult matches to recognise this permission request.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    private static final String[] REQUIRED_SDK_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION};
    private DatabaseReference walletRef;
    /**
     * Kept so that onDestroyView can detach this same listener.
     */
    private ValueEventListener walletListener;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_wallet, container, false);

        String shopId = SaveData.get_shop_id(getActivity());
        TextView balance_text = view.findViewById(R.id.wallet_balance);
        CardView transaction_his = view.findViewById(R.id.wallet_transaction);
        CardView statistics_card = view.findViewById(R.id.wallet_statistics);
        CardView logout_card = view.findViewById(R.id.wallet_log_out);
        CardView bank_details = view.findViewById(R.id.wallet_bank_account);
        CardView manage_user = view.findViewById(R.id.wallet_manage_user);
        CardView licence_number = view.findViewById(R.id.licence_number);

        // Get a reference to the Wallet node
        walletRef = FirebaseDatabase.getInstance().getReference()
                .child("ShopWallet").child(shopId);

        // Add a value event listener to the Wallet node
        walletListener = walletRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // Balance data exists, retrieve and display the balance
                    Double balance = dataSnapshot.getValue(Double.class);
                    balance_text.setText(String.format("%.2f", balance));

                } else {

                    // A missing node shows a zero balance.
                    balance_text.setText("0");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        String service_id = SaveData.get_service_id(getActivity());

        //confirm shop location
        String location_save = SaveData.retrieveStringData(getActivity(), "khaabarwala_shop_location_"+shopId);
        Calendar calendar = Calendar.getInstance();
        // A day stamp, the year times 1000 plus the day of the year; for example, day 40 of 2025
        // gives 2025040. Each day gets a distinct stamp, since the day of the year stays below
        // 1000.
        int selected_date = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        // The server check runs only when no stamp is saved or the saved stamp is from another
        // day, so a day already confirmed skips it.
        if(TextUtils.isEmpty(location_save) || !location_save.equals(String.valueOf(selected_date))) {
            FirebaseDatabase.getInstance().getReference().child("Homepage").child(service_id)
                    .child("Shop").child(shopId).child("w")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // The screen may have been left before the answer came.
                            if (getActivity() == null) {
                                return;
                            }
                            if (snapshot.exists()) {
                                // Any value other than false confirms the location and stores
                                // today's stamp. False, or a missing node, leads to the permission
                                // and map prompt and stores nothing, so the check runs again next
                                // time.
                                if (!Boolean.FALSE.equals(snapshot.getValue(Boolean.class))) {
                                    SaveData.insertStringData(requireActivity(),
                                            "khaabarwala_shop_location_" + shopId, String.valueOf(selected_date));
                                } else {
                                    confirm_user_location_on_map();
                                }

                            } else {
                                confirm_user_location_on_map();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
        }

                transaction_his.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WalletTransactionActivity.class);
            startActivity(intent);
        });

        statistics_card.setOnClickListener(v -> {
            Intent intentC = new Intent(getActivity(), StaticsActivity.class);
            intentC.putExtra("wallet",true);
            startActivity(intentC);
        });

        // Both dialog buttons share one listener, and only the positive button acts.
        logout_card.setOnClickListener(v -> {

            // FUNCTION TO SHOW POP UP OF CONFIRMATION
            DialogInterface.OnClickListener dialog = (dialogInterface, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    //Yes button clicked
                    SaveData.save_shop_id(getActivity(),"");
                    SaveData.save_service_id(getActivity(), "");
                    SaveData.save_permission_id(getActivity(), "");
                    FirebaseAuth.getInstance().signOut();
                    startActivity(new Intent(getActivity(), StartActivity.class));
                    requireActivity().finish();
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setMessage("Are you want to log out?").setPositiveButton("Log Out",
                    dialog).setNegativeButton("Cancel",
                    dialog);
            AlertDialog alert = builder.create();
            alert.show();
        });

        bank_details.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BankAccountActivity.class);
            startActivity(intent);
        });

        licence_number.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), LicenceActivity.class);
            startActivity(intent);
        });

        manage_user.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ManageUserActivity.class);
            startActivity(intent);
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops balance updates from writing into a destroyed view.
        walletRef.removeEventListener(walletListener);
    }

    /**
     * Requests only the location permissions not yet granted. When all are already granted, it
     * calls onRequestPermissionsResult itself with an all-granted result, so both cases pass
     * through the same dialog logic.
     */
    private void confirm_user_location_on_map() {
        List<String> neededPermissions = new ArrayList<>();
        for (String permission : REQUIRED_SDK_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(permission);
            }
        }
        if (!neededPermissions.isEmpty()) {
            String[] permissionsToRequest = neededPermissions.toArray(new String[0]);
            requestPermissions(permissionsToRequest, REQUEST_CODE_ASK_PERMISSIONS);
        } else {
            // All Permissions Granted
            int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(REQUEST_CODE_ASK_PERMISSIONS,
                    REQUIRED_SDK_PERMISSIONS, grantResults);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
                // Any denied permission shows a dialog that cannot be dismissed. Its only button
                // opens this app's system settings page and finishes the activity, and the method
                // returns at that point.
                for (int index = permissions.length - 1; index >= 0; --index) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        // A permission is missing: offer to open the app settings

                        DialogInterface.OnClickListener dialog = (dialogInterface, which) -> {
                            if(which== DialogInterface.BUTTON_POSITIVE){
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                requireActivity().finish();
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                        builder.setMessage("Allow Khaabarwala to access this device's location from settings?")
                                .setPositiveButton("Allow",
                                        dialog).setCancelable(false);
                        AlertDialog alert = builder.create();
                        alert.show();
                        return;
                    }
                }

                // With every permission granted, the user can open MapsActivity to set the store
                // location or choose LATER, which only closes the dialog.
                DialogInterface.OnClickListener dialog = (dialogInterface, which) -> {
                    if(which== DialogInterface.BUTTON_POSITIVE){
                        startActivity(new Intent(requireActivity(),
                                MapsActivity.class));
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle("Store Location")
                        .setMessage("Please set your store location")
                        .setPositiveButton("LOCATION",
                                dialog).setNegativeButton("LATER",
                                dialog).setCancelable(false);
                AlertDialog alert = builder.create();
                alert.show();
        }
    }
}
