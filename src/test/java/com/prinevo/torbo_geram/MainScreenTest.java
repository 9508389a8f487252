/*
 * Robolectric tests of ActivityMain's frame: title, tabs, side menu, back dialog and the two about
 * screens. Each test launches through Host and acts by clicking views or calling onBackPressed. It
 * idles the main looper where work is posted. Results are read from view state or from the intents
 * the shadow activity records. With the SlidingMenu shown here, showing and hiding the menu are
 * plain visibility changes.
 */
package com.prinevo.torbo_geram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The store link that both the vote item and the back dialog's neutral button open, with this
     * app's package as id.
     */
    private static final String BAZAAR = "bazaar://details?id=com.prinevo.torbo_geram";

    @Test
    public void opensOnSpeedPageAndTabsSwitchPages() {
        ActivityMain activity = Host.launch().get();
        TextView title = activity.findViewById(R.id.txtTorbogeram);
        assertEquals("Torbo Geram", title.getText().toString());
        // assertSame checks that the title holds the very Typeface object G holds, not just an
        // equal one.
        assertSame(G.typeface2, title.getTypeface());

        // The scroll view's child 0 is the LinearLayout strip, whose children are the tabs in page
        // order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.slidingTabLayout)).getChildAt(0);
        String[] titles = {"ترفند ها", "ربات ها", "کانال ها", "افزایش سرعت"};
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // The app opens on the last page, index 3, not on page 0.
        assertEquals(3, ActivityMain.viewPager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());

        // The tap calls setCurrentItem; the page listener then marks tab 1, and tab 3 is no longer
        // selected.
        tabs.getChildAt(1).performClick();
        Host.idle();
        assertEquals(1, ActivityMain.viewPager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(3).isSelected());
    }

    @Test
    public void tricksPageShowsItsText() {
        ActivityMain activity = Host.launch().get();
        ActivityMain.viewPager.setCurrentItem(0);
        Host.idle();
        // The trick page's root is a ViewGroup whose first child is taken to be the text.
        TextView text = (TextView) ((ViewGroup) Host.pageView(activity, FragmentTrick.class)).getChildAt(0);
        assertTrue(text.getText().toString().contains("تلگرام"));
    }

    @Test
    public void sideMenuOpensClosesAndLeadsOn() {
        ActivityMain activity = Host.launch().get();
        // imgSlider toggles: the first tap shows the menu and the second hides it.
        activity.findViewById(R.id.imgSlider).performClick();
        assertTrue(activity.menu.isMenuShowing());
        activity.findViewById(R.id.imgSlider).performClick();
        assertFalse(activity.menu.isMenuShowing());

        activity.menu.showMenu();
        // layout_home closes the menu only after a delay: it is still open right after the tap and
        // closed once 300 ms of looper time have passed.
        activity.findViewById(R.id.layout_home).performClick();
        assertTrue(activity.menu.isMenuShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(activity.menu.isMenuShowing());

        activity.menu.showMenu();
        // layout_vote hides the menu at once and starts an edit intent on the store link.
        activity.findViewById(R.id.layout_vote).performClick();
        assertFalse(activity.menu.isMenuShowing());
        Intent vote = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, vote.getAction());
        assertEquals(BAZAAR, vote.getDataString());

        // The menu is hidden by now; performClick runs the listener whether or not the view is
        // visible.
        activity.findViewById(R.id.layout_about_app).performClick();
        assertEquals(ActivityApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layout_about_us).performClick();
        assertEquals(ActivityAbout.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutScreensShowTheirText() {
        // setup takes each activity through create, start, resume and visible, so its layout is in
        // place.
        assertScreenText(Robolectric.buildActivity(ActivityApp.class).setup().get(), "درباره برنامه");
        assertScreenText(Robolectric.buildActivity(ActivityAbout.class).setup().get(), "درباره ما");
    }

    private static void assertScreenText(Activity activity, String heading) {
        // android.R.id.content is the frame holding the set layout; its first child is taken to be
        // the text view.
        TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith(heading));
    }

    @Test
    public void backAsksBeforeLeaving() {
        ActivityMain activity = Host.launch().get();
        // Back does not finish at once; it shows a dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("خروج از برنامه", shadowOf(dialog).getTitle().toString());

        // The negative button only dismisses: no finish and no intent.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Each back press shows a new dialog; its neutral button opens the store link and leaves
        // the activity running.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle();
        assertEquals(BAZAAR, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        // The positive button finishes the activity, so isFinishing becomes true.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(activity.isFinishing());
    }
}
