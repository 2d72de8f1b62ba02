/*
 * Launches the app the way a launcher does, through the package's launch intent. Robolectric does
 * not start a follow-on activity by itself. So the intent the splash records is built into a
 * second activity by hand, and that activity's class and the fragment in R.id.anakframe are
 * printed.
 */
package com.draleza.laguminangterbaru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, run by the README's start command: launches the app as a launcher does, lets
 * the splash run out and prints what the user then sees.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is declared as a launcher; the
        // next line would then fail.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Six seconds is past the splash's five-second delay, so it has recorded its next intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent next = shadowOf(splash).getNextStartedActivity();
        AppCompatActivity front = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(AppCompatActivity.class), next).setup().get();
        System.out.println("Activity in front: " + front.getClass().getSimpleName());
        System.out.println("Fragment in R.id.anakframe: "
                + front.getSupportFragmentManager().findFragmentById(R.id.anakframe).getClass().getSimpleName());
    }
}
