package com.hf.firefox.op.bean;

import java.util.List;

/**
 * A drop-down column of the loan list: its title, its uuid and its choices.
 */
public class LoanSearchMenuBean {
    private String uuid;
    private String title;
    private List<ChildsBean> childs;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildsBean> getChilds() {
        return childs;
    }

    /**
     * A choice of a column; type is the value sent back in the filter.
     */
    public static class ChildsBean {
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
