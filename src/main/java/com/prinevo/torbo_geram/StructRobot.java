/*
 * Mutable data holder with the same four public fields as StructChannel, no logic.
 */
package com.prinevo.torbo_geram;

import android.graphics.Bitmap;

public class StructRobot {

	public int id;
	public Bitmap icon;
	public String title;
	public String link;
	
}
