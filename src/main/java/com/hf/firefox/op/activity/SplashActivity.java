/*
 * Shows a splash screen that moves on to the main screen, or to the first-run guide, after three
 * seconds unless the user taps first. When PhoneUtils.isStartMj() is true it shows a bundled
 * image; otherwise SplashPresenter fetches a remote image and product id, and tapping the image
 * opens that product if a token is saved. A one-second Timer counts down the skip label while a
 * Handler runnable performs the automatic move at 3000 ms. The tap paths remove that runnable so
 * the move is not repeated, and onDestroy stops both the timer and the runnable.
 */
package com.hf.firefox.op.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.config.BaseInterface;
import com.hf.firefox.op.bean.IndexLoadingBean;
import com.hf.firefox.op.presenter.splashpre.SplashPresenter;
import com.hf.firefox.op.presenter.splashpre.SplashView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity implements SplashView {


    @BindView(R.id.img_splash)
    ImageView imgSplash;
    @BindView(R.id.tv_time)
    SuperTextView tvTime;

    private SplashPresenter splashPresenter;
    /**
     * Countdown value, decremented before each display. Ticks at 1 s, 2 s and 3 s show 2, 1 and 0.
     * A fourth tick would take it to -1, which cancels the timer and hides the label.
     */
    private int recLen = 3;
    private Timer timer = new Timer();
    private PackageManager mPm;
    private ComponentName mDefault;
    private ComponentName mDouble11;
    private String productUuid;
    private Handler handler;
    private Runnable runnable;
    @Override
    protected int getViewLayout() {
        // The splash theme is applied here, inside the layout hook, and only in the non-isStartMj
        // mode.
        if (!PhoneUtils.isStartMj()){
            setTheme(R.style.ThemeSplash);
        }
        return R.layout.acticvty_splash;
    }

    @Override
    protected void initView() {

        // The first tick fires after one second and later ticks fire every second, so the label
        // changes in step with the 3000 ms runnable below.
        timer.schedule(task, 1000, 1000);
        handler = new Handler();
        // The runnable is kept in a field so the tap handlers and onDestroy can cancel it. Without
        // that, a second screen would be started after a tap had already navigated.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {

                goToActivity(MainActivity.class);
                finish();
            }
        }, 3000);


    }

    @Override
    protected void initData() {

        // This mode never creates the presenter, so productUuid stays null and an image tap always
        // goes to the main screen.
        if (PhoneUtils.isStartMj()){
            Glide.with(this).load(R.mipmap.mj_splash).apply(new RequestOptions()
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgSplash);

        }else {
            splashPresenter = new SplashPresenter(this, this);
            // appStart runs only when a token is stored. indexLoading always runs, and its result
            // arrives in showIndexLoading.
            if(!TextUtils.isEmpty(SPUtils.getToken()))
                splashPresenter.appStart();
            splashPresenter.indexLoading();
        }
    }

    /**
     * Sends only the common parameters that PhoneUtils.getHttpParams builds from an empty map.
     */
    @Override
    public HttpParams getInitHttpParams() {

        return PhoneUtils.getHttpParams(new HashMap<String, String>());
    }

    @Override
    public void showAppStart(String result) {

    }

    @Override
    public void showIndexLoading(IndexLoadingBean indexLoadingBean) {
        // Kept so a later tap on the image can open this product.
        productUuid = indexLoadingBean.getProduct_uuid();

        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);

        // Any exception from starting the load is swallowed, so the image view simply keeps its
        // current content.
        try {

            Glide.with(this).load(indexLoadingBean.getImg_url()).apply(options).into(imgSplash);

        }catch (Exception e ){

        }
    }

    @OnClick({R.id.img_splash, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_splash:
                // In isStartMj mode a tap on the image behaves like skipping.
                if(PhoneUtils.isStartMj()){
                    goToActivity(MainActivity.class);
                    if(runnable != null){
                        handler.removeCallbacks(runnable);
                    }
                }else{
                    // A product page opens only when a context, a product id from indexLoading and
                    // a saved token are all present. For example, with no token it falls through
                    // to the main screen.
                    if(mContext != null && PhoneUtils.checkIsNotNull(productUuid)
                            && PhoneUtils.checkIsNotNull(SPUtils.getToken())){
                        Intent intent = new Intent(this,ProductActivity.class);
                        intent.putExtra("uuid",productUuid);
                        intent.putExtra("isSplashClick",true);
                        startActivity(intent);
                        if(runnable != null){
                            handler.removeCallbacks(runnable);
                        }
                    }else{
                        goToActivity(MainActivity.class);
                        if(runnable != null){
                            handler.removeCallbacks(runnable);
                        }
                    }
                }

                // Runs after either branch, so the splash never stays under the screen it started.
                finish();
                break;
            case R.id.tv_time:
                // The skip label does nothing while mContext is null, and in that case the
                // automatic move still happens.
                if(mContext != null) {
                    goToActivity(MainActivity.class);
                    finish();
                    if(runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                }
                break;
        }
    }


    TimerTask task = new TimerTask() {

        @Override
        public void run() {

            // TimerTask runs on the Timer's background thread, so the label is updated through
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    recLen--;
                    // Guards against ticks that arrive after the views or the context are gone.
                    if(mContext != null && tvTime != null) {
                        tvTime.setText("跳过(" + recLen + ")");
                        if (recLen < 0) {
                            timer.cancel();
                            tvTime.setVisibility(View.GONE);
                        }
                    }

                }
            });
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, and removes the pending runnable so a destroyed splash does not
        // start another screen.
        timer.cancel();
        task.cancel();
        if(runnable != null){
            handler.removeCallbacks(runnable);
        }
    }

    private void goToActivity(Class<?> cls) {
        // Does nothing when mContext is null, so no screen is started. The first-run guide comes
        // before the main screen until its "isFirstGuide" flag is false.
        if (cls == MainActivity.class && (boolean) SPUtils.getParam(this, BaseInterface.isFirstGuide, true)) {
            cls = GuideActivity.class;
        }
        if(mContext != null) {
            Intent intent = new Intent(this, cls);
            startActivity(intent);
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }


}
