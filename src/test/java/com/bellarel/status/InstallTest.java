package com.bellarel.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnActivity.Install;
import com.bellarel.status.RnActivity.InstallMain;
import com.bellarel.status.RnCore.AppStaticData;
import com.bellarel.status.RnDb.RnEnt.RsXtraAppDifSettingData;
import com.bellarel.status.RnDb.RnEnum.RenumMainSetting;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainLangwase;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainSettingTable;
import com.bellarel.status.RnDb.RsXtraSqlConstent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstallTest extends AppTest {
    @Test
    public void installingWithoutACountryAsksForOne() {
        Install install = next(start(), Install.class);
        install.findViewById(R.id.app_button).performClick();
        assertEquals(install.getString(R.string.SelectYourCountry), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(install).getNextStartedActivity() == null);
    }

    @Test
    public void theChosenCountryIsSavedAndInstalled() {
        Install install = next(start(), Install.class);
        chooseCountry(install, "indi");
        assertEquals("India", ((TextView) install.findViewById(R.id.select_country)).getText().toString());
        install.findViewById(R.id.app_button).performClick();
        InstallMain main = next(install, InstallMain.class);
        next(main, Deshbord.class);

        SQLiteDatabase db = new RsXtraSqlConstent(main).getReadableDatabase();
        RsXtraAppDifSettingData setting = RdbtbMainSettingTable.GetAllSetting(db, RenumMainSetting.IsDone);
        assertTrue(setting.BoolValue);
        assertEquals(99, setting.IntValue);
        assertEquals(99, AppStaticData.CountryId);
        assertEquals(2, RdbtbMainLangwase.GetAll(db, 99).size());
        db.close();
    }

    @Test
    public void aClosedInstallScreenStopsCheckingTheConnection() throws Exception {
        Install install = next(start(), Install.class);
        chooseCountry(install, "indi");
        install.findViewById(R.id.app_button).performClick();
        ActivityController<InstallMain> main = Robolectric.buildActivity(InstallMain.class, nextIntent(install)).setup();
        next(main.get(), Deshbord.class);
        main.pause().stop().destroy();
        goOffline();
        Thread.sleep(1500);
        started(main.get());
        assertEquals(View.GONE, main.get().findViewById(R.id.app_button_Install).getVisibility());
    }
}
