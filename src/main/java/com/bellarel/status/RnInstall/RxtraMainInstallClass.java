/*
 * Runs first-launch setup and then opens the screen that matches the saved setup state. Go chains
 * the steps folders, database open, default settings insert and routing, and a step runs only if
 * the one before it succeeded. A failed step shows its own toast and stops the chain. Each
 * database step opens its own RsXtraSqlConstent, uses it, and closes it again.
 */
package com.bellarel.status.RnInstall;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.bellarel.status.R;
import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnActivity.Install;
import com.bellarel.status.RnActivity.InstallMain;
import com.bellarel.status.RnCore.AppStaticData;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraToastMessaging;
import com.bellarel.status.RnDb.RnEnt.RsXtraAppDifSettingData;
import com.bellarel.status.RnDb.RnEnum.RenumMainSetting;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainSettingTable;
import com.bellarel.status.RnDb.RsXtraSqlConstent;

public class RxtraMainInstallClass {
    public void Go(Activity xActivity){
        // Each failure branch below shows a different string resource, so the toast tells the user
        // which step stopped.
        if(RsXtraCreateFolderStricture.CreateFolders()){
            if(GoForCreateDatabase(xActivity)){
                if(InsertDifData(xActivity)){
                    Done(xActivity);
                }else{
                    RsXtraToastMessaging.ShowMessageShort(
                            xActivity.getBaseContext(),
                            xActivity.getResources().getString(R.string.unabletoInsertDifData));
                }
            }else{
                RsXtraToastMessaging
                        .ShowMessageShort(
                                xActivity.getBaseContext(),
                                xActivity.getResources().getString(R.string.NoMemoriForDb));
            }
        }else{
            RsXtraToastMessaging
                    .ShowMessageShort(
                            xActivity.getBaseContext(),
                            xActivity.getResources().getString(R.string.unabletostartapplication));
        }
    }

    /**
     * Reads the IsDone setting and picks the next screen. BoolValue true goes to Deshbord.
     * BoolValue false with IntValue 0 goes to Install. BoolValue false with any other IntValue
     * goes to InstallMain.
     */
    private void Done(Activity xActivity) {
        try{
            RsXtraSqlConstent xd = new RsXtraSqlConstent(xActivity);
            SQLiteDatabase db = xd.getReadableDatabase();
            RsXtraAppDifSettingData m=RdbtbMainSettingTable.GetAllSetting(db, RenumMainSetting.IsDone);
            // Example: BoolValue false and IntValue 5 skips the Install branch, sets
            // AppStaticData.CountryId to 5 and opens InstallMain.
            if(!m.BoolValue){
                if(m.IntValue==0){
                    xActivity.startActivity(new Intent(xActivity,Install.class));
                    RsActivityAni.OpenActivityFromRight(xActivity, true);
                }else{
                    // The setting's IntValue is stored as the country id before the next screen
                    // starts, so that screen can read it from AppStaticData.
                    AppStaticData.CountryId=m.IntValue;
                    xActivity.startActivity(new Intent(xActivity,InstallMain.class));
                    RsActivityAni.OpenActivityFromRight(xActivity, true);
                }
            }else{
                AppStaticData.CountryId=m.IntValue;
                xActivity.startActivity(new Intent(xActivity,Deshbord.class));
                RsActivityAni.OpenActivityFromRight(xActivity, true);
            }
            // The close calls run after the activity is started. If an exception is thrown
            // earlier, they are skipped and only the unabletoInstall toast appears.
            db.close();
            xd.close();
        }catch(Exception ex){
            RsXtraToastMessaging.ShowMessageShort(
                            xActivity.getBaseContext(),
                            xActivity.getResources().getString(R.string.unabletoInstall));
        }
    }

    private void GoForNext(Activity xActivity) {
    }

    /**
     * Success here means only that a readable database could be opened and closed through
     * RsXtraSqlConstent. Any exception gives false.
     */
    private boolean GoForCreateDatabase(Activity xActivity){
        boolean xResult=false;
        try {
            RsXtraSqlConstent xd = new RsXtraSqlConstent(xActivity.getBaseContext());
            SQLiteDatabase db = xd.getReadableDatabase();
            db.close();
            xd.close();
            xResult=true;
        } catch (Exception e) {
        }
        return xResult;
    }

    /**
     * Default settings need a writable database. Any exception during the open or the insert
     * leaves the result false, and Go then stops before routing.
     */
    private boolean InsertDifData(Activity xActivity){
        boolean xResult=false;
        try {
            RsXtraSqlConstent xd = new RsXtraSqlConstent(xActivity.getBaseContext());
            SQLiteDatabase db = xd.getWritableDatabase();
            RdbtbMainSettingTable.InsertDifData(db);
            db.close();
            xd.close();
            xResult = true;
        } catch (Exception ex) {
        }
        return xResult;
    }

}
