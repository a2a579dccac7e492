/*
 * Shows one month of a shop's daily order statistics as two bar charts and a day-by-day list. The
 * spinner offers the current month and the 11 before it. Each pick is turned into a Firestore
 * document id under PartnerShop/<shop id>/ShortHistory, fetched once and kept in an in-memory map.
 * The document's D1 to D31 entries become chart bars and list rows. The "wallet" intent extra
 * switches the first chart and the list between order amount and wallet credit, while the second
 * chart always shows order counts.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.StaticAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.StaticModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StaticsActivity extends AppCompatActivity {

    /*
    {"D1 [Order , Amount , Wallet Credit]" , "D2 [Order , Amount , Wallet Credit]"}
    List : [0] = Order , [1] = Amount , [2] = Wallet Credit
     */

    private RecyclerView recyclerView;
    /**
     * Shows either amount or wallet credit per day, depending on is_wallet_credit.
     */
    private BarChart barChart1;
    /**
     * Always shows the order count per day.
     */
    private BarChart barChart2;
    /**
     * Month documents already fetched, keyed by document id such as year-month, so switching back
     * to a month does not query Firestore again.
     */
    private Map<String , Object> saved_data;
    /**
     * Each month of history is one document in this collection.
     */
    private CollectionReference dRef;
    private ProgressBar progressBar;
    private NestedScrollView lay;
    /**
     * Read once from the intent in onCreate and used for the chart, its title and the list rows.
     */
    private boolean is_wallet_credit = false;
    /** The month label last picked; a fetch for an earlier pick is not shown. */
    private String selected_option;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statics);

        Toolbar toolbar = findViewById(R.id.static_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Statics");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // intent data
        if (getIntent() != null){
            // Defaults to false when the extra is absent, which selects the amount view.
            is_wallet_credit = getIntent().getBooleanExtra("wallet" , false);
        }

        barChart1 = findViewById(R.id.static_bar_chart_1);
        barChart2 = findViewById(R.id.static_bar_chart_2);

        Spinner dateSpinner = findViewById(R.id.date_spinner);

        progressBar = findViewById(R.id.static_progress);
        lay = findViewById(R.id.static_lay);

        TextView chat1_title = findViewById(R.id.static_chat1_title);
        recyclerView = findViewById(R.id.static_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        if (is_wallet_credit){
            chat1_title.setText("Wallet Credit");
        } else {
            chat1_title.setText("Order Amount");
        }

        saved_data = new HashMap<>();

        String shop_id = SaveData.get_shop_id(this);
        // The shop id comes from local storage saved by the start screen.
        dRef = FirebaseFirestore.getInstance().collection("PartnerShop").document(shop_id).collection("ShortHistory");

        List<String> dateOptions = generateDateOptions();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dateOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(adapter);

        // A Spinner reports its initial selection once it is laid out, so the current month loads
        // without a user tap.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String selectedMonthYear = (String) adapterView.getItemAtPosition(position);
                selected_option = selectedMonthYear;

                // The old month's content is hidden until the new month is drawn or the load
                // fails.
                progressBar.setVisibility(View.VISIBLE);
                lay.setVisibility(View.INVISIBLE);

                start_data_load(selectedMonthYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing
            }
        });
    }

    /**
     * Turns a spinner label back into a document id using the same pattern and locale that built
     * the label.
     */
    private void start_data_load(String option){
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yyyy", Locale.US);

        try {
            Date parsedDate = dateFormat.parse(option);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);

            int year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based, so one is added. The id is not zero-padded, so the
            // third month gives an id ending in "-3".
            int month = calendar.get(Calendar.MONTH) + 1;

            get_data_from_server(year+"-"+month , option);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves a month from saved_data when present and otherwise fetches it from Firestore. Only
     * existing documents are cached, so a month with no document is queried again each time it is
     * picked.
     */
    private void get_data_from_server(String doc_id , String select_option){

        if (saved_data.containsKey(doc_id) && saved_data.get(doc_id) != null){
            start_chart_load((Map<String, Object>) saved_data.get(doc_id) , select_option);
        } else {

            dRef.document(doc_id).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    // If another month was picked while this fetch was running, its result is
                    // dropped. Picking A and then B before A returns shows only B.
                    if (!select_option.equals(selected_option)) return;
                    if (task.isSuccessful()){
                        DocumentSnapshot snapshot = task.getResult();
                        if (snapshot.exists()){
                            // Start data load
                            Map<String, Object> doc_data = snapshot.getData();
                            // The document is cached before drawing, so a later pick of the same
                            // month takes the branch without a fetch.
                            saved_data.put(doc_id , doc_data);
                            start_chart_load(doc_data , select_option);
                        } else {
                            // A month without a document had no orders: empty charts and list.
                            start_chart_load(new HashMap<>() , select_option);
                        }
                    } else {
                        // The layout stays hidden so no other month's data shows under this label.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(StaticsActivity.this, "Technical Error. Please try again later", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Each present D<n> entry becomes one bar per chart at x = n and one list row. Days with no
     * entry get no bar and no row.
     */
    private void start_chart_load(Map<String, Object> doc_data, String select_option){


        ArrayList<BarEntry> amount_entries = new ArrayList<>();
        ArrayList<BarEntry> order_entries = new ArrayList<>();
        ArrayList<BarEntry> credit_entries = new ArrayList<>();

        ArrayList<StaticModel> mStatic = new ArrayList<>();

        for (int i = 1; i <= 31; i++){

            ArrayList<Object> day_data = (ArrayList<Object>) doc_data.get("D" + i);
            if (day_data != null){
                // Each value goes through String.valueOf before parsing, so numbers and numeric
                // strings are both accepted. Any other value throws NumberFormatException.
                int total_order = Integer.parseInt(String.valueOf(day_data.get(0)));
                double amount = Double.parseDouble(String.valueOf(day_data.get(1)));
                double wallet_credit = Double.parseDouble(String.valueOf(day_data.get(2)));


                float x_axis = (float) i;

                order_entries.add(new BarEntry(x_axis, total_order));
                // Bar heights are truncated to whole numbers, so 249.75 becomes 249. The list row
                // keeps the full double.
                amount_entries.add(new BarEntry(x_axis, (int) amount));
                credit_entries.add(new BarEntry(x_axis, (int) wallet_credit));


                // Labels each row with the day number in front of the month label, for example "5
                // " followed by the selected option.
                String D_day = i + " " + select_option;
                String H1 , H2;

                if (is_wallet_credit){
                    H1 = "Credit";
                } else {
                    H1 = "Amount";
                }
                H2 = "Order";

                StaticModel staticModel = new StaticModel(H1 , H2, is_wallet_credit ? wallet_credit : amount, total_order, D_day);
                mStatic.add(staticModel);
            }
        }

        // Only one of the amount and credit lists is drawn, in the first chart, depending on the
        // intent flag.
        load_chart(order_entries , barChart2 , "Total Order");
        if (is_wallet_credit){
            load_chart(credit_entries , barChart1 , "Wallet Credit Amount");
        } else {
            load_chart(amount_entries , barChart1 , "Order Amount");
        }

        // A new adapter is set on every load, which replaces the rows of the previous month.
        StaticAdapter staticAdapter = new StaticAdapter(this , mStatic);
        recyclerView.setAdapter(staticAdapter);

        lay.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Replaces the chart's data with a single data set named by str_key and redraws it with a
     * two-second vertical animation.
     */
    private void load_chart(ArrayList<BarEntry> entries, BarChart barChart , String str_key){

        BarDataSet dataSet = new BarDataSet(entries , str_key);
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS); // Set colors
        dataSet.setValueTextColor(Color.BLACK); // Set value text color
        dataSet.setValueTextSize(16f); // Set value text size

        BarData barData = new BarData(dataSet);
        barChart.setFitBars(true);
        barChart.setData(barData);
        // A single space instead of empty text hides the chart's default description label.
        barChart.getDescription().setText(" ");
        barChart.animateY(2000);
        barChart.invalidate();
    }

    /**
     * Builds 12 labels, newest first, in the "MMM yyyy" form with US month names, so
     * start_data_load can parse them back.
     */
    private List<String> generateDateOptions() {
        List<String> dateOptions = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i < 12; i++) {

            String shortDate = new SimpleDateFormat("MMM yyyy" , Locale.US).format(calendar.getTime());
            dateOptions.add(shortDate);

            // Going back one month from January moves the year back too. Only the month and year
            // are formatted, so the day of month never matters.
            calendar.add(Calendar.MONTH, -1);
        }

        return dateOptions;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow acts the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
