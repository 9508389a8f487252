/*
 * Displays the channel list and reloads it from the database every time the fragment resumes.
 * onCreateView inflates and keeps the layout. onResume binds an AdapterChannel to the shared
 * G.channels list, replaces the shared G.db helper with a fresh one and opens it, then clears the
 * list. It refills the list from every row of the channel table, decoding each stored image blob
 * into a Bitmap, and notifies the adapter. instance packs a category id into the fragment
 * arguments.
 */
package com.prinevo.torbo_geram;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class FragmentChannel extends Fragment {





    private ViewGroup layout;
    ListView lstChannel;
    public ArrayAdapter adapter ;
    StructChannel channel;
    /**
     * Static, so every instance shares it; after a load it holds the id of the last row read.
     */
    public static int id;

    public static Fragment instance(int catId) {

        Fragment fragment = new FragmentChannel();
        Bundle data = new Bundle();
        data.putInt("catId",catId);
        fragment.setArguments(data);

        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();

        // layout was set in onCreateView, which runs before onResume.
        lstChannel = (ListView) layout.findViewById(R.id.lstChannels);
        adapter = new AdapterChannel(G.channels);
        lstChannel.setAdapter(adapter);

        // Any earlier helper on the shared G.db is closed before it is replaced; useable is then
        // called before open.
        if (G.db != null) {
            G.db.close();
        }
        G.db = new HelperDatabase(G.context);
        G.db.useable();
        // Cleared before reading so that repeated resumes do not add the same rows again.
        G.channels.clear();
        G.db.open();

        Cursor c = HelperDatabase.db.rawQuery("SELECT * FROM channel", null);

        while (c.moveToNext()) {
            id = c.getInt(c.getColumnIndex("id"));
            String name = c.getString(c.getColumnIndex("name"));
            String link = c.getString(c.getColumnIndex("link"));
            byte[] blob = c.getBlob(c.getColumnIndex("image"));
            // decodeByteArray returns null when the bytes are not a decodable image, and that row
            // then shows no icon.
            Bitmap image = BitmapFactory.decodeByteArray(blob, 0, blob.length);
            Log.i("LOG", "id is :" + name);

            channel = new StructChannel();
            channel.id = id;
            channel.title = name;
            channel.link = link;
            channel.icon = image;

            G.channels.add(channel);
        }

        c.close();
        // The list was changed in place after being given to the adapter, so the ListView is told
        // to redraw.
        adapter.notifyDataSetChanged();

    }



    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState){


          layout = (ViewGroup) inflater.inflate(R.layout.fragment_channel, null);


        return layout;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {



        super.onActivityCreated(savedInstanceState);
    }



}
