/*
 * Stores and reads category rows, each keyed by a language id and a category id, in one SQLite
 * table. A caller first runs the SQL from CreateTabel, then passes a list to InsertDifData.
 * InsertDifData reuses one compiled insert inside a single transaction and skips any pair that
 * CheckIsExist already finds. GetAll returns one language's categories ordered by category id.
 * GetCatagory returns the row for one category and language pair, or null when there is none.
 */
package com.bellarel.status.RnDb.RnTabel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bellarel.status.RnDb.RnEnt.RxEntCatagory;

import java.util.ArrayList;

public class RdbtbMainCataGary {
    /**
     * Table and column names are kept in fields so that the create, insert and select strings all
     * use the same spelling.
     */
    private static  String Tabel_Name="New_Main_LangwaseSection";

    private static  String Id="Id";
    private static  String LangwaseId="LangwaseId";
    private static  String CatagoryId="CatagoryId";
    private static  String CatagoryName="CatagoryName";

    public static String CreateTabel()
    {
        // SQLite fills Id through autoincrement, so the insert lists only the other three columns.
        // The reads below depend on this column order: Id at 0, LangwaseId at 1, CatagoryId at 2
        // and CatagoryName at 3.
        return "CREATE TABLE IF NOT EXISTS "
                +Tabel_Name+" ( "
                +Id+" integer primary key autoincrement,"
                +LangwaseId+" integer not null,"
                +CatagoryId+" integer not null,"
                +CatagoryName+" VARCHAR not null" +
                ");";
    }

    public static String DeleteTable()
    {
        return "DROP TABLE IF EXISTS "+Tabel_Name;
    }

    /**
     * Built once when the class loads. Static initializers run in text order, so the name fields
     * declared above are already set when this runs.
     */
    public  static  String CumpiledStateMent= INSERT_STATEMENT_CREATE();

    private static String INSERT_STATEMENT_CREATE()
    {
        return "INSERT INTO "+ Tabel_Name +" ("
                +LangwaseId+","
                +CatagoryId+","
                +CatagoryName+

                ") VALUES(?,?,?)";

    }

    public static boolean InsertDifData(SQLiteDatabase db,ArrayList<RxEntCatagory> list)
    {
        boolean rbl=false;
        try{
            // The statement is compiled once and rebound for each row in GoForInsert, so the SQL
            // is not parsed again for every element.
            SQLiteStatement statement=db.compileStatement(CumpiledStateMent);
            db.beginTransaction();

            for(int iCounter=0;iCounter < list.size();iCounter++)
            {
                GoForInsert(statement,db,list.get(iCounter));
            }
            // Marking success before endTransaction commits all rows together. An exception
            // anywhere in the loop jumps to the catch, where endTransaction runs without success,
            // rolls back every row, and the method returns false.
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

    public static void GoForInsert(SQLiteStatement statement, SQLiteDatabase db,RxEntCatagory value)
    {
        // The duplicate check runs for each row on the same connection inside the open
        // transaction. A pair repeated within the list is therefore inserted only once, because
        // the earlier insert is visible to the later query.
        if(!CheckIsExist(db,value.LangwaseId,value.CatagoryId))
        {
            statement.bindLong(1,value.LangwaseId);
            statement.bindLong(2,value.CatagoryId);
            // Names are trimmed when written and trimmed again when read.
            statement.bindString(3,value.CatagoryName.trim());
            statement.execute();
        }
    }

    private static boolean CheckIsExist(SQLiteDatabase db,int langwaseId,int catagoryId) {
        boolean rbl = false;
        Cursor cursor = db.rawQuery("SELECT * FROM " + Tabel_Name + " WHERE " + LangwaseId + "=" + langwaseId +" AND "
                + CatagoryId + "=" + catagoryId, null);
        // One or more matching rows means the pair already exists.
        if (cursor.getCount() >= 1) {
            rbl = true;
        }
        cursor.close();
        return rbl;
    }

    public static ArrayList<RxEntCatagory> GetAll(SQLiteDatabase db, int langwaseId){
        ArrayList<RxEntCatagory> list=new ArrayList<RxEntCatagory>();

        // Ordering by CatagoryId gives the same list order whatever order the rows were inserted
        // in. A language with no rows yields an empty list.
        Cursor cursor=db.rawQuery("SELECT * FROM "+Tabel_Name+" WHERE "+LangwaseId+"="+langwaseId+" ORDER BY "+CatagoryId,null);
        if (cursor!=null) {
            while (cursor.moveToNext()) {
                RxEntCatagory ob = new RxEntCatagory();
                ob.Id=cursor.getInt(0);
                ob.LangwaseId=cursor.getInt(1);
                ob.CatagoryId=cursor.getInt(2);
                ob.CatagoryName=cursor.getString(3).trim();
                list.add(ob);
            }
            cursor.close();
        }
        return list;
    }

    public static RxEntCatagory GetCatagory(SQLiteDatabase db,int catagoryId,int langwase){
        RxEntCatagory Ob = null;
        Cursor cursor=db.rawQuery("SELECT * FROM "+Tabel_Name+" WHERE "+CatagoryId+"="+catagoryId+" AND "+LangwaseId+"="+langwase,null);
        if (cursor!=null)
        {
            // Only the first matching row is read. When nothing matches, Ob stays null and null is
            // returned.
            boolean rbl=cursor.moveToFirst();
            if(rbl)
            {
                Ob=new RxEntCatagory();
                Ob.Id=cursor.getInt(0);
                Ob.LangwaseId=cursor.getInt(1);
                Ob.CatagoryId=cursor.getInt(2);
                Ob.CatagoryName=cursor.getString(3).trim();
                cursor.close();
            }
            else
                cursor.close();
        }
        return Ob;
    }
}
