/*
 * Lists per-day order counts and amounts for the date range passed in the intent. onCreate parses
 * the dd-MM-yyyy start and end dates, sets them as the title, and expands the range into month
 * codes with generateMonthCodes. start_data_load then reads each month from
 * ReportFragment.saved_list and keeps only the days inside the range. No database call is made
 * here; the activity relies on saved_list having been filled earlier.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.DailyReportAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.Fragment.ReportFragment;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.DailyReportModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DayReportListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_report_list);

        recyclerView = findViewById(R.id.day_recycler);
        progressBar = findViewById(R.id.day_progress);

        Toolbar toolbar = findViewById(R.id.day_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Intent i = getIntent();

        if(i != null){
            String start_date = i.getStringExtra("start_date");
            String end_date = i.getStringExtra("end_date");

            // For example, 28-01-2024 and 03-03-2024 give the title "28 Jan  -  03 Mar".
            String start_date_limit = convertDateFormat(start_date);
            String end_date_limit = convertDateFormat(end_date);

            getSupportActionBar().setTitle(start_date_limit + "  -  " + end_date_limit);

            // The extras are split in dd-MM-yyyy order: part 0 is the day, part 1 the month and
            // part 2 the year.
            String[] start = start_date.split("-");

            int start_day = Integer.parseInt(start[0]);
            int start_month = Integer.parseInt(start[1]);
            int start_year = Integer.parseInt(start[2]);

            String[] end = end_date.split("-");

            int end_day = Integer.parseInt(end[0]);
            int end_month = Integer.parseInt(end[1]);
            int end_year = Integer.parseInt(end[2]);

            // The month codes are built without zero padding, such as "2024-1", and
            // generateMonthCodes reparses and pads them.
            start_data_load(generateMonthCodes(start_year+"-"+start_month, end_year+"-"+end_month), start_day, end_day);
        }else{
            finish();
        }
    }

    /**
     * Turns a dd-MM-yyyy string into a day and short month name, such as 05-11-2024 to "05 Nov". A
     * string that does not parse ends the activity with a RuntimeException.
     */
    private String convertDateFormat(String dateString) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = inputFormat.parse(dateString);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM", Locale.US);
            return outputFormat.format(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns each month from start to end inclusive as yyyy-MM. For example, "2024-11" and
     * "2025-2" give 2024-11, 2024-12, 2025-01 and 2025-02. If end is before start the list is
     * empty, and on a parse error it returns what was collected so far.
     */
    public static List<String> generateMonthCodes(String startMonth, String endMonth) {
        List<String> monthCodes = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.US);
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();

            startCal.setTime(sdf.parse(startMonth));
            endCal.setTime(sdf.parse(endMonth));

            // Both calendars hold the first instant of a month in the same time zone, so equals
            // matches when the two months are the same, which makes the end month inclusive.
            while (startCal.before(endCal) || startCal.equals(endCal)) {
                String monthCode = sdf.format(startCal.getTime());
                monthCodes.add(monthCode);
                startCal.add(Calendar.MONTH, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthCodes;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private int getTotalDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Calendar months start at 0, so month 2 becomes 1, and February 2024 gives 29 days.
        cal.set(year, month-1, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds one row per day across months_code. For 28-01-2024 to 03-03-2024 it keeps 28 to 31
     * January, all 29 days of February and 1 to 3 March, in that order. A month missing from
     * saved_list adds no rows at all, not even zero rows.
     */
    private void start_data_load(List<String> months_code, int start_day, int end_day) {
        ArrayList<DailyReportModel> report_list = new ArrayList<>();

        for (String month: months_code) {
            int year = Integer.parseInt(month.split("-")[0]);
            int mon = Integer.parseInt(month.split("-")[1]);
            // The key is rebuilt without padding, so "2024-03" is looked up as "2024-3". The
            // saved_list keys must use that form.
            String key = year+"-"+mon;

            Map month_data = (Map) ReportFragment.saved_list.get(key);
            if(month_data != null){
                int total_days = getTotalDaysInMonth(year, mon);
                for (int i = 1; i <= total_days; i++) {
                    // Each day is keyed D1, D2 and so on. Element 0 is parsed as the order count
                    // and element 1 as the amount, and a missing day shows as zero orders and
                    // 0.00.
                    ArrayList day_data = (ArrayList) month_data.get("D"+i);
                    int order_value;
                    double amount_value;
                    if(day_data != null){
                        order_value = Integer.parseInt(String.valueOf(day_data.get(0)));
                        amount_value = Double.parseDouble(String.valueOf(day_data.get(1)));
                    }else{
                        order_value = 0;
                        amount_value = 0.00;
                    }

                    // The date label is unpadded and in day-month-year order, such as "5-3-2024".
                    DailyReportModel d = new DailyReportModel(amount_value, order_value, i+"-"+mon+"-"+year);
                    // Logic to decide if the date should be included
                    if (month.equals(months_code.get(0)) && month.equals(months_code.get(months_code.size() - 1))) {
                        // Case: Start and end month are the same
                        if (i >= start_day && i <= end_day) {
                            report_list.add(d);
                        }
                    } else if (month.equals(months_code.get(0))) {
                        // Case: Current month is the start month
                        if (i >= start_day) {
                            report_list.add(d);
                        }
                    } else if (month.equals(months_code.get(months_code.size() - 1))) {
                        // Case: Current month is the end month
                        if (i <= end_day) {
                            report_list.add(d);
                        }
                    } else {
                        // Case: Current month is between start and end months
                        report_list.add(d);
                    }
                }
            }
        }

        DailyReportAdapter dra = new DailyReportAdapter(this, report_list);
        recyclerView.setAdapter(dra);
        progressBar.setVisibility(View.GONE);
    }
}
