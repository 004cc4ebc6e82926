/*
 * Robolectric tests that drive the mall's goods details, spec popup, cart, buy-now, confirm-order
 * screen and order tabs through the real activities, with a local stub server answering the
 * requests. Most tests log in with a fresh phone, open the first hot goods through
 * goods(mallApp()), then click views and read back texts, icons and colours. Setup that needs no
 * screen, such as addresses and ready-made orders, goes straight to the server through post and
 * addAddress under the key loginMall returned. The non-private static helpers let other test
 * classes reuse the same steps.
 */
package com.hf.firefox.op.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjAddressListActivity;
import com.hf.firefox.op.activity.mj.MjCommodityDetailsActivity;
import com.hf.firefox.op.activity.mj.MjConfirmOrderActivity;
import com.hf.firefox.op.activity.mj.MjMyOrderActivity;
import com.hf.firefox.op.fragment.mj.MjOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mall goods, "buy now", confirm order and the order tabs. */
public class MallOrderTest extends JobTest {

    @Test
    public void goodsDetailShowsImagesPriceAndSpecs() {
        loginMall(newPhone());
        MjCommodityDetailsActivity details = goods(mallApp());
        assertEquals("保温杯 500ml", text(details, R.id.tv_name));
        assertEquals("¥59.00", text(details, R.id.tv_price));
        // The banner is a ViewGroup whose first child is the ViewPager, and its adapter holds one
        // page per goods image, two here.
        ViewPager images = (ViewPager) ((ViewGroup) details.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, images.getAdapter().getCount());
        click(details, R.id.relat_specifications_right);
        assertEquals("库存120件", ((TextView) popup().findViewById(R.id.tv_stock)).getText().toString());
        // texts walks the RecyclerView row by row, so each spec row adds its one text in order.
        assertEquals("[经典黑, 珍珠白, 樱花粉]", texts(popup().findViewById(R.id.recycler_list)).toString());
    }

    @Test
    public void aSpecIsCheckedOneAtATimeAndNeededToConfirm() {
        loginMall(newPhone());
        MjCommodityDetailsActivity details = goods(mallApp());
        click(details, R.id.relat_specifications_right);
        RecyclerView specs = popup().findViewById(R.id.recycler_list);
        // The spec text from before any confirmation, kept to show later that confirming with
        // nothing checked leaves it unchanged.
        String none = text(details, R.id.tv_spec);
        // checked reads each row's text colour, where white marks the checked spec.
        assertEquals("[false, false, false]", checked(specs).toString());
        click(popup().findViewById(R.id.bt_pay));
        assertEquals("请选择规格", toast());
        click(row(specs, 0));
        // Checking row 2 after row 0 unchecks row 0, so at most one spec is checked at a time.
        click(row(specs, 2));
        assertEquals("[false, false, true]", checked(specs).toString());
        // Tapping the checked row again unchecks it, leaving none checked.
        click(row(specs, 2));
        assertEquals("[false, false, false]", checked(specs).toString());
        click(popup().findViewById(R.id.bt_pay));
        assertEquals(none, text(details, R.id.tv_spec));
        click(row(specs, 1));
        click(popup().findViewById(R.id.bt_pay));
        assertEquals("珍珠白", text(details, R.id.tv_spec));
    }

    @Test
    public void theAmountStaysBetweenOneAndTheStock() {
        loginMall(newPhone());
        MjCommodityDetailsActivity details = goods(mallApp());
        click(details, R.id.relat_specifications_right);
        ViewGroup amount = popup().findViewById(R.id.amount_view);
        // The amount view's child 0 is the minus control, child 1 the count and child 2 the plus
        // control; minus at 1 keeps the count at 1.
        click(amount.getChildAt(0));
        assertEquals("1", ((TextView) amount.getChildAt(1)).getText().toString());
        // From 1, 125 presses would reach 126, but the count stops at the stock of 120 shown in
        // the popup.
        for (int i = 0; i < 125; i++) {
            click(amount.getChildAt(2));
        }
        assertEquals("120", ((TextView) amount.getChildAt(1)).getText().toString());
        // At the cap, minus still works: 120 becomes 119.
        click(amount.getChildAt(0));
        assertEquals("119", ((TextView) amount.getChildAt(1)).getText().toString());
    }

