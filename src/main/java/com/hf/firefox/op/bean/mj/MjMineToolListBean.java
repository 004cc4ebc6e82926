/*
 * The constructor sets a title, a drawable resource id and a tag. No setter changes them
 * afterwards, so each entry is fixed once built.
 */
package com.hf.firefox.op.bean.mj;

/**
 * 我的 工具栏 bean
 */

public class MjMineToolListBean {

    private String title;
    /**
     * An int resource id, such as an R.drawable value, not a picture URL.
     */
    private int img_resources;
    private String tag;

    public MjMineToolListBean(String title, int img_resources, String tag) {
        this.title = title;
        this.img_resources = img_resources;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public int getImg_resources() {
        return img_resources;
    }

    public String getTag() {
        return tag;
    }
}
