/*
 * Works like the other song lists, with its own fifteen titles and addresses. A tapped row opens
 * Anaktiga with that row's pair, and a progress layout hides the list until the three-second ad
 * check ends or a shown interstitial is closed. The back arrow commits a new Anakdua_gambar to
 * anakframe along with a back stack entry.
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

public class Anakdua_text10 extends Fragment {
    /**
     * Every title but the last ends with a space, and the string is passed as-is in the laguminang
     * extra, so the extra carries that trailing space. Row N uses title N and address N, and both
     * arrays hold fifteen entries.
     */
    String[] judullagu = {

            "Hanyo Sabateh Bacinto ",
            "Hilang Raso Picayo ",
            "Nasib Cinto Kito ",
            "Ganang Ganang Aia Mato ",
            "Padiah Dilukoi ",
            "Cinto Hanyo Di Denai ",
            "Cinto Sabateh Mimpi ",
            "Parmato Baikek Loyang ",
            "Bamain Raso ",
            "Jatuah Dek Uda Juo ",
            "Ganggam Balapehkan ",
            "Cinto Palarian ",
            "Baangan Dalam Rasian ",
            "Basandiang Bukan Jo Cinto ",
            "Bayang Rindu",

    };

    /**
     * Must match judullagu entry for entry. With 15 titles but 14 addresses, a tap on the last row
     * (position 14) would throw ArrayIndexOutOfBoundsException.
     */
    String[] alamatlagu = {

            "http://songs-host.example/wp-content/uploads/2019/10/hanyosabatehbacinto.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/hilangrasopicayo.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/nasibcintokito.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/ganangganangaiamato.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/padiahdilukoi.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/cintohanyodidenai.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/cintosabatehmimpi.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/parmatobaikekloyang.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/bamainraso.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/jatuahdekudajuo.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/ganggambalapehkan.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/cintopalarian.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/baangandalamrasian.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/basandiangbukanjocinto.mp3",
            "http://songs-host.example/wp-content/uploads/2019/10/bayangrindu.mp3",

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The other list fragments inflate this same layout, so the ids found below must exist
        // there.
        View view = inflater.inflate(R.layout.activity_plmgd_text, container, false);

        final RelativeLayout progressBar = view.findViewById(R.id.layoutprogress);
        ListView listView = view.findViewById(R.id.listView);
        final RelativeLayout anaklayoutdua = view.findViewById(R.id.layoutanakdua);

        ImageView layoutprev = view.findViewById(R.id.layoutprev);

        // The adapter is given only the titles, so list positions 0 to 14 line up with both
        // arrays.
        Anakdua_text_listview anakdua_text_listview = new Anakdua_text_listview(getActivity(), judullagu);
        listView.setAdapter(anakdua_text_listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extras use the same keys as the other list fragments, so Anaktiga receives
                // its input in one format from every list.
                Intent intent = new Intent(getActivity(), Anaktiga.class);
                intent.putExtra("laguminang", judullagu[position]);
                intent.putExtra("alamatlagu", alamatlagu[position]);
                startActivity(intent);


            }
        });

        // INVISIBLE rather than GONE, so the list keeps its place in the layout while it is
        // hidden.
        anaklayoutdua.setVisibility(View.INVISIBLE);

        // Created once per view, so each visit to this list makes its own ad request.
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobinterstitial));
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Reached only after show() below; this is the one path that reveals the list once
                // the ad has been displayed.
                progressBar.setVisibility(View.GONE);
                anaklayoutdua.setVisibility(View.VISIBLE);
            }
        });

        mInterstitialAd.loadAd(adRequest);
        // As in the other lists, after 3000 ms the list is revealed unless a loaded ad is shown; a
        // shown ad leaves it hidden until onAdClosed runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()){
                    // The ad is shown only while this list is in front of MainActivity; else the
                    // list is revealed.
                    if (isResumed() && ((MainActivity) getActivity()).timeforads) {
                        mInterstitialAd.show();
                    } else {
                        // The loaded ad is skipped because the fragment is not resumed or
                        // timeforads is false, so the list is revealed directly.
                        progressBar.setVisibility(View.GONE);
                        anaklayoutdua.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Nothing had loaded by the 3000 ms mark, whether still loading or failed, so
                    // the list is revealed without waiting any longer.
                    progressBar.setVisibility(View.GONE);
                    anaklayoutdua.setVisibility(View.VISIBLE);

                }
            }
        }, 3000);

        // Commits a new Anakdua_gambar on top of the back stack instead of popping to the menu
        // already there, so pressing Back after using the arrow returns to this list.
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
