package com.hf.firefox.op.bean;

/**
 * An article as articles/show sends it. is_like and is_favorite are 1 for the current user's like
 * and favourite, else 0; content is HTML.
 */
public class ArticleBean {
    private String uuid;
    private String title;
    private String source;
    private String push_time;
    private int read_number;
    private int comment_number;
    private int like_number;
    private String content;
    private int is_like;
    private int is_favorite;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPush_time() {
        return push_time;
    }

    public int getRead_number() {
        return read_number;
    }

    public int getComment_number() {
        return comment_number;
    }

    public int getLike_number() {
        return like_number;
    }

    public String getContent() {
        return content;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_favorite() {
        return is_favorite;
    }
}
