/*
 * Shows a list of StructChannel entries, each with a title in G.typeface1 and an icon bitmap. It
 * uses the view-holder pattern: getView inflates adapter_channel only when no recycled row is
 * given and caches a ViewHolder in the row's tag. fill then binds each row and sets a click
 * handler that opens the entry's link through G.currentActivity. ArrayAdapter displays the list
 * object it was given, so FragmentChannel can clear and refill G.channels in place and then call
 * notifyDataSetChanged.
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

public class AdapterChannel extends ArrayAdapter<StructChannel> {


    public AdapterChannel(ArrayList<StructChannel> channels) {
        super(G.context, R.layout.adapter_channel, channels);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StructChannel item = getItem(position);
        ViewHolder holder;

        // A null convertView means no recycled row, so one is inflated against the parent without
        // being attached, and its holder is cached.
        if(convertView == null){
            convertView = G.inflater.inflate(R.layout.adapter_channel,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs for every row, recycled or new, so the click listener is replaced each time and
        // captures this position's item.
        holder.fill(this,item,position);

        return convertView;
    }

    static class ViewHolder{
        public ViewGroup layoutRoot;
        public TextView txtTitle;
        public ImageView imgIcon;
        public ImageView imgAdd;

        public ViewHolder(View v) {
            this.layoutRoot = (ViewGroup) v.findViewById(R.id.rootLayout);
            this.txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            this.imgIcon = (ImageView) v.findViewById(R.id.imgIcon);
        }

        public void fill(ArrayAdapter<StructChannel> adapter, final StructChannel item,final int position) {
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
