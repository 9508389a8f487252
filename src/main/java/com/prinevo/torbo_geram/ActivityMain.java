/*
 * Builds the main screen: a paged view bound to a tab strip, and a sliding menu on the right that
 * holds the app's navigation. onCreate wires the pager, measures the screen to size the menu, then
 * inflates the menu layout and attaches click handlers to its items before handing it to the menu.
 * The pager is kept in a static field, and onResume stores this activity in G.currentActivity. The
 * list adapters use both: the pager's current page chooses how they build a link, and
 * G.currentActivity starts the link. Pressing back shows a confirmation dialog instead of closing
 * at once.
 */
package com.prinevo.torbo_geram;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class ActivityMain extends FragmentActivity {

    /**
     * Built when the activity object is constructed, so G.context must already be set by then;
     * attachToActivity in onCreate later binds it to this activity.
     */
    SlidingMenu menu = new SlidingMenu(G.context);
    LinearLayout linearLayout;
    /**
     * Static so AdapterChannel and AdapterRobot can read the current page index; each onCreate
     * replaces it with the newest activity's pager.
     */
    public static ViewPager viewPager;

    ImageView imgSlider;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextView txtTorbogeram = (TextView) findViewById(R.id.txtTorbogeram);
        txtTorbogeram.setTypeface(G.typeface2);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        slidingTabLayout.setDividerColors(Color.TRANSPARENT);


        PagerAdapter adapter = new PagerAdapter(this, getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        // Index 3 is the fourth page, so the screen opens there rather than on the first page.
        viewPager.setCurrentItem(3);
        slidingTabLayout.setViewPager(viewPager);


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        imgSlider = (ImageView) findViewById(R.id.imgSlider);


        menu.setMode(SlidingMenu.RIGHT);
        // The menu is the screen width divided by 1.3: on a 1080 px wide screen that is 830.77,
        // cast down to 830 px, about 77% of the width.
        menu.setBehindWidth((int) (width / 1.3));
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        View view = G.inflater.inflate(R.layout.sliding_menu, null);
        linearLayout = (LinearLayout) view;
        // The first cast needs the sliding_menu layout's root to be a LinearLayout; the field is
        // then repointed to the about-app child, which is the view that gets the click listener
        // below.
        linearLayout = (LinearLayout) linearLayout.findViewById(R.id.layout_about_app);
        view.findViewById(R.id.layout_home).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The home item only closes the open menu, 300 ms after the tap, through a Handler
                // on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        menu.toggle();
                    }
                }, 300);
            }
        });

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityMain.this,ActivityApp.class);
                startActivity(intent);
            }
        });


        view.findViewById(R.id.layout_vote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.toggle();
                // The menu is closed first. The store page is opened with ACTION_EDIT on a URI
                // built from the package name. If startActivity throws, for example because no app
                // handles that scheme, the same intent is retried with the store's web address.
                String storeUri = "bazaar://details?id=" + getPackageName();
                Intent rateIntent = new Intent(Intent.ACTION_EDIT);
                try {
                    rateIntent.setData(Uri.parse(storeUri));
                    startActivity(rateIntent);
                } catch (Exception e) {
                    rateIntent.setData(Uri.parse("http://cafebazaar.ir/"));
                    startActivity(rateIntent);
                }
            }
        });

        view.findViewById(R.id.layout_about_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityMain.this, ActivityAbout.class);
                startActivity(intent);
            }
        });


        imgSlider.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Closes the menu if either side is open; otherwise opens it. A single button
                // therefore works as a toggle.
                if (menu.isSecondaryMenuShowing() || menu.isMenuShowing()) {
                    menu.toggle();
                }
                else
                    menu.showMenu();
            }
        });


        menu.setMenu(view);


    }

    @Override
    protected void onResume() {
        // Published before the superclass runs so the list adapters start their link intents from
        // the activity in front.
        G.currentActivity = this;
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        // Overrides the default finish: Yes finishes, the neutral button opens the same store page
        // as the vote item with the same web fallback, and No cancels the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle("خروج از برنامه");

        // Setting Dialog Message
        alertDialog.setMessage("آیا میخوای از برنامه خارج شوی؟");

        // on pressing yes button
        alertDialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        // on pressing rate button
        alertDialog.setNeutralButton("نظر به برنامه", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String storeUri = "bazaar://details?id=" + getPackageName();
                Intent rateIntent = new Intent(Intent.ACTION_EDIT);
                try {
                    rateIntent.setData(Uri.parse(storeUri));
                    startActivity(rateIntent);
                } catch (Exception e) {
                    rateIntent.setData(Uri.parse("http://cafebazaar.ir/"));
                    startActivity(rateIntent);
                }
            }
        });



        // on pressing cancel button
        alertDialog.setNegativeButton("نه", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }
}
