/*
 * Fades a view out through BaseAnimatorSet, taking alpha from 1 to 0 while a translationY animator
 * starting at 0 plays alongside it.
 */
package com.hf.firefox.op.views;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideTs extends BaseAnimatorSet {

  @Override
  public void setAnimation(View view) {
    DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, dm.density * 0),
        ObjectAnimator.ofFloat(view, "alpha", 1, 0));
  }

}
