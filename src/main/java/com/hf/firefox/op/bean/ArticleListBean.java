package com.hf.firefox.op.bean;

/**
 * A row of an article list. is_special 1 shows the large image block, anything else the text block.
 */
public class ArticleListBean {
    private String uuid;
    private String title;
    private String thumbnail;
    private String push_time;
    private int read_number;
    private int is_special;

    public String getUuid() {
        return uuid;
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
