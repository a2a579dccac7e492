/*
 * Shows WalletModel records as delivered-order rows, and uses a loading row layout for any record
 * whose getA is 0. For filled rows, getA is read as epoch milliseconds and formatted as a date,
 * getE is cut before its tax note, and getC is shown as a two-decimal rupee amount. Tapping a row
 * opens OrderDetailsActivity with an order id taken from getOrder_id.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.www.typenworld.khaabarwalashopapp.Model.WalletModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.OrderDetailsActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;
import com.valrebex.www.typenworld.khaabarwalashopapp.ViewHolder.OrderListViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListViewHolder> {

    private static final int VIEW_TYPE_ITEM=0;
    private static final int VIEW_TYPE_LOADING=1;

    Activity activity;
    ArrayList<WalletModel> list;

    public OrderListAdapter(Activity activity, ArrayList<WalletModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // A getA of exactly 0 gets recycler_loading; any other value, including a negative one,
        // gets the order layout.
        if(list.get(position).getA()!=0)
            return VIEW_TYPE_ITEM;
        else
            return VIEW_TYPE_LOADING;
    }

    @NonNull
    @Override
    public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                  int viewType) {
        View view;
        if(viewType==VIEW_TYPE_ITEM)
            view= LayoutInflater.from(parent.getContext()).inflate(
                R.layout.delivered_order_layout,parent,false);
        else
            view= LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recycler_loading,parent,false);

        return new OrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder holder, int position) {

        // Only a positive getA fills the row; other rows keep their views as inflated.
        if(list.get(position).getA()>0) {

            WalletModel model=list.get(position);
            String orderDocId = model.getOrder_id();
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(model.getA());
            // Pattern gives a two-digit day, a short English month name and 12-hour time with an
            // AM/PM marker.
            String date_tag = DateFormat.format("dd MMM, hh:mm a", cal).toString();
            holder.recordDate.setText(date_tag);
            // Text from the first "(Tax:" on is dropped, so "Veg Thali x2 (Tax: 5.00)" shows as
            // "Veg Thali x2 ". Text without the marker is kept whole.
            String details = model.getE().split("\\(Tax:")[0];
            holder.recordDetails.setText(details);

            holder.recordBalance.setText("ID: " + orderDocId);
            // %.2f always gives two decimals, so 45.5 shows as ₹45.50.
            holder.recordPrice.setText("₹" + String.format("%.2f",
                    model.getC()));

            // recordLay is hidden only when getC is exactly 0, and shown again otherwise because
            // holders are recycled.
            if (model.getC() == 0) {
                holder.recordLay.setVisibility(View.GONE);
            } else {
                holder.recordLay.setVisibility(View.VISIBLE);
            }
        }

        holder.setItemClickListener((view, position1, isLongClick) -> {

            // With getC above 0 the id is sent whole, or cut at the first underscore, so "ord1_x"
            // opens "ord1". With getC of 0 or less, only ids containing an underscore open
            // details, and other taps are ignored.
            String doc_id=list.get(position).getOrder_id();
            if(list.get(position).getC()>0) {
                if(!doc_id.contains("_")) {
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    intent.putExtra("orderId", doc_id);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    String[] spl=doc_id.split("_");
                    intent.putExtra("orderId", spl[0]);
                    activity.startActivity(intent);
                }
            } else {
                if(doc_id.contains("_")) {
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    String[] spl=doc_id.split("_");
                    intent.putExtra("orderId", spl[0]);
                    activity.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
