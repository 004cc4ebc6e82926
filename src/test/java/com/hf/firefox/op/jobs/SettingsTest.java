/*
 * Exercises the settings screen and the help centre against the app's server. openSettings logs
 * in, starts the app and opens settings from the Mine tab's toolbar button. Each test then drives
 * one entry: the contact dialog and service call, the about page, setting and then changing the
 * password, feedback, and the help categories. Most refusals arrive as toasts, so the checks click
 * a button and compare toast() with the expected text. Refusals made by the screen itself are
 * asserted at once; those that depend on a server answer are awaited with waitFor.
 */
package com.hf.firefox.op.jobs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.FeedbackActivity;
import com.hf.firefox.op.activity.HelpCenterActivity;
import com.hf.firefox.op.activity.ResetOrSetPwdActivity;
import com.hf.firefox.op.activity.SetActivity;
import com.hf.firefox.op.activity.WebViewActivity;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.hf.firefox.op.jobs.MineTest.call;
import static com.hf.firefox.op.jobs.MineTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and the help centre. */
public class SettingsTest extends JobTest {

    @Test
    public void contactDetailsFillTheCooperationDialogAndTheCustomerServiceCall() {
        SetActivity set = openSettings(newPhone());
        // The contact details arrive from the server and are kept under "tel" in SPUtils; the
        // cooperation dialog is opened only after that key is non-empty.
        waitFor("the contact", () -> !"".equals(SPUtils.getParam(set, "tel", "")));
        click(set, R.id.set_hezou);
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("qq:800012345", ((TextView) contact.findViewById(R.id.dialog_message2)).getText().toString());
        // Clicking the dialog's message copies the contact address to the clipboard and confirms
        // it in a toast that includes the address.
        click(contact.findViewById(R.id.dialog_message));
        assertEquals("service@example.com", set.getSystemService(ClipboardManager.class).getText().toString());
        assertEquals("复制成功service@example.com", toast());

        // The call permission is granted first; confirming the customer-service dialog then starts
        // an ACTION_CALL intent for the service number.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(set, R.id.set_praise);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void aboutPageIsServedAndTheVersionShows() throws Exception {
        SetActivity set = openSettings(newPhone());
        // The version label is shown on the settings screen itself.
        assertEquals("V1.0.1", text(set, R.id.view_code));
        click(set, R.id.abotu_view);
        WebViewActivity about = next(WebViewActivity.class);
        String url = shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The about page is loaded from the API base URL followed by m_about.
        assertEquals(ApiUrl.baseurl + "m_about", url);
        // A real HTTP GET on the same URL checks that the page answers 200 with HTML;
        // try-with-resources closes the response.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            assertTrue(r.header("Content-Type").startsWith("text/html"));
        }
    }

    @Test
    public void passwordIsFirstSetThenChangedWithItsRefusals() throws Exception {
        String phone = newPhone();
        SetActivity set = openSettings(phone);
        // A new user has no password yet, so the entry reads as setting one and the old-password
        // block ll_reset is hidden.
        assertEquals("设置密码", text(set, R.id.set_reset_string));
        click(set, R.id.set_reset);
        ResetOrSetPwdActivity first = next(ResetOrSetPwdActivity.class);
        assertEquals(View.GONE, first.findViewById(R.id.ll_reset).getVisibility());
        // An empty commit is refused on the spot with a toast.
        click(first, R.id.btn_commit);
        assertEquals("请输入密码", toast());
        type(first, R.id.et_setpwd, "first1");
        click(first, R.id.btn_commit);
        // A successful set is seen as the screen finishing, followed by its success toast.
        waitFor("the password to be set", first::isFinishing);
        assertEquals("设置密码成功", toast());

        // A fresh SetActivity reflects the stored password, so the entry now reads as resetting
        // it.
        SetActivity again = launch(SetActivity.class);
        assertEquals("重置密码", text(again, R.id.set_reset_string));
        click(again, R.id.set_reset);
        ResetOrSetPwdActivity change = next(ResetOrSetPwdActivity.class);
        // Each row holds old, new and confirm values and the expected toast. Fields are checked in
        // that order, so each row fills one more field than the last, ending with new and confirm
        // that differ.
        String[][] refusals = {{"", "", "", "请输入原密码"}, {"first1", "", "", "请输入新密码"},
                {"first1", "second2", "", "请输入确认密码"}, {"first1", "second2", "other3", "新密码与确认密码不一致，请重新输入"}};
        for (String[] r : refusals) {
            typePasswords(change, r[0], r[1], r[2]);
            click(change, R.id.btn_commit);
            assertEquals(r[3], toast());
        }
        // A wrong old password with matching new ones passes the screen's own checks and is
        // refused by the server, hence the waitFor.
        typePasswords(change, "wrong0", "second2", "second2");
        click(change, R.id.btn_commit);
        waitFor("the server's refusal", () -> "原密码错误".equals(toast()));
        typePasswords(change, "first1", "second2", "second2");
        click(change, R.id.btn_commit);
        waitFor("the change", change::isFinishing);
        assertEquals("密码修改成功", toast());
        // Logging in through the API with the new password shows the server stored the change.
        assertTrue(call(null, "user/loginForPassword", "phone", phone, "password", "second2").contains("\"status_code\":200"));
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentOtherwise() {
        SetActivity set = openSettings(newPhone());
        click(set, R.id.set_opiniom);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // Input of spaces only is refused like empty input.
        type(feedback, R.id.et_content, "   ");
        click(feedback, R.id.btn_commit);
        assertEquals("请输入您的意见或者建议", toast());
        type(feedback, R.id.et_content, "希望增加夜间模式");
        click(feedback, R.id.btn_commit);
        waitFor("the feedback to be sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void helpCentreHasATabPerCategoryWithItsAnswers() {
        loginLoan(newPhone());
        click(mineTab(startApp()).findViewById(R.id.help_view));
        HelpCenterActivity help = next(HelpCenterActivity.class);
        TabLayout tabs = help.findViewById(R.id.help_tab);
        waitFor("the categories", () -> tabs.getTabCount() == 3);
        assertEquals("借款问题", tabs.getTabAt(0).getText().toString());
        assertEquals("金币与提现", tabs.getTabAt(2).getText().toString());
        ViewPager pager = help.findViewById(R.id.help_pager);
        // Switching to the third category and settling lets the pager build that page.
        pager.setCurrentItem(2);
        settle(100);
        // instantiateItem gives the fragment for page 2, whose view holds the question list.
        Fragment third = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        RecyclerView list = third.getView().findViewById(R.id.recycler_list);
        // The adapter may not be set until the questions arrive, so it is checked for null first.
        waitFor("the questions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = MineTest.row(list, 1);
        assertEquals("金币如何提现？", MineTest.text(row, R.id.item_ans));
        // The answer is trimmed before the comparison.
        assertEquals("100金币=1元，在任务中心申请提现，审核通过后到账。", MineTest.text(row, R.id.text_strings).trim());
    }

    /**
     * Logs in with the given phone, starts the app and returns the SetActivity that the Mine tab's
     * toolbar button starts.
     */
    private static SetActivity openSettings(String phone) {
        loginLoan(phone);
        click(mineTab(startApp()).findViewById(R.id.iv_toolbar_sub));
        return next(SetActivity.class);
    }

    /**
     * All three fields are typed every time, empty strings included, so no value from an earlier
     * round stays in a field.
     */
    private static void typePasswords(ResetOrSetPwdActivity screen, String old, String fresh, String again) {
        type(screen, R.id.et_old_pwd, old);
        type(screen, R.id.et_new_pwd, fresh);
        type(screen, R.id.et_sure_pwd, again);
    }
}
