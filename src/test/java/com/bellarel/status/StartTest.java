package com.bellarel.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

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
    public void aStartClosedWithinItsSecondOpensNothing() throws Exception {
        ActivityController<Start> start = Robolectric.buildActivity(Start.class).setup();
        start.pause().stop().destroy();
        Thread.sleep(1500);
        assertNull(started(start.get()));
    }

    @Test
    public void aDataFolderThatCannotBeMadeStopsTheStart() throws Exception {
        new File(Environment.getExternalStorageDirectory(), ".Ric").createNewFile();
        Start start = start();
        waitFor(() -> start.getString(R.string.unabletostartapplication).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(start));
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
