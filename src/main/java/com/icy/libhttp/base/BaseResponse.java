/*
 * Generic envelope that Gson fills from every backend reply. HttpCallback reads code and msg to
 * route the call, and DataCallback hands data on.
 */
package com.icy.libhttp.base;

/**
 * The backend's answer: code 0 is success, msg the reason otherwise, data the payload.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
