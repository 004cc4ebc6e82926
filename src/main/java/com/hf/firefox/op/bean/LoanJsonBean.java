package com.hf.firefox.op.bean;

/**
 * One chosen filter of the loan list, sent as JSON: uuid names the menu column, type the choice.
 */
public class LoanJsonBean {
    private String type;
    private String uuid;

    public LoanJsonBean(String type, String uuid) {
        this.type = type;
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
