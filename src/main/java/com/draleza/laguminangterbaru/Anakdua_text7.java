/*
 * Presents eighteen song titles in a list and sends the tapped title plus its stream address to
 * Anaktiga. On each view creation, it hides the list, requests an interstitial ad, and after three
 * seconds decides once whether to show it. The list is revealed right away when the ad is not
 * shown, or when a shown ad is closed. A back button swaps in Anakdua_gambar inside anakframe and
 * adds the swap to the back stack.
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

public class Anakdua_text7 extends Fragment {
    /**
     * Visible row labels, in the same order as alamatlagu. The row position from a tap indexes
     * both arrays, so reordering here alone would send one song's title with another song's
     * address.
     */
    String [] judullagu = new String[]{"Ipank ft Rayola - Rantau Den Pajauah","Julia Lukman - Raso Ndak Ka Ungkai","Ipank ft Kintani - Tabaok Seso","Deddy Cardion ft Chessy Dhealova - Mancari Alasan",
    "Elsa Pitaloka - Terbuangku Tak Bermakna","Andra R ft Elsa Pitaloka - Ketika Cinta Menangis","Chessy Dhealova - Cameh Dalam Mimpi","David I ft Ovhi Firsty - Kasiah Sabateh Kawan",
    "Kintani - Bujuak Rayu","Tiffany ft Revo Ramon - Marpati Putiah","Deddy Cardion - Rindu Singgah Adiak Bajalan","Ovhi Firsty - Harok Baganti Seso","Amyla ft Pal Khan - Pitaruah Duo Hati",
    "Balqis Putri Alexa - Tak Mungkin Baulang Jalin","Andra Respati ft Elsa Pitaloka - LDR","Tiffany - Seso Malarai Rindu","Harry Parintang - Cinto Hanyo Di Denai","Amyla ft Khan - Palabuahan Kasiah"};
    /**
     * Entry i must be the stream for judullagu[i]. Both arrays hold 18 entries and must
     * change together, or taps send wrong or out-of-range pairs.
     */
    String [] alamatlagu = new String[]{"http://songs-cdn.example/wp-content/uploads/2019/10/ipankftrayola-rantaudenpajauah.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/julialukman-rasondakkaungkai.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/ipankftkintani-tabaokseso.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/deddycardionftchessydhealova-mancarialasan.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/elsapitaloka-terbuangkutakbermakna.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/andrarftelsapitaloka-ketikacintamenangis.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/chessydhealova-camehdalammimpi.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/davidiftovhifirsty-kasiahsabatehkawan.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/kintani-bujuakrayu.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/tiffanyftrevoramon-marpatiputiah.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/deddycardion-rindusinggahadiakbajalan.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/ovhifirsty-harokbagantiseso.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/amylaftpalkhan-pitaruahduohati.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/balqisputrialexa-takmungkinbaulangjalin.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/andrarespatiftelsapitaloka-ldr.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/tiffany-sesomalarairindu.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/harryparintang-cintohanyodidenai.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/amylaftkhan-palabuahankasiah.mp3"};
    /**
     * Sets up the list click handling, the delayed ad decision and the back navigation. Because
     * the view is rebuilt on return from the back stack, a new ad request and a new three-second
     * wait happen each time.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.activity_plmgd_text,container,false);
        final RelativeLayout progressBar = view.findViewById(R.id.layoutprogress);
        ListView listView = view.findViewById(R.id.listView);
        final RelativeLayout anaklayoutdua = view.findViewById(R.id.layoutanakdua);
        // The adapter receives just the titles, so its row count equals judullagu's length and
        // every tap position fits inside both arrays.
        listView.setAdapter(new Anakdua_text_listview(getActivity(),judullagu));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(),Anaktiga.class);
                // For a tap on row 5, judullagu[5] and alamatlagu[5] are sent as a pair under the
                // keys laguminang and alamatlagu.
                intent.putExtra("laguminang",judullagu[i]);
                intent.putExtra("alamatlagu",alamatlagu[i]);
                startActivity(intent);
            }
        });
        // Kept hidden while the progress layout shows. Every path that reveals it also sets the
        // progress layout to GONE.
        anaklayoutdua.setVisibility(View.INVISIBLE);
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobinterstitial));
        AdRequest adrequest = new AdRequest.Builder().build();
        // Reveals the list after a displayed ad is dismissed. On that path the runnable has
        // already returned without touching the layouts.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                progressBar.setVisibility(View.GONE);
                anaklayoutdua.setVisibility(View.VISIBLE);
            }
        });
        // Asynchronous request. No listener reacts to the load finishing, so only the check three
        // seconds later can show the ad.
        mInterstitialAd.loadAd(adrequest);
        // Bound to the main looper through onCreateView's thread, so view updates from the
        // runnable happen on the main thread.
        Handler handler = new Handler();
        // After a short delay, show the ad if one is ready, otherwise reveal the list
        final Runnable r = new Runnable() {
            public void run() {
                if (mInterstitialAd.isLoaded()){
                    // The ad is shown only while the fragment is still in front and the
                    // MainActivity host's timeforads flag is set. Otherwise the list appears at
                    // once.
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

        // After 3000 ms, the runnable reads isLoaded() once and either shows the ad or reveals the
        // list.
        handler.postDelayed(r, 3000);
        ImageView prev = view.findViewById(R.id.layoutprev);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new Anakdua_gambar();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe,fragment);
                fragmentTransaction.addToBackStack(null);
                // Added to the back stack first, so pressing back removes Anakdua_gambar and
                // brings this list back with a fresh view and a fresh ad cycle.
                fragmentTransaction.commit();
            }
        });
        return view;
    }
}
