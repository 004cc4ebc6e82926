/*
 * Shows one article fetched by the uuid passed in the intent, its paged comments below it, and a
 * bar for liking, favoriting and commenting. Each user action sets a field such as pager_int,
 * common_uuid or a like or favorite state, then asks ArticleListPresenter to send a request. The
 * presenter reads its parameters back through the get...HttpParams methods and reports results
 * through showArticle, showCommon and the ...Success callbacks. Setting commonAdapter to null
 * before a fetch makes the next non-empty showCommon rebuild the list instead of appending to it.
 * Comment likes arrive as EventBus events, so the activity is registered in initView and
 * unregistered in onDestroy.
 */
package com.hf.firefox.op.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.hf.firefox.op.R;
import com.hf.firefox.op.adapter.CommonAdapter;
import com.hf.firefox.op.bean.ArticleBean;
import com.hf.firefox.op.bean.CommonBean;
import com.hf.firefox.op.bean.EventMessage;
import com.hf.firefox.op.presenter.articlelistpre.ArticleListPresenter;
import com.hf.firefox.op.presenter.articlelistpre.ArticleView;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 资讯详情以及评论列表
 */


@EnableDragToClose()
public class ArticleActivity extends BaseActivity  implements ArticleView {

    private LinearLayoutManager linearLayoutManager;
    private CommonAdapter commonAdapter;
    private ArticleListPresenter articleListPresenter;
    /**
     * uuid is the article id from the intent and keys the article, comment-page and comment-submit
     * params; common_uuid holds the comment last targeted by a like event.
     */
    private String uuid,common_uuid;
    /**
     * likeState and favoriteState start from the server flags in showArticle, and each success
     * callback flips them; 0 means not liked or not favorited. common_position is the list index
     * of the last liked comment.
     */
    private int likeState,favoriteState,common_position;
    /**
     * Null until showArticle runs. The like and favorite clicks do nothing while it is null,
     * because their params read its uuid.
     */
    private ArticleBean articleBeansLocal;
    /**
     * All comments loaded so far: the first non-empty page becomes this list, and later pages are
     * appended to it.
     */
    private List<CommonBean> commonBeansLocal;
    /**
     * Comment page sent as page, starting at 1.
     */
    int pager_int = 1;

    @BindView(R.id.recy_text)
    TextView recyText;
    @BindView(R.id.title_st)
    TextView titleSt;
    @BindView(R.id.wag_string)
    TextView wagString;
    @BindView(R.id.rerd_mun)
    TextView rerdMun;
    @BindView(R.id.dian_mun_s)
    ImageView dianMunS;
    @BindView(R.id.zan_mun)
    TextView zanMun;
    @BindView(R.id.toaox)
    LinearLayout toaox;
    @BindView(R.id.common_bottom)
    RelativeLayout commonBottom;

    @BindView(R.id.text_context)
    TextView textContext;
    @BindView(R.id.rends_mun)
    TextView rendsMun;
    @BindView(R.id.list_sits)
    RecyclerView listSits;
    @BindView(R.id.tiancans)
    ScrollView tiancans;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;

