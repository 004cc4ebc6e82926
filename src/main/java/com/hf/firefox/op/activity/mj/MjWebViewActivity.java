package com.hf.firefox.op.activity.mj;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.WebViewActivity;

/**
 * The mall's web page: the "urls" extra under the title of the "name" extra, as WebViewActivity
 * shows it; with "isMj" the bar takes the mall's back arrow.
 */
public class MjWebViewActivity extends WebViewActivity {

    @Override
    protected void initView() {
        super.initView();
        if (getIntent().getBooleanExtra("isMj", false)) {
            mToolbar.setNavigationIcon(R.mipmap.icon_back);
        }
    }
}
