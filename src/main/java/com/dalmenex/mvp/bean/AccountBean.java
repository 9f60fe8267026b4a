/*
 * Carries one account transaction record: order number, amount, balance after the trade, creation
 * time, description, trade and in/out type codes and a trade type title, plus a headerId and type
 * held alongside them. It is a plain JavaBean with a no-arg constructor and a getter and setter
 * for each field. It implements Serializable, so instances can be written out in Java serialized
 * form.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

public class AccountBean implements Serializable{
    /**
     * The Long fields are boxed, so each is null when unset. Unboxing one, as in long a =
     * getAmount(), then throws NullPointerException.
     */
    private String order_number;//订单号
    private Long amount;//交易数额
    private Long balance;//交易后余额
    private Long create_time;//创建时间
    private String desc;//描述
    private Long trade_type;//交易类型
    private Long in_out_type;//收支类型
    private String trade_type_title;
    /**
     * headerId and type are primitives that start at 0, so an unset value cannot be told apart
     * from an explicit 0.
     */
    private long headerId;
    private int type;

    public AccountBean() {
    }

    public Long getAmount() {
        return amount;
    }

    public Long getBalance() {
        return balance;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public long getHeaderId() {
        return headerId;
    }

    public Long getIn_out_type() {
        return in_out_type;
    }

    public String getOrder_number() {
        return order_number;
    }

    public Long getTrade_type() {
        return trade_type;
    }

    public String getTrade_type_title() {
        return trade_type_title;
    }

    public int getType() {
        return type;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public void setIn_out_type(Long in_out_type) {
        this.in_out_type = in_out_type;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setTrade_type(Long trade_type) {
        this.trade_type = trade_type;
    }

    public void setTrade_type_title(String trade_type_title) {
        this.trade_type_title = trade_type_title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The printed form leaves out headerId and type, so two records that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        return "{" +
                "order_number='" + order_number + '\'' +
                ", amount=" + amount +
                ", balance=" + balance +
                ", create_time=" + create_time +
                ", desc='" + desc + '\'' +
                ", trade_type=" + trade_type +
                ", trade_type_title='" + trade_type_title + '\'' +
                ", in_out_type=" + in_out_type +
                '}';
    }
}
