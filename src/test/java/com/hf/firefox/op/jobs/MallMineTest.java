/*
 * Tests of the mall mine tab and the screens it opens: the tool grid, order shortcuts, addresses,
 * collections, coupons, feedback, settings, logout and help. openMine logs in with a fresh phone,
 * starts the app in mall mode and keeps the activity, the mine tab view and the phone in fields
 * that the other helpers read. tool calls openMine and then clicks a grid row by title; TOOLS
 * gives the grid's row order, and the screens array in the first test has to keep the same order.
 * Data such as addresses and collects is posted to the server with the mall key before a screen
 * loads, and server-side effects are confirmed by reloading the list or relaunching the screen.
 */
package com.hf.firefox.op.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjAddressListActivity;
import com.hf.firefox.op.activity.mj.MjAddtoAddressActivity;
import com.hf.firefox.op.activity.mj.MjCommodityDetailsActivity;
import com.hf.firefox.op.activity.mj.MjFeedbackActivity;
import com.hf.firefox.op.activity.mj.MjHelpCenterActivity;
import com.hf.firefox.op.activity.mj.MjMyCollectionActivity;
import com.hf.firefox.op.activity.mj.MjMyCouponActivity;
import com.hf.firefox.op.activity.mj.MjMyOrderActivity;
import com.hf.firefox.op.activity.mj.MjSettingActivity;
import com.hf.firefox.op.bean.mj.MjAddressListBean;
import com.hf.firefox.op.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.hf.firefox.op.jobs.MallOrderTest.post;
import static com.hf.firefox.op.jobs.MallTest.press;
import static com.hf.firefox.op.jobs.MallTest.startMall;
import static com.hf.firefox.op.jobs.MallTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's mine tab and the screens it opens, logged in, in mall mode. */
public class MallMineTest extends JobTest {
    /**
     * Titles in the order of the tool grid's rows; tool looks a title up here to get its row
     * index.
     */
    private static final String[] TOOLS = {"我的优惠券", "我的收藏", "收货地址", "帮助中心", "设置"};

    /**
     * Set once per test by openMine; the null check makes repeated openMine calls reuse the same
     * app.
     */
    private MainActivity main;
    private View mine;
    private String phone;

    @Test
    public void mineShowsTheMaskedPhoneToolsAndOrderShortcuts() {
        openMine();
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(R.id.tv_user_phone));
        Class<?>[] screens = {MjMyCouponActivity.class, MjMyCollectionActivity.class, MjAddressListActivity.class,
                MjHelpCenterActivity.class, MjSettingActivity.class};
        RecyclerView tools = mine.findViewById(R.id.recyler_list_tool);
        for (int i = 0; i < TOOLS.length; i++) {
            assertEquals(TOOLS[i], ((TextView) row(tools, i).findViewById(R.id.tv_tool_title)).getText().toString());
            click(row(tools, i));
            // Each tool row opens its screen; nextIntent takes that start off the queue, so the
            // next iteration sees only its own.
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
        int[] orders = {R.id.linear_order_all, R.id.linear_order_pay, R.id.linear_order_receiving, R.id.linear_order_return};
        for (int i = 0; i < orders.length; i++) {
            click(mine.findViewById(orders[i]));
            Intent intent = nextIntent();
            assertEquals(MjMyOrderActivity.class.getName(), intent.getComponent().getClassName());
            // Each shortcut passes its own index as currentId: all 0, pay 1, receiving 2, return
            // 3.
            assertEquals(i, intent.getIntExtra("currentId", -1));
        }
    }

