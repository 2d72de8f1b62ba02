/*
 * Shows a fragment with a tappable list of eighteen song titles, kept hidden behind a progress
 * layout while an interstitial ad is requested. Three seconds later a posted task either shows the
 * loaded ad, whose close callback then reveals the list, or reveals the list at once. A tap sends
 * that row's title and address from the two parallel arrays to Anaktiga. The back image swaps this
 * fragment for Anakdua_gambar in the same frame.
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

public class Anakdua_text2 extends Fragment {
    /**
     * These are the display titles. The adapter receives only this array, so its length fixes the
     * row count, and each row position is used to index both arrays.
     */
    String[] judullagu = {
            "Andra Respati ft Ovhi Firsty - Manunggu Janji",
            "Julia Lukman - Raso Ndak Ka Ungkai",
            "Ipank ft Rayola - Rantau Den Pajauah",
            "Elsa Pitaloka - Jatuah Dek Uda Juo",
            "Ovhi Firsty - Kawan Manjadi Cinto",
            "Balqis Putri Alexa - Jantuang Hati Nan Tagamang",
            "Tiffany ft Revo Ramon - Marpati Putiah",
            "Thomas Arya - Luka Jadi Carita",
            "David Iztambul ft Ovhi Firsty - Rindu Kasiah Nan Jauah",
            "Nabila Moure - Cinto Baganti Aia Mato",
            "Harry Parintang - Cinto Hanyo Didenai",
            "Ipank ft Kintani - Tabaok Seso",
            "Julia Lukman - Cinto Karano Budi",
            "Harry Parintang - Ganang Ganang Aia Mato",
            "Rayola - Bayang Bayang Rindu",
            "Ratu Sikumbang - Nyao Pulang Ka Badan",
            "Renima - Manangilah",
            "Putri Chantika - Bialah",
    };
    /**
     * Must match judullagu one to one: eighteen entries in the same order. Removing a title
     * without its address shifts every later song; a shorter array here throws on tapping the last
     * rows.
     */
    String[] alamatlagu = {
            "http://media.example/wp-content/uploads/2019/10/andrarespatiftovhifirsty-manunggujanji.mp3",
            "http://media.example/wp-content/uploads/2019/10/julialukman-rasondakkaungkai.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipankftrayola-rantaudenpajauah.mp3",
            "http://media.example/wp-content/uploads/2019/10/elsapitaloka-jatuahdekudajuo.mp3",
            "http://media.example/wp-content/uploads/2019/10/ovhifirsty-kawanmanjadicinto.mp3",
            "http://media.example/wp-content/uploads/2019/10/balqisputrialexa-jantuanghatinantagamang.mp3",
            "http://media.example/wp-content/uploads/2019/10/tiffanyftrevoramon-marpatiputiah.mp3",
            "http://media.example/wp-content/uploads/2019/10/thomasarya-lukajadicarita.mp3",
            "http://media.example/wp-content/uploads/2019/10/davidiztambulftovhifirsty-rindukasiahnanjauah.mp3",
            "http://media.example/wp-content/uploads/2019/10/nabilamoure-cintobagantiaiamato.mp3",
            "http://media.example/wp-content/uploads/2019/10/harryparintang-cintohanyodidenai.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipankftkintani-tabaokseso.mp3",
            "http://media.example/wp-content/uploads/2019/10/julialukman-cintokaranobudi.mp3",
            "http://media.example/wp-content/uploads/2019/10/harryparintang-ganangganangaiamato.mp3",
            "http://media.example/wp-content/uploads/2019/10/rayola-bayangbayangrindu.mp3",
            "http://media.example/wp-content/uploads/2019/10/ratusikumbang-nyaopulangkabadan.mp3",
            "http://media.example/wp-content/uploads/2019/10/renima-manangilah.mp3",
            "http://media.example/wp-content/uploads/2019/10/putrichantika-bialah.mp3"


    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Passing container with attachToRoot false gives the layout its parent's layout params.
        // The fragment manager, not this call, attaches the returned view.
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
                // Example: tapping the fourth row gives position 3, so judullagu[3] and
                // alamatlagu[3] travel together in one intent.
                Intent intent = new Intent(getActivity(),Anaktiga.class);

                // "laguminang" carries the title and "alamatlagu" the address; Anaktiga
                // reads the same keys, so renaming one here breaks playback there.
                intent.putExtra("laguminang",judullagu[position]);
                intent.putExtra("alamatlagu",alamatlagu[position]);

                startActivity(intent);
            }
        });

        // INVISIBLE, unlike GONE, keeps the list's space in the layout while it is hidden. The
        // timed task below either reveals it directly or shows the ad, and closing that ad reveals
        // it.
        anaklayoutdua.setVisibility(View.INVISIBLE);

        //admob interstitial
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        // The ad unit id comes from a string resource, so switching units needs no change to this
        // code.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobinterstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // onAdClosed runs only after a shown ad is dismissed, so it is the only reveal path for
        // the branch that calls show() below.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                progressBar.setVisibility(View.GONE);
                anaklayoutdua.setVisibility(View.VISIBLE);

            }
        });
        // Loading is asynchronous. The request starts here, and the task below only checks whether
        // it finished within its delay.
        mInterstitialAd.loadAd(adRequest);
        //Show the ad after a delay, or the list if no ad was loaded
        new Handler().postDelayed(new Runnable() {
            // Handler() binds to the looper of the thread running onCreateView, so this runs on
            // that thread after 3000 ms and may touch views. An ad that finishes loading after
            // this check is never shown by this fragment.
            @Override
            public void run() {
                if(mInterstitialAd.isLoaded()){
                    // The cast fails if the host is not MainActivity; getActivity() is null when
                    // the user left before the delay ended, and isResumed() is then false.
                    MainActivity mainActivity = (MainActivity) getActivity();

                    // With this list not in front, the list is shown without the ad.
                    if (isResumed() && mainActivity.timeforads) {
                        // On this branch the list stays hidden until onAdClosed runs.
                        mInterstitialAd.show();

                    } else {
                        progressBar.setVisibility(View.GONE);
                        anaklayoutdua.setVisibility(View.VISIBLE);
                    }
                }else{
                    // No ad was ready in time, so the progress layout is removed from the layout
                    // with GONE and the list is shown.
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

                // A new Anakdua_gambar is built on each tap. replace removes this fragment from
                // anakframe, and addToBackStack(null) records the change without a name, so the
                // back key restores this list.
                Anakdua_gambar fragmentgambar = new Anakdua_gambar();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.anakframe, fragmentgambar);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        // The delayed task and the ad listener keep references to children of this view until they
        // run.
        return v;
    }
}
