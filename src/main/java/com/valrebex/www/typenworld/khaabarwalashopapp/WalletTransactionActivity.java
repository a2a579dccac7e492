/*
 * Lists a shop's wallet transactions from the Realtime Database node ShopTransection/<shop id>,
 * newest first, 15 at a time. Each page asks for items whose child "a" is below a cursor
 * timestamp, and the cursor then moves to the oldest item in that page. A full page gets a
 * placeholder item with a = 0 appended and re-enables loading. Scrolling to the bottom fetches the
 * next page, and the placeholder is removed before that page is appended. Three flags gate
 * scrolling so that only one request runs at a time, none starts while the activity is stopped,
 * and none starts after the end is reached.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.TransactionViewAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.WalletModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class WalletTransactionActivity extends AppCompatActivity {

    /**
     * Upper bound of the next page. Items with an "a" equal to or above it are excluded.
     */
    private long last_item_timestamp = 0;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TransactionViewAdapter transaction_adapter;
    /**
     * isLastItemReached blocks scroll loads while a request is running and before the first page
     * arrives. isLoadData is false between onStop and onStart. isAllDataLoad stops paging for
     * good.
     */
    private boolean isLastItemReached = true, isLoadData = true, isAllDataLoad = false;

    /**
     * Shared with the adapter, which is told to redraw after each change.
     */
    ArrayList<WalletModel> wallet_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transaction);

        Toolbar toolbar = findViewById(R.id.tran_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Transactions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.tran_recycler);
        progressBar = findViewById(R.id.tran_progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Setting the cursor 24 hours ahead of now lets the first query include every item
        // timestamped up to now.
        last_item_timestamp = System.currentTimeMillis() + (24 * 60 * 60 * 1000);

        wallet_list = new ArrayList<>();
        transaction_adapter = new TransactionViewAdapter(this , wallet_list);
        recyclerView.setAdapter(transaction_adapter);

        // isLastItemReached starts true, so scrolling cannot start a second load before this first
        // page returns.
        start_wallet_load();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!isLastItemReached && isLoadData && !isAllDataLoad) {
                    int scrollRange = recyclerView.computeVerticalScrollRange();
                    int scrollExtent = recyclerView.computeVerticalScrollExtent();
                    int scrollOffset = recyclerView.computeVerticalScrollOffset();

                    // Loads when the visible window reaches the end of the content. With a range
                    // of 3000, an extent of 800 and an offset of 2200, 2200 + 800 >= 3000 triggers
                    // a load.
                    if (scrollOffset + scrollExtent >= scrollRange) {
                        // Set before the request so further scroll events cannot start a
                        // duplicate.
                        isLastItemReached = true;
                        start_wallet_load();
                    }
                }
            }
        });
    }

    private void start_wallet_load() {

        String shop_id = SaveData.get_shop_id(this);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference wallet_ref = database.getReference().child("ShopTransection").child(shop_id);

        // Items are sorted ascending by "a". endBefore keeps those below the cursor, and
        // limitToLast(15) takes the 15 newest of them.
        wallet_ref.orderByChild("a").endBefore(last_item_timestamp).limitToLast(15).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    ArrayList<WalletModel> list = new ArrayList<>();

                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        WalletModel model = dataSnapshot.getValue(WalletModel.class);
                        // The node key is kept on the model as its order id.
                        model.setOrder_id(dataSnapshot.getKey());
                        list.add(model);
                    }

                    // Results arrive oldest first, so index 0 is the oldest timestamp and becomes
                    // the cursor before the list is reversed for display.
                    last_item_timestamp = list.get(0).getA();
                    Collections.reverse(list);

                    // A short page means the end has been reached. A full page may still be the
                    // last one, and the empty response that follows it also sets the flag and
                    // removes the placeholder.
                    if (list.size() < 15){
                        isAllDataLoad = true;
                    } else {
                        // Placeholder item marking that more data can be loaded
                        list.add(new WalletModel(0, 0.0, 0.0, 0.0,"", ""));
                        isLastItemReached = false;
                    }

                    // Removes the placeholder from the previous page, recognized by a = 0, so the
                    // new page follows the real items directly.
                    if (wallet_list.size() > 1){
                        int tem_index = wallet_list.size() - 1;
                        if (wallet_list.get(tem_index).getA() == 0){
                            wallet_list.remove(tem_index);
                        }
                    }

                    wallet_list.addAll(list);
                    transaction_adapter.notifyDataSetChanged();

                } else {
                    // No items are left below the cursor. This ends paging and drops a trailing
                    // placeholder if one is shown.
                    isAllDataLoad = true;
                    if (!wallet_list.isEmpty() && wallet_list.get(wallet_list.size() - 1).getA() == 0) {
                        wallet_list.remove(wallet_list.size() - 1);
                        transaction_adapter.notifyDataSetChanged();
                    }
                }

                // The bar is hidden after every response, even though it is never shown again
                // after the first load.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed page can be asked for again by scrolling; a failed first load has none.
                isLastItemReached = wallet_list.isEmpty();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(WalletTransactionActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops scroll-triggered loads while the activity is not visible. A request already
        // running still completes.
        isLoadData = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-enables paging when the activity is visible again.
        isLoadData = true;
    }
}
