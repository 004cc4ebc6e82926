package com.hf.firefox.op.fragment;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.generator.TabBarBean;

/**
 * A web tab of the main screen: shows the url of the "tabBarBean" argument that MainActivity
 * gives each tab.
 */
public class WebViewFragment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        TabBarBean tabBarBean = (TabBarBean) getArguments().getSerializable("tabBarBean");
        webView.loadUrl(tabBarBean.getUrl());
    }

    @Override
    public void onDestroy() {
        // Before BaseFragment's unbind, which clears the bound view.
        webView.destroy();
        super.onDestroy();
    }
}
