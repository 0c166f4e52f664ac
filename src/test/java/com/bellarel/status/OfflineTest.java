package com.bellarel.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnActivity.Install;
import com.bellarel.status.RnActivity.InstallMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest extends AppTest {
    @Test
    public void offlineTheDashboardShowsTheBannerAndOpensNoCategory() {
        Deshbord d = installed("indi");
        View banner = d.findViewById(R.id.connectionMsg);
        assertEquals(View.GONE, banner.getVisibility());
        goOffline();
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        tap(d, R.id.view_pager, 0);
        assertEquals(d.getString(R.string.NoConnection), ShadowToast.getTextOfLatestToast());
        assertNull(started(d));
    }

    @Test
    public void offlineInstallingShowsTheInstallButtonAgain() {
        Install install = next(start(), Install.class);
        chooseCountry(install, "indi");
        goOffline();
        install.findViewById(R.id.app_button).performClick();
        InstallMain main = next(install, InstallMain.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.app_button_Install).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cercelProgress).getVisibility());
        assertNull(started(main));
    }
}
