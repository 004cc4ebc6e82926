/*
 * Tests the mine tab and the screens it opens under Robolectric: collections, help centre and
 * personal data. Many tests first set server state with call, which posts a form to ApiUrl.baseurl
 * plus a path under the bearer token from loginLoan. They then open the app and compare the
 * screens with that state. Swipe helpers open a SwipeMenuRecyclerView row's right menu and click
 * its delete button. Some tests bind a view holder to another position by hand to check that a
 * reused row resets its views. call is also used by MessageTest.
 */
package com.hf.firefox.op.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.ArticleActivity;
import com.hf.firefox.op.activity.CollectActivity;
import com.hf.firefox.op.activity.HelpCenterActivity;
import com.hf.firefox.op.activity.LoginActivity;
import com.hf.firefox.op.activity.MsgActivity;
import com.hf.firefox.op.activity.OldLookActivity;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.activity.SetActivity;
import com.hf.firefox.op.activity.UserDataActivity;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.fragment.HelpFragment;
import com.hf.firefox.op.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, collections and user data. */
public class MineTest extends JobTest {

    @Test
    public void mineShowsTheUserAndOpensEachEntry() {
        String phone = newPhone();
        loginLoan(phone);
        View mine = mineTab(startApp());
        // The phone loads asynchronously. The masked name shows "139****" and the last four
        // digits, for example 13912345678 as "139****5678".
        waitFor("the phone", () -> phone.equals(text(mine, R.id.phon_mnu)));
        assertEquals("139****" + phone.substring(7), text(mine, R.id.name_woaps));
        int[] entries = {R.id.head_view, R.id.speed_view, R.id.sesame_view, R.id.days_view, R.id.help_view, R.id.iv_toolbar_sub};
        Class<?>[] screens = {UserDataActivity.class, OldLookActivity.class, CollectActivity.class, MsgActivity.class,
                HelpCenterActivity.class, SetActivity.class};
        // entries and screens are paired by index. Each click has to start exactly the matching
        // activity as the next intent.
        for (int i = 0; i < entries.length; i++) {
            click(mine.findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
        click(mine.findViewById(R.id.coupon));
        // The coupon entry opens nothing and only shows a toast.
        assertEquals("该功能暂未开放", toast());
    }

    @Test
    public void entriesStartTheAutoLoginOnceTheTokenIsGone() throws Exception {
        // loginLoan runs before startApp here, so the app starts with a stored token.
        String token = loginLoan(newPhone());
        View mine = mineTab(startApp());
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // The server logs the token out. The retry tap reloads, and the app then drops its local
        // token, which the wait below checks.
        call(token, "user/loginOut");
        click(mine.findViewById(R.id.recy_text));
        waitFor("the token to go", () -> SPUtils.getToken().isEmpty());
        for (int id : new int[]{R.id.head_view, R.id.speed_view, R.id.sesame_view, R.id.days_view, R.id.task_center_view,
                R.id.help_view, R.id.iv_toolbar_sub}) {
            while (nextIntent() != null) {
                // what opened before this tap
            }
            // Each entry, tapped without a token, has to lead to LoginActivity. The earlier drain
            // keeps an intent left over from a previous tap from satisfying the wait.
            click(mine.findViewById(id));
            waitFor("the login screen", () -> {
                Intent next = nextIntent();
                return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
            });
        }
    }

    @Test
    public void retryShowsTheEmptyViewOfflineAndReloadsOnline() {
        String phone = newPhone();
        loginLoan(phone);
        View mine = mineTab(startApp());
        waitFor("the phone", () -> phone.equals(text(mine, R.id.phon_mnu)));
        ((TextView) mine.findViewById(R.id.phon_mnu)).setText("");
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Reports the active network as disconnected Wi-Fi. The finally block restores the
        // original info even if an assertion fails, so the reload below runs online.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        try {
            click(mine.findViewById(R.id.recy_text));
            // Offline, the retry shows the empty view and hides the refresh layout.
            assertEquals(View.VISIBLE, mine.findViewById(R.id.empty_view).getVisibility());
            assertEquals(View.GONE, mine.findViewById(R.id.srl_fresh).getVisibility());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
        // Online, the same retry hides the empty view and loads the user again.
        click(mine.findViewById(R.id.recy_text));
        assertEquals(View.GONE, mine.findViewById(R.id.empty_view).getVisibility());
        waitFor("the reload", () -> phone.equals(text(mine, R.id.phon_mnu)));
    }

    @Test
    public void collectionsListPageRemoveAndOpenTheirItems() throws Exception {
        String token = loginLoan(newPhone());
        // Collects three products and twelve articles on the server before the app opens the
        // collections screen.
        for (String p : new String[]{"p1", "p2", "p3"}) {
            call(token, "product/setProductCollection", "product_uuid", p);
        }
        for (int i = 1; i <= 12; i++) {
            call(token, "articles/favorite", "article_uuid", "a" + i);
        }
        click(mineTab(startApp()).findViewById(R.id.sesame_view));
        CollectActivity collect = next(CollectActivity.class);
        ViewPager pager = collect.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("产品", pager.getAdapter().getPageTitle(0));

        Fragment products = page(collect, 0);
        RecyclerView productList = products.getView().findViewById(R.id.product_list);
        waitFor("three products", () -> adapter(productList).getData().size() == 3);
        // The list is newest first, so position 0 is p3. After the removal p2 leads, and the
        // server's own product list no longer has p3.
        swipeRemove(productList, 0);
        waitFor("the removal", () -> adapter(productList).getData().size() == 2);
        assertEquals("p2", ((com.hf.firefox.op.bean.ProductListBean) adapter(productList).getItem(0)).getUuid());
        assertFalse(call(token, "me/products").contains("\"p3\""));
        click(content(productList, 0));
        Intent product = nextIntent();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p2", product.getStringExtra("uuid"));

        pager.setCurrentItem(1);
        settle(100);
        Fragment articles = page(collect, 1);
        RecyclerView articleList = articles.getView().findViewById(R.id.product_list);
        SmartRefreshLayout refresh = articles.getView().findViewById(R.id.srl_fresh);
        // Articles come ten to a page: the first page has 10, one load-more brings 12, and a
        // further one finds no more.
        waitFor("the first page", () -> adapter(articleList).getData().size() == 10);
        refresh.autoLoadMore();
        waitFor("the second page", () -> adapter(articleList).getData().size() == 12);
        refresh.autoLoadMore();
        ClassicsFooter footer = articles.getView().findViewById(R.id.srl_footer);
        waitFor("no more data", footer::isNoMoreData);
        assertEquals(12, adapter(articleList).getData().size());
        // Removing a12, the newest, leaves 11. A refresh reloads only the first page of 10, now
        // headed by a11.
        swipeRemove(articleList, 0);
        waitFor("the removal", () -> adapter(articleList).getData().size() == 11);
        refresh.autoRefresh();
        waitFor("the refresh", () -> adapter(articleList).getData().size() == 10);
        click(content(articleList, 0));
        Intent article = nextIntent();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a11", article.getStringExtra("uuid"));
    }

    @Test
    public void twoArticlesRemovedBeforeEitherAnswerLeaveTheThird() throws Exception {
        String token = loginLoan(newPhone());
        for (String a : new String[]{"a1", "a2", "a3"}) {
            call(token, "articles/favorite", "article_uuid", a);
        }
        click(mineTab(startApp()).findViewById(R.id.sesame_view));
        CollectActivity collect = next(CollectActivity.class);
        ((ViewPager) collect.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle(100);
        SwipeMenuRecyclerView list = page(collect, 1).getView().findViewById(R.id.product_list);
        waitFor("three articles", () -> adapter(list).getData().size() == 3);
        Object third = adapter(list).getItem(2);
        row(list, 0);
        // The first menu is opened and its animation is run by later(1000) before the delete is
        // tapped.
        list.smoothOpenRightMenu(0);
        later(1000);
        tapDelete(list, 0);
        // the second tap comes before the first answer is run
        list.smoothOpenRightMenu(1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tapDelete(list, 1);
        waitFor("both removals", () -> adapter(list).getData().size() == 1);
        // Only the item that was at index 2 may remain. Two removals made before either answer
        // must each remove their own item, not whatever sits at a shifted position.
        assertSame(third, adapter(list).getItem(0));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRecycledCollectedProductRowHidesTagsItsItemLacks() throws Exception {
        String token = loginLoan(newPhone());
        // Collected in this order, the list shows p2 (two tags) at position 0 and p3 (one tag) at
        // position 1.
        for (String p : new String[]{"p3", "p2"}) {
            call(token, "product/setProductCollection", "product_uuid", p);
        }
        click(mineTab(startApp()).findViewById(R.id.sesame_view));
        RecyclerView list = page(next(CollectActivity.class), 0).getView().findViewById(R.id.product_list);
        waitFor("two products", () -> adapter(list).getData().size() == 2);
        View first = content(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_usera).getVisibility());
        // the row of p2 (two tags), recycled for p3 (one tag) as a scroll would
        ((RecyclerView.Adapter) adapter(list)).bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals(View.GONE, first.findViewById(R.id.tv_usera).getVisibility());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRecycledHelpRowShowsOnlyItsOwnAnswer() {
        loginLoan(newPhone());
        HelpCenterActivity help = launch(HelpCenterActivity.class);
        waitFor("the answers", () -> helpList(help) != null && helpList(help).getAdapter() != null);
        RecyclerView list = helpList(help);
        View first = row(list, 0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.text_muns)).getChildCount());
    }

    @Test
    public void theHelpCentreShowsItsAnswersAgainWhenRecreated() {
        loginLoan(newPhone());
        // A controller is used so that the activity can be recreated. After recreation the list
        // has to come back with both answers.
        ActivityController<HelpCenterActivity> help = Robolectric.buildActivity(HelpCenterActivity.class).setup();
        waitFor("the answers", () -> helpList(help.get()) != null && helpList(help.get()).getAdapter() != null);
        help.recreate();
        waitFor("the answers again", () -> helpList(help.get()) != null && helpList(help.get()).getAdapter() != null
                && helpList(help.get()).getAdapter().getItemCount() == 2);
    }

    @Test
    public void personalDataIsSavedWithThePickersAndShownAgain() {
        loginLoan(newPhone());
        MainActivity main = startApp();
        click(mineTab(main).findViewById(R.id.head_view));
        UserDataActivity data = next(UserDataActivity.class);
        waitFor("the data", () -> !text(data, R.id.phone_nmue).isEmpty());
        // Saving with nothing changed asks for confirmation instead of saving; the dialog is
        // dismissed to go on editing.
        click(data, R.id.toolbar_subtitle);
        assertEquals("您未设置任何数据，确定退出？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        type(data, R.id.my_nicheng1, "张三");
        type(data, R.id.tex_idcar, "110101199001011234");
        type(data, R.id.tex_job, "教师");
        // Picker positions are zero-based. Option 1 of the home and car pickers shows "有", and
        // option 2 of education shows "本科".
        pick(data, R.id.home_views, 1);
        pick(data, R.id.car_haves, 1);
        pick(data, R.id.view_jiaoyu, 2);
        assertEquals("本科", text(data, R.id.jiaoyu_view));
        click(data, R.id.toolbar_subtitle);
        // A successful save finishes the activity and shows a toast. A fresh launch then has to
        // show every saved value.
        waitFor("the save", data::isFinishing);
        assertEquals("保存成功", toast());

        UserDataActivity again = launch(UserDataActivity.class);
        waitFor("the saved data", () -> "张三".equals(text(again, R.id.my_nicheng1)));
        assertEquals("110101199001011234", text(again, R.id.tex_idcar));
        assertEquals("教师", text(again, R.id.tex_job));
        assertEquals("有", text(again, R.id.home_texst));
        assertEquals("有", text(again, R.id.have_car));
        assertEquals("本科", text(again, R.id.jiaoyu_view));
    }

    @Test
    public void nicknameAndAvatarAreSavedAndMineShowsThem() throws Exception {
        String token = loginLoan(newPhone());
        View mine = mineTab(startApp());
        click(mine.findViewById(R.id.head_view));
        UserDataActivity data = next(UserDataActivity.class);
        waitFor("the data", () -> !text(data, R.id.my_nicheng).isEmpty());
        // zh_text makes the nickname editable. An empty nickname is refused with a toast and
        // nothing is sent.
        click(data, R.id.zh_text);
        type(data, R.id.my_nicheng, "");
        click(data, R.id.toolbar_subtitle);
        assertEquals("昵称不能为空", toast());

        type(data, R.id.my_nicheng, "小狐狸");
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(data, R.id.icon_headr);
        Intent pick = nextIntent();
        assertEquals("com.wildma.pictureselector.PictureSelectActivity", pick.getComponent().getClassName());
        // A short byte array starting with the JPEG marker bytes serves as the picked image. The
        // picker result passes its path under "image_Path".
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, 4, 5};
        File file = new File(app().getCacheDir(), "face.jpg");
        Files.write(file.toPath(), picture);
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("image_Path", file.getAbsolutePath()));
        click(data, R.id.toolbar_subtitle);
        waitFor("the save", data::isFinishing);
        waitFor("the new nickname on the mine tab", () -> "小狐狸".equals(text(mine, R.id.name_woaps)));
        // The regex keeps only the icon_url value from the profile reply; if the field were absent
        // the whole body would remain. The upload is proved by downloading that URL and comparing
        // bytes.
        String icon = call(token, "user/getPersonalInfo").replaceAll(".*\"icon_url\":\"([^\"]*)\".*", "$1");
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(icon).build()).execute()) {
            assertArrayEquals(picture, r.body().bytes());
        }
    }

