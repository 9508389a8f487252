/*
 * Supplies one ViewPager page whose view is the fragment_trick layout, inflated again each time
 * the fragment builds its view.
 */
package com.prinevo.torbo_geram;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page 0: Telegram tips.
 */
public class FragmentTrick extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the pager, which adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_trick, container, false);
    }
}
