/*
 * Settings screen: it shows the app version and a password row whose label and target mode follow
 * the saved "password" flag, and it opens the about page, feedback, contact and logout actions
 * from one click handler. On start it asks SetPresenter for contact data. getContactSuccess keeps
 * the phone in the tel field and saves email, qq and tel with SPUtils, which the contact dialog
 * and the dialer later read. Logout goes through a confirmation dialog to setPresenter.loginOut,
 * and then to loginOutSuccess, which wipes saved settings except the uuid and returns to
 * MainActivity. setPresenter is only assigned in initData, so the logout confirmation depends on
 * initData having run first.
 */
package com.hf.firefox.op.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.ContactBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.presenter.setpre.SetPresenter;
import com.hf.firefox.op.presenter.setpre.SetView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.ContactDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置列表
 */
@EnableDragToClose
public class SetActivity extends BaseActivity implements SetView {
    /**
     * The bound fields are package-private because SetActivity_ViewBinding assigns them directly;
     * making them private would break that class.
     */
    @BindView(R.id.abotu_view)
    RelativeLayout abotuView;
    @BindView(R.id.set_hezou)
    RelativeLayout setHezou;
    @BindView(R.id.set_reset)
    RelativeLayout setReset;
    @BindView(R.id.set_opiniom)
    RelativeLayout setOpiniom;
    @BindView(R.id.set_praise)
    RelativeLayout setPraise;
    @BindView(R.id.set_edition)
    RelativeLayout setEdition;
    @BindView(R.id.set_out)
    Button setOut;
    @BindView(R.id.set_reset_string)
    TextView set_reset_string;
    @BindView(R.id.view_code)
    TextView view_code;
    /**
     * Created once in initData and reused by the contact request and by logout.
     */
    private SetPresenter setPresenter;
    /**
     * Null until getContactSuccess runs, so calls made before the contact request succeeds fall
     * back to the saved "tel" value.
     */
    private String tel;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        getToolbarTitle().setText("设置");
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        // Only the exact string "yes" counts as a set password; the "" default, or any other
        // value, shows the set-password label.
        if (((String) SPUtils.getParam(this, "password", "")).equals("yes")) {
            //已经设置过密码,点击进入即为修改密码
            set_reset_string.setText("重置密码");
        } else {
            //未设置过密码，点击进入即为设置密码
            set_reset_string.setText("设置密码");
        }
        // Prefixes the version from PhoneUtils.getVersion, so a version of "1.2.0" shows as
        // "V1.2.0".
        view_code.setText("V" + PhoneUtils.getVersion(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the password screen: the label follows a password set there.
        set_reset_string.setText(((String) SPUtils.getParam(this, "password", "")).equals("yes") ? "重置密码" : "设置密码");
    }

    @Override
    protected void initData() {
        // The null check keeps one presenter if initData runs again.
        if (setPresenter == null) {
            setPresenter = new SetPresenter(this, this);
        }
        // The reply arrives in getContactSuccess, which fills tel and the saved email, qq and tel
        // values.
        setPresenter.getContact();
    }

    /**
     * One handler serves all seven clickable rows and dispatches on the view id; the binding class
     * routes each row's click here.
     */
    @OnClick({R.id.abotu_view, R.id.set_hezou, R.id.set_reset, R.id.set_opiniom, R.id.set_out, R.id.set_praise, R.id.set_edition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.abotu_view:
                //关于我们
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("name", "关于我们");
                // The page address is baseurl with the "m_about" path appended.
                intent.putExtra("urls", ApiUrl.baseurl + "m_about");
                startActivity(intent);
                break;
            case R.id.set_hezou:
                //商务合作
                showContactDialog();
                break;
            case R.id.set_reset:
                //重置密码
                Intent intent_reset = new Intent(this, ResetOrSetPwdActivity.class);
                // Uses the same flag test as the label, so the "reset" or "set" tag passed to
                // ResetOrSetPwdActivity always matches the text the user saw.
                if (((String) SPUtils.getParam(this, "password", "")).equals("yes")) {
                    intent_reset.putExtra("tag", "reset");
                } else {
                    intent_reset.putExtra("tag", "set");
                }
                startActivity(intent_reset);
                break;
            case R.id.set_opiniom:
                //意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.set_praise:
                //联系客服
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("联系客服");
                builder.setMessage("是否联系客服？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Prefers the number from this session's contact request and otherwise
                        // uses the last saved one, so dialing still works from an earlier success;
                        // if nothing was ever saved, the URI becomes just "tel:".
                        if (PhoneUtils.checkIsNotNull(tel)) {
                            call(tel);
                        } else {
                            call((String) SPUtils.getParam(getActivityContext(), "tel", ""));
                        }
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
            case R.id.set_edition:
                //检测版本
                break;
            case R.id.set_out:
                //退出登录
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("退出登录");
                builder1.setMessage("是否确认退出？");
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing local state happens only in loginOutSuccess, after the
                        // presenter reports success.
                        setPresenter.loginOut();
                    }
                });
                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder1.show();
                break;
            default:
                break;
        }
    }

    /**
     * 自定义Diolog
     */
    private void showContactDialog() {
        // These are read when the dialog opens, so they reflect the latest getContactSuccess; if
        // nothing was ever fetched, the rows show "email:" and "qq:" with nothing after them.
        String email = (String) SPUtils.getParam(this, "email", "");
        String qq = (String) SPUtils.getParam(this, "qq", "");

        new ContactDialog.Builder(this)
                .setTitle("商务合作联系方式")
                .setMessage("email:" + email, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Tapping either row dismisses the dialog and copies the bare value,
                        // without the "email:" or "qq:" prefix, to the clipboard.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(email);
                        showCustomToast("复制成功" + email);
                    }
                })
                .setMessage2("qq:" + qq, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(qq);
                        showCustomToast("复制成功" + qq);
                    }
                })
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * The number is dialed only inside the granted callback; a refusal shows a toast and starts no
     * call.
     */
    public void call(String telPhone) {
        //拨打电话时权限申请
        AndPermission.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(new Action() {
                    // The lint warning is suppressed because this code runs only after
                    // AndPermission reports CALL_PHONE as granted.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // A number such as "12345" becomes the URI "tel:12345".
                        Uri data = Uri.parse("tel:" + telPhone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                showCustomToast("请允许权限后再拨打");
            }
        }).start();
    }

    @Override
    public HttpParams getContactParams() {
        // The request carries no fields of its own; everything it sends comes from
        // PhoneUtils.getHttpParams applied to an empty map.
        Map<String, String> map = new HashMap<>();
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void getContactSuccess(ContactBean bean) {
        tel = bean.getTel();
        SPUtils.setParam(SetActivity.this, "email", bean.getEmail());
        SPUtils.setParam(SetActivity.this, "qq", bean.getQq());
        // tel is kept both in memory and in storage, and the storage copy is what call falls back
        // to later.
        SPUtils.setParam(SetActivity.this, "tel", tel);
    }

    @Override
    public void loginOutSuccess() {
        // The uuid is read before clearAll and written back afterwards so it survives logout;
        // every other key, including the "password" flag, is removed.
        String uuid = SPUtils.getParam(this, "uuid", "").toString();
        SPUtils.clearAll(SetActivity.this);
        SPUtils.setParam(SetActivity.this, "uuid", uuid);
        //设置不是第一次打开APP
        SPUtils.setParam(SetActivity.this, "isFirstGuide", false);
        //删除别名
        JPushInterface.deleteAlias(SetActivity.this, 0);
        // finish follows the start so that Back from MainActivity does not return to this settings
        // screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
