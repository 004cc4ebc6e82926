/*
 * Simple pair of two strings, keys and vlue, with getters and setters and no other behaviour.
 */
package com.hf.firefox.op.bean;

public class DataMyset {
    private String keys;
    private String vlue;

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getVlue() {
        return vlue;
    }

    public void setVlue(String vlue) {
        this.vlue = vlue;
    }
}