    @BindView(R.id.tv_user)
    SuperTextView tvUser;
    @BindView(R.id.into_puts)
    EditText into_puts;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_article;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initView() {
        getSubImage().setVisibility(View.VISIBLE);
        getSubImage().setImageResource(R.mipmap.sc_cancle);
        // The comment list sits inside a ScrollView, so its own nested scrolling is turned off and
        // it scrolls with the page.
        listSits.setNestedScrollingEnabled(false);
        srlFresh.setNestedScrollingEnabled(true);

        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        getToolbarTitle().setText("帖子详情");

        mImmersionBar.statusBarDarkFont(true, 0.2f) .navigationBarColor(R.color.white).init();
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
        checkEmpty();
        srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                MyLog.e("wjisjdisd", "ssssssssssssss");
                checkEmpty();
                // With fewer than five loaded comments it reloads from page 1 with a fresh adapter
                // instead of asking for the next page. For example, 3 loaded comments reload page
                // 1, while 10 ask for page 2. While no comment has loaded yet the list is null, so
                // the page still advances.
                if (commonBeansLocal != null && commonBeansLocal.size() < 5) {
                    commonAdapter = null;
                    pager_int = 1;
                } else {
                    pager_int = pager_int + 1;
                }
                articleListPresenter.getArticleOrCommon(false);
            }
        });
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                checkEmpty();
                // Dropping the adapter before fetching makes showCommon replace the list rather
                // than append page 1 to it.
                commonAdapter = null;
                pager_int = 1;
                articleListPresenter.getArticleOrCommon(false);
            }
        });
    }

    @Override
    public void checkEmpty() {
        super.checkEmpty();
        // Without a connection the comment input bar is hidden.
        if (!PhoneUtils.isNetworkConnected(this)) {
            commonBottom.setVisibility(View.GONE);
        } else {
            commonBottom.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initData() {
        // Created only once, so a repeated initData reuses the same presenter.
        if (articleListPresenter == null) {
            articleListPresenter = new ArticleListPresenter(this,this);
        }
        // RichText needs its cache directory before showArticle renders the article body.
        RichText.initCacheDir(this);
        // uuid must be set before the request, because getArticleHttpParams and
        // getCommonHttpParams read it.
        uuid = getIntent().getStringExtra("uuid");

        articleListPresenter.getArticleOrCommon(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound to this activity by the bind(this) in showArticle, then
        // its shared resources.
        RichText.clear(this);
        RichText.recycle();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_toolbar_sub,R.id.recy_text,R.id.toaox,R.id.tv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recy_text:
                checkEmpty();
                commonAdapter = null;
                pager_int = 1;
                articleListPresenter.getArticleOrCommon(false);
                break;
            case R.id.iv_toolbar_sub:
                // Scales the star icon up to 1.2 and back as tap feedback, even when no request is
                // sent.
                ObjectAnimator.ofFloat(getSubImage(), "scaleX", 1f, 1.2f, 1f).start();
                // A favorite state of 0 sends a favorite and any other value an unfavorite. The
                // icon changes only in favoriteOrUnfavoriteSuccess.
                if (articleBeansLocal != null) {
                    if (favoriteState == 0) {
                        articleListPresenter.collect(true);
                    } else {
                        articleListPresenter.collect(false);
                    }
                }
                break;
            case R.id.toaox:
                // A like state of 0 sends a like and any other value an unlike. The count and icon
                // change only in likeOrUnlikeSuccess.
                if (articleBeansLocal != null) {
                    if (likeState == 0) {
                        articleListPresenter.dianZan(true);
                    } else {
                        articleListPresenter.dianZan(false);
                    }
                }
                break;
            case R.id.tv_user:
                // Empty input shows a toast and sends nothing. Whitespace-only text still passes
                // this check.
                if (!TextUtils.isEmpty(into_puts.getText())) {
                    articleListPresenter.submitCommon();
                } else {
                    showCustomToast("请填写评论内容");
                }
                break;
        }
    }

    @Override
    public HttpParams getArticleHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getCommonHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("article_uuid", uuid);
        // pager_int picks the comment page, and callers set it before fetching.
        map.put("page", String.valueOf(pager_int));
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getlikeOrUnlikeHttpParams() {
        Map<String, String> map = new HashMap<>();
        // Reads the uuid from the loaded article, so this may only run once showArticle has stored
        // a non-null bean, as the click handler ensures.
        map.put("article_uuid", articleBeansLocal.getUuid());
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getfavoriteOrUnfavoriteHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("article_uuid", articleBeansLocal.getUuid());
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getSubmitCommonHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("article_uuid", uuid);
        // Sends the input text as typed. The field is cleared only in submitCommonSuccess.
        map.put("content", into_puts.getText().toString());
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getCommonDianZanHttpParams() {
        Map<String, String> map = new HashMap<>();
        // common_uuid is set by CommonLikeOrUnLikeClick just before the request.
        map.put("comment_uuid", common_uuid);
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void showArticle(ArticleBean articleBean) {
        // Stored even when null, which keeps the like and favorite buttons inert.
        this.articleBeansLocal = articleBean;
        if (articleBean != null) {
            favoriteState = articleBean.getIs_favorite();
            likeState = articleBean.getIs_like();
            titleSt.setText(articleBean.getTitle());
            wagString.setText("来源：" + articleBean.getSource() + "   "+ articleBean.getPush_time());
            // Builds, for example, "120阅读 8回复" from the read and comment counts.
            rerdMun.setText(articleBean.getRead_number() + "阅读 " + articleBean.getComment_number() + "回复");
            // Written as plain digits because likeOrUnlikeSuccess parses this text back to an int.
            zanMun.setText(articleBean.getLike_number()+"");
            rendsMun.setText("网友回复 （" +articleBean.getComment_number() + "）");
            // Renders the content as rich text into the body view, bound to this activity so
            // RichText.clear in onDestroy releases it.
            RichText.from(articleBean.getContent()).bind(this).into(textContext);

            if (articleBean.getIs_like() == 0) {
                dianMunS.setImageResource(R.mipmap.zan_cancle);
            } else {
                dianMunS.setImageResource(R.mipmap.zan);
            }
            likeState = articleBean.getIs_like();

            if (articleBean.getIs_favorite()== 0) {
                getSubImage().setImageResource(R.mipmap.sc_cancle);
            } else {
                getSubImage().setImageResource(R.mipmap.sc);
            }

        }
        // Both indicators are finished because this result may answer either a refresh or a
        // load-more.
        srlFresh.finishLoadMore();
        srlFresh.finishRefresh();
    }

    @Override
    public void showCommon(List<CommonBean> commonBeans) {
        // A new layout manager is built on each call but attached only when the adapter is
        // rebuilt.
        linearLayoutManager = new LinearLayoutManager(this);
        if (commonBeans != null) {
            // An empty or null page changes nothing, so a reset that returns no comments leaves
            // commonAdapter null and the old rows on screen.
            if (commonBeans.size() > 0) {
                // A null adapter means a first load or a reset, so this page becomes
                // commonBeansLocal and backs a new adapter.
                if (commonAdapter == null) {
                    this.commonBeansLocal = commonBeans;
                    commonAdapter = new CommonAdapter(R.layout.item_common, this.commonBeansLocal);
                    listSits.setLayoutManager(linearLayoutManager);
                    listSits.setAdapter(commonAdapter);
                    commonAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));

                } else {
                    // Otherwise the page is appended to commonBeansLocal and the whole list is
                    // redrawn.
                    for(int i=0;i<commonBeans.size();i++) {
                        this.commonBeansLocal.add(commonBeans.get(i));
                    }
                    commonAdapter.notifyDataSetChanged();
                }
            }
        }
        srlFresh.finishLoadMore();
        srlFresh.finishRefresh();
    }

    @Override
    public void likeOrUnlikeSuccess() {
        // Parses the displayed like count. For example, likeState 0 with "12" becomes likeState 1
        // with "13"; the reverse takes 13 back to 12.
        int count= Integer.parseInt(zanMun.getText().toString());
        if (likeState == 1) {
            likeState = 0;
            count-=1;
            zanMun.setText(count+"");
            dianMunS.setImageResource(R.mipmap.zan_cancle);
        } else {
            likeState = 1;
            count+=1;
            zanMun.setText(count+"");
            dianMunS.setImageResource(R.mipmap.zan);
        }
    }

    @Override
    public void favoriteOrUnfavoriteSuccess() {
        // Flips favoriteState and the star icon only after the request has succeeded.
        if (favoriteState == 1) {
            favoriteState = 0;
            getSubImage().setImageResource(R.mipmap.sc_cancle);
        } else {
            favoriteState = 1;
            getSubImage().setImageResource(R.mipmap.sc);
        }
    }

    @Override
    public void submitCommonSuccess(String toptString) {
        // Clears the input, then reloads comments from page 1 with a fresh adapter so the new
        // comment appears.
        into_puts.setText("");
        showCustomToast(toptString);
        commonAdapter = null;
        pager_int = 1;
        articleListPresenter.getArticleOrCommon(false);
    }

    /**
     * Runs on the main thread. It stores the target comment before the request so the params use
     * it; the position goes with the request to its own success handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CommonLikeOrUnLikeClick(EventMessage message) {
        common_uuid = message.getUuid();
        common_position = message.getPosition();
        articleListPresenter.commonDianZan(message.isLike(), common_position);
    }

    /**
     * common_position indexes commonBeansLocal, the own list of the adapter the list shows, so
     * notifyItemChanged redraws the matching row, also while a refresh has dropped commonAdapter.
     * For example, is_like 1 with like_number 5 becomes 0 with 4.
     */
    @Override
    public void commonLikeOrUnLikeSuccess(int common_position) {
        if (commonBeansLocal.get(common_position).getIs_like() == 1) {
            commonBeansLocal.get(common_position).setIs_like(0);
            commonBeansLocal.get(common_position).setLike_number(commonBeansLocal.get(common_position).getLike_number()-1);
            listSits.getAdapter().notifyItemChanged(common_position);
        } else {
            commonBeansLocal.get(common_position).setIs_like(1);
            commonBeansLocal.get(common_position).setLike_number(commonBeansLocal.get(common_position).getLike_number()+1);
            listSits.getAdapter().notifyItemChanged(common_position);
        }
    }

}
