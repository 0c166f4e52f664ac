/*
 * Holds app settings in a SQLite table, one row per setting id. Each row stores a string, an
 * integer and a boolean kept as 0 or 1. Setting ids are the ordinal of a RenumMainSetting
 * constant, so seeding, reads and updates all key on ordinal(). InsertDifData seeds default rows
 * from GetDifDataArray inside a transaction. GetAllSetting reads one setting back, and
 * UpdateSetting overwrites all three values of an existing row.
 */
package com.bellarel.status.RnDb.RnTabel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bellarel.status.RnDb.RnEnt.RsXtraAppDifSettingData;
import com.bellarel.status.RnDb.RnEnum.RenumMainSetting;

import java.util.ArrayList;

public class RdbtbMainSettingTable {

    /**
     * Table name and columns are shared by the create, insert, select and update strings.
     */
    private static  String Tabel_Name="New_Main_Setting_Table_02";

    private static  String Id="Id";
    private static  String SettingId="SettingId";
    private static  String StringValue="StringValue";
    private static  String IntValue="IntValue";
    private static  String BoolValue="BoolValue";

    public static String CreateTabel()
    {
        // Every value column is not null, so each insert must bind a string, an integer and a 0 or
        // 1 flag.
        return "CREATE TABLE IF NOT EXISTS "
                +Tabel_Name+" ( "
                +Id+" integer primary key autoincrement,"
                +SettingId+" integer not null,"
                +StringValue+" VARCHAR not null," +
                IntValue+" integer not null,"+
                BoolValue+" integer not null"+
                ");";
    }

    public static String DeleteTable()
    {
        return "DROP TABLE IF EXISTS "+Tabel_Name;
    }

    /**
     * Built at class load, after the name fields above have been set in text order.
     */
    public  static  String CumpiledStateMent= INSERT_STATEMENT_CREATE();

    private static String INSERT_STATEMENT_CREATE()
    {
        return "INSERT INTO "+ Tabel_Name +" ("
                +SettingId+","
                +StringValue+","
                +IntValue+","
                +BoolValue+
                ") VALUES(?,?,?,?)";

    }

    /**
     * Seeding happens only when the stored row count differs from the number of defaults. With the
     * single IsDone default, a table holding one row is skipped and an empty table gets the row.
     * Even when seeding runs, GoForInsert skips setting ids that are already stored, so existing
     * values are never overwritten.
     */
    public static boolean InsertDifData(SQLiteDatabase db)
    {
        boolean rbl=false;
        try{
            SQLiteStatement statement=db.compileStatement(CumpiledStateMent);
            db.beginTransaction();

            ArrayList<RsXtraAppDifSettingData> list=GetDifDataArray();
            // The count is taken inside the transaction, so it sees the same data the inserts will
            // check.
            int dbCount=GoForSelectCount(db);

            if(dbCount!=list.size()) {
                for (int iCounter = 0; iCounter < list.size(); iCounter++) {
                    GoForInsert(statement, db, list.get(iCounter));
                }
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

    /**
     * Counts by loading every row into a cursor and reading its size.
     */
    public static int GoForSelectCount(SQLiteDatabase db){
        int inRetVale=0;
        Cursor cursor = db.rawQuery("SELECT * FROM " + Tabel_Name, null);
        inRetVale=cursor.getCount();
        cursor.close();
        return inRetVale;
    }

    public static void GoForInsert(SQLiteStatement statement, SQLiteDatabase db,RsXtraAppDifSettingData value)
    {
        if(!CheckIsSettingExist(db,value.SettingId))
        {
            statement.bindLong(1,value.SettingId);
            statement.bindString(2,value.StringValue.trim());
            statement.bindLong(3,value.IntValue);
            // True is stored as 1 and false as 0, and GetAllSetting maps only 1 back to true.
            statement.bindLong(4,value.BoolValue==false? 0:1);
            statement.execute();
        }
    }

    private static boolean CheckIsSettingExist(SQLiteDatabase db,int settingId) {
        boolean rbl = false;
        Cursor cursor = db.rawQuery("SELECT * FROM " + Tabel_Name + " WHERE " + SettingId + "=" + settingId, null);
        if (cursor.getCount() >= 1) {
            rbl = true;
        }
        cursor.close();
        return rbl;
    }

    public static RsXtraAppDifSettingData GetAllSetting(SQLiteDatabase db,RenumMainSetting settingItem){
        RsXtraAppDifSettingData RetVale=null;
        // The key is the enum ordinal, so reordering RenumMainSetting constants would point each
        // setting at a different stored row.
        Cursor cursor=db.rawQuery("SELECT * FROM "+Tabel_Name+" WHERE  "+SettingId+"="+settingItem.ordinal(),null);
        if(cursor!=null) {

            // A result is built only when exactly one row matches. Zero rows or several rows give
            // null.
            if (cursor.getCount()==1&&cursor.moveToFirst()) {
                RetVale = new RsXtraAppDifSettingData();
                // Reading starts at column 1, so the row's Id column is not copied into the
                // result.
                RetVale.SettingId=cursor.getInt(1);
                RetVale.StringValue=cursor.getString(2);
                RetVale.IntValue=cursor.getInt(3);
                RetVale.BoolValue=cursor.getInt(4)==1;
                cursor.close();
            }
            else
                cursor.close();
        }
        return RetVale;
    }

    /**
     * Updates only an existing row. If no row has the setting id, nothing changes and the method
     * still returns true. It returns false only when compiling, binding or executing throws.
     */
    public  static  boolean UpdateSetting(SQLiteDatabase db,String strVale,int intVale,boolean bolVale,RenumMainSetting settingItem){
        boolean rbl=false;
        try{

            String query="UPDATE  "+ Tabel_Name +
                    " SET "+StringValue+"=?,"
                    +IntValue+"=?,"
                    +BoolValue+"=? WHERE "+SettingId+"=?";
            SQLiteStatement statement=db.compileStatement(query);
            // The string is trimmed before it is stored, matching how the seeding path stores
            // strings.
            statement.bindString(1,strVale.trim());
            statement.bindLong(2,intVale);
            statement.bindLong(3,bolVale ? 1:0);
            statement.bindLong(4,settingItem.ordinal());
            statement.execute();
            statement.close();
            rbl=true;
        }
        catch (Exception e)
        {
            rbl=false;
        }
        return rbl;
    }


    /**
     * This default list is the one InsertDifData compares against, and its size decides whether
     * seeding runs at all.
     */
    private static ArrayList<RsXtraAppDifSettingData> GetDifDataArray(){
        ArrayList<RsXtraAppDifSettingData> listDifSetData=new ArrayList<RsXtraAppDifSettingData>();

        // IsDone starts as false.
        listDifSetData.add(CreateVal(RenumMainSetting.IsDone,false));
        return listDifSetData;
    }

    /**
     * Sets only the id and a false flag, and leaves the other fields as the entity sets them.
     */
    private static RsXtraAppDifSettingData CreateVal(RenumMainSetting itemSet){
        RsXtraAppDifSettingData retVale=new RsXtraAppDifSettingData();
        retVale.SettingId=itemSet.ordinal();
        retVale.BoolValue=false;

        return retVale;
    }

    /**
     * Same as the one-argument form, except the caller supplies the flag.
     */
    private static RsXtraAppDifSettingData CreateVal(RenumMainSetting itemSet,boolean vale){
        RsXtraAppDifSettingData retVale=new RsXtraAppDifSettingData();
        retVale.SettingId=itemSet.ordinal();
        retVale.BoolValue=vale;

        return retVale;
    }


}
