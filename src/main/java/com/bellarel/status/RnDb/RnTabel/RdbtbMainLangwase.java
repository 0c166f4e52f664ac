/*
 * Stores language rows, each tied to a country id, in a SQLite table and reads them back as
 * RxEntLagwase objects. The table is created from CreateTabel and filled through InsertDifData,
 * which inserts a list in one transaction and skips any language and country pair already present.
 * GetAll returns all rows or one country's rows, and GetLangwae looks up a single language id.
 * Reads map columns by position, so they rely on the column order fixed in CreateTabel.
 */
package com.bellarel.status.RnDb.RnTabel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bellarel.status.RnDb.RnEnt.RxEntLagwase;

import java.util.ArrayList;

public class RdbtbMainLangwase {

    /**
     * The table name and column names below are shared by every SQL string in this class.
     */
    private static  String Tabel_Name="New_Main_Langwase";
    private static  String Id="Id";
    private static  String LangwaseId="LangwaseId";
    private static  String CountryId="CountryId";
    private static  String LangwaseName="LangwaseName";
    public static String CreateTabel()
    {
        return "CREATE TABLE IF NOT EXISTS "
                +Tabel_Name+" ( "
                +Id+" integer primary key autoincrement,"
                +LangwaseId+" integer not null,"
                +CountryId+" integer not null,"
                +LangwaseName+" VARCHAR not null" +
                ");";
    }

    public static String DeleteTable()
    {
        return "DROP TABLE IF EXISTS "+Tabel_Name;
    }

    /**
     * Built once at class load. The name fields above are already set because static initializers
     * run in text order.
     */
    public  static  String CumpiledStateMent= INSERT_STATEMENT_CREATE();

    private static String INSERT_STATEMENT_CREATE()
    {
        return "INSERT INTO "+ Tabel_Name +" ("
                +LangwaseId+","
                +CountryId+","
                +LangwaseName+

                ") VALUES(?,?,?)";

    }

    /**
     * One transaction wraps all inserts: either every new row is committed and true is returned,
     * or an exception rolls all of them back and false is returned.
     */
    public static boolean InsertDifData(SQLiteDatabase db,ArrayList<RxEntLagwase> list)
    {
        boolean rbl=false;
        try{
            SQLiteStatement statement=db.compileStatement(CumpiledStateMent);
            db.beginTransaction();

            for(int iCounter=0;iCounter < list.size();iCounter++)
            {
                GoForInsert(statement,db,list.get(iCounter));
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            statement.close();
            rbl=true;
        }
        catch (Exception e)
        {db.endTransaction();
            rbl=false;}
        return rbl;
    }

    public static void GoForInsert(SQLiteStatement statement, SQLiteDatabase db,RxEntLagwase value)
    {
        // Uniqueness is checked on the pair, so the same language id can be stored once under each
        // country id.
        if(!CheckIsExist(db,value.LangwaseId,value.CountryId))
        {
            statement.bindLong(1,value.LangwaseId);
            statement.bindLong(2,value.CountryId);
            // The entity field spelled LangwaeName supplies the LangwaseName column, and it is
            // trimmed before storage.
            statement.bindString(3,value.LangwaeName.trim());
            statement.execute();
        }
    }

    private static boolean CheckIsExist(SQLiteDatabase db,int langwaseId,int countryId) {
        boolean rbl = false;
        Cursor cursor = db.rawQuery("SELECT * FROM " + Tabel_Name + " WHERE " + LangwaseId + "=" + langwaseId +" AND "+CountryId+"="+countryId, null);
        if (cursor.getCount() >= 1) {
            rbl = true;
        }
        cursor.close();
        return rbl;
    }

    public static ArrayList<RxEntLagwase> GetAll(SQLiteDatabase db){
        ArrayList<RxEntLagwase> list=new ArrayList<RxEntLagwase>();

        // There is no filter or ORDER BY, so every row comes back in SQLite's order.
        Cursor cursor=db.rawQuery("SELECT * FROM "+Tabel_Name,null);
        if (cursor!=null) {
            while (cursor.moveToNext()) {
                RxEntLagwase ob = new RxEntLagwase();
                ob.Id=cursor.getInt(0);
                ob.LangwaseId=cursor.getInt(1);
                ob.CountryId=cursor.getInt(2);
                ob.LangwaeName=cursor.getString(3).trim();
                list.add(ob);
            }
            cursor.close();
        }
        return list;
    }

    public static ArrayList<RxEntLagwase> GetAll(SQLiteDatabase db,int country){
        ArrayList<RxEntLagwase> list=new ArrayList<RxEntLagwase>();

        // Returns an empty list, not null, when the country has no languages.
        Cursor cursor=db.rawQuery("SELECT * FROM "+Tabel_Name+" WHERE "+CountryId+"="+country,null);
        if (cursor!=null) {
            while (cursor.moveToNext()) {
                RxEntLagwase ob = new RxEntLagwase();
                ob.Id=cursor.getInt(0);
                ob.LangwaseId=cursor.getInt(1);
                ob.CountryId=cursor.getInt(2);
                ob.LangwaeName=cursor.getString(3).trim();
                list.add(ob);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Matches on language id alone. Because the same id can exist under several countries, only
     * the first row returned is used, and its CountryId shows which one was picked.
     */
    public static RxEntLagwase GetLangwae(SQLiteDatabase db,int langwaseId){
        RxEntLagwase Ob = null;
        Cursor cursor=db.rawQuery("SELECT * FROM "+Tabel_Name+" WHERE "+LangwaseId+"="+langwaseId,null);
        if (cursor!=null)
        {
            boolean rbl=cursor.moveToFirst();
            if(rbl)
            {
                Ob=new RxEntLagwase();
                Ob.Id=cursor.getInt(0);
                Ob.LangwaseId=cursor.getInt(1);
                Ob.CountryId=cursor.getInt(2);
                Ob.LangwaeName=cursor.getString(3).trim();
                cursor.close();
            }
            else
                cursor.close();
        }
        // Null when no row has this language id.
        return Ob;
    }



}
