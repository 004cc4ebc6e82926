package com.hf.firefox.op.bean;

import java.util.List;

/**
 * The whole reply of a message list: data holds the page of messages.
 */
public class MsgDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A message of the list; is_read is 1 once read.
     */
    public static class DataBean {
        private String uuid;
        private String add_time;
        private int is_read;
        private InfoBean info;

        public String getUuid() {
            return uuid;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public InfoBean getInfo() {
            return info;
        }

        /**
         * What a message shows: title, cover picture or description, and the page or product it
         * opens.
         */
        public static class InfoBean {
            private String title;
            private String cover;
            private String description;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
