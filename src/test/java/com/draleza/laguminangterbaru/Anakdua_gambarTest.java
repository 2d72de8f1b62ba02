/*
 * Drives the song menu grid inside MainActivity under Robolectric. Setup presses Back once on the
 * starting app menu to reach the song menu. Each test then taps a tile by its resource name and
 * checks either which fragment fills R.id.anakframe or that the activity finishes.
 */
package com.draleza.laguminangterbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Anakdua_gambarTest {

    private MainActivity activity;

    @Before
    public void openSongMenu() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the app menu, Back brings up the song menu rather than closing the activity, as
        // MainActivityTest checks. The idle runs the pending fragment transaction.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment tap(String idName) {
        // Tiles are found by name so the loop counter can build ids: n = 3 looks up plmgd_id3.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns whatever the tap left in the frame, after the idle has run its transaction.
        return activity.getSupportFragmentManager().findFragmentById(R.id.anakframe);
    }

    @Test
    public void eachSongTileOpensItsList() {
        for (int n = 1; n <= 12; n++) {
            assertEquals("Anakdua_text" + n, tap("plmgd_id" + n).getClass().getSimpleName());
            // Back pops the opened list, so the next tile is tapped on the song menu again.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tile14OpensTheAppMenu() {
        assertTrue(tap("plmgd_id14") instanceof Anakdua_menuapp);
    }

    @Test
    public void exitTileFinishesTheActivity() {
        // keluar10 is the tile that closes the app; only the finishing flag is checked.
        tap("keluar10");
        assertTrue(activity.isFinishing());
    }
}
