package com.hf.firefox.op.bean;

/**
 * The service contact: phone, email and QQ, each null when the reply has none.
 */
public class ContactBean {
    private String tel;
    private String email;
    private String qq;

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }
}
