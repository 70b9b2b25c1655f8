/*
 * Starts CmgameActivity through Robolectric's full lifecycle. It then checks that the manifest's
 * application class was used and that the activity reached RESUMED. It also checks that Constants
 * holds the values the build supplies and that both ad hooks were reached.
 */
package com.solritia.game.wdsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CmgameActivityTest {
    @Test
    public void startsFromTheManifestAndReadsItsChannels() {
        // setup() runs create, start, postCreate, resume and visible in order, so onCreate and its
        // initPaySDK call have finished before any assert.
        CmgameActivity activity = Robolectric.buildActivity(CmgameActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
        assertEquals(Stage.RESUMED,
                ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        // These expected values must change together with the version, meta-data and channel file
        // the build supplies, or this test fails.
        assertEquals("1.0", Constants.VERNAME);
        assertEquals(1, Constants.VERCODE);
        assertEquals("m4399", Constants.CHANNEL);
        assertEquals(10000000, Constants.EGAME);
        assertEquals(20000000, Constants.WOSHOP);
        assertEquals("40990001", Constants.PAYCHANNEL);
        // GApplication and GAdController do nothing but log under these tags, so non-empty logs
        // are the only sign that they were called.
        assertFalse(ShadowLog.getLogsForTag("GApplication").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("GAdController").isEmpty());
    }
}
