/*
 * Robolectric test of favourites from end to end: two messages of the first category are starred
 * through the server, and the dashboard's favourites list shows them. The reader steps between
 * them, and unstarring one removes it from the database and, after a pause and resume, from the
 * list. openCategory, openMessage and text come from MessagesTest.
 */
package com.bellarel.status;

import static com.bellarel.status.MessagesTest.openCategory;
import static com.bellarel.status.MessagesTest.openMessage;
import static com.bellarel.status.MessagesTest.text;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnActivity.FaveraeMessagePage;
import com.bellarel.status.RnActivity.FaverateList;
import com.bellarel.status.RnActivity.MessageListPage;
import com.bellarel.status.RnActivity.MessagePage;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainFaverate;
import com.bellarel.status.RnDb.RsXtraSqlConstent;
import com.bellarel.status.RnView.RxViewMenuButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppTest {
    /**
     * Taps the star button and waits for the server round trip, seen when the star count rises by
     * one, for example from 7 to 8.
     */
    private static void star(MessageListPage list, int position) {
        MessagePage page = openMessage(list, position);
        String stars = String.valueOf(Integer.parseInt(text(page, R.id.msgFav)) + 1);
        page.findViewById(R.id.app_button_faverate).performClick();
        waitFor(() -> text(page, R.id.msgFav).equals(stars));
    }

    @Test
    public void starredMessagesAreListedAndReadInTurnAndCanBeUnstarred() {
        Deshbord d = installed("indi");
        MessageListPage list = openCategory(d, 0);
        star(list, 1);
        star(list, 3);

        ((RxViewMenuButton) d.findViewById(R.id.faverate)).button.performClick();
        // The controller is kept so that the list can be paused and resumed later.
        ActivityController<FaverateList> shown = Robolectric.buildActivity(FaverateList.class, nextIntent(d)).setup();
        FaverateList favourites = shown.get();
        assertEquals(2, count(favourites, R.id.listarea));
        assertEquals("Total Count :- 2", text(favourites, R.id.langwaseCatagory));

        tap(favourites, R.id.listarea, 1);
        FaveraeMessagePage page = next(favourites, FaveraeMessagePage.class);
        assertEquals("In a sea of people, my eyes will always search for you.", text(page, R.id.message));
        // The box reads position / total, then the message's length, 55 characters here.
        assertEquals("2 / 2 Character Count : - 55", text(page, R.id.countBox));
        page.findViewById(R.id.app_button_forword).performClick();
        // Forward from the last favourite shows the first.
        assertEquals("1 / 2 Character Count : - 56", text(page, R.id.countBox));
        page.findViewById(R.id.app_button_back).performClick();
        assertEquals("2 / 2 Character Count : - 55", text(page, R.id.countBox));

        // Tapping star on a favourite unstars it.
        page.findViewById(R.id.app_button_faverate).performClick();
        SQLiteDatabase db = new RsXtraSqlConstent(page).getReadableDatabase();
        // Message 4's row is gone, and one favourite remains.
        assertEquals(0, RdbtbMainFaverate.CountAll(db, 4));
        assertEquals(1, RdbtbMainFaverate.CountAll(db));
        db.close();
        // Resuming reloads the list, so the label and the row count drop to 1.
        shown.pause().resume();
        assertEquals("Total Count :- 1", text(favourites, R.id.langwaseCatagory));
        assertEquals(1, count(favourites, R.id.listarea));
    }
}
