/*
 * One topic with two pictures and a list of goods. Because it is Serializable,
 * MjVpTheMaticActiveTopBean must be Serializable too for a filled list to serialize.
 */
package com.hf.firefox.op.bean.mj;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 专题活动 bean（专场和商品分类的商品）
 */

public class MjHomeThematicActivitiesbean implements Serializable {

    private String id;
    private String topic_img;
    private String list_img;
    private List<MjVpTheMaticActiveTopBean> goodses;

    public String getId() {
        return id;
    }

    public String getTopic_img() {
        return topic_img;
    }

    public String getList_img() {
        return list_img;
    }

    public List<MjVpTheMaticActiveTopBean> getGoodses() {
        return goodses;
    }
}
