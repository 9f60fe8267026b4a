/*
 * Carries a version_code string and a pass flag, both read-only.
 */
package com.dalmenex.mvp.bean;

public class VersionBean {
    private String version_code;
    private boolean pass;

    public String getVersion_code() {
        return version_code;
    }

    public boolean isPass() {
        return pass;
    }
}
