/*
 * Shows each MenuModel of a list as a menu card from layout_menu_edit and, when the adapter is
 * built with isEdit true, shows an edit control that opens MenuEditActivity for that item. The
 * activity, list and the shop and service ids given to the constructor are kept for the adapter's
 * lifetime. onBindViewHolder reads the item at the bound position, fills the name, veg mark and
 * two price texts, and wires the edit click. The list is held by reference, so changes to it
 * appear only after the caller notifies the adapter.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.www.typenworld.khaabarwalashopapp.Interface.ItemClickListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.MenuEditActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.MenuModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

import java.util.ArrayList;

public class MenuEditAdapter extends RecyclerView.Adapter<MenuEditAdapter.viewHolder> {

    Activity activity;
    ArrayList<MenuModel> list;
    /**
     * Passed on unchanged as the shop_id and service_id extras of the MenuEditActivity intent.
     */
    String shop_id, service_id;
    /**
     * Fixed at construction; it decides the edit control's visibility for every row alike.
     */
    boolean isEdit;

    public MenuEditAdapter(Activity activity, ArrayList<MenuModel> list, String shop_id, String service_id, boolean isEdit) {
        this.activity = activity;
        this.list = list;
        this.shop_id = shop_id;
        this.service_id = service_id;
        this.isEdit = isEdit;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row root keep its layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu_edit,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        holder.name.setText(list.get(position).getN());
        // The details text and the menu image are hidden for every row, so only name, veg mark and
        // prices are shown.
        holder.details.setVisibility(View.GONE);
        holder.menu_image.setVisibility(View.GONE);

        // getP feeds the price view, while the mrp view shows the sum of getS, getE and getF; for
        // example 40 + 5 + 5 gives 50.0.
        double price_tag=list.get(position).getP();
        double mrp_tag=list.get(position).getS()+list.get(position).getE()+
                list.get(position).getF();

        // A getV of exactly 0 picks the veg logo; any other value picks the non-veg logo.
        if(list.get(position).getV()==0)
            holder.veg_image.setImageResource(R.drawable.veg_logo);
        else
            holder.veg_image.setImageResource(R.drawable.non_veg_logo);

        // Concatenating a double prints at least one decimal, so a value of 120 shows as ₹120.0.
        holder.price.setText("₹"+price_tag);
        holder.mrp.setText("₹"+mrp_tag);

        // An empty listener gives the holder's onClick a target, so a tap on the row does nothing.
        holder.setItemClickListener((view, position1, isLongClick) -> {

        });

        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // another row's state.
        if(isEdit){
            holder.editMenu.setVisibility(View.VISIBLE);
        }else {
            holder.editMenu.setVisibility(View.GONE);
        }

        // The lambda captures this bind's position and reads the item at that index when tapped;
        // getI is turned into text with String.valueOf and sent as menu_id.
        holder.editMenu.setOnClickListener(v -> {
            Intent intent=new Intent(activity, MenuEditActivity.class);
            intent.putExtra("menu_id",String.valueOf(list.get(position).getI()));
            intent.putExtra("shop_id",shop_id);
            intent.putExtra("service_id",service_id);
            activity.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's view references once per holder so each bind only sets values.
     */
    public class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemClickListener itemClickListener;
        private View view;
        public TextView name,details,price,mrp,offer;
        public ImageView veg_image;
        private ImageView menu_image;
        private TextView count;
        private TextView plus_btn,minus_btn;
        private CardView count_lay;
        private TextView editMenu;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            name=itemView.findViewById(R.id.mv_name);
            details=itemView.findViewById(R.id.mv_details);
            price=itemView.findViewById(R.id.mv_price);
            mrp=itemView.findViewById(R.id.mv_mrp);
            offer=itemView.findViewById(R.id.mv_offer);
            veg_image=itemView.findViewById(R.id.mv_veg_image);
            menu_image=itemView.findViewById(R.id.mv_menu_image);

            view=itemView.findViewById(R.id.mv_menu_empty_view);
            count=itemView.findViewById(R.id.mv_count_text);
            plus_btn=itemView.findViewById(R.id.mv_plus_btn);
            minus_btn=itemView.findViewById(R.id.mv_minus_btn);
            count_lay=itemView.findViewById(R.id.mv_count_lay);
            editMenu=itemView.findViewById(R.id.mv_edit_menu);

            // Row taps go to onClick, which forwards them to itemClickListener with the current
            // adapter position and isLongClick false.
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
