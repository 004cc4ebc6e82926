package com.hf.firefox.op.bean;

import java.util.List;

/**
 * A home column. area 1 type 1: a function entry; area 2 type 1: products in datas; area 2 type 2:
 * articles in datas.
 */
public class HomeCateGoryBean {
    private String uuid;
    private String title;
    private String logo;
    private int area;
    private int type;
    private List<DatasBean> datas;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public int getArea() {
        return area;
    }

    public int getType() {
        return type;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * A product (name, logo, remark) or an article (title, thumbnail, push_time, read_number,
     * is_special) of a column.
     */
    public static class DatasBean {
        private String uuid;
        private String name;
        private String logo;
        private String remark;
        private String title;
        private String thumbnail;
        private String push_time;
        private int read_number;
        private int is_special;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPush_time() {
            return push_time;
        }

        public int getRead_number() {
            return read_number;
        }

        public int getIs_special() {
            return is_special;
        }
    }
}
