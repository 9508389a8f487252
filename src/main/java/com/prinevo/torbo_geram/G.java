/*
 * Keeps process-wide state in static fields that the fragments, adapters and database helper read
 * directly. onCreate fills the context, inflater, package manager and typefaces once per process.
 * The cache folder paths, the shared lists and the handler are set when the class loads.
 */
package com.prinevo.torbo_geram;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;

import java.io.File;
import java.util.ArrayList;

public class G extends Application{

    public static LayoutInflater inflater;
    public static Context context;
    public static Typeface typeface1, typeface2;
    public static Activity  currentActivity;
    public static HelperDatabase db;
    public static HelperDatabase helperDatabase;
    public static SQLiteDatabase database;
    public static PackageManager packageManager;
    /**
     * The five folders are built from the external storage root when the class loads. Each is
     * paired, in the same order, with a package name that FragmentIncrease checks.
     */
    public static File FILE1 = new File(Environment.getExternalStorageDirectory() + "/Android/data/org.telegram.messenger/cache/");
    public static File FILE2 = new File(Environment.getExternalStorageDirectory() + "/Android/data/ir.persianfox.messenger/cache/");
    public static File FILE3 = new File(Environment.getExternalStorageDirectory() + "/Android/data/ir.rrgc.telegram/cache/");
    public static File FILE4 = new File(Environment.getExternalStorageDirectory() + "/Android/data/org.telegram.android/cache/");
    public static File FILE5 = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.hanista.mobogram/cache/");

    /**
     * These lists are shared across screens; FragmentRobot clears and refills robots on every
     * resume.
     */
    public static ArrayList<StructChannel>channels=new ArrayList<>();
    public static ArrayList<StructRobot>robots=new ArrayList<>();

    /**
     * A no-argument Handler binds to the looper of the thread that loads this class. The platform
     * creates the Application subclass on the main thread, so posts from FragmentIncrease's worker
     * thread run there.
     */
    public static Handler HANDLER=new Handler();

    @Override
    public void onCreate() {
        super.onCreate();

        // This is the application context, so it stays valid for the whole process, unlike an
        // activity's.
        context = getApplicationContext();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        packageManager=getPackageManager();
        typeface1 = Typeface.createFromAsset(getAssets(), "font/irsans.ttf");
        typeface2=Typeface.createFromAsset(getAssets(),"font/ProximaNova .otf");
    }
}
