/*
 * Lists incoming shop orders as cards. Each card shows the item count, order time, customer, total
 * bill, a nested list of ordered items, and controls chosen by the order's status code. The
 * accept, reject and ready buttons send a new status code through a Firebase callable function.
 * While the call runs the row hides its controls and shows a spinner, and it puts the controls
 * back if the call fails. The rider call icon reads the rider's mobile number from Realtime
 * Database and starts a phone call, asking for CALL_PHONE first when needed. A number waiting on
 * that permission is kept in a static field that onRequestPermissionsResult reads back.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.OrderMenuModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.OrderModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HomeOrderAdapter extends RecyclerView.Adapter<HomeOrderAdapter.viewHolder> {

    Activity activity;

    ArrayList<OrderModel> list;

    /**
     * Both ids are sent with every status change request.
     */
    private String shop_id,service_id;

    public HomeOrderAdapter(Activity activity, ArrayList<OrderModel> list, String shop_id, String service_id) {
        this.activity = activity;
        this.list = list;
        this.shop_id = shop_id;
        this.service_id = service_id;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order,parent,false);

        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // On every bind the nested item list gets a new vertical LinearLayoutManager and, further
        // down, a new adapter.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Order time shown as hh:mm a
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        // getA is read as epoch milliseconds and printed as 12-hour time with an AM/PM marker, for
        // example 07:45 PM. Locale.US keeps the marker in English.
        String dateString = sdf.format(new Date(list.get(position).getA()));

        int count = (list.get(position).getQ());
        // The title is the count followed by the time, for example 3 | 07:45 PM.
        holder.top_title.setText(count+" | "+dateString);

        holder.customer_name.setText(list.get(position).getC().toUpperCase());

        double tt_bill = list.get(position).getI();

        holder.total_bill.setText("Total Bill: ₹"+String.format("%.2f",tt_bill));

        // All ordered items arrive as one string. Items are separated by _nen_, and the fields of
        // each item by _pk_.
        String menu = (list.get(position).getN());

        ArrayList<String> strData = new ArrayList<>();

        if (menu.contains("_nen_")){
            strData.addAll(Arrays.asList(menu.split("_nen_")));
        }else{
            strData.add(menu);
        }

        ArrayList<OrderMenuModel> menuList = new ArrayList<>();

        for (String s : strData){

            // For example, Paneer Roll_pk_true_pk_120 splits into three parts: text, veg flag and
            // amount. Boolean.parseBoolean treats only "true", in any case, as true, so any other
            // flag text becomes false.
            String[] data = s.split("_pk_");

            // An item with fewer than three parts is left out of the list, and a toast is shown
            // for each such item. Any parts after the third are ignored.
            if (data.length>=3)
                menuList.add(new OrderMenuModel(data[0],Boolean.parseBoolean(data[1]),data[2]));
            else
                Toast.makeText(activity,"Item Loading Error",Toast.LENGTH_SHORT).show();
        }

        HomeOrderMenuAdapter adapter = new HomeOrderMenuAdapter(activity,menuList);

        holder.recyclerView.setAdapter(adapter);

        int status_code = list.get(position).getB();

        // Holders are recycled, so every status view is hidden and every button disabled first.
        // Without this, a row could keep the buttons of the order it showed before.
        holder.accept_lay.setVisibility(View.GONE);
        holder.ready_btn.setVisibility(View.GONE);
        holder.order_ready_lay.setVisibility(View.GONE);
        holder.order_pick_up_lay.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);

        holder.accept_btn.setEnabled(false);
        holder.reject_btn.setEnabled(false);
        holder.ready_btn.setEnabled(false);

        // Status 2 offers accept or reject, 4 offers the ready button, 6 shows the ready card, and
        // 8 shows the pickup card with the rider's name. Any other code leaves all of them hidden.
        if (status_code == 2){
            holder.accept_lay.setVisibility(View.VISIBLE);
            holder.accept_btn.setEnabled(true);
            holder.reject_btn.setEnabled(true);
        }else if (status_code== 4){
            holder.ready_btn.setVisibility(View.VISIBLE);
            holder.ready_btn.setEnabled(true);

        }else if (status_code == 6){
            holder.order_ready_lay.setVisibility(View.VISIBLE);

        }else if (status_code == 8){
            holder.order_pick_up_lay.setVisibility(View.VISIBLE);
            holder.rider_name.setText(list.get(position).getJ()+" picked up the food");
        }

        // The note card shows only when the note is not empty.
        if (list.get(position).getY1() != null && !TextUtils.isEmpty(list.get(position).getY1())){
            holder.noteText.setText(list.get(position).getY1());
            holder.noteLay.setVisibility(View.VISIBLE);
        }else{
            holder.noteLay.setVisibility(View.GONE);
        }

        // Each action hides its own controls and shows the spinner before the request, so it
        // cannot be tapped again while the call is pending. The lambdas use the position and bill
        // captured at this bind.
        holder.accept_btn.setOnClickListener(v -> {

            holder.accept_lay.setVisibility(View.GONE);
            holder.accept_btn.setEnabled(false);
            holder.reject_btn.setEnabled(false);
            holder.progressBar.setVisibility(View.VISIBLE);

            // Accepting sends status 4.
            change_status_code(4,list.get(position).getOid(),tt_bill,holder);
        });
        holder.reject_btn.setOnClickListener(v -> {

            holder.accept_lay.setVisibility(View.GONE);
            holder.accept_btn.setEnabled(false);
            holder.reject_btn.setEnabled(false);
            holder.progressBar.setVisibility(View.VISIBLE);

            // Rejecting sends status 15.
            change_status_code(15,list.get(position).getOid(),tt_bill,holder);
        });
        holder.ready_btn.setOnClickListener(v -> {

            holder.ready_btn.setVisibility(View.GONE);
            holder.ready_btn.setEnabled(false);
            holder.progressBar.setVisibility(View.VISIBLE);

            // Marking the order ready sends status 6.
            change_status_code(6,list.get(position).getOid(),tt_bill,holder);
        });
        holder.rider_call.setOnClickListener(v -> {

            String serviceId = SaveData.get_service_id(activity);

            DatabaseReference ref;

            holder.order_pick_up_lay.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);

            // When the service id equals this fixed value, the rider is read under
            // ServerUser/DeliveryApp/<rider>. Any other service keeps riders under
            // ServerUser2/DeliveryApp/<service id>/<rider>. In both cases getK gives the rider
            // key.
            if (serviceId.equals("731204")){
                ref = FirebaseDatabase.getInstance().getReference().child("ServerUser").child("DeliveryApp").child(list.get(position).getK()).child("mobile");
            }else {
                ref = FirebaseDatabase.getInstance().getReference().child("ServerUser2").child("DeliveryApp").child(serviceId).child(list.get(position).getK()).child("mobile");
            }

            // This is a one-shot read: the listener fires once and does not stay attached.
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    if (snapshot.exists()){
                        String mobile = snapshot.getValue(String.class);

                        // If CALL_PHONE is already granted, the call starts at once. Otherwise the
                        // number is kept in select_phone and permission is requested with
                        // REQUEST_PHONE_CALL, so onRequestPermissionsResult can dial it later.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + mobile));
                            activity.startActivity(intent);
                        } else {
                            // Request CALL_PHONE permission if not granted
                            select_phone = mobile;
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                        }

                        // The pickup card comes back and the spinner goes away on every outcome of
                        // the read. That includes a missing mobile node, in which case nothing is
                        // dialed.
                        holder.order_pick_up_lay.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);

                    }else{
                        holder.order_pick_up_lay.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    holder.order_pick_up_lay.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity,"Technical Error. Please try again later",Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * Sends the status change to the wala_shop_order_status callable with status_code, shop_id,
     * order_id, shop_total and service_id. On success the response data is only logged, so the row
     * keeps its spinner until it is bound again. On failure the controls the action hid come back:
     * accept and reject for 4 or 15, and the ready button for 6. The spinner is hidden in both
     * failure cases.
     */
    private void change_status_code(int statusCode,String oid,double total_bill,viewHolder holder){

        Map<String, Object> data = new HashMap<>();

        data.put("status_code",statusCode);
        data.put("shop_id",shop_id);
        data.put("order_id",oid);
        data.put("shop_total",total_bill);
        data.put("service_id",service_id);

        // The completion listener is added without an executor, so it runs on the main thread and
        // can change the holder's views.
        FirebaseFunctions.getInstance().getHttpsCallable("wala_shop_order_status").call(data).addOnCompleteListener(task -> {
            if (task.isSuccessful()){

                Log.e("SVM", task.getResult().getData().toString());

            }else{

                Log.e("SVM","Error "+task.getException());

                if (statusCode==4 || statusCode==15){
                    holder.accept_lay.setVisibility(View.VISIBLE);
                    holder.accept_btn.setEnabled(true);
                    holder.reject_btn.setEnabled(true);
                }else if (statusCode==6){
                    holder.ready_btn.setVisibility(View.VISIBLE);
                    holder.ready_btn.setEnabled(true);
                }

                holder.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {

        public TextView top_title,customer_name,total_bill,rider_name;
        public RecyclerView recyclerView;
        public LinearLayout total_bill_lay, accept_lay;
        public Button accept_btn,reject_btn,ready_btn;
        public CardView order_ready_lay,order_pick_up_lay,noteLay;
        public ImageView rider_call;
        public ProgressBar progressBar;
        public TextView noteText;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            top_title = itemView.findViewById(R.id.ord_top_title);
            customer_name = itemView.findViewById(R.id.ord_customer_name);
            recyclerView = itemView.findViewById(R.id.ord_recycler);
            total_bill_lay = itemView.findViewById(R.id.ord_total_bill_lay);
            total_bill = itemView.findViewById(R.id.ord_total_bill);
            accept_lay = itemView.findViewById(R.id.ord_accept_lay);
            reject_btn = itemView.findViewById(R.id.ord_reject_btn);
            accept_btn = itemView.findViewById(R.id.ord_accept_btn);
            ready_btn = itemView.findViewById(R.id.ord_ready_btn);
            order_ready_lay = itemView.findViewById(R.id.ord_ready_lay);
            order_pick_up_lay = itemView.findViewById(R.id.ord_pickup_lay);
            rider_name = itemView.findViewById(R.id.ord_rider_name);
            rider_call = itemView.findViewById(R.id.ord_rider_call);
            progressBar = itemView.findViewById(R.id.ord_progress);
            noteLay = itemView.findViewById(R.id.note_lay);
            noteText = itemView.findViewById(R.id.note_restaurant);
        }
    }

    /**
     * The same request code is used by the permission request in the rider call handler and by
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_PHONE_CALL = 1;

    /**
     * This field is static, so every instance of this adapter shares it. It holds the last number
     * waiting for CALL_PHONE permission.
     */
    private static String select_phone;

    /**
     * This is not a framework callback of the adapter; it acts only when its caller passes the
     * result on. It dials select_phone only when the request code matches and the first result is
     * a grant. A denial or an empty result does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PHONE_CALL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, initiate phone call
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + select_phone));
                activity.startActivity(intent);
            }
        }
    }
}
