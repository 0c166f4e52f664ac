/*
 * Keeps a SQLite table of message ids and their text. InsertDifData adds rows in bulk and skips
 * ids that are already stored. Delete removes rows one id at a time. GetAll reads every row. The
 * two CountAll overloads count either all rows or the rows for one id, so a count above zero shows
 * that an id is stored.
 */
package com.bellarel.status.RnDb.RnTabel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bellarel.status.RnDb.RnEnt.RsXtraFaverate;

import java.util.ArrayList;

public class RdbtbMainFaverate {
        private static  String Tabel_Name="New_Main_Faverate";


        private static  String Id="Id";
        private static  String MessageId="MessageId";
        private static  String  Message="Message";

        public static String CreateTabel()
        {
            return "CREATE TABLE IF NOT EXISTS "
                    +Tabel_Name+" ( "
                    +Id+" integer primary key autoincrement,"
                    +MessageId+" integer not null,"
                    +Message+" VARCHAR not null" +
                    ");";
        }

        public static String DeleteTable()
        {
            return "DROP TABLE IF EXISTS "+Tabel_Name;
        }

        /**
         * Built once at class load, after the name fields above have been initialized in text
         * order.
         */
        public  static  String CumpiledStateMent= INSERT_STATEMENT_CREATE();

        private static String INSERT_STATEMENT_CREATE()
        {
            return "INSERT INTO "+ Tabel_Name +" ("
                    +MessageId+","
                    +Message+

                    ") VALUES(?,?)";

        }

        /**
         * Returns true only when every row has been processed and the transaction committed. On
         * any exception, endTransaction runs without success, so no row from this call is kept,
         * and false is returned.
         */
        public static boolean InsertDifData(SQLiteDatabase db,ArrayList<RsXtraFaverate> list)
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

        public static void GoForInsert(SQLiteStatement statement, SQLiteDatabase db,RsXtraFaverate value)
        {
            // The table does not declare MessageId unique, so this check is what keeps one row per
            // id. When an id is already present, its stored text is left unchanged rather than
            // replaced.
            if(!CheckIsExist(db,value.MessageId))
            {
                statement.bindLong(1,value.MessageId);
                statement.bindString(2,value.Message.trim());
                statement.execute();
            }
        }

        private static boolean CheckIsExist(SQLiteDatabase db,int messageId) {
            boolean rbl = false;
            Cursor cursor = db.rawQuery("SELECT * FROM " + Tabel_Name + " WHERE " + MessageId + "=" + messageId, null);
            if (cursor.getCount() >= 1) {
                rbl = true;
            }
            cursor.close();
            return rbl;
        }

        public static ArrayList<RsXtraFaverate> GetAll(SQLiteDatabase db){
            ArrayList<RsXtraFaverate> list=new ArrayList<RsXtraFaverate>();

            // There is no ORDER BY, so rows come back in whatever order SQLite returns them. An
            // empty table yields an empty list.
            Cursor cursor=db.rawQuery("SELECT * FROM "+Tabel_Name,null);
            if (cursor!=null) {
                while (cursor.moveToNext()) {
                    RsXtraFaverate ob = new RsXtraFaverate();
                    ob.Id=cursor.getInt(0);
                    ob.MessageId=cursor.getInt(1);
                    ob.Message=cursor.getString(2).trim();
                    list.add(ob);
                }
                cursor.close();
            }
            return list;
        }


    /**
     * Counts by loading the matching rows into a cursor and reading its size. For ids added only
     * through InsertDifData, the result is 0 or 1.
     */
    public static int CountAll(SQLiteDatabase db,int messageId){
        Cursor cursor=db.rawQuery("SELECT * FROM "+Tabel_Name+" WHERE "+MessageId+"="+messageId,null);
        int count=cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts every stored row in the same way. Zero means the table is empty.
     */
    public static int CountAll(SQLiteDatabase db){
        Cursor cursor=db.rawQuery("SELECT * FROM "+Tabel_Name,null);
        int count=cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Removes all rows for the id. An id that is not stored changes nothing and raises no error.
     */
    public static void Delete(SQLiteDatabase db,int messageId){
        db.execSQL("DELETE FROM "+Tabel_Name+" WHERE "+MessageId+"="+messageId);

    }
}
