package com.hf.firefox.op.bean.generator;

import java.io.Serializable;

/**
 * A bottom tab. tag index, loan and mine pick the native screens; any other tag is a web tab
 * showing url. A remote icon_url / selected_icon_url wins over the local img_resources /
 * selected_img_resources. Serializable: it goes into the tab's Bundle.
 */
public class TabBarBean implements Serializable {
    private String tag;
    private String name;
    private String url;
    private String icon_url;
    private String selected_icon_url;
    private int img_resources;
    private int selected_img_resources;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getSelected_icon_url() {
        return selected_icon_url;
    }

    public int getImg_resources() {
        return img_resources;
    }

    public void setImg_resources(int img_resources) {
        this.img_resources = img_resources;
    }

    public int getSelected_img_resources() {
        return selected_img_resources;
    }

    public void setSelected_img_resources(int selected_img_resources) {
        this.selected_img_resources = selected_img_resources;
    }
}
