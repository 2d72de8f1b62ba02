/*
 * Opens each song list from the song menu inside MainActivity and checks it under Robolectric.
 * Every list stays hidden behind a progress layout for three seconds, with or without network, and
 * still appears after a pause or a re-create during the wait. A row tap must start Anaktiga with
 * that row's title and address.
 */
package com.draleza.laguminangterbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openSongMenu() {
        // The controller is kept so tests can pause, resume and recreate the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tile plmgd_id n opens list n. Every list is assumed to use the same ListView id,
     * R.id.listView.
     */
    private ListView openList(int n) {
        activity.findViewById(activity.getResources().getIdentifier("plmgd_id" + n, "id", activity.getPackageName()))
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.listView);
    }

    private String title(ListView list, int row) {
        // Builds the row through the adapter with no view to reuse, so its title can be read
        // without a layout pass.
        View rowView = list.getAdapter().getView(row, null, list);
        return ((TextView) rowView.findViewById(R.id.welcometext)).getText().toString();
    }

    private Intent tap(ListView list, int row) {
        // performItemClick with a null view still calls the item listener. The shadow records the
        // intent it starts instead of launching it.
        list.performItemClick(null, row, row);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertRevealedAfterThreeSeconds() {
        // INVISIBLE keeps the list laid out but unseen while the progress layout shows.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutanakdua).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutprogress).getVisibility());

        // At 2900 ms the list is still hidden; 100 ms more reaches the three-second reveal, when
        // the progress layout is GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutanakdua).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutanakdua).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutprogress).getVisibility());
    }

    @Test
    public void listShowsAfterTheAdAndARowOpensThePlayer() {
        ListView list = openList(1);
        assertRevealedAfterThreeSeconds();

        // List 1 has 18 rows. Row 2 is the one whose intent is checked below.
        assertEquals(18, list.getAdapter().getCount());
        assertEquals("Julia Lukman - Maafkan Denai", title(list, 0));

        Intent player = tap(list, 2);
        assertEquals(Anaktiga.class.getName(), player.getComponent().getClassName());
        assertEquals("Kintani - Makan Hati", player.getStringExtra("laguminang"));
        assertEquals("http://songs-host.example/wp-content/uploads/2019/10/kintani-makanhati.mp3",
                player.getStringExtra("alamatlagu"));

        // layoutprev returns from the list to the song menu.
        activity.findViewById(R.id.layoutprev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.anakframe) instanceof Anakdua_gambar);
    }

    @Test
    public void offlineTheListShowsWithoutAnAd() {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network the ad cannot load, yet the list must reveal at the same three seconds.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        openList(4);
        assertRevealedAfterThreeSeconds();
    }

    @Test
    public void eachListLeftDuringTheWaitShowsWhenTheUserComesBack() {
        for (int n = 1; n <= 12; n++) {
            openList(n);
            // The pause spans the whole wait. The reveal must still be visible after resume.
            controller.pause();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            controller.resume();

            assertEquals("list " + n, View.VISIBLE, activity.findViewById(R.id.layoutanakdua).getVisibility());
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachListRotatedDuringTheWaitShowsAgain() {
        for (int n = 1; n <= 12; n++) {
            openList(n);
            // recreate returns a new activity instance, so the field is reassigned. The restored
            // list must start its wait again and reveal after three seconds.
            activity = controller.recreate().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            assertEquals("list " + n, View.VISIBLE, activity.findViewById(R.id.layoutanakdua).getVisibility());
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLastRowOfEachListSendsItsOwnTitleAndAddress() {
        for (int n = 1; n <= 12; n++) {
            ListView list = openList(n);
            // The last row is checked because it sits at the end of each list's title and address
            // data.
            int last = list.getAdapter().getCount() - 1;
            String title = title(list, last);

            Intent player = tap(list, last);

            assertEquals("list " + n, title, player.getStringExtra("laguminang"));
            // Each address is named after its title: lower case, without spaces.
            assertTrue("list " + n, player.getStringExtra("alamatlagu")
                    .endsWith("/" + title.toLowerCase().replace(" ", "") + ".mp3"));
            // Back pops the list before the next tile is tapped.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
