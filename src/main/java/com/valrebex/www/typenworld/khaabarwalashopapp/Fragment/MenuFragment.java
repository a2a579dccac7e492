/*
 * Shows the shop's menu items from the database, with a search box and three filter buttons: all,
 * in stock and out of stock. onCreateView reads the menu once into the static shop_all_menu_list;
 * the search and every filter build their results from that list and pass them to show_menu_list,
 * which swaps in a new adapter. The search and the filter buttons each start from the full list,
 * so a search does not narrow the chosen filter and a filter ignores the search text. The edit
 * button opens EditMenuActivity.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.MenuViewAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.EditMenuActivity;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.MenuModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

import java.util.ArrayList;

public class MenuFragment extends Fragment {
    /**
     * Static, so the list outlives this fragment instance and is shared by every instance; each
     * onCreateView assigns a fresh one.
     */
    public static ArrayList<MenuModel> shop_all_menu_list;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Read from SaveData and passed to each new MenuViewAdapter along with the list.
     */
    private String shop_id, service_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        shop_id = SaveData.get_shop_id(getActivity());
        service_id = SaveData.get_service_id(getActivity());

        DatabaseReference mMenu = FirebaseDatabase.getInstance().getReference().child("Homepage").child(service_id).child("Menu").child(shop_id);
        shop_all_menu_list = new ArrayList<>();

        recyclerView = view.findViewById(R.id.menu_recycler);
        progressBar = view.findViewById(R.id.menu_progress);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        progressBar.setVisibility(View.VISIBLE);

        EditText search_edit = view.findViewById(R.id.menu_search);
        final ImageView search_btn = view.findViewById(R.id.menu_search_btn);
        Button all = view.findViewById(R.id.menu_all_item);
        Button in_stock = view.findViewById(R.id.menu_in_stock);
        Button out_of_stock = view.findViewById(R.id.menu_out_of_stock);
        Button edit_btn = view.findViewById(R.id.menu_edit_btn);

        // A single read: menu changes made elsewhere appear only when the view is recreated. If
        // the menu node does not exist, an empty list is shown. The list is cleared first, as an
        // earlier view's read may still fill the same static list.
        mMenu.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                shop_all_menu_list.clear();
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                        // Each child node becomes one MenuModel, added in the order the snapshot
                        // returns them.
                        MenuModel model = snapshot.getValue(MenuModel.class);
                        shop_all_menu_list.add(model);

                    }
                }
                show_menu_list(shop_all_menu_list);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
            }
        });

        // Filtering runs after each edit. An empty box shows the full list again and restores the
        // search icon; otherwise the icon turns into a close button.
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String query = s.toString();
                if (TextUtils.isEmpty(query)) {

                    search_btn.setImageResource(R.drawable.baseline_search_24);
                    show_menu_list(shop_all_menu_list);

                } else {
                    search_btn.setImageResource(R.drawable.baseline_close_24);

                    ArrayList<MenuModel> temp = new ArrayList<>();

                    for (MenuModel model : shop_all_menu_list) {
                        // Case-insensitive substring match on getN(), so the query "pan" matches a
                        // name containing "Paneer".
                        if (model.getN().toLowerCase().contains(query.toLowerCase())) {
                            temp.add(model);
                        }
                    }
                    show_menu_list(temp);

                }

            }
        });
        // Clearing the text already fires afterTextChanged with an empty query, which shows the
        // full list; the lines after it repeat that and then hide the keyboard. Any exception
        // while hiding it, such as when no view has focus, is ignored.
        search_btn.setOnClickListener(v -> {

            search_edit.setText("");
            search_btn.setImageResource(R.drawable.baseline_search_24);
            show_menu_list(shop_all_menu_list);
            try {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(
                                Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(
                        getActivity().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {

            }

        });
        // Highlights the pressed button, resets the other two, and shows the whole list.
        all.setOnClickListener(v -> {
            all.setTextColor(Color.WHITE);
            in_stock.setTextColor(Color.BLACK);
            out_of_stock.setTextColor(Color.BLACK);
            all.setBackgroundResource(R.drawable.option_background_1);
            in_stock.setBackgroundResource(R.drawable.option_background_2);
            out_of_stock.setBackgroundResource(R.drawable.option_background_2);
            show_menu_list(shop_all_menu_list);

        });
        in_stock.setOnClickListener(v -> {
            all.setTextColor(Color.BLACK);
            in_stock.setTextColor(Color.WHITE);
            out_of_stock.setTextColor(Color.BLACK);
            all.setBackgroundResource(R.drawable.option_background_2);
            in_stock.setBackgroundResource(R.drawable.option_background_1);
            out_of_stock.setBackgroundResource(R.drawable.option_background_2);

            ArrayList<MenuModel> temp = new ArrayList<>();

            for (MenuModel model : shop_all_menu_list) {
                // In stock here means getO() equals 0; the out-of-stock button takes every other
                // value, so each item falls under exactly one of the two filters.
                if (model.getO() == 0) {
                    temp.add(model);
                }
            }
            show_menu_list(temp);

        });
        out_of_stock.setOnClickListener(v -> {
            all.setTextColor(Color.BLACK);
            in_stock.setTextColor(Color.BLACK);
            out_of_stock.setTextColor(Color.WHITE);
            all.setBackgroundResource(R.drawable.option_background_2);
            in_stock.setBackgroundResource(R.drawable.option_background_2);
            out_of_stock.setBackgroundResource(R.drawable.option_background_1);
            ArrayList<MenuModel> temp = new ArrayList<>();

            for (MenuModel model : shop_all_menu_list) {
                // Every nonzero getO(), negative values included, counts as out of stock.
                if (model.getO() != 0) {
                    temp.add(model);
                }
            }
            show_menu_list(temp);

        });

        edit_btn.setOnClickListener(v -> startActivity(new Intent(getActivity(), EditMenuActivity.class)));

        return view;

    }

    /**
     * Builds a new adapter for whichever list is passed, which may be the shared static list
     * itself, and hides the progress bar, so it also ends the first load.
     */
    private void show_menu_list(ArrayList<MenuModel> list) {
        MenuViewAdapter menu_adapter = new MenuViewAdapter(getActivity(), list, shop_id, service_id);
        recyclerView.setAdapter(menu_adapter);
        progressBar.setVisibility(View.GONE);
    }

}
