/*
 * Plain data holder for three integers, coin count, free_again and coin value, each with a getter
 * and setter and no logic; each reads 0 until it is set.
 */
package com.hf.firefox.op.bean;

public class ActiveLotteryBean {
    private int coin_count;
    private int free_again;
    private int coin_value;

    public int getCoin_count() {
        return coin_count;
    }

    public void setCoin_count(int coin_count) {
        this.coin_count = coin_count;
    }

    public int getFree_again() {
        return free_again;
    }

    public void setFree_again(int free_again) {
        this.free_again = free_again;
    }

    public int getCoin_value() {
        return coin_value;
    }

    public void setCoin_value(int coin_value) {
        this.coin_value = coin_value;
    }
}
