package com.hf.firefox.op.bean;

/**
 * The whole reply of app-version/new-version: data holds the newest version.
 */
public class UpdataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A version: update_now "1" forces the update.
     */
    public static class DataBean {
        private String version_no;
        private String describe;
        private String update_now;
        private String android_path;

        public String getVersion_no() {
            return version_no;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getUpdate_now() {
            return update_now;
        }

        public void setUpdate_now(String update_now) {
            this.update_now = update_now;
        }

        public String getAndroid_path() {
            return android_path;
        }

        public void setAndroid_path(String android_path) {
            this.android_path = android_path;
        }
    }
}
