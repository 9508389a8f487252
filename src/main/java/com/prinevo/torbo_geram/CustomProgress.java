/*
 * Gives a progress bar that always takes the platform's horizontal style and has its maximum set
 * to 100 when it is built.
 */
package com.prinevo.torbo_geram;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar from 0 to 100. ProgressBar.setProgress may be called from a worker thread: it
 * posts the redraw to the UI thread.
 */
public class CustomProgress extends ProgressBar {

    public CustomProgress(Context context) {
        this(context, null);
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        // The horizontal style goes in as the default style attribute, so attributes given in
        // attrs still override it.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
