/*
 * Gson model of a package detail. mprice stays the string that was sent, so it can be shown
 * without parsing, and absent keys read as null.
 */
package com.icy.libhttp.model;

// A course package (getPackageDetail); fields are named as the JSON keys.
public class PackageBean {
    private String title;
    private String desc;
    private String pic_url;
    private String mprice;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getPic_url() { return pic_url; }
    public String getMprice() { return mprice; }
}
