// Stand-in for the FlycoAnimation library's BaseAnimatorSet (com.flyco.animation), which is not
// served. Subclasses put the animators for a view into animatorSet.
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);
}
