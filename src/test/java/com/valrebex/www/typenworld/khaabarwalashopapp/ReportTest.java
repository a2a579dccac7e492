/*
 * Robolectric checks of the report tab in MainActivity and of the day list, order list and
 * statistics screens behind it. They read month documents at
 * PartnerShop/K101/ShortHistory/<year>-<month>, each mapping "D<day>" to a list of orders, amount
 * and a third value. Each test first calls signInShop, which resets the backend, then seeds data,
 * then opens the tab with reportTab and follows the activities the app starts with TestApp.follow.
 * The report reads the real clock, so today() shifts the default zone and locale until the
 * calendar has the shape a test needs, and restoreClock resets both after every test. Date ranges
 * are picked in the Material date picker through reflection, and the main looper is then advanced
 * so the month fetches can finish.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.MONDAY;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.StandInBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BiPredicate;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Indexed by Calendar.MONTH, where 0 is January, to build the month labels the screens are
     * expected to show.
     */
    private static final String[] MON = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Captured when the instance is created, before any test changes them, so restoreClock returns
     * to the machine's settings.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreClock() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /**
     * Calendar.getInstance() can't be given another time here, so "today" is moved by a default time
     * zone of whole days (at most 24) and a week start (UK Monday, US Sunday) until the check on
     * today and this week's Monday, as the report takes them, holds.
     */
    private static Calendar today(BiPredicate<Calendar, Calendar> check) {
        // Tries day offsets in the order 0, 1, -1, 2, -2 and so on, each with UK and then US, and
        // returns the first calendar that passes the check; the loop has no bound of its own.
        for (int d = 0; ; d++) for (int day : new int[]{d, -d}) for (Locale l : new Locale[]{Locale.UK, Locale.US}) {
            // A raw offset of whole days moves the local date by that many days from the UTC date,
            // while the time of day stays the same.
            TimeZone.setDefault(new SimpleTimeZone(day * 86_400_000, "T"));
            Locale.setDefault(l);
            Calendar today = Calendar.getInstance(), monday = Calendar.getInstance();
            // Calendar resolves this within the current week as the locale defines it: under UK
            // the week starts on Monday, so Monday is on or before today, while under US a
            // Sunday's Monday is the next day.
            monday.set(DAY_OF_WEEK, MONDAY);
            if (check.test(today, monday)) return today;
        }
    }

    /** PartnerShop/K101/ShortHistory/<year-month of c>, every day of it [1, 100.0] but those given. */
    private static void month(Calendar c, Object... dayOrdersAmount) {
        // Sets D1 to D31 for any month, whatever its length, each with 1 order and 100.0; the days
        // given afterwards replace these entries.
        Map<String, Object> days = new HashMap<>();
        for (int i = 1; i <= 31; i++) days.put("D" + i, Arrays.asList(1, 100.0, 80.0));
        for (int i = 0; i < dayOrdersAmount.length; i += 3)
            days.put("D" + dayOrdersAmount[i], Arrays.asList(dayOrdersAmount[i + 1], dayOrdersAmount[i + 2], 1.5));
        // The month in the path is 1-based and not zero-padded, for example "2026-3" for March.
        StandInBackend.putDocument("PartnerShop/K101/ShortHistory/" + c.get(YEAR) + "-" + (c.get(MONTH) + 1), days);
    }

    /** MainActivity on the report tab, with what it started on opening (battery settings) dropped. */
    private static MainActivity reportTab() {
        // Empties the queue of started intents, so that a later nextStarted or follow sees only
        // what the test's own clicks start.
        MainActivity main = TestApp.start(MainActivity.class);
        while (TestApp.nextStarted() != null) ;
        return main;
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * getChildAt gives the laid-out child view, not an adapter position, so this only reaches
     * cards that are on screen.
     */
    private static String card(RecyclerView r, int i) {
        return TestApp.texts(r.getChildAt(i));
    }

    @Test
    public void cardsSumTodayTheWeekAndTheMonth() {
        // Needs this week's Monday in the same month and before today, so the week card spans m to
        // t within one month and yesterday falls in this month.
        Calendar today = today((t, m) -> m.get(MONTH) == t.get(MONTH) && m.get(DAY_OF_MONTH) < t.get(DAY_OF_MONTH));
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (dow + 5) % 7 counts the days since
        // Monday: for a Wednesday, (4 + 5) % 7 = 2, so t = 17 gives m = 15.
        int t = today.get(DAY_OF_MONTH), m = t - (today.get(DAY_OF_WEEK) + 5) % 7;  // m: this week's Monday
        String mon = MON[today.get(MONTH)];
        TestApp.signInShop("0010000");
        // Today has 3 orders for 450.0, and every other day keeps 1 order for 100.0.
        month(today, t, 3, 450.0);
        MainActivity main = reportTab();
        RecyclerView cards = list(main, R.id.report_recycler);

        assertEquals("Today: " + t + " " + mon, TestApp.texts(main.findViewById(R.id.rp_date_range)).trim());
        // The changes are measured against yesterday, which has 100.0 and 1 order: (450 - 100) /
        // 100 gives +350%, 3 orders against 1 gives +200%, and 150 against 100 gives +50%.
        assertEquals("Today's Sale\nToday's Orders\nSale (₹)\n450.00\n+350%\nOrders\n3\n+200%\nAvg. order\n₹150.00\n+50%\n"
                + "Today's Orders\nYesterday scale ₹100.00\n", card(cards, 0));
        // The days from Monday up to yesterday each add 100 and 1 order to today's 450 and 3
        // orders; for example, m = 15 and t = 17 give w = 2, so 650.00 and 5 orders.
        int w = t - m;
        assertEquals(String.format(Locale.US, "Weekly Sales\n%d %s - %d %s\nSale (₹)\n%d.00\nOrders\n%d\n", m, mon, t, mon, w * 100 + 450, w + 3),
                card(cards, 1).substring(0, card(cards, 1).indexOf("Avg.")));
        // The month runs from day 1 to today: t - 1 days at 100 plus 450 gives t * 100 + 350, and
        // t - 1 + 3 orders gives t + 2.
        assertTrue(card(cards, 2), card(cards, 2).startsWith(String.format(Locale.US,
                "Monthly Sales\n1 %s - %d %s\nSale (₹)\n%d.00\nOrders\n%d\n", mon, t, mon, t * 100 + 350, t + 2)));
        assertEquals(3, cards.getAdapter().getItemCount());
    }

    @Test
    public void todayIsLabelledWithItsOwnMonthWhenTheWeekBeganInAnother() {
        // The week began in the previous month, and the label must still use today's own month.
        Calendar today = today((t, m) -> m.get(MONTH) != t.get(MONTH));
        TestApp.signInShop("0010000");
        MainActivity main = reportTab();
        assertEquals("Today: " + today.get(DAY_OF_MONTH) + " " + MON[today.get(MONTH)],
                TestApp.texts(main.findViewById(R.id.rp_date_range)).trim());
    }

    @Test
    public void rangeAcrossTwoMonthsGivesACardEachAndTheTotalThenADayList() throws Exception {
        // The dates are UTC calendars because the picker works in UTC days; start is cloned before
        // end is changed, so both hold the current instant.
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("UTC")), start = (Calendar) end.clone();
        end.set(DAY_OF_MONTH, 3);
        start.add(MONTH, -1);
        start.set(DAY_OF_MONTH, 25);
        // last is the length of the first month, 28 to 31; the month numbers are 1-based, as in
        // the document paths.
        int last = start.getActualMaximum(DAY_OF_MONTH), y1 = start.get(YEAR), m1 = start.get(MONTH) + 1, m2 = end.get(MONTH) + 1;
        String a = MON[m1 - 1], b = MON[m2 - 1];
        TestApp.signInShop("0010000");
        // Day 24 lies just outside the range and must not be counted; day 25 has [2, 200.0] and
        // the month's last day has [1, 50.5].
        month(start, 24, 9, 900.0, 25, 2, 200.0, last, 1, 50.5);
        // Days 1 and 2 keep the default, day 3 has [4, 400.0], and day 4 lies outside the range.
        month(end, 3, 4, 400.0, 4, 7, 700.0);
        MainActivity main = reportTab();
        pickRange(main, start, end);

        RecyclerView cards = list(main, R.id.report_recycler);
        assertEquals(3, cards.getAdapter().getItemCount());
        // The first month counts day 25, the defaults from day 26 to last - 1, and the last day;
        // for last = 30 that gives 7 orders and 650.5. The second month gives 1 + 1 + 4 = 6 orders
        // and 600.
        int orders1 = 2 + (last - 26) + 1, orders2 = 6;
        double amount1 = 200 + (last - 26) * 100 + 50.5, amount2 = 600;
        // The total card's dates are padded to two digits ("03"), while the month cards are not
        // ("3").
        assertTrue(card(cards, 0), card(cards, 0).startsWith(String.format(Locale.US, "Total Sale\n25 %s - 03 %s\nSale (₹)\n%.2f\nOrders\n%d\n",
                a, b, amount1 + amount2, orders1 + orders2)));
        assertTrue(card(cards, 1), card(cards, 1).startsWith(String.format(Locale.US, "Sales\n25 %s - %d %s\nSale (₹)\n%.2f\nOrders\n%d\n",
                a, last, a, amount1, orders1)));
        assertTrue(card(cards, 2), card(cards, 2).startsWith(String.format(Locale.US, "Sales\n1 %s - 3 %s\nSale (₹)\n%.2f\nOrders\n%d\n",
                b, b, amount2, orders2)));

        cards.getChildAt(0).performClick();
        Activity days = TestApp.follow();
        assertTrue(days instanceof DayReportListActivity);
        RecyclerView rows = list(days, R.id.day_recycler);
        // The day list has one row for each day of the range: 25 to last, then 1 to 3; for
        // example, 9 rows when last is 30.
        assertEquals(last - 24 + 3, rows.getAdapter().getItemCount());
        assertTrue(TestApp.texts(rows.getChildAt(0)), TestApp.texts(rows.getChildAt(0)).startsWith("25 " + a + " " + y1 + "\n"));
        rows.getChildAt(0).performClick();
        Intent orders = TestApp.nextStarted();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The date extra is day-month-year with an unpadded month, for example "25-11-2026".
        assertEquals("25-" + m1 + "-" + y1, orders.getStringExtra("date"));
    }

    /** Picks the range [start, end] (UTC midnights, as the picker gives) and waits for the report. */
    private static void pickRange(MainActivity main, Calendar start, Calendar end) throws Exception {
        // Zeroes the time fields of the callers' UTC calendars, so each becomes the UTC midnight
        // the picker itself would select.
        for (Calendar c : new Calendar[]{start, end})
            for (int f : new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) c.set(f, 0);
        main.findViewById(R.id.rp_date_range).performClick();
        TestApp.idle();
        MaterialDatePicker<?> picker = null;
        // If several pickers are attached, the last one wins; a missing picker would fail below
        // with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MaterialDatePicker) picker = (MaterialDatePicker<?>) f;
        // dateSelector is a private field of MaterialDatePicker, so reflection is the only way to
        // select days on it without touching its calendar views.
        Field selector = MaterialDatePicker.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        ((DateSelector<?>) selector.get(picker)).select(start.getTimeInMillis());
        ((DateSelector<?>) selector.get(picker)).select(end.getTimeInMillis());
        picker.getView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));  // the report waits for the months in 200 ms steps
    }

    @Test
    public void rangeFromAMonthToTheSameMonthAYearLaterSumsAndListsTheWholeFirstMonth() throws Exception {
        // end is the 1st of this month and start is the 2nd of the same month a year earlier; only
        // those two month documents are seeded, and the months between have none.
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("UTC")), start = (Calendar) end.clone();
        end.set(DAY_OF_MONTH, 1);
        start.add(YEAR, -1);
        start.set(DAY_OF_MONTH, 2);
        int last = start.getActualMaximum(DAY_OF_MONTH);
        String a = MON[start.get(MONTH)];
        TestApp.signInShop("0010000");
        month(start);
        month(end);
        MainActivity main = reportTab();
        pickRange(main, start, end);

        RecyclerView cards = list(main, R.id.report_recycler);
        // Days 2 to last of the first month give last - 1 default days, and day 1 of the end month
        // adds one more, so last * 100 and last orders.
        assertTrue(card(cards, 0), card(cards, 0).startsWith(String.format(Locale.US, "Total Sale\n02 %s - 01 %s\nSale (₹)\n%d.00\nOrders\n%d\n",
                a, a, last * 100, last)));
        assertTrue(card(cards, 1), card(cards, 1).startsWith(String.format(Locale.US, "Sales\n2 %s - %d %s\nSale (₹)\n%d.00\n",
                a, last, a, (last - 1) * 100)));
        cards.getChildAt(0).performClick();
        // The day list shows days 2 to last and then day 1, last rows in all; the months between,
        // which have no documents, add no rows.
        assertEquals(last, list(TestApp.follow(), R.id.day_recycler).getAdapter().getItemCount());
    }

    @Test
    public void rangeIsReadAsThePickersUtcDaysInAZoneBehindUtc() throws Exception {
        // Five hours behind UTC, the picker's UTC midnight of the 10th is 19:00 on the 9th local
        // time, yet the range must still read 10 to 20.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC")), end;
        start.add(MONTH, -1);
        start.set(DAY_OF_MONTH, 10);
        end = (Calendar) start.clone();
        end.set(DAY_OF_MONTH, 20);
        String a = MON[start.get(MONTH)];
        TestApp.signInShop("0010000");
        month(start, 20, 5, 500.0);
        MainActivity main = reportTab();
        pickRange(main, start, end);

        assertEquals("10 " + a + " - 20 " + a, TestApp.texts(main.findViewById(R.id.rp_date_range)).trim());
        String card = card(list(main, R.id.report_recycler), 0);
        // Days 10 to 19 give 10 × 100, and day 20 has [5, 500.0], so 1500.00 and 15 orders.
        assertTrue(card, card.startsWith("Sales\n10 " + a + " - 20 " + a + "\nSale (₹)\n1500.00\nOrders\n15\n"));
    }

    @Test
    public void failedMonthFetchInARangeEndsTheWaitAndKeepsTheReport() throws Exception {
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("UTC")), start = (Calendar) end.clone();
        end.set(DAY_OF_MONTH, 1);
        start.add(MONTH, -1);
        start.set(DAY_OF_MONTH, 25);
        TestApp.signInShop("0010000");
        MainActivity main = reportTab();
        // The label is read before picking, so the failed pick can be shown to leave it unchanged.
        String today = TestApp.texts(main.findViewById(R.id.rp_date_range));
        // Denies only the first month of the range; the end month is still readable.
        StandInBackend.deny("PartnerShop/K101/ShortHistory/" + start.get(YEAR) + "-" + (start.get(MONTH) + 1));
        pickRange(main, start, end);
        // Advances the clock further, so that any waiting steps left after the failure have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, main.findViewById(R.id.report_progress).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.report_lay).getVisibility());
        assertEquals(today, TestApp.texts(main.findViewById(R.id.rp_date_range)));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: PERMISSION_DENIED"));
    }

    @Test
    public void todayCardListsThatDaysOrders15ThenTheRestOnScrolling() {
        TestApp.signInShop("0010000");
        // Today's local midnight in the machine's zone, which restoreClock put back after the
        // previous test.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        Map<String, Object> entries = new HashMap<>();
        for (int i = 0; i < 20; i++)
            entries.put("KW" + (2000 + i) + "_1", Map.of("a", start + 60_000L * (i + 1), "b", 1000, "c", 10 + i, "d", 0, "e", "Order " + i + " (Tax: 1)"));
        // One minute before midnight and exactly the next midnight, so both lie outside today and
        // must not be listed.
        entries.put("KW1990", Map.of("a", start - 60_000L, "b", 1000, "c", 99, "d", 0, "e", "Yesterday"));
        entries.put("KW2990", Map.of("a", start + 86_400_000L, "b", 1000, "c", 99, "d", 0, "e", "Tomorrow"));
        StandInBackend.write("ShopTransection/K101", entries);
        MainActivity main = reportTab();

        list(main, R.id.report_recycler).getChildAt(0).performClick();
        Activity orders = TestApp.follow();
        assertTrue(orders instanceof OrderListActivity);
        RecyclerView rows = orders.findViewById(R.id.list_recycler);
        // Rows are newest first, so row 0 is the last order, and only 15 load before the loading
        // row.
        assertEquals(16, rows.getAdapter().getItemCount());  // 15 and the loading row
        assertTrue(TestApp.texts(rows.getChildAt(0)), TestApp.texts(rows.getChildAt(0)).contains("Order 19 \n₹29.00\n"));
        // Scrolling to the end loads the remaining 5, and the loading row goes away.
        rows.scrollBy(0, 100_000);
        TestApp.idle();
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.scrollToPosition(19);
        TestApp.idle();
        String lastRow = TestApp.texts(rows.getLayoutManager().findViewByPosition(19));
        assertTrue(lastRow, lastRow.contains("Order 0 \n₹10.00\n") && lastRow.contains("ID: KW2000_1"));

        rows.getLayoutManager().findViewByPosition(19).performClick();
        Intent details = TestApp.nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The orderId extra is the entry key without its "_1" suffix.
        assertEquals("KW2000", details.getStringExtra("orderId"));
    }

    @Test
    public void aDayOpenedWestOfUtcListsThatDaysOrders() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        TestApp.signInShop("0010000");
        Activity orders = TestApp.start(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("date", "15-12-2026"));
        RecyclerView rows = orders.findViewById(R.id.list_recycler);
        assertEquals(1, rows.getAdapter().getItemCount());  // KW1001, 02:30 that morning
        assertTrue(TestApp.texts(rows.getChildAt(0)), TestApp.texts(rows.getChildAt(0)).contains("ID: KW1001"));
    }

    @Test
    public void statisticsShowARowPerDayWithDataAndTheChartsHoldThem() {
        TestApp.signInShop("0010000");
        Map<String, Object> days = new HashMap<>();
        days.put("D2", Arrays.asList(3, 450.5, 380.25));
        days.put("D9", Arrays.asList(1, 120.0, 99.0));
        Calendar now = Calendar.getInstance();
        String label = MON[now.get(MONTH)] + " " + now.get(YEAR);
        StandInBackend.putDocument("PartnerShop/K101/ShortHistory/" + now.get(YEAR) + "-" + (now.get(MONTH) + 1), days);
        MainActivity main = reportTab();

        main.findViewById(R.id.report_statistics).performClick();
        Activity stats = TestApp.follow();
        assertTrue(stats instanceof StaticsActivity);
        // The month spinner has 12 entries.
        assertEquals(12, ((Spinner) stats.findViewById(R.id.date_spinner)).getCount());
        RecyclerView rows = list(stats, R.id.static_recycler);
        // Only days that have data get a row, so D2 and D9 give two rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(TestApp.texts(rows.getChildAt(0)), TestApp.texts(rows.getChildAt(0)).contains("2 " + label));
        assertTrue(TestApp.texts(rows.getChildAt(1)), TestApp.texts(rows.getChildAt(1)).contains("120.00"));
        BarDataSet amounts = ((BarChart) stats.findViewById(R.id.static_bar_chart_1)).getData().getDataSetByIndex(0);
        BarDataSet counts = ((BarChart) stats.findViewById(R.id.static_bar_chart_2)).getData().getDataSetByIndex(0);
        assertEquals(2, amounts.getEntryCount());
        // The x value of each entry is the day number; the bars drop the fraction, so 450.5 gives
        // 450 and 380.25 gives 380, while the rows show 380.25.
        assertEquals(9f, amounts.getEntryForIndex(1).getX(), 0);
        assertEquals(450f, amounts.getEntryForIndex(0).getY(), 0);
        assertEquals(3f, counts.getEntryForIndex(0).getY(), 0);

        // The "wallet" extra switches the charts and rows to each day's third value.
        Activity wallet = TestApp.start(StaticsActivity.class, new Intent(main, StaticsActivity.class).putExtra("wallet", true));
        assertEquals(380f, ((BarChart) wallet.findViewById(R.id.static_bar_chart_1)).getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        assertTrue(TestApp.texts(list(wallet, R.id.static_recycler).getChildAt(0)).contains("380.25"));
    }

    @Test
    public void statisticsOfAMonthWithoutDataShowEmptyAndAFailedFetchEndsTheWait() {
        TestApp.signInShop("0010000");
        Activity stats = TestApp.start(StaticsActivity.class);
        Spinner months = stats.findViewById(R.id.date_spinner);
        // Position 1 is the month of the test data's own document when it is "Dec 2026", so
        // position 2 is taken instead to get a month without data.
        int empty = months.getItemAtPosition(1).equals("Dec 2026") ? 2 : 1;  // the test data's month document
        months.setSelection(empty);
        TestApp.idle();
        assertEquals(View.GONE, stats.findViewById(R.id.static_progress).getVisibility());
        assertEquals(View.VISIBLE, stats.findViewById(R.id.static_lay).getVisibility());
        assertEquals(0, list(stats, R.id.static_recycler).getAdapter().getItemCount());

        // After this, the next month picked fails to load; the progress view must go and the error
        // toast must show.
        StandInBackend.deny("PartnerShop/K101/ShortHistory");
        months.setSelection(empty + 1);
        TestApp.idle();
        assertEquals(View.GONE, stats.findViewById(R.id.static_progress).getVisibility());
        assertEquals("Technical Error. Please try again later", ShadowToast.getTextOfLatestToast());
    }
}
