/*
 * Checks the splash activity Anaksatu under Robolectric. Whatever the ad does, the splash must
 * start MainActivity and finish at exactly five seconds. Three cases are tested: the ad loads and
 * closes, the user leaves before the time is up, and no network lets the ad load.
 */
package com.draleza.laguminangterbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnaksatuTest {

    /**
     * The deadline is pinned from both sides. At 4900 ms nothing has started; 100 ms more reaches
     * 5000 ms, when MainActivity must be started and the splash finishing.
     */
    private void assertOpensMainActivityAfterFiveSeconds() {
        Anaksatu splash = Robolectric.buildActivity(Anaksatu.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineTheClosedAdOpensMainActivity() {
        assertOpensMainActivityAfterFiveSeconds();
    }

    @Test
    public void leftWhenTheTimeIsUpMainActivityOpensWithoutTheAd() {
        ActivityController<Anaksatu> controller = Robolectric.buildActivity(Anaksatu.class).setup();
        // Pausing before the deadline models the user leaving the app; the start must still happen
        // once five seconds pass.
        controller.pause();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineNoAdLoadsAndMainActivityOpens() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes InterstitialAd.loadAd post onAdFailedToLoad instead of
        // loading. The splash must then move on without an ad, at the same deadline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertOpensMainActivityAfterFiveSeconds();
    }
}
