/*
 * Serializable card record made of string, int and boolean fields, with getters only. Nothing in
 * this class sets a field, so each keeps its Java default (null, 0 or false) unless it is filled
 * from outside.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

public class CardBean implements Serializable {
    private String _id;
    private String bank_name;
    private String bank_logo;
    private String card_number;
    private int card_type;
    private String icon;
    /**
     * Stored as an int rather than a boolean; this class does not fix which values it takes.
     */
    private int isDefault;
    private boolean selector;

    public String get_id() {
        return _id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public String getCard_number() {
        return card_number;
    }

    public int getCard_type() {
        return card_type;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public boolean isSelector() {
        return selector;
    }
}
