/*
 * Binds each StaticModel of a list into a static_layout row showing two titles, an amount, a count
 * and a date, with no click handling. Values are copied straight into the text views, and only the
 * amount is formatted.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.www.typenworld.khaabarwalashopapp.Model.StaticModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

import java.util.ArrayList;

public class StaticAdapter extends RecyclerView.Adapter<StaticAdapter.viewHolder> {

    Activity activity;
    ArrayList<StaticModel> list;

    public StaticAdapter(Activity activity,
                         ArrayList<StaticModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(
                R.layout.static_layout,
                parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int pos) {
        holder.title1.setText(list.get(pos).getTitle1());
        holder.title2.setText(list.get(pos).getTitle2());

        // %.2f always prints two decimals, so 7.5 shows as 7.50. The count is turned into text
        // with String.valueOf, so 3 shows as "3".
        holder.amount.setText(String.format("%.2f",list.get(pos).getAmount()));
        holder.count.setText(String.valueOf(list.get(pos).getCount()));
        // The date string is shown as stored, with no parsing or reformatting.
        holder.date.setText(list.get(pos).getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the five text views once per holder so each bind only sets their text.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {

        public TextView title1,title2;
        public TextView amount;
        public TextView count;
        public TextView date;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            title1=itemView.findViewById(R.id.sta_title_1);
            title2=itemView.findViewById(R.id.sta_title_2);
            amount=itemView.findViewById(R.id.sta_amount);
            count=itemView.findViewById(R.id.sta_count);
            date=itemView.findViewById(R.id.sta_date);
        }
    }
}
