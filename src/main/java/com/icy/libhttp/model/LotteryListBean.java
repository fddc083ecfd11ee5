/*
 * Gson model of two string lists, copied from the keys lotlist and groups; each is null if its key
 * is absent.
 */
package com.icy.libhttp.model;

import java.util.List;

public class LotteryListBean {
    private List<String> lotlist;
    private List<String> groups;

    public List<String> getLotlist() { return lotlist; }
    public List<String> getGroups() { return groups; }
}
