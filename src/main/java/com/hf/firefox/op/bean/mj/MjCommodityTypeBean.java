/*
 * Mutable record of one spec choice. It is Serializable, so the chosen spec and its count can
 * travel in an Intent or a Bundle.
 */
package com.hf.firefox.op.bean.mj;

import java.io.Serializable;

/**
 * 商品规格 bean：选中的规格和数量
 */

public class MjCommodityTypeBean implements Serializable {

    private String type;
    /**
     * 0 until setNum is called. Nothing here keeps it positive or bounded.
     */
    private int num;
    private boolean check;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
