/*
 * Lists MenuModel items from layout_menu with a stock switch per row that writes the item's
 * availability to Firebase Realtime Database. Binding shows name, veg mark and prices the same way
 * as the edit list, then sets the switch and status label from getO. A switch click writes 1 or 0
 * under Homepage/service_id/Menu/shop_id/menu_id/o. Only after the write succeeds does it update
 * the model's o value and the label; on failure it turns the switch back. The model objects in
 * list are changed in place, so anything else holding the same objects sees the new value.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valrebex.www.typenworld.khaabarwalashopapp.Fragment.MenuFragment;
import com.valrebex.www.typenworld.khaabarwalashopapp.Interface.ItemClickListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.MenuModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

import java.util.ArrayList;

public class MenuViewAdapter extends RecyclerView.Adapter<MenuViewAdapter.viewHolder> {

    Activity activity;
    ArrayList<MenuModel> list;
    /**
     * Both ids become part of the database path that the stock switch writes to.
     */
    String shop_id, service_id;

    public MenuViewAdapter(Activity activity, ArrayList<MenuModel> list, String shop_id, String service_id) {
        this.activity = activity;
        this.list = list;
        this.shop_id = shop_id;
        this.service_id = service_id;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        holder.name.setText(list.get(position).getN());
        holder.details.setVisibility(View.GONE);
        // Details and menu image are hidden on every row of this list.
        holder.menu_image.setVisibility(View.GONE);

        double price_tag=list.get(position).getP();
        // The mrp shown is getS plus getE plus getF; for example 100 + 10 + 0 shows as ₹110.0.
        double mrp_tag=list.get(position).getS()+list.get(position).getE()+
                list.get(position).getF();

        if(list.get(position).getV()==0)
            holder.veg_image.setImageResource(R.drawable.veg_logo);
        else
            holder.veg_image.setImageResource(R.drawable.non_veg_logo);

        holder.price.setText("₹"+price_tag);
        holder.mrp.setText("₹"+mrp_tag);

//        0: available; 1: out of stock;
        if(list.get(position).getO()==0) {
            // Status is set in both branches so a recycled holder never keeps another item's
            // label, colours or switch position.
            holder.stockSwitch.setChecked(true);
            holder.stockStatus.setText("Stock");
            holder.stockStatus.setTextColor(Color.WHITE);
            holder.stockStatus.setBackgroundTintList(
                    ContextCompat.getColorStateList(activity,R.color.green));
        }
        else {
            holder.stockSwitch.setChecked(false);
            holder.stockStatus.setText("Out of Stock");
            holder.stockStatus.setTextColor(Color.BLACK);
            // Grey tint with black text marks out of stock; any getO other than 0 lands in this
            // branch.
            holder.stockStatus.setBackgroundTintList(
                    ContextCompat.getColorStateList(activity,R.color.light_text_grey));
        }

        // An OnClickListener is used rather than a checked-change listener, so the setChecked
        // calls in bind and in the callbacks never start a write. The switch has already toggled
        // when the click arrives, so isChecked is its new state.
        holder.stockSwitch.setOnClickListener(v -> {

            boolean isChecked=holder.stockSwitch.isChecked();
            String menu_id=String.valueOf(list.get(position).getI());
            // Returns without touching the database when the id text is empty.
            if(TextUtils.isEmpty(menu_id))
                return;

            // setValue on this reference replaces only the o leaf of that menu entry.
            DatabaseReference availableRef=FirebaseDatabase.getInstance().getReference()
                    .child("Homepage")
                    .child(service_id)
                    .child("Menu").child(shop_id).child(menu_id).child("o");

//            0: available; 1: out of stock;
            if(list.get(position).getO()==0) {
                // The branch follows the model's stored value, not the switch, so a write is sent
                // only when the new switch state differs from it.
                if(!isChecked) {
//                    is out of stock
                    availableRef.setValue(1).addOnSuccessListener(unused -> {
                        // The shown list holds the same objects as MenuFragment.shop_all_menu_list,
                        // so this also updates the full list.
                        list.get(position).setO(1);
                        // The label changes only in the success callback, so it keeps showing the
                        // old status while the write is pending.
                        holder.stockSwitch.setChecked(false);
                        holder.stockStatus.setText("Out of Stock");
                        holder.stockStatus.setTextColor(Color.BLACK);
                        holder.stockStatus.setBackgroundTintList(
                                ContextCompat.getColorStateList(activity,R.color.light_text_grey));
                    }).addOnFailureListener(e -> {
                        // On failure the switch is set back on, matching the unchanged model and
                        // label.
                        holder.stockSwitch.setChecked(true);
                    });
                }
            }
//            is out of stock
            else {
                // An out-of-stock item switched on writes 0, and only then marks the model and
                // label as in stock.
                if(isChecked){
                    availableRef.setValue(0).addOnSuccessListener(unused -> {
                        list.get(position).setO(0);
                        holder.stockSwitch.setChecked(true);
                        holder.stockStatus.setText("Stock");
                        holder.stockStatus.setTextColor(Color.WHITE);
                        holder.stockStatus.setBackgroundTintList(
                                ContextCompat.getColorStateList(activity,R.color.green));
                    }).addOnFailureListener(e -> {
                        // On failure the switch returns to off and the label is left as it was.
                        holder.stockSwitch.setChecked(false);
                    });
                }
            }

        });

        // Empty listener, so tapping the row itself does nothing.
        holder.setItemClickListener((view, position1, isLongClick) -> {

        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemClickListener itemClickListener;
        public TextView name,details,price,mrp,offer;
        public ImageView veg_image;
        private ImageView menu_image;
        private TextView stockStatus;
        private SwitchCompat stockSwitch;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            name=itemView.findViewById(R.id.mv_name);
            details=itemView.findViewById(R.id.mv_details);
            price=itemView.findViewById(R.id.mv_price);
            mrp=itemView.findViewById(R.id.mv_mrp);
            offer=itemView.findViewById(R.id.mv_offer);
            veg_image=itemView.findViewById(R.id.mv_veg_image);
            menu_image=itemView.findViewById(R.id.mv_menu_image);

            stockStatus=itemView.findViewById(R.id.mv_stock_status);
            stockSwitch=itemView.findViewById(R.id.mv_stock_switch);

            // Row taps are forwarded to itemClickListener with the current adapter position and
            // isLongClick false.
            itemView.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onClick(v,getAdapterPosition(),false);
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

    }

}
