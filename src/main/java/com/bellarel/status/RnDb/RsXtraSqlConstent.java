/*
 * Opens the app database at the data folder path plus RicStatus.db and creates its four tables on
 * first open. Any version change makes onUpgrade drop all four tables and build them again, so
 * stored settings, languages, categories and favourites are lost.
 */
package com.bellarel.status.RnDb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bellarel.status.RnDb.RnTabel.RdbtbMainCataGary;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainFaverate;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainLangwase;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainSettingTable;
import com.bellarel.status.RnInstall.RsXtraCreateFolderStricture;

/**
 * The app's database, kept in the data folder that RsXtraCreateFolderStricture makes.
 */
public class RsXtraSqlConstent extends SQLiteOpenHelper {
    private static final String DatabaseName = "RicStatus.db";
    /**
     * Raising this runs onUpgrade, which wipes every table.
     */
    private static final int DatabaseVersion = 1;

    public RsXtraSqlConstent(Context context) {
        super(context, RsXtraCreateFolderStricture.GetDataFolder() + "/" + DatabaseName, null, DatabaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(RdbtbMainSettingTable.CreateTabel());
        db.execSQL(RdbtbMainLangwase.CreateTabel());
        db.execSQL(RdbtbMainCataGary.CreateTabel());
        db.execSQL(RdbtbMainFaverate.CreateTabel());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(RdbtbMainSettingTable.DeleteTable());
        db.execSQL(RdbtbMainLangwase.DeleteTable());
        db.execSQL(RdbtbMainCataGary.DeleteTable());
        db.execSQL(RdbtbMainFaverate.DeleteTable());
        // Rebuilds the now-empty schema with the same statements as a first install.
        onCreate(db);
    }
}
