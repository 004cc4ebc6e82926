/*
 * Tests the app's push message handling under Robolectric. Each test starts the main screen, logs
 * in a fresh phone and sends push broadcasts through notify. It then checks the counts kept in
 * SPUtils under "counts", "Activity_count" and "Message_count", the badges on the home and mine
 * tabs, and the two lists of MsgActivity. In the extras JSON, message_type 0 lands in the active
 * list and 1 in the system count. The type field decides what a tap opens: 1 the detail screen, 2
 * the product screen, 3 a web view. The helpers at the end find tabs, fragments, rows and swipe
 * menus.
 */
package com.hf.firefox.op.jobs;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.MsgActivity;
import com.hf.firefox.op.activity.MsgDetailActivity;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.activity.WebViewActivity;
import com.hf.firefox.op.fragment.MsgActiveFragment;
import com.hf.firefox.op.fragment.MsgSystemFragment;
import com.hf.firefox.op.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends JobTest {

    @Test
    public void aPushedNotificationIsKeptCountedAndBadgedOnHomeAndMine() {
        MainActivity main = startApp();
        loginLoan(newPhone());
        // The first push has message_type 0 and so adds to Activity_count. The second has 1 and
        // adds to Message_count. "counts" holds the total of both, 2.
        notify("新人专享", "新用户借款享低息", "{\"message_type\":\"0\",\"type\":\"2\",\"content\":\"p1\"}");
        notify("账户通知", "您的资料已审核", "{\"message_type\":\"1\",\"type\":\"1\",\"content\":\"m1\"}");
        assertEquals(2, SPUtils.getParam(app(), "counts", 0));
        assertEquals(1, SPUtils.getParam(app(), "Activity_count", 0));
        assertEquals(1, SPUtils.getParam(app(), "Message_count", 0));
        // A total of 2 drives both badges: the home dot turns visible and the mine tab's count
        // reads "2".
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_msg_tag).getVisibility());
        TextView mineBadge = mine(main).getView().findViewById(R.id.fragment_count);
        assertEquals("2", mineBadge.getText().toString());

        MsgActivity msg = openFromHome(main);
        // Each tab label carries its list's unread count in parentheses and drops it when nothing
        // is unread.
        assertEquals("活动消息(1)", tab(msg, 0));
        assertEquals("系统消息(1)", tab(msg, 1));
        RecyclerView active = activeList(msg);
        assertEquals(1, active.getAdapter().getItemCount());
        assertEquals("新人专享", title(row(active, 0)));
        // A visible text_strings view marks a row as unread; it turns GONE once the row is read.
        assertEquals(View.VISIBLE, row(active, 0).findViewById(R.id.text_strings).getVisibility());
    }

    @Test
    public void aPushWhileTheMessagesAreOpenJoinsTheListNewestFirst() {
        MainActivity main = startApp();
        loginLoan(newPhone());
        // A push with no message_type still joins the active list.
        notify("第一条", "旧的", "{\"type\":\"3\",\"content\":\"http://127.0.0.1/a\"}");
        MsgActivity msg = openFromHome(main);
        RecyclerView active = activeList(msg);
        assertEquals(1, active.getAdapter().getItemCount());

        // The open list takes the new push at position 0 without being reopened, so the older row
        // moves to position 1.
        notify("第二条", "新的", "{\"type\":\"3\",\"content\":\"http://127.0.0.1/b\"}");
        assertEquals(2, active.getAdapter().getItemCount());
        assertEquals("第二条", title(row(active, 0)));
        assertEquals("第一条", title(row(active, 1)));
        assertEquals("活动消息(2)", tab(msg, 0));
    }

    @Test
    public void aTapMarksAnActivityMessageReadAndOpensWhatItsTypeSays() {
        MainActivity main = startApp();
        loginLoan(newPhone());
        // Lists are newest first, so after these three pushes position 0 is the type 1 row, 1 the
        // type 2 row and 2 the type 3 row.
        notify("网页", "看看", "{\"type\":\"3\",\"content\":\"http://127.0.0.1/page\"}");
        notify("产品", "借", "{\"type\":\"2\",\"content\":\"p1\"}");
        notify("详情", "读", "{\"type\":\"1\",\"content\":\"m4\",\"time\":\"2019-04-17 08:00\"}");
        MsgActivity msg = openFromHome(main);
        RecyclerView active = activeList(msg);

        // A type 1 tap opens MsgDetailActivity with the push's content, "m4", as its "uuid" extra.
        // It also hides the unread mark at once and lowers the tab count from 3 to 2.
        tap(active, 0);
        Intent detail = nextIntent();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m4", detail.getStringExtra("uuid"));
        assertEquals(View.GONE, row(active, 0).findViewById(R.id.text_strings).getVisibility());
        assertEquals("活动消息(2)", tab(msg, 0));
        // The detail page fills its fields after it starts, so the test waits for the title before
        // checking the content and the time.
        MsgDetailActivity page = launch(MsgDetailActivity.class, detail);
        waitFor("the message", () -> "新人专享".equals(text(page, R.id.jiez_name)));
        assertEquals("新用户首次借款享受利率优惠。", text(page, R.id.add_content).trim());
        assertEquals("2019-04-17 08:00", text(page, R.id.add_times));

        // A type 2 row opens ProductActivity with content as "uuid". A type 3 row opens
        // WebViewActivity with content under "urls". With all three read, the tab label loses its
        // count.
        tap(active, 1);
        Intent product = nextIntent();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p1", product.getStringExtra("uuid"));
        tap(active, 2);
        Intent web = nextIntent();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", web.getStringExtra("urls"));
        assertEquals("活动消息", tab(msg, 0));

        // a second tap on a read message opens it again but counts nothing
        tap(active, 1);
        // The intent still comes, but the total stays at 0 rather than going negative or counting
        // twice.
        assertNotNull(nextIntent());
        assertEquals(0, SPUtils.getParam(app(), "counts", 0));
    }

    @Test
    public void swipingDeletesAMessageAndAnUnreadOneLowersTheCounts() {
        MainActivity main = startApp();
        loginLoan(newPhone());
        // Newest first, the rows read "删掉", "读后删", "留下" at positions 0, 1 and 2.
        notify("留下", "a", "{\"type\":\"3\",\"content\":\"x\"}");
        notify("读后删", "b", "{\"type\":\"3\",\"content\":\"y\"}");
        notify("删掉", "c", "{\"type\":\"3\",\"content\":\"z\"}");
        MsgActivity msg = openFromHome(main);
        RecyclerView active = activeList(msg);

        // Deleting an unread row removes it from the list, lowers the total from 3 to 2 and
        // updates the tab label.
        swipeDelete(active, 0);
        assertEquals(2, active.getAdapter().getItemCount());
        assertEquals("活动消息(2)", tab(msg, 0));
        assertEquals(2, SPUtils.getParam(app(), "counts", 0));

        // Reading the row now at position 0 takes the total from 2 to 1. Deleting it afterwards
        // leaves 1, since a read row has nothing left to subtract.
        tap(active, 0);
        assertNotNull(nextIntent());
        assertEquals(1, SPUtils.getParam(app(), "counts", 0));
        swipeDelete(active, 0);
        assertEquals(1, SPUtils.getParam(app(), "counts", 0));
        assertEquals("活动消息(1)", tab(msg, 0));

        // the next visit reads the table again: only the one left is there
        RecyclerView again = activeList(openFromHome(main));
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals("留下", title(row(again, 0)));
    }

    @Test
    public void systemMessagesComeFromTheServerAndATapReadsOneInItsDetail() {
        MainActivity main = startApp();
        loginLoan(newPhone());
        // The push only raises the counts. The rows of the system list are loaded from the server.
        notify("账户通知", "审核", "{\"message_type\":\"1\",\"type\":\"1\",\"content\":\"m1\"}");
        MsgActivity msg = openFromHome(main);
        RecyclerView system = systemList(msg);
        // The server returns three system messages asynchronously, hence the wait rather than a
        // direct check.
        waitFor("the system messages", () -> system.getAdapter().getItemCount() == 3);
        assertEquals("欢迎使用", title(row(system, 0)));
        assertEquals(View.VISIBLE, row(system, 0).findViewById(R.id.text_strings).getVisibility());

        SmartRefreshLayout refresh = fragment(msg, MsgSystemFragment.class).getView().findViewById(R.id.srl_fresh);
        ClassicsFooter footer = fragment(msg, MsgSystemFragment.class).getView().findViewById(R.id.srl_footer);
        // A further page is requested. The footer reports no more data and the list stays at 3, so
        // a short page ends the paging.
        assertTrue(refresh.autoLoadMore());
        waitFor("the end of the list", footer::isNoMoreData);
        assertEquals(3, system.getAdapter().getItemCount());

        // Opening a system message hides its mark at once. The tab label clears only after the
        // server answers, which the wait below covers.
        click(row(system, 1));
        Intent detail = nextIntent();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(View.GONE, row(system, 1).findViewById(R.id.text_strings).getVisibility());
        waitFor("the read mark", () -> "系统消息".equals(tab(msg, 1)));
        MsgDetailActivity page = launch(MsgDetailActivity.class, detail);
        waitFor("the message", () -> "安全提醒".equals(text(page, R.id.jiez_name)));
        assertEquals("2019-04-16 14:30", text(page, R.id.add_times));

        // the server keeps it read: a refresh shows it so
        assertTrue(refresh.autoRefresh());
        // The refresh has to bring back all three rows with row 1 still read. Row 0 stays unread,
        // so only the opened message was marked.
        waitFor("the refreshed list", () -> system.getAdapter().getItemCount() == 3
                && row(system, 1).findViewById(R.id.text_strings).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(system, 0).findViewById(R.id.text_strings).getVisibility());
    }

    @Test
    public void readAllMarksEveryKeptMessageReadAndTheBadgesFollow() {
        MainActivity main = startApp();
        // The token lets the test ask the server directly through MineTest.call.
        String token = loginLoan(newPhone());
        notify("一", "a", "{\"message_type\":\"0\",\"type\":\"3\",\"content\":\"x\"}");
        notify("二", "b", "{\"message_type\":\"1\",\"type\":\"1\",\"content\":\"m1\"}");
        Fragment mine = mine(main);
        click(mine.getView().findViewById(R.id.days_view));
        MsgActivity msg = next(MsgActivity.class);
        assertEquals("活动消息(1)", tab(msg, 0));

        // The subtitle acts as read-all. The wait polls the server's systemMessage reply until no
        // "is_read":0 remains. Checked exceptions are rethrown as AssertionError because the
        // lambda cannot throw them.
        click(msg.getSubTitle());
        waitFor("the server's messages read", () -> {
            try {
                return !MineTest.call(token, "systemMessage").contains("\"is_read\":0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("活动消息", tab(msg, 0));
        assertEquals("系统消息", tab(msg, 1));
        assertEquals(View.GONE, row(activeList(msg), 0).findViewById(R.id.text_strings).getVisibility());
        // The mine badge is gone at once. The home dot is checked only after switching back to the
        // "index" tab and settling.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.fragment_count).getVisibility());
        main.mTabHost.setCurrentTabByTag("index");
        settle(50);
        assertEquals(View.GONE, main.findViewById(R.id.tv_msg_tag).getVisibility());
        // the table keeps them read: a new message counts alone
        notify("三", "c", "{\"type\":\"3\",\"content\":\"z\"}");
        // Only the new push counts, so the two earlier messages stayed read locally.
        assertEquals(1, SPUtils.getParam(app(), "counts", 0));
        assertEquals("活动消息(1)", tab(msg, 0));
    }

    @Test
    public void pushIsSetUpAtStartAndTheAliasIsTheLoggedInUser() {
        startApp();
        // A registration id is stored at app start, before any login. The alias is set to the
        // user's uuid only once a user logs in.
        assertFalse(push().getString("registration_id", "").isEmpty());
        loginLoan(newPhone());
        String uuid = (String) SPUtils.getParam(app(), "uuid", "");
        assertFalse(uuid.isEmpty());
        assertEquals(uuid, push().getString("alias", null));
    }

    @Test
    public void keptMessagesBelongToTheUserTheyCameForAndTheCountsFollowTheLogin() {
        MainActivity main = startApp();
        loginLoan(newPhone());
        notify("给第一位", "a", "{\"type\":\"3\",\"content\":\"x\"}");
        // The push is kept for the first user and raises the total to 1.
        assertEquals(1, SPUtils.getParam(app(), "counts", 0));

        loginLoan(newPhone());
        // A new user's login resets the total to 0 and hides the home dot.
        assertEquals(0, SPUtils.getParam(app(), "counts", 0));
        assertEquals(View.GONE, main.findViewById(R.id.tv_msg_tag).getVisibility());
        MsgActivity msg = openFromHome(main);
        assertEquals("活动消息", tab(msg, 0));
        // Position 0 has no title view, so it is not a message row: the first user's message is
        // not listed for the second.
        assertNull(row(activeList(msg), 0).findViewById(R.id.ites_lmgs));
    }

    @Test
    public void aCustomMessageIsShownInAToastOnTheMainScreen() {
        startApp();
        // A custom message, unlike a notification, carries a message and extras and is shown as a
        // toast in a fixed "message : …\nextras : …\n" format.
        Intent custom = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "今晚八点抢券")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"k\":\"v\"}");
        app().sendBroadcast(custom);
        waitFor("the toast", () -> "message : 今晚八点抢券\nextras : {\"k\":\"v\"}\n".equals(toast()));
    }

    @Test
    public void theNotificationPromptShowsWhenNotificationsAreOffAndOpensTheSettings() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are disabled before startApp so the prompt is shown during start-up.
        shadowOf(nm).setNotificationsEnabled(false);
        startApp();
        Dialog prompt = null;
        // Scans every shown dialog and keeps the last one whose dialog_title matches. Dialogs
        // without that view are skipped, and the assertion fails if none match.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View title = d.findViewById(R.id.dialog_title);
            prompt = title != null && "允许通知".equals(((TextView) title).getText().toString()) ? d : prompt;
        }
        assertNotNull("no prompt", prompt);
        // The positive button both dismisses the prompt and opens the app-notification settings
        // for this package.
        click(prompt.findViewById(R.id.dialog_positive));
        assertFalse(prompt.isShowing());
        Intent settings = nextIntent();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    // ---- helpers ----

    /** The push service delivers a notification, as the broadcast the client would get. */
    private static void notify(String title, String alert, String extras) {
        // Builds the notification broadcast limited to the app's own package, carrying title,
        // alert and the extras JSON. The settle lets the receiver and the UI handle it before
        // callers assert.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, alert)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app().sendBroadcast(intent);
        settle(50);
    }

    private static MsgActivity openFromHome(MainActivity main) {
        // The message entry tv_msg is on the "index" tab, so that tab is selected and settled
        // first.
        main.mTabHost.setCurrentTabByTag("index");
        settle(50);
        click(main.findViewById(R.id.tv_msg));
        return next(MsgActivity.class);
    }

    private static Fragment mine(MainActivity main) {
        // Switches to the "mine" tab before looking up its fragment by the same tag, so its view
        // exists when callers read it.
        main.mTabHost.setCurrentTabByTag("mine");
        settle(50);
        return main.getSupportFragmentManager().findFragmentByTag("mine");
    }

    private static SharedPreferences push() {
        // The private preferences file that the push test reads for "registration_id" and "alias".
        return app().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    private static String tab(MsgActivity msg, int i) {
        // Returns the full label of tab i, for example "活动消息(2)" for two unread.
        TabLayout tabs = msg.findViewById(R.id.tab_layout);
        return tabs.getTabAt(i).getText().toString();
    }

    private static <T extends Fragment> T fragment(MsgActivity msg, Class<T> type) {
        // Returns the first attached fragment of the given class, or fails with an AssertionError
        // naming it.
        for (Fragment f : msg.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView activeList(MsgActivity msg) {
        return fragment(msg, MsgActiveFragment.class).getView().findViewById(R.id.list_mgs);
    }

    private static RecyclerView systemList(MsgActivity msg) {
        return fragment(msg, MsgSystemFragment.class).getView().findViewById(R.id.list_msg_system);
    }

    /** Taps a message row (its content, inside the swipe layout). */
    private static void tap(RecyclerView list, int position) {
        // Clicks the first child of swipe_content, the row's own layout inside the swipe frame.
        ViewGroup content = row(list, position).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content);
        click(content.getChildAt(0));
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.ites_lmgs)).getText().toString();
    }

    /** Opens a row's swipe menu and taps its delete item. */
    private static void swipeDelete(RecyclerView list, int position) {
        // Opens the right menu with a zero duration. computeScroll then applies the scroll at
        // once, so the menu is laid open before its first item, the delete action, is clicked.
        SwipeMenuLayout swipe = (SwipeMenuLayout) row(list, position);
        swipe.smoothOpenRightMenu(0);
        swipe.computeScroll();
        SwipeMenuView menu = find(swipe, SwipeMenuView.class);
        click(menu.getChildAt(0));
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A menu view is matched only if it has children, so an empty side menu is skipped. If
            // no child matches, an AssertionError is thrown.
            if (type.isInstance(child) && ((ViewGroup) child).getChildCount() > 0) {
                return type.cast(child);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
