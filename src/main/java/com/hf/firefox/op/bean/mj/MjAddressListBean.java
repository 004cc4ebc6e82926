/*
 * Holds one shipping address of a list. It is Serializable, so it can be put whole into an Intent
 * or a Bundle.
 */
package com.hf.firefox.op.bean.mj;

import java.io.Serializable;

/**
 * 收货地址 bean
 */

public class MjAddressListBean implements Serializable {

    private String id;
    private String user_name;
    private String telephone;
    private String local;
    private String location;
    /**
     * Kept as text rather than a boolean. setDefaults is the only setter, so it is the only field
     * that can change after the object is read.
     */
    private String defaults;

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getLocal() {
        return local;
    }

    public String getLocation() {
        return location;
    }

    public String getDefaults() {
        return defaults;
    }

    public void setDefaults(String defaults) {
        this.defaults = defaults;
    }
}
