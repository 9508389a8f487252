/*
 * Has no assertions: it renders through Host.launch and prints the first screen's state. The
 * qualifiers fix the screen at 360 by 640 dp. NATIVE graphics mode makes drawing to the Bitmap
 * produce real pixels. The tab strip is read as the scroll view's child 0, and each tab's selected
 * flag marks the page shown.
 */
package com.prinevo.torbo_geram;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the app as Android's launcher does on a plain device, prints what its first
 * screen shows and saves a picture of it as target/start.png. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        ActivityMain activity = Host.launch().get();
        System.out.println("title: " + ((TextView) activity.findViewById(R.id.txtTorbogeram)).getText());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.slidingTabLayout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            System.out.println("tab " + i + ": " + tab.getText() + (tab.isSelected() ? "  <- shown" : ""));
        }
        // Read from ActivityMain's static viewPager field.
        int page = ActivityMain.viewPager.getCurrentItem();
        System.out.println("page shown: " + page + " (" + ActivityMain.viewPager.getAdapter().getPageTitle(page) + ")");

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, set by the qualifiers, with full 32-bit
        // colour.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path is resolved against the JVM's working directory.
        try (FileOutputStream out = new FileOutputStream("start.png")) {
            // The quality value is ignored for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
    }
}
