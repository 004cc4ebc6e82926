/*
 * Covers the task centre reached from the Mine tab: the daily sign-in with its dialog, and the
 * coin detail and withdrawal records, which load page by page. It also covers the task rules,
 * voucher upload, the real-name and bank steps, cash withdrawal and the lucky draw. A day's first
 * opening of the centre signs in for 5 coins, and each voucher posted through voucher() adds 100,
 * so the balance after one voucher is 105, shown as 1.05 in cash. Tests build server state through
 * call() with the login token. They open screens with open() or by launching captured intents, and
 * read them with the small helpers text, rows, message and shown.
 */
package com.hf.firefox.op.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.activity.taskcenter.ApplyCashWithdrawalActivity;
import com.hf.firefox.op.activity.taskcenter.CashWithdrawalRecordActivity;
import com.hf.firefox.op.activity.taskcenter.CoinDetailActivity;
import com.hf.firefox.op.activity.taskcenter.LuckDrawActivity;
import com.hf.firefox.op.activity.taskcenter.RealBankAuthenticationActivity;
import com.hf.firefox.op.activity.taskcenter.RealNameAuthenticationActivity;
import com.hf.firefox.op.activity.taskcenter.RuleDesActivity;
import com.hf.firefox.op.activity.taskcenter.TaskCenterActivity;
import com.hf.firefox.op.activity.taskcenter.UploadPictureActivity;
import com.hf.firefox.op.views.LoadingView;
import com.hf.firefox.op.views.LuckDrawDialog;
import com.hf.firefox.op.views.SignInDialog;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.hf.firefox.op.jobs.MineTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task centre, opened from the mine tab's row, and its screens. */
public class TaskCenterTest extends JobTest {

    /** Starts the app and opens the task centre from the mine tab; waits until its sign-in and counts arrived. */
    private static TaskCenterActivity taskCentre() {
        // The Mine tab's task-centre row starts TaskCenterActivity.
        click(MineTest.mineTab(startApp()).findViewById(R.id.task_center_view));
        TaskCenterActivity centre = next(TaskCenterActivity.class);
        // rv_check_in gets its sign-in days once the counts arrive, so a non-empty adapter marks
        // the screen as loaded.
        waitFor("the counts", () -> ((RecyclerView) centre.findViewById(R.id.rv_check_in)).getAdapter().getItemCount() > 0);
        return centre;
    }

    /** A voucher of type 1 the server pays 100 coins for. */
    private static void voucher(String token) throws Exception {
        // The voucher is posted straight to the API with the login token, without the upload
        // screen; img_url is sent as a JSON array in a string.
        call(token, "upload/loan_voucher", "type", "1", "loan_name", "x", "amount", "1000", "img_url", "[\"a.jpg\"]");
    }

    /**
     * Scans from the newest shown dialog back to the oldest and returns the first of the given
     * type that is still showing, or null when none is. Tests therefore also use it to assert that
     * a dialog is absent.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    private static String message(Dialog dialog) {
        // Reads the platform message view that AlertDialog uses for its message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity, int id) {
        // Counts adapter items rather than laid-out children, so rows off the screen count too.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Clicks the view with id entry in from and returns the activity of the given type that the
     * click starts.
     */
    private static <T extends Activity> T open(Activity from, int entry, Class<T> type) {
        click(from, entry);
        return next(type);
    }

