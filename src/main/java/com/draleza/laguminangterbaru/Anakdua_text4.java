/*
 * Presents twelve song titles as a list fragment and starts Anaktiga with the chosen title and
 * address taken from two parallel arrays at the same index. The list container stays invisible
 * while an interstitial ad loads. A task posted for three seconds later either shows the ad,
 * leaving the reveal to the ad's close callback, or reveals the list itself. The back image swaps
 * in Anakdua_gambar through a back-stacked transaction.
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

public class Anakdua_text4 extends Fragment {
    /**
     * The adapter is built from these titles alone, so the number of rows equals this array's
     * length.
     */
    String[] judullagu = {
            "David Iztambul ft Ovhi Firsty - Kasiah Sabateh Kawan",
            "David Iztambul ft Ovhi Firsty - Rindu Dalam Doa",
            "David Iztambul - Maafkan",
            "David Iztambul ft Ovhi Firsty - Rindu Kasiah Nan Jauah",
            "David Iztambul - Ka Rantau",
            "David Iztambul - Dek Nasib Kito Diuji",
            "David Iztambul - Adiak Den Muhrimkan",
            "David Iztambul - Pasan Mande Nan Tingga",
            "David Iztambul - Tulang Pungguang",
            "David Iztambul - Takuik Maulang Raso",
            "David Iztambul - Tasisiah",
            "David Iztambul - Bujang Nak Babini"
    };
    /**
     * Holds the twelve addresses matching judullagu index for index. Reordering or dropping one
     * entry pairs the wrong audio with a title, and a shorter array throws on the last rows.
     */
    String[] alamatlagu = {
            "http://media.example/wp-content/uploads/2019/10/davidiztambulftovhifirsty-kasiahsabatehkawan.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambulftovhifirsty-rindudalamdoa.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambul-maafkan.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambulftovhifirsty-rindukasiahnanjauah.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambul-karantau.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambul-deknasibkitodiuji.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambul-adiakdenmuhrimkan.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambul-pasanmandenantingga.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambul-tulangpungguang.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambul-takuikmaulangraso.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambul-tasisiah.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambul-bujangnakbabini.mp3"

    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // container only supplies layout params.
        final View v = inflater.inflate(R.layout.activity_plmgd_text,container,false);
        //local variables
        final RelativeLayout progressBar = v.findViewById(R.id.layoutprogress);
        final ListView listView = v.findViewById(R.id.listView);
        final RelativeLayout anaklayoutdua = v.findViewById(R.id.layoutanakdua);

        Anakdua_text_listview adapter = new Anakdua_text_listview(getActivity(),judullagu);
        listView.setAdapter(adapter);

        //listview listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping the twelfth row gives position 11, the last valid index of both
                // arrays.
                Intent intent = new Intent(getActivity(),Anaktiga.class);

                intent.putExtra("laguminang",judullagu[position]);
                intent.putExtra("alamatlagu",alamatlagu[position]);

                startActivity(intent);
            }
        });

        // Hidden until the timed task or onAdClosed shows it. INVISIBLE keeps its layout space
        // reserved meanwhile.
        anaklayoutdua.setVisibility(View.INVISIBLE);

        //admob interstitial
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobinterstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // This callback is the reveal path after a shown ad is dismissed. Without it, that branch
        // would leave the list hidden.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                progressBar.setVisibility(View.GONE);
                anaklayoutdua.setVisibility(View.VISIBLE);

            }
        });
        // The load is asynchronous. Only its state at the moment of the delayed check decides what
        // happens.
        mInterstitialAd.loadAd(adRequest);
        //Show the ad after a delay, or the list if no ad was loaded
        new Handler().postDelayed(new Runnable() {
            // Executes once after 3000 ms on the thread that created the Handler, the same one
            // that built these views.
            @Override
            public void run() {
                if(mInterstitialAd.isLoaded()){
                    // After detaching, getActivity() is null and isResumed() is false.
                    MainActivity mainActivity = (MainActivity) getActivity();

                    // If this list is not in front, the list is shown without the ad.
                    if (isResumed() && mainActivity.timeforads) {
                        // The progress layout stays up until the user closes the ad and onAdClosed
                        // runs.
                        mInterstitialAd.show();

                    } else {
                        progressBar.setVisibility(View.GONE);
                        anaklayoutdua.setVisibility(View.VISIBLE);
                    }
                }else{
                    // With no ad loaded by now, the list is shown and this ad instance is never
                    // displayed.
                    progressBar.setVisibility(View.GONE);
                    anaklayoutdua.setVisibility(View.VISIBLE);
                }

            }
        },3000);


        //Back button listener
        ImageView prevbtn = v.findViewById(R.id.layoutprev);
        prevbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap builds a fresh Anakdua_gambar. addToBackStack(null) lets the back key
                // return to this list instead of leaving the screen.
                Anakdua_gambar fragmentgambar = new Anakdua_gambar();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.anakframe, fragmentgambar);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        // The delayed task and listeners refer to children of this view, so it is returned already
        // fully wired.
        return v;
    }
}
