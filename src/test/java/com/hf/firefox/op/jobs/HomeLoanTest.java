/*
 * Checks the home tab and the loan tab of the main screen under Robolectric: banners, the notice
 * marquee, category entries, the product and article sections, paging lists, offline retry, login
 * gating and the loan tab's filter menu. Most tests log in a new phone number, start the app,
 * reach a tab's fragment view by its tag, then tap views and wait on list sizes. The results are
 * read from rows, tab texts and the intents that taps start. Paging checks expect ten rows first,
 * then one more on the home lists or three more on the loan tab.
 */
package com.hf.firefox.op.jobs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.ArticleActivity;
import com.hf.firefox.op.activity.ArticleListActivity;
import com.hf.firefox.op.activity.LoginActivity;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.activity.ProductListActivity;
import com.hf.firefox.op.activity.SetPasswordActivity;
import com.hf.firefox.op.activity.WebViewActivity;
import com.hf.firefox.op.bean.HomeCateGoryBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.fragment.HomeFragment;
import com.hf.firefox.op.screenlib.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the loan tab. */
public class HomeLoanTest extends JobTest {

    @Test
    public void bannersOpenTheirPageOrTheirProduct() {
        loginLoan(newPhone());
        View home = home(startApp());
        // Of the three banners, one is a web page, keyed by its name, and one is a product, keyed
        // by its uuid.
        Map<String, Intent> opened = banners(home);
        Intent page = opened.get("新人专享");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page address travels in the urls extra; only its ending is checked, so the host does
        // not matter.
        assertTrue(page.getStringExtra("urls").endsWith("/api/m_activity"));
        assertEquals(ProductActivity.class.getName(), opened.get("p5").getComponent().getClassName());

        // The intents started by the banner taps are cleared, so next sees only the one started by
        // the ad.
        shadowOf(app()).clearNextStartedActivities();
        click(home.findViewById(R.id.iv_ad_banner));
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("邀请好友", web.getToolbarTitle().getText().toString());
        // The web screen shows the ad's title and loads the same address that the banner page
        // uses.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/api/m_activity"));
    }

    @Test
    public void theNoticesTakeTurnsInTheMarquee() {
        loginLoan(newPhone());
        TextSwitcher marquee = home(startApp()).findViewById(R.id.marquee_text);
        // The first notice may be in either line of the switcher, and the second must be in
        // neither line yet.
        waitFor("the first notice", () -> shown(marquee).contains("恭喜用户138****1234成功借款5000元"));
        assertFalse(shown(marquee).contains("恭喜用户159****8821成功借款20000元"));
        // Three seconds on, the switcher has moved to the second notice.
        later(3000);
        assertTrue(shown(marquee).contains("恭喜用户159****8821成功借款20000元"));
    }

