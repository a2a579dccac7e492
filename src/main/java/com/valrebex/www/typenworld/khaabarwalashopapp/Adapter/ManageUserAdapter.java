/*
 * Lists the shop's login users, each with name, mobile number, either an active badge or a
 * management area, and a readable role built from the user's permission string. The viewer's own
 * permission string decides whether the management area shows for inactive users and whether edit
 * opens the edit screen. Remove asks for confirmation, then deletes the user's login node by
 * mobile number. Edit opens the add-user screen in edit mode with the shop id and pin code from
 * ManageUserActivity.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.valrebex.www.typenworld.khaabarwalashopapp.ManageUserActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.ManageUserAddActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.ManageUserModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

import java.util.ArrayList;

public class ManageUserAdapter extends RecyclerView.Adapter<ManageUserAdapter.viewHolder> {
    Activity activity;

    ArrayList<ManageUserModel> list;

    /**
     * This is the permission string of the user viewing the list. Its character at index 5 grants
     * user management.
     */
    String activePermission;

    public ManageUserAdapter(Activity activity, ArrayList<ManageUserModel> list, String activePermission) {
        this.activity = activity;
        this.list = list;
        this.activePermission = activePermission;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_user_layout,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.title.setText(list.get(position).getName());
        holder.mobile.setText("Mob: "+list.get(position).getMobile());

        if (list.get(position).isActive()){
            holder.active.setVisibility(View.VISIBLE);
            holder.lay.setVisibility(View.GONE);
        }else {
            holder.active.setVisibility(View.GONE);

            // Management is allowed only when the string has more than six characters and index 5
            // is '1'. For example, 0000010 qualifies, while 000001 is too short. Active users
            // never show the area.
            if (activePermission!=null && activePermission.length() > 6 && activePermission.charAt(5) == '1')
                holder.lay.setVisibility(View.VISIBLE);
            else
                holder.lay.setVisibility(View.GONE);
        }

        String pmsn = "";

        // Exactly 1111111 means Administrator. Otherwise each of indices 0 to 5 adds one area
        // name; for example 1010010 gives Order, Report, Users & Roles. Index 6 matters only in
        // the administrator check, and a null string leaves the role empty.
        if (list.get(position).getPermission()!=null && list.get(position).getPermission().equals("1111111")){
             pmsn = "Administrator";
        }else{
            if (list.get(position).getPermission()!=null) {

                if (list.get(position).getPermission().charAt(0) == '1')
                    pmsn += "Order, ";

                if (list.get(position).getPermission().charAt(1) == '1')
                    pmsn += "Menu, ";

                if (list.get(position).getPermission().charAt(2) == '1')
                pmsn += "Report, ";

                if (list.get(position).getPermission().charAt(3) == '1')
                    pmsn += "Profile, ";

                if (list.get(position).getPermission().charAt(4) == '1')
                    pmsn += "Bank, ";

                if (list.get(position).getPermission().charAt(5) == '1')
                    pmsn += "Users & Roles, ";
            }
        }

        // Drops the comma and space left after the last name. If no flag is set, the text stays
        // empty.
        if (pmsn.endsWith(", ")) {
            pmsn = pmsn.substring(0, pmsn.length() - 2);
        }

        holder.role.setText(pmsn);

        holder.remove.setOnClickListener(v -> {

            // One listener serves both buttons. Only the positive button deletes, so Cancel just
            // closes the dialog.
            DialogInterface.OnClickListener dialog = (dialogInterface, i) -> {
                // Button action for YES
                if (i == DialogInterface.BUTTON_POSITIVE){

                    // The login node is keyed by mobile number. The adapter's own list is not
                    // changed here.
                    FirebaseDatabase.getInstance().getReference().child("AppShopLogin")
                            .child(list.get(position).getMobile())
                            .removeValue();
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Are you want to remove "+list.get(position).getName()+"?").setPositiveButton("Remove", dialog)
                    .setNegativeButton("Cancel", dialog);
            AlertDialog alert = builder.create();
            alert.show();
        });

        holder.edit.setOnClickListener(v -> {

            // This uses the same permission rule as the management area; without it the tap does
            // nothing.
            if (activePermission.length() > 6 && activePermission.charAt(5) == '1'){
                Intent intent = new Intent(activity, ManageUserAddActivity.class);
                // The shop id and pin code come from static fields of ManageUserActivity, and the
                // user to edit is identified by Phone.
                intent.putExtra("ShopId", ManageUserActivity.shopId);
                intent.putExtra("PinCode", ManageUserActivity.pinCode);
                intent.putExtra("Title","Edit User");
                intent.putExtra("Phone",list.get(position).getMobile());

                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class viewHolder extends RecyclerView.ViewHolder{

        public TextView title,mobile,active,remove,edit,role;
        public LinearLayout lay;

        public viewHolder(@NonNull View v) {
            super(v);
            title = v.findViewById(R.id.mls_name);
            mobile = v.findViewById(R.id.mls_phone);
            active = v.findViewById(R.id.mls_active);
            remove = v.findViewById(R.id.mls_remove);
            edit = v.findViewById(R.id.mls_edit);
            lay = v.findViewById(R.id.mls_lay);
            role = v.findViewById(R.id.mls_role);
        }
    }
}
