/*
 * Runs one-key phone login and the requests that follow it. loginAuto shows a loading view, asks
 * for READ_PHONE_STATE, and on grant starts the SDK flow, whose result code goes to
 * dataProcessing. Code 1000 sends the SDK's token fields to the autologin endpoint, and a 200
 * status stores token, password and uuid and posts a login event. appStart and channel activation
 * then run. Every activation outcome ends in goActivity. The shared state is mContext, which each
 * loginAuto call overwrites and every later callback uses.
 */
package com.hf.firefox.op.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.CtOauthHandler;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.listener.ShanYanRegistListener;
import com.google.gson.Gson;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.LoginActivity;
import com.hf.firefox.op.activity.SetPasswordActivity;
import com.hf.firefox.op.bean.DataLoginBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.eventbus.MsgEvent;
import com.hf.firefox.op.eventbus.RefreshLoanMineEvent;
import com.hf.firefox.op.network.CustomCallBack;
import com.hf.firefox.op.views.MyLoadView;
import com.sdk.base.api.OnCustomViewListener;
import com.sdk.mobile.api.UiHandler;
import com.sdk.mobile.manager.RegisterManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AutoLoginUtils {
    /**
     * A single instance that is made lazily under the synchronized getInstance; it keeps the
     * Context from the latest loginAuto call.
     */
    public static AutoLoginUtils autoLoginUtils;
    private Context mContext;
    public static synchronized AutoLoginUtils getInstance() {
        if (null == autoLoginUtils) {
            autoLoginUtils = new AutoLoginUtils();
        }
        // Logs on every call, not only when the instance is created.
        MyLog.i("yang","一键登录");
        return autoLoginUtils;
    }

    /**
     * The three custom view listeners below are registered on every call, right after the
     * permission request starts and whatever its result.
     */
    public void loginAuto(Context context) {
        this.mContext = context;
        final MyLoadView myLoadView=new MyLoadView(context,"正在加载中，请稍后...",true);
        myLoadView.showLoadView();
        AndPermission.with(mContext).permission("android.permission.READ_PHONE_STATE").onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                //请求一键登录取号结果
                OneKeyLoginManager.getInstance().setOneKeyLoginListener(10, new OneKeyLoginListener() {
                    @Override
                    public void getPhoneCode(int code, String result) {
                        // The loading view is closed before the code is handled, so it is also
                        // gone on every failure path.
                        MyLog.e("自动登录返回码--->>>", code + "---" + result);
                        if (myLoadView.isShowing()){
                            myLoadView.cancelLoadView();
                        }
                        dataProcessing(code,result);
                    }
                });
                // Starts the flow only once permission is granted; the listener above must be set
                // before this call.
                OneKeyLoginManager.getInstance().LoginStart();
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // On denial the loading view is closed and nothing else happens; no login screen
                // opens.
                if (myLoadView.isShowing()){
                    myLoadView.cancelLoadView();
                }
            }
        }).start();

        //添加切换方式
        RegisterManager.getInstance().setCustomViewListener("test_image", new OnCustomViewListener() {
            @Override
            public void onClick(View o, UiHandler handler) {
                if (myLoadView.isShowing()){
                    myLoadView.cancelLoadView();
                }
                if(o==null){
                    //没有点击的控件时关闭授权页面
                    handler.finish();
                    MyLog.d("yang","aaaaaa");
                }else {
                    // Opens LoginActivity with isAuto set to true; the authorization page is not
                    // finished on this path.
                    if (o.getId() == R.id.test_image) {
                        //点击切换方式
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("isAuto",true);
                        mContext.startActivity(intent);
                        MyLog.d("yang","bbbb");
                    }
                }
            }
        });
        //添加自定义返回事件
        RegisterManager.getInstance().setCustomViewListener("oauth_back", new OnCustomViewListener() {
            @Override
            public void onClick(View o, UiHandler handler) {
                if (myLoadView.isShowing()){
                    myLoadView.cancelLoadView();
                }
                if(o==null){
                    //没有点击的控件时关闭授权页面
                    MyLog.d("yang","ccccc");
                    handler.finish();
                }else {

                    // A click on the back button closes the authorization page through the
                    // handler.
                    if (o.getId() == R.id.oauth_back) {
                        //点击返回
                        MyLog.d("yang","ddddd");
                        handler.finish();
                    }
                }
            }
        });

        //闪验切换方式
        ShanYanRegistListener.getInstance().setCustomViewListener("sysdk_title_switch_button", new ShanYanCustomInterface() {
            @Override
            public void onClick(View o, CtOauthHandler handler) {
                if (myLoadView.isShowing()){
                    myLoadView.cancelLoadView();
                }
                if(o==null){
                    //没有点击的控件时关闭授权页面
                    handler.finish();
                    MyLog.d("yang","eeeee");
                }else {
                    if (o.getId() == R.id.sysdk_title_switch_button) {
                        //点击切换方式
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("isAuto",true);
                        mContext.startActivity(intent);
                        MyLog.d("yang","fffff");
                    }
                }
            }
        });
    }

    /**
     * Routes the SDK result. 1000 leads to the server login; 1008 and 1009 show a toast and open
     * LoginActivity. 1011 only logs. Any other code opens LoginActivity with no toast.
     */
    private void dataProcessing(int code, String result){
        MyLog.d("yang","code=="+code);
        if (code==1000){
            //解析json字符串
            try {
                // optString yields "" for a missing key, so absent fields are sent as empty
                // strings. Malformed JSON is printed and no request or screen follows.
                JSONObject jo=new JSONObject(result);
                String appId=jo.optString("appId");
                String accessToken=jo.optString("accessToken");
                String telecom=jo.optString("telecom");
                String timestamp=jo.optString("timestamp");
                String randoms=jo.optString("randoms");
                String sign=jo.optString("sign");
                String version=jo.optString("version");
                String device=jo.optString("device");
                getPhone(appId,accessToken,telecom,timestamp,randoms,sign,version,device);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (code==1008){
            //未打开移动网络,不能开启一键登录功能
            ToastUtils.showToast("未打开移动网络,不能开启一键登录功能");
            if (mContext!=null){
                Intent intent=new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        }else if(code==1009){
            //未检测到手机卡,不能开启一键登录功能
            ToastUtils.showToast("未检测到手机卡,不能开启一键登录功能");
            if (mContext!=null){
                Intent intent=new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        }else if (code==1011){
            //用户取消了一键登录授权页
            MyLog.d("yang","用户取消");
        }else {
            MyLog.d("yang","用户取消2");
            if (mContext!=null){
                Intent intent=new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * The SDK's timestamp and sign go out under the shan_yan_ keys, and the signature key carries
     * the channel value.
     */
    private void getPhone(String appId,String accessToken,String telecom ,String shan_yan_timestamp,String randoms,String shan_yan_sign,String version,String devices){
        //相关参数
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("accessToken", accessToken);
        params.put("telecom", telecom);
        params.put("shan_yan_timestamp", shan_yan_timestamp);
        params.put("randoms", randoms);
        params.put("shan_yan_sign", shan_yan_sign);
        params.put("version", version);
        params.put("device", devices);
        String channel = PhoneUtils.getChannel(mContext);
        params.put("signature", channel);
        params.put("registration_id", JPushInterface.getRegistrationID(mContext));
        params.put("type", "android");
        EasyHttp.post(ApiUrl.autologin).params(PhoneUtils.getHttpParams(params)).execute(new CustomCallBack<String>(mContext) {
            @Override
            public void onPostSuccess(String s) {
                MyLog.d("yang","onPostSuccess=="+s);
                // getJsonValuesInt returns 0 for unparsable text, so a malformed body counts as
                // not 200 and nothing is stored.
                int jsonValuesInt = JsonUtil.getJsonValuesInt(s, "status_code");
                if (jsonValuesInt==200){
                    String jsonValuesString = JsonUtil.getJsonValuesString(s, "data");
                    //解析登录状况
                    DataLoginBean dataLoginBean = new Gson().fromJson(jsonValuesString, DataLoginBean.class);
                    //保存登录信息并派发登录成功消息
                    SPUtils.setParam(mContext, "access_token",dataLoginBean.getToken());
                    SPUtils.setParam(mContext, "password",dataLoginBean.getPassword());
                    SPUtils.setParam(mContext, "uuid",dataLoginBean.getUuid());
                    EventBus.getDefault().post(new MsgEvent("login"));
                }
                // Runs whether or not the status was 200, so these requests send whatever token
                // SPUtils.getToken already held.
                appStart();
                getactivate();
            }

            @Override
            public void onError(ApiException e) {
                // Failures are only logged; appStart and activation do not run on these paths.
                super.onError(e);
                MyLog.d("yang","onError=="+e.toString());
            }

            @Override
            protected void onPostError(String s) {
                super.onPostError(s);
                MyLog.d("yang","onPostError=="+s);
            }
        });
    }

    //执行APP启动接口

    private void appStart() {
        Map<String,String> params=new HashMap<>();
        // Sends no parameters of its own and only logs the response.
        EasyHttp.get(ApiUrl.appstart).params(PhoneUtils.getHttpParams(params)).headers("Authorization", "Bearer " + SPUtils.getToken()).execute(new CustomCallBack<String>(mContext) {
            @Override
            public void onPostSuccess(String s) {
                MyLog.d("yang","appStart=="+s);
            }
        });
    }

    //激活
    public void getactivate() {
        String channel = PhoneUtils.getChannel(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("signature", channel);
        EasyHttp.get(ApiUrl.channelactivate).params(PhoneUtils.getHttpParams(params)).headers("Authorization", "Bearer " + SPUtils.getToken()).execute(new CustomCallBack<String>(mContext) {
            @Override
            public void onPostSuccess(String s) {
                goActivity();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                goActivity();
            }

            @Override
            protected void onPostError(String s) {
                super.onPostError(s);
                goActivity();
            }
        });

    }

    private void goActivity() {
        // The stored password value "no" opens SetPasswordActivity; the "" default keeps equals
        // from seeing null when nothing was stored.
        String password = (String) SPUtils.getParam(mContext, "password", "");
        if (password.equals("no")) {
            Intent intent = new Intent(mContext, SetPasswordActivity.class);
            mContext.startActivity(intent);
        }
        // Posted on every call, whether or not the password screen opened.
        EventBus.getDefault().post(new RefreshLoanMineEvent("刷新"));
        String uuid = (String) SPUtils.getParam(mContext, "uuid", "");
        // The push alias is set only when PhoneUtils.checkIsNotNull accepts the stored uuid.
        if (PhoneUtils.checkIsNotNull(uuid)){
            JPushInterface.setAlias(mContext, 0,uuid);
        }
    }
}
