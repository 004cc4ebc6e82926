package com.hf.firefox.op.bean;

/**
 * A comment on an article, with its author in user. is_like is 1 when the current user likes it.
 */
public class CommonBean {
    private String uuid;
    private String comment;
    private String add_time;
    private int like_number;
    private int is_like;
    private UserBean user;

    public String getUuid() {
        return uuid;
    }

    public String getComment() {
        return comment;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getLike_number() {
        return like_number;
    }

    public void setLike_number(int like_number) {
        this.like_number = like_number;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * The author of a comment.
     */
    public static class UserBean {
        private String name;
        private String icon_url;

        public String getName() {
            return name;
        }

        public String getIcon_url() {
            return icon_url;
        }
    }
}
