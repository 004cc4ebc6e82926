package com.hf.firefox.op;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.firefox.op.activity.GuideActivity;
import com.hf.firefox.op.bean.generator.DataGenerator;
import com.hf.firefox.op.bean.generator.TabBarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README: mvn -q test -Dtest=AppStart), not a test: boots the launcher activity
 * that the manifest names, as a device would, lets the splash hand over, and prints the screen.
 * The start is made twice, as a person opening the app again would see the stored shell flag.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.ensureRunning();
        Application app = RuntimeEnvironment.getApplication();
        for (int run = 1; run <= 2; run++) {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            settle(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settle(1500);
                if (screen instanceof GuideActivity) {
                    // The first run shows the guide: a person pages to its last image and taps it.
                    System.out.println("== first-run guide: " + screen.getClass().getSimpleName());
                    ViewPager pager = screen.findViewById(R.id.viewpager);
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                    settle(100);
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        if (pager.getChildAt(i).hasOnClickListeners()) {
                            pager.getChildAt(i).performClick();
                        }
                    }
                }
            }
            System.out.println("== start " + run + ": " + screen.getClass().getSimpleName());
            if (screen instanceof MainActivity) {
                // Robolectric's TabHost keeps the tabs itself, so they are listed from what built them.
                StringBuilder tabs = new StringBuilder("tabs:");
                for (TabBarBean tab : DataGenerator.getTabBarBeanList()) {
                    tabs.append(' ').append(tab.getTag()).append('(').append(tab.getName()).append(')');
                }
                System.out.println(tabs + ", current: " + ((MainActivity) screen).mTabHost.getCurrentTabTag());
            }
            print(screen.getWindow().getDecorView(), "  ");
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("dialog:");
                    print(dialog.getWindow().getDecorView(), "  ");
                    dialog.dismiss(); // goes with the screen, which finishes below
                }
            }
            screen.finish();
        }
    }

    /** Lets replies from the servers reach the main thread for a while. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
