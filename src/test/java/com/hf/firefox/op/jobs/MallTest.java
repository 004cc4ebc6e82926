/*
 * Robolectric tests start the app in mall mode and drive the login screen, the home shop window,
 * pull-to-refresh and the offline retry, the classify tab and the topic pages against the stub
 * server. startMall sets the stub.shell system property around the start and starts once more when
 * the first start did not land on the mall tabs. tab shows a tab and returns its fragment's view,
 * which the tests then query. press, read and the other static helpers hold no state of their own.
 */
package com.hf.firefox.op.jobs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjCommodityDetailsActivity;
import com.hf.firefox.op.activity.mj.MjLoginActivity;
import com.hf.firefox.op.activity.mj.MjThematicActiveActivity;
import com.hf.firefox.op.activity.mj.MjWebViewActivity;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mall login, home, classify and topics, from the app's start in mall mode. */
public class MallTest extends JobTest {

    @Test
    public void theMineTabAsksForTheLoginWhichRefusesBadInputAndStoresTheKeyAndPhone() {
        MainActivity main = startMall();
        // Asking for the mine tab while logged out opens the login screen and leaves the home tab
        // selected.
        main.mTabHost.setCurrentTabByTag("mjMine");
        MjLoginActivity login = next(MjLoginActivity.class);
        assertEquals("mjHome", main.mTabHost.getCurrentTabTag());

        click(login, R.id.tv_code);
        assertEquals("请输入手机号", toast());
        // A blank phone is refused locally, with its own toast, before any request.
        type(login, R.id.et_phone, "  ");
        click(login, R.id.bt_sumbit);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, "12345");
        click(login, R.id.tv_code);
        // A five-digit number passes the local checks, so its refusal comes from the server's
        // reply and is awaited, not asserted at once.
        waitFor("the refusal", () -> "手机号格式不正确".equals(toast()));

        String phone = newPhone();
        type(login, R.id.et_phone, phone);
        click(login, R.id.bt_sumbit);
        assertEquals("请输入验证码", toast());
        click(login, R.id.tv_code);
        // While counting down, the code button shows a two-digit number from 50 to 69 followed by
        // 秒 and is disabled.
        waitFor("the countdown", () -> text(login, R.id.tv_code).matches("[56]\\d秒"));
        assertFalse(login.findViewById(R.id.tv_code).isEnabled());
        // Moves past the countdown, after which the button shows its first text and is enabled
        // again.
        later(61000);
        assertEquals("发送验证码", text(login, R.id.tv_code));
        assertTrue(login.findViewById(R.id.tv_code).isEnabled());

        type(login, R.id.et_code, "0");
        click(login, R.id.bt_sumbit);
        waitFor("the refused code", () -> "验证码错误".equals(toast()));
        // A refused code stores no auth key.
        assertEquals("", SPUtils.getMjAuthKey());
        // smsCode gives the right code for this phone; submitting it finishes the login screen.
        type(login, R.id.et_code, smsCode(phone));
        click(login, R.id.bt_sumbit);
        waitFor("the login", login::isFinishing);
        assertFalse(SPUtils.getMjAuthKey().isEmpty());
        // A successful login stores the auth key and keeps the phone under "mj_phone".
        assertEquals(phone, SPUtils.getParam(app(), "mj_phone", ""));

