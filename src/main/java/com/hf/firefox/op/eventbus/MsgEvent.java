package com.hf.firefox.op.eventbus;

/**
 * 消息数量变化: type is "add" (a message came in), "sub" (one was read or deleted) or "login";
 * source names where it came from ("jpush" for a pushed message), or null.
 */

public class MsgEvent {
    private final String type;
    private final String source;

    public MsgEvent(String type) {
        this(type, null);
    }

    public MsgEvent(String type, String source) {
        this.type = type;
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }
}
