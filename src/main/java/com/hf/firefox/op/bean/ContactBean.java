package com.hf.firefox.op.bean;

/**
 * The service contact: phone, email and QQ, each null until set.
 */
public class ContactBean {
    private String tel;
    private String email;
    private String qq;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
