/*
 * Lists fifteen song titles in a fragment and opens Anaktiga with the tapped title and its
 * matching address. The list starts hidden while an interstitial ad loads. After three seconds a
 * posted task shows the ad if it is ready, the host reports timeforads, and the fragment is
 * resumed; otherwise it reveals the list. A back image replaces this fragment in anakframe with
 * Anakdua_gambar and puts the change on the back stack.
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

public class Anakdua_text3 extends Fragment {
    /**
     * These titles are shown in the list. Their order must match alamatlagu entry for entry,
     * because a tap uses one position for both arrays.
     */
    String[] judullagu = {
            "Ipank & Rayola - Rantau Den Pajauh",
            "Ipank & Kintani - Kawin Tapaso",
            "Ipank & Kintani - Basamo Manjago Cinto",
            "Ipank & Kintani - Sangkutan Hati",
            "Ipank & Kintani - Bakilah Ka Rantau",
            "Ipank - Aia Mato Papisahan",
            "Ipank - Pitaruah Janji",
            "Ipank - Buyuang Bajalan",
            "Ipank - Jajak Tak Hilang",
            "Ipank - Karam Didaraik",
            "Ipank - Lupo Bacamin",
            "Ipank - Mahligai Rumah Tanggo",
            "Ipank - Mandeh Tambek Baibo",
            "Ipank - Sabateh Angan",
            "Ipank - Sadatiak",
    };
    /**
     * Parallel to judullagu, fifteen entries. The '&' in these addresses is passed
     * unchanged; whatever plays them must accept it in the path.
     */
    String[] alamatlagu = {
            "http://media.example/wp-content/uploads/2019/10/ipank&rayola-rantaudenpajauh.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank&kintani-kawintapaso.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank&kintani-basamomanjagocinto.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank&kintani-sangkutanhati.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank&kintani-bakilahkarantau.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank-aiamatopapisahan.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank-pitaruahjanji.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank-buyuangbajalan.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank-jajaktakhilang.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank-karamdidaraik.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank-lupobacamin.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank-mahligairumahtanggo.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank-mandehtambekbaibo.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank-sabatehangan.mp3",
            "http://media.example/wp-content/uploads/2019/10/ipank-sadatiak.mp3"

    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with the other list fragments. The progress layout, list and list
        // container are looked up by id, so all three ids must exist in it.
        final View v = inflater.inflate(R.layout.activity_plmgd_text,container,false);
        //local variables
        final RelativeLayout progressBar = v.findViewById(R.id.layoutprogress);
        final ListView listView = v.findViewById(R.id.listView);
        final RelativeLayout anaklayoutdua = v.findViewById(R.id.layoutanakdua);

        // Row count comes from judullagu, so a title with no matching address here is the
        // one that can crash on tap.
        Anakdua_text_listview adapter = new Anakdua_text_listview(getActivity(),judullagu);
        listView.setAdapter(adapter);

        //listview listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: the first row is position 0 and sends judullagu[0] with alamatlagu[0].
                // The keys used below are the only link to the receiving activity.
                Intent intent = new Intent(getActivity(),Anaktiga.class);

                intent.putExtra("laguminang",judullagu[position]);
                intent.putExtra("alamatlagu",alamatlagu[position]);

                startActivity(intent);
            }
        });

        // The list is hidden before the ad request, so nothing is tappable until the timed task or
        // the ad's close callback makes this container visible.
        anaklayoutdua.setVisibility(View.INVISIBLE);

        //admob interstitial
        final InterstitialAd mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admobinterstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // This listener handles only the close event. It undoes the hidden state set above once a
        // shown ad is dismissed.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                progressBar.setVisibility(View.GONE);
                anaklayoutdua.setVisibility(View.VISIBLE);

            }
        });
        // The load runs in the background. Whether it succeeds is only sampled once, by the
        // delayed task below.
        mInterstitialAd.loadAd(adRequest);
        //Show the ad after a delay, or the list if no ad was loaded
        new Handler().postDelayed(new Runnable() {
            // Runs once, 3000 ms after onCreateView, on the thread whose looper the no-argument
            // Handler picked up. That thread is the one that built these views, so changing their
            // visibility here is allowed.
            @Override
            public void run() {
                // If the ad is not loaded at this moment, the else branch reveals the list and no
                // later attempt to show the ad is made.
                if(mInterstitialAd.isLoaded()){
                    // Needs the host to be MainActivity; if the user navigated away first, it is
                    // null and isResumed() is false.
                    MainActivity mainActivity = (MainActivity) getActivity();

                    // With this list not in front, the progress layout goes and the list shows.
                    if (isResumed() && mainActivity.timeforads) {
                        // Showing the ad leaves the progress layout in place. It is cleared only
                        // by onAdClosed.
                        mInterstitialAd.show();

                    } else {
                        progressBar.setVisibility(View.GONE);
                        anaklayoutdua.setVisibility(View.VISIBLE);
                    }
                }else{
                    // The ad was not ready within the delay, so the list appears without waiting
                    // further.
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

                // The new fragment replaces this one in anakframe. Because the transaction is
                // added to the back stack, pressing back pops it and brings this list back.
                Anakdua_gambar fragmentgambar = new Anakdua_gambar();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.anakframe, fragmentgambar);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        // The fragment manager attaches this inflated view. The listeners and delayed task set
        // above all refer to its children.
        return v;
    }
}
