/*
 * Shows a splash layout and loads an interstitial ad. After 5000 ms it shows the ad if the ad is
 * loaded and the splash is in front. Otherwise it opens MainActivity and finishes. Closing the ad
 * opens MainActivity the same way. timeforads follows onPause and onResume so the ad is never
 * shown over another screen.
 */
package com.draleza.laguminangterbaru;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Anaksatu  extends AppCompatActivity {


    /**
     * False between onPause and onResume; read only by the delayed runnable.
     */
    boolean timeforads = true;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_plmgd);


        final InterstitialAd mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.admobinterstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is set just after the load starts; the load runs asynchronously.
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {

                Intent intent = new Intent(Anaksatu.this, MainActivity.class);
                startActivity(intent);
                // Finishing keeps the splash off the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });

        // The runnable is posted on the main thread's Handler and runs once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Nothing opens once the user has left the splash with Back.
                if (isFinishing()) {
                    return;
                }
                // A loaded ad is shown only while the splash is in front; otherwise MainActivity
                // opens without it.
                if (mInterstitialAd.isLoaded()){
                    if (timeforads){
                        mInterstitialAd.show();
                    } else {
                        Intent intent = new Intent(Anaksatu.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }else{
                    Intent intent = new Intent(Anaksatu.this, MainActivity.class);
                    startActivity(intent);
                    finish();

                }
            }
        }, 5000);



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
