/*
 * Lists fifteen song titles and opens Anaktiga with the tapped title and its stream address.
 * Before the list appears, the code loads an interstitial ad and waits three seconds. If the ad is
 * ready and allowed, it is shown and the list appears after it closes. Otherwise the list appears
 * at once. A back button replaces this fragment with Anakdua_gambar and records the change on the
 * back stack.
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

public class Anakdua_text6 extends Fragment {
    /**
     * Source of the visible rows. Row positions from the ListView are used directly as indexes
     * here and in alamatlagu, so the order of this array fixes which address each title sends.
     */
    String [] judullagu = new String[]{"David Iztambul - Ka Rantau","Ovhi Firsty - Hilang Janji Sakijok Mato","Ipank feat. Kintani - Kawin Tapaso","Andra Respati-Ovhi Firsty - Manunggu Janji",
    "Rayola-Daniel Maestro - Garah Bagarah","Ipank - Lupo Bacamin","David Iztambul - Bimbang Manjago Cinto","Ipank - Makan Hati","Rayola - Lubuak Sao","David Iztambul-Nabila Moure - Usah Manaruah Bimbang",
    "Andra Respati-Ovhi Firsty - Manangguang Rindu","Andra Respati-Ovhi Firsty - Jodoh Nan Tagantikan","David Iztambul - Kana Kana Juo","Rayola-Daniel Maestro - Siriah Karakok","David Iztambul - Tangih Di Rumah Gadang"};
    /**
     * Index-aligned with judullagu, with 15 entries each. Adding or reordering one array
     * without the other breaks the pairing on tap.
     */
    String [] alamatlagu = new String[]{"http://songs-cdn.example/wp-content/uploads/2019/10/davidiztambul-karantau.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/ovhifirsty-hilangjanjisakijokmato.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/ipankfeat.kintani-kawintapaso.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/andrarespati-ovhifirsty-manunggujanji.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/rayola-danielmaestro-garahbagarah.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/ipank-lupobacamin.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/davidiztambul-bimbangmanjagocinto.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/ipank-makanhati.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/rayola-lubuaksao.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/davidiztambul-nabilamoure-usahmanaruahbimbang.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/andrarespati-ovhifirsty-manangguangrindu.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/andrarespati-ovhifirsty-jodohnantagantikan.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/davidiztambul-kanakanajuo.mp3","http://songs-cdn.example/wp-content/uploads/2019/10/rayola-danielmaestro-siriahkarakok.mp3",
    "http://songs-cdn.example/wp-content/uploads/2019/10/davidiztambul-tangihdirumahgadang.mp3"};
    /**
     * Wires the list, the ad sequence and the back button. The ad sequence starts again every time
     * this view is recreated, including after returning from the back stack.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.activity_plmgd_text,container,false);
        final RelativeLayout progressBar = view.findViewById(R.id.layoutprogress);
        ListView listView = view.findViewById(R.id.listView);
        final RelativeLayout anaklayoutdua = view.findViewById(R.id.layoutanakdua);
        // Only the titles go to the adapter. Addresses stay in this fragment and are looked up by
        // position on tap.
        listView.setAdapter(new Anakdua_text_listview(getActivity(),judullagu));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(),Anaktiga.class);
                // With i = 0, the first title and the first address are sent. The two extras must
                // come from the same index to stay paired.
                intent.putExtra("laguminang",judullagu[i]);
                intent.putExtra("alamatlagu",alamatlagu[i]);
                startActivity(intent);
            }
        });
        // The list starts hidden. It becomes visible either after the ad closes or when the
        // delayed check decides not to show the ad.
        anaklayoutdua.setVisibility(View.INVISIBLE);
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobinterstitial));
        AdRequest adrequest = new AdRequest.Builder().build();
        // When an ad is displayed, the list only appears once the ad is closed, since the runnable
        // does not reveal it on that branch.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                progressBar.setVisibility(View.GONE);
                anaklayoutdua.setVisibility(View.VISIBLE);
            }
        });
        // Loading runs in the background. Only the single delayed isLoaded() check can lead to
        // showing the ad, so a late load is ignored.
        mInterstitialAd.loadAd(adrequest);
        // Uses the looper of the thread calling onCreateView, the main thread, so the runnable may
        // update the layouts.
        Handler handler = new Handler();
        // After a short delay, show the ad if one is ready, otherwise reveal the list
        final Runnable r = new Runnable() {
            public void run() {
                if (mInterstitialAd.isLoaded()){
                    // isResumed() guards against leaving during the delay. The cast requires
                    // the host to be MainActivity, whose timeforads flag allows the ad.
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

        // Fires once after 3000 ms. Nothing retries the check.
        handler.postDelayed(r, 3000);
        ImageView prev = view.findViewById(R.id.layoutprev);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new Anakdua_gambar();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe,fragment);
                // Back-stack entry without a name. Pressing back restores this fragment with a new
                // view.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        return view;
    }
}
