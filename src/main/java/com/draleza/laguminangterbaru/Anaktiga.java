package com.draleza.laguminangterbaru;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Player screen; it is its own Runnable, and run() drives the seekbar from a background thread.
 */
public class Anaktiga extends AppCompatActivity implements Runnable {

    /**
     * Set to null whenever it is released and recreated in putarlaguanak, so every use checks for
     * null.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    SeekBar anakseekbar;
    boolean anakplaying = false;
    boolean timeforads = true;
    ImageView anakplay;
    ImageView anakprev;
    ImageView anaknext;



    @TargetApi(11)
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_plmgdtiga);


        //INI UNTUK AdView Banner
        AdView singlemAdMobBanner = findViewById(R.id.adView);
        AdRequest singleadRequest = new AdRequest.Builder().build();
        singlemAdMobBanner.loadAd(singleadRequest);



        final RelativeLayout progressBar = findViewById(R.id.layoutprogress);

        final RelativeLayout layoutanaktiga = findViewById(R.id.layoutanaktiga);

        // The player stays hidden until the interstitial is closed.
        layoutanaktiga.setVisibility(View.INVISIBLE);

        final InterstitialAd mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.admobinterstitial));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                finish();
                Toast.makeText(getApplicationContext(), "MAAF LAGU TIDAK BISA DIPUTAR TANPA INTERNET! PERIKSA KEMBALI INTERNET", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClosed() {
                progressBar.setVisibility(View.GONE);

                layoutanaktiga.setVisibility(View.VISIBLE);
            }
        });
        mInterstitialAd.loadAd(adRequest);

        // Shows the ad after 3 s only while resumed; if it is still loading then, or the screen is
        // not in front, the player is shown without it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (timeforads && mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                } else {
                    progressBar.setVisibility(View.GONE);
                    layoutanaktiga.setVisibility(View.VISIBLE);
                }
            }
        }, 3000);






        /**
         *
         * MENANGKAP TEXT LAGU DARI POSITIONLISTVIEW
         *
         */
        Intent intent = getIntent();
        String judullagu = intent.getStringExtra("laguminang");


        TextView judul = findViewById(R.id.judullagu);

        judul.setText(judullagu);



        //media play di sini


        anakplay = findViewById(R.id.anakplay);
         anakprev = findViewById(R.id.anakprev);
         anaknext = findViewById(R.id.anaknext);

        anakplay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {


                putarlaguanak();
            }
        });

        anakprev.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        stopmedia();
                    }
                }
                finish();
            }
        });

        anaknext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        stopmedia();
                    }
                }
                finish();
            }
        });






        final TextView seekbar_timer = findViewById(R.id.seekbar_timer);

        anakseekbar = findViewById(R.id.seekBar_luminosite);

        anakseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            /** Notification que le curseur a commencé a bouger */
            @Override
            public void onStartTrackingTouch(SeekBar arg0)
            {

                seekbar_timer.setVisibility(View.VISIBLE);


            }

            /** Notification que le curseur a bougé */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2)
            {

                seekbar_timer.setVisibility(View.VISIBLE);


                // Progress is in milliseconds because the max is the track duration; it rounds up
                // to whole seconds and shows minutes:seconds, for example 12345 ms as "0:13" and
                // 75000 ms as "1:15".
                int progressInSeconds = (int) Math.ceil(progress / 1000f);



                if (progressInSeconds % 60 < 10){
                    seekbar_timer.setText(progressInSeconds / 60 + ":0" + progressInSeconds % 60);
                }else{
                    seekbar_timer.setText(progressInSeconds / 60 + ":" + progressInSeconds % 60);
                }

                // Calcul du % d'avancement de la seekbar
                double percent = (double) progress / seekBar.getMax();

                // Réccupération de l'offset de la seekbar
                int offset = seekBar.getThumbOffset();

                // Receuillement de la largeur de la seekbar
                int seekWidth = seekBar.getWidth();

                // Calcul de la nouvelle position de la TextView
                int val = (int) Math.round(percent * (seekWidth - 2 * offset));

                int labelWidth = seekbar_timer.getWidth();
                // Centers the label over the thumb; for example, at 50% with width 500, offset 20
                // and label 60, val = 230 and px = 20 + x + 230 - 10 - 30.
                float px = (offset + seekBar.getX() + val - Math.round(percent * offset) - Math.round(percent * (double) labelWidth / 2));

                // Positionnement de la TextView au dessus de la seekbar
                seekbar_timer.setX(px);



                // Any progress while nothing plays tears the player down and resets to 0; when
                // mediaPlayer is null nothing happens.
                if (progress > 0 && mediaPlayer != null && !mediaPlayer.isPlaying()) {

                    stopmedia();
                    anakplay.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.anakplay));
                    seekBar.setProgress(0);


                }



            }

            /** Notification que le curseur a arreté de bouger */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

                if (mediaPlayer != null){
                    if (mediaPlayer.isPlaying()){

                        // Seeking applies only while playing, because the player is released
                        // whenever it is not.
                        mediaPlayer.seekTo(seekBar.getProgress());
                    }
                }


            }
        });


    }

    /**
     *
     * AREA PUTAR MUSIKNYA
     *
     */
    public void putarlaguanak(){

        Intent intenturl = getIntent();
        String alamatlagu = intenturl.getStringExtra("alamatlagu");

        try{
            // A tap while playing stops and releases the player; anakplaying = true then skips the
            // restart below, so the button toggles between play and stop.
            if (mediaPlayer != null){
                if (mediaPlayer.isPlaying()){
                    stopmedia();
                    anakseekbar.setProgress(0);
                    anakplaying = true;
                    anakplay.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.anakplay));

                }
            }
            if (!anakplaying){

                if (mediaPlayer == null){
                    mediaPlayer = new MediaPlayer();
                }
                anakplay.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.anakpause));
                // The stream is loaded from the start on every play; prepareAsync() loads the URL
                // off the UI thread and playback starts once it is ready.
                mediaPlayer.setDataSource(alamatlagu);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.setVolume(0.5f, 0.5f);
                        // With looping on, position stays below the duration, so the loop in run()
                        // ends only when playback stops.
                        mediaPlayer.setLooping(true);
                        anakseekbar.setMax(mediaPlayer.getDuration());
                        mediaPlayer.start();
                        new Thread(Anaktiga.this).start();
                    }
                });
                // A stream that fails to load releases the player, so the next tap starts afresh.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mp.release();
                        mediaPlayer = null;
                        anakplay.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.anakplay));
                        Toast.makeText(getApplicationContext(), "MAAF LAGU TIDAK BISA DIPUTAR TANPA INTERNET! PERIKSA KEMBALI INTERNET", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                });
                mediaPlayer.prepareAsync();
            }
            // Reset so the next tap starts playback again.
            anakplaying = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the seekbar about once a second while playing.
     */
    public void run()
    {
        int currentPosition = mediaPlayer.getCurrentPosition();
        int total = mediaPlayer.getDuration();


        while (mediaPlayer != null && mediaPlayer.isPlaying() && currentPosition < total)
        {
            try
            {
                Thread.sleep(1000);
                currentPosition = mediaPlayer.getCurrentPosition();

            }
            catch (Exception e)
            {
                return;
            }

            anakseekbar.setProgress(currentPosition);
        }
    }

    /**
     * Stop, release, then null: a released player cannot be reused, so putarlaguanak builds a new
     * one.
     */
    private void stopmedia(){
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onBackPressed() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                stopmedia();
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // However the screen ends, its player is released so no audio outlives it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        timeforads = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        timeforads = true;
    }
}
