package com.hf.firefox.op.bean;

/**
 * Posted on EventBus when a comment's like button is tapped: whether it is liked now, its uuid and
 * its row.
 */
public class EventMessage {
    private boolean like;
    private String uuid;
    private int position;

    public EventMessage(boolean like, String uuid, int position) {
        this.like = like;
        this.uuid = uuid;
        this.position = position;
    }

    public boolean isLike() {
        return like;
    }

    public String getUuid() {
        return uuid;
    }

    public int getPosition() {
        return position;
    }
}
