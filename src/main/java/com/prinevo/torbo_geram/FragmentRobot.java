/*
 * Shows the rows of the robot table from the bundled database in a list. Each resume replaces the
 * shared helper in G.db, makes sure the database file exists, clears G.robots, refills it from the
 * table and tells the adapter to redraw.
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

public class FragmentRobot extends Fragment {
    private ViewGroup layout;
    ListView lstRobot;
    /**
     * Static, so all instances share it. After each load it holds the id of the last row read.
     */
    public static int id;
    StructRobot robot;
    public ArrayAdapter adapter;


    /**
     * Builds a fragment with catId stored in its argument bundle.
     */
    public static Fragment instance(int catId) {
        Fragment fragment = new FragmentRobot();
        Bundle data = new Bundle();
        data.putInt("catId", catId);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        layout = (ViewGroup) inflater.inflate(R.layout.fragment_channel, null);

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();

        lstRobot = (ListView) layout.findViewById(R.id.lstChannels);
        // The adapter is built over the shared G.robots list before the list is refilled, and
        // notifyDataSetChanged at the end shows the new rows.
        adapter = new AdapterRobot(G.robots);
        lstRobot.setAdapter(adapter);
        String name, link;
        byte[] data;

        // Order matters here: any earlier helper is closed before a new one replaces it, useable
        // copies the asset file if it is missing, and open sets HelperDatabase.db, which the query
        // below reads.
        if (G.db != null) {
            G.db.close();
        }
        G.db = new HelperDatabase(G.context);
        G.db.useable();
        // Clearing first keeps repeated resumes from adding the same rows twice.
        G.robots.clear();

        G.db.open();
        Cursor cursor = HelperDatabase.db.rawQuery("SELECT * FROM robot", null);

        while (cursor.moveToNext()) {
            id = cursor.getInt(cursor.getColumnIndex("id"));
            name = cursor.getString(cursor.getColumnIndex("name"));
            link = cursor.getString(cursor.getColumnIndex("link"));
            data = cursor.getBlob(cursor.getColumnIndex("image"));
            // Each row's image blob is decoded in full into a Bitmap that the robot entry holds.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Log.i("LOG", "id is :" + name);

            robot = new StructRobot();
            robot.id = id;
            robot.title = name;
            robot.link = link;
            robot.icon = bitmap;
            G.robots.add(robot);

        }
        cursor.close();
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
