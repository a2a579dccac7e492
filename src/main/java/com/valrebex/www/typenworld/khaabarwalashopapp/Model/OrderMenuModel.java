/*
 * Holds one order line for display: a quantity-and-name text, a veg flag, and the total amount
 * kept as a string rather than a number.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Model;

public class OrderMenuModel {
    private String qty_name;
    private boolean veg;
    private String total_amount;

    /**
     * With no arguments, both texts stay null and veg stays false.
     */
    public OrderMenuModel(){}

    public OrderMenuModel(String qty_name, boolean veg, String total_amount) {
        this.qty_name = qty_name;
        this.veg = veg;
        this.total_amount = total_amount;
    }

    public String getQty_name() {
        return qty_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public boolean isVeg() {
        return veg;
    }
}