    @Test
    public void aNicknameIsSentEvenWhenTheDataFailedToLoad() {
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // An expired token makes the first load fail. The phone-state permission lets the app try
        // its one-tap login, which is refused with the toast awaited below.
        SPUtils.setParam(app(), "access_token", "expired");
        UserDataActivity data = launch(UserDataActivity.class);
        waitFor("the refusal", () -> "未检测到手机卡,不能开启一键登录功能".equals(toast()));
        while (nextIntent() != null) {
            // the login screen of the refusal
        }
        click(data, R.id.zh_text);
        type(data, R.id.my_nicheng, "小狐狸");
        // The save is still attempted. The refused session then leads to LoginActivity.
        click(data, R.id.toolbar_subtitle);
        next(LoginActivity.class);
    }

    // ---- helpers ----

    /** Opens the mine tab and returns its view. */
    static View mineTab(MainActivity main) {
        // settle lets the tab switch happen. The drain discards intents queued during start-up, so
        // callers see only the intents their own taps start.
        main.mTabHost.setCurrentTabByTag("mine");
        settle(100);
        while (nextIntent() != null) {
            // screens the start opened are not under test here
        }
        return main.getSupportFragmentManager().findFragmentByTag("mine").getView();
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A call to the loan stand-in, as another screen of the app would make it; returns the body. */
    static String call(String token, String path, String... form) throws Exception {
        // form holds name/value pairs in turn, so an odd count throws at the last name. A null
        // token sends no Authorization header. The response is closed once its body string is
        // read.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder b = new Request.Builder().url(ApiUrl.baseurl + path).post(body.build());
        if (token != null) {
            b.header("Authorization", "Bearer " + token);
        }
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    private static Fragment page(CollectActivity collect, int i) {
        ViewPager pager = collect.findViewById(R.id.view_pager);
        // Asks the pager's adapter for the item at position i, so tests reach a page's fragment
        // without swiping to it.
        return (Fragment) pager.getAdapter().instantiateItem(pager, i);
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        // getOriginAdapter unwraps the swipe list's adapter to the BaseQuickAdapter, whose getData
        // and getItem the tests read. It fails on a list that is not a SwipeMenuRecyclerView.
        return (BaseQuickAdapter<?, ?>) ((SwipeMenuRecyclerView) list).getOriginAdapter();
    }

    /** The row's own view, under the swipe menu's frame. */
    private static View content(RecyclerView list, int position) {
        return ((ViewGroup) row(list, position).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0);
    }

    /** Swipes a row open and taps its delete button. */
    private static void swipeRemove(RecyclerView list, int position) {
        row(list, position);
        ((SwipeMenuRecyclerView) list).smoothOpenRightMenu(position);
        later(1000);
        View row = row(list, position);
        row.computeScroll();
        click(((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0));
    }

    /** Taps the delete button of a row whose menu is opening, without running what is due. */
    private static void tapDelete(RecyclerView list, int position) {
        View row = row(list, position);
        // computeScroll places the opening menu at once. performClick runs the listener directly,
        // leaving queued work such as a pending server answer unrun.
        row.computeScroll();
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0).performClick();
    }

    /** The answers' list of a help page that is shown. */
    private static RecyclerView helpList(HelpCenterActivity help) {
        for (Fragment f : help.getSupportFragmentManager().getFragments()) {
            // Returns null until a HelpFragment has a view, so callers wait for it to be non-null.
            if (f instanceof HelpFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_list);
            }
        }
        return null;
    }

    /** Opens a picker and taps the option at that position. */
    private static void pick(Activity activity, int id, int option) {
        click(activity, id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the list item with a null view, passing the option as both position and id. The
        // settle then lets the chosen text appear.
        dialog.getListView().performItemClick(null, option, option);
        settle(50);
    }
}
