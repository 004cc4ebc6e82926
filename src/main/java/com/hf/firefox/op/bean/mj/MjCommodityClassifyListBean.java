/*
 * One first-level category row. id, name and picture come from the reply, while check is selection
 * state held here.
 */
package com.hf.firefox.op.bean.mj;

/**
 * 商品分组（一级分类）bean
 */

public class MjCommodityClassifyListBean {

    private String id;
    private String list_name;
    private String list_img;
    /**
     * False until setCheck is called, so a row starts unselected.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getList_name() {
        return list_name;
    }

    public String getList_img() {
        return list_img;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
