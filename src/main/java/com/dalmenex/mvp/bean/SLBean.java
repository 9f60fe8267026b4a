/*
 * Holds the results of RecordModel's getGoldPrice and getTaxRate calls: a gold price and two fees.
 */
package com.dalmenex.mvp.bean;

public class SLBean {
    /**
     * Boxed, so it can be null, and unboxing a null throws; the two primitive fees default to 0.0.
     */
    private Double gold_price;
    private double service_fee;
    private double tax_fee;

    public Double getGold_price() {
        return gold_price;
    }

    public double getService_fee() {
        return service_fee;
    }

    public double getTax_fee() {
        return tax_fee;
    }
}
