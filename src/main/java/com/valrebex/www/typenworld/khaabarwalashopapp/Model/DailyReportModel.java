/*
 * Holds one day's sales figures (total amount, number of sales and a date string), set once in the
 * constructor and only read afterwards, since there are no setters.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Model;

public class DailyReportModel {
    private double sale_amount;
    private int sale_count;
    private String date;

    public DailyReportModel(double sale_amount, int sale_count, String date) {
        this.sale_amount = sale_amount;
        this.sale_count = sale_count;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public double getSale_amount() {
        return sale_amount;
    }

    public int getSale_count() {
        return sale_count;
    }
}