    @Test
    public void openingSignsInForTheDayAndShowsCoinsDaysAndProducts() {
        loginLoan(newPhone());
        TaskCenterActivity centre = taskCentre();
        // Opening the centre signs in at once: the dialog shows 5 coins and their cash value of
        // 0.05.
        SignInDialog signed = shown(SignInDialog.class);
        assertEquals("5", text(signed, R.id.title));
        assertEquals("0.05", text(signed, R.id.message));
        assertEquals("5", text(centre, R.id.tv_coin));
        assertEquals("0.05", text(centre, R.id.tv_cash));
        // The centre shows one signed day, three draws left and a strip of seven days.
        assertEquals("1", text(centre, R.id.tv_sign_count_date));
        assertEquals("3", text(centre, R.id.tv_luck_count));
        assertEquals(7, rows(centre, R.id.rv_check_in));
        // The sign-in dialog closes by itself within two seconds.
        later(2000);
        assertFalse(signed.isShowing());

        waitFor("the products", () -> rows(centre, R.id.rv_list_product) > 0);
        // The first recommended product row starts ProductActivity with a non-empty uuid.
        click(row(centre.findViewById(R.id.rv_list_product), 0));
        Intent product = nextIntent();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertTrue(product.getStringExtra("uuid").length() > 0);
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedWithoutDialogOrToast() {
        loginLoan(newPhone());
        // The first centre and its sign-in dialog are closed, so shown() below finds only a dialog
        // the second centre opens.
        taskCentre().finish();
        shown(SignInDialog.class).dismiss();
        TaskCenterActivity again = taskCentre();
        // The same-day refusal is silent: no dialog, no toast, and the coins and day count stay as
        // they were after the first sign-in.
        assertNull(shown(SignInDialog.class));
        assertNull(ShadowToast.getLatestToast());
        assertEquals("5", text(again, R.id.tv_coin));
        assertEquals("1", text(again, R.id.tv_sign_count_date));
    }

    @Test
    public void coinDetailListsTheCoinsPageByPage() throws Exception {
        String token = loginLoan(newPhone());
        // Eleven vouchers plus the sign-in make twelve coin entries: a first page of ten, a second
        // page of two, then no more.
        for (int i = 0; i < 11; i++) {
            voucher(token);
        }
        CoinDetailActivity detail = open(taskCentre(), R.id.img_coin_detail, CoinDetailActivity.class);
        waitFor("the first page", () -> rows(detail, R.id.rv_list) == 10);
        // The sign-in happens when the centre opens, after the vouchers, so it is the newest entry
        // and heads the list.
        View signIn = row(detail.findViewById(R.id.rv_list), 0);
        assertEquals("签到", ((TextView) signIn.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+5金币", ((TextView) signIn.findViewById(R.id.tv_add_coin)).getText().toString());
        SmartRefreshLayout list = detail.findViewById(R.id.srl_fresh);
        // autoLoadMore must return true here; the second page is then awaited as two more rows.
        assertTrue(list.autoLoadMore());
        waitFor("the second page", () -> rows(detail, R.id.rv_list) == 12);
        // Row 11, the oldest entry, is one voucher's 100 coins.
        View last = row(detail.findViewById(R.id.rv_list), 11);
        assertEquals("+100金币", ((TextView) last.findViewById(R.id.tv_add_coin)).getText().toString());
        // A third load finds nothing, so the footer switches to its no-more-data state and the
        // count stays at 12.
        assertTrue(list.autoLoadMore());
        ClassicsFooter footer = detail.findViewById(R.id.srl_footer);
        waitFor("the end of the list", footer::isNoMoreData);
        assertEquals(12, rows(detail, R.id.rv_list));
    }

    @Test
    public void rulesShowTheServersTaskRules() {
        loginLoan(newPhone());
        RuleDesActivity rules = open(taskCentre(), R.id.toolbar_subtitle, RuleDesActivity.class);
        // The server sends four rules.
        waitFor("the rules", () -> rows(rules, R.id.rv_list) == 4);
    }

    @Test
    public void aVoucherWithAScreenshotIsUploadedKeptAndPaid() throws Exception {
        loginLoan(newPhone());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TaskCenterActivity centre = taskCentre();
        // The loan-success entry opens the voucher upload screen.
        UploadPictureActivity upload = open(centre, R.id.tv_daikuai_success, UploadPictureActivity.class);

        // Commits are refused field by field: product name first, then amount, then at least one
        // screenshot.
        click(upload, R.id.tv_commit);
        assertEquals("输入产品名称", toast());
        type(upload, R.id.et_product_name, "好借");
        click(upload, R.id.tv_commit);
        assertEquals("输入贷款金额", toast());
        type(upload, R.id.et_loan_money, "3000");
        click(upload, R.id.tv_commit);
        assertEquals("请至少上传一张截图", toast());

        // Tapping the first picture slot opens a sheet, and the third row of its content starts an
        // ACTION_PICK.
        click(upload, R.id.img_pic1);
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup rowsOfSheet = (ViewGroup) sheet.getChildAt(0);
        click(rowsOfSheet.getChildAt(2));
        Intent pick = nextIntent();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A small .jpg temp file is handed back as the picked image through receiveResult.
        File shot = File.createTempFile("shot", ".jpg");
        Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // The screenshot goes to the server first; the voucher is sent after it is stored.
        waitFor("the screenshot upload", () -> shown(LoadingView.class) == null);
        // Once the screenshot is stored, the commit sends the voucher and the screen finishes.
        click(upload, R.id.tv_commit);
        waitFor("the voucher", upload::isFinishing);
        waitFor("the reward", () -> "上传成功，获得100金币".equals(toast()));
        // 5 coins from the sign-in plus 100 for the voucher give 105 on a newly opened centre.
        assertEquals("105", text(taskCentre(), R.id.tv_coin));
    }

    @Test
    public void realNameNeedsNameAndIdThenTheBankStepChecksItsFields() {
        loginLoan(newPhone());
        RealNameAuthenticationActivity name = open(taskCentre(), R.id.tv_authentication,
                RealNameAuthenticationActivity.class);
        // The name step checks the name first, then the ID number; with both filled it starts the
        // bank step, carrying them as extras.
        click(name, R.id.tv_next);
        assertEquals("请输入真实姓名", toast());
        type(name, R.id.et_name, "张三");
        click(name, R.id.tv_next);
        assertEquals("请输入对应身份证号", toast());
        type(name, R.id.et_id_card_number, "110101199001011234");
        click(name, R.id.tv_next);
        Intent bankIntent = nextIntent();
        assertEquals("张三", bankIntent.getStringExtra("name"));
        assertEquals("110101199001011234", bankIntent.getStringExtra("idCardNumber"));
        // The captured bank intent is launched so its extras reach the bank screen.
        RealBankAuthenticationActivity bank = launch(RealBankAuthenticationActivity.class, bankIntent);
        click(bank, R.id.tv_sure);
        assertEquals("请输入您的银行卡号", toast());
        type(bank, R.id.et_bank_number, "6222020000000000");
        type(bank, R.id.et_phone, "13900000000");
        // With card and phone filled, the remaining refusal is the missing bank choice.
        click(bank, R.id.tv_sure);
        assertEquals("请选择所属银行", toast());
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndShowsInTheRecordsPageByPage() throws Exception {
        String token = loginLoan(newPhone());
        voucher(token);
        TaskCenterActivity centre = taskCentre();
        // 5 from the sign-in plus 100 from the voucher give 105.
        assertEquals("105", text(centre, R.id.tv_coin));
        click(centre, R.id.tv_cash_withdrawal);
        // The withdrawal screen is launched from the intent the centre started, so its result can
        // be handed back to the centre later.
        Intent withdrawal = nextIntent();
        ApplyCashWithdrawalActivity apply = launch(ApplyCashWithdrawalActivity.class, withdrawal);
        // 105 coins are shown as 1.05 in cash.
        assertEquals("可提现金额：￥1.05（105金币）", text(apply, R.id.tv_balance));
        // 1.06 is more than the 1.05 available, so the refusal comes back and the screen stays
        // open.
        type(apply, R.id.et_amount, "1.06");
        click(apply, R.id.btn_commit);
        waitFor("the refusal", () -> "金币不足，无法提现".equals(toast()));
        assertFalse(apply.isFinishing());
        type(apply, R.id.et_amount, "1.05");
        click(apply, R.id.btn_commit);
        waitFor("the withdrawal", apply::isFinishing);
        // The withdrawal screen's result code is delivered to the centre, which then shows 0
        // coins.
        shadowOf(centre).receiveResult(withdrawal, shadowOf(apply).getResultCode(), null);
        waitFor("the new balance", () -> "0".equals(text(centre, R.id.tv_coin)));

        // Another 100 coins fund ten withdrawals of 0.01 each, making eleven records, with the
        // 1.05 withdrawal as the oldest.
        voucher(token);
        for (int i = 0; i < 10; i++) {
            call(token, "user/withdraw", "value", "0.01");
        }
        // The records screen opens from the withdrawal screen's toolbar subtitle.
        CashWithdrawalRecordActivity records = open(apply, R.id.toolbar_subtitle, CashWithdrawalRecordActivity.class);
        waitFor("the first page", () -> rows(records, R.id.rv_list) == 10);
        ((SmartRefreshLayout) records.findViewById(R.id.srl_fresh)).autoLoadMore();
        waitFor("the second page", () -> rows(records, R.id.rv_list) == 11);
        // Row 10, the last of the eleven, is the first withdrawal, still waiting for review at
        // 1.05.
        View mine = row(records.findViewById(R.id.rv_list), 10);
        assertEquals("等待审核", ((TextView) mine.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("￥1.05", ((TextView) mine.findViewById(R.id.tv_add_coin)).getText().toString());
    }

    @Test
    public void aDrawTurnsTheWheelToTheServersPrizeAndRefreshesTheTaskCentre() throws Exception {
        String phone = newPhone();
        String token = loginLoan(phone);
        TaskCenterActivity centre = taskCentre();
        // The voucher is posted after the centre opened, so the centre keeps showing 5 until it
        // reloads.
        voucher(token);
        LuckDrawActivity draw = open(centre, R.id.tv_luck_draw, LuckDrawActivity.class);
        // The draw screen loads its own data: 105 coins and 3 draws.
        waitFor("the draw info", () -> "105".equals(text(draw, R.id.tv_my_coin)));
        assertEquals("3", text(draw, R.id.tv_count));
        VerticalTextview winners = draw.findViewById(R.id.marquee_text);
        // The winners marquee shows lines that start with the congratulation prefix.
        waitFor("the winners", () -> ((TextView) winners.getCurrentView()).getText().toString().startsWith("恭喜"));

        // Clicking child 1 of the wheel view asks for confirmation of the 20-coin cost.
        click(((ViewGroup) draw.findViewById(R.id.wheelSurfView)).getChildAt(1));
        AlertDialog confirm = shown(AlertDialog.class);
        assertEquals("确定要花费20金币抽奖?", message(confirm));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Each check moves the clock 500 ms so the spin can end and the prize dialog can appear.
        waitFor("the prize", () -> {
            later(500);
            AlertDialog won = shown(AlertDialog.class);
            return won != null && message(won).startsWith("恭喜你获得");
        });
        waitFor("the new count", () -> "2".equals(text(draw, R.id.tv_count)));
        // Paying 20 of the 105 coins leaves 85, so the prize is the new balance minus 85; for
        // example, a balance of 95 means a prize of 10.
        int prize = Integer.parseInt(text(draw, R.id.tv_my_coin)) - 85;
        assertEquals("恭喜你获得" + prize + "金币已经存放在您的账号", message(shown(AlertDialog.class)));
        // RefreshLuckDrawEvent made the task centre reload what the server has now.
        waitFor("the task centre's reload", () -> !"5".equals(text(centre, R.id.tv_coin)));

        LuckDrawActivity again = open(centre, R.id.tv_luck_draw, LuckDrawActivity.class);
        VerticalTextview lines = again.findViewById(R.id.marquee_text);
        // A newly opened draw screen shows this win first, with the phone masked: its first three
        // digits, four stars, then the digits from index 7 on.
        waitFor("this win on top", () -> ((TextView) lines.getCurrentView()).getText().toString()
                .equals("恭喜" + phone.substring(0, 3) + "****" + phone.substring(7) + "抽中" + prize + "金币"));
    }

    @Test
    public void withNoDrawsLeftTheWheelRefusesAndTheRulesShowInTheirDialog() throws Exception {
        String token = loginLoan(newPhone());
        voucher(token);
        // Three draws through the API use up the day's draws and 60 of the 105 coins.
        for (int i = 0; i < 3; i++) {
            call(token, "active/lottery");
        }
        LuckDrawActivity draw = open(taskCentre(), R.id.tv_luck_draw, LuckDrawActivity.class);
        // The balance after the draws is at least 45, never 0, so waiting for a non-zero value
        // waits for the load.
        waitFor("the draw info", () -> !"0".equals(text(draw, R.id.tv_my_coin)));
        assertEquals("0", text(draw, R.id.tv_count));
        click(((ViewGroup) draw.findViewById(R.id.wheelSurfView)).getChildAt(1));
        // With no draws left, the wheel shows a refusal dialog instead of the cost confirmation.
        assertEquals("对不起,你今日已经没有抽奖机会了!!!", message(shown(AlertDialog.class)));

        click(draw, R.id.img_rule);
        // The rule button opens a LuckDrawDialog holding the draw rules.
        waitFor("the rules", () -> shown(LuckDrawDialog.class) != null);
        assertEquals("每次抽奖消耗20金币，每天最多抽奖3次。抽中的金币即时存入您的账户。大奖用户请在设置中联系客服领取。",
                text(shown(LuckDrawDialog.class), R.id.message));
    }
}
