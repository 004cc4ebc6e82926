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
}
