/*
 * Drives the product screen through the running app and its server. A logged-in user reaches a
 * product in one of four ways: from a loan-tab row, a home banner, a recent-products row, or a
 * direct launch with a "uuid" extra. Each test then checks what the detail screen shows or starts.
 * The open helper is the common entry point: it waits for the loan tab's ten rows, clicks one, and
 * returns the product screen only once its name is filled, so the assertions that follow read
 * loaded data. Collection state is read back on a later opening, which is how the collecting test
 * sees what its click stored.
 */
package com.hf.firefox.op.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.CollectActivity;
import com.hf.firefox.op.activity.OldLookActivity;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.activity.WebViewActivity;

import org.junit.Test;

import static com.hf.firefox.op.jobs.HomeLoanTest.banners;
import static com.hf.firefox.op.jobs.HomeLoanTest.clickRow;
import static com.hf.firefox.op.jobs.HomeLoanTest.home;
import static com.hf.firefox.op.jobs.HomeLoanTest.loanTab;
import static com.hf.firefox.op.jobs.HomeLoanTest.rowText;
import static com.hf.firefox.op.jobs.HomeLoanTest.size;
import static com.hf.firefox.op.jobs.HomeLoanTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product, its collection, application and browse history. */
public class ProductTest extends JobTest {

    @Test
    public void aProductShowsItsDetails() {
        // Row 0 of the loan list is the product with uuid p1, as the application test's URL and
        // the splash test's extra both show.
        loginLoan(newPhone());
        ProductActivity product = open(startApp(), 0);
        assertEquals("闪电借", text(product, R.id.detail_name));
        assertEquals("最快5分钟放款", text(product, R.id.content_string));
        assertEquals("1000-5000", text(product, R.id.app_ly));
        // Each label and its value sit in separate views, so every pair is joined with one space
        // before the comparison.
        assertEquals("额度范围 1000-5000元", text(product, R.id.eu_string) + " " + text(product, R.id.edu_string));
        assertEquals("成功率 92%", text(product, R.id.cheng_string) + " " + text(product, R.id.cheng_string1));
        assertEquals("秒批 新口子 低门槛", text(product, R.id.tv_user) + " " + text(product, R.id.biao_string) + " " + text(product, R.id.biao_stringa));
        // The attribute list holds three blocks in order: the flow steps (four), the required
        // materials (three), and the conditions block, whose heading is checked.
        ViewGroup attributes = product.findViewById(R.id.list_vies);
        assertEquals(3, attributes.getChildCount());
        ViewGroup flow = attributes.getChildAt(0).findViewById(R.id.item_adds);
        assertEquals(4, flow.getChildCount());
        assertEquals("注册登录", ((TextView) flow.getChildAt(0).findViewById(R.id.item_detail_text)).getText().toString());
        ViewGroup materials = attributes.getChildAt(1).findViewById(R.id.item_adds);
        assertEquals("身份证", ((TextView) materials.getChildAt(0).findViewById(R.id.id_cars)).getText().toString());
        assertEquals(3, materials.getChildCount());
        assertEquals("申请条件", ((TextView) attributes.getChildAt(2).findViewById(R.id.jiez_name)).getText().toString());
        assertEquals(View.GONE, product.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void aProductWithoutTagsShowsItsDetailsWithoutTags() {
        loginLoan(newPhone());
        // Here the product is launched directly with a uuid extra rather than through a row; the
        // name in waitFor confirms that product p14 is the one loaded.
        ProductActivity product = launch(ProductActivity.class, new Intent(app(), ProductActivity.class).putExtra("uuid", "p14"));
        waitFor("the product's details", () -> "快易卡".equals(text(product, R.id.detail_name)));
        assertEquals(View.GONE, product.findViewById(R.id.empty_view).getVisibility());
        // This product has no tags, so the tag view tv_user is hidden rather than shown empty.
        assertEquals(View.GONE, product.findViewById(R.id.tv_user).getVisibility());
    }

    @Test
    public void aProductTakenOffShowsTheRecommendedOnes() {
        loginLoan(newPhone());
        // banners maps a banner's product uuid to the intent it starts; p9 is a product taken off
        // sale.
        ProductActivity product = launch(ProductActivity.class, banners(home(startApp())).get("p9"));
        ViewGroup recommended = product.findViewById(R.id.list_views);
        // A taken-off product fills list_views with six recommended products, and the dome_down
        // overlay covers its details.
        waitFor("the recommended products", () -> recommended.getChildCount() == 6);
        assertEquals("已下架", text(product, R.id.tv_down_title));
        assertEquals(View.VISIBLE, product.findViewById(R.id.dome_down).getVisibility());
        assertEquals("信用卡速办", ((TextView) recommended.getChildAt(1).findViewById(R.id.down_name)).getText().toString());
        // Clicking a recommendation reloads the same ProductActivity instance, so the new name is
        // read from product rather than from a newly started screen, and the overlay goes.
        click(recommended.getChildAt(1));
        waitFor("the recommended product", () -> "信用卡速办".equals(text(product, R.id.detail_name)));
        assertEquals(View.GONE, product.findViewById(R.id.dome_down).getVisibility());
    }

    @Test
    public void collectingFollowsTheServerAndShowsInTheCollections() {
        loginLoan(newPhone());
        MainActivity main = startApp();
        // Row 1 starts uncollected: sc_cancle is the uncollected icon and sc the collected one.
        ProductActivity product = open(main, 1);
        assertEquals(R.mipmap.sc_cancle, icon(product));
        click(product, R.id.tet_strings);
        waitFor("the collected icon", () -> icon(product) == R.mipmap.sc);
        // collected opens the collections screen from the Mine tab and returns the first row's
        // name.
        assertEquals("信用卡速办", collected(main, 1));

        // The second opening of the same row shows the collected icon, so the first click's state
        // was kept outside the closed screen.
        ProductActivity again = open(main, 1);
        assertEquals(R.mipmap.sc, icon(again));
        click(again, R.id.tet_strings);
        waitFor("the uncollected icon", () -> icon(again) == R.mipmap.sc_cancle);
        // With count 0 the helper returns null; this call only waits for the collections list to
        // be empty.
        collected(main, 0);
    }

    @Test
    public void applyingOpensTheApplicationPage() {
        loginLoan(newPhone());
        ProductActivity product = open(startApp(), 0);
        click(product, R.id.new_shen);
        // peekNextStartedActivity looks without taking the intent, so next(...) can still pick up
        // the started WebViewActivity.
        waitFor("the application page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("闪电借", page.getToolbarTitle().getText().toString());
        // The web view loads the apply endpoint with the product's uuid as its query.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/api/m_apply?product=p1"));
    }

    @Test
    public void applicationsAreCountedUntilTheDailyQuotaIsFull() {
        loginLoan(newPhone());
        // Row 7 is a product with a daily application quota of two; the name assertion pins which
        // product that row is.
        ProductActivity product = open(startApp(), 7);
        assertEquals("极速花", text(product, R.id.detail_name));
        int pages = 0;
        // The loop runs until the full-quota overlay shows, and a round counts a page only when
        // nextIntent() returns a started screen. With the quota of 2, pages goes 0, 1, 2 and the
        // third click shows the overlay, ending the loop. Had a third page opened, pages would be
        // 3 and the assertion at the next round's start would fail.
        while (product.findViewById(R.id.dome_down).getVisibility() != View.VISIBLE) {
            assertTrue("more applications than the quota of 2", pages <= 2);
            click(product, R.id.new_shen);
            waitFor("the page or the full quota", () -> shadowOf(app()).peekNextStartedActivity() != null
                    || product.findViewById(R.id.dome_down).getVisibility() == View.VISIBLE);
            if (nextIntent() != null) {
                pages++;
            }
        }
        assertEquals("今日产品额度已满", text(product, R.id.nothing_string));
        // Once the quota is full, the screen shows six recommendations, as for a taken-off
        // product.
        waitFor("the recommended products", () -> ((ViewGroup) product.findViewById(R.id.list_views)).getChildCount() == 6);
    }

    @Test
    public void openedProductsShowInRecentAndOpenAgain() {
        loginLoan(newPhone());
        MainActivity main = startApp();
        // Rows 2 and then 0 are opened; the recent screen lists the latest first, so row 0's
        // product leads.
        open(main, 2);
        open(main, 0);
        click(tab(main, "mine").findViewById(R.id.speed_view));
        OldLookActivity recent = next(OldLookActivity.class);
        RecyclerView rows = recent.findViewById(R.id.list_mgs_s);
        waitFor("the recent products", () -> size(rows) == 2);
        assertEquals("闪电借", rowText(rows, 0, R.id.name_apps));
        assertEquals("小白花", rowText(rows, 1, R.id.name_apps));
        // Row 1 of the recent list is the product from loan row 2, and clicking it opens that
        // product's details again.
        clickRow(rows, 1);
        ProductActivity product = next(ProductActivity.class);
        waitFor("the product", () -> "小白花".equals(text(product, R.id.detail_name)));
    }

    /** Opens the product of a row of the loan tab and waits for its details. */
    private static ProductActivity open(MainActivity main, int row) {
        // The loan list must hold all ten rows before the click, so the row index refers to a
        // loaded product.
        RecyclerView rows = loanTab(main).findViewById(R.id.list_recycler);
        waitFor("the products", () -> size(rows) == 10);
        clickRow(rows, row);
        ProductActivity product = next(ProductActivity.class);
        // An empty name means the details request has not returned yet.
        waitFor("the product's details", () -> !text(product, R.id.detail_name).isEmpty());
        return product;
    }

    private static int icon(ProductActivity product) {
        // Returns the resource id Robolectric recorded when the collection icon's drawable was
        // created, so tests compare it with mipmap ids instead of with images.
        return shadowOf(((ImageView) product.findViewById(R.id.shoucs)).getDrawable()).getCreatedFromResId();
    }

    /** Opens Mine → collections, waits for that many products; the first one's name. */
    private static String collected(MainActivity main, int count) {
        click(tab(main, "mine").findViewById(R.id.sesame_view));
        // The wait needs size == count and item count == max(1, count). For count 1 both values
        // are 1; for count 0, size is 0 while the adapter still reports its single empty row.
        CollectActivity collect = next(CollectActivity.class);
        // with none, the list shows its empty view as its one row
        waitFor("the collected products", () -> collect.findViewById(R.id.product_list) != null
                && size(collect.findViewById(R.id.product_list)) == count
                && ((RecyclerView) collect.findViewById(R.id.product_list)).getAdapter().getItemCount() == Math.max(1, count));
        // An empty list has no first name, so count 0 gives null.
        return count == 0 ? null : rowText(collect.findViewById(R.id.product_list), 0, R.id.item_name);
    }
}
