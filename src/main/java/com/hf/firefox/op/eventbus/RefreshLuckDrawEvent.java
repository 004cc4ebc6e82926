/*
 * Event holding a message string, which nothing in the class exposes.
 */
package com.hf.firefox.op.eventbus;

/**
 * 刷新抽奖次数
 */

public class RefreshLuckDrawEvent {
    private final String message;

    public RefreshLuckDrawEvent(String message) {
        this.message = message;
    }
}
