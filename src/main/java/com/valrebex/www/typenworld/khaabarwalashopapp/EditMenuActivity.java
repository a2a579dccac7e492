/*
 * Shows the shop's menu items and its pending menu edits in one list under two tabs. Two live
 * listeners keep shop_all_menu_list and shop_edit_menu_list in step with their database nodes. The
 * type field records which view is showing, so each data change redraws that same view. A tab tap
 * sets the view through show_all_items or pending_updates, and each of these builds a new adapter
 * and clears the loading state.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.MenuEditAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.MenuModel;

import java.util.ArrayList;
import java.util.Objects;

public class EditMenuActivity extends AppCompatActivity {

    private DatabaseReference mMenu, appMenuRef;
    private ValueEventListener pendingListener, menuListener;
    private ArrayList<MenuModel> shop_all_menu_list;
    private ArrayList<MenuModel> shop_edit_menu_list;
    private String shop_id, service_id;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * 0 for all items, 1 for pending edits, 2 for rearrange. It starts at 0, so the first menu
     * load draws the Items tab.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_menu);

        Toolbar toolbar = findViewById(R.id.edit_menu_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Edit Menu");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TabLayout tabLayout = findViewById(R.id.edit_menu_tablayout);
        recyclerView = findViewById(R.id.edit_menu_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.edit_menu_progress);
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        tabLayout.addTab(tabLayout.newTab().setText("Items"));
        tabLayout.addTab(tabLayout.newTab().setText("Pending"));

        shop_id = SaveData.get_shop_id(this);
        service_id = SaveData.get_service_id(this);

        // Both paths need shop_id and service_id from SaveData, so these must be stored before
        // this screen opens.
        mMenu = FirebaseDatabase.getInstance().getReference().child("Homepage").child(service_id).child("Menu").child(shop_id);
        appMenuRef = FirebaseDatabase.getInstance().getReference().child("AppMenuEdit").child(shop_id);

        shop_all_menu_list = new ArrayList<>();
        shop_edit_menu_list = new ArrayList<>();

        // Refills shop_edit_menu_list in place. pending_updates hands this same list object to its
        // adapter, so the Pending view is rebuilt when it is showing.
        pendingListener = appMenuRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                shop_edit_menu_list.clear();
                for (DataSnapshot snap: snapshot.getChildren()) {
                    shop_edit_menu_list.add(snap.getValue(MenuModel.class));
                }
                // Pending data that arrives while the Items view is showing only refills the list.
                // It is drawn when the Pending tab is selected.
                if(type == 1){
                    pending_updates();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        menuListener = mMenu.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
               // When the menu node does not exist, the list is emptied and shown empty.
               shop_all_menu_list.clear();
               for (DataSnapshot snap: snapshot.getChildren()) {
                   shop_all_menu_list.add(snap.getValue(MenuModel.class));
               }
               if(type == 1){
                   pending_updates();
               }else if(type == 2){
                   rearrange();
               }else{
                   // On the first load this also makes the list visible and hides the progress
                   // bar. Until the menu node answers, the list stays hidden even if pending data
                   // has arrived.
                   show_all_items();
               }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order the tabs were added: 0 is Items and 1 is Pending.
                if(tab.getPosition() == 1){
                    pending_updates();
                }else if(tab.getPosition() == 2){
                    rearrange();
                }else{
                    show_all_items();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sets type before drawing so later menu changes keep redrawing this view. The true flag marks
     * the adapter as showing live menu items.
     */
    private void show_all_items() {
        type = 0;
        MenuEditAdapter mea = new MenuEditAdapter(this, shop_all_menu_list, shop_id, service_id, true);
        recyclerView.setAdapter(mea);
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Uses the same list the pending listener refills. false marks the adapter as showing pending
     * edits rather than live items.
     */
    private void pending_updates() {
        type = 1;
        MenuEditAdapter mea = new MenuEditAdapter(this, shop_edit_menu_list, shop_id, service_id, false);
        recyclerView.setAdapter(mea);
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only records type 2, so later menu changes route here instead of redrawing the other views.
     */
    private void rearrange() {
        type = 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both listeners so database updates stop reaching the lists and views of a
        // destroyed activity.
        appMenuRef.removeEventListener(pendingListener);
        mMenu.removeEventListener(menuListener);
    }
}
