/*
 * Holds an order number, an int status, a data string and a nested ObjectBean of string
 * parameters, all exposed through getters only.
 */
package com.dalmenex.mvp.bean;

import com.google.gson.annotations.SerializedName;

public class PayBean {
    private String order_number;
    private int status;
    private String data;
    private ObjectBean object;

    public String getOrder_number() {
        return order_number;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public ObjectBean getObject() {
        return object;
    }

    /**
     * A static nested class, so it can be created and deserialized without an enclosing PayBean
     * instance.
     */
    public static class ObjectBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Gson maps the JSON key "package" onto packageX, because package is a Java keyword and
         * cannot name a field.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
