/*
 * Hosts the app's fragments in anakframe. On a first start it loads Anakdua_menuapp. Back always
 * pushes Anakdua_gambar instead of popping or closing. timeforads is public so fragments can
 * check, through a cast, whether this activity is in front before showing an ad.
 */
package com.draleza.laguminangterbaru;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends AppCompatActivity {

    FragmentTransaction transaction;

    /**
     * False between onPause and onResume.
     */
    public boolean timeforads = true;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);






        // On a rotation the fragment manager restores the screen the user was on.
        if (savedInstanceState == null) {
            Anakdua_menuapp anakduaload = new Anakdua_menuapp();
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.anakframe,anakduaload);
            transaction.addToBackStack(null);
            // The initial fragment also goes onto the back stack.
            transaction.commit();
        }




    }
    /**
     * super is not called, so Back never pops the stack or finishes this activity. Each press adds
     * another Anakdua_gambar transaction.
     */
    @Override
    public void onBackPressed() {


        Anakdua_gambar anakduaprev = new Anakdua_gambar();
       transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.anakframe,anakduaprev);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    @Override
    protected void onPause() {
        super.onPause();
        timeforads = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        timeforads = true;
    }
}
