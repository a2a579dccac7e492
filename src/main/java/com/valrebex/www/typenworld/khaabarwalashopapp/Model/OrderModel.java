/*
 * Carries one order record's values in twelve private fields with getters: a is a long; b, e and q
 * are ints; i and p are doubles; the rest are strings. Any field that is never filled keeps its
 * Java default of 0, 0.0 or null.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Model;

// Short property names are the keys of the stored order records
public class OrderModel {

    private long a;
    private int b;
    private String c;
    private int e;
    private double i;
    private String j;
    private String k;
    private String n;
    private String oid;
    private double p;
    private int q;
    private String y1;

    public long getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public int getE() {
        return e;
    }

    public double getI() {
        return i;
    }

    public String getJ() {
        return j;
    }

    public String getK() {
        return k;
    }

    public String getN() {
        return n;
    }

    public String getOid() {
        return oid;
    }

    public double getP() {
        return p;
    }

    public int getQ() {
        return q;
    }

    public String getY1() {
        return y1;
    }

    /**
     * oid and y1 are the only fields with setters, so they are the only ones a caller can replace
     * once the record exists.
     */
    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setY1(String y1) {
        this.y1 = y1;
    }
}
