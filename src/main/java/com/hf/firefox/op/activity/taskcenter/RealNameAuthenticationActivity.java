/*
 * Collects a name and an ID card number, rejects either one if it is empty, and passes both to
 * RealBankAuthenticationActivity as the next step. This screen closes itself only when that step
 * returns RESULT_OK. BaseActivity drives setup through initView, getViewLayout and
 * getActivityContext, and the fields are filled by view binding. Tapping tv_next calls
 * onViewClicked.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.utils.PhoneUtils;

public class RealNameAuthenticationActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    /**
     * Request code for the bank step; onActivityResult matches on it so that only this step's OK
     * result closes the screen.
     */
    public static final int REAL_NAME_SUCCESS = 0x1234;

    @Override
    protected void initView() {
        getToolbarTitle().setText("实名认证");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // Dark status bar icons keep them visible against the white toolbar set just above.
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Both values are trimmed, so leading or trailing spaces are neither checked nor
        // forwarded.
        String name = etName.getText().toString().trim();
        String idCardNumber = etIdCardNumber.getText().toString().trim();
        // Each failed check shows a toast, focuses the offending field and stops, so the name is
        // checked before the ID number.
        if (!PhoneUtils.checkIsNotNull(name)) {
            showCustomToast("请输入真实姓名");
            etName.requestFocus();
            return;
        }
        if (!PhoneUtils.checkIsNotNull(idCardNumber)) {
            showCustomToast("请输入对应身份证号");
            etIdCardNumber.requestFocus();
            return;
        }
        Intent intent = new Intent(RealNameAuthenticationActivity.this, RealBankAuthenticationActivity.class);
        // Both values travel as string extras under the keys "name" and "idCardNumber".
        intent.putExtra("name", name);
        intent.putExtra("idCardNumber", idCardNumber);
        startActivityForResult(intent, REAL_NAME_SUCCESS);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave this screen open so the user can edit and retry.
        if (resultCode == RESULT_OK) {
            if (requestCode == REAL_NAME_SUCCESS) {
                finish();
            }
        }
    }
}
