/*
 * Lists eighteen songs and opens the player screen for the tapped one, passing its title and
 * stream address. The list content stays hidden behind a progress layout while an interstitial ad
 * loads. After a fixed delay, the ad is shown if it is ready and the host is in front; otherwise
 * the content is revealed at once. When the ad is closed, its listener reveals the content the
 * same way. The prev image swaps Anakdua_gambar into the activity's anakframe container.
 */
package com.draleza.laguminangterbaru;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A fragment holding two parallel arrays, read by the same row index in the click handler.
 */
public class Anakdua_text8 extends Fragment{


    /**
     * Titles shown in the list; index i must match entry i of alamatlagu, since a tapped row
     * reads both arrays at the same position.
     */
    String[] judullagu = {
            "Ipank ft Kintani - Tabaok Seso",
            "Kintani - Bujuak Rayu",
            "Ipank ft Kintani - Basamo Manjago Cinto",
            "Ipank - Cari Nan Lain",
            "Ipank ft Kintani - Sangkutan Hati",
            "Ipank ft Kintani - Rindu Sapanjang Malam",
            "Kintani - Makan Hati",
            "Ipank ft Kintani - Kawin Taposo",
            "Ipank - Harok Dirantau Urang",
            "Ipank ft Kintani - Baiklah Ka Rantau",
            "Ipank - Badai Misteri",
            "Ipank ft Kintani - Cinto Dalom Sansaro",
            "Kintani - Cinto Apo Adonyo",
            "Ipank - Taragak Pulang",
            "Kintani - Jan Lupo",
            "Ipank - Sakit Dalam Bercina",
            "Ipank - Lupo Bacamin",
            "Ipank - Sabateh Angan"
    };

    /**
     * Stream URLs parallel to judullagu; both arrays hold 18 entries, and a shorter one here
     * would throw ArrayIndexOutOfBounds on tapping a later row.
     */
    String[] alamatlagu = {
            "http://media-host.example/wp-content/uploads/2019/10/ipankftkintani-tabaokseso.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/kintani-bujuakrayu.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipankftkintani-basamomanjagocinto.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipank-carinanlain.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipankftkintani-sangkutanhati.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipankftkintani-rindusapanjangmalam.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/kintani-makanhati.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipankftkintani-kawintaposo.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipank-harokdirantauurang.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipankftkintani-baiklahkarantau.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipank-badaimisteri.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipankftkintani-cintodalomsansaro.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/kintani-cintoapoadonyo.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipank-taragakpulang.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/kintani-janlupo.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipank-sakitdalambercina.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipank-lupobacamin.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipank-sabatehangan.mp3"
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to viewGroup
        // itself.
        View rootview = layoutInflater.inflate(R.layout.activity_plmgd_text,viewGroup,false);
        // Declared final because the ad listener and the delayed runnable use it after this method
        // returns.
        final RelativeLayout progressBar = rootview.findViewById(R.id.layoutprogress);
        ListView listView = rootview.findViewById(R.id.listView);
        // Holds the list content; it starts hidden and is revealed only by one of the ad-flow
        // paths below.
        final RelativeLayout anaklayoutdua = rootview.findViewById(R.id.layoutanakdua);


        // The adapter sees only the titles, so a row's position is the shared index into judullagu
        // and alamatlagu.
        Anakdua_text_listview adapter = new Anakdua_text_listview(getActivity(), judullagu);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Anaktiga reads the title under "laguminang" and the URL under
                // "alamatlagu"; renaming either key here breaks playback there.
                Intent intent = new Intent(getActivity(),Anaktiga.class);
                // For example, tapping the fourth row gives position 3, which sends "Ipank - Cari
                // Nan Lain" together with the fourth URL.
                intent.putExtra("laguminang",judullagu[position]);
                intent.putExtra("alamatlagu",alamatlagu[position]);

                startActivity(intent);


            }
        });

        // Three paths make it visible again: the ad closing, the timer finding no loaded ad, or
        // the timer finding the host not in front.
        anaklayoutdua.setVisibility(View.INVISIBLE);

        // A new ad object and request are made each time this view is created, so returning to
        // this fragment loads another ad.
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.admobinterstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Once show() has been called, closing the ad is the only path that reveals the content.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // GONE also removes the progress layout from measurement, not just from sight.
                progressBar.setVisibility(View.GONE);

                anaklayoutdua.setVisibility(View.VISIBLE);
            }
        });
        // Loading is asynchronous; the runnable below only polls isLoaded() once, at the 3000 ms
        // mark.
        mInterstitialAd.loadAd(adRequest);
        // After 3000 ms: if the ad loaded, it is shown only while MainActivity is resumed;
        // otherwise the content is revealed directly.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                // If the load finishes after 3000 ms, nothing calls show(), so that ad is never
                // displayed.
                if (mInterstitialAd.isLoaded()) {
                    // the fragment may have left during the delay
                    if (isResumed() && ((MainActivity) getActivity()).timeforads){
                        mInterstitialAd.show();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        anaklayoutdua.setVisibility(View.VISIBLE);
                    }

                } else {

                    progressBar.setVisibility(View.GONE);
                    anaklayoutdua.setVisibility(View.VISIBLE);
                }
            }
        }, 3000);

        ImageView prev = rootview.findViewById(R.id.layoutprev);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Anakdua_gambar anakduaprev = new Anakdua_gambar();
                FragmentManager manager1 = getFragmentManager();
                FragmentTransaction transaction1 = manager1.beginTransaction();
                // The new fragment takes this one's place in anakframe, and this view is destroyed
                // along with its listeners.
                transaction1.replace(R.id.anakframe,anakduaprev);
                // The replace is recorded on the back stack with no name.
                transaction1.addToBackStack(null);
                transaction1.commit();


            }
        });

        return rootview;
    }


}
