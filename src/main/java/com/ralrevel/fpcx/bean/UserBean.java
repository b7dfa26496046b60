package com.ralrevel.fpcx.bean;

/** The user the server gave this device at login. */
public class UserBean {
    private String userid;
    private String token;

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }
}
