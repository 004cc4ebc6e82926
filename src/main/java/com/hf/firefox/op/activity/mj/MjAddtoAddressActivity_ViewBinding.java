/*
 * Links MjAddtoAddressActivity's fields to views in its layout and routes clicks on toggle_button,
 * toolbar_subtitle and relat_district to onViewClicked(View), which tells them apart by id. Each
 * clickable view is held in its own field so unbind can detach its listener. toolbar_subtitle and
 * relat_district have no activity field and are held only for that purpose. unbind clears the
 * activity's five view fields and can run only once.
 */
package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.hf.firefox.op.views.ToggleButton;

public class MjAddtoAddressActivity_ViewBinding implements Unbinder {
  private MjAddtoAddressActivity target;

  private View toggleButtonView;

  private View toolbarSubtitleView;

  private View relatDistrictView;

  @UiThread
  public MjAddtoAddressActivity_ViewBinding(MjAddtoAddressActivity target) {
    // Looks views up from the window's decor view, so all ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjAddtoAddressActivity_ViewBinding(final MjAddtoAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toggle_button, "field 'toggleButton' and method 'onViewClicked'");
    target.toggleButton = Utils.castView(view, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
    toggleButtonView = view;
    // p0 is the clicked view; passing it on lets onViewClicked branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
    // The search text names only the method because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onViewClicked'");
    toolbarSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_district, "method 'onViewClicked'");
    relatDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MjAddtoAddressActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleButton = null;
    target.etName = null;
    target.etPhone = null;
    target.tvDistrict = null;
    target.etDetailsAddress = null;

    // Detaching each listener drops its reference to the activity.
    toggleButtonView.setOnClickListener(null);
    toggleButtonView = null;
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
    relatDistrictView.setOnClickListener(null);
    relatDistrictView = null;
  }
}
