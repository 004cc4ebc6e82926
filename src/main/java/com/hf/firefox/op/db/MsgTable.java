package com.hf.firefox.op.db;

import org.litepal.LitePalSupport;

/**
 * A message kept on the device (a pushed message), one row per message and user.
 * uuid: the user it belongs to; message_type: "0" activity message, "1" system message;
 * read_type: "0" unread, "1" read; type: what a tap opens ("1" message detail with content as its
 * uuid, "2" product with content as its uuid, else the web page at content).
 */
public class MsgTable extends LitePalSupport {
    private long id;
    private String uuid;
    private String message_type;
    private String read_type;
    private String type;
    private String title;
    private String description;
    private String content;
    private String cover;
    private String time;

    public long getId() {
        return id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getRead_type() {
        return read_type;
    }

    public void setRead_type(String read_type) {
        this.read_type = read_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
