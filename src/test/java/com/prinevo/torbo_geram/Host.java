/*
 * Test helpers that set up a Robolectric device for ActivityMain and reach into it. launch makes
 * the database folder, then builds the activity and runs posted work. install registers a made-up
 * launcher activity under a package so that package queries find that client. Tests call install
 * before launch, or before a pause and resume, for the activity to see the client.
 */
package com.prinevo.torbo_geram;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

/**
 * What a device gives the app: its data folder, and installed Telegram clients with a launcher
 * activity each.
 */
final class Host {

    static ActivityController<ActivityMain> launch() {
        // Makes the folder that holds the database file (PATH + NAME) before the activity opens
        // it; mkdirs does nothing if the folder is there.
        new File(HelperDatabase.PATH).mkdirs();
        // setup runs create, start, post-create, resume and visible; idle then runs main-thread
        // work that was posted during them.
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        idle();
        return controller;
    }

    static void install(String packageName) {
        // The activity name is invented as package + ".Main"; the tests check only the package and
        // the launcher category of what gets started.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(launcher);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    /**
     * Returns the view of the first added fragment of the given class, which is null if that view
     * is not made yet; fails when no such fragment is present, e.g. a page the pager has not
     * created.
     */
    static View pageView(ActivityMain activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("page not made: " + page.getSimpleName());
    }

    static void idle() {
        // Runs every task now due on the main looper; posted work waits until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
