/*
 * Holds only auth_key from the mall login reply; it stays null if the reply lacks it.
 */
package com.hf.firefox.op.bean.mj;

/**
 * 商城登录 bean
 */

public class MjLoginBean {

    private String auth_key;

    public String getAuth_key() {
        return auth_key;
    }
}
