package com.icy.libhttp.model;

import java.util.List;

// The lottery screen's data: the latest winners, newest first, and the prizes on the wheel.
public class LotteryListBean {
    private List<String> lotlist;
    private List<String> groups;

    public List<String> getLotlist() { return lotlist; }
    public List<String> getGroups() { return groups; }
}