        main.mTabHost.setCurrentTabByTag("mjMine");
        assertEquals("mjMine", main.mTabHost.getCurrentTabTag());
        // Once logged in, the mine tab opens without starting the login screen.
        assertEquals(null, nextIntent());
    }

    @Test
    public void aGoodsActionAsksForTheLoginWhoseAgreementLinkOpensTheSitesPage() throws Exception {
        MainActivity main = startMall();
        main.mTabHost.setCurrentTabByTag("mjCart");
        next(MjLoginActivity.class);
        // The login screen opened by the cart tab is left open; the goods flow runs from the home
        // tab.
        RecyclerView hot = tab(main, "mjHome").findViewById(R.id.recyler_list_hot);
        waitFor("the hot goods", () -> hot.getAdapter().getItemCount() == 5);
        click(row(hot, 0));
        MjCommodityDetailsActivity goods = next(MjCommodityDetailsActivity.class);
        waitFor("the goods", () -> !text(goods, R.id.tv_name).isEmpty());
        // Collecting while logged out opens the login screen again.
        click(goods, R.id.linear_collect);
        MjLoginActivity login = next(MjLoginActivity.class);
        click(login, R.id.text_xieyi);
        MjWebViewActivity page = next(MjWebViewActivity.class);
        assertEquals("注册协议", text(page, R.id.toolbar_title));
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(ApiUrl.site_regist_url + "site/regist", url);
        // Fetches the loaded URL directly to show the page exists and carries the agreement title.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(read(connection.getInputStream()).contains("用户注册协议"));
    }

    @Test
    public void theHomeShowsTheShopWindowAndOpensTopicsBrandsAndGoods() {
        MainActivity main = startMall();
        View home = tab(main, "mjHome");
        RecyclerView hot = home.findViewById(R.id.recyler_list_hot);
        waitFor("the hot goods", () -> hot.getAdapter().getItemCount() == 5);
        assertEquals("保温杯 500ml", ((TextView) row(hot, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(hot, 4));
        // The fifth hot goods opens the details with goodsId "8".
        assertEquals("8", next(MjCommodityDetailsActivity.class).getIntent().getStringExtra("goodsId"));

        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        // later(50) gives the pager time to lay out its pages before its first child is clicked.
        later(50);
        click(banners.getChildAt(0));
        Intent topic = nextIntent();
        assertEquals(MjThematicActiveActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("2", topic.getStringExtra("redirect_type"));

        RecyclerView topics = home.findViewById(R.id.recyler_list_topics);
        assertEquals(2, topics.getAdapter().getItemCount());
        click(row(topics, 1).findViewById(R.id.img_top));
        assertEquals("2", nextIntent().getStringExtra("redirect_id"));
        RecyclerView brands = home.findViewById(R.id.recyler_list_selected_brands);
        assertEquals(2, brands.getAdapter().getItemCount());
        click(row(brands, 1));
        assertEquals("1", nextIntent().getStringExtra("redirect_type"));

        ViewGroup categories = home.findViewById(R.id.vp_classify_grid_view);
        // The grid's first child is a page whose first child is the first row of four category
        // cells; the fourth switches to the classify tab.
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) categories.getChildAt(0)).getChildAt(0);
        assertEquals(4, firstRow.getChildCount());
        click(firstRow.getChildAt(3));
        assertEquals("mjClassify", main.mTabHost.getCurrentTabTag());
    }

    @Test
    public void theHomeReloadsOnPullAndOfflineShowsARetryThatReloads() {
        MainActivity main = startMall();
        View home = tab(main, "mjHome");
        RecyclerView hot = home.findViewById(R.id.recyler_list_hot);
        waitFor("the hot goods", () -> hot.getAdapter().getItemCount() == 5);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) hot.getAdapter();
        SmartRefreshLayout refresh = home.findViewById(R.id.srl_fresh);

        // The list is emptied first so the wait can tell when the reload has landed.
        goods.setNewData(new ArrayList<>());
        refresh.autoRefresh();
        waitFor("the reload", () -> goods.getData().size() == 5);

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network counts as offline: refreshing then shows empty_view and hides the
        // refresh layout at once.
        shadowOf(cm).setActiveNetworkInfo(null);
        refresh.autoRefresh();
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, refresh.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, the list is emptied again and recy_text must swap the views back and reload
        // the five goods.
        goods.setNewData(new ArrayList<>());
        click(home.findViewById(R.id.recy_text));
        assertEquals(View.GONE, home.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, refresh.getVisibility());
        waitFor("the reload", () -> goods.getData().size() == 5);
    }

    @Test
    public void classifyChecksOneGroupAtATimeAndShowsItsGoods() {
        MainActivity main = startMall();
        View classify = tab(main, "mjClassify");
        RecyclerView groups = classify.findViewById(R.id.recycler_list_first);
        RecyclerView goods = classify.findViewById(R.id.recycler_list_second);
        BaseQuickAdapter<?, ?> goodsAdapter = (BaseQuickAdapter<?, ?>) goods.getAdapter();
        waitFor("the groups", () -> groups.getAdapter().getItemCount() == 4);
        // The first group is loaded and checked at start, before any tap.
        waitFor("the first group's goods", () -> goodsAdapter.getData().size() == 4);
        assertChecked(groups, 0);

        click(row(groups, 3));
        assertChecked(groups, 3);
        waitFor("the fourth group's goods", () -> goodsAdapter.getData().size() == 2);
        // row 0 is the group's picture
        assertEquals("运动双肩包", ((TextView) row(goods, 1).findViewById(R.id.tv_name)).getText().toString());
        click(row(goods, 2));
        // Row 2 of the fourth group opens the details with goodsId "7".
        assertEquals("7", next(MjCommodityDetailsActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void theTopicPageShowsAGoodsGroupOrATopicWithABuyButtonPerGoods() {
        MainActivity main = startMall();
        View home = tab(main, "mjHome");
        RecyclerView brands = home.findViewById(R.id.recyler_list_selected_brands);
        waitFor("the brands", () -> brands.getAdapter().getItemCount() == 2);
        click(row(brands, 1));
        MjThematicActiveActivity group = next(MjThematicActiveActivity.class);
        // The second brand opens the page as a goods group, with one toolbar title and no buy
        // button.
        assertEquals("商品分类", text(group, R.id.toolbar_title));
        RecyclerView groupGoods = group.findViewById(R.id.recycler_list);
        waitFor("the group's goods", () -> groupGoods.getAdapter().getItemCount() == 2);
        assertEquals("无线蓝牙耳机", ((TextView) row(groupGoods, 1).findViewById(R.id.tv_desc)).getText().toString());

        click(row(brands, 0));
        MjThematicActiveActivity topic = next(MjThematicActiveActivity.class);
        assertEquals("专题活动", text(topic, R.id.toolbar_title));
        RecyclerView goods = topic.findViewById(R.id.recycler_list);
        waitFor("the topic's goods", () -> goods.getAdapter().getItemCount() == 5);
        // On the topic page each goods row has a tv_pay button; the fourth row's opens goodsId
        // "5".
        click(row(goods, 3).findViewById(R.id.tv_pay));
        assertEquals("5", next(MjCommodityDetailsActivity.class).getIntent().getStringExtra("goodsId"));
    }

    private static void assertChecked(RecyclerView groups, int checked) {
        // Exactly one row, the checked one, shows view_selete_true; every other row has it GONE.
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            assertEquals("row " + i, i == checked ? View.VISIBLE : View.GONE,
                    row(groups, i).findViewById(R.id.view_selete_true).getVisibility());
        }
    }

    // ---- helpers, also used by MallMineTest ----

    /** Starts the app with the loan server's shell flag set: the mall's tabs. */
    static MainActivity startMall() {
        // The property is read during the start, so it must be set before startApp.
        System.setProperty("stub.shell", "1");
        try {
            MainActivity main = startApp();
            if (!"mjHome".equals(main.mTabHost.getCurrentTabTag())) {
                // the flag this start learnt takes effect at the next one, as on a phone
                main = startApp();
            }
            // Even after the second start, the home tab is required.
            assertEquals("mjHome", main.mTabHost.getCurrentTabTag());
            return main;
        } finally {
            // Cleared in finally so later starts see no flag, even when an assertion above fails.
            System.clearProperty("stub.shell");
        }
    }

    /** The view of a tab's fragment, with the tab shown. */
    static View tab(MainActivity main, String tag) {
        main.mTabHost.setCurrentTabByTag(tag);
        // later(50) lets the tab's fragment be created before it is looked up.
        later(50);
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.getView();
    }


    /** Presses a button of the dialog shown last. */
    static void press(int which) {
        // The last dialog may be a platform or a support AlertDialog, and the button is fetched
        // through the matching cast; any other dialog type throws ClassCastException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(which);
        click(button);
    }

    static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // The loop stops when read returns 0 or -1; the collected bytes are decoded as UTF-8.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
