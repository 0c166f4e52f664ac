/*
 * Shows one starred message at a time, picked by the "MessageId" int extra, and lets the user step
 * through every starred message, copy or share the shown text, and star or unstar it. onCreate
 * loads the starred rows once into _faverateList, reads the id and only then wires the buttons.
 * Next and back change _messageId and call SetMessage, which redraws text and counter from the
 * list and re-reads the star state from the database. _messageId and currentMessageIndex are the
 * state that all the handlers share. A full-screen ad is requested on each resume and shown when
 * the page is destroyed.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.rey.material.widget.ImageButton;
import com.bellarel.status.R;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraActivity;
import com.bellarel.status.RnCore.RsXtraHandelAds;
import com.bellarel.status.RnCore.RsXtraHandelBigAds;
import com.bellarel.status.RnCore.RsXtraToastMessaging;
import com.bellarel.status.RnDb.RnEnt.RsXtraFaverate;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainFaverate;
import com.bellarel.status.RnDb.RsXtraSqlConstent;

import java.util.ArrayList;

public class FaveraeMessagePage extends ActionBarActivity
{
    /**
     * Holds the full text of the shown message. Copy, share and starring all read the text back
     * from here rather than from the list.
     */
    TextView _messageBox;
    ImageButton _copyMessage;
    ImageButton _faverate;
    Activity _a;
    Context _c;
    /**
     * Id of the shown message. If the intent has no extras at all, it stays at the int default 0
     * rather than -1, so the page does not go back and SetMessage looks for id 0.
     */
    int _messageId;
    ImageButton _nextBut;
    ImageButton _backBut;
    TextView _countBox;
    /**
     * 1-based position of the shown message in _faverateList, for example 3 when the third of
     * five is shown. It stays 0 until SetMessageOnBord finds the id.
     */
    int currentMessageIndex = 0;
    /**
     * Created in onCreate, requested in every onResume and shown in onDestroy.
     */
    RsXtraHandelBigAds bigAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faverate_message_page);
        _a = this;
        _c = this;
        // The banner helper is bound to the add01 view and its instance is not kept.
        new RsXtraHandelAds(_a,R.id.add01);
        bigAd = new RsXtraHandelBigAds(_c,R.string.Big_CalWeek);
        AppClass.Track(_a);
        RsActivityAni.OpenActivityFromLeft(this,false);
        RsXtraActivity.LoseActionBarAndBackButton(_a);
        GetControls();
        // Must run before GetDataFromInt, because SetMessage walks _faverateList to find the
        // message for the id.
        GetMessageFromDb();
        GetDataFromInt();
        SetEvent();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        bigAd.Request();
    }

    @Override
    protected void onDestroy()
    {
        bigAd.Show();
        super.onDestroy();
    }

    /**
     * Full rows in the order RdbtbMainFaverate.GetAll returns them. List positions are 0-based,
     * while currentMessageIndex is 1-based. The field stays null if GetMessageFromDb throws.
     */
    ArrayList<RsXtraFaverate> _faverateList;

    private void GetControls()
    {
        _messageBox = (TextView)findViewById(R.id.message);
        _countBox = (TextView)findViewById(R.id.countBox);
        _copyMessage = (ImageButton)findViewById(R.id.app_button_copy);
        _faverate = (ImageButton)findViewById(R.id.app_button_faverate);
        _nextBut = (ImageButton)findViewById(R.id.app_button_forword);
        _backBut = (ImageButton) findViewById(R.id.app_button_back);
    }

    private void GetDataFromInt()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // The default of -1 marks a missing key, which the check below turns into GoBack.
            _messageId = extras.getInt("MessageId", -1);
        }
        if (_messageId == -1)
        {
            GoBack();
        }
        else
        {
            SetMessage();
        }
    }

    private void SetMessage()
    {
        // The text and counter come from the in-memory list, and the star icon comes from a fresh
        // database count. A message unstarred here therefore still shows, but with the empty star.
        SetMessageOnBord();
        CheckMesseInFaverate();
    }

    private void GetMessageFromDb()
    {
        try
        {
            // Each database use in this class opens its own helper and closes both the database
            // and the helper afterwards. Any exception here is swallowed silently.
            RsXtraSqlConstent dba= new RsXtraSqlConstent(_c);
            SQLiteDatabase db=dba.getReadableDatabase();
            // Loaded only once. Unstarring a message on this page deletes its row but keeps it in
            // _faverateList, so it can still be reached with next and back.
            _faverateList =  RdbtbMainFaverate.GetAll(db);
            db.close();
            dba.close();
        }
        catch (Exception ex)
        {}
    }

    private void SetMessageOnBord()
    {
        // The counter is incremented before the comparison, so a match on the first entry gives
        // position 1. If no entry has _messageId, the text, counter and currentMessageIndex keep
        // their previous values.
        int i = 0;
        for (RsXtraFaverate o : _faverateList)
        {
            i++;
            if (o.MessageId == _messageId)
            {
                currentMessageIndex = i;
                // A 57-character message shown second of four gives "2 / 4 Character Count : -
                // 57".
                _countBox.setText(currentMessageIndex + " / " + _faverateList.size() + " Character Count : - " + o.Message.length());
                _messageBox.setText(o.Message);
                break;
            }
        }
    }

    private void GoNext()
    {
        // Only registers the listener. The listener reads currentMessageIndex at click time, so it
        // always steps from whatever SetMessageOnBord last found.
        _nextBut.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Because the index is 1-based, _faverateList.get(currentMessageIndex) is the
                // entry after the current one. Showing 3 of 5 gives _faverateList.get(3), the
                // fourth; showing 5 of 5 wraps to _faverateList.get(0).
                if (currentMessageIndex < _faverateList.size())
                {
                    _messageId = _faverateList.get(currentMessageIndex).MessageId;
                }
                else
                {
                    _messageId = _faverateList.get(0).MessageId;
                }

                // SetMessage scans the list again for the new id, which sets currentMessageIndex
                // to the new position.
                SetMessage();
            }
        });
    }

    private void GoPrevius()
    {
        _backBut.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // True only when the current position is above 1. Showing 3 gives
                // _faverateList.get(1), the second entry; showing 1 wraps to the last entry.
                if (currentMessageIndex - 1 > 0)
                {
                    _messageId = _faverateList.get(currentMessageIndex - 2).MessageId;
                }
                else
                {
                    _messageId = _faverateList.get(_faverateList.size() - 1).MessageId;
                }

                // Same redraw as for next. The new position is found again by id rather than
                // computed.
                SetMessage();
            }
        });
    }

    /**
     * Each listener reads the shared fields when clicked, so the order of registration does not
     * matter.
     */
    private void SetEvent()
    {
        CopyMessage();
        HandelFaverate();
        GoNext();
        GoPrevius();
    }

    private void CopyMessage()
    {
        _copyMessage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies whatever the message box currently shows, under the clip label
                    // "Message".
                    ClipData clip = ClipData.newPlainText("Message", _messageBox.getText());
                    clipboard.setPrimaryClip(clip);
                    RsXtraToastMessaging.ShowMessageShort(_c, getResources().getString(R.string.MessageCopy));
                }
            }
        });
    }

    /**
     * Sets the star icon from the number of rows stored for _messageId. Zero gives the empty star,
     * and any other count gives the filled one. If the query throws, the icon is left as it was.
     */
    private void CheckMesseInFaverate()
    {
        try
        {
            RsXtraSqlConstent dba = new RsXtraSqlConstent(_c);
            SQLiteDatabase db = dba.getReadableDatabase();
            int c = RdbtbMainFaverate.CountAll(db, _messageId);
            if (c == 0)
            {
                _faverate.setImageDrawable(getResources().getDrawable(R.drawable.star_not_selected));
            }
            else
            {
                _faverate.setImageDrawable(getResources().getDrawable(R.drawable.star_selected));
            }
            db.close();
            dba.close();
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Toggles the star. It counts the rows again at click time instead of trusting the icon, so
     * the action always matches the table.
     */
    private void HandelFaverate()
    {
        _faverate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    RsXtraSqlConstent dba = new RsXtraSqlConstent(_c);
                    SQLiteDatabase db = dba.getReadableDatabase();
                    int c = RdbtbMainFaverate.CountAll(db, _messageId);
                    if (c == 0)
                    {
                        // InsertDifData takes a list, so the single new entry is wrapped in one.
                        // Only MessageId and Message are set on it.
                        ArrayList<RsXtraFaverate> fl = new ArrayList<RsXtraFaverate>();
                        RsXtraFaverate f = new RsXtraFaverate();
                        f.MessageId = _messageId;
                        // The text comes from the message box, so re-starring a message stores its
                        // full text again.
                        f.Message = String.valueOf(_messageBox.getText());
                        fl.add(f);
                        RdbtbMainFaverate.InsertDifData(db, fl);
                        _faverate.setImageDrawable(getResources().getDrawable(R.drawable.star_selected));
                    }
                    else
                    {
                        // Removes the row from the database only. _faverateList keeps the entry,
                        // so next and back still reach it.
                        RdbtbMainFaverate.Delete(db, _messageId);
                        _faverate.setImageDrawable(getResources().getDrawable(R.drawable.star_not_selected));
                    }
                    db.close();
                    dba.close();
                }
                catch (Exception ex)
                {
                }
            }
        });
    }

    /**
     * Reached only from the share menu item. Sends the shown text as plain text through a chooser
     * titled "Share via". Any exception, such as no app to receive the text, is ignored.
     */
    private void Share()
    {
        try
        {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_TEXT, _messageBox.getText());
            _a.startActivity(Intent.createChooser(i, "Share via"));

        }
        catch (Exception ex)
        {
        }
    }

    private void GoBack()
    {
        RsActivityAni.OpenActivityFromRight(this, true);
    }

    @Override
    public void onBackPressed()
    {
        // The default back handling runs first, then GoBack runs the closing animation helper.
        super.onBackPressed();
        GoBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_message_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                GoBack();
                break;
            case R.id.action_share:
                Share();
                break;
        }
        // Every item still goes to the default handling after being handled here.
        return super.onOptionsItemSelected(item);
    }
}
