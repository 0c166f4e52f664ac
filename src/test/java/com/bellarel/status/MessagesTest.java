package com.bellarel.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bellarel.status.RnActivity.Deshbord;
import com.bellarel.status.RnActivity.MessageListPage;
import com.bellarel.status.RnActivity.MessagePage;
import com.bellarel.status.RnAdapter.MessageRecicalAdapter;
import com.bellarel.status.RnCallBack.RsXtraVollyTags;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainFaverate;
import com.bellarel.status.RnDb.RsXtraSqlConstent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTest {
    static String text(Activity on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    /** The dashboard's category at this row, opened as the user does. */
    static MessageListPage openCategory(Deshbord d, int position) {
        tap(d, R.id.view_pager, position);
        return next(d, MessageListPage.class);
    }

    static MessageRecicalAdapter.MessageStrip row(MessageListPage list, int position) {
        RecyclerView messages = (RecyclerView) list.findViewById(R.id.listarea);
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 100000);
        return (MessageRecicalAdapter.MessageStrip) messages.findViewHolderForAdapterPosition(position);
    }

    /** Opens a message from the list, waiting for its view to count on the server. */
    static MessagePage openMessage(MessageListPage list, int position) {
        String counted = String.valueOf(Integer.parseInt(row(list, position)._view.getText().toString()) + 1);
        row(list, position)._detailBtn.performClick();
        Intent open = nextIntent(list);
        assertEquals(RsXtraVollyTags.MsgDetailRes, shadowOf(list).getNextStartedActivityForResult().requestCode);
        MessagePage page = Robolectric.buildActivity(MessagePage.class, open).setup().get();
        waitFor(() -> text(page, R.id.msgView).equals(counted));
        return page;
    }


    @Test
    public void aCategoryOpensItsFirstPageAndAnEmptyOneSaysSo() {
        Deshbord d = installed("indi");
        tap(d, R.id.view_pager, 2);
        waitFor(() -> d.getString(R.string.NoMoreMessage).equals(ShadowToast.getTextOfLatestToast()));

        MessageListPage list = openCategory(d, 0);
        assertEquals("English - Love", list.getTitle().toString());
        assertEquals(10, ((RecyclerView) list.findViewById(R.id.listarea)).getAdapter().getItemCount());
        assertEquals(3, count(list, R.id.pagearea));
        assertEquals("Love is not finding someone to live with, it is findin...", row(list, 0)._message.getText().toString());
    }

    @Test
    public void aTappedPageNumberShowsThatPage() {
        MessageListPage list = openCategory(installed("indi"), 0);
        tap(list, R.id.pagearea, 1);
        waitFor(() -> RsXtraVollyTags.jsonResponce.optInt("Cp") == 2);
        assertTrue(row(list, 0)._message.getText().toString().startsWith("With you, every moment"));
        assertEquals(10, ((RecyclerView) list.findViewById(R.id.listarea)).getAdapter().getItemCount());
    }

    @Test
    public void aMessageIsReadAndCountedAndTheListShowsTheNewCountOnReturn() {
        MessageListPage list = openCategory(installed("indi"), 0);
        int before = Integer.parseInt(row(list, 1)._view.getText().toString());
        MessagePage page = openMessage(list, 1);
        assertEquals("Every love story is beautiful, but ours is my favourite.", text(page, R.id.message));
        assertEquals("2 / 25 Character count: 56", text(page, R.id.countBox));

        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
        shadowOf(list).receiveResult(new Intent(list, MessagePage.class), Activity.RESULT_OK, null);
        assertEquals(String.valueOf(before + 1), row(list, 1)._view.getText().toString());
    }

    @Test
    public void nextAndBackMoveWithinAPageAndAcrossPagesThroughTheServer() {
        MessageListPage list = openCategory(installed("indi"), 0);
        MessagePage page = openMessage(list, 9);
        assertTrue(text(page, R.id.countBox).startsWith("10 / 25"));

        page.findViewById(R.id.app_button_forword).performClick();
        waitFor(() -> text(page, R.id.countBox).startsWith("11 / 25"));
        assertEquals("With you, every moment is a memory.", text(page, R.id.message));

        page.findViewById(R.id.app_button_back).performClick();
        waitFor(() -> text(page, R.id.countBox).startsWith("10 / 25"));
        assertEquals("Love is a friendship set to music.", text(page, R.id.message));

        page.findViewById(R.id.app_button_back).performClick();
        assertTrue(text(page, R.id.countBox).startsWith("9 / 25"));
    }

    @Test
    public void theEndsOfTheCategorySaySo() {
        MessageListPage list = openCategory(installed("indi"), 0);
        MessagePage first = openMessage(list, 0);
        first.findViewById(R.id.app_button_back).performClick();
        assertEquals(first.getString(R.string.YouAreOnFirstPage), ShadowToast.getTextOfLatestToast());

        tap(list, R.id.pagearea, 2);
        waitFor(() -> RsXtraVollyTags.jsonResponce.optInt("Cp") == 3);
        MessagePage last = openMessage(list, 4);
        assertTrue(text(last, R.id.countBox).startsWith("25 / 25"));
        last.findViewById(R.id.app_button_forword).performClick();
        assertEquals(last.getString(R.string.YouAreOnLestPage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageIsCopiedSharedAndStarred() {
        MessageListPage list = openCategory(installed("indi"), 0);
        MessagePage page = openMessage(list, 2);
        page.findViewById(R.id.app_button_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("You are my today and all of my tomorrows.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(page.getString(R.string.MessageCopy), ShadowToast.getTextOfLatestToast());

        shadowOf(page).clickMenuItem(R.id.action_share);
        Intent share = started(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("You are my today and all of my tomorrows.", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        int stars = Integer.parseInt(text(page, R.id.msgFav));
        page.findViewById(R.id.app_button_faverate).performClick();
        waitFor(() -> text(page, R.id.msgFav).equals(String.valueOf(stars + 1)));
        SQLiteDatabase db = new RsXtraSqlConstent(page).getReadableDatabase();
        assertEquals(1, RdbtbMainFaverate.CountAll(db, 3));

        page.findViewById(R.id.app_button_faverate).performClick();
        assertEquals(0, RdbtbMainFaverate.CountAll(db, 3));
        db.close();
    }
}
