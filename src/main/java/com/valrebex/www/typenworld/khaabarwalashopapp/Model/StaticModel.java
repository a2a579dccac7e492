/*
 * Holds one titled figure: two title strings, an amount, a count and a date string, all fixed at
 * construction and exposed only through getters.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Model;

public class StaticModel {
    private String title1;
    private String title2;
    /**
     * amount is a double and count an int, the same types the other report models use for their
     * sale amount and sale count.
     */
    private double amount;
    private int count;
    private String date;

    public StaticModel(String title1, String title2, double amount, int count, String date) {
        this.title1 = title1;
        this.title2 = title2;
        this.amount = amount;
        this.count = count;
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }
}
