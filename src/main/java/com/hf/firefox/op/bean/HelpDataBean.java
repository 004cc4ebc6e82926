package com.hf.firefox.op.bean;

/**
 * One help menu: its name is the tab title, its uuid selects the contents.
 */
public class HelpDataBean {
    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
