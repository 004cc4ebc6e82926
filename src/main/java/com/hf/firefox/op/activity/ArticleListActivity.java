/*
 * Shows a paged list of articles for the category whose uuid and title arrive in the intent, and
 * opens ArticleActivity for a tapped item. The page field is the shared state: refresh and the
 * retry text reset it to 1, load-more increments it, and getHttpParams sends it with the category.
 * Results come back to articleList or noData. Those replace the rows on page 1 and append them on
 * later pages, then finish the refresh or load-more indicator according to the type sent with the
 * request.
 */
package com.hf.firefox.op.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.adapter.ArticleListAdapter;
import com.hf.firefox.op.bean.ArticleListBean;
import com.hf.firefox.op.presenter.articlelistpre.ArticleListPresenter;
import com.hf.firefox.op.presenter.articlelistpre.ArticleListView;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 资讯列表
 */
@EnableDragToClose()
public class ArticleListActivity extends BaseActivity implements ArticleListView {
    private ArticleListPresenter articleListPresenter;
    private ArticleListAdapter articleListAdapter;
    private String uuid;
    /**
     * Page sent as page, starting at 1.
     */
    int page = 1;
    @BindView(R.id.recy_text)
    TextView recyText;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.srl_footer)
    ClassicsFooter srlFooter;
    @BindView(R.id.list_mgs_s)
    RecyclerView listMgsS;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_article_list;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initView() {
        // names becomes the toolbar title, and uuid is the category sent with every page request.
        String names = getIntent().getStringExtra("names");
        uuid = getIntent().getStringExtra("uuid");
        getToolbarTitle().setText(names);
        mImmersionBar.statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.white).init();
        checkEmpty();
        // Starts with an empty list so the view has an adapter before the first page arrives.
        articleListAdapter = new ArticleListAdapter(R.layout.item_article_home, new ArrayList());

        listMgsS.setLayoutManager(new LinearLayoutManager(this));
        listMgsS.setAdapter(articleListAdapter);

        if (articleListAdapter != null) {
            articleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    Intent intent = new Intent(getActivityContext(),ArticleActivity.class);
                    // Passes the tapped article's uuid under the key that ArticleActivity reads.
                    intent.putExtra("uuid", articleListAdapter.getItem(i).getUuid());
                    startActivity(intent);
                }
            });

        }

        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                // Type 1 marks a refresh from page 1.
                page = 1;
                articleListPresenter.getArticleList(1);
            }
        });
        srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                // Advances the page before the request so getHttpParams asks for the next one;
                // type 2 marks a load-more.
                page++;
                articleListPresenter.getArticleList(2);
            }
        });

    }

    @Override
    protected void initData() {
        // Created only once. The first load is a type 1 request for page 1.
        if (articleListPresenter == null) {
            articleListPresenter = new ArticleListPresenter(this, this);
        }
        articleListPresenter.getArticleList(1);
    }

    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        checkEmpty();
        page = 1;
        articleListPresenter.getArticleList(1);
    }

    @Override
    public HttpParams getHttpParams() {
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("category_uuid",uuid);
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void articleList(List<ArticleListBean> beanList, int type) {
        // Clears any earlier no-more-data state, since this response carried rows.
        srlFooter.setNoMoreData(false);
        // Page 1 replaces the rows, and later pages append to them; for example, page 3 adds its
        // items after those of pages 1 and 2.
        if (page == 1) {
            if (articleListAdapter != null) {
                articleListAdapter.setNewData(beanList);
            }
        } else {
            articleListAdapter.addData(beanList);
            articleListAdapter.notifyDataSetChanged();
        }
        // The type decides which indicator to stop: 1 stops the refresh, and any other value stops
        // the load-more.
        if (type == 1) {
            srlFresh.finishRefresh();
        } else {
            srlFresh.finishLoadMore();
        }
        MyLog.e("renzhi",beanList.size()+"个");

        // Only a page-1 refresh jumps back to the top.
        if (page == 1 && type == 1) {
            listMgsS.scrollToPosition(0);
        }
    }

    @Override
    public void noData(int type) {
        // An empty first page on refresh clears the list and shows the empty view. An empty later
        // page, for example page 3 after a load-more, marks the footer as having no more data.
        if (page == 1 && type ==1) {
            srlFresh.finishRefresh();
            if (articleListAdapter != null) {
                articleListAdapter.setNewData(null);
                articleListAdapter.notifyDataSetChanged();
                articleListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty,null));
            }
        } else {
            srlFooter.setNoMoreData(true);
            srlFresh.finishLoadMore();
        }
    }
}
