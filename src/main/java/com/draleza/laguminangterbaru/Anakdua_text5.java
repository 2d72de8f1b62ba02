/*
 * Shows a scrollable list of song titles. Tapping a row opens Anaktiga with that row's title and
 * stream address. While the view is built, the list stays hidden behind a progress layout and an
 * interstitial ad starts loading. Three seconds later the ad is either shown or skipped, and the
 * list is revealed. Closing the ad also reveals it. A back button swaps this fragment for
 * Anakdua_gambar in the anakframe container.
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

public class Anakdua_text5 extends Fragment {
    /**
     * Titles in display order. A tapped row's position indexes straight into this array, so row 0
     * sends the first title. Trailing spaces in some entries are passed on unchanged in the extra.
     */
    String [] judullagu = new String[]{"Kintani - Makan Hati ","Elsa Pitaloka - Mengharapkanmu","Ipank Feat Kintani - Tabaok Seso","Balqis Putri Alexsa - Cinto Panuah Dek Duto",
    "Tiffany ft Revo Ramon - Mancari Alasan ","Ipank - Cari Nan Lain ","Andra Respati ft Ovhi Firsty - Manunggu janji","Elsa Pitaloka - Bathin Taseso","Ovhi Fristy - Hilang Janji Sakijok Mato",
    "David I ft Ovhi Firsty - Kasiah Sabateh Kawan","Tiffany - Seso Malarai Rindu","David Iztambul - Tasisiah","Elsa Pitaloka - Cinto Batuka Kasiah","Rayola - Maafkan Denai ","Revo Ramon - Nyanyian Sianak Rantau ",
    "Ratu Sikumbang - Mati Raso","Haikal - Hapuihlah ","Renima - Lah Bapaga Mangko Patah"};
    /**
     * Parallel to judullagu: entry i is the stream for title i. Both arrays must keep the
     * same length and order, or a tap sends a mismatched pair or indexes past the end.
     */
    String [] alamatlagu = new String[]{"http://songs-cdn.example/wp-content/uploads/2019/10/kintani-makanhati.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/elsapitaloka-mengharapkanmu.mp3"
    ,"http://songs-cdn.example/wp-content/uploads/2019/10/ipankfeatkintani-tabaokseso.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/balqisputrialexsa-cintopanuahdekduto.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/tiffanyftrevoramon-mancarialasan.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/ipank-carinanlain.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/andrarespatiftovhifirsty-manunggujanji.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/elsapitaloka-bathintaseso.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/ovhifristy-hilangjanjisakijokmato.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/davidiftovhifirsty-kasiahsabatehkawan.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/tiffany-sesomalarairindu.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/davidiztambul-tasisiah.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/elsapitaloka-cintobatukakasiah.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/rayola-maafkandenai.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/revoramon-nyanyiansianakrantau.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/ratusikumbang-matiraso.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/haikal-hapuihlah.mp3",
            "http://songs-cdn.example/wp-content/uploads/2019/10/renima-lahbapagamangkopatah.mp3"
    };
    /**
     * Runs each time the view is created. The back button's transaction is added to the back
     * stack, so returning here creates a fresh view and restarts the whole ad wait.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.activity_plmgd_text,container,false);
        final RelativeLayout progressBar = view.findViewById(R.id.layoutprogress);
        ListView listView = view.findViewById(R.id.listView);
        final RelativeLayout anaklayoutdua = view.findViewById(R.id.layoutanakdua);
        // The adapter gets only the titles, so each position it reports is also a valid index into
        // alamatlagu, as long as both arrays have the same length.
        listView.setAdapter(new Anakdua_text_listview(getActivity(),judullagu));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(),Anaktiga.class);
                // Both extras are taken at the same position i. For i = 3, the fourth title and
                // the fourth address travel together as strings under the keys laguminang and
                // alamatlagu.
                intent.putExtra("laguminang",judullagu[i]);
                intent.putExtra("alamatlagu",alamatlagu[i]);
                startActivity(intent);
            }
        });
        // The list stays hidden until the ad is closed or the delayed check skips the ad. The
        // progress layout fills the wait.
        anaklayoutdua.setVisibility(View.INVISIBLE);
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobinterstitial));
        AdRequest adrequest = new AdRequest.Builder().build();
        // When the ad is shown, this callback is the only thing that reveals the list, because the
        // delayed runnable leaves both layouts untouched in that branch.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                progressBar.setVisibility(View.GONE);
                anaklayoutdua.setVisibility(View.VISIBLE);
            }
        });
        // The load is asynchronous and no load callback is handled. An ad that finishes loading
        // after the three-second check is never shown by this view.
        mInterstitialAd.loadAd(adrequest);
        // Built on the main thread inside onCreateView, so the posted runnable runs on the main
        // thread too and may change views directly.
        Handler handler = new Handler();
        // After a short delay, show the ad if one is ready, otherwise reveal the list
        final Runnable r = new Runnable() {
            public void run() {
                if (mInterstitialAd.isLoaded()){
                    // isResumed() is false once the fragment has left during the 3000 ms wait, so
                    // the check must come before the cast. The cast assumes the host is
                    // MainActivity, and its timeforads flag decides whether a ready ad is shown.
                    if (isResumed() && ((MainActivity)getActivity()).timeforads){
                        mInterstitialAd.show();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        anaklayoutdua.setVisibility(View.VISIBLE);
                    }

                }
                else {
                    progressBar.setVisibility(View.GONE);
                    anaklayoutdua.setVisibility(View.VISIBLE);
                }

            }
        };

        // The 3000 ms delay is all the time the ad gets to load. isLoaded() is read only once, at
        // that moment.
        handler.postDelayed(r, 3000);
        ImageView prev = view.findViewById(R.id.layoutprev);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new Anakdua_gambar();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe,fragment);
                // Lets the back key pop Anakdua_gambar and bring this fragment back.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        return view;
    }
}
