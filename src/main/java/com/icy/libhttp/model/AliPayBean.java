/*
 * Gson target for getAliPayInfo; startAliPay passes orderInfo unchanged to the Alipay SDK.
 */
package com.icy.libhttp.model;

// The signed Alipay order string of an order (getAliPayInfo).
public class AliPayBean {
    private String orderInfo;

    public String getOrderInfo() { return orderInfo; }
}
