/*
 * Event that carries a message string with no getter to read it.
 */
package com.hf.firefox.op.eventbus;

/**
 * 刷新贷款和我的
 */

public class RefreshLoanMineEvent {
    private final String message;

    public RefreshLoanMineEvent(String message) {
        this.message = message;
    }
}
