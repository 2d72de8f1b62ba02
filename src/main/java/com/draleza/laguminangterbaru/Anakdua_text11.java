/*
 * Another song list screen, with ten title and address pairs. A tap sends the row's pair to
 * Anaktiga, and the list appears after the three-second interstitial check or after a shown ad is
 * closed. The back arrow pushes a new Anakdua_gambar into anakframe.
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

public class Anakdua_text11 extends Fragment {
    /**
     * Ten titles with no trailing spaces; index i is shown as row i and is sent as the laguminang
     * extra for that row.
     */
    String[] judullagu = {

            "Rantau Den Pajauah",
            "Bayangan Rindu",
            "Duto Di Ujung Cinto",
            "Hilang Dari Ganggaman",
            "Cinto Nan Basiokan",
            "Mahligai Rindu",
            "Tacinto Tunangan Urang",
            "Harato Pamisah Cinto",
            "Janji Maracun Cinto",
            "Sutradara Hati",


    };

    /**
     * The order here must match judullagu, because the tapped position indexes both arrays.
     */
    String[] alamatlagu = {

            "http://songs-host.example/wp-content/uploads/2019/10/rantaudenpajauah.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/bayanganrindu.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/dutodiujungcinto.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/hilangdariganggaman.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/cintonanbasiokan.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/mahligairindu.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/tacintotunanganurang.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/haratopamisahcinto.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/janjimaracuncinto.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/sutradarahati.mp3",

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The other list fragments inflate this same layout. It must provide layoutprogress,
        // listView, layoutanakdua and layoutprev, or the calls below throw NullPointerException.
        View view = inflater.inflate(R.layout.activity_plmgd_text, container, false);

        final RelativeLayout progressBar = view.findViewById(R.id.layoutprogress);
        ListView listView = view.findViewById(R.id.listView);
        final RelativeLayout anaklayoutdua = view.findViewById(R.id.layoutanakdua);

        ImageView layoutprev = view.findViewById(R.id.layoutprev);

        // Only the titles reach the adapter, so a tapped position is also a valid index into
        // alamatlagu as long as both arrays hold ten entries.
        Anakdua_text_listview anakdua_text_listview = new Anakdua_text_listview(getActivity(), judullagu);
        listView.setAdapter(anakdua_text_listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap starts a new Anaktiga activity, and this fragment is not replaced.
                Intent intent = new Intent(getActivity(), Anaktiga.class);
                intent.putExtra("laguminang", judullagu[position]);
                intent.putExtra("alamatlagu", alamatlagu[position]);
                startActivity(intent);


            }
        });

        // The list starts hidden, and one of the three reveal paths below has to make it visible.
        anaklayoutdua.setVisibility(View.INVISIBLE);

        // A fresh ad object is built with the view each time, and its unit id comes from the
        // admobinterstitial string resource.
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobinterstitial));
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Runs only when a shown ad is dismissed; the progress layout is then removed and
                // the list appears.
                progressBar.setVisibility(View.GONE);
                anaklayoutdua.setVisibility(View.VISIBLE);
            }
        });

        // The request runs in the background. Example: if it completes at 2 s, the 3 s check finds
        // it loaded and may show it; if it completes at 4 s, the list is already visible and the
        // ad is not shown.
        mInterstitialAd.loadAd(adRequest);
        // The 3000 ms delayed check reveals the list unless a loaded ad is shown while this list is
        // in front.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()){
                    // The ad is shown only while this list is in front of MainActivity; else the
                    // list is revealed.
                    if (isResumed() && ((MainActivity) getActivity()).timeforads) {
                        mInterstitialAd.show();
                    } else {
                        // The ad is loaded but not shown, and it is not kept for a later visit,
                        // since the next view builds a new one.
                        progressBar.setVisibility(View.GONE);
                        anaklayoutdua.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    anaklayoutdua.setVisibility(View.VISIBLE);

                }
            }
        }, 3000);

        // Pushes a new menu rather than popping back, so each arrow tap adds a back stack entry
        // that Back must pass through.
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
