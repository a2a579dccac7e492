/*
 * Renders ReportModel rows as sales report cards: sale amount, order count and average value, each
 * with an optional change percentage. All three percentages follow one rule: zero hides the field,
 * a positive value shows in green with a leading plus, and a negative one shows in red with its
 * own minus sign. A tap opens OrderListActivity for a single day when start and end dates are
 * equal, and DayReportListActivity for the range otherwise, passing the date strings as given.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.www.typenworld.khaabarwalashopapp.DayReportListActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.Interface.ItemClickListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.ReportModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.OrderListActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

import java.util.ArrayList;

public class ReportOverviewAdapter extends RecyclerView.Adapter<ReportOverviewAdapter.viewHolder> {

    Activity activity;
    ArrayList<ReportModel> list;

    public ReportOverviewAdapter(Activity activity, ArrayList<ReportModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(
                R.layout.report_layout,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // Only the first row gets the pale green background. The others are set to white
        // explicitly because a recycled holder could still carry the green.
        if(position==0)
            holder.lay.setBackgroundColor(Color.parseColor("#E7FFE8"));
        else
            holder.lay.setBackgroundColor(Color.WHITE);

        holder.title1.setText(list.get(position).getTitle1());
        holder.title2.setText(list.get(position).getTitle2());

        // Two decimals with no currency sign, so 1234.5 shows as 1234.50; the average below gets a
        // ₹ prefix.
        holder.saleAmount.setText(String.format("%.2f",list.get(position)
                .getSale_amount()));
        // per_tag is reused for all three percentages. Each is an int, so 12 shows as +12% and -5
        // as -5%.
        int per_tag=list.get(position).getSale_amount_percent();
        if(per_tag!=0) {
            if (per_tag > 0) {
                holder.salePercent.setTextColor(Color.GREEN);
                holder.salePercent.setText("+" + per_tag + "%");
            } else {
                holder.salePercent.setTextColor(Color.RED);
                holder.salePercent.setText(per_tag + "%");
            }
            // Visibility is set in both branches so recycled holders do not keep a stale
            // percentage.
            holder.salePercent.setVisibility(View.VISIBLE);
        } else
            holder.salePercent.setVisibility(View.GONE);

        holder.orderCount.setText(String.valueOf(
                list.get(position).getSale_count()));
        // Same zero, positive and negative rule as the sale percentage, applied to the order count
        // change.
        per_tag=list.get(position).getSale_count_percent();
        if(per_tag!=0) {
            if (per_tag > 0) {
                holder.orderCountPercent.setTextColor(Color.GREEN);
                holder.orderCountPercent.setText("+" + per_tag + "%");
            } else {
                holder.orderCountPercent.setTextColor(Color.RED);
                holder.orderCountPercent.setText(per_tag + "%");
            }
            holder.orderCountPercent.setVisibility(View.VISIBLE);
        } else
            holder.orderCountPercent.setVisibility(View.GONE);

        String bottom_tag=list.get(position).getBottom_scale();
        // TextUtils.isEmpty treats null and "" alike, so a missing scale hides the view instead of
        // leaving blank space.
        if(TextUtils.isEmpty(bottom_tag))
            holder.bottomScale.setVisibility(View.GONE);
        else {
            holder.bottomScale.setText(bottom_tag);
            holder.bottomScale.setVisibility(View.VISIBLE);
        }

        // The average is formatted like the sale amount but with a ₹ prefix, so 85 shows as
        // ₹85.00.
        holder.average.setText("₹"+String.format("%.2f",
                list.get(position).getAverage_value()));

        // Same colour and sign rule again, for the change in average value.
        per_tag=list.get(position).getAverage_percent();
        if(per_tag!=0) {
            if (per_tag > 0) {
                holder.averagePercent.setTextColor(Color.GREEN);
                holder.averagePercent.setText("+" + per_tag + "%");
            } else {
                holder.averagePercent.setTextColor(Color.RED);
                holder.averagePercent.setText(per_tag + "%");
            }
            holder.averagePercent.setVisibility(View.VISIBLE);
        } else
            holder.averagePercent.setVisibility(View.GONE);

        // The bottom title repeats getTitle2, the same text shown in title2 above.
        holder.bottomTitle.setText(list.get(position).getTitle2());

        // The listener is replaced on each bind and reads the dates for the position captured
        // here.
        holder.setItemClickListener((view, position1, isLongClick) -> {
            String startDate=list.get(position).getStartDate();
            String endDate=list.get(position).getEndDate();
            // Equal strings mean a one-day report, opened as an order list with the extra "date";
            // otherwise both ends go to the day list as start_date and end_date.
            if(startDate.equals(endDate)) {
                Intent intent=new Intent(activity,
                        OrderListActivity.class);
                intent.putExtra("date",startDate);
                activity.startActivity(intent);
            } else {
                Intent intent=new Intent(activity,
                        DayReportListActivity.class);
                intent.putExtra("start_date",startDate);
                intent.putExtra("end_date",endDate);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A static holder keeps no reference to the adapter; its listener is set on each bind through
     * setItemClickListener.
     */
    public static class viewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        public TextView title1,title2;
        public TextView saleAmount;
        public TextView salePercent;
        public TextView orderCount;
        public TextView orderCountPercent;
        public TextView average;
        public TextView averagePercent;
        public TextView bottomTitle;
        public TextView bottomScale;
        public LinearLayout lay;

        public ItemClickListener itemClickListener;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            title1=itemView.findViewById(R.id.rp_title_1);
            title2=itemView.findViewById(R.id.rep_title_2);
            saleAmount=itemView.findViewById(R.id.rp_total_sale);
            salePercent=itemView.findViewById(R.id.rp_total_sale_percent);
            orderCount=itemView.findViewById(R.id.rp_total_delivered);
            orderCountPercent=itemView.findViewById(R.id.rp_total_delivered_percent);
            average=itemView.findViewById(R.id.rp_average);
            averagePercent=itemView.findViewById(R.id.rp_average_percent);
            bottomTitle=itemView.findViewById(R.id.rp_delivered_order);
            bottomScale=itemView.findViewById(R.id.rp_bottom_scale);
            lay=itemView.findViewById(R.id.rp_lay);

            // Taps are forwarded to itemClickListener with the current adapter position and
            // isLongClick false.
            itemView.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onClick(v,getAdapterPosition(),false);
        }

        public void setItemClickListener(ItemClickListener listener){
            this.itemClickListener=listener;
        }
    }
}
