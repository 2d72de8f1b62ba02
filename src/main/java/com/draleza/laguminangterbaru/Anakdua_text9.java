/*
 * Shows a second list of eighteen songs; tapping a row opens Anaktiga with that row's title and
 * stream URL. This works the same way as the first song list fragment. The content layout stays
 * invisible while an interstitial ad loads. A 3000 ms timer then either shows the ad or reveals
 * the list directly. Closing the ad also reveals the list. The prev image replaces this fragment
 * in anakframe with Anakdua_gambar and adds that step to the back stack.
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
 * Its only state is the two parallel arrays below; the views are local to onCreateView and reach
 * the listeners as captured finals.
 */
public class Anakdua_text9 extends Fragment{


    /**
     * Titles shown in the list; index i must match entry i of alamatlagu, since a tapped row
     * reads both arrays at the same position.
     */
    String[] judullagu = {
            "Andra Respati ft Elsa Pitaloka - Ketika Cinta Menangis",
            "Julia Lukman - Baraliah Raso",
            "Kintani - Bujuak Rayu",
            "David Iztambul ft Ovhi Firsty - Rindu Dalam Doa",
            "Elsa Pitaloka - Terbuangku Tak Bermakna",
            "Tiffany ft Revo Ramon - Pandang Partamo",
            "Balqis Putri Alexa - Manjalang Si Alek Gadang",
            "Harry Parintang - Bamain Raso",
            "Ipank ft Kintani - Tabaek Seso",
            "Ovhi Firsty - Harok Baganti Seso",
            "Thomas A ft Elsa P - Harapan Cinta Jd Dilema",
            "Elsa Pitaloka - Mengharapkanmu",
            "Ipank - Pitaruah Janji",
            "David Iztambul ft Nabila Moure - Carita Cinto",
            "Julia Lukman - Sampai Hati Mahapuih Mimpi",
            "Nabila Moure - Lah Hilang Baru Taraso",
            "David Iztambul - Maafkan",
            "Harry Parintang - Hanyo Sabateh Bacinto"
    };

    /**
     * Stream URLs parallel to judullagu; both hold 18 entries, and a shorter one here would
     * throw ArrayIndexOutOfBounds on tapping a later row.
     */
    String[] alamatlagu = {
            "http://media-host.example/wp-content/uploads/2019/10/andrarespatiftelsapitaloka-ketikacintamenangis.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/julialukman-baraliahraso.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/kintani-bujuakrayu.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/davidiztambulftovhifirsty-rindudalamdoa.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/elsapitaloka-terbuangkutakbermakna.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/tiffanyftrevoramon-pandangpartamo.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/balqisputrialexa-manjalangsialekgadang.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/harryparintang-bamainraso.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipankftkintani-tabaekseso.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ovhifirsty-harokbagantiseso.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/thomasaftelsap-harapancintajddilema.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/elsapitaloka-mengharapkanmu.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/ipank-pitaruahjanji.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/davidiztambulftnabilamoure-caritacinto.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/julialukman-sampaihatimahapuihmimpi.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/nabilamoure-lahhilangbarutaraso.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/davidiztambul-maafkan.mp3",
            "http://media-host.example/wp-content/uploads/2019/10/harryparintang-hanyosabatehbacinto.mp3"
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is returned unattached; the fragment manager inserts it into viewGroup.
        View rootview = layoutInflater.inflate(R.layout.activity_plmgd_text,viewGroup,false);
        // It stays visible until one of the reveal paths hides it, so it covers the list while the
        // ad is pending.
        final RelativeLayout progressBar = rootview.findViewById(R.id.layoutprogress);
        ListView listView = rootview.findViewById(R.id.listView);
        // It starts invisible rather than gone, so it keeps its layout space while hidden.
        final RelativeLayout anaklayoutdua = rootview.findViewById(R.id.layoutanakdua);


        // The adapter gets only the titles; getView indexes them by position, matching the index
        // used in the click handler.
        Anakdua_text_listview adapter = new Anakdua_text_listview(getActivity(), judullagu);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Anaktiga reads the title under "laguminang" and the URL under
                // "alamatlagu"; both keys must match there.
                Intent intent = new Intent(getActivity(),Anaktiga.class);
                // Position is the row index from the adapter. For example, row 0 sends "Andra
                // Respati ft Elsa Pitaloka - Ketika Cinta Menangis" and the first URL.
                intent.putExtra("laguminang",judullagu[position]);
                intent.putExtra("alamatlagu",alamatlagu[position]);

                startActivity(intent);


            }
        });

        // From here on, the list becomes visible again only through the ad listener or the delayed
        // runnable.
        anaklayoutdua.setVisibility(View.INVISIBLE);

        // A fresh interstitial is built on every onCreateView, so each visit to this list requests
        // its own ad.
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        // The ad unit ID comes from a string resource.
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.admobinterstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before loadAd so a close event is never missed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // After the ad is dismissed, the progress cover is removed and the list shown.
                progressBar.setVisibility(View.GONE);

                anaklayoutdua.setVisibility(View.VISIBLE);
            }
        });
        // The request runs in the background; the outcome is checked only when the timer fires.
        mInterstitialAd.loadAd(adRequest);
        // After 3000 ms: a loaded ad is shown only while MainActivity is resumed, else the content
        // is revealed.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                // An ad that finishes loading after the timer has fired is never shown, because
                // show() is called only here.
                if (mInterstitialAd.isLoaded()) {
                    // the fragment may have left during the delay
                    if (isResumed() && ((MainActivity) getActivity()).timeforads){
                        mInterstitialAd.show();
                    } else {
                        // If the ad is ready but cannot be shown, the list is revealed without it.
                        progressBar.setVisibility(View.GONE);
                        anaklayoutdua.setVisibility(View.VISIBLE);
                    }

                } else {

                    // Same reveal as the closed-ad path, used when no ad arrived within 3000 ms.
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
                // Replacing in anakframe destroys this fragment's view, so the pending timer
                // runnable may still run afterwards.
                transaction1.replace(R.id.anakframe,anakduaprev);
                transaction1.addToBackStack(null);
                // commit() is asynchronous; the swap happens on the next main-thread pass.
                transaction1.commit();


            }
        });

        return rootview;
    }


}
