package com.hf.firefox.op.bean;

/**
 * The reply of an application: the page the application goes on in.
 */
public class ProductApplyBean {
    private String redirect_url;

    public String getRedirect_url() {
        return redirect_url;
    }
}
