/*
 * Holds three account balances, bounty, capital and virtual currency, as boxed Long values with
 * getters, setters and a printable form.
 */
package com.dalmenex.mvp.bean;

public class FundInfoBean {
    /**
     * Each balance is a nullable Long, so an absent balance stays null and prints as null, and
     * unboxing it into a long throws NullPointerException. The same three names appear as
     * SharedPreferences key strings in Constants.
     */
    private Long bounty_balance;//奖金余额
    private Long capital_balance;//资金余额
    private Long virtual_balance;//虚拟币余额

    public Long getBounty_balance() {
        return bounty_balance;
    }

    public Long getCapital_balance() {
        return capital_balance;
    }

    public Long getVirtual_balance() {
        return virtual_balance;
    }

    public void setBounty_balance(Long bounty_balance) {
        this.bounty_balance = bounty_balance;
    }

    public void setCapital_balance(Long capital_balance) {
        this.capital_balance = capital_balance;
    }

    public void setVirtual_balance(Long virtual_balance) {
        this.virtual_balance = virtual_balance;
    }

    @Override
    public String toString() {
        return "FundInfoBean{" +
                "bounty_balance=" + bounty_balance +
                ", capital_balance=" + capital_balance +
                ", virtual_balance=" + virtual_balance +
                '}';
    }
}
