/*
 * Shows the activity_app layout as its whole screen and adds no behaviour beyond inflating it.
 */
package com.prinevo.torbo_geram;

import android.app.Activity;
import android.os.Bundle;

public class ActivityApp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
    }
}
