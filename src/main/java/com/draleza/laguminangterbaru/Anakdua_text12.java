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
 * Fragment that lists song titles and opens a player screen for the tapped one, after a timed
 * interstitial ad or once the ad is closed.
 */
public class Anakdua_text12 extends Fragment {
    String[] judullagu = {
            "Hilang Raso Picayo",
            "Padiah Dilukoi",
            "Sayang Usah Dipasokan",
            "Bukan Tampek Palarian",
            "Cinto Sabateh Mimpi",
            "Jatuah Dek Uda Juo",
            "Nasib Cinto Kito",
            "Parmato Baikek Loyang",
            "Dek Ulah Cinto",
            "Rindu Cinto Jadi Luko",
            "Takdir Cinto",
            "Sabiduak Balain Dayuang",
            "Pandai Bamain Kato",
            "Batapuak Sabalah Tangan",
            "Bukan Lupo Jo Mandeh",

    };
    /**
     * Parallel to judullagu: entry i is the audio address for title i, so both arrays must
     * keep the same length and order or a tap sends the wrong song, or throws
     * ArrayIndexOutOfBoundsException when this array is shorter.
     */
    String[] alamatlagu = {
            "http://media.example/wp-content/uploads/2019/10/hilangrasopicayo.mp3",
            "http://media.example/wp-content/uploads/2019/10/padiahdilukoi.mp3",
            "http://media.example/wp-content/uploads/2019/10/sayangusahdipasokan.mp3",
            "http://media.example/wp-content/uploads/2019/10/bukantampekpalarian.mp3",
            "http://media.example/wp-content/uploads/2019/10/cintosabatehmimpi.mp3",
            "http://media.example/wp-content/uploads/2019/10/jatuahdekudajuo.mp3",
            "http://media.example/wp-content/uploads/2019/10/nasibcintokito.mp3",
            "http://media.example/wp-content/uploads/2019/10/parmatobaikekloyang.mp3",
            "http://media.example/wp-content/uploads/2019/10/dekulahcinto.mp3",
            "http://media.example/wp-content/uploads/2019/10/rinducintojadiluko.mp3",
            "http://media.example/wp-content/uploads/2019/10/takdircinto.mp3",
            "http://media.example/wp-content/uploads/2019/10/sabiduakbalaindayuang.mp3",
            "http://media.example/wp-content/uploads/2019/10/pandaibamainkato.mp3",
            "http://media.example/wp-content/uploads/2019/10/batapuaksabalahtangan.mp3",
            "http://media.example/wp-content/uploads/2019/10/bukanlupojomandeh.mp3"

    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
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
                Intent intent = new Intent(getActivity(),Anaktiga.class);

                // Position indexes both arrays directly; the adapter is built from judullagu
                // alone, so its length sets how many rows exist.
                intent.putExtra("laguminang",judullagu[position]);
                intent.putExtra("alamatlagu",alamatlagu[position]);

                startActivity(intent);
            }
        });

        // The content stays hidden but keeps its layout space until the ad is closed or the
        // delayed check finds no ad loaded.
        anaklayoutdua.setVisibility(View.INVISIBLE);

        //admob interstitial
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobinterstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Closing the ad is the only path that reveals the list when an ad was shown.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                progressBar.setVisibility(View.GONE);
                anaklayoutdua.setVisibility(View.VISIBLE);

            }
        });
        mInterstitialAd.loadAd(adRequest);

        //Show the ad after a delay, or the list if no ad was loaded
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Unless a loaded ad is shown while this list is in front, the list is revealed.
                if(mInterstitialAd.isLoaded()){
                    // getActivity() returns null once the fragment is detached, and the cast
                    // assumes the host is always MainActivity; isResumed() is then false.
                    MainActivity mainActivity = (MainActivity) getActivity();

                    if (isResumed() && mainActivity.timeforads) {
                        mInterstitialAd.show();

                    } else {
                        progressBar.setVisibility(View.GONE);
                        anaklayoutdua.setVisibility(View.VISIBLE);
                    }
                }else{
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

                // Back goes to a fresh Anakdua_gambar in anakframe, and addToBackStack lets the
                // system back key return here.
                Anakdua_gambar fragmentgambar = new Anakdua_gambar();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.anakframe, fragmentgambar);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        return v;
    }
}
