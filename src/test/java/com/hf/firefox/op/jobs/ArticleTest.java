/*
 * Drives the article screens under Robolectric, from the home categories to a single article and
 * its comments. Each test logs in a new phone number, starts the main screen and reaches a list or
 * an article through the helpers at the bottom. Opening an article follows the route category,
 * then list row, then the intent that row starts; show builds a real ArticleActivity from that
 * intent and keeps its controller in shown. reopen ends that controller and builds a new screen
 * from the same intent, so checks made after it see only what was kept on the server. The tests
 * rely on the rows coming back in a fixed order and in fixed page sizes: ten rows, then one more.
 */
package com.hf.firefox.op.jobs;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.ArticleActivity;
import com.hf.firefox.op.activity.ArticleListActivity;
import com.hf.firefox.op.activity.CollectActivity;
import com.hf.firefox.op.bean.CommonBean;
import com.hf.firefox.op.fragment.CollectArticleFragement;
import com.hf.firefox.op.views.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleTest extends JobTest {
    /** The article screen on show, so that leaving it ends it as the app would. */
    private ActivityController<ArticleActivity> shown;

    @Test
    public void theListPagesAndEachRowShowsTheBlockOfItsKind() {
        loginLoan(newPhone());
        ArticleListActivity list = openCategory(startApp(), "贷款攻略");
        RecyclerView rows = list.findViewById(R.id.list_mgs_s);
        // The list loads asynchronously, so nothing is read from its rows until the first page of
        // ten is in.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        // a1 is special (the picture block), a2 is not (the text block)
        View special = row(rows, 0);
        assertEquals(View.VISIBLE, special.findViewById(R.id.img_view).getVisibility());
        assertEquals(View.GONE, special.findViewById(R.id.srting_view).getVisibility());
        assertEquals("新手借款必看的五个技巧", ((TextView) special.findViewById(R.id.tv_title_img)).getText().toString());
        View plain = row(rows, 1);
        assertEquals(View.GONE, plain.findViewById(R.id.img_view).getVisibility());
        assertEquals("如何提高贷款审批通过率", ((TextView) plain.findViewById(R.id.tv_title_str)).getText().toString());

        SmartRefreshLayout refresh = list.findViewById(R.id.srl_fresh);
        ClassicsFooter footer = list.findViewById(R.id.srl_footer);
        // autoLoadMore returns true when the layout accepts the request; the next page holds a
        // single row, which brings the count from 10 to 11.
        assertTrue(refresh.autoLoadMore());
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 11);
        assertEquals("公积金贷款和商业贷款的区别", ((TextView) row(rows, 10).findViewById(R.id.tv_title_str)).getText().toString());
        // A third load adds nothing, so the footer enters its no-more-data state and the count
        // stays at 11.
        assertTrue(refresh.autoLoadMore());
        waitFor("the end of the list", footer::isNoMoreData);
        assertEquals(11, rows.getAdapter().getItemCount());

        // a refresh starts again from the first page
        assertTrue(refresh.autoRefresh());
        // Waiting for the footer to leave its no-more-data state as well as for 10 rows shows that
        // the refresh reset the paging, not just the rows.
        waitFor("the first page again", () -> rows.getAdapter().getItemCount() == 10 && !footer.isNoMoreData());
    }

    @Test
    public void aRowOpensItsArticleRenderedFromItsHtml() {
        loginLoan(newPhone());
        // Row 0 is the picture-block article checked in the list test, so its title is the one
        // expected here.
        ArticleActivity article = openArticle(startApp(), 0);
        assertEquals("新手借款必看的五个技巧", text(article, R.id.title_st));
        String body = text(article, R.id.text_context);
        assertTrue(body, body.contains("一、量力而行，按时还款。"));
        // The body must hold the paragraph's words without its tags, which shows the HTML was
        // rendered rather than shown raw; the body is passed as the message so that a failure
        // prints it.
        assertFalse(body, body.contains("<p>"));
        assertTrue(text(article, R.id.wag_string).startsWith("来源：借贷之家"));
    }

    @Test
    public void likeAndUnlikeChangeTheArticleOnTheServer() {
        loginLoan(newPhone());
        MainActivity main = startApp();
        ArticleActivity article = openArticle(main, 1);
        // The starting count is read from the screen, so the checks hold whatever count the
        // article starts with.
        int likes = Integer.parseInt(text(article, R.id.zan_mun));
        assertEquals(R.mipmap.zan_cancle, icon(article.findViewById(R.id.dian_mun_s)));

        click(article, R.id.toaox);
        waitFor("the like", () -> text(article, R.id.zan_mun).equals(String.valueOf(likes + 1)));
        assertEquals(R.mipmap.zan, icon(article.findViewById(R.id.dian_mun_s)));
        // Reopening shows that the count and the liked icon come back for this user on a new
        // visit, not only from the screen's own update.
        ArticleActivity again = reopen(article);
        assertEquals(String.valueOf(likes + 1), text(again, R.id.zan_mun));
        assertEquals(R.mipmap.zan, icon(again.findViewById(R.id.dian_mun_s)));

        click(again, R.id.toaox);
        waitFor("the unlike", () -> text(again, R.id.zan_mun).equals(String.valueOf(likes)));
        assertEquals(String.valueOf(likes), text(reopen(again), R.id.zan_mun));
    }

    @Test
    public void aFavouriteShowsInMyCollectedArticlesUntilItIsTakenBack() {
        loginLoan(newPhone());
        MainActivity main = startApp();
        ArticleActivity article = openArticle(main, 2);
        ImageView star = article.findViewById(R.id.iv_toolbar_sub);
        assertEquals(R.mipmap.sc_cancle, icon(star));

        click(star);
        waitFor("the favourite", () -> icon(star) == R.mipmap.sc);
        ImageView again = reopen(article).findViewById(R.id.iv_toolbar_sub);
        assertEquals(R.mipmap.sc, icon(again));
        // The collection is reached through the main screen's mine tab, and the article screen
        // stays open so it can be used again below.
        RecyclerView collected = collectedArticles(main);
        waitFor("the collected article", () -> collected.getAdapter().getItemCount() == 1);
        assertEquals("借款利息怎么算才划算", ((TextView) row(collected, 0).findViewById(R.id.tv_title_str)).getText().toString());

        click(again);
        waitFor("the unfavourite", () -> icon(again) == R.mipmap.sc_cancle);
        RecyclerView none = collectedArticles(main);
        // An emptied list still reports one item, a row that has no title view; so the check is
        // one item with no title rather than zero items.
        waitFor("the emptied collection", () -> none.getAdapter().getItemCount() == 1 && row(none, 0).findViewById(R.id.tv_title_str) == null);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRecycledRowShowsNoAuthorForACommentWithoutAUser() {
        loginLoan(newPhone());
        RecyclerView comments = openArticle(startApp(), 0).findViewById(R.id.list_sits);
        waitFor("the comments", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() >= 2);
        // The adapter is cast to reach its data list directly, so a comment can be added without
        // going through the server.
        BaseQuickAdapter<CommonBean, ?> adapter = (BaseQuickAdapter<CommonBean, ?>) comments.getAdapter();
        // The JSON has no user field, so the parsed comment has no user to show.
        adapter.getData().add(new Gson().fromJson("{uuid:c9,comment:无名,add_time:'2019-04-20 08:00'}", CommonBean.class));
        View first = row(comments, 0);
        // The first row must show an author name first; otherwise the empty text below would not
        // prove that the old name was cleared.
        assertFalse(((TextView) first.findViewById(R.id.item_strategy_name)).getText().toString().isEmpty());
        // the first row's view, recycled for the new comment as a scroll would
        ((RecyclerView.Adapter) adapter).bindViewHolder(comments.findViewHolderForAdapterPosition(0), adapter.getData().size() - 1);
        assertEquals("", ((TextView) first.findViewById(R.id.item_strategy_name)).getText().toString());
    }

    @Test
    public void commentsAreListedAndAPostedOneJoinsThemAtTheTop() {
        loginLoan(newPhone());
        ArticleActivity article = openArticle(startApp(), 0);
        RecyclerView comments = article.findViewById(R.id.list_sits);
        waitFor("the comments", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() >= 2);
        int before = comments.getAdapter().getItemCount();
        // The expected header is worked out before posting: the digits are taken from the shown
        // text and one is added, so a shown count of 3 gives a header ending in 4.
        String replies = "网友回复 （" + (Integer.parseInt(text(article, R.id.rends_mun).replaceAll("\\D", "")) + 1) + "）";

        type(article, R.id.into_puts, "讲得很清楚");
        click(article, R.id.tv_user);
        waitFor("the posted comment", () -> "评论成功".equals(toast()) && comments.getAdapter() != null
                && comments.getAdapter().getItemCount() == before + 1);
        View top = row(comments, 0);
        assertEquals("讲得很清楚", ((TextView) top.findViewById(R.id.text_strategsa)).getText().toString());
        // The new comment is row 0, and its floor label starts with 1.
        assertTrue(((TextView) top.findViewById(R.id.text_strategs)).getText().toString().startsWith("1楼"));
        // The input is emptied after a successful post.
        assertEquals("", text(article, R.id.into_puts));
        waitFor("the new reply count", () -> replies.equals(text(article, R.id.rends_mun)));
    }

    @Test
    public void anEmptyCommentIsRefusedOnTheScreenAndABlankOneByTheServer() {
        loginLoan(newPhone());
        ArticleActivity article = openArticle(startApp(), 3);
        // The reply count is kept so that the end of the test can show nothing was stored.
        int before = Integer.parseInt(text(article, R.id.rends_mun).replaceAll("\\D", ""));

        click(article, R.id.tv_user);
        // With an empty input the refusal toast is checked at once, without a wait.
        assertEquals("请填写评论内容", toast());

        // Clearing the toast record means the next check can pass only on a new toast.
        ShadowToast.reset();
        type(article, R.id.into_puts, "   ");
        click(article, R.id.tv_user);
        // Whitespace is not refused at once, so this refusal is awaited.
        waitFor("the refusal", () -> "请填写评论内容".equals(toast()));
        // After the refusal the input keeps what was typed.
        assertEquals("   ", text(article, R.id.into_puts));
        ArticleActivity again = reopen(article);
        // The unchanged count after reopening shows that neither attempt was stored.
        assertEquals("网友回复 （" + before + "）", text(again, R.id.rends_mun));
    }

    @Test
    public void likingACommentAndTakingItBackChangeItsCount() {
        loginLoan(newPhone());
        ArticleActivity article = openArticle(startApp(), 0);
        RecyclerView comments = article.findViewById(R.id.list_sits);
        waitFor("the comments", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() >= 2);
        // The last row is used here, and lastRow and count find it again on each check because
        // rebinding can put a different view at that position.
        View last = row(comments, comments.getAdapter().getItemCount() - 1);
        int likes = Integer.parseInt(((TextView) last.findViewById(R.id.dian_mun)).getText().toString());

        click(last.findViewById(R.id.toaoax));
        waitFor("the comment like", () -> count(comments) == likes + 1);
        assertEquals(R.mipmap.zan, icon(lastRow(comments).findViewById(R.id.dian_mun_s)));
        ArticleActivity again = reopen(article);
        RecyclerView shown = again.findViewById(R.id.list_sits);
        waitFor("the comments again", () -> shown.getAdapter() != null && count(shown) == likes + 1);

        // a refresh before the reply drops the screen's adapter until the new page is in
        lastRow(shown).findViewById(R.id.toaoax).performClick();
        // The refresh starts right after the tap, before any reply comes back, so the unlike has
        // to hold even though the list is reloaded.
        assertTrue(((SmartRefreshLayout) again.findViewById(R.id.srl_fresh)).autoRefresh());
        waitFor("the comment unlike", () -> count(shown) == likes);
        // The icon is read from the reloaded list, so it shows the state the server kept.
        assertEquals(R.mipmap.zan_cancle, icon(lastRow(shown).findViewById(R.id.dian_mun_s)));
    }

    // ---- helpers ----

    /** Taps the "more" of a home article category and returns the list it opens. */
    private static ArticleListActivity openCategory(MainActivity main, String title) {
        // areas holds one child per home category, and area finds the child by its title text.
        LinearLayout areas = main.findViewById(R.id.ll_product_article);
        waitFor("the home categories", () -> area(areas, title) != null);
        click(area(areas, title).findViewById(R.id.g_recommend));
        return next(ArticleListActivity.class);
    }

    /** Opens the article of a row of the first category's list, once it has loaded. */
    private ArticleActivity openArticle(MainActivity main, int position) {
        // The list always comes from the same category, and position picks a row in it.
        ArticleListActivity list = openCategory(main, "贷款攻略");
        RecyclerView rows = list.findViewById(R.id.list_mgs_s);
        // The position must be below the loaded count, and the first page holds ten rows.
        waitFor("the article list", () -> rows.getAdapter().getItemCount() > position);
        click(row(rows, position));
        // The started intent is checked and built here, rather than taking a started screen, so
        // that show can keep its controller for reopen.
        Intent intent = nextIntent();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        return show(intent);
    }

    /** The same article, left and opened anew, as the next visit shows it. */
    private ArticleActivity reopen(ArticleActivity article) {
        // The current screen is ended in lifecycle order before the next one is built; shown must
        // hold the screen returned by the last show, so reopen applies only to that article.
        shown.pause().stop().destroy();
        return show(article.getIntent());
    }

    private ArticleActivity show(Intent intent) {
        // Robolectric's setup runs the activity through create, start and resume, so its views
        // exist when it returns.
        shown = Robolectric.buildActivity(ArticleActivity.class, intent).setup();
        ArticleActivity article = shown.get();
        // the article and its comments are both in once no loading view shows
        waitFor("the article", () -> !text(article, R.id.title_st).isEmpty() && ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingView && d.isShowing()));
        return article;
    }

    /** Mine → my collections → the articles tab's list. */
    private static RecyclerView collectedArticles(MainActivity main) {
        // The tab is switched by tag and then settled, so the fragment is attached before it is
        // looked up by the same tag.
        main.mTabHost.setCurrentTabByTag("mine");
        settle(50);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mine");
        click(mine.getView().findViewById(R.id.sesame_view));
        CollectActivity collect = next(CollectActivity.class);
        // Scans the collect screen's fragments for the articles tab; if none is there, the test
        // fails with an AssertionError.
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectArticleFragement) {
                return f.getView().findViewById(R.id.product_list);
            }
        }
        throw new AssertionError("no articles tab");
    }

    private static View area(ViewGroup areas, String title) {
        for (int i = 0; i < areas.getChildCount(); i++) {
            // Children without the title view are skipped, and the first child whose title matches
            // is returned; null means the category is not there yet, which lets openCategory wait
            // for it.
            TextView name = areas.getChildAt(i).findViewById(R.id.view_pager_as);
            if (name != null && title.equals(name.getText().toString())) {
                return areas.getChildAt(i);
            }
        }
        return null;
    }

    private static View lastRow(RecyclerView list) {
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    /** The like count the last comment row shows. */
    private static int count(RecyclerView comments) {
        return Integer.parseInt(((TextView) lastRow(comments).findViewById(R.id.dian_mun)).getText().toString());
    }

    private static int icon(View image) {
        // Icons are compared by the resource id that Robolectric's shadow records the drawable was
        // created from, so tests can assert on R.mipmap ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
