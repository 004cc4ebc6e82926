/*
 * Enter animation run through BaseAnimatorSet: the view's alpha rises from 0.2 to 1 while a
 * translationY animator ending at 0 plays at the same time.
 */
package com.hf.firefox.op.views;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideTopEnters extends BaseAnimatorSet {
  @Override
  public void setAnimation(View view) {
    DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", dm.density * 0, 0),
        ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1));
  }
}
