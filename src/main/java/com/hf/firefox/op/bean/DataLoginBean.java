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

    public void setToken(String token) {
        this.token = token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
