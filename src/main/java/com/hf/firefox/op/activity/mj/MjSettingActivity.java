/*
 * Settings screen: it shows the app version, opens feedback, offers to phone customer service and
 * logs the user out. On start it asks SetPresenter for contact details. getContactSuccess stores
 * the returned phone number in tel and caches email, qq and tel in SPUtils, so the dial dialog can
 * fall back to the cached number. Clicks reach onViewClicked through the generated
 * MjSettingActivity_ViewBinding. Each confirm dialog leads either to call, which requests the
 * CALL_PHONE permission before dialling, or to loginOutSuccess, which wipes stored preferences and
 * returns to MainActivity.
 */
package com.hf.firefox.op.activity.mj;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.bean.ContactBean;
import com.hf.firefox.op.presenter.setpre.SetPresenter;
import com.hf.firefox.op.presenter.setpre.SetView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.ContactDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.List;

public class MjSettingActivity extends BaseActivity implements SetView{


    /**
     * Row views filled in by MjSettingActivity_ViewBinding; their clicks all go to onViewClicked.
     */
    @BindView(R.id.set_opiniom)
    RelativeLayout setOpiniom;
    @BindView(R.id.set_praise)
    RelativeLayout setPraise;
    @BindView(R.id.set_edition)
    RelativeLayout setEdition;
    /**
     * Shows the version with a V prefix: a PhoneUtils.getVersion result of 1.2.0 is displayed as
     * V1.2.0.
     */
    @BindView(R.id.view_code)
    TextView view_code;
    /**
     * Number dialled from the customer service dialog; it starts with this default and is
     * overwritten by getContactSuccess.
     */
    private String tel="400 000 0000";

    @Override
    protected void initView() {
        // Light toolbar with a black title and black back icon; the dark status-bar font keeps
        // status icons readable on the white bar.
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        getToolbarTitle().setText("设置");
        mImmersionBar.statusBarDarkFont(true,0.2f).navigationBarColor(R.color.white).init();
        String version = PhoneUtils.getVersion(this);
        view_code.setText("V"+version);
    }


    @Override
    protected void initData() {
        // The contact request only starts here; until getContactSuccess runs, tel keeps its
        // default, so an early tap dials that number.
        new SetPresenter(this, this).getContact();
    }

    /**
     * set_out has no field on this activity; it is bound only so its clicks reach this handler.
     */
    @OnClick({R.id.set_opiniom, R.id.set_praise, R.id.set_edition, R.id.set_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_opiniom:
                startActivity(new Intent(MjSettingActivity.this,MjFeedbackActivity.class));
                break;
            case R.id.set_praise:
                // Confirm before dialling; the positive button dials tel when
                // PhoneUtils.checkIsNotNull accepts it, otherwise the number cached under "tel" in
                // SPUtils, with an empty string as the default.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("联系客服");
                dialog.setMessage("是否联系客服？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PhoneUtils.checkIsNotNull(tel)) {
                            call(tel);
                        }else {
                            call((String) SPUtils.getParam(getActivityContext(), "tel", ""));
                        }
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.set_out:
                // Logout needs confirmation; only the positive button reaches loginOutSuccess.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("退出登录");
                builder.setMessage("是否确认退出？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginOutSuccess();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
        }
    }
    private void showContactDialog() {
        final String email = (String) SPUtils.getParam(this, "email", "");
        final String qq = (String) SPUtils.getParam(this, "qq", "");
        new ContactDialog.Builder(this).setTitle("商务合作联系方式").setMessage("email:" + email, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((ClipboardManager) MjSettingActivity.this.getSystemService(Context.CLIPBOARD_SERVICE)).setText(email);
                MjSettingActivity.this.showCustomToast("复制成功" + email);
            }
        }).setMessage2("qq:" + qq, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((ClipboardManager) MjSettingActivity.this.getSystemService(Context.CLIPBOARD_SERVICE)).setText(qq);
                MjSettingActivity.this.showCustomToast("复制成功" + qq);
            }
        }).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 拨打电话（需要拨号权限，直接拨出）
     *
     * @param telPhone 电话号码
     */
    public void call(final String telPhone) {
                // AndPermission asks for CALL_PHONE at runtime; only on grant is ACTION_CALL
                // started, which places the call directly instead of opening the dialler, e.g. the
                // number 123 becomes the URI tel:123. On denial a toast is shown and nothing is
                // dialled.
                AndPermission.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(new Action() {
                    // The lint check is suppressed because this callback runs only after
                    // CALL_PHONE has been granted.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + telPhone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showCustomToast("请允许权限后再拨打");
                    }
                })
                .start();
    }
    /**
     * @return 返回参数
     */
    @Override
    public HttpParams getContactParams() {
        // The contact request adds no fields of its own: an empty map goes to
        // PhoneUtils.getHttpParams, so the parameters are whatever that helper puts in.
        return PhoneUtils.getHttpParams(new HashMap<>());
    }

    /**
     * @param object 获取成功
     */
    @Override
    public void getContactSuccess(ContactBean object) {
        // Updates the in-memory number and caches it with email and qq, so the dial fallback in
        // onViewClicked can read "tel" from SPUtils.
        tel=object.getTel();
        SPUtils.setParam(MjSettingActivity.this, "email", object.getEmail());
        SPUtils.setParam(MjSettingActivity.this, "qq", object.getQq());
        SPUtils.setParam(MjSettingActivity.this, "tel", tel);
    }

    /**
     * 退出登录
     */
    @Override
    public void loginOutSuccess() {
        // uuid is read before clearAll and written back after it, so it survives logout while
        // every other preference is wiped; isFirstGuide is then stored as false.
        String oldUUID = SPUtils.getParam(this, "uuid", "").toString();
        SPUtils.clearAll(MjSettingActivity.this);
        SPUtils.setParam(MjSettingActivity.this, "uuid", oldUUID);
        SPUtils.setParam(MjSettingActivity.this, "isFirstGuide", false);
        // Removes the JPush alias using sequence number 0, then opens MainActivity and closes this
        // screen.
        JPushInterface.deleteAlias(MjSettingActivity.this, 0);
        startActivity(new Intent(MjSettingActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        // Layout searched by the binding class; each bound id must exist in it, or
        // findRequiredView fails while binding.
        return R.layout.activity_mj_set;
    }
}
