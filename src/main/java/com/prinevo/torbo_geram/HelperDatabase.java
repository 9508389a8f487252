/*
 * Supplies a prebuilt SQLite database that ships as an asset and is copied to PATH+NAME the first
 * time it is needed. Callers run useable to make sure the file exists, then open to set the static
 * db that queries use, and close to release it. The SQLiteOpenHelper base manages only its own
 * separate file, named database.
 */
package com.prinevo.torbo_geram;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HelperDatabase extends SQLiteOpenHelper {

    /**
     * PATH+NAME is the file that checkDatabase and open read and that copyDatabase writes. The
     * asset that is copied has the same name, NAME.
     */
    public static final String PATH = "data/data/com.prinevo.torbo_geram/databases/";
    public static final String NAME = "torbogeram";
    private final Context context;
    public static SQLiteDatabase db;
    public static HelperDatabase database;

    public HelperDatabase(Context context) {
        // The base helper manages a file named database at version 1, separate from PATH+NAME.
        // onCreate and onUpgrade are empty because the schema comes from the copied asset.
        super(context, "database", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The copy happens only when checkDatabase cannot open the file. Calling getReadableDatabase
     * first creates the helper's own file, and with it the app's databases folder.
     */
    public void useable() {
        boolean dbCheck = checkDatabase();
        if (!dbCheck) {
            this.getReadableDatabase();
            try {
                copyDatabase();
            } catch (IOException e) {
            }
        }
    }

    /**
     * The static db is replaced on every call and shared by all instances, which is how
     * FragmentRobot queries through HelperDatabase.db.
     */
    public void open() {

        db = SQLiteDatabase.openDatabase(PATH+NAME, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * The static db opened by open is closed first, then the helper's own database.
     */
    @Override
    public void close() {
        db.close();
        super.close();
    }

    /**
     * Returns true only if the file opens read-only. An SQLException leaves checkDb null, so the
     * result is false. A database that does open is closed right away, so the check holds nothing
     * open.
     */
    public boolean checkDatabase() {

        SQLiteDatabase checkDb = null;
        try {
            checkDb = SQLiteDatabase.openDatabase(PATH+NAME, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLException e) {
        }
        if (checkDb != null) {
            checkDb.close();
        }
        return checkDb != null;
    }

    /**
     * Copies the asset in 8 KB chunks. A 20000-byte asset is written as 8192, 8192 and 3616 bytes,
     * and the loop ends when read reports no more data.
     */
    public void copyDatabase() throws IOException {
        OutputStream os = new FileOutputStream(PATH+NAME);
        byte[] buffer = new byte[8192];
        int length;

        InputStream is = context.getAssets().open(NAME);
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }

        is.close();
        os.flush();
        os.close();
    }

    public String Display(int row, int field, String table) {
        Cursor cursor = db.rawQuery("select * from " + table, null);
        cursor.moveToPosition(row);
        String s = cursor.getString(field);
        cursor.close();
        return s;
    }
}
