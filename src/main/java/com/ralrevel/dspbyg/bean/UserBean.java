/*
 * Read-only, getters only; userid is what ProjectListActivity.listParams sends with every list
 * page, taken from ProjectApp's login user.
 */
package com.ralrevel.dspbyg.bean;

/**
 * The logged-in user as the login answer gives it.
 */
public class UserBean {
    private String userid;
    private String token;
    private String nickname;
    private String headimage;
    private String phone;

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }
}