    @Test
    public void collectAddsTheGoodsToTheCollections() {
        loginMall(newPhone());
        MainActivity main = mallApp();
        MjCommodityDetailsActivity details = goods(main);
        // collectIcon gives the resource the icon's drawable was made from: sc_cancle before
        // collecting, sc after.
        assertEquals(R.mipmap.sc_cancle, collectIcon(details));
        click(details, R.id.linear_collect);
        waitFor("the collected icon", () -> collectIcon(details) == R.mipmap.sc);
        // A fresh details screen must load the collected state from the server, not from the first
        // screen.
        MjCommodityDetailsActivity again = goods(main);
        waitFor("the collected goods", () -> collectIcon(again) == R.mipmap.sc);
    }

    @Test
    public void addToCartAddsTheLineWithItsSpecAndAmount() {
        loginMall(newPhone());
        MainActivity main = mallApp();
        MjCommodityDetailsActivity details = goods(main);
        // This button opens the spec popup for the cart; pickSpec(1, 2) checks the second spec and
        // presses plus twice, so the amount is 1 + 2 = 3, hence "x3".
        click(details, R.id.bt_chat);
        pickSpec(1, 2);
        waitFor("the cart toast", () -> "添加购物车成功".equals(toast()));
        RecyclerView cart = MallCartTest.cart(main);
        // The cart loads asynchronously, so the wait covers both the row count and the amount
        // before the full check.
        waitFor("the cart line", () -> cart.getAdapter().getItemCount() == 1 && texts(row(cart, 0)).contains("x3"));
        assertTrue(texts(row(cart, 0)).containsAll(Arrays.asList("保温杯 500ml", "规格：珍珠白", "x3")));
    }

    @Test
    public void buyNowOrdersThatGoodsOnceAnAddressIsChosen() {
        String key = loginMall(newPhone());
        addAddress(key, "张三");
        MjCommodityDetailsActivity details = goods(mallApp());
        click(details, R.id.bt_pay);
        // The third spec with one extra press gives amount 2, so the total is 2 × ¥59.00 =
        // ¥118.00.
        pickSpec(2, 1);
        MjConfirmOrderActivity confirm = next(MjConfirmOrderActivity.class);
        // The confirm screen opens with no address chosen even though the server holds one, and
        // tv_name shows the placeholder text.
        assertEquals("添加配送地址", text(confirm, R.id.tv_name));
        RecyclerView lines = confirm.findViewById(R.id.recyler_list);
        assertTrue(texts(row(lines, 0)).containsAll(Arrays.asList("保温杯 500ml", "规格：樱花粉", "x2")));
        assertEquals("¥118.00", text(confirm, R.id.tv_pay_amount));
        click(confirm, R.id.bt_tv_confirm);
        assertEquals("请先添加收货地址", toast());
        // Confirming without an address only shows the toast and starts no screen.
        assertNull(nextIntent());
        pickAddress(confirm, R.id.relat_address);
        assertEquals("张三", text(confirm, R.id.tv_name));
        click(confirm, R.id.bt_tv_confirm);
        // Once the order is placed, the confirm screen finishes and the order screen follows.
        waitFor("the order", confirm::isFinishing);
        MjMyOrderActivity orders = next(MjMyOrderActivity.class);
        // Tab 1 holds the unpaid orders, where the new order must appear with its 118.00 total.
        RecyclerView unpaid = orderList(orders, 1);
        waitFor("the unpaid order", () -> unpaid.getAdapter().getItemCount() == 1
                && texts(row(unpaid, 0)).contains("118.00"));
        assertTrue(texts(row(unpaid, 0)).containsAll(Arrays.asList("保温杯 500ml", "规格：樱花粉", "x2")));
    }

    @Test
    public void theAddressChosenOnTheGoodsGoesToTheOrder() {
        String key = loginMall(newPhone());
        addAddress(key, "李四");
        MjCommodityDetailsActivity details = goods(mallApp());
        pickAddress(details, R.id.relat_address);
        // The address text joins the "local" and "location" fields that addAddress sent.
        assertEquals("浙江省 杭州市 西湖区文三路 1 号", text(details, R.id.tv_address));
        click(details, R.id.bt_pay);
        // The first spec, amount 1; the address chosen on the details screen must carry over to
        // the confirm screen.
        pickSpec(0, 0);
        MjConfirmOrderActivity confirm = next(MjConfirmOrderActivity.class);
        assertEquals("李四", text(confirm, R.id.tv_name));
        assertEquals("浙江省 杭州市 西湖区文三路 1 号", text(confirm, R.id.tv_address));
    }

