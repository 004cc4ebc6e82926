package com.hf.firefox.op.bean;

/**
 * What a login returns: the token, the uuid of the user and password "yes" or "no" (no password set
 * yet).
 */
public class DataLoginBean {
    private String token;
    private String uuid;
    private String password;

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPassword() {
        return password;
    }
}
