/*
 * Provides the four pages of the main view pager, giving each page its title and the fragment that
 * fills it. Title and fragment share the same position: 0 is FragmentTrick, 1 is FragmentRobot, 2
 * is FragmentChannel and 3 is FragmentIncrease.
 */
package com.prinevo.torbo_geram;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PagerAdapter extends FragmentPagerAdapter {

    public PagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

    }

    /**
     * Maps each position to its tab label, in the same order that getItem uses for the fragments.
     */
    @Override
    public CharSequence getPageTitle(int i) {
        String title="";
        switch (i){
            case 0:
                title="ترفند ها";
                break;
            case 1:
                title="ربات ها";
                break;
            case 2:
                title="کانال ها";
                break;
            case 3:
                title="افزایش سرعت";
                break;
            default:
                title="افزایش سرعت تلگرام";
                break;
        }
            return title;
    }

    @Override
    public int getCount() {
        // The pager asks for titles and fragments only for positions below this count.
        return 4;
    }


    /**
     * A new fragment is built on each call. FragmentPagerAdapter calls getItem only when the
     * fragment manager holds no fragment for that position yet.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position){
            case 0:
                fragment=new FragmentTrick();
                break;
            case 1:
                fragment=new FragmentRobot();
                break;
            case 2:
                fragment= new FragmentChannel();
                break;
            case 3:
                fragment=new FragmentIncrease();
                break;
            default:
                fragment= FragmentChannel.instance(1);
                break;
        }
        return fragment;
    }
}
