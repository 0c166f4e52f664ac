package com.bellarel.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnActivity.Install;
import com.bellarel.status.RnActivity.InstallMain;
import com.bellarel.status.RnActivity.MessageListPage;
import com.bellarel.status.RnCore.Urls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The server does not answer: the app retries, then says so. */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest extends AppTest {
    private final String server = Urls.Server;

    @After
    public void restoreServer() {
        Urls.Server = server;
    }

    @Test
    public void installingRetriesThenAsksToTryLater() {
        Install install = next(start(), Install.class);
        chooseCountry(install, "indi");
        install.findViewById(R.id.app_button).performClick();
        Urls.Server = "http://localhost:1/";
        InstallMain main = next(install, InstallMain.class);
        waitFor(() -> main.getString(R.string.UnabelToInstallPleaseTryAgenLatter).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.app_button_Install).getVisibility());
        assertNull(started(main));
    }

    @Test
    public void openingACategoryRetriesThenSaysTheDataDidNotCome() {
        Deshbord d = installed("indi");
        Urls.Server = "http://localhost:1/";
        tap(d, R.id.view_pager, 0);
        waitFor(() -> d.getString(R.string.EreorInGettingData).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(d));
    }

    @Test
    public void aRequestThatFailsWhenTheConnectionIsGoneGivesUpAtOnce() {
        Deshbord d = installed("indi");
        ConnectivityManager cm = (ConnectivityManager) d.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        MessageListPage list = MessagesTest.openCategory(d, 0);
        Urls.Server = "http://localhost:1/";
        tap(list, R.id.pagearea, 1);
        goOffline();
        waitFor(() -> list.getString(R.string.EreorInGettingData).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(d, R.id.view_pager, 0);
        goOffline();
        waitFor(() -> d.getString(R.string.EreorInGettingData).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started(d));
    }
}
