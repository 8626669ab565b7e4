/*
 * Read-only holder of the group number, qqqun, and its display name.
 */
package com.ralrevel.dspbyg.bean;

/**
 * The customer-service QQ group.
 */
public class QQinfoBean {
    private String qqqun;
    private String name;

    public String getQqqun() {
        return qqqun;
    }

    public String getName() {
        return name;
    }
}
