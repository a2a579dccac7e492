/*
 * Runs the shop's home screen: the shop name, an open/closed switch tied to the database, and the
 * shop's orders split into three tabs by status. onCreateView reads the saved service and shop
 * ids, then attaches a persistent listener on the shop's open flag and, through check_orders, one
 * on the shop's orders; onDestroyView removes both. Each orders update rebuilds the three lists
 * and calls load_orders, which also runs when a tab is tapped and renders the list that view_type
 * selects. Toggling the switch moves an integer between the child nodes a and b, and the flag
 * listener then updates the switch and label.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.HomeOrderAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.OrderModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;

import java.util.ArrayList;
import java.util.Comparator;

public class HomeFragment extends Fragment {
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private String service_id, shop_id;
    private TextView shopName;
    private SwitchCompat shopSwitch;
    private TextView shopStatus;
    private LinearLayout empty;
    /**
     * Mirrors whether node a exists, as last reported by the shop listener; the switch handler
     * uses it to decide between opening and closing.
     */
    private boolean is_shop_open = false;
    private Button preparing, ready, pickup;
    /**
     * Null until the first orders callback; load_orders checks for that before rendering.
     */
    private ArrayList<OrderModel> preparing_list, ready_list, picked_up_list;
    /**
     * Selected tab: 0 preparing, 1 ready, 2 picked up. It only changes which list load_orders
     * shows, never what is fetched.
     */
    int view_type = 0;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The query and listener handles are kept so a refresh or onDestroyView can detach exactly the
     * listener that was added.
     */
    private Query orders_query;
    private ValueEventListener orders_listener;
    private DatabaseReference shop_ref;
    private ValueEventListener shop_listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        progressBar = view.findViewById(R.id.home_progress);
        recyclerView = view.findViewById(R.id.home_recycler);
        shopName = view.findViewById(R.id.home_title);
        shopSwitch = view.findViewById(R.id.home_switch);
        shopStatus = view.findViewById(R.id.home_status);
        empty = view.findViewById(R.id.home_empty);

        preparing = view.findViewById(R.id.home_preparing);
        ready = view.findViewById(R.id.home_ready);
        pickup = view.findViewById(R.id.home_pickup);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // With reverse layout and stacking from the end, the first element sits at the bottom, so
        // after the ascending sort in load_orders the largest getA() appears at the top.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);

        recyclerView.setLayoutManager(layoutManager);

        empty.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        service_id = SaveData.get_service_id(getActivity());
        shop_id = SaveData.get_shop_id(getActivity());

        // The shop name is cached locally per shop id; the database is read once only when no
        // cached name exists, and the result is then saved under the same key.
        String name = SaveData.retrieveStringData(getActivity(), "khaabarwala_shop_name_" + shop_id);
        if (TextUtils.isEmpty(name)) {
            FirebaseDatabase.getInstance().getReference().child("ShopList").child(service_id)
                    .child(shop_id).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                            if (dataSnapshot.exists()) {
                                String shop_name = dataSnapshot.getValue(String.class);
                                shopName.setText(shop_name);
                                SaveData.insertStringData(getActivity(), "khaabarwala_shop_name_" + shop_id, shop_name);
                            } else {
                                Toast.makeText(getActivity(), "Error: shop status not found, service " + service_id + ", sid " + shop_id, Toast.LENGTH_SHORT).show();
                                Log.e("SVM", service_id + " " + shop_id);
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        } else {
            shopName.setText(name);
        }


        // Whether the shop is open is decided by which child exists: a present means open. Node b
        // holds the same integer while the shop is closed.
        final DatabaseReference mShop = FirebaseDatabase.getInstance().getReference().child("Homepage").child(service_id).child("Shop").child(shop_id).child("a");
        final DatabaseReference mShopClosed = FirebaseDatabase.getInstance().getReference().child("Homepage").child(service_id).child("Shop").child(shop_id).child("b");

        // This listener stays until the view goes, so the switch, label and is_shop_open follow the
        // database, including changes made from elsewhere.
        shop_ref = mShop;
        shop_listener = mShop.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    shopStatus.setText("Restaurant Open");
                    shopStatus.setTextColor(Color.parseColor("#008F06"));
                    shopSwitch.setChecked(true);
                    is_shop_open = true;
                } else {
                    shopStatus.setText("Restaurant Closed");
                    shopStatus.setTextColor(Color.RED);
                    shopSwitch.setChecked(false);
                    is_shop_open = false;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


        check_orders();

        // The click runs after the switch has already flipped. Opening needs a checked switch
        // while the shop is recorded as closed and copies b into a; closing copies a into b. The
        // value is written to the new node before the old one is removed, so the integer is
        // carried over, and nothing is written if the source node is missing.
        shopSwitch.setOnClickListener(v -> {

            if (shopSwitch.isChecked() && !is_shop_open) {

                mShopClosed.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            mShop.setValue(dataSnapshot.getValue(Integer.class));
                            mShopClosed.removeValue();
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
            } else if (is_shop_open) {
                mShop.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            mShopClosed.setValue(dataSnapshot.getValue(Integer.class));
                            mShop.removeValue();
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
            }

        });


        // Tab buttons re-render from the lists already held; no new database read happens.
        preparing.setOnClickListener(v -> {
            view_type = 0;
            load_orders();
        });
        ready.setOnClickListener(v -> {
            view_type = 1;
            load_orders();
        });
        pickup.setOnClickListener(v -> {
            view_type = 2;
            load_orders();
        });


        // Pull-to-refresh re-runs check_orders, which replaces the orders listener instead of
        // stacking a second one.
        swipeRefreshLayout.setOnRefreshListener(this::check_orders);


        return view;
    }


    /**
     * Fetches this shop's orders, where child h equals shop_id. The listener is persistent, so all
     * three lists are rebuilt on every change; a refresh replaces it rather than adding another.
     */
    private void check_orders() {
        if (orders_listener != null) {
            orders_query.removeEventListener(orders_listener);
        }
        orders_query = FirebaseDatabase.getInstance().getReference().child("AppOrders").child(service_id).orderByChild("h").equalTo(shop_id);
        orders_listener = orders_query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {
                    preparing_list = new ArrayList<>();
                    ready_list = new ArrayList<>();
                    picked_up_list = new ArrayList<>();

                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                        OrderModel model = snapshot.getValue(OrderModel.class);
                        // The database key is not part of the stored value, so it is copied onto
                        // the model as its order id.
                        model.setOid(snapshot.getKey());

                        // Status codes in getB(): 2 or 4 go to preparing, 6 to ready, 8 to picked
                        // up; any other value is left out of all three lists, so an order with
                        // status 5 is not counted anywhere.
                        if (model.getB() == 2 || model.getB() == 4) {
                            preparing_list.add(model);
                        } else if (model.getB() == 6) {
                            ready_list.add(model);
                        } else if (model.getB() == 8) {
                            picked_up_list.add(model);
                        }

                    }

                    load_orders();

                } else {
                    // With no matching orders the lists are reset to empty, so the tab counts read
                    // zero instead of keeping earlier values.
                    preparing_list = new ArrayList<>();
                    ready_list = new ArrayList<>();
                    picked_up_list = new ArrayList<>();
                    load_orders();

                    progressBar.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.INVISIBLE);
                }
                // Stops the pull-to-refresh spinner after either branch, as this callback also
                // ends a refresh started by swiping.
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both listeners are detached so later database events do not update widgets of a view that is
     * gone. shop_ref is always set in onCreateView, so it is not null here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shop_ref.removeEventListener(shop_listener);
        if (orders_listener != null) {
            orders_query.removeEventListener(orders_listener);
        }
    }

    /**
     * Updates the three tab counts, highlights the selected tab, and shows its list sorted by
     * getA(). It runs after each orders update and on each tab tap.
     */
    private void load_orders() {


        if (preparing_list != null) {
            preparing.setText("Preparing (" + preparing_list.size() + ")");
        }
        if (ready_list != null) {
            ready.setText("Ready (" + ready_list.size() + ")");
        }
        if (picked_up_list != null) {
            pickup.setText("Picked Up (" + picked_up_list.size() + ")");
        }

        ArrayList<OrderModel> list = new ArrayList<>();

        if (view_type == 0) {
            preparing.setBackgroundResource(R.drawable.option_background_1);
            ready.setBackgroundResource(R.drawable.option_background_2);
            pickup.setBackgroundResource(R.drawable.option_background_2);

            preparing.setTextColor(Color.WHITE);
            ready.setTextColor(Color.BLACK);
            pickup.setTextColor(Color.BLACK);

            // list refers to the field itself, so the sort below reorders the stored list in
            // place.
            list = preparing_list;
        } else if (view_type == 1) {
            preparing.setBackgroundResource(R.drawable.option_background_2);
            ready.setBackgroundResource(R.drawable.option_background_1);
            pickup.setBackgroundResource(R.drawable.option_background_2);

            preparing.setTextColor(Color.BLACK);
            ready.setTextColor(Color.WHITE);
            pickup.setTextColor(Color.BLACK);

            list = ready_list;
        } else if (view_type == 2) {
            preparing.setBackgroundResource(R.drawable.option_background_2);
            ready.setBackgroundResource(R.drawable.option_background_2);
            pickup.setBackgroundResource(R.drawable.option_background_1);

            preparing.setTextColor(Color.BLACK);
            ready.setTextColor(Color.BLACK);
            pickup.setTextColor(Color.WHITE);

            list = picked_up_list;
        }

        // orders have not been loaded yet; the listener calls this again once they arrive
        if (list == null) {
            return;
        }

        // Sorts ascending by getA(); together with the reversed layout, the highest value is shown
        // first.
        list.sort(Comparator.comparingLong(OrderModel::getA));

        // A new adapter is built on each call, so the RecyclerView always shows the list just
        // selected.
        HomeOrderAdapter adapter = new HomeOrderAdapter(getActivity(), list, shop_id, service_id);
        recyclerView.setAdapter(adapter);

        progressBar.setVisibility(View.GONE);

        if (list.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
