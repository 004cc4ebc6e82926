/*
 * Robolectric tests of loan-mode login and logout, driving the real screens against StubServer,
 * which records SMS codes and answers login calls. Each test starts with no stored token, so
 * opening the mine tab begins auto login; with the stub.phone property unset there is no SIM and
 * the flow falls back to LoginActivity, which loginScreen relies on. Setting stub.phone makes
 * one-click login use that number, and noSim clears it after every test. Results are checked in
 * the stored SPUtils values, the push alias preferences, toasts and the queue of started intents,
 * which nextIntent drains one at a time.
 */
package com.hf.firefox.op.jobs;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.carrier.PreFetchManager;
import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.FindPasswordActivity;
import com.hf.firefox.op.activity.LoginActivity;
import com.hf.firefox.op.activity.PasswordLoginActivity;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.activity.SetActivity;
import com.hf.firefox.op.activity.SetPasswordActivity;
import com.hf.firefox.op.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in and out in loan mode. */
public class LoginTest extends JobTest {

    /** The person grants the phone-state permission that one-click login asks for. */
    @Before
    public void grantPhoneState() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Clears the SIM number after each test so a one-click test cannot leave later tests with a
     * SIM and skip the no-SIM fallback.
     */
    @After
    public void noSim() {
        System.clearProperty("stub.phone");
    }

    /**
     * Reads a stored value as a String, giving "" when the key is absent.
     */
    private static String stored(String key) {
        return (String) SPUtils.getParam(app(), key, "");
    }

    /** The alias the app gave the push service. */
    private static String alias() {
        // Null when the alias was never set or has been removed, which the logout test asserts.
        return app().getSharedPreferences("jpush_stand_in", 0).getString("alias", null);
    }

    /** Opens the main screen's mine tab and waits for it to show the phone's masked number. */
    private static void mineTabShows(MainActivity main, String phone, String what) {
        main.mTabHost.setCurrentTabByTag("mine");
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mine");
        // Keeps the first three and last four digits: 13800001111 becomes 138****1111.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        waitFor(what, () -> masked.equals(((TextView) mine.getView().findViewById(R.id.name_woaps)).getText().toString()));
    }

    /** Without a token the "mine" tab starts auto login; without a SIM card it ends on LoginActivity. */
    private static LoginActivity loginScreen(MainActivity main) {
        main.mTabHost.setCurrentTabByTag("mine");
        waitFor("the no-SIM toast", () -> "未检测到手机卡,不能开启一键登录功能".equals(toast()));
        return next(LoginActivity.class);
    }

    @Test
    public void smsCodeLoginStoresTheLoginAndANewUserSetsAPassword() {
        MainActivity main = startApp();
        LoginActivity login = loginScreen(main);
        String phone = newPhone();
        type(login, R.id.phone_input, phone);
        click(login, R.id.send_codes);
        // The send button is disabled right after the request; one second later it shows the
        // countdown, 59 or 58 seconds depending on when the tick lands.
        assertFalse(login.findViewById(R.id.send_codes).isEnabled());
        later(1000);
        assertTrue(text(login, R.id.send_codes).matches("5[89]秒"));
        waitFor("the SMS code", () -> StubServer.lastSms(phone) != null);
        type(login, R.id.input_code, smsCode(phone));
        click(login, R.id.btn_commit);
        // Both conditions are needed: the stored token shows the server accepted the code, and
        // finishing shows the screen has gone.
        waitFor("the login", () -> !SPUtils.getToken().isEmpty() && login.isFinishing());
        // A new user has no password yet, stored as "no"; after SetPasswordActivity it turns into
        // "yes".
        assertEquals("no", stored("password"));
        assertEquals(stored("uuid"), alias());

        // Drains every pending start so the assertion proves SetPasswordActivity was the only
        // screen opened by the login.
        List<String> started = new ArrayList<>();
        for (Intent next = nextIntent(); next != null; next = nextIntent()) {
            started.add(next.getComponent().getClassName());
        }
        assertEquals(Collections.singletonList(SetPasswordActivity.class.getName()), started);
        SetPasswordActivity set = launch(SetPasswordActivity.class);
        type(set, R.id.string_input, "secret6");
        click(set, R.id.btn_commit);
        waitFor("the password set", set::isFinishing);
        assertEquals("yes", stored("password"));
        mineTabShows(main, phone, "the number on the mine tab underneath");
    }

