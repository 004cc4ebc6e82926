/*
 * Checks the steps from launch until the main tabs show: the splash countdown and its skip label,
 * a tap on the splash image, the first-run guide, and the tab set the server sends. It also covers
 * the login-only tabs without a token, the retry after a lost network, leaving with two back
 * presses, and the mall tab set turned on by the server's shell flag. Timed steps move the clock
 * with later() and settle(). Where the guide must be skipped, isFirstGuide is set to false in
 * SPUtils first. The system properties stub.phone and stub.shell are set only in the test that
 * uses them and are cleared in finally blocks.
 */
package com.hf.firefox.op.jobs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.GuideActivity;
import com.hf.firefox.op.activity.LoginActivity;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.activity.SplashActivity;
import com.hf.firefox.op.fragment.HomeFragment;
import com.hf.firefox.op.fragment.LoanFragment;
import com.hf.firefox.op.fragment.MineFragment;
import com.hf.firefox.op.fragment.WebViewFragment;
import com.hf.firefox.op.fragment.mj.MjClassifyFragment;
import com.hf.firefox.op.fragment.mj.MjHomeFragment;
import com.hf.firefox.op.fragment.mj.MjMineFragment;
import com.hf.firefox.op.fragment.mj.MjShoppingCartFragment;
import com.hf.firefox.op.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts either from the splash screen or from startApp().
 */
public class StartTest extends JobTest {

