/*
 * Exercises the player activity Anaktiga under Robolectric, started with a song title and stream
 * address as extras. ShadowMediaPlayer stands in for the stream; each test registers its media
 * info before the activity prepares it. The tests cover the three-second reveal, play and stop,
 * load failure, seeking, the time label, and leaving. They also check the offline case, where the
 * activity toasts and finishes.
 */
package com.draleza.laguminangterbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AnaktigaTest {

    private static final String ADDRESS = "http://songs-host.example/wp-content/uploads/2019/10/kintani-makanhati.mp3";

    @Before
    public void registerStream() {
        // ShadowMediaPlayer only prepares a source that has registered info. The info here is a
        // 240000 ms duration and a preparation delay of 0, so prepareAsync completes on the next
        // looper idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ADDRESS), new ShadowMediaPlayer.MediaInfo(240000, 0));
    }

    /**
     * laguminang carries the shown title and alamatlagu the stream address. Anaktiga reads both
     * from its intent.
     */
    private ActivityController<Anaktiga> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Anaktiga.class)
                .putExtra("laguminang", "Kintani - Makan Hati")
                .putExtra("alamatlagu", ADDRESS);
        return Robolectric.buildActivity(Anaktiga.class, intent).setup();
    }

    private Anaktiga open() {
        Anaktiga player = start().get();
        // Three seconds lets the activity's ad wait run out, so the player layout is revealed
        // before a test taps anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return player;
    }

    private void play(Anaktiga player) {
        // The idle lets the asynchronous prepare finish, so playback has started when play
        // returns.
        player.findViewById(R.id.anakplay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int imageOf(Anaktiga player) {
        // getCreatedFromResId tells which mipmap the play button shows: anakplay while stopped,
        // anakpause while playing.
        return shadowOf(((ImageView) player.findViewById(R.id.anakplay)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void afterTheAdThePlayerShowsTheTitle() {
        Anaktiga player = open();

        assertEquals(View.VISIBLE, player.findViewById(R.id.layoutanaktiga).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.layoutprogress).getVisibility());
        assertEquals("Kintani - Makan Hati", ((TextView) player.findViewById(R.id.judullagu)).getText().toString());
        assertEquals(R.mipmap.anakplay, imageOf(player));
    }

    @Test
    public void leftWhenTheAdIsDueThePlayerShowsOnReturn() {
        // The pause lands before the three seconds are up and the resume after. The player must
        // still be visible on return.
        ActivityController<Anaktiga> controller = start();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.resume();

        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layoutanaktiga).getVisibility());
    }

    @Test
    public void playStreamsTheAddressAndASecondTapStops() {
        Anaktiga player = open();
        SeekBar seekBar = player.findViewById(R.id.seekBar_luminosite);

        // The tap returns while the stream loads; it plays once ready.
        player.findViewById(R.id.anakplay).performClick();
        // Reads the activity's mediaPlayer field directly. It is still preparing, so isPlaying is
        // false until the looper idles.
        MediaPlayer media = player.mediaPlayer;
        assertFalse(media.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(media.isPlaying());
        assertEquals(DataSource.toDataSource(ADDRESS), shadowOf(media).getDataSource());
        // The seek bar's max is taken from the stream's duration, 240000 ms in the registered
        // info.
        assertEquals(240000, seekBar.getMax());
        assertEquals(R.mipmap.anakpause, imageOf(player));

        player.findViewById(R.id.anakplay).performClick();
        // The second tap releases the player and clears the field. END is the shadow's state after
        // release.
        assertNull(player.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
        assertEquals(0, seekBar.getProgress());
        assertEquals(R.mipmap.anakplay, imageOf(player));
    }

    @Test
    public void aStreamThatFailsToLoadSaysSoAndTheNextTapPlays() {
        // Re-registering with a preparation delay of -1 means the stream never finishes preparing.
        // The error listener is then fired by hand as an I/O failure.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ADDRESS), new ShadowMediaPlayer.MediaInfo(240000, -1));
        Anaktiga player = open();
        play(player);
        shadowOf(player.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);

        assertEquals(R.mipmap.anakplay, imageOf(player));
        assertEquals("MAAF LAGU TIDAK BISA DIPUTAR TANPA INTERNET! PERIKSA KEMBALI INTERNET",
                ShadowToast.getTextOfLatestToast());

        // Restores the normal media info, so the next tap must build a new player that does reach
        // playback.
        registerStream();
        play(player);
        assertTrue(player.mediaPlayer.isPlaying());
        player.mediaPlayer.stop();
    }

    @Test
    public void seekingMovesThePlayerOnlyWhilePlaying() {
        Anaktiga player = open();
        SeekBar seekBar = player.findViewById(R.id.seekBar_luminosite);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();

        // Stopped: moving the bar tears the idle player down and goes back to 0.
        seekBar.setMax(240000);
        seekBar.setProgress(5000);
        assertEquals(0, seekBar.getProgress());
        assertNull(player.mediaPlayer);

        play(player);
        seekBar.setProgress(60000);
        // setProgress does not call onStopTrackingTouch, so the test calls it to make the player
        // seek to the bar's 60000 ms.
        listener.onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, player.mediaPlayer.getCurrentPosition());
        player.mediaPlayer.stop();
    }

    @Test
    public void theTimeLabelReadsMinutesAndSeconds() {
        Anaktiga player = open();
        SeekBar seekBar = player.findViewById(R.id.seekBar_luminosite);
        TextView label = player.findViewById(R.id.seekbar_timer);
        play(player);

        // The label shows m:ss. 5000 ms reads 0:05 and 75000 ms reads 1:15.
        seekBar.setProgress(5000);
        assertEquals("0:05", label.getText().toString());
        // A partial second rounds up: 12345 ms reads 0:13, not 0:12.
        seekBar.setProgress(12345);
        assertEquals("0:13", label.getText().toString());
        seekBar.setProgress(75000);
        assertEquals("1:15", label.getText().toString());
        // Stops the player still running from play.
        player.mediaPlayer.stop();
    }

    @Test
    public void prevNextAndBackStopPlaybackAndFinish() {
        // Each way of leaving must release the player (END) and finish the activity. A fresh
        // player is opened on every pass.
        for (String way : new String[] {"prev", "next", "back"}) {
            Anaktiga player = open();
            play(player);
            MediaPlayer media = player.mediaPlayer;

            if (way.equals("back")) {
                player.onBackPressed();
            } else {
                player.findViewById(way.equals("prev") ? R.id.anakprev : R.id.anaknext).performClick();
            }

            assertEquals(way, ShadowMediaPlayer.State.END, shadowOf(media).getState());
            assertTrue(way, player.isFinishing());
        }
    }

    @Test
    public void offlineTheSongCannotPlay() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening the player must show the no-internet toast and finish
        // instead of playing.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Anaktiga player = open();

        assertEquals("MAAF LAGU TIDAK BISA DIPUTAR TANPA INTERNET! PERIKSA KEMBALI INTERNET",
                ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }
}
