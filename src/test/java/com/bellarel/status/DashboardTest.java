/*
 * Robolectric tests of the dashboard after a fresh install found by the search indi. They check
 * the language tabs and the categories each tab shows, the drawer's language list and the buttons
 * that lead to other screens, and the menu's share, like and update actions. Update is confirmed
 * in a dialog, reruns InstallMain, and leaves language 1 with its three categories.
 */
package com.bellarel.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.bellarel.status.RnActivity.AboutUs;
import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnActivity.InstallMain;
import com.bellarel.status.RnActivity.SearchCatagory;
import com.bellarel.status.RnActivity.SearchLangwase;
import com.bellarel.status.RnCore.AppStaticData;
import com.bellarel.status.RnDb.RnEnt.RxEntCatagory;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainCataGary;
import com.bellarel.status.RnDb.RsXtraSqlConstent;
import com.bellarel.status.RnView.RxViewMenuButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTest {
    /**
     * The view_pager list's adapter items are RxEntCatagory rows, so the name is read straight
     * from the item.
     */
    private static String categoryName(Deshbord d, int position) {
        return ((RxEntCatagory) ((ListView) d.findViewById(R.id.view_pager)).getAdapter().getItem(position)).CatagoryName;
    }

    @Test
    public void theTabsAreTheCountrysLanguagesAndATabShowsItsCategories() {
        Deshbord d = installed("indi");
        // AppStaticData.MenuButtons holds the tabs in order: English first, Hindi second.
        assertEquals("English", AppStaticData.MenuButtons.get(0).button.getText().toString());
        assertEquals("Hindi", AppStaticData.MenuButtons.get(1).button.getText().toString());
        assertEquals("Love", categoryName(d, 0));
        assertEquals(3, count(d, R.id.view_pager));

        // Selecting the second tab must clear the first tab's selection and swap in Hindi's two
        // categories.
        AppStaticData.MenuButtons.get(1).button.performClick();
        assertTrue(AppStaticData.MenuButtons.get(1).IsSelcted);
        assertEquals(false, AppStaticData.MenuButtons.get(0).IsSelcted);
        assertEquals(2, count(d, R.id.view_pager));
        assertEquals("Pyar", categoryName(d, 0));
        assertEquals(View.GONE, d.findViewById(R.id.add01).getVisibility());
    }

    @Test
    public void theDrawerListsEveryLanguageOnceAndOpensItsPages() {
        Deshbord d = installed("indi");
        assertEquals(3, count(d, R.id.lagwaseList));
        // Row 2 is the third language, and its LangwaseId extra is expected to be 3.
        tap(d, R.id.lagwaseList, 2);
        Intent search = started(d);
        assertEquals(SearchCatagory.class.getName(), search.getComponent().getClassName());
        assertEquals(3, search.getIntExtra("LangwaseId", -1));

        d.findViewById(R.id.allLangwaseButtonOne).performClick();
        assertEquals(SearchLangwase.class.getName(), started(d).getComponent().getClassName());

        ((RxViewMenuButton) d.findViewById(R.id.faverate)).button.performClick();
        // With nothing starred yet, the favourites button shows the empty-list toast.
        assertEquals(d.getString(R.string.NoMessageInFaverte), ShadowToast.getTextOfLatestToast());

        ((RxViewMenuButton) d.findViewById(R.id.feedback)).button.performClick();
        // The dashboard's feedback button opens the same store rating link as the rate button in
        // About Us.
        assertEquals("market://details?id=com.bellarel.status", started(d).getDataString());

        ((RxViewMenuButton) d.findViewById(R.id.abountUs)).button.performClick();
        assertEquals(AboutUs.class.getName(), started(d).getComponent().getClassName());
    }

    @Test
    public void theMenuSharesLikesAndUpdatesAfterConfirming() {
        Deshbord d = installed("indi");
        shadowOf(d).clickMenuItem(R.id.action_share);
        // Share starts a chooser rather than the send intent directly.
        assertEquals(Intent.ACTION_CHOOSER, started(d).getAction());
        shadowOf(d).clickMenuItem(R.id.action_like);
        assertEquals("market://details?id=com.bellarel.status", started(d).getDataString());

        shadowOf(d).clickMenuItem(R.id.action_update);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent update = started(d);
        assertTrue(update.getBooleanExtra("IsForUpdate", false));
        InstallMain main = org.robolectric.Robolectric.buildActivity(InstallMain.class, update).setup().get();
        assertEquals(main.getString(R.string.Updating), ((android.widget.TextView) main.findViewById(R.id.installText)).getText().toString());
        // Reaching Deshbord means the update has finished and the database can be read.
        next(main, Deshbord.class);
        SQLiteDatabase db = new RsXtraSqlConstent(main).getReadableDatabase();
        // Language 1 again has three categories, the same count the English tab showed.
        assertEquals(3, RdbtbMainCataGary.GetAll(db, 1).size());
        db.close();
    }
}