    @Test
    public void addressesAreAddedWithTheirRefusalsEditedAndDeleted() {
        MjAddressListActivity list = tool("收货地址", MjAddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle_list_address);
        waitFor("the empty placeholder", () -> listShows(rows, "暂无收货地址"));

        click(list, R.id.toolbar_subtitle);
        // The add screen is launched from the captured intent, so its result reaches the list only
        // through returnResult further down.
        Intent addIntent = nextIntent();
        MjAddtoAddressActivity add = launch(MjAddtoAddressActivity.class, addIntent);
        assertEquals("新增收货地址", text(add, R.id.toolbar_title));
        save(add, "请填写收货人姓名");
        type(add, R.id.et_name, "张三");
        save(add, "请填写收货人手机号");
        // A seven-digit number is refused as wrong, which is the third refusal in the order of
        // checks.
        type(add, R.id.et_phone, "1234567");
        save(add, "请填写正确的手机号");
        type(add, R.id.et_phone, "13800001111");
        save(add, "请选择所在地区");
        click(add, R.id.relat_district);
        // The district picker opens three dialogs in turn; clicking each one's checked position
        // accepts the preselected item, which gives the district asserted below.
        for (int level = 0; level < 3; level++) {
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(picker).clickOnItem(picker.getListView().getCheckedItemPosition());
        }
        assertEquals("安徽省合肥市蜀山区", text(add, R.id.tv_district));
        save(add, "请填写详细地址");
        type(add, R.id.et_details_address, "长江西路 1 号");
        click(add, R.id.toolbar_subtitle);
        waitFor("the saved address", add::isFinishing);
        returnResult(list, addIntent, add);
        // Waits on the adapter's data rather than the item count, because the empty placeholder
        // also counts as one item.
        waitFor("the new row", () -> addresses(rows).getData().size() == 1);
        assertEquals("安徽省合肥市蜀山区长江西路 1 号", rowText(rows, 0, R.id.tv_address));

        click(row(rows, 0).findViewById(R.id.linear_edit));
        Intent editIntent = nextIntent();
        MjAddtoAddressActivity edit = launch(MjAddtoAddressActivity.class, editIntent);
        assertEquals("编辑收货地址", text(edit, R.id.toolbar_title));
        assertEquals("13800001111", text(edit, R.id.et_phone));
        type(edit, R.id.et_name, "李四");
        click(edit, R.id.toolbar_subtitle);
        waitFor("the changed address", edit::isFinishing);
        returnResult(list, editIntent, edit);
        waitFor("the changed row", () -> "李四".equals(addresses(rows).getData().get(0).getUser_name()));
        assertEquals("李四", rowText(rows, 0, R.id.tv_name));

        click(row(rows, 0).findViewById(R.id.linear_delete));
        // Confirms the deletion in the dialog the delete button opened.
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor("the deletion", () -> listShows(rows, "暂无收货地址"));
        assertEquals("删除成功", toast());
        ((SmartRefreshLayout) list.findViewById(R.id.srl_fresh)).autoRefresh();
        // Pulling to refresh reloads from the server, and staying empty shows the address was also
        // deleted there.
        waitFor("the reload", () -> listShows(rows, "暂无收货地址"));
    }

    @Test
    public void theDefaultAddressMovesAndAChoosingCallerGetsTheTappedAddress() {
        openMine();
        String key = SPUtils.getMjAuthKey();
        // The first address is posted as the default ("1") and the second not, so row 0 starts
        // marked.
        post("addresses", key, "user_name", "王五", "telephone", "13800002222", "local", "北京市", "location", "1号", "defaults", "1");
        post("addresses", key, "user_name", "赵六", "telephone", "13800003333", "local", "上海市", "location", "2号", "defaults", "0");
        MjAddressListActivity list = tool("收货地址", MjAddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle_list_address);
        waitFor("the addresses", () -> addresses(rows).getData().size() == 2);
        assertDefault(rows, 0);
        // Tapping row 1's check moves the mark at once; the settle and refresh then confirm the
        // server moved the defaults flag too.
        click(row(rows, 1).findViewById(R.id.linear_select_check));
        assertDefault(rows, 1);
        settle(300);
        ((SmartRefreshLayout) list.findViewById(R.id.srl_fresh)).autoRefresh();
        waitFor("the server's default", () -> "1".equals(addresses(rows).getData().get(1).getDefaults())
                && "0".equals(addresses(rows).getData().get(0).getDefaults()));
        assertDefault(rows, 1);

        MjAddressListActivity choose = launch(MjAddressListActivity.class,
                new Intent(app(), MjAddressListActivity.class).putExtra("isSelecct", true));
        RecyclerView choices = choose.findViewById(R.id.recycle_list_address);
        waitFor("the addresses", () -> addresses(choices).getData().size() == 2);
        click(row(choices, 1));
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        MjAddressListBean chosen = (MjAddressListBean) shadowOf(choose).getResultIntent().getSerializableExtra("address");
        assertEquals("赵六", chosen.getUser_name());
    }