    @Test
    public void cancellingAnOrderMovesItToTheCancelledTab() {
        String key = loginMall(newPhone());
        String address = addAddress(key, "王五");
        // The order is created on the server directly, so the test starts from an existing unpaid
        // order without any screen steps.
        post("orders/goods-create", key, "goods_id", "3", "goods_spec", "白色", "summation", "1",
                "address_id", address);
        MainActivity main = mallApp();
        main.mTabHost.setCurrentTabByTag("mjMine");
        // settle gives the mine tab's fragment time to attach before its view is looked up.
        settle(200);
        click(main.getSupportFragmentManager().findFragmentByTag("mjMine").getView()
                .findViewById(R.id.linear_order_all));
        MjMyOrderActivity orders = next(MjMyOrderActivity.class);
        RecyclerView all = orderList(orders, 0);
        // A row offering the cancel action marks the order as loaded and still cancellable.
        waitFor("the order", () -> all.getAdapter().getItemCount() == 1 && texts(row(all, 0)).contains("取消订单"));
        click(row(all, 0).findViewById(R.id.tv_cancle));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cancel asks for confirmation in a support AlertDialog, and the positive button
        // confirms it.
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        // After the cancel the pager moves by itself to tab 4, the cancelled orders.
        waitFor("the cancelled tab", () -> ((ViewPager) orders.findViewById(R.id.order_pager)).getCurrentItem() == 4);
        RecyclerView cancelled = orderList(orders, 4);
        waitFor("the cancelled order", () -> cancelled.getAdapter().getItemCount() == 1
                && texts(row(cancelled, 0)).contains("已失效"));
        // The all tab's row must also show the cancelled state, and the unpaid tab (next wait)
        // must show its empty-state row.
        waitFor("the all tab", () -> texts(row(all, 0)).contains("已失效"));
        RecyclerView unpaid = orderList(orders, 1);
        waitFor("the empty unpaid tab", () -> texts(row(unpaid, 0)).contains("暂无订单"));
    }

    @Test
    public void retryingTheDetailsShowsEachDetailPageOnce() {
        // No login here: the details screen loads while logged out.
        MjCommodityDetailsActivity details = goods(mallApp());
        ViewGroup pages = details.findViewById(R.id.linear_img);
        // linear_img holds one view per detail page, one for this goods.
        assertEquals(1, pages.getChildCount());
        ((TextView) details.findViewById(R.id.tv_name)).setText("");
        // recy_text triggers the reload; the name was cleared just before so the wait can tell
        // when the reload has landed.
        click(details, R.id.recy_text);
        waitFor("the reload", () -> text(details, R.id.tv_name).length() > 0);
        // Reloading must not add the detail pages a second time.
        assertEquals(1, pages.getChildCount());
    }

    @Test
    public void anOrderRowBoundAgainKeepsOneDividerPerGoods() {
        String key = loginMall(newPhone());
        post("orders/goods-create", key, "goods_id", "3", "goods_spec", "白色", "summation", "1",
                "address_id", addAddress(key, "赵六"));
        MainActivity main = mallApp();
        main.mTabHost.setCurrentTabByTag("mjMine");
        settle(200);
        click(main.getSupportFragmentManager().findFragmentByTag("mjMine").getView()
                .findViewById(R.id.linear_order_all));
        RecyclerView all = orderList(next(MjMyOrderActivity.class), 0);
        waitFor("the order", () -> all.getAdapter().getItemCount() == 1 && texts(row(all, 0)).contains("取消订单"));
        // Rebinds the order row the way a list refresh would.
        all.getAdapter().notifyDataSetChanged();
        RecyclerView goods = row(all, 0).findViewById(R.id.recycler_goods_list);
        // The nested goods list must keep a single item decoration, not gain one more on each
        // bind.
        assertEquals(1, goods.getItemDecorationCount());
    }

    // --- helpers ---

