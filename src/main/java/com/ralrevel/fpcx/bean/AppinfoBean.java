package com.ralrevel.fpcx.bean;

public class AppinfoBean {
    /** The QQ group of the app's users. */
    private String qqqun;

    public String getQqqun() {
        return qqqun;
    }
}
