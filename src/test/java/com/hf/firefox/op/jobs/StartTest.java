package com.hf.firefox.op.jobs;

import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends JobTest {

    @Test
    public void theSplashHandsOverToTheTabsTheServerSends() {
        MainActivity main = startApp();
        assertEquals("index", main.mTabHost.getCurrentTabTag());
        for (String tag : new String[]{"loan", "guide", "mine"}) {
            assertNotNull(tag, shadowOf(main.mTabHost).getSpecByTag(tag));
        }
    }
}
