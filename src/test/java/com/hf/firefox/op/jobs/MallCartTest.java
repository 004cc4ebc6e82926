/*
 * Tests of the mall cart tab, using helpers shared from MallOrderTest to log in, post cart lines
 * and addresses, read lists and pick an address. Cart lines are created on the server before
 * mallApp starts, so the cart fragment loads them on its first request. cart switches to the cart
 * tab and returns its list; selectAll and total read the bottom bar, whose text is compared as one
 * string of amount and settle label.
 */
package com.hf.firefox.op.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjConfirmOrderActivity;
import com.hf.firefox.op.activity.mj.MjMyOrderActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;

import java.util.Arrays;

import static com.hf.firefox.op.jobs.MallOrderTest.addAddress;
import static com.hf.firefox.op.jobs.MallOrderTest.mallApp;
import static com.hf.firefox.op.jobs.MallOrderTest.orderList;
import static com.hf.firefox.op.jobs.MallOrderTest.pickAddress;
import static com.hf.firefox.op.jobs.MallOrderTest.post;
import static com.hf.firefox.op.jobs.MallOrderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mall cart tab: lines, selection and total, delete, settle. */
public class MallCartTest extends JobTest {

    @Test
    public void theTotalIsOfTheSelectedLines() {
        // loginMall returns the mall auth key that the server posts below need.
        String key = loginMall(newPhone());
        post("carts", key, "goods_id", "1", "goods_spec", "经典黑", "summation", "2");
        post("carts", key, "goods_id", "2", "goods_spec", "蓝色", "summation", "1");
        MainActivity main = mallApp();
        RecyclerView cart = cart(main);
        waitFor("the cart", () -> cart.getAdapter().getItemCount() == 2);
        assertTrue(texts(cart).containsAll(Arrays.asList("纯棉毛巾 三条装", "x1", "保温杯 500ml", "规格：经典黑", "x2")));
        // No line starts selected, so the total is zero and settling is refused with a toast.
        assertEquals("¥0.00 结算(0)", total(main));
        click(main.findViewById(R.id.tv_settlement));
        assertEquals("请选择商品", toast());
        // Row 1 is the cup line: two at ¥59.00 makes ¥118.00.
        click(row(cart, 1).findViewById(R.id.linear_select));
        assertEquals("¥118.00 结算(1)", total(main));
        click(selectAll(main));
        // Select-all adds the towel line at ¥29.90: 118.00 + 29.90 = 147.90 over two lines.
        assertEquals("¥147.90 结算(2)", total(main));
        click(row(cart, 1).findViewById(R.id.linear_select));
        // Unselecting row 1 leaves only the towel line, ¥29.90.
        assertEquals("¥29.90 结算(1)", total(main));
        // With one line selected, the first tap selects all and the second clears all, ending at
        // zero.
        click(selectAll(main));
        click(selectAll(main));
        assertEquals("¥0.00 结算(0)", total(main));
    }

    @Test
    public void settlingOrdersTheSelectedLinesWhichLeaveTheCart() {
        String key = loginMall(newPhone());
        addAddress(key, "赵六");
        post("carts", key, "goods_id", "1", "goods_spec", "经典黑", "summation", "2");
        post("carts", key, "goods_id", "2", "goods_spec", "蓝色", "summation", "1");
        MainActivity main = mallApp();
        RecyclerView cart = cart(main);
        waitFor("the cart", () -> cart.getAdapter().getItemCount() == 2);
        click(row(cart, 1).findViewById(R.id.linear_select));
        click(main.findViewById(R.id.tv_settlement));
        MjConfirmOrderActivity confirm = next(MjConfirmOrderActivity.class);
        assertEquals(Arrays.asList("保温杯 500ml", "规格：经典黑", "¥59.00", "x2"),
                texts(confirm.findViewById(R.id.recyler_list)));
        assertEquals("¥118.00", text(confirm, R.id.tv_pay_amount));
        pickAddress(confirm, R.id.relat_address);
        click(confirm, R.id.bt_tv_confirm);
        waitFor("the order", confirm::isFinishing);
        MjMyOrderActivity orders = next(MjMyOrderActivity.class);
        RecyclerView unpaid = orderList(orders, 1);
        waitFor("the unpaid order", () -> unpaid.getAdapter().getItemCount() == 1
                && texts(row(unpaid, 0)).contains("118.00"));
        // The ordered line has to disappear from the cart list that is already shown, with no need
        // to reopen the tab.
        waitFor("the cart without the ordered line", () -> cart.getAdapter().getItemCount() == 1);
        assertTrue(texts(cart).contains("纯棉毛巾 三条装"));
    }

    @Test
    public void deletingTheLastLineLeavesTheEmptyCart() {
        String key = loginMall(newPhone());
        post("carts", key, "goods_id", "4", "goods_spec", "原味", "summation", "1");
        MainActivity main = mallApp();
        RecyclerView cart = cart(main);
        waitFor("the cart", () -> texts(cart).contains("坚果礼盒 1kg"));
        SwipeMenuLayout line = (SwipeMenuLayout) row(cart, 0);
        // Opens the row's right swipe menu with no duration, and computeScroll moves the scroll to
        // the open position so the delete button can be clicked.
        line.smoothOpenRightMenu(0);
        line.computeScroll();
        // The delete button is the first child of the swipe library's right menu container.
        click(((android.view.ViewGroup) line.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0));
        waitFor("the empty cart", () -> texts(cart).contains("购物车还是空的"));
        // An empty cart hides the bottom bar with its total and settle button.
        assertEquals(View.GONE, main.findViewById(R.id.relat_bottom).getVisibility());
        click(main.findViewById(R.id.tv_refresh));
        // Refreshing loads from the server again; seeing only the placeholder shows the line was
        // also deleted there.
        settle(500);
        assertEquals(Arrays.asList("购物车还是空的"), texts(cart));
    }

    /** The cart tab's list, the tab shown. */
    static RecyclerView cart(MainActivity main) {
        // The tab has to be current before its fragment and view exist; the short settle lets the
        // fragment be created before it is looked up.
        main.mTabHost.setCurrentTabByTag("mjCart");
        settle(100);
        return main.getSupportFragmentManager().findFragmentByTag("mjCart").getView().findViewById(R.id.recycler_list);
    }

    /** The select-all of the bottom bar (the rows' own selects have the same id). */
    private static View selectAll(MainActivity main) {
        // Rows use the same id, so the lookup is scoped to the bottom bar to reach the select-all
        // rather than a row's select.
        return main.findViewById(R.id.relat_bottom).findViewById(R.id.linear_select);
    }

    private static String total(MainActivity main) {
        // Joins the amount and the settle label, e.g. "¥118.00" and "结算(1)" give "¥118.00 结算(1)".
        return text(main, R.id.tv_all_money) + " " + text(main, R.id.tv_settlement);
    }
}