    @Test
    public void theCodeIsAskedOnlyForAMobileNumberAndTheLoginOnlyWithACode() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.phone_input, "12012345678");
        click(login, R.id.send_codes);
        assertEquals("请填写手机号", toast());
        assertTrue(login.findViewById(R.id.send_codes).isEnabled());
        settle(300);
        assertNull(StubServer.lastSms("12012345678"));

        String phone = newPhone();
        type(login, R.id.phone_input, phone);
        click(login, R.id.btn_commit);
        assertEquals("请填验证码", toast());
        click(login, R.id.send_codes);
        waitFor("the SMS code", () -> StubServer.lastSms(phone) != null);
        // Picks a code that differs from the one the server sent: 000001 if the real code is
        // 000000, otherwise 000000.
        type(login, R.id.input_code, smsCode(phone).equals("000000") ? "000001" : "000000");
        click(login, R.id.btn_commit);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertEquals("", SPUtils.getToken());
        // After the full sixty seconds the countdown ends, restoring the button's label and
        // enabling it again.
        later(60000);
        assertEquals("发送验证码", text(login, R.id.send_codes));
        assertTrue(login.findViewById(R.id.send_codes).isEnabled());
    }

    @Test
    public void passwordLoginAfterResettingAForgottenPassword() {
        String phone = newPhone();
        // Registers the number first so the reset below works on an existing account; clearAll
        // then drops that login so the app starts logged out.
        loginLoan(phone);
        SPUtils.clearAll(app());
        LoginActivity login = loginScreen(startApp());
        click(login, R.id.toolbar_subtitle);
        PasswordLoginActivity pwd = next(PasswordLoginActivity.class);
        click(pwd, R.id.text_forget);
        FindPasswordActivity find = next(FindPasswordActivity.class);
        type(find, R.id.phone_input, phone);
        String before = StubServer.lastSms(phone);
        click(find, R.id.send_codes);
        // before holds what lastSms returned for the earlier login, so the wait ends only once it
        // returns a different value after the reset request.
        waitFor("the reset code", () -> StubServer.lastSms(phone) != before);
        type(find, R.id.input_code, smsCode(phone));
        type(find, R.id.passw_input, "newpass1");
        click(find, R.id.btn_commit);
        waitFor("the reset", find::isFinishing);
        assertEquals("密码重置成功", toast());

        // The password screen is still open under the finished reset screen, so the test logs in
        // on it with the new password.
        type(pwd, R.id.phone_input, phone);
        type(pwd, R.id.passw_input, "newpass1");
        click(pwd, R.id.btn_commit);
        waitFor("the password login", () -> !SPUtils.getToken().isEmpty());
        assertEquals("yes", stored("password"));
        waitFor("the main screen", () -> {
            Intent next = nextIntent();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
    }

    @Test
    public void oneClickLoginWithASimCardLogsInItsNumber() {
        String phone = newPhone();
        System.setProperty("stub.phone", phone);
        MainActivity main = startApp();
        main.mTabHost.setCurrentTabByTag("mine");
        waitFor("the one-click login", () -> !SPUtils.getToken().isEmpty());
        SetPasswordActivity set = next(SetPasswordActivity.class);
        assertEquals("no", stored("password"));
        click(set, R.id.toolbar_subtitle);
        assertTrue(set.isFinishing());
        waitFor("the alias", () -> stored("uuid").equals(alias()));
        mineTabShows(main, phone, "the SIM's number on the mine tab");
    }

    @Test
    public void oneClickLoginGoesThroughEachCarrierAndRefusesAnotherOperatorsSim() {
        String phone = newPhone();
        // Runs one-click login for each carrier prefix on the same digits; clearAll first empties
        // the token so each wait sees only its own login.
        for (String prefix : new String[]{"186", "189"}) {
            SPUtils.clearAll(app());
            System.setProperty("stub.phone", prefix + phone.substring(3));
            click(launch(LoginActivity.class), R.id.btn_auto_login);
            waitFor(prefix + " one-click login", () -> !SPUtils.getToken().isEmpty());
        }
        SPUtils.clearAll(app());
        // Empties the intent queue so the wait below only sees screens opened by the 170 attempt.
        while (nextIntent() != null) {
            // the screens the logins above opened
        }
        // A 170 number is expected to be refused: the app opens the code login screen and stores
        // no token.
        System.setProperty("stub.phone", "170" + phone.substring(3));
        click(launch(LoginActivity.class), R.id.btn_auto_login);
        waitFor("the code login screen", () -> {
            Intent next = nextIntent();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertEquals("", SPUtils.getToken());
    }

    @Test
    public void aPreFetchForAnotherCarrierEndsWithItsRefusal() {
        // A one-element array lets the anonymous callback write the result, since a captured local
        // must be effectively final.
        int[] result = {0};
        PreFetchManager.getInstance().setCallback(new PreFetchManager.PreFetchCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, String message) {
                result[0] = code;
            }

            @Override
            public void onResultWithData(int code, String message, String extraData, String carrier) {
            }
        });
        PreFetchManager.getInstance().preFetch("OTHER", "", "");
        // Asserted right after preFetch returns, so onResult has to have been called before
        // preFetch returned.
        assertEquals(1020, result[0]);
    }

    @Test
    public void aRefusedTokenClearsTheLoginAndStartsAutoLogin() {
        MainActivity main = startApp();
        // Stores a token the server refuses; the mine tab's request with it should clear the login
        // and fall back to auto login.
        SPUtils.setParam(app(), "access_token", "expired");
        SPUtils.setParam(app(), "uuid", "u-old");
        main.mTabHost.setCurrentTabByTag("mine");
        waitFor("the no-SIM toast", () -> "未检测到手机卡,不能开启一键登录功能".equals(toast()));
        assertEquals("", SPUtils.getToken());
        assertEquals("", stored("uuid"));
        // The default true makes this assertion fail if the app never wrote isFirstGuide.
        assertFalse((Boolean) SPUtils.getParam(app(), "isFirstGuide", true));
        next(LoginActivity.class);
    }

    @Test
    public void aRefusedTokenOnAProductPageDoesTheSame() {
        SPUtils.setParam(app(), "access_token", "expired");
        launch(ProductActivity.class, new Intent(app(), ProductActivity.class).putExtra("uuid", "p1"));
        waitFor("the no-SIM toast", () -> "未检测到手机卡,不能开启一键登录功能".equals(toast()));
        assertEquals("", SPUtils.getToken());
        assertFalse((Boolean) SPUtils.getParam(app(), "isFirstGuide", true));
        next(LoginActivity.class);
    }

    @Test
    public void logoutClearsTheLoginAndTheAlias() {
        loginLoan(newPhone());
        String uuid = stored("uuid");
        MainActivity main = startApp();
        main.mTabHost.setCurrentTabByTag("mine");
        waitFor("the mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("mine") != null);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mine");
        click(mine.getView().findViewById(R.id.iv_toolbar_sub));
        SetActivity set = next(SetActivity.class);
        click(set, R.id.set_out);
        // The latest dialog is the confirmation that set_out opened; its positive button confirms
        // the logout.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the logout", set::isFinishing);
        assertEquals("", SPUtils.getToken());
        assertNull(alias());
        // Logout removes the token and the push alias but keeps the stored uuid.
        assertEquals(uuid, stored("uuid"));
        next(MainActivity.class);
    }
}
