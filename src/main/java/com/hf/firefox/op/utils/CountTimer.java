/*
 * Adapts CountDownTimer to a CountTimerCallBack: each tick passes the remaining milliseconds to
 * timerDoing, and the end calls timerDone. The caller starts it.
 */
package com.hf.firefox.op.utils;

import android.os.CountDownTimer;

/**
 *倒计时
 */

public class CountTimer extends CountDownTimer {
    private CountTimerCallBack myCountTimerCallBack;
    public CountTimer(long millisInFuture, long countDownInterval,CountTimerCallBack myCountTimerCallBack) {
        super(millisInFuture, countDownInterval);
        this.myCountTimerCallBack=myCountTimerCallBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        myCountTimerCallBack.timerDoing(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        myCountTimerCallBack.timerDone();

    }
}
