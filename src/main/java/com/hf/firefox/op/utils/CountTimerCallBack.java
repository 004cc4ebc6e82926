/*
 * Callbacks for CountTimer: the time left on each tick, then completion.
 */
package com.hf.firefox.op.utils;

/**
 *倒计时回调
 */

public interface CountTimerCallBack {
    void timerDoing(long millisUntilFinished);
    void timerDone();
}
