package com.hf.firefox.op.views.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Events of a WheelSurfView: a tap on its go button, each step of a turn, and the end of a turn
 * with the prize's position (from 1) and description.
 */
public interface RotateListener {
    void rotateEnd(int position, String des);

    void rotating(ValueAnimator valueAnimator);

    void rotateBefore(ImageView goImg);
}
