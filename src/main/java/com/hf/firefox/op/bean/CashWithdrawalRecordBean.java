/*
 * Plain holder for one withdrawal record: an integer check status, a value kept as text and an
 * update time stored as a long, each with a getter and setter and no validation.
 */
package com.hf.firefox.op.bean;

public class CashWithdrawalRecordBean {
    private int check_status;
    private String value;
    private long update_time;

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
