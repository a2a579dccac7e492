/*
 * Holds one menu record in ten private fields, each read through its getter. The empty public
 * constructor leaves strings null and numbers zero until the fields are filled. o is the only
 * field with a setter, so it is the one value callers can change afterwards.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Model;

// Short property names are the keys of the stored menu records
public class MenuModel {

    private String c;
    private double e;
    private double f;
    private long i;
    private String n;
    private int o;
    private double p;
    private double s;
    private double t;
    private int v;

    public MenuModel() {
    }

    public String getC() {
        return c;
    }

    public double getE() {
        return e;
    }

    public double getF() {
        return f;
    }

    public long getI() {
        return i;
    }

    public String getN() {
        return n;
    }

    public int getO() {
        return o;
    }

    public double getP() {
        return p;
    }

    public double getS() {
        return s;
    }

    public double getT() {
        return t;
    }

    public int getV() {
        return v;
    }

    public void setO(int o) {
        this.o = o;
    }
}
