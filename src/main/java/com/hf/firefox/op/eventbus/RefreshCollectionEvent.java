/*
 * Event that carries a message string and offers no getter for it.
 */
package com.hf.firefox.op.eventbus;

/**
 * 刷新收藏列表
 */

public class RefreshCollectionEvent {
    private final String message;

    public RefreshCollectionEvent(String message) {
        this.message = message;
    }
}
