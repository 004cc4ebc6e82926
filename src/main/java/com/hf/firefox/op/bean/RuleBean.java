package com.hf.firefox.op.bean;

/**
 * A rule of the task centre or the lottery: its number, title and content (HTML).
 */
public class RuleBean {
    private int type;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
