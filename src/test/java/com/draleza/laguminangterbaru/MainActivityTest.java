/*
 * Pins MainActivity's fragment navigation in R.id.anakframe. The activity opens on the app menu,
 * and Back swaps in the song menu without finishing. The song menu survives a re-create, and the
 * app menu tile also opens it.
 */
package com.draleza.laguminangterbaru;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheAppMenuAndBackPutsTheSongMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.anakframe) instanceof Anakdua_menuapp);

        // On the first screen, Back swaps in the song menu instead of leaving. The idle runs that
        // transaction.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.anakframe) instanceof Anakdua_gambar);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRotationKeepsTheScreenTheUserWasOn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate runs destroy and create with saved state. The assertion fails if onCreate puts
        // the app menu in again over the fragment the manager restores.
        controller.recreate();

        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.anakframe) instanceof Anakdua_gambar);
    }

    @Test
    public void theAppMenuTileOpensTheSongMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.menuapp_lagu).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.anakframe) instanceof Anakdua_gambar);
    }
}
