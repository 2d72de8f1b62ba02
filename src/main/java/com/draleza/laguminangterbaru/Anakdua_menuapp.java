/*
 * Inflates the app menu and gives its one tile a click handler that swaps the song menu into the
 * container this fragment occupies. The swap is recorded on the back stack, so Back pops the song
 * menu and brings this menu back instead of leaving the activity.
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

/**
 * First screen of MainActivity; its one tile opens the song menu, Anakdua_gambar, in
 * R.id.anakframe.
 */
public class Anakdua_menuapp extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would give the view a parent twice.
        View view = inflater.inflate(R.layout.activity_plmgd_menuapp, container, false);

        RelativeLayout menulagu = view.findViewById(R.id.menuapp_lagu);

        menulagu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anakdua_gambar gambar = new Anakdua_gambar();
                // The click runs after onCreateView has returned, so the replace targets the same
                // R.id.anakframe this menu fills.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.anakframe, gambar);
                // The back stack entry has no name, so a plain Back pops it.
                fragmentTransaction.addToBackStack(null);
                // commit is asynchronous: the swap happens on a later main-loop pass, which is why
                // the tests idle the looper after a tap.
                fragmentTransaction.commit();
            }
        });

        return view;
    }
}