    @Test
    public void collectionsReloadOnTheEventAndOnPullOpenTheGoodsAndEmptyWhenTheLastGoes() {
        MjMyCollectionActivity collection = tool("我的收藏", MjMyCollectionActivity.class);
        RecyclerView rows = collection.findViewById(R.id.recycle_list_collection);
        waitFor("the empty placeholder", () -> listShows(rows, "暂无收藏"));

        RecyclerView hot = tab(main, "mjHome").findViewById(R.id.recyler_list_hot);
        // The home tab's hot list is expected to hold five goods; the first is the cup the
        // collection should then show.
        waitFor("the hot goods", () -> hot.getAdapter().getItemCount() == 5);
        click(row(hot, 0));
        MjCommodityDetailsActivity goods = next(MjCommodityDetailsActivity.class);
        settle(300);
        click(goods, R.id.linear_collect);
        // The list updates without a refresh, which is the event reload the test name refers to.
        waitFor("the reload on the event", () -> collected(rows) == 1);
        assertEquals("保温杯 500ml", rowText(rows, 0, R.id.tv_desc));

        post("collects", SPUtils.getMjAuthKey(), "goods_id", "3");
        ((SmartRefreshLayout) collection.findViewById(R.id.srl_fresh)).autoRefresh();
        waitFor("the reload on pull", () -> collected(rows) == 2);
        // Goods 3 was just posted and is expected first, leaving the goods opened from home in row
        // 1.
        assertEquals("无线蓝牙耳机", rowText(rows, 0, R.id.tv_desc));
        // the swipe list keeps the row's own view inside its swipe layout
        click(((ViewGroup) row(rows, 1).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0));
        MjCommodityDetailsActivity first = next(MjCommodityDetailsActivity.class);
        assertEquals("1", first.getIntent().getStringExtra("goodsId"));

        // The list is expected empty at the end, so posting goods 3 a second time has to drop it
        // again before goods 1 is un-collected.
        post("collects", SPUtils.getMjAuthKey(), "goods_id", "3");
        settle(300);
        click(first, R.id.linear_collect);
        waitFor("no rows once the last goods is un-collected", () -> listShows(rows, "暂无收藏"));
    }

    @Test
    public void aSwipedCollectionIsDeletedOnTheServer() {
        openMine();
        post("collects", SPUtils.getMjAuthKey(), "goods_id", "2");
        MjMyCollectionActivity collection = tool("我的收藏", MjMyCollectionActivity.class);
        RecyclerView rows = collection.findViewById(R.id.recycle_list_collection);
        waitFor("the collection", () -> collected(rows) == 1);
        SwipeMenuLayout swiped = (SwipeMenuLayout) row(rows, 0);
        ((SwipeMenuRecyclerView) rows).smoothOpenRightMenu(0);
        // The menu is opened through the recycler view; the delay and computeScroll finish the
        // scroll before the open state is asserted.
        later(500);
        swiped.computeScroll();
        assertTrue(swiped.isRightMenuOpen());
        click(((ViewGroup) swiped.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0));
        waitFor("the empty placeholder", () -> listShows(rows, "暂无收藏"));
        // A new screen loads from the server again, showing the delete took effect there.
        MjMyCollectionActivity again = launch(MjMyCollectionActivity.class);
        RecyclerView reloaded = again.findViewById(R.id.recycle_list_collection);
        waitFor("the empty placeholder after a reload", () -> listShows(reloaded, "暂无收藏"));
    }

