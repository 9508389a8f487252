/*
 * Robolectric tests of the speed page, which counts and clears the cache folders G.FILE1 to
 * G.FILE5 and opens a client. Before each test every cache folder is made and emptied. A test then
 * installs clients with Host.install, writes files of set sizes, launches and reads the count and
 * size texts. The clearing runs on its own thread, so tests tap imgStart and then poll with
 * awaitToast until the toast the page posts at the end appears.
 */
package com.prinevo.torbo_geram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class SpeedPageTest {

    /**
     * Toast text shown when no client is installed, both by start and by the open button.
     */
    private static final String NOT_INSTALLED = "تلگرام رسمی بر روی گوشی شما نصب نیست";

    @Before
    public void emptyCaches() {
        // Making each folder first keeps listFiles from returning null, and emptying it makes
        // counts start from zero whatever earlier tests left.
        for (File cache : new File[]{G.FILE1, G.FILE2, G.FILE3, G.FILE4, G.FILE5}) {
            cache.mkdirs();
            for (File file : cache.listFiles()) {
                file.delete();
            }
        }
    }

    private static void cacheFile(File cache, String name, int size) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(new File(cache, name), "rw")) {
            // setLength makes a file of exactly size bytes without writing data.
            file.setLength(size);
        }
    }

    private static String text(ActivityMain activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countsTheCachesOfInstalledClientsOnly() throws IOException {
        Host.install("org.telegram.messenger");
        Host.install("ir.rrgc.telegram");
        cacheFile(G.FILE1, "a", 2048);
        cacheFile(G.FILE1, "b", 1024);
        cacheFile(G.FILE3, "c", 1536);
        cacheFile(G.FILE2, "not-installed", 4096);

        ActivityMain activity = Host.launch().get();
        assertEquals("تعداد فایل های مخرب : 3", text(activity, R.id.txtNumber));
        // Three files count: a and b in FILE1 and c in FILE3; FILE2's file does not, as its client
        // is not installed here. The size is 2048 + 1024 + 1536 = 4608 bytes, which shows as 4, so
        // the part below a whole kilobyte is dropped.
        assertEquals("حجم فایل های مخرب : 4 کیلو بایت ", text(activity, R.id.txtSize));
    }

    @Test
    public void startClearsTheCachesAndShowsTheEnd() throws Exception {
        Host.install("com.hanista.mobogram");
        cacheFile(G.FILE5, "a", 2048);
        ActivityMain activity = Host.launch().get();
        ImageView imgStart = activity.findViewById(R.id.imgStart);

        imgStart.performClick();
        // The button is disabled at once, before the worker finishes.
        assertFalse(imgStart.isEnabled());
        awaitToast();

        // The folder is emptied but kept, since list gives an array, not null.
        assertEquals(0, G.FILE5.list().length);
        // The bar ends at its maximum, 100.
        assertEquals(100, ((CustomProgress) activity.findViewById(R.id.prgCustom)).getProgress());
        ImageView imgState = activity.findViewById(R.id.imgState);
        // getCreatedFromResId tells which drawable resource the state image was last set from.
        assertEquals(R.drawable.end3, shadowOf(imgState.getDrawable()).getCreatedFromResId());
        assertEquals("تعداد فایل های مخرب : 0", text(activity, R.id.txtNumber));
        assertEquals("حجم فایل های مخرب : 0 کیلو بایت ", text(activity, R.id.txtSize));
        assertEquals("سرعت تلگرام شما افزایش یافت", ShadowToast.getTextOfLatestToast());
        // Enabled again once the run is over.
        assertTrue(imgStart.isEnabled());
    }

    @Test
    public void startWithNoClientSaysNotInstalled() throws Exception {
        // No client is installed, as Robolectric's package manager starts without them.
        ActivityMain activity = Host.launch().get();
        ImageView imgStart = activity.findViewById(R.id.imgStart);
        imgStart.performClick();
        awaitToast();
        assertEquals(NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
        // The button ends enabled even when nothing was cleared.
        assertTrue(imgStart.isEnabled());
    }

    @Test
    public void aCacheThatCannotBeListedCountsNothing() throws Exception {
        Host.install("org.telegram.messenger");
        // The real FILE1 is kept to restore in finally, since G.FILE1 is a static field shared by
        // every test.
        File cache = G.FILE1;
        // A folder that is there but cannot be read, as without the storage permission.
        G.FILE1 = new File(cache.getPath()) {
            @Override
            public String[] list() {
                return null;
            }
        };
        // The default handler is swapped so that an error thrown on the worker thread is recorded
        // in crash instead of being lost, since it would not fail the test by itself.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // A one-slot array so the lambda can write to it.
        final Throwable[] crash = {null};
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            ActivityMain activity = Host.launch().get();
            // A folder whose listing is null counts as holding no files.
            assertEquals("تعداد فایل های مخرب : 0", text(activity, R.id.txtNumber));
            activity.findViewById(R.id.imgStart).performClick();
            awaitToast();
            // No error was thrown on any thread while counting or clearing.
            assertEquals(null, crash[0]);
        } finally {
            // Restoring both keeps later tests from seeing the fake folder or the swapped handler.
            G.FILE1 = cache;
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /**
     * The progress runs about 2.5 s on its own thread before it posts the toast.
     */
    private static void awaitToast() throws InterruptedException {
        // Polls up to 200 times at 50 ms each, about 10 s in all, idling the main looper each turn
        // so the toast the worker posts gets shown. It returns as soon as a toast exists, and on
        // timeout it returns without failing, leaving the caller's asserts to fail.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            Host.idle();
        }
    }

    @Test
    public void openTelegramLaunchesTheFirstInstalledClient() {
        ActivityController<ActivityMain> controller = Host.launch();
        ActivityMain activity = controller.get();
        // With no client installed, the tap shows the not-installed toast and starts nothing.
        activity.findViewById(R.id.imgOpenTelegram).performClick();
        assertEquals(NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        Host.install("org.telegram.android");
        Host.install("ir.persianfox.messenger");
        // The pause and resume come before the second tap so the activity sees the two clients
        // just installed.
        controller.pause().resume();
        activity.findViewById(R.id.imgOpenTelegram).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // persianfox is chosen though org.telegram.android was installed first, so the order that
        // counts is the app's own order of clients.
        assertEquals("ir.persianfox.messenger", started.getComponent().getPackageName());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }
}
