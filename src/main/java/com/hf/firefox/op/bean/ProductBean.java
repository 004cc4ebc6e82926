/*
 * Holds the product-detail reply as a tree of plain fields. ProductBean wraps DataBean, which
 * carries the product's text fields, one AttrsBean with its base sections and detail figures, and
 * a list of tags. Every field has a getter and a setter, so a JSON library can both read and fill
 * each one. Nothing here checks or converts values.
 */
package com.hf.firefox.op.bean;

import java.util.List;

/**
 * The whole reply of product/getProductDetails, parsed with fastjson: data holds the product.
 */
public class ProductBean {
    /**
     * Stays null when the reply has no data object, and every product field is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A product's details. is_collection is "yes" when the user has collected it.
     */
    public static class DataBean {
        private String name;
        private String logo;
        private String remark;
        /**
         * A String, not a number, so the text the reply carries is kept unchanged and any sum
         * needs a parse first.
         */
        private String apply_amount;
        /**
         * A text flag rather than a boolean, so a check must compare strings, e.g.
         * "yes".equals(getIs_collection()), which also copes with null.
         */
        private String is_collection;
        /**
         * A single object, not a list: it groups the product's base sections and its detail
         * figures.
         */
        private AttrsBean attrs;
        /**
         * Null when the reply has no tags, so it must be checked before iterating.
         */
        private List<TagsBean> tags;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getApply_amount() {
            return apply_amount;
        }

        public void setApply_amount(String apply_amount) {
            this.apply_amount = apply_amount;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public AttrsBean getAttrs() {
            return attrs;
        }

        public void setAttrs(AttrsBean attrs) {
            this.attrs = attrs;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * base: the flow and text sections; detail: the five figures at the top.
         */
        public static class AttrsBean {
            /**
             * Keeps the order of the JSON array, and each entry's input_type decides how its value
             * is read.
             */
            private List<BaseBean> base;
            /**
             * Keeps as many entries as the reply sends; nothing here enforces a count of five.
             */
            private List<DetailBean> detail;

            public List<BaseBean> getBase() {
                return base;
            }

            public void setBase(List<BaseBean> base) {
                this.base = base;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
            }

            /**
             * A section. input_type "checkbox" holds in value a JSON array of {url, value} steps;
             * any other holds HTML.
             */
            public static class BaseBean {
                private String title;
                /**
                 * Compared as text against "checkbox" to pick how value is read.
                 */
                private String input_type;
                /**
                 * One String for both shapes: when input_type is "checkbox" it is JSON array text
                 * that must be parsed again to reach the {url, value} steps; otherwise it is HTML.
                 */
                private String value;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getInput_type() {
                    return input_type;
                }

                public void setInput_type(String input_type) {
                    this.input_type = input_type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * A figure at the top: title and value.
             */
            public static class DetailBean {
                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * A tag of the product.
         */
        public static class TagsBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
