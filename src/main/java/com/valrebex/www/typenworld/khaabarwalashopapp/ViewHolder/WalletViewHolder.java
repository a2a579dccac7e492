/*
 * Holds the four text views of one wallet row and reports a tap anywhere on the row to an
 * ItemClickListener, with the adapter position and isLongClick set to false.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.www.typenworld.khaabarwalashopapp.Interface.ItemClickListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

public class WalletViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView recordPrice, recordDetails, recordDate, recordBalance;

    /**
     * This must be set through setItemClickListener before the row is tapped, since onClick uses
     * it without a null check.
     */
    private ItemClickListener itemClickListener;

    public WalletViewHolder(@NonNull View itemView) {
        super(itemView);
        recordPrice = itemView.findViewById(R.id.record_price);
        recordDetails = itemView.findViewById(R.id.record_details);
        recordDate = itemView.findViewById(R.id.record_date);
        recordBalance = itemView.findViewById(R.id.record_balance);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The position passed on can be -1 (RecyclerView.NO_POSITION) if the row is tapped while
        // the adapter is updating.
        itemClickListener.onClick(v,getAdapterPosition(),false);
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
