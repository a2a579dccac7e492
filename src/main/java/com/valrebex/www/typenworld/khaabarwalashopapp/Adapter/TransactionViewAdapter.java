/*
 * Shows a list of WalletModel records in a RecyclerView, using a transaction row when getA() is
 * nonzero and a loading row when it is zero. getItemViewType picks the layout, onCreateViewHolder
 * inflates it, and onBindViewHolder fills the row and attaches a click handler that may open
 * OrderDetailsActivity with an order id taken from the record. The adapter keeps the list it was
 * given rather than a copy, so the caller's list and this adapter share the same entries.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.www.typenworld.khaabarwalashopapp.Model.WalletModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.OrderDetailsActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;
import com.valrebex.www.typenworld.khaabarwalashopapp.ViewHolder.WalletViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TransactionViewAdapter extends RecyclerView.Adapter<WalletViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked again in onCreateViewHolder to
     * choose the layout.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    Activity activity;
    ArrayList<WalletModel> list;

    public TransactionViewAdapter(Activity activity, ArrayList<WalletModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // A zero getA() marks a placeholder entry, which gets the loading layout; any other value
        // gets the transaction layout.
        return list.get(position).getA() != 0 ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    @NonNull
    @Override
    public WalletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_layout, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_loading, parent, false);
        }
        return new WalletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletViewHolder holder, int position) {

        // Only rows with a positive getA() are filled in; the loading row has no fields to set.
        if (list.get(position).getA() > 0) {
            WalletModel model = list.get(position);

            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // getA() is used as epoch milliseconds; the pattern gives day, short month name, then
            // 12-hour time with an AM/PM marker.
            calendar.setTimeInMillis(model.getA());

            String date = DateFormat.format("dd MMM, hh:mm a", calendar).toString();

            holder.recordDate.setText(date);
            holder.recordDetails.setText(model.getE());
            // Amounts print with two decimals after the rupee sign, so 12.5 shows as 12.50.
            holder.recordBalance.setText("\u20B9" + String.format("%.2f", model.getB()));
            // A zero getC() shows getD() as a red amount with a minus sign; otherwise getC() is
            // shown with a plus sign in the fixed hex color.
            if (model.getC() == 0) {
                holder.recordPrice.setText("- \u20B9" + String.format("%.2f", model.getD()));
                holder.recordPrice.setTextColor(Color.RED);
            } else {
                holder.recordPrice.setTextColor(Color.parseColor("#009688"));
                holder.recordPrice.setText("+ \u20B9" + String.format("%.2f", model.getC()));
            }
        }

        // The handler reads the record again when clicked. A positive getC() always opens order
        // details; otherwise a positive getA() opens it only when the id holds an underscore. Only
        // the part before the first underscore is sent, so "abc_2" sends "abc".
        holder.setItemClickListener((view, clickIndex, isLongClick) -> {
            String order_id = list.get(position).getOrder_id();

            if (list.get(position).getC() > 0) {
                Intent i = new Intent(activity, OrderDetailsActivity.class);
                if (!order_id.contains("_")) {
                    i.putExtra("orderId", order_id);
                } else {
                    i.putExtra("orderId", order_id.split("_")[0]);
                }
                activity.startActivity(i);
            } else if (list.get(position).getA() > 0) {

                if (order_id.contains("_")) {
                    Intent i = new Intent(activity, OrderDetailsActivity.class);
                    i.putExtra("orderId", order_id.split("_")[0]);
                    activity.startActivity(i);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
