/*
 * Shows a shop's sales report, built from monthly summary documents in Firestore. Each document
 * maps keys D1, D2, ... to a list holding that day's order count and then its sales amount. When
 * the view is created, the current month is read and rows are shown for today, this week and this
 * month. A date-range picker covers up to a year back; each month in the chosen range is fetched
 * and summed into one row per month, plus a total row. Fetched months are cached in saved_list and
 * tracked in is_saved_list: get_data_from starts the fetches, the last month's callback calls
 * load_data_from_saved, and that method polls until every month is present before display_data
 * renders.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valrebex.www.typenworld.khaabarwalashopapp.Adapter.ReportOverviewAdapter;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;
import com.valrebex.www.typenworld.khaabarwalashopapp.Model.ReportModel;
import com.valrebex.www.typenworld.khaabarwalashopapp.R;
import com.valrebex.www.typenworld.khaabarwalashopapp.StaticsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class ReportFragment extends Fragment {

    private RecyclerView delivered_recycler;
    private TextView date_range;
    private ProgressBar progressBar;
    /**
     * Month document data keyed by document id, written as year-month without zero padding, e.g.
     * "2024-3". The map is static, so every instance shares it, and it is replaced with an empty
     * map each time a view is created.
     */
    public static Map<String, Object> saved_list;
    /**
     * Marks month ids already fetched, including months with no document, as true, and months
     * whose fetch failed as false. A month can be marked true here but be absent from saved_list,
     * and is then counted as having no sales.
     */
    private Map<String, Boolean> is_saved_list;
    private NestedScrollView main_lay;
    /**
     * Month abbreviations indexed 0 to 11, so a 1-based month m is read as monthList[m - 1].
     */
    private String[] monthList;

    /**
     * The ShortHistory collection under this shop's PartnerShop document. It is set in
     * onCreateView and reused by every range fetch.
     */
    private CollectionReference dRef;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_report, container, false);

        String shopId = SaveData.get_shop_id(getActivity());

        delivered_recycler = view.findViewById(R.id.report_recycler);
        delivered_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        date_range = view.findViewById(R.id.rp_date_range);
        main_lay = view.findViewById(R.id.report_lay);
        progressBar = view.findViewById(R.id.report_progress);
        // The report stays hidden behind the progress bar until the first fetch answers, whether
        // that fetch succeeds or fails.
        progressBar.setVisibility(View.VISIBLE);
        main_lay.setVisibility(View.INVISIBLE);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added; from here on month is 1-based.
        int month = calendar.get(Calendar.MONTH) + 1;
        int todayDate = calendar.get(Calendar.DAY_OF_MONTH);
        // Moves the calendar to the Monday of the week containing today, the week taken as
        // Monday to Sunday whatever the locale. That Monday may fall in the previous month.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        int weekStart = calendar.get(Calendar.DAY_OF_MONTH);
        // weekStartMonth and weekEndMonth stay 0-based. For example, a week from 29 Jan to 4 Feb
        // gives 0 and 1.
        int weekStartMonth = calendar.get(Calendar.MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        int weekEnd = calendar.get(Calendar.DAY_OF_MONTH);
        monthList = new String[]{"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep",
                "Oct","Nov","Dec"};
        int weekEndMonth = calendar.get(Calendar.MONTH);
        // Shows text such as "Today: 5 Mar" until a range is chosen.
        date_range.setText("Today: "+todayDate+" "+monthList[month - 1]);
        saved_list = new HashMap<>();
        is_saved_list = new HashMap<>();

        // The id is not zero-padded, e.g. March 2024 is "2024-3". get_data_from and display_data
        // rebuild ids in the same form so that cache lookups match.
        String docId = year + "-" + month;
        dRef = FirebaseFirestore.getInstance().collection("PartnerShop").document(shopId)
                .collection("ShortHistory");
        dRef.document(docId).get().addOnSuccessListener(documentSnapshot -> {
            ArrayList<ReportModel> model_list = new ArrayList<>();
            if (documentSnapshot.exists()) {
                Map<String, Object> data_list = documentSnapshot.getData();
                saved_list.put(docId, data_list);
                is_saved_list.put(docId, true);
                // The today row always comes first; the weekly and monthly rows follow only under
                // the conditions below.
                ReportModel homeModel = get_report_model_for_today(data_list, todayDate,
                        month, year);
                        model_list.add(homeModel);
                // A weekly row is added only when this week's Monday is in the current month. A
                // Monday in the previous month has a day number above today's, e.g. Monday 29 Jan
                // with today 2 Feb. The end day works out to today on every day: weekEnd is later
                // than today, or falls in the next month, except on Sunday, when it equals today.
                // So the row always covers Monday through today.
                if (weekStart <= todayDate) {
                    model_list.add(get_report_model_for_weak(data_list, weekStart, weekEnd > todayDate || weekStartMonth != weekEndMonth ? todayDate : weekEnd,
                            monthList[weekStartMonth], "Weekly", month, year));
                }
                // On the 1st the monthly row would only repeat the today row, so it is left out.
                if (todayDate > 1) {
                    model_list.add(get_report_model_for_weak(data_list, 1, todayDate,
                            monthList[month - 1], "Monthly", month, year));
                }
            } else {
                // A missing document still counts as fetched, so a later range that includes this
                // month does not request it again. Only the zeroed today row is shown.
                is_saved_list.put(docId, true);
                ReportModel homeModel = get_report_model_for_today(null, todayDate,
                        month, year);
                model_list.add(homeModel);
            }
            ReportOverviewAdapter reportOverviewAdapter = new ReportOverviewAdapter(getActivity(), model_list);
            delivered_recycler.setAdapter(reportOverviewAdapter);
            progressBar.setVisibility(View.GONE);
            main_lay.setVisibility(View.VISIBLE);
        }).addOnFailureListener(e -> {
            // On failure the layout is shown without an adapter and the error message is toasted.
            progressBar.setVisibility(View.GONE);
            main_lay.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        });

        // The picker works in UTC milliseconds and allows dates from 12 months ago up to now.
        Calendar todayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long todayCalTime = todayCalendar.getTimeInMillis();
        todayCalendar.add(Calendar.MONTH, -12);
        long prviousYearTime = todayCalendar.getTimeInMillis();
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setTitleText("Select Date Range");

        builder.setCalendarConstraints(new CalendarConstraints.Builder()
                .setStart(prviousYearTime) // Minimum date
                .setEnd(todayCalTime)     // Maximum date
                .build());

        MaterialDatePicker<Pair<Long, Long>> dateRangePicker = builder.build();

        dateRangePicker.addOnPositiveButtonClickListener(
                selection -> {
                    // Handle the selected date range
                    Long startDate = selection.first;
                    Long endDate = selection.second;

                    // Format the selected date range using SimpleDateFormat
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM");
                    // The picker gives UTC midnights, so the dates are read in UTC.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String startFrm = dateFormat.format(new Date(startDate));
                    String endFrm = dateFormat.format(new Date(endDate));
                    // dateRange, e.g. "20 Nov - 05 Feb", becomes the total row's label and the new
                    // date_range text.
                    String dateRange = startFrm + " - " + endFrm;

                    Date startDateCal = new Date(startDate);
                    Date endDateCal = new Date(endDate);

                    SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd",
                            Locale.US);
                    yyyyMMdd.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // Full yyyy-MM-dd strings are passed, but generateMonthCodes reads only their
                    // year and month.
                    String t_start_date = yyyyMMdd.format(startDateCal);
                    String t_end_date = yyyyMMdd.format(endDateCal);

                    String st[] = startFrm.split(" ");
                    String ed[] = endFrm.split(" ");
                    // Each end's day of month comes from the dd part of the formatted string, e.g.
                    // "05 Feb" gives 5. These days bound only the first and last months of the
                    // range.
                    int start_date_id = Integer.parseInt(st[0]);
                    int end_date_id = Integer.parseInt(ed[0]);

                    List<String> month_list = generateMonthCodes(t_start_date, t_end_date);
                    progressBar.setVisibility(View.VISIBLE);
                    main_lay.setVisibility(View.INVISIBLE);
                    get_data_from(month_list, start_date_id, end_date_id, dateRange);
                });

        // The picker opens when the date text is tapped; its string form serves as the fragment
        // tag.
        date_range.setOnClickListener(v -> dateRangePicker.show(getActivity().getSupportFragmentManager(),
                dateRangePicker.toString()));

        CardView statistics_card = view.findViewById(R.id.report_statistics);
        statistics_card.setOnClickListener(v -> {
            Intent intentC = new Intent(getActivity(), StaticsActivity.class);
            startActivity(intentC);
        });

        return view;
    }

    private void get_data_from(List<String> month_list, int start_id, int end_id,
                               String select_date) {
        // len is the last index, so only the request for the last month passes pos == len and can
        // start loading.
        int len = month_list.size() - 1;
        for (int i = 0; i <= len; i++) {
            String it = month_list.get(i);
            // Turns a code such as "2024-03" into the unpadded id "2024-3" used for the Firestore
            // document and both caches.
            String docId = it.split("-")[0] + "-" +
                    Integer.parseInt(month_list.get(i).split("-")[1]);
            get_data_from_server_using_doc_id(docId, i, len, month_list, start_id,
                    end_id, select_date);
        }
    }

    /**
     * Fetches one month unless it is already marked, and caches its data. Months are requested in
     * parallel and may answer in any order, so the last month's answer only starts
     * load_data_from_saved, which then waits for the others.
     */
    private void get_data_from_server_using_doc_id(String docId, int pos, int len,
                                                   List<String> month_list, int start_id,
                                                   int end_id, String select_date) {
        // A month whose fetch failed (marked false) is fetched again.
        is_saved_list.remove(docId, false);
        if (!is_saved_list.containsKey(docId)) {
            dRef.document(docId).get().addOnSuccessListener(documentSnapshot -> {
                if (documentSnapshot.exists()) {
                    Map<String, Object> data_list = documentSnapshot.getData();
                    saved_list.put(docId, data_list);
                }
                // The month is marked true even when its document is absent. display_data then
                // finds nothing in saved_list and adds no row for it.
                is_saved_list.put(docId, true);
                if (pos == len) {
                    load_data_from_saved(month_list, start_id, end_id, select_date);
                }
            }).addOnFailureListener(e -> {
                // Marked false so that load_data_from_saved stops waiting; the last report stays.
                is_saved_list.put(docId, false);
                progressBar.setVisibility(View.GONE);
                main_lay.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            });
        } else {
            // For a cached month, the last one loads at once. It still goes through
            // load_data_from_saved so that months still in flight are awaited.
            if (pos == len) {
                load_data_from_saved(month_list, start_id, end_id, select_date);
            }
        }
    }

    /**
     * Waits until every month in the range is marked fetched, then displays; stops if a fetch
     * failed. frm_month and to_month are the first and last month numbers, without the year.
     */
    private void load_data_from_saved(List<String> month_list, int start_id, int end_id,
                                      String select_date) {
        boolean contain_data = true;
        int frm_month = 0, to_month = 0;
        int is_first = 0;
        for (String it : month_list) {
            String docId = it.split("-")[0] + "-" + Integer.parseInt(it.split("-")[1]);
            to_month = Integer.parseInt(it.split("-")[1]);
            if (is_first == 0) {
                is_first++;
                frm_month = to_month;
            }
            if (!is_saved_list.containsKey(docId)) contain_data = false;
            else if (!is_saved_list.get(docId)) return;  // its fetch failed and the user was told
        }
        if (contain_data) {
            display_data(month_list, start_id, end_id, select_date, frm_month, to_month);
        } else {
            // Retry until every requested month has been fetched
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    load_data_from_saved(month_list, start_id, end_id, select_date);
                }
            }, 200);

        }

    }

    /**
     * Builds one Sales row for each month that has a document, summing only the days inside the
     * chosen range, and adds a Total Sale row on top when there are two or more month rows. For
     * example, 20 Nov 2024 to 5 Feb 2025 gives rows for 20-30 Nov, 1-31 Dec, 1-31 Jan and 1-5 Feb,
     * plus a total from "20-11-2024" to "5-2-2025".
     */
    private void display_data(List<String> month_list, int start_id, int end_id,
                              String select_date, int frm_month, int to_month) {
        ArrayList<ReportModel> report_list = new ArrayList<>();
        int total_order = 0;
        double total_scale = 0;
        for (String mm : month_list) {
            int year = Integer.parseInt(mm.split("-")[0]);
            int month = Integer.parseInt(mm.split("-")[1]);
            String docId = year + "-" + month;
            Map<String, Object> data_from_saved = (Map<String, Object>)
                    saved_list.get(docId);
            // Months without a document are absent from saved_list and produce no row.
            if (data_from_saved != null) {
                int all_day = getTotalDaysInMonth(year, month);
                int total_order_temp = 0;
                int frm_day = 1, to_day = all_day;
                double total_scale_temp = 0.00;
                // Days are read up to the month's real length. A day with no key counts as zero
                // orders and zero sales.
                for (int i = 1; i <= all_day; i++) {
                    ArrayList<Object> order_list = (ArrayList<Object>) data_from_saved.get("D" +
                            i);
                    int order_count = 0;
                    double order_scale = 0.00;
                    if (order_list != null) {
                        // Values pass through String.valueOf, so a stored number parses whether it
                        // is whole or decimal.
                        order_count = Integer.parseInt(String.valueOf(order_list.get(0)));
                        order_scale = Double.parseDouble(String.valueOf(order_list.get(1)));
                    }
                    // The first month is bounded below by start_id and the last month above by
                    // end_id. When the range lies in one month both bounds apply, and months in
                    // between are summed whole.
                    if (mm.equals(month_list.get(0)) && mm.equals(month_list.get(month_list.size() - 1))) {
                        if (i >= start_id && i <= end_id) {
                            total_order_temp += order_count;
                            total_scale_temp += order_scale;
                        }
                        frm_day = start_id;
                        to_day = end_id;
                    } else if (mm.equals(month_list.get(0))) {
                        if (i >= start_id) {
                            total_order_temp += order_count;
                            total_scale_temp += order_scale;
                        }
                        frm_day = start_id;
                    } else if (mm.equals(month_list.get(month_list.size() - 1))) {
                        if (i <= end_id) {
                            total_order_temp += order_count;
                            total_scale_temp += order_scale;
                        }
                        frm_day = 1;
                        to_day = end_id;
                    } else {
                        total_order_temp += order_count;
                        total_scale_temp += order_scale;
                    }
                }
                // Calculate average order value
                double average_order_value = total_scale_temp / total_order_temp;

                // from and to use day-month-year without padding, e.g. "20-11-2024".
                String from = frm_day + "-" + month + "-" + year;
                String to = to_day + "-" + month + "-" + year;
                String frm_date = frm_day + " " + monthList[month - 1];
                String to_date = to_day + " " + monthList[month - 1];
                Log.e("SVM", from + " " + to + " " + frm_date + " - " + to_date);
                report_list.add(new ReportModel("Sales", frm_date + " - " + to_date,
                        total_scale_temp, 0, total_order_temp,0,
                        average_order_value, 0, "", from, to));
                total_order += total_order_temp;
                total_scale += total_scale_temp;
            }
        }
        double total_average_order_value = total_scale / total_order;
        ArrayList<ReportModel> r_list = new ArrayList<>();
        // The total spans start_id of the first month to end_id of the last, each year taken from
        // its own month code.
        String from = start_id + "-" + frm_month + "-" + month_list.get(0).split("-")[0];
        String to = end_id + "-" + to_month + "-" + month_list.get(month_list.size() - 1).split("-")[0];
        // With a single month row a total would only repeat it, so none is added.
        if (report_list.size() > 1) {
            r_list.add(new ReportModel("Total Sale", select_date, total_scale,
                    0, total_order,0,
                    total_average_order_value, 0, "", from, to));
            r_list.addAll(report_list);
            report_list = r_list;
        }

        ReportOverviewAdapter reportOverviewAdapter = new ReportOverviewAdapter(getActivity(), report_list);
        delivered_recycler.setAdapter(reportOverviewAdapter);
        date_range.setText(select_date);
        progressBar.setVisibility(View.GONE);
        main_lay.setVisibility(View.VISIBLE);
    }

    /**
     * Lists every month from the start date's month through the end date's month, inclusive, as
     * yyyy-MM codes. parse reads only the leading year and month, so full dates are accepted:
     * "2024-11-20" and "2025-02-05" give 2024-11, 2024-12, 2025-01 and 2025-02. On a parse error
     * the stack trace is printed and the list built so far, possibly empty, is returned.
     */
    public static List<String> generateMonthCodes(String started_date, String end_date) {
        List<String> month_codes = new ArrayList<>();

        try {
            // Define a date format
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.US);

            // Parse start date and end date
            Date startD = dateFormat.parse(started_date);
            Date endD = dateFormat.parse(end_date);

            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            startCalendar.setTime(startD);
            endCalendar.setTime(endD);

            // Add month codes to the list between start and end dates
            while (startCalendar.before(endCalendar) || startCalendar.equals(endCalendar)) {
                month_codes.add(dateFormat.format(startCalendar.getTime()));
                startCalendar.add(Calendar.MONTH, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return month_codes;
    }

    /**
     * month is 1-based; for example, (2024, 2) gives 29.
     */
    public static int getTotalDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds the today row, with a comparison to yesterday taken from the same month document.
     * With no document, or no entry for today, every value is zero. The from and to ids are both
     * today's date as day-month-year, e.g. "5-3-2024".
     */
    private ReportModel get_report_model_for_today(Map<String, Object> data_list, int todayDate,
                                                   int month, int year) {
        String docId = todayDate + "-" + month + "-" + year;
        if (data_list != null && data_list.containsKey("D" + todayDate)) {
            ArrayList<Object> order_list = (ArrayList<Object>) data_list.get("D" +
                    todayDate);
            double total_order = 0, total_scale = 0;
            if (order_list != null) {
                // Casting to Number accepts either whole or decimal stored values.
                total_order = ((Number) order_list.get(0)).doubleValue();
                total_scale = ((Number) order_list.get(1)).doubleValue();
            }
            int order_count = (int) total_order;

            double total_average_order_value = total_scale / order_count;
            int gr_order=0,gr_scale=0,gr_order_value=0;
            // Yesterday is looked up only from day 2 on, because day 1's yesterday lies in the
            // previous month's document.
            if (todayDate - 1 > 0 && data_list.containsKey("D" + (todayDate - 1))) {
                ArrayList<Object> yes_order_list = (ArrayList<Object>) data_list.get("D" +
                        (todayDate - 1));
                double yes_order = 0, yes_scale = 0;
                if (yes_order_list != null) {
                    yes_order = ((Number) yes_order_list.get(0)).doubleValue();
                    yes_scale = ((Number) yes_order_list.get(1)).doubleValue();
                }
                int yes_order_count = (int) yes_order;
                double yesterday_average = yes_scale / yes_order_count;

                // Growth is the percent change from yesterday, cut to a whole number. For example,
                // sales of 200 yesterday and 300 today give 50.
                double grow_scale = (((total_scale - yes_scale) / yes_scale) * 100);
                // When sales growth is exactly 100 percent, all three growth figures stay 0.
                if(grow_scale!=100){
                    gr_scale = (int) grow_scale;
                    double grow_order_value = (((total_average_order_value - yesterday_average) / yesterday_average)
                            * 100);
                    gr_order_value = (int) grow_order_value;
                    double grow_order = (((order_count - yes_order_count) / (double) yes_order_count) * 100);
                    gr_order = (int) grow_order;
                }

                // The note under the row shows yesterday's sales with the rupee sign and two
                // decimals.
                return (new ReportModel("Today's Sale", "Today's Orders",
                        total_scale, gr_scale, order_count,gr_order,
                        total_average_order_value, gr_order_value,
                        "Yesterday scale \u20B9"+String.format("%.2f", yes_scale), docId, docId));
            } else
                return (new ReportModel("Today's Sale", "Today's Orders",
                        total_scale, 0, order_count,0,
                        total_average_order_value, 0, "", docId, docId));
        } else
            return (new ReportModel("Today's Sale", "Today's Orders",
                    0, 0, 0,0,
                            0, 0, "", docId, docId));
    }

    /**
     * Sums orders and sales over days start_date to end_date inclusive from one month document,
     * skipping days without a key. weak prefixes the title, e.g. "Weekly Sales". month is the
     * abbreviation shown in the label, while month_id and year_id build the from and to ids.
     * data_list must not be null.
     */
    private ReportModel get_report_model_for_weak(Map<String, Object> data_list, int start_date, int end_date,
                                                  String month,
                                                   String weak,
                                                   int month_id, int year_id) {
        double total_order = 0;
        double total_scale = 0.00;
        for(int i=start_date;i<=end_date;i++){
            if (data_list.containsKey("D" + i)) {
                ArrayList<Object> order_list = (ArrayList<Object>) data_list.get("D" +
                        i);
                double order_count = 0,order_scale=0;
                if (order_list != null) {
                    order_count = ((Number) order_list.get(0)).doubleValue();
                    order_scale = ((Number) order_list.get(1)).doubleValue();
                }
                total_order += order_count;
                total_scale += order_scale;
            }
        }

        int order_total = (int) total_order;
        double total_average_order_value = total_scale / order_total;
        String startDate, endDate;
        startDate = start_date + "-" + month_id + "-" + year_id;
        endDate = end_date + "-" + month_id + "-" + year_id;

        return (new ReportModel(weak+" Sales", start_date+" "+month+" - "+end_date+" "+month,
                total_scale, 0, order_total,0, total_average_order_value, 0,
                "", startDate, endDate));
    }
}