    @Test
    public void categoriesShowTheirProductsAndOpenTheirLists() {
        loginLoan(newPhone());
        View home = home(startApp());
        LinearLayout entries = home.findViewById(R.id.ll_function);
        // The four entries come from the categories request, so the test waits for them.
        waitFor("the category entries", () -> entries.getChildCount() == 4);
        assertEquals("新口子", ((TextView) entries.getChildAt(0).findViewById(R.id.text_stringd)).getText().toString());
        View hot = ((ViewGroup) home.findViewById(R.id.ll_product_article)).getChildAt(0);
        assertEquals("热门推荐", ((TextView) hot.findViewById(R.id.text_string_ti)).getText().toString());
        // The hot section's grid sits inside vp_grid_view: the grid is the first child of the
        // pager's first child, and its items are the products.
        ViewGroup grid = (ViewGroup) ((ViewGroup) ((ViewGroup) hot.findViewById(R.id.vp_grid_view)).getChildAt(0)).getChildAt(0);
        assertEquals("闪电借", ((TextView) grid.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        // The second grid item opens product p2.
        click(grid.getChildAt(1));
        assertEquals("p2", next(ProductActivity.class).getIntent().getStringExtra("uuid"));

        click(entries.getChildAt(0));
        ProductListActivity list = next(ProductListActivity.class);
        assertEquals("新口子", list.getToolbarTitle().getText().toString());
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // The new entry's list holds four products, and the second of them opens p3.
        waitFor("the category's products", () -> size(rows) == 4);
        assertEquals("小白花", rowText(rows, 1, R.id.name_apps));
        clickRow(rows, 1);
        assertEquals("p3", next(ProductActivity.class).getIntent().getStringExtra("uuid"));
    }

    @Test
    public void aProductListPagesWithLoadMoreAndRefresh() {
        loginLoan(newPhone());
        View home = home(startApp());
        ViewGroup sections = home.findViewById(R.id.ll_product_article);
        // The home shows three sections; the hot_recommend of section 0 opens its full product
        // list.
        waitFor("the sections", () -> sections.getChildCount() == 3);
        click(sections.getChildAt(0).findViewById(R.id.hot_recommend));
        ProductListActivity list = next(ProductListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        SmartRefreshLayout refresh = list.findViewById(R.id.srl_fresh);
        ClassicsFooter footer = list.findViewById(R.id.srl_footer);
        waitFor("the first page", () -> size(rows) == 10);
        // Ten rows first, then one more from the next page; a third load finds nothing, and the
        // footer shows its no-more text.
        assertTrue(refresh.autoLoadMore());
        waitFor("the second page added", () -> size(rows) == 11);
        assertTrue(refresh.autoLoadMore());
        waitFor("the end of the list", footer::isNoMoreData);
        assertEquals("没有更多数据了", footer.getText().toString());
        assertEquals(11, size(rows));
        assertTrue(refresh.autoRefresh());
        waitFor("the first page again", () -> size(rows) == 10 && !footer.isNoMoreData());
    }

    @Test
    public void homeArticlesOpenTheirListAndTheirDetail() {
        loginLoan(newPhone());
        ViewGroup sections = home(startApp()).findViewById(R.id.ll_product_article);
        waitFor("the sections", () -> sections.getChildCount() == 3);
        // Section 1 is the article category.
        View guides = sections.getChildAt(1);
        assertEquals("贷款攻略", ((TextView) guides.findViewById(R.id.view_pager_as)).getText().toString());
        RecyclerView articles = guides.findViewById(R.id.home_container_list);
        // The home section shows three of its articles, while the category's full list loads ten.
        assertEquals(3, size(articles));
        clickRow(articles, 0);
        assertEquals("a1", next(ArticleActivity.class).getIntent().getStringExtra("uuid"));

        click(guides.findViewById(R.id.g_recommend));
        ArticleListActivity list = next(ArticleListActivity.class);
        assertEquals("贷款攻略", list.getToolbarTitle().getText().toString());
        RecyclerView all = list.findViewById(R.id.list_mgs_s);
        waitFor("the category's articles", () -> size(all) == 10);
    }

    @Test
    public void pullToRefreshLoadsTheHomeAgainWithoutDoubling() {
        loginLoan(newPhone());
        MainActivity main = startApp();
        View home = home(main);
        LinearLayout entries = home.findViewById(R.id.ll_function);
        ViewGroup sections = home.findViewById(R.id.ll_product_article);
        waitFor("the categories", () -> entries.getChildCount() == 4 && sections.getChildCount() == 3);
        // One entry is removed by hand, so the count after the refresh shows the entries were
        // rebuilt from scratch: four means they were cleared and added once, not appended to the
        // three that were left.
        entries.removeViewAt(3);
        assertTrue(((SmartRefreshLayout) home.findViewById(R.id.srl_fresh)).autoRefresh());
        waitFor("the categories again", () -> entries.getChildCount() == 4);
        // The extra settle gives a second reply time to land, and the counts must still be four
        // and three.
        settle(300);
        assertEquals(4, entries.getChildCount());
        assertEquals(3, sections.getChildCount());
    }

    @Test
    public void withoutNetworkTheHomeShowsTheRetryBarAndRetryReloads() {
        loginLoan(newPhone());
        View home = home(startApp());
        LinearLayout entries = home.findViewById(R.id.ll_function);
        waitFor("the categories", () -> entries.getChildCount() == 4);
        // Removes the active network and keeps the old one so it can be restored.
        NetworkInfo online = network(null);
        ((SmartRefreshLayout) home.findViewById(R.id.srl_fresh)).autoRefresh();
        // With no network, the refresh shows the error bar in place of the message and the
        // content.
        assertEquals(View.VISIBLE, home.findViewById(R.id.bar_neterror).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_msg).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.srl_fresh).getVisibility());
        network(online);
        // The entries are cleared, so the wait below can pass only once the retry reloads them.
        entries.removeAllViews();
        click(home.findViewById(R.id.recy_text));
        assertEquals(View.GONE, home.findViewById(R.id.bar_neterror).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_msg).getVisibility());
        waitFor("the categories again", () -> entries.getChildCount() == 4);
    }

