/*
 * Public callback receiving a CheckInBean for a sign-in count.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.CheckInBean;

public interface TaskCenterListener {
    void signInCount(CheckInBean data);
}
