package com.hf.firefox.op;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hf.firefox.op.activity.LoginActivity;
import com.hf.firefox.op.activity.mj.MjLoginActivity;
import com.hf.firefox.op.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in servers run in this JVM, the app starts from its launcher,
 * and replies reach the main thread while a test waits for what a person would see.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    @BeforeClass
    public static void servers() throws Exception {
        StubServer.ensureRunning();
    }

    /** Each test gets a fresh event bus, as a fresh process would. */
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no other test has used in this run. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Runs what is due on the main thread, for a while, so replies from the servers arrive. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Moves the main thread's clock on, running what falls due (postDelayed, timers of views). */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what);
            }
            sleep(20);
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    /** The next screen the app starts (waited for), which must be of the given type, set going. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor("a started screen, expected " + type.getSimpleName(), () -> (started[0] = nextIntent()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return launch(type, started[0]);
    }

    /** The intent of the next screen the app started, or null. */
    protected static Intent nextIntent() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Boots the app through the launcher activity of the manifest and returns the main screen. */
    protected static MainActivity startApp() {
        SPUtils.setParam(app(), "isFirstGuide", false);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        try {
            launch(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle(200);
        later(3000);
        MainActivity main = next(MainActivity.class);
        // Robolectric's TabHost keeps the tabs itself (not in the TabWidget): the current tag tells.
        waitFor("the tabs", () -> main.mTabHost.getCurrentTabTag() != null);
        return main;
    }

    /** Logs in through the app's SMS-code login screen; returns the token the app stored. */
    protected static String loginLoan(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.phone_input, phone);
        String before = StubServer.lastSms(phone);
        click(login, R.id.send_codes);
        waitFor("the SMS code", () -> StubServer.lastSms(phone) != before);
        type(login, R.id.input_code, smsCode(phone));
        click(login, R.id.btn_commit);
        waitFor("the login", () -> !SPUtils.getToken().isEmpty() && login.isFinishing());
        while (nextIntent() != null) {
            // the screens the login opens are not under test here
        }
        return SPUtils.getToken();
    }

    /** Logs in to the mall through its code login screen; returns the auth key the app stored. */
    protected static String loginMall(String phone) {
        MjLoginActivity login = launch(MjLoginActivity.class);
        type(login, R.id.et_phone, phone);
        String before = StubServer.lastSms(phone);
        click(login, R.id.tv_code);
        waitFor("the mall SMS code", () -> StubServer.lastSms(phone) != before);
        type(login, R.id.et_code, smsCode(phone));
        click(login, R.id.bt_sumbit);
        waitFor("the mall login", () -> !SPUtils.getMjAuthKey().isEmpty() && login.isFinishing());
        return SPUtils.getMjAuthKey();
    }

    /** The digits of the last SMS code the servers sent to a phone. */
    protected static String smsCode(String phone) {
        String text = StubServer.lastSms(phone);
        assertNotNull("no SMS to " + phone, text);
        Matcher m = Pattern.compile("\\d{4,6}").matcher(text);
        if (!m.find()) {
            fail("no code in " + text);
        }
        return m.group();
    }

    /** One row of a list, the list laid out first as the screen would. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, a plain one or a screen's own (BaseActivity.showCustomToast). */
    protected static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest.getView() != null && latest.getView().findViewById(R.id.content) != null) {
            return ((TextView) latest.getView().findViewById(R.id.content)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
