/*
 * Shows one day's shop transactions from Firebase Realtime Database, newest first, loading 15 at a
 * time. onCreate turns the "dd-MM-yyyy" intent extra into the toolbar title and into millisecond
 * bounds for that local day, then calls start_wallet_load. start_wallet_load queries the shop's
 * node ordered by child "a" and appends each reversed batch to the shared wallet_list behind the
 * adapter. A scroll listener asks for the next older page, using last_item_timestamp as the new
 * upper bound. Three flags, set by onStart/onStop and by the load callbacks, decide when a page
 * may be requested.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.OrderListAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.WalletModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class OrderListActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private OrderListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place and then
     * followed by notifyDataSetChanged.
     */
    ArrayList<WalletModel> wallet_list;

    /**
     * isLastItemReached starts true so scrolling cannot request a page before the first batch
     * arrives; it is reset when a full batch adds a marker or a later page fails.
     */
    private boolean isLastItemReached = true, isLoadData = true, isAllDataLoad = false;
    /**
     * last_item_timestamp holds the "a" value of the oldest item in the latest batch. It becomes
     * the exclusive upper bound for the next page, so that item is not fetched twice.
     */
    private long last_item_timestamp = 0 , startOfDayTimestamp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        RecyclerView wallet_recycler = findViewById(R.id.list_recycler);
        progressBar = findViewById(R.id.list_progress);
        String date_text = getIntent().getStringExtra("date");
        // convertDateFormat throws a RuntimeException if the extra is not in the "dd-MM-yyyy"
        // form, so a bad or missing date ends onCreate here.
        String date = convertDateFormat(date_text);

        setSupportActionBar(findViewById(R.id.list_toolbar));
        Objects.requireNonNull(getSupportActionBar()).setTitle(date);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        wallet_recycler.setLayoutManager(new LinearLayoutManager(this));
        wallet_list = new ArrayList<>();
        adapter = new OrderListAdapter(this, wallet_list);
        wallet_recycler.setAdapter(adapter);


        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Parsing in the default time zone makes the computed bounds run from local midnight to
        // local midnight.
        dateFormat.setTimeZone(TimeZone.getDefault());
        try {
            // Parse the date string to a Date object
            Date date_time = dateFormat.parse(date_text);

            // Get start of the day timestamp
            Calendar startOfDay = Calendar.getInstance();
            startOfDay.setTime(date_time);
            startOfDay.set(Calendar.HOUR_OF_DAY, 0);
            startOfDay.set(Calendar.MINUTE, 0);
            startOfDay.set(Calendar.SECOND, 0);
            startOfDay.set(Calendar.MILLISECOND, 0);

            startOfDayTimestamp = startOfDay.getTimeInMillis() ;

            // Get end of the day timestamp
            Calendar endOfDay = Calendar.getInstance();
            endOfDay.setTime(date_time);
            endOfDay.set(Calendar.HOUR_OF_DAY, 23);
            endOfDay.set(Calendar.MINUTE, 59);
            endOfDay.set(Calendar.SECOND, 59);
            endOfDay.set(Calendar.MILLISECOND, 999);

            // This is the last millisecond of the selected day, and it serves as the first page's
            // upper bound.
            long endOfDayTimestamp = endOfDay.getTimeInMillis();

            start_wallet_load(startOfDayTimestamp, endOfDayTimestamp);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        wallet_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A page is requested only when a full batch has left a marker row, the activity
                // is started, and no short or empty batch has been seen yet.
                if (!isLastItemReached && isLoadData && !isAllDataLoad) {
                    int scrollRange = recyclerView.computeVerticalScrollRange();
                    int scrollExtent = recyclerView.computeVerticalScrollExtent();
                    int scrollOffset = recyclerView.computeVerticalScrollOffset();


                    // The bottom is reached when offset plus extent covers the range. For example,
                    // with range 3000, extent 1800 and offset 1200, the sum 3000 triggers a load.
                    // Setting isLastItemReached first stops further scroll events from sending
                    // duplicate queries while one is pending.
                    if (scrollOffset + scrollExtent >= scrollRange) {
                        isLastItemReached = true;
                        start_wallet_load(startOfDayTimestamp, last_item_timestamp);
                    }
                }
            }

        });
    }

    private void start_wallet_load(long start_timestamp, long end_timestamp) {
        String shop_id = SaveData.get_shop_id(this);
        DatabaseReference wallet_ref = FirebaseDatabase.getInstance().getReference().child("ShopTransection").child(shop_id);
        // startAt is inclusive and endBefore is exclusive. limitToLast(15) keeps the 15 largest
        // "a" values in that window, which are the newest entries.
        Query query = wallet_ref.orderByChild("a").startAt(start_timestamp).endBefore(end_timestamp).limitToLast(15);

        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {

                    ArrayList<WalletModel> wallet_list_fetch = new ArrayList<>();
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                        WalletModel model = dataSnapshot.getValue(WalletModel.class);
                        // The snapshot's key is not part of the mapped fields, so it is copied
                        // into the model as the order id.
                        model.setOrder_id(dataSnapshot.getKey());
                        wallet_list_fetch.add(model);
                    }

                    // Results arrive in ascending "a" order, so index 0 is the oldest entry before
                    // the reverse. It is the cursor for the next page.
                    last_item_timestamp = wallet_list_fetch.get(0).getA();
                    Collections.reverse(wallet_list_fetch);

                    // Fewer than 15 rows means the window is exhausted. Exactly 15 may leave more,
                    // so a marker row is appended. If nothing remains, the next query takes the
                    // empty branch, which removes that marker.
                    if(wallet_list_fetch.size() < 15){
                        isAllDataLoad = true;
                    }else{
                        // Placeholder item at the end marks that more data can be loaded
                        wallet_list_fetch.add(new WalletModel(0,0,0,0,"",""));
                        isLastItemReached = false;
                    }

                    // A marker row, recognized by getA() == 0, only follows a full batch. It is
                    // removed before new rows are appended so that at most one marker sits at the
                    // end.
                    if(wallet_list.size()>1){
                        if(wallet_list.get(wallet_list.size()-1).getA() == 0){
                            wallet_list.remove(wallet_list.size()-1);
                        }
                    }

                    wallet_list.addAll(wallet_list_fetch);

                    adapter.notifyDataSetChanged();
                }else{

                    // The same marker removal applies when a later page comes back empty, and
                    // isAllDataLoad then stops further requests.
                    if(wallet_list.size()>1){
                        if(wallet_list.get(wallet_list.size()-1).getA() == 0){
                            wallet_list.remove(wallet_list.size()-1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    isAllDataLoad = true;
                }
                // The progress bar is only hidden here and never shown again, so later pages load
                // without it.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed page can be asked for again by scrolling; a failed first load has none.
                isLastItemReached = wallet_list.isEmpty();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(OrderListActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * This converts "dd-MM-yyyy" to an abbreviated month name, a two-digit day and a four-digit
     * year for the title. Unlike the bounds parsing in onCreate, a parse failure here is rethrown.
     */
    private String convertDateFormat(String inputDate) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        try {
            Date date = inputDateFormat.parse(inputDate);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("MMM dd, yyyy" , Locale.US);
            return outputDateFormat.format(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing isLoadData while the activity is stopped blocks scroll-triggered page loads
        // until onStart sets it again.
        isLoadData = false;
    }
    @Override
    protected void onStart() {
        super.onStart();
        isLoadData = true;
    }

}
