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

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChildsBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildsBean> childs) {
        this.childs = childs;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
