/*
 * Signals that MsgNet's mark-all-read POST succeeded. It carries no payload.
 */
package com.hf.firefox.op.presenter.messagepre;

interface MsgListener {
    void readAllSuccess();
}
