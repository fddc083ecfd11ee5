/*
 * Gson model of the login reply. The getters give the snake_case JSON fields camelCase names and
 * return the values exactly as parsed.
 */
package com.icy.libhttp.model;

// The login that postLogin answers: the token and the csrf name and value that later requests carry.
public class LoginBean {
    private String token;
    private String csrf_code_name;
    private String csrf_code_value;

    public String getToken() { return token; }

    public String getCsrfCodeName() { return csrf_code_name; }

    public String getCsrfCodeValue() { return csrf_code_value; }
}
