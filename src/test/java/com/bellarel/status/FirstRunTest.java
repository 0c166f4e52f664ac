package com.bellarel.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import com.bellarel.status.RnActivity.Install;
import com.bellarel.status.RnDb.RnEnt.RsXtraAppDifSettingData;
import com.bellarel.status.RnDb.RnEnum.RenumMainSetting;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainSettingTable;
import com.bellarel.status.RnDb.RsXtraSqlConstent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest extends AppTest {
    @Test
    public void firstRunStoresTheDefaultSettingAndAsksForACountry() {
        Start start = start();
        Install install = next(start, Install.class);
        SQLiteDatabase db = new RsXtraSqlConstent(install).getReadableDatabase();
        RsXtraAppDifSettingData setting = RdbtbMainSettingTable.GetAllSetting(db, RenumMainSetting.IsDone);
        assertFalse(setting.BoolValue);
        assertEquals(0, setting.IntValue);
    }
}
