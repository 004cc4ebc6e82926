/*
 * Binds ResetOrSetPwdActivity's two input groups, four password fields and commit button from a
 * source view. Commit clicks go to the activity's onViewClicked through a debouncing listener.
 * unbind may be called once: it nulls every bound field and detaches the listener, and it throws
 * if called again.
 */
package com.hf.firefox.op.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class ResetOrSetPwdActivity_ViewBinding implements Unbinder {
    private ResetOrSetPwdActivity target;
    /**
     * Stored separately because unbind nulls target.btnCommit before it removes the click
     * listener.
     */
    private View btnCommitClickView;

    @UiThread
    public ResetOrSetPwdActivity_ViewBinding(ResetOrSetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetOrSetPwdActivity_ViewBinding(final ResetOrSetPwdActivity target, View source) {
        this.target = target;

        target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
        target.etSetpwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd, "field 'etSetpwd'", EditText.class);
        target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'etSurePwd'", EditText.class);
        // Found as a plain view first, so one lookup serves the Button field, the stored reference
        // and the listener. A missing id throws IllegalStateException naming both the field and
        // the method.
        View commitView = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(commitView, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitClickView = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Drops the clicked view, since onViewClicked takes no argument and branches on
                // the activity's tag instead.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetOrSetPwdActivity target = this.target;
        // A null target means unbind already ran on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSet = null;
        target.etSetpwd = null;
        target.llReset = null;
        target.etOldPwd = null;
        target.etNewPwd = null;
        target.etSurePwd = null;
        target.btnCommit = null;

        // Uses the stored view because target.btnCommit was just nulled; clearing the reference
        // afterwards leaves the binding holding no views.
        btnCommitClickView.setOnClickListener(null);
        btnCommitClickView = null;
    }
}
