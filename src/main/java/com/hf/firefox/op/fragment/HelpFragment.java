package com.hf.firefox.op.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hf.firefox.op.R;
import com.hf.firefox.op.adapter.HelpContentAdapter;
import com.hf.firefox.op.bean.HelpContentBean;
import com.hf.firefox.op.presenter.helpcenterpre.HelpCenterPresenter;
import com.hf.firefox.op.presenter.helpcenterpre.HelpFragmentView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.model.HttpParams;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint check for fragment constructors is suppressed because one constructor takes an
 * argument. It keeps the uuid in the arguments, so a fragment the system recreates through the
 * empty constructor still has it.
 */
@SuppressLint("ValidFragment")
public class HelpFragment extends BaseFragment implements HelpFragmentView{


    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @BindView(R.id.recy_text)
    TextView recy_text;

    private HelpCenterPresenter helpCenterPresenter;

    public HelpFragment() {
    }

    /**
     * The value is sent unchanged as help_menu_uuid in every content request built by getParams.
     */
    public HelpFragment(String uuids) {
        Bundle bundle = new Bundle();
        bundle.putString("uuids", uuids);
        setArguments(bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }


    @Override
    protected void initView() {
        super.initView();
        checkEmpty();
        mImmersionBar.statusBarDarkFont(true,0.2f).navigationBarColor(R.color.white).init();
        // Pull-to-refresh and load-more are both off, so tapping recy_text is the only way to
        // reload.
        srlFresh.setEnableRefresh(false);
        srlFresh.setEnableLoadMore(false);
        // The RichText cache directory is set before any content is requested. onDestroy releases
        // RichText again.
        RichText.initCacheDir(mActivity);
        // The presenter is created once and reused if initView runs again.
        if (helpCenterPresenter==null) {
            helpCenterPresenter = new HelpCenterPresenter(this,mActivity);
        }
        helpCenterPresenter.getHelpContent();

        recy_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkEmpty();
                helpCenterPresenter.getHelpContent();
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public HttpParams getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("help_menu_uuid", getArguments().getString("uuids"));
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void helpContent(List<HelpContentBean> helpContentBeans) {
        // Each result gets a new layout manager and adapter, so a reload replaces the list instead
        // of appending to it. A reply after the views are unbound (the screen was left) shows
        // nothing.
        if (recyclerList == null) {
            return;
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerList.setLayoutManager(linearLayoutManager);
        HelpContentAdapter adapter = new HelpContentAdapter(R.layout.item_helpview, helpContentBeans);
        recyclerList.setAdapter(adapter);

    }

    /**
     *
     * 当离开此页面时，释放RichText
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Entries tied to this fragment are cleared first, then global RichText resources are
        // recycled.
        RichText.clear(this);
        RichText.recycle();
    }
}
