package com.hf.firefox.op.bean;

/**
 * The whole reply of app-version/new-version: data holds the newest version.
 */
public class UpdataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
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

        public String getDescribe() {
            return describe;
        }

        public String getUpdate_now() {
            return update_now;
        }

        public String getAndroid_path() {
            return android_path;
        }
    }
}
