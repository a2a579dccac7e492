/*
 * Shows one row per daily sales summary, with the sale amount to two decimals, the sale count and
 * a reformatted date. Each bind gives the row's holder a click callback. The holder passes a tap
 * anywhere on the row to that callback, which opens the order list for that day and passes the
 * row's date string along.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.www.typenworld.khaabarwalashopapp.Interface.ItemClickListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.DailyReportModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.OrderListActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DailyReportAdapter extends RecyclerView.Adapter<DailyReportAdapter.viewHolder> {

    Activity activity;

    ArrayList<DailyReportModel> list;

    public DailyReportAdapter(Activity activity, ArrayList<DailyReportModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_report_layout,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // For example, a sale amount of 1250.5 shows as 1250.50.
        holder.amount.setText(String.format("%.2f", list.get(position).getSale_amount()));
        holder.count.setText(String.valueOf(list.get(position).getSale_count()));

        String date = list.get(position).getDate();

        holder.date.setText(convertDateFormat(date));

        // The callback is set again on every bind, so a recycled holder always opens the day of
        // the row it shows now.
        holder.setItemClickListener((v, pos, isLong) -> {

            // sent date with intent

            Intent intent = new Intent(activity, OrderListActivity.class);
            // The raw dd-MM-yyyy string is sent, not the display form, so the next screen gets the
            // same format the model holds.
            intent.putExtra("date",date);

            activity.startActivity(intent);

        });

    }

    /**
     * Parses a dd-MM-yyyy string and rewrites it as day, short month name and year. Locale.US
     * keeps the month names in English whatever the device language is. A string that does not
     * parse is rethrown as a RuntimeException.
     */
    private String convertDateFormat(String input) {
        try {

            Date date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(input);

            SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);

            return sdf2.format(date);

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView title1,title2,amount,count,date;

        public ItemClickListener itemClickListener;

        public viewHolder(@NonNull View v) {
            super(v);

            title1 = v.findViewById(R.id.sta_title_1);
            title2 = v.findViewById(R.id.sta_title_2);
            amount = v.findViewById(R.id.sta_amount);
            count = v.findViewById(R.id.sta_count);
            date = v.findViewById(R.id.sta_date);

            // The holder listens for taps on the whole row and passes on the current adapter
            // position with isLong set to false.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onClick(v,getAdapterPosition(), false);
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }
}
