/*
 * Bundles the figures for one report period: two titles, then a sale amount, a sale count and an
 * average value, each paired with a whole-number percent, plus a bottom_scale text and start and
 * end date strings. Every value is fixed at construction and exposed only through getters.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Model;

public class ReportModel {
    private String title1;
    private String title2;
    private double sale_amount;
    /**
     * The percent fields are ints, so any fractional percentage has to be rounded before it is
     * passed in.
     */
    private int sale_amount_percent;
    private int sale_count;
    private int sale_count_percent;
    private double average_value;
    private int average_percent;
    private String bottom_scale;
    private String startDate;
    private String endDate;

    /**
     * Each of the eleven values is stored exactly as passed, with no check or calculation. The
     * caller must therefore work out the percents and the average itself and keep this order:
     * title1, title2, amount, amount percent, count, count percent, average, average percent,
     * scale, start, end. Several neighbours share a type, such as the int percents next to
     * sale_count, so the compiler cannot catch arguments given in the wrong order.
     */
    public ReportModel(String title1, String title2, double sale_amount, int sale_amount_percent, int sale_count,
                       int sale_count_percent, double average_value, int average_percent, String bottom_scale,
                       String startDate, String endDate) {
        this.title1 = title1;
        this.title2 = title2;
        this.sale_amount = sale_amount;
        this.sale_amount_percent = sale_amount_percent;
        this.sale_count = sale_count;
        this.sale_count_percent = sale_count_percent;
        this.average_value = average_value;
        this.average_percent = average_percent;
        this.bottom_scale = bottom_scale;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getAverage_percent() {
        return average_percent;
    }

    public double getAverage_value() {
        return average_value;
    }

    public String getBottom_scale() {
        return bottom_scale;
    }

    public String getEndDate() {
        return endDate;
    }

    public double getSale_amount() {
        return sale_amount;
    }

    public int getSale_amount_percent() {
        return sale_amount_percent;
    }

    public int getSale_count() {
        return sale_count;
    }

    public int getSale_count_percent() {
        return sale_count_percent;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }
}
