/*
 * Adapter for the song lists that inflates one row layout per call and sets its text to the title
 * at that position.
 */
package com.draleza.laguminangterbaru;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Anakdua_text_listview extends ArrayAdapter<String> {
    private final Activity context;
    /**
     * It is the same array given to the superclass, so getCount() matches its length and every
     * position is in range.
     */
    private final String[] welcometext;

    public Anakdua_text_listview(Activity context, String[] text){
        super(context, R.layout.activity_plmgd_text_listview,text);
        this.context =context;
        this.welcometext = text;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();

        // A new row is inflated on every call; the recycled view argument is not read.
        View rowView=inflater.inflate(R.layout.activity_plmgd_text_listview,null,true);

        TextView text = rowView.findViewById(R.id.welcometext);

        // The position comes from the list, within 0 to the array length minus one.
        text.setText(welcometext[position]);

        return rowView;
    }

}
