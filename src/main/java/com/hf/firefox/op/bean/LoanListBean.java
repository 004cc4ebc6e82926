package com.hf.firefox.op.bean;

import java.util.List;

/**
 * A product row of the loan list and the random products. apply_amount is shown as text.
 */
public class LoanListBean {
    private String uuid;
    private String name;
    private String logo;
    private String remark;
    private String apply_amount;
    private List<AttrsBean> attrs;
    private List<TagsBean> tags;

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

    public String getApply_amount() {
        return apply_amount;
    }

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * One attribute of the row, such as the amount or the term: a title and its value.
     */
    public static class AttrsBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A tag shown under the row.
     */
    public static class TagsBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
