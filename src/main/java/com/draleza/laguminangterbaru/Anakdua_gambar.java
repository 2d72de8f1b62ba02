/*
 * Presents a menu of tappable tiles with a banner ad, and turns each tile into a navigation step
 * inside the view with id anakframe. The tiles plmgd_id1 to plmgd_id12 put a new song list
 * fragment of the same number into anakframe, plmgd_id14 opens Anakdua_menuapp the same way, and
 * keluar10 closes the hosting activity. Each replacement goes onto the back stack, so Back returns
 * from a list to this menu. Anakdua_text1, Anakdua_text10 and Anakdua_text11 come back here by
 * committing a fresh instance of this class to the same container.
 */
package com.draleza.laguminangterbaru;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Holds no fields. All state lives in the inflated view and in the fragment manager's back stack,
 * so every new instance shows the same menu.
 */
public class Anakdua_gambar extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would make inflate return container instead of the new layout.
        View view = inflater.inflate(R.layout.activity_plmgd_gambar, container, false);
        AdView adView = view.findViewById(R.id.adView);

        // A default request with no targeting; the banner loads while the menu is shown and plays
        // no part in navigation.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Each lookup must find its id in activity_plmgd_gambar. A missing id gives null here and
        // a NullPointerException when its listener is set below, so the menu would never appear.
        RelativeLayout koplolawas = view.findViewById(R.id.plmgd_id1);
        RelativeLayout koplolawas2 = view.findViewById(R.id.plmgd_id2);
        RelativeLayout koplolawas3 = view.findViewById(R.id.plmgd_id3);
        RelativeLayout koplolawas4 = view.findViewById(R.id.plmgd_id4);
        RelativeLayout koplolawas5 = view.findViewById(R.id.plmgd_id5);
        RelativeLayout koplolawas6 = view.findViewById(R.id.plmgd_id6);
        RelativeLayout koplolawas7 = view.findViewById(R.id.plmgd_id7);
        RelativeLayout koplolawas8 = view.findViewById(R.id.plmgd_id8);
        RelativeLayout koplolawas9 = view.findViewById(R.id.plmgd_id9);
        RelativeLayout koplolawas10 = view.findViewById(R.id.plmgd_id10);
        RelativeLayout koplolawas11 = view.findViewById(R.id.plmgd_id11);
        RelativeLayout koplolawas12 = view.findViewById(R.id.plmgd_id12);
        RelativeLayout koplolawas14 = view.findViewById(R.id.plmgd_id14);

        RelativeLayout tombolkeluar = view.findViewById(R.id.keluar10);

        // Each tile listener follows the same four steps: build a new fragment, replace this menu
        // in anakframe, record the transaction on the back stack, then commit. Because a new
        // instance is made on every tap, a list never keeps its view or ad state from an earlier
        // visit.
        koplolawas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text1 text1 = new Anakdua_text1();
                // getFragmentManager() returns the manager that holds this fragment, so the new
                // list takes this menu's place in the same container rather than nesting inside
                // it.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text1);
                // The entry has no name. Back pops it and restores this menu, which runs
                // onCreateView again and so reloads the banner and rebinds every tile.
                fragmentTransaction.addToBackStack(null);
                // commit only schedules the transaction; it runs on the main thread after this
                // click handler returns.
                fragmentTransaction.commit();
            }
        });

        koplolawas2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text2 text2 = new Anakdua_text2();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text2);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        koplolawas3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text3 text3 = new Anakdua_text3();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text3);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        koplolawas4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text4 text4 = new Anakdua_text4();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text4);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        koplolawas5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text5 text5 = new Anakdua_text5();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text5);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        koplolawas6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text6 text6 = new Anakdua_text6();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text6);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        koplolawas7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text7 text7 = new Anakdua_text7();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text7);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        koplolawas8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text8 text8 = new Anakdua_text8();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text8);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        koplolawas9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text9 text9 = new Anakdua_text9();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text9);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        koplolawas10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text10 text10 = new Anakdua_text10();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text10);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        koplolawas11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text11 text11 = new Anakdua_text11();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text11);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        koplolawas12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_text12 text12 = new Anakdua_text12();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, text12);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // This tile leads to Anakdua_menuapp rather than to a song list, but it is recorded on the
        // back stack in the same way.
        koplolawas14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_menuapp menuapp = new Anakdua_menuapp();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, menuapp);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });

        tombolkeluar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish ends the whole hosting activity at once, whatever entries sit on the back
                // stack, rather than popping back one screen.
                getActivity().finish();
            }
        });



        // The fragment manager places this view in container; the listeners above stay bound to it
        // until the view is destroyed by a replace.
        return view;

    }
}
