package com.bellarel.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;

import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnActivity.Install;
import com.bellarel.status.RnActivity.InstallMain;
import com.bellarel.status.RnCore.AppStaticData;
import com.bellarel.status.RnDb.RnEnt.RsXtraAppDifSettingData;
import com.bellarel.status.RnDb.RnEnum.RenumMainSetting;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainSettingTable;
import com.bellarel.status.RnDb.RsXtraSqlConstent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    @Test
    public void aFirstRunStoresTheDefaultSettingAndAsksForACountry() {
        Install install = next(start(), Install.class);
        SQLiteDatabase db = new RsXtraSqlConstent(install).getReadableDatabase();
        RsXtraAppDifSettingData setting = RdbtbMainSettingTable.GetAllSetting(db, RenumMainSetting.IsDone);
        assertFalse(setting.BoolValue);
        assertEquals(0, setting.IntValue);
        assertEquals(1, RdbtbMainSettingTable.GoForSelectCount(db));
        db.close();
    }

    @Test
    public void aSavedCountryNotYetInstalledGoesOnToInstalling() {
        Install install = next(start(), Install.class);
        chooseCountry(install, "indi");
        install.findViewById(R.id.app_button).performClick();
        assertEquals(InstallMain.class.getName(), shadowOf(install).getNextStartedActivity().getComponent().getClassName());

        AppStaticData.CountryId = 0;
        next(start(), InstallMain.class);
        assertEquals(99, AppStaticData.CountryId);
    }

    @Test
    public void anInstalledAppOpensTheDashboardOfItsCountry() {
        installed("indi");
        AppStaticData.CountryId = 0;
        Deshbord dashboard = next(start(), Deshbord.class);
        assertEquals(99, AppStaticData.CountryId);
        assertEquals(2, AppStaticData.MenuButtons.size());
        assertEquals(3, ((android.widget.ListView) dashboard.findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
