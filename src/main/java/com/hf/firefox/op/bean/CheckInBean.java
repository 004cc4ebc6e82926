/*
 * Holds check-in data: counters, the withdrawable coin total, a list of coin amounts, and a
 * day/coin text pair. Fields are only stored and returned, with no derived values. The only
 * constructor fills the day/coin pair, so every other field keeps its default until a setter runs.
 */
package com.hf.firefox.op.bean;

import java.util.List;

public class CheckInBean {
    private int sign_count; //领过金币的累计签到天数
    private double coin_total; //我的账户可提现金币
    private List<String> coin; //已经签里的时间点的金币数量, 按签到日期排序
    private int free_again; //是否再补签一次: 0=不需要 1=需要重新补签
    private int total_count; // 累计签到总天数
    private String mDay;
    private String mCoin;

    public int getFree_again() {
        return free_again;
    }

    public void setFree_again(int free_again) {
        this.free_again = free_again;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getmDay() {
        return mDay;
    }

    public void setmDay(String mDay) {
        this.mDay = mDay;
    }

    public String getmCoin() {
        return mCoin;
    }

    public void setmCoin(String mCoin) {
        this.mCoin = mCoin;
    }

    /**
     * After this, sign_count, free_again and total_count read 0, coin_total reads 0.0 and coin
     * reads null.
     */
    public CheckInBean(String mDay, String mCoin) {
        this.mDay = mDay;
        this.mCoin = mCoin;
    }

    public int getSign_count() {
        return sign_count;
    }

    public void setSign_count(int sign_count) {
        this.sign_count = sign_count;
    }

    public double getCoin_total() {
        return coin_total;
    }

    public void setCoin_total(double coin_total) {
        this.coin_total = coin_total;
    }

    /**
     * Returns the stored list reference as is, so it is null if setCoin was never called.
     */
    public List<String> getCoin() {
        return coin;
    }

    public void setCoin(List<String> coin) {
        this.coin = coin;
    }
}
