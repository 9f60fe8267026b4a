/*
 * Holds a list of DataBean rows, each with a key, a title, a value and an int is_show. Title,
 * value and is_show can be changed after loading; key cannot.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class ShopOrderDetailsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String title;
        private String value;
        /**
         * is_show is an int rather than a boolean, and this class fixes no set of allowed values
         * for it.
         */
        private int is_show;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }
    }
}
