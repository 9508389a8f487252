/*
 * Stand-in for the SlidingMenu library, which no reachable registry serves. Written from the app's
 * own calls only: it holds the activity's content and one side menu over it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int RIGHT = 1;
    public static final int SLIDING_CONTENT = 1;

    private final View fade;
    private View menu;
    private int gravity = Gravity.LEFT;
    private int behindWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    public SlidingMenu(Context context) {
        super(context);
        fade = new View(context);
        fade.setBackgroundColor(Color.BLACK);
        fade.setVisibility(GONE);
        addView(fade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
    }

    public void setFadeDegree(float degree) {
        fade.setAlpha(degree);
    }

    /**
     * Moves the activity's content inside this view, and puts this view in its place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored here and the content is always moved, while the library moves the
        // whole decor child for SLIDING_WINDOW.
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        menu.setVisibility(GONE);
        addView(menu, new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT, gravity));
    }

    /**
     * The menu appears at once here, with no slide, while the library animates it open.
     */
    public void showMenu() {
        setMenuShowing(true);
    }

    public void toggle() {
        setMenuShowing(!isMenuShowing());
    }

    public boolean isMenuShowing() {
        return menu != null && menu.getVisibility() == VISIBLE;
    }

    /**
     * No secondary menu is ever set here.
     */
    public boolean isSecondaryMenuShowing() {
        return false;
    }

    private void setMenuShowing(boolean showing) {
        if (menu != null) {
            menu.setVisibility(showing ? VISIBLE : GONE);
            fade.setVisibility(showing ? VISIBLE : GONE);
        }
    }
}
