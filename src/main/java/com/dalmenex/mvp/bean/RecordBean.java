/*
 * A Serializable order record: amount, price, service_fee and tax as longs, a bank name and card
 * number, a create_time, an int number, an order number and an int status, all read through
 * getters.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

public class RecordBean implements Serializable {
    private long amount;
    private String bank_name;
    private String card_number;
    /**
     * create_time is a long, and this class fixes no unit for it.
     */
    private long create_time;
    private int number;
    private String order_number;
    private long price;
    private long service_fee;
    private int status;
    private long tax;

    public long getAmount() {
        return amount;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getNumber() {
        return number;
    }

    public String getOrder_number() {
        return order_number;
    }

    public long getPrice() {
        return price;
    }

    public long getService_fee() {
        return service_fee;
    }

    public int getStatus() {
        return status;
    }

    public long getTax() {
        return tax;
    }
}
