/*
 * Holds the views of one order list row and passes a tap anywhere on the row to an
 * ItemClickListener, along with the row's adapter position.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.www.typenworld.khaabarwalashopapp.Interface.ItemClickListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public class OrderListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView recordPrice, recordDetails, recordDate, recordBalance;
    public CardView recordLay;

    /**
     * This must be set through setItemClickListener before the row can be tapped, because onClick
     * calls it without checking for null.
     */
    private ItemClickListener itemClickListener;

    public OrderListViewHolder(@NonNull View itemView) {
        super(itemView);
        recordPrice = itemView.findViewById(R.id.record_price);
        recordDetails = itemView.findViewById(R.id.record_details);
        recordDate = itemView.findViewById(R.id.record_date);
        recordBalance = itemView.findViewById(R.id.record_balance);
        recordLay = itemView.findViewById(R.id.record_lay);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // While the adapter is updating, getAdapterPosition can return RecyclerView.NO_POSITION
        // (-1), so the listener may receive -1 instead of a valid index.
        itemClickListener.onClick(v,getAdapterPosition(),false);
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
