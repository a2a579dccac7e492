/*
 * Shows the items of one order inside an order card. Each row gets the item text, the amount with
 * a rupee sign, and a veg or non-veg icon. The order adapter builds the list from the parsed item
 * string, and this adapter only reads it.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.www.typenworld.khaabarwalashopapp.Model.OrderMenuModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

import java.util.ArrayList;

public class HomeOrderMenuAdapter extends RecyclerView.Adapter<HomeOrderMenuAdapter.viewHolder> {

    Activity activity;

    ArrayList<OrderMenuModel> list;

    public HomeOrderMenuAdapter(Activity activity, ArrayList<OrderMenuModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_menu_layout,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        holder.details.setText(list.get(position).getQty_name());
        // The amount is shown as it is given, with no rounding or formatting; for example 120
        // shows as ₹120.
        holder.price.setText("₹"+list.get(position).getTotal_amount());

        // An icon is set in both branches, so a recycled row never keeps the previous item's icon.
        if (list.get(position).isVeg())
            holder.veg.setImageResource(R.drawable.veg_logo);
        else
            holder.veg.setImageResource(R.drawable.non_veg_logo);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class viewHolder extends RecyclerView.ViewHolder{

        public TextView details,price;
        public ImageView veg;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            details = itemView.findViewById(R.id.mn_details);
            price = itemView.findViewById(R.id.mn_price);
            veg = itemView.findViewById(R.id.mn_veg);
        }
    }
}
