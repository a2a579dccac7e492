/*
 * Holds one wallet transaction record in six private fields read through getters. The empty
 * constructor leaves every field at its default, and the six-argument one sets them in parameter
 * order. order_id alone has a setter, so it can be filled in after the record is built.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Model;

// Short property names are the keys of the stored wallet transaction records
public class WalletModel {

    private long a;
    private double b;
    private double c;
    private double d;
    private String e;
    private String order_id;

    public WalletModel() {
    }

    public WalletModel(long a, double b, double c, double d, String e, String order_id) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.order_id = order_id;
    }

    public long getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    public double getC() {
        return c;
    }

    public double getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
