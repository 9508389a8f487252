/*
 * Mutable data holder: an int id, Bitmap icon, and title and link strings.
 */
package com.prinevo.torbo_geram;

import android.graphics.Bitmap;

public class StructChannel {

	public int id;
	public Bitmap icon;
	public String title;
	public String link;
	
}