    @Test
    public void theSplashHandsOverToTheTabsTheServerSendsEachWithItsFragment() {
        loginLoan(newPhone());
        MainActivity main = startApp();
        // After login, the first selected tab is index.
        assertEquals("index", main.mTabHost.getCurrentTabTag());
        // Fragments and tags pair by index: tag i must host fragments[i].
        Class<?>[] fragments = {HomeFragment.class, LoanFragment.class, WebViewFragment.class, MineFragment.class};
        String[] tags = {"index", "loan", "guide", "mine"};
        for (int i = 0; i < tags.length; i++) {
            main.mTabHost.setCurrentTabByTag(tags[i]);
            // settle lets the tab's fragment transaction run before the fragment is looked up by
            // tag.
            settle(100);
            assertEquals(tags[i], main.mTabHost.getCurrentTabTag());
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentByTag(tags[i]).getClass());
        }
    }

    @Test
    public void theSplashCountsDownAndItsSkipLabelGoesAtOnce() {
        // Marking the guide as seen makes the splash lead straight to the main screen.
        SPUtils.setParam(app(), "isFirstGuide", false);
        SplashActivity splash = launch(SplashActivity.class);
        // The label starts at 3 and counts down; clicking it while it counts finishes the splash
        // at once.
        assertEquals("跳过(3)", text(splash, R.id.tv_time));
        waitFor("the countdown", () -> "跳过(1)".equals(text(splash, R.id.tv_time)));
        click(splash, R.id.tv_time);
        assertTrue(splash.isFinishing());
        next(MainActivity.class);
        // Moving 3000 ms past the point where the countdown would have ended checks that no second
        // MainActivity intent follows the skip.
        later(3000);
        assertNull("the main screen is started once", nextIntent());
    }

    @Test
    public void aTapOnTheSplashImageOpensItsProductWithATokenAndSkipsWithout() {
        SPUtils.setParam(app(), "isFirstGuide", false);
        // Without a token, a tap on the image only goes on to the main screen.
        SplashActivity splash = splashWithItsImage();
        click(splash, R.id.img_splash);
        next(MainActivity.class);

        // After login, the same tap finishes the splash and opens the image's product, p1, passed
        // as the uuid extra.
        loginLoan(newPhone());
        splash = splashWithItsImage();
        click(splash, R.id.img_splash);
        assertTrue(splash.isFinishing());
        Intent intent = nextIntent();
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p1", intent.getStringExtra("uuid"));
        // Launching the captured intent shows that the uuid leads to real details.
        ProductActivity product = launch(ProductActivity.class, intent);
        waitFor("the product", () -> "闪电借".equals(text(product, R.id.detail_name)));
    }

    /** The splash once the picture index/loading names has replaced the layout's own. */
    private static SplashActivity splashWithItsImage() {
        SplashActivity splash = launch(SplashActivity.class);
        ImageView image = splash.findViewById(R.id.img_splash);
        // Glide keeps its request on the view: complete once the picture shows.
        waitFor("the splash image", () -> image.getTag() instanceof Request && ((Request) image.getTag()).isComplete()
                && image.getDrawable() != null);
        return splash;
    }

    @Test
    public void theGuideComesFirstUntilItsLastPageIsTapped() {
        // With isFirstGuide left unset, the splash leads to the guide after its three seconds.
        launch(SplashActivity.class);
        later(3000);
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // The pager jumps straight to the last of its four pages, without animation.
        pager.setCurrentItem(3, false);
        settle(100);
        View last = null;
        // The pager's children are only the pages it has built, so the clickable one is searched
        // for rather than taken by index; the loop keeps the last child that has a click listener.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                last = pager.getChildAt(i);
            }
        }
        click(last);
        assertTrue(guide.isFinishing());
        next(MainActivity.class);

        // A second launch goes to the main screen instead of the guide, so finishing the guide was
        // remembered.
        launch(SplashActivity.class);
        later(3000);
        next(MainActivity.class);
    }

    @Test
    public void theLoanAndMineTabsWithoutATokenLogInAndFallBackToTheFirstTab() {
        // The permission is granted, yet the mine tab leads to the ordinary login screen because
        // no SIM card is present.
        shadowOf(app()).grantPermissions("android.permission.READ_PHONE_STATE");
        MainActivity main = startApp();
        // Selecting a login-only tab without a token leaves index as the current tab.
        main.mTabHost.setCurrentTabByTag("mine");
        assertEquals("index", main.mTabHost.getCurrentTabTag());
        waitFor("the login screen (no SIM card)", () -> {
            Intent i = nextIntent();
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });

        String phone = newPhone();
        // With stub.phone set, selecting the loan tab leads to a one-click login that leaves a
        // token in SPUtils.
        System.setProperty("stub.phone", phone);
        try {
            main.mTabHost.setCurrentTabByTag("loan");
            assertEquals("index", main.mTabHost.getCurrentTabTag());
            waitFor("the one-click login", () -> !SPUtils.getToken().isEmpty());
        } finally {
            System.clearProperty("stub.phone");
        }
    }

    @Test
    public void withoutNetworkTheRetryLoadsTheTabsOnceItIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept to be restored later; it may be null, hence the built
        // fallback below.
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        // With no active network, the main screen shows empty_view and a toast and selects no tab
        // at all, so the tag is null.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SPUtils.setParam(app(), "isFirstGuide", false);
        launch(SplashActivity.class);
        later(3000);
        MainActivity main = next(MainActivity.class);
        View noNetwork = main.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, noNetwork.getVisibility());
        assertEquals("网络不可用", toast());
        assertNull(main.mTabHost.getCurrentTabTag());

        // The saved info is restored, or a connected Wi-Fi info if none was saved.
        shadowOf(connectivity).setActiveNetworkInfo(wifi != null ? wifi : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Clicking recy_text hides the empty view at once; the tabs then load and index becomes
        // current.
        click(main, R.id.recy_text);
        assertEquals(View.GONE, noNetwork.getVisibility());
        waitFor("the tabs", () -> "index".equals(main.mTabHost.getCurrentTabTag()));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = startApp();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed: it shows a toast and keeps the activity open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出应用", toast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The second press exits through System.exit. A security manager whose checkExit throws
        // turns that exit into an exception carrying the status, so the JVM running the tests
        // keeps going. checkPermission is overridden to allow everything else, including restoring
        // the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app stayed");
        } catch (SecurityException e) {
            // Status 0 is the code the app exits with.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring in finally means later tests run without this manager.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void theServersShellFlagGivesTheNextStartTheMallsFourTabs() {
        System.setProperty("stub.shell", "1");
        try {
            startApp();
            // The first start stores the flag as mj_state_shell; the mall tabs are checked on a
            // later start.
            waitFor("the shell flag", () -> "1".equals(SPUtils.getParam(app(), "mj_state_shell", "")));
            // The mall has its own login, done before the next start.
            loginMall(newPhone());
            MainActivity main = startApp();
            assertEquals("mjHome", main.mTabHost.getCurrentTabTag());
            Class<?>[] fragments = {MjHomeFragment.class, MjClassifyFragment.class, MjShoppingCartFragment.class, MjMineFragment.class};
            String[] tags = {"mjHome", "mjClassify", "mjCart", "mjMine"};
            for (int i = 0; i < tags.length; i++) {
                main.mTabHost.setCurrentTabByTag(tags[i]);
                settle(100);
                assertEquals(tags[i], main.mTabHost.getCurrentTabTag());
                // assertNotNull names the missing tag before getClass would throw a
                // NullPointerException.
                assertNotNull(tags[i], main.getSupportFragmentManager().findFragmentByTag(tags[i]));
                assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentByTag(tags[i]).getClass());
            }
        } finally {
            System.clearProperty("stub.shell");
        }
    }
}
