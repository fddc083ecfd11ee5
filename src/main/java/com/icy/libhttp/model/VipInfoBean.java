package com.icy.libhttp.model;

// The user's VIP state: the expiry date and the days left.
public class VipInfoBean {
    private int is_vip;
    private String datetime;
    private String days;

    public int getIs_vip() { return is_vip; }

    public String getDatetime() { return datetime; }

    public String getDays() { return days; }
}
