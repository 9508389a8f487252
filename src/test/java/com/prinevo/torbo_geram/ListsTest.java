/*
 * Robolectric tests of the two list pages and the database helper behind them. Each page test
 * launches the activity and moves the static pager to the page. It idles so the page's fragment
 * and list are in place, then checks the list's three rows, the first title and the view intent a
 * tap fires. The helper tests drive HelperDatabase directly. useable puts the database file in
 * place, open opens it, and Display returns one cell.
 */
package com.prinevo.torbo_geram;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private static ListView listOf(ActivityMain activity, Class<? extends Fragment> page) {
        // Both pages use the lstChannels id, so the fragment class decides which list is found.
        return (ListView) Host.pageView(activity, page).findViewById(R.id.lstChannels);
    }

    /**
     * Checks the rows that the list shows against the table, then taps the first one and returns
     * the address it opens.
     */
    private static String showsRowsAndTapsFirst(ActivityMain activity, ListView list, String firstName) {
        // getChildCount counts the row views laid out, so this checks what is shown rather than
        // the adapter's count.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals(firstName, ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // The tap goes to the row's rootLayout view, where the row takes clicks.
        row.findViewById(R.id.rootLayout).performClick();
        // Returns and removes the oldest intent started since the last call, or null if none.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        return open.getDataString();
    }

    @Test
    public void channelsPageListsTheTableAndOpensALink() {
        ActivityMain activity = Host.launch().get();
        ActivityMain.viewPager.setCurrentItem(2);
        Host.idle();
        ListView list = listOf(activity, FragmentChannel.class);
        assertEquals("https://t.me/telegram", showsRowsAndTapsFirst(activity, list, "اخبار تلگرام"));
    }

    @Test
    public void robotsPageListsTheTableAndOpensTheStoredLink() {
        ActivityMain activity = Host.launch().get();
        ActivityMain.viewPager.setCurrentItem(1);
        Host.idle();
        ListView list = listOf(activity, FragmentRobot.class);
        assertEquals("https://t.me/BotFather", showsRowsAndTapsFirst(activity, list, "ساخت ربات"));
    }

    @Test
    public void aSecondResumeDoesNotRepeatRows() {
        ActivityController<ActivityMain> controller = Host.launch();
        // Pause and resume re-run the activity's resume code; the adapter count staying at 3 shows
        // the rows are not added a second time.
        controller.pause().resume();
        Host.idle();
        assertEquals(3, listOf(controller.get(), FragmentChannel.class).getAdapter().getCount());
    }

    @Test
    public void displayReadsOneCell() {
        new File(HelperDatabase.PATH).mkdirs();
        HelperDatabase helper = new HelperDatabase(RuntimeEnvironment.getApplication());
        // useable must come before open, as it places the file that open reads.
        helper.useable();
        helper.open();
        // Arguments are row, column and table, counted from 0: row 1, column 2 of the robot table.
        assertEquals("https://t.me/gif", helper.Display(1, 2, "robot"));
    }

    @Test
    public void theBundledFileIsCopiedOnlyWhenMissing() {
        File file = new File(HelperDatabase.PATH + HelperDatabase.NAME);
        file.getParentFile().mkdirs();
        // Starts with no file, so the first useable has to copy the bundled one.
        file.delete();
        HelperDatabase helper = new HelperDatabase(RuntimeEnvironment.getApplication());
        try {
            helper.useable();
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            // Marks the copy on disk; if the second useable copied the file again, the name would
            // be back to the bundled value.
            db.execSQL("UPDATE channel SET name = ? WHERE id = 1", new Object[]{"changed"});
            db.close();

            helper.useable();
            helper.open();
            // Row 0, column 1 of channel is the name of the row with id 1, which now reads
            // "changed".
            assertEquals("changed", helper.Display(0, 1, "channel"));
        } finally {
            // Deleting the edited copy means later tests get a fresh one.
            file.delete();
        }
    }
}