    @Test
    public void withoutATokenAHomeEntryStartsTheLoginInstead() {
        View home = home(startApp());
        LinearLayout entries = home.findViewById(R.id.ll_function);
        waitFor("the categories", () -> entries.getChildCount() == 4);
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        click(entries.getChildAt(0));
        // The login screen's intent is awaited rather than read at once; while there is no next
        // intent, the condition stays false and the wait goes on.
        waitFor("the login screen", () -> {
            Intent next = nextIntent();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void theLoanTabListsTheProductsAndARowOpensOne() {
        loginLoan(newPhone());
        View loan = loanTab(startApp());
        RecyclerView rows = loan.findViewById(R.id.list_recycler);
        waitFor("the products", () -> size(rows) == 10);
        // The menu's first child is its tab strip, and before any choice its three tabs show their
        // filter names.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) loan.findViewById(R.id.drop_down_menu)).getChildAt(0);
        assertEquals("额度 期限 类型", tabText(tabs, 0) + " " + tabText(tabs, 1) + " " + tabText(tabs, 2));
        assertEquals("信用卡速办", rowText(rows, 1, R.id.app_names));
        clickRow(rows, 1);
        assertEquals("p2", next(ProductActivity.class).getIntent().getStringExtra("uuid"));
    }

    @Test
    public void eachFilterChoiceSearchesAgainFromTheFirstPage() {
        loginLoan(newPhone());
        View loan = loanTab(startApp());
        RecyclerView rows = loan.findViewById(R.id.list_recycler);
        DropDownMenu menu = loan.findViewById(R.id.drop_down_menu);
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        waitFor("the products", () -> size(rows) == 10);
        assertTrue(((SmartRefreshLayout) loan.findViewById(R.id.srl_fresh)).autoLoadMore());
        // The loan tab's second page adds three rows, giving 13.
        waitFor("the second page", () -> size(rows) == 13);

        // Each choice searches again from the first page, so the 13 rows are replaced by the 4
        // small loans.
        choose(menu, 0, 1);
        assertEquals("5千以下", tabText(tabs, 0));
        waitFor("the small loans", () -> size(rows) == 4);
        choose(menu, 1, 1);
        waitFor("small and short", () -> size(rows) == 2);
        assertEquals("闪电借", rowText(rows, 0, R.id.app_names));
        choose(menu, 2, 3);
        waitFor("no product", () -> size(rows) == 0);
        // With no product the adapter's data is empty, but row 0 is the empty view, whose inner
        // text is read through the view tree.
        assertEquals("暂无数据", ((TextView) ((ViewGroup) ((ViewGroup) row(rows, 0)).getChildAt(0)).getChildAt(1)).getText().toString());
        // Entry 0 of the type column clears that filter and its tab label, while the other two
        // filters stay, so the two earlier results come back.
        choose(menu, 2, 0);
        assertEquals("类型", tabText(tabs, 2));
        waitFor("small and short again", () -> size(rows) == 2);
    }

    @Test
    public void loadMoreAsksForTheNextPageUntilThereIsNone() {
        loginLoan(newPhone());
        View loan = loanTab(startApp());
        RecyclerView rows = loan.findViewById(R.id.list_recycler);
        SmartRefreshLayout refresh = loan.findViewById(R.id.srl_fresh);
        ClassicsFooter footer = loan.findViewById(R.id.srl_footer);
        waitFor("the products", () -> size(rows) == 10);
        assertTrue(refresh.autoLoadMore());
        waitFor("the second page added", () -> size(rows) == 13);
        assertEquals("闪电借", rowText(rows, 0, R.id.app_names));
        assertTrue(refresh.autoLoadMore());
        waitFor("the end of the list", footer::isNoMoreData);
        assertEquals(13, size(rows));
        assertTrue(refresh.autoRefresh());
        waitFor("the first page again", () -> size(rows) == 10 && !footer.isNoMoreData());
    }

    @Test
    public void aNewLoginLoadsTheFirstPageAgain() {
        String phone = newPhone();
        loginLoan(phone);
        // Setting a password makes this a user with a password, the case in which a later login
        // makes the loan tab load again.
        SetPasswordActivity password = launch(SetPasswordActivity.class);
        type(password, R.id.string_input, "secret6");
        click(password, R.id.btn_commit);
        // The password screen finishes once the password is saved.
        waitFor("the password", password::isFinishing);
        View loan = loanTab(startApp());
        RecyclerView rows = loan.findViewById(R.id.list_recycler);
        waitFor("the products", () -> size(rows) == 10);
        assertTrue(((SmartRefreshLayout) loan.findViewById(R.id.srl_fresh)).autoLoadMore());
        waitFor("the second page", () -> size(rows) == 13);
        // a user with a password: the login tells the loan tab to load again
        loginLoan(phone);
        waitFor("the first page again", () -> size(rows) == 10);
        // The extra settle and the second check show the list is reloaded once and stays at ten,
        // rather than being paged again.
        settle(500);
        assertEquals(10, size(rows));
    }

    @Test
    public void threeEntriesAfterAnotherSectionOpenTheirOwnCategory() {
        loginLoan(newPhone());
        MainActivity main = startApp();
        LinearLayout entries = home(main).findViewById(R.id.ll_function);
        waitFor("the categories", () -> entries.getChildCount() == 4);
        // The categories come in a new order, with the article section first and the three entries
        // after it, one entry fewer than before.
        List<HomeCateGoryBean> categories = new Gson().fromJson("[{uuid:c6,title:贷款攻略,area:2,type:2,datas:[]},"
                + "{uuid:c1,title:新口子,area:1,type:1},{uuid:c2,title:大额贷,area:1,type:1},{uuid:c3,title:极速贷,area:1,type:1}]",
                new TypeToken<List<HomeCateGoryBean>>() {}.getType());
        ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("index")).showCateGorys(categories);
        shadowOf(app()).clearNextStartedActivities();
        click(entries.getChildAt(0));
        // The first entry must carry its own category id c1, not the id of the article section
        // placed before it.
        assertEquals("c1", nextIntent().getStringExtra("list_id"));
    }

    @Test
    public void theAdTappedBeforeTheBannersAnsweredOpensNothing() {
        loginLoan(newPhone());
        // The banners request is pointed at another path, so the banners have not arrived when the
        // ad is tapped; the finally block restores the path for later tests.
        ApiUrl.banners = "index/unanswered";
        try {
            View home = home(startApp());
            settle(300);
            shadowOf(app()).clearNextStartedActivities();
            click(home.findViewById(R.id.iv_ad_banner));
            // No intent means the ad tap started nothing while there was no banner data.
            assertNull(nextIntent());
        } finally {
            ApiUrl.banners = "index/banners";
        }
    }

    // ---- helpers, also used by ProductTest ----

    static View home(MainActivity main) {
        // The home fragment is tagged index, and its view is null until the fragment has created
        // it.
        return main.getSupportFragmentManager().findFragmentByTag("index").getView();
    }

    static View tab(MainActivity main, String tag) {
        // Switching tabs and then settling lets the fragment attach before it is found by the same
        // tag; the tag must be one that the tab host knows.
        main.mTabHost.setCurrentTabByTag(tag);
        settle(50);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static View loanTab(MainActivity main) {
        return tab(main, "loan");
    }

    /** Taps each banner; the screen each one started, by the page's title or the product. */
    static Map<String, Intent> banners(View home) {
        // The banner widget's first child is the ViewPager that holds its pages.
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banners", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        Map<String, Intent> opened = new HashMap<>();
        for (int page = 0; page < 3; page++) {
            // Each page is made current without animation, then every child that the pager holds
            // is tapped, so a banner can be tapped on more than one pass and the map keeps the
            // last intent under each key.
            pages.setCurrentItem(page, false);
            settle(50);
            for (int i = 0; i < pages.getChildCount(); i++) {
                click(pages.getChildAt(i));
                Intent intent = nextIntent();
                // Intents that carry a name extra are keyed by it, and the others by their uuid.
                opened.put(intent.hasExtra("name") ? intent.getStringExtra("name") : intent.getStringExtra("uuid"), intent);
            }
        }
        return opened;
    }

    /** Sets the active network (null: none); returns the one before. */
    static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = cm.getActiveNetworkInfo();
        // The Robolectric shadow sets what getActiveNetworkInfo returns; passing the saved value
        // back restores it.
        shadowOf(cm).setActiveNetworkInfo(info);
        return before;
    }

    static int size(RecyclerView list) {
        // A SwipeMenuRecyclerView wraps its adapter, so the app's own adapter is taken from
        // getOriginAdapter; counting the data, not the items, leaves out the empty view, so an
        // empty list gives 0 even though it shows a row.
        RecyclerView.Adapter<?> adapter = list instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) list).getOriginAdapter() : list.getAdapter();
        return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
    }


    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** The texts of the marquee's lines (the one shown and the one sliding out). */
    private static String shown(TextSwitcher switcher) {
        // Both children are read because, while the switcher animates, a notice can be in either
        // of them.
        return ((TextView) switcher.getChildAt(0)).getText() + "|" + ((TextView) switcher.getChildAt(1)).getText();
    }

    private static String tabText(ViewGroup tabs, int i) {
        return ((TextView) tabs.getChildAt(i)).getText().toString();
    }

    /** Opens a filter of the menu and picks one of its entries. */
    private static void choose(DropDownMenu menu, int column, int entry) {
        // The menu's child 0 is the tab strip and child 2 holds the filter lists; tapping a tab
        // shows its list.
        click(((ViewGroup) menu.getChildAt(0)).getChildAt(column));
        ListView list = shownList((ViewGroup) menu.getChildAt(2));
        // The item view is built from the adapter, and the position serves as its id.
        list.performItemClick(list.getAdapter().getView(entry, null, list), entry, entry);
        settle(20);
    }

    private static ListView shownList(ViewGroup group) {
        // Searches depth first through visible children only, so it finds the list of the open tab
        // and skips hidden ones; it returns null if no list is visible.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = shownList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
