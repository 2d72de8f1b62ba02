/*
 * Shows a fixed list of song titles and, when a row is tapped, opens Anaktiga with that row's
 * title and audio address. The titles and addresses are two parallel arrays: the adapter receives
 * only the titles, and the click handler reads both by position. While an interstitial ad loads, a
 * progress layout takes the list's place. One check three seconds later either shows the ad, whose
 * close callback reveals the list, or reveals the list directly. The back arrow commits a new
 * Anakdua_gambar to anakframe, which adds a back stack entry instead of popping one.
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
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Each onCreateView rebuilds the adapter, the ad and the timer, so every return to this list, by
 * Back or as a new instance from the menu, goes through the delay again.
 */
public class Anakdua_text1 extends Fragment {
    /**
     * These titles are paired with alamatlagu by index. Both arrays must keep the same
     * length and order, for example 18 titles and 18 URLs, or a tapped row plays the wrong file or
     * throws ArrayIndexOutOfBoundsException.
     */
    String[] judullagu = {

            "Julia Lukman - Maafkan Denai",
            "Andra Respati ft Elsa Pitaloka - Beri Aku Maafmu",
            "Kintani - Makan Hati",
            "Ipank ft Kintani - Bakilah Ka Rantau",
            "Elsa Pitaloka - Terpuruk Dalam Duka",
            "Tiffany ft Revo Ramon - Pandang Partamo",
            "Balqis Putri Alexa - Cinto Baganti Jo Bungo Rantau",
            "Andra Respati ft Ovhi Firsty - Jodoh Nan Tagantikan",
            "Julia Lukman - Raso Ndak Ka Ungkai",
            "David Iztambul - Tasisiah",
            "Ovhi Firsty - Gamang Manjago Cinto",
            "Elsa Pitaloka - Akhir Cinta Kita",
            "David Iztambul ft Ovhi Firsty - Dek Nasib Kito Diuji",
            "Balqis Putri Alexa - Cinto Manusuak Dado",
            "Putri Aline - Cinto Sakijok Mato",
            "David Iztambul ft Nabila Moure - Usah Manaruah Bimbang",
            "Ipank - Kandak Rang Tuo",
            "Ratu Sikumbang - Sapayung",


    };

    /**
     * Each address is passed unchanged as the alamatlagu extra; nothing here checks it before
     * Anaktiga receives it.
     */
    String[] alamatlagu = {

            "http://songs-host.example/wp-content/uploads/2019/10/julialukman-maafkandenai.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/andrarespatiftelsapitaloka-beriakumaafmu.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/kintani-makanhati.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/ipankftkintani-bakilahkarantau.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/elsapitaloka-terpurukdalamduka.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/tiffanyftrevoramon-pandangpartamo.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/balqisputrialexa-cintobagantijobungorantau.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/andrarespatiftovhifirsty-jodohnantagantikan.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/julialukman-rasondakkaungkai.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/davidiztambul-tasisiah.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/ovhifirsty-gamangmanjagocinto.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/elsapitaloka-akhircintakita.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/davidiztambulftovhifirsty-deknasibkitodiuji.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/balqisputrialexa-cintomanusuakdado.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/putrialine-cintosakijokmato.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/davidiztambulftnabilamoure-usahmanaruahbimbang.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/ipank-kandakrangtuo.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/ratusikumbang-sapayung.mp3",

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Anakdua_text10 and Anakdua_text11 inflate this same layout, so its ids layoutprogress,
        // listView, layoutanakdua and layoutprev must stay present for all of them.
        View view = inflater.inflate(R.layout.activity_plmgd_text, container, false);

        // This is a RelativeLayout holding the progress display. Each reveal path sets it to GONE
        // so that it stops taking space.
        final RelativeLayout progressBar = view.findViewById(R.id.layoutprogress);
        ListView listView = view.findViewById(R.id.listView);
        final RelativeLayout anaklayoutdua = view.findViewById(R.id.layoutanakdua);

        ImageView layoutprev = view.findViewById(R.id.layoutprev);

        // Only the titles reach the adapter, so the row positions match the indices in
        // judullagu.
        Anakdua_text_listview anakdua_text_listview = new Anakdua_text_listview(getActivity(), judullagu);
        listView.setAdapter(anakdua_text_listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Anaktiga starts as a separate activity above the host, so this fragment and the
                // back stack are left as they are behind it.
                Intent intent = new Intent(getActivity(), Anaktiga.class);
                // The extra keys "laguminang" and "alamatlagu" must match the keys Anaktiga
                // reads.
                intent.putExtra("laguminang", judullagu[position]);
                intent.putExtra("alamatlagu", alamatlagu[position]);
                startActivity(intent);


            }
        });

        // The list stays hidden behind the progress layout until an ad is closed or the 3-second
        // check finds no ad to show.
        anaklayoutdua.setVisibility(View.INVISIBLE);

        // A new ad object is made each time the view is created, so each visit to this list
        // requests its own interstitial and may show it.
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobinterstitial));
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Once show() has run, this callback is the only code that reveals the list; the other
        // branches below have already been passed for that ad.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                progressBar.setVisibility(View.GONE);
                anaklayoutdua.setVisibility(View.VISIBLE);
            }
        });

        // loadAd runs asynchronously, and the timer below does not wait for it. Example: an ad
        // that finishes loading 3.5 s after this call is not yet loaded at the 3.0 s check, so the
        // list is revealed and that ad is never shown.
        mInterstitialAd.loadAd(adRequest);
        // After 3000 ms, one check decides the outcome. A loaded ad is shown while this list is in
        // front; in every other case the list is shown at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()){
                    // isResumed() is false once the fragment has left, so getActivity() is then not
                    // read.
                    if (isResumed() && ((MainActivity) getActivity()).timeforads) {
                        // The list stays INVISIBLE under the ad and is revealed by onAdClosed
                        // above.
                        mInterstitialAd.show();
                    } else {
                        // A loaded ad is skipped here if the fragment is no longer resumed or the
                        // host's timeforads flag is false.
                        progressBar.setVisibility(View.GONE);
                        anaklayoutdua.setVisibility(View.VISIBLE);
                    }
                } else {
                    // No ad was loaded in time, either because the load is still running or
                    // because it failed, so the list is revealed without an ad.
                    progressBar.setVisibility(View.GONE);
                    anaklayoutdua.setVisibility(View.VISIBLE);

                }
            }
        }, 3000);

        // The arrow commits a new menu instead of popping the stack, so each round trip adds
        // entries. Example: from the menu, tapping a tile and then this arrow leaves two back
        // stack entries; Back first returns to this list, then to the first menu.
        layoutprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_gambar gambar = new Anakdua_gambar();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, gambar);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });



        return view;
    }
}
