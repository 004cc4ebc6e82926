/*
 * Collects a product name, a loan amount and up to three screenshots, uploading each screenshot as
 * soon as it is picked, then submits the form. Tapping an image slot records the slot in imgType,
 * asks for camera and storage permissions, and offers camera or gallery. The picked image returns
 * in onActivityResult, where it is previewed in its slot and posted as multipart to the upload
 * endpoint. A successful reply stores the server path for that slot in imgUrl1 to imgUrl3. Commit
 * checks both text fields and that at least one path exists, fills imgList and calls the
 * presenter. getInitHttpParams packs the stored fields, and showUploadLoanVoucherSuccess handles
 * the reply.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.presenter.taskcenterpre.UploadLoanVoucherPresenter;
import com.hf.firefox.op.presenter.taskcenterpre.UploadLoanVoucherView;
import com.hf.firefox.op.utils.JsonUtil;
import com.hf.firefox.op.utils.MD5;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.PhotoSelectUtils;
import com.hf.firefox.op.utils.SHA1;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.MyLoadView;
import com.hf.firefox.op.views.aleretview.AlertView;
import com.hf.firefox.op.views.aleretview.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class UploadPictureActivity extends BaseActivity implements UploadLoanVoucherView {


    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_loan_money)
    EditText etLoanMoney;
    @BindView(R.id.tv_needing_content)
    TextView tvNeedingContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.img_pic1)
    ImageView imgPic1;
    @BindView(R.id.img_pic2)
    ImageView imgPic2;
    @BindView(R.id.img_pic3)
    ImageView imgPic3;
    /**
     * Opens the camera or the gallery for the picker. It is created in initView and used from
     * selectPicture.
     */
    private PhotoSelectUtils photoSelectUtils;
    /**
     * Cleared by the permission callbacks and replaced by the picker's result list in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Sent as the type field. It comes from the launching intent's "type" extra and defaults to 1
     * when the extra is absent.
     */
    private int type = 1;

    /**
     * loan_name and amount are filled from the inputs on commit and later read by
     * getInitHttpParams.
     */
    private String loan_name;
    private String amount;
    /**
     * Rebuilt on each commit from the non-empty slot paths, in slot order. For example, if only
     * slot 3 has a path, the list holds one entry.
     */
    private List<String> imgList = new ArrayList<>();
    private UploadLoanVoucherPresenter uploadLoanVoucherPresenter;
    /**
     * Server path for each slot, set only by a successful upload. A slot stays null until then,
     * and a later upload to the same slot overwrites it.
     */
    private String imgUrl1, imgUrl2, imgUrl3;


    @Override
    protected void initView() {
        getToolbarTitle().setText("上传截图");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar.statusBarDarkFont(true, 0.2F).navigationBarColor(R.color.white).init();

        photoSelectUtils = new PhotoSelectUtils(this);
        photoSelectUtils.setCircleDimmedLayer(false);
    }

    @Override
    protected void initData() {
        // The presenter receives this activity as both context and view.
        uploadLoanVoucherPresenter = new UploadLoanVoucherPresenter(this, this);
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public HttpParams getInitHttpParams() {
        Map<String, String> stringMap = new HashMap<>();
        try {
            // Concatenation turns each value into text. imgList is serialized as a JSON array, so
            // two paths a and b become ["a","b"].
            stringMap.put("loan_name", "" + loan_name);
            stringMap.put("amount", "" + amount);
            stringMap.put("img_url", new Gson().toJson(imgList));
            stringMap.put("type", "" + type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return PhoneUtils.getHttpParams(stringMap);
    }

    @Override
    public void showUploadLoanVoucherSuccess(String data) {
        MyLog.d("yang", "data==" + data);
        int status_code = JsonUtil.getJsonValuesInt(data, "status_code");
        String message = JsonUtil.getJsonValuesString(data, "message");
        // Only a 200 status closes the screen. The server message is shown as a toast in every
        // case.
        if (status_code == 200) {
            finish();
        }
        showCustomToast(message);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_upload_picture;
    }


    @OnClick({R.id.tv_commit, R.id.img_pic1, R.id.img_pic2, R.id.img_pic3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Values are trimmed, so input made only of spaces counts as empty.
                loan_name = etProductName.getText().toString().trim();
                amount = etLoanMoney.getText().toString().trim();

                if (!PhoneUtils.checkIsNotNull(loan_name)) {
                    showCustomToast("输入产品名称");
                    etProductName.requestFocus();
                    return;
                }
                if (!PhoneUtils.checkIsNotNull(amount)) {
                    showCustomToast("输入贷款金额");
                    etLoanMoney.requestFocus();
                    return;
                }

                // Cleared first so paths from an earlier commit attempt are not sent twice.
                imgList.clear();
                if (PhoneUtils.checkIsNotNull(imgUrl1))
                    imgList.add(imgUrl1);

                if (PhoneUtils.checkIsNotNull(imgUrl2))
                    imgList.add(imgUrl2);

                if (PhoneUtils.checkIsNotNull(imgUrl3))
                    imgList.add(imgUrl3);

                // Blocks submission when no upload has succeeded, even if a thumbnail is showing,
                // because the slots fill only from the server reply.
                if (imgList == null || imgList.size() == 0) {
                    showCustomToast("请至少上传一张截图");
                    return;
                }

                uploadLoanVoucherPresenter.getUploadLonaVoucher();

                break;
            case R.id.img_pic1:
                // The slot must be set before selectPicture, because onActivityResult reads it to
                // choose the ImageView, and uploadImg captures it.
                imgType = 1;
                selectPicture();
                break;
            case R.id.img_pic2:
                imgType = 2;
                selectPicture();
                break;
            case R.id.img_pic3:
                imgType = 3;
                selectPicture();
                break;
        }
    }

    /**
     * Slot number, 1 to 3, of the picture being chosen. Only the image clicks above set it.
     */
    private int imgType = 1;

    /**
     * The action sheet opens only after all three permissions are granted. On denial a toast is
     * shown and no picker opens.
     */
    private void selectPicture() {
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        selectList.clear();
                        new AlertView("上传截图", null, "取消", null,
                                new String[]{"拍照", "从相册中选择"},
                                UploadPictureActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                switch (position) {
                                    // Positions follow the order of the button array: 0 is the
                                    // first button, 1 the second.
                                    case 0:
                                        photoSelectUtils.showCameraAction();
                                        break;
                                    case 1:
                                        photoSelectUtils.pickImageAction(selectList);
                                        break;

                                }
                            }
                        }).setCancelable(true).show();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        selectList.clear();
                        showCustomToast("请允许权限");
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled, so a cancelled pick leaves the slot's thumbnail and
        // path unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // picture selector request
                    case PictureConfig.CHOOSE_REQUEST:
                        // Only the first selected item is used.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        String img_path;
                        // The compressed file is preferred when the picker produced one; otherwise
                        // the original path is used.
                        if (selectList.get(0).isCompressed()) {
                            img_path = selectList.get(0).getCompressPath();
                        } else {
                            img_path = selectList.get(0).getPath();
                        }
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.add_picture2);
                        switch (imgType) {
                            case 1:
                                // The preview is set before the upload starts, so a thumbnail
                                // appears even if the upload later fails.
                                Glide.with(getActivityContext()).load(img_path).apply(options).into(imgPic1);
                                uploadImg(img_path);
                                break;
                            case 2:
                                Glide.with(getActivityContext()).load(img_path).apply(options).into(imgPic2);
                                uploadImg(img_path);
                                break;
                            case 3:
                                Glide.with(getActivityContext()).load(img_path).apply(options).into(imgPic3);
                                uploadImg(img_path);
                                break;
                        }
                        break;
                }
        }
    }

    private void uploadImg(String img_path) {
        // The slot of this picture: another pick may change imgType before the reply.
        final int slot = imgType;
        MyLoadView myLoadView = new MyLoadView(this, "正在加载，请稍后...", true);
        myLoadView.showLoadView();
        RequestParams params = new RequestParams(ApiUrl.apiUploadimg);

        // The timestamp is in whole seconds since the epoch; for example, 1500 ms gives "1".
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        String app_id = "12345";
        String user_params = "timestamp=" + timestamp;
        // sign is the MD5 of the SHA1 of "timestamp=<seconds>" with app_id appended, sent together
        // with the timestamp as query parameters.
        String sign = SHA1.encode(user_params);
        sign += app_id;
        sign = MD5.stringToMD5(sign);
        params.addQueryStringParameter("timestamp", timestamp);
        params.addQueryStringParameter("sign", sign);
        // The stored token is sent as a bearer Authorization header.
        params.addHeader("Authorization", "Bearer " + SPUtils.getToken());
        params.setMultipart(true);
        try {
            // If the file cannot be opened, the exception is only printed and the request is still
            // posted without the file part.
            params.addBodyParameter("file", new FileInputStream(new File(img_path)), "img/jpg", getPhotoFileName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // xUtils calls onFinished after onSuccess, onError or onCancelled, so the loader is also
        // dismissed there in every outcome.
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myLoadView.cancelLoadView();
                int code = JsonUtil.getJsonValuesInt(result, "status_code");
                if (code == 200) {
                    String data = JsonUtil.getJsonValuesString(result, "data");
                    // The path sits nested under data in the reply, read as result.data.path.
                    String path = JsonUtil.getJsonValuesString(data, "path");
                    MyLog.d("yang", "path==" + path);
                    switch (slot) {
                        case 1:
                            imgUrl1 = path;
                            break;
                        case 2:
                            imgUrl2 = path;
                            break;
                        case 3:
                            imgUrl3 = path;
                            break;
                    }
                } else {
                    // On a non-200 reply the slot keeps its previous path, which may be null, and
                    // the server message is shown.
                    String message = JsonUtil.getJsonValuesString(result, "message");
                    showCustomToast(message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged, and the slot's path stays as it was.
                MyLog.e("yang", "ex==" + ex.toString());
                myLoadView.cancelLoadView();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                myLoadView.cancelLoadView();
            }

            @Override
            public void onFinished() {
                myLoadView.cancelLoadView();
            }
        });
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, so names take the form IMG_yyyyMMdd_HHmmss.jpg, at
        // one-second resolution.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
