/*
 * Builds one tab TextView per adapter page inside a LinearLayout held by this scroll view, and
 * keeps the highlight in step with the pager. setViewPager must run after the pager has its
 * adapter. It rebuilds the tabs, wires each tab's click to setCurrentItem and adds a page listener
 * that calls markTab. markTab recolours every tab and scrolls the chosen one into view.
 * dispatchDraw then draws a short vertical divider at the left edge of every tab but the first.
 */
package com.prinevo.torbo_geram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal strip with one tab per page of a ViewPager. A tap on a tab shows its page, and the
 * tab of the page shown is marked as selected.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The only child of this scroll view; tabs are added in page order, so child index equals page
     * position.
     */
    private final LinearLayout tabStrip;
    private final Paint dividerPaint = new Paint();
    /**
     * Divider colours, used in turn by index; an empty array would make the modulo in dispatchDraw
     * divide by zero.
     */
    private int[] dividerColors = {0xFF90A4AE};

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to this view's width when the tabs are narrower, so the weighted
        // tabs share the whole width.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Colours of the dividers between tabs, taken in turn.
     */
    public void setDividerColors(int... colors) {
        // The array is stored as passed, not copied; invalidate redraws the dividers with it.
        dividerColors = colors;
        invalidate();
    }

    public void setViewPager(final ViewPager viewPager) {
        // Clearing first means a second call rebuilds the tabs instead of appending to them.
        tabStrip.removeAllViews();
        // The adapter must already be set; count and titles are read only here, so later adapter
        // changes do not rebuild the tabs.
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp in pixels, truncated by the cast, e.g. 24 px at density 2.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTypeface(G.typeface1);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextColor(0xFF37474F);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip equally, e.g. four tabs on 360 px get 90 px
            // each.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        // Marks the page shown now, since the listener fires only on later page changes.
        markTab(viewPager.getCurrentItem());
    }

    /**
     * A position outside the tab range clears every highlight and skips the scroll, as getChildAt
     * then returns null.
     */
    private void markTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setBackgroundColor(i == position ? 0xFF0277BD : Color.TRANSPARENT);
            ((TextView) tab).setTextColor(i == position ? Color.WHITE : 0xFF37474F);
        }
        View selected = tabStrip.getChildAt(position);
        if (selected != null) {
            // Brings the chosen tab's left edge to the view's left edge, as far as the scroll
            // range allows.
            smoothScrollTo(selected.getLeft(), 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the dividers lie on top of tab backgrounds.
        super.dispatchDraw(canvas);
        // Starting at 1 puts a line before every tab but the first, e.g. four tabs get three lines
        // using colours 0, 1 and 2, which wrap when the array is shorter.
        for (int i = 1; i < tabStrip.getChildCount(); i++) {
            dividerPaint.setColor(dividerColors[(i - 1) % dividerColors.length]);
            float x = tabStrip.getChildAt(i).getLeft();
            // The line covers the middle half of the height, e.g. from 25 to 75 when the height is
            // 100.
            canvas.drawLine(x, getHeight() / 4f, x, getHeight() * 3 / 4f, dividerPaint);
        }
    }
}