    @Test
    public void couponsShowTheirPlaceholderOrTheNetworkErrorPanel() {
        MjMyCouponActivity coupons = tool("我的优惠券", MjMyCouponActivity.class);
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, coupons.findViewById(R.id.network_error_view).getVisibility());
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Removing the active network makes the next coupon screen show the error panel; the saved
        // info is put back before the retry.
        shadowOf(cm).setActiveNetworkInfo(null);
        MjMyCouponActivity offline = launch(MjMyCouponActivity.class);
        assertEquals(View.GONE, offline.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.network_error_view).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // The retry runs with the network restored and switches to the empty placeholder.
        click(offline, R.id.recy_text);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.network_error_view).getVisibility());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndAWrongPhoneThenThanks() {
        MjSettingActivity settings = tool("设置", MjSettingActivity.class);
        click(settings, R.id.set_opiniom);
        MjFeedbackActivity feedback = next(MjFeedbackActivity.class);
        click(feedback, R.id.btn_commit);
        assertEquals("请输入您的意见或者建议", toast());
        type(feedback, R.id.et_content, "发货快一点");
        type(feedback, R.id.et_phone, "12345");
        click(feedback, R.id.btn_commit);
        assertEquals("请输入正确的手机号", toast());
        // Clearing the phone lets the feedback through, so the phone is not required; only a wrong
        // one is refused.
        type(feedback, R.id.et_phone, "");
        click(feedback, R.id.btn_commit);
        // The thanks toast and finishing are checked one second after the commit.
        later(1000);
        assertEquals("感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsShowTheVersionAndCallTheServersSupportNumber() {
        MjSettingActivity settings = tool("设置", MjSettingActivity.class);
        assertEquals("V1.0.1", text(settings, R.id.view_code));
        // Waits for the support number to be fetched and stored under tel before tapping the call
        // entry.
        waitFor("the contact", () -> !"".equals(SPUtils.getParam(app(), "tel", "")));
        // With CALL_PHONE granted, confirming the dialog starts an ACTION_CALL intent for the
        // stored number.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(settings, R.id.set_praise);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    @Test
    public void logoutClearsTheKeyAndPhoneAndReturnsToTheMainScreen() {
        MjSettingActivity settings = tool("设置", MjSettingActivity.class);
        click(settings, R.id.set_out);
        press(DialogInterface.BUTTON_POSITIVE);
        // Logout clears both the mall key and the stored mall phone, then restarts MainActivity.
        assertEquals("", SPUtils.getMjAuthKey());
        assertEquals("", SPUtils.getParam(app(), "mj_phone", ""));
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void helpIsAStaticPage() {
        MjHelpCenterActivity help = tool("帮助中心", MjHelpCenterActivity.class);
        assertEquals("帮助中心", text(help, R.id.toolbar_title));
        ViewGroup content = (ViewGroup) help.findViewById(android.R.id.content);
        assertTrue(allText(content).contains("联系客服"));
    }

    // ---- helpers ----

    /** Logs in to the mall, starts the app in mall mode and shows the mine tab. */
    private void openMine() {
        // Returns early when this test has already opened the mine tab.
        if (main != null) {
            return;
        }
        phone = newPhone();
        loginMall(phone);
        main = startMall();
        mine = tab(main, "mjMine");
        // Checks that starting in mall mode leaves the mine tab current.
        assertEquals("mjMine", main.mTabHost.getCurrentTabTag());
    }

    /** Opens a screen from the mine tab's tool grid. */
    private <T extends Activity> T tool(String title, Class<T> type) {
        openMine();
        RecyclerView tools = mine.findViewById(R.id.recyler_list_tool);
        // Clicks the row whose index matches title in TOOLS; next then expects the screen of the
        // requested type.
        for (int i = 0; i < TOOLS.length; i++) {
            if (TOOLS[i].equals(title)) {
                click(row(tools, i));
            }
        }
        return next(type);
    }

    /**
     * Reads from the mine tab's view, so openMine must have run first.
     */
    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /**
     * Tries to save and expects the given refusal toast, so the callers fill fields one at a time
     * in the order the screen checks them.
     */
    private static void save(MjAddtoAddressActivity add, String refusal) {
        click(add, R.id.toolbar_subtitle);
        assertEquals(refusal, toast());
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    private static void returnResult(Activity caller, Intent started, Activity finished) {
        // Delivers the finished screen's result code and intent to the caller's result handler, as
        // the system would for a screen started for a result.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<MjAddressListBean, ?> addresses(RecyclerView rows) {
        // The unchecked cast assumes the list's adapter is a BaseQuickAdapter of addresses.
        return (BaseQuickAdapter<MjAddressListBean, ?>) rows.getAdapter();
    }

    private static void assertDefault(RecyclerView rows, int chosen) {
        // Checks only the first two rows: the chosen one must show the selected drawable and the
        // other the normal one.
        for (int i = 0; i < 2; i++) {
            ImageView mark = row(rows, i).findViewById(R.id.img_defaults);
            assertEquals("row " + i, i == chosen ? R.mipmap.me_icon_address_selected : R.mipmap.me_icon_address_normal,
                    shadowOf(mark.getDrawable()).getCreatedFromResId());
        }
    }

    /** Rows of goods in the collection list (the placeholder is no goods). */
    private static int collected(RecyclerView rows) {
        RecyclerView.Adapter<?> adapter = rows.getAdapter();
        // The collection list wraps its adapter for swipe menus, so the wrapper is unwrapped to
        // count the goods data.
        if (adapter instanceof SwipeAdapterWrapper) {
            adapter = ((SwipeAdapterWrapper) adapter).getOriginAdapter();
        }
        return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    /** True when the list shows only its placeholder with the given text. */
    private static boolean listShows(RecyclerView rows, String text) {
        // An item count of one with no data means the single row is the placeholder; its text must
        // contain the given message.
        return rows.getAdapter().getItemCount() == 1 && collected(rows) == 0 && allText(row(rows, 0)).contains(text);
    }

    /**
     * Collects text depth-first: a TextView gives its own text, a ViewGroup joins its children's
     * text with newlines, and any other view gives "".
     */
    private static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(allText(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return out.toString();
    }
}