    static MainActivity mallApp() {
        MainActivity main = MallTest.startMall();
        // the home's replies land in its views: a person sees it loaded before leaving it
        RecyclerView hot = main.findViewById(R.id.recyler_list_hot);
        RecyclerView topics = main.findViewById(R.id.recyler_list_topics);
        waitFor("the mall home", () -> hot.getAdapter().getItemCount() > 0 && topics.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The texts of the shown text views in a view and its children (the rows, for a list). */
    static List<String> texts(View view) {
        // Collects recursively: a RecyclerView by adapter position through row, a visible TextView
        // by its text, a visible ViewGroup through its children; hidden views and their subtrees
        // add nothing.
        List<String> out = new ArrayList<>();
        // RecyclerView is tested first because it is also a ViewGroup, and its own visibility is
        // not checked.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                out.addAll(texts(row(list, i)));
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Opens the first hot goods of the mall home and waits for its details. */
    static MjCommodityDetailsActivity goods(MainActivity main) {
        // Switches to the home tab first, since the caller may be showing another tab.
        main.mTabHost.setCurrentTabByTag("mjHome");
        RecyclerView hot = main.findViewById(R.id.recyler_list_hot);
        waitFor("the hot goods", () -> hot.getAdapter().getItemCount() > 0);
        click(row(hot, 0));
        MjCommodityDetailsActivity details = next(MjCommodityDetailsActivity.class);
        // A non-empty name marks the details as loaded from the server.
        waitFor("the goods", () -> text(details, R.id.tv_name).length() > 0);
        return details;
    }

    private static View popup() {
        // Fetched fresh on each call, so it always reflects the popup opened last.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** In the open pay popup: checks a spec, adds to the amount and confirms. */
    static void pickSpec(int spec, int more) {
        // Fails fast when no popup is open; after the loop the amount is 1 + more.
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        click(row(popup().findViewById(R.id.recycler_list), spec));
        ViewGroup amount = popup().findViewById(R.id.amount_view);
        for (int i = 0; i < more; i++) {
            click(amount.getChildAt(2));
        }
        click(popup().findViewById(R.id.bt_pay));
    }

    private static List<Boolean> checked(RecyclerView specs) {
        List<Boolean> out = new ArrayList<>();
        // White text marks the checked spec; the first parameter is read only for its resources.
        int white = specs.getResources().getColor(R.color.white);
        for (int i = 0; i < specs.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(specs, i).findViewById(R.id.tv_type)).getCurrentTextColor() == white);
        }
        return out;
    }

    private static int collectIcon(Activity details) {
        // Robolectric's drawable shadow records the resource id the drawable was created from.
        return shadowOf(((ImageView) details.findViewById(R.id.img_collect)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the address row of a screen and the first address in the list it opens. */
    static void pickAddress(Activity from, int addressRow) {
        click(from, addressRow);
        // The address row starts the address list for a result, and that list must be asked in
        // selecting mode through the "isSelecct" extra.
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        assertTrue(asked.getBooleanExtra("isSelecct", false));
        // The list is launched by hand with the same intent, because Robolectric does not start it
        // from the recorded request.
        MjAddressListActivity list = launch(MjAddressListActivity.class, asked);
        RecyclerView rows = list.findViewById(R.id.recycle_list_address);
        // Waits for the first row to hold more than one text, meaning its address data is bound.
        waitFor("the addresses", () -> rows.getAdapter().getItemCount() > 0 && texts(row(rows, 0)).size() > 1);
        click(row(rows, 0));
        // Choosing an address must finish the list with its result.
        assertTrue(list.isFinishing());
        // Hands the list's result code and intent back to the opener, as the system would.
        shadowOf(from).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle(0);
    }

    /** The order list of one tab of the order screen, that tab shown. */
    static RecyclerView orderList(MjMyOrderActivity orders, int tab) {
        ((ViewPager) orders.findViewById(R.id.order_pager)).setCurrentItem(tab);
        // settle lets the pager create the tab's fragment before the search below.
        settle(100);
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            // The fragment manager holds several order fragments, so the one whose currentId
            // equals the tab index is picked.
            if (fragment instanceof MjOrderFragment && ((MjOrderFragment) fragment).currentId == tab) {
                return fragment.getView().findViewById(R.id.recycler_list);
            }
        }
        // Reached only when no fragment matches the tab.
        throw new AssertionError("no order tab " + tab);
    }

    /** Adds an address to the mall account on the server (setup); returns its id. */
    static String addAddress(String key, String name) {
        // Creates the address with "defaults" set to "1"; name and phone are fixed test values.
        String reply = post("addresses", key, "user_name", name, "telephone", "13800000000",
                "local", "浙江省 杭州市 ", "location", "西湖区文三路 1 号", "defaults", "1");
        // The reply is JSON whose data.id is the new address id, later used as address_id for
        // orders.
        return StubServer.GSON.fromJson(reply, com.google.gson.JsonObject.class)
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** A form POST to the mall server under the user's key (setup). */
    static String post(String path, String key, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        // fields are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
        // last name.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The key travels as the access-token query parameter to the stub server's port on
        // localhost.
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.port() + "/user/v1/"
                + path + "?access-token=" + key).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            // The body is the assertion message, so a failed call shows the server's reply.
            assertEquals(body, 200, response.code());
            return body;
        } catch (java.io.IOException e) {
            // I/O failures become AssertionError so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
