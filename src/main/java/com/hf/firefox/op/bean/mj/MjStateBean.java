package com.hf.firefox.op.bean.mj;

/**
 * 是不是壳 bean：shell 为 "1" 时进入商城
 */

public class MjStateBean {

    private String shell;

    public String getShell() {
        return shell;
    }
}
