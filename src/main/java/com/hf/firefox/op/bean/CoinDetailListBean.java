package com.hf.firefox.op.bean;

/**
 * One coin movement. add_time is in seconds; type_name is the kind code (1 sign-in, 2 and 3
 * lottery, 4 withdrawal, 5 to 7 loan events); coin_type 1 is a gain, 0 a spend.
 */
public class CoinDetailListBean {
    private long add_time;
    private int type_name;
    private int coin_type;
    private String value;

    public long getAdd_time() {
        return add_time;
    }

    public int getType_name() {
        return type_name;
    }

    public int getCoin_type() {
        return coin_type;
    }

    public String getValue() {
        return value;
    }
}
