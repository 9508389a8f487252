/*
 * Lists StructRobot entries with the same row scheme as the channel list, but uses the
 * adapter_robot layout. getView inflates a row only when the ListView has none to recycle and
 * keeps a ViewHolder in the row's tag. Every call then rebinds the row through fill, which sets
 * the title, typeface and icon and a click handler. The handler opens the robot's link with
 * ACTION_VIEW from G.currentActivity, and the scheme it uses depends on ActivityMain's current
 * page.
 */
package com.prinevo.torbo_geram;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterRobot extends ArrayAdapter<StructRobot> {


    public AdapterRobot(ArrayList<StructRobot> robots) {
        super(G.context, R.layout.adapter_robot, robots);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StructRobot item = getItem(position);
        ViewHolder holder;

        if(convertView == null){
            convertView = G.inflater.inflate(R.layout.adapter_robot,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }
        else {
            // Recycled rows already carry their holder in the tag, so the view lookups are
            // skipped.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.fill(this,item,position);

        return convertView;
    }

    static class ViewHolder{
        public ViewGroup layoutRoot;
        public TextView txtTitle;
        public ImageView imgIcon;
        public ImageView imgAdd;

        public ViewHolder(View v) {
            // The layout must provide rootLayout, txtTitle and imgIcon; fill dereferences all
            // three.
            this.layoutRoot = (ViewGroup) v.findViewById(R.id.rootLayout);
            this.txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            this.imgIcon = (ImageView) v.findViewById(R.id.imgIcon);
        }

        public void fill(ArrayAdapter<StructRobot> adapter, final StructRobot item,final int position) {
            txtTitle.setText(item.title);
            txtTitle.setTypeface(G.typeface1);
            imgIcon.setImageBitmap(item.icon);

            layoutRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (ActivityMain.viewPager.getCurrentItem() == 2) {

                        String url = "https://" + item.link ;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        G.currentActivity.startActivity(i);

                    }
                    else{
                        String url2 = item.link;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url2));
                        G.currentActivity.startActivity(i);


                    }

                }
            });

        }
    }


}
