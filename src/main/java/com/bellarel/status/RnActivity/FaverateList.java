/*
 * Lists all starred messages as short previews with a total count, and opens FaveraeMessagePage
 * for the one tapped. The click listener is set once in onCreate. The list, adapter and count are
 * rebuilt from the database in every onResume, which also runs right after onCreate. The page
 * requests and shows the full-screen ad the same way the message page does.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarel.status.R;
import com.bellarel.status.RnAdapter.FaverateAdapter;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraActivity;
import com.bellarel.status.RnCore.RsXtraHandelAds;
import com.bellarel.status.RnCore.RsXtraHandelBigAds;
import com.bellarel.status.RnDb.RnEnt.RsXtraFaverate;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainFaverate;
import com.bellarel.status.RnDb.RsXtraSqlConstent;

import java.util.ArrayList;

public class FaverateList extends ActionBarActivity
{
    ListView _list;
    FaverateAdapter _faverateAdapter;
    Activity _a;
    Context _c;
    TextView _countLabel;
    RsXtraHandelBigAds bigAd;
    /**
     * Preview copies built by GetMshList, in GetAll order. The field is replaced on every resume,
     * and the click listener always reads the latest list.
     */
    ArrayList<RsXtraFaverate> _faverateList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faverate_list);
        _a = this;
        _c = this;
        new RsXtraHandelAds(_a, R.id.add01);
        bigAd = new RsXtraHandelBigAds(_c, R.string.Big_CalWeek);
        AppClass.Track(_a);
        RsActivityAni.OpenActivityFromLeft(this, false);
        RsXtraActivity.LoseActionBarAndBackButton(_a);
        GetControls();
        SetFaverateSelectedEvent();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Rebuilt on every return, so a message unstarred on its page leaves the list.
        SetAdapterFaverate();
        bigAd.Request();
    }

    @Override
    protected void onDestroy()
    {
        bigAd.Show();
        super.onDestroy();
    }

    private void GoBack()
    {
        RsActivityAni.OpenActivityFromRight(this, true);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        GoBack();
    }

    private void GetControls()
    {
        _list = (ListView) findViewById(R.id.listarea);
        _countLabel = (TextView)findViewById(R.id.langwaseCatagory);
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
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new list and a new adapter each time rather than updating the old ones. If anything
     * throws, the previous adapter and count stay on screen.
     */
    public void SetAdapterFaverate()
    {
        try
        {
            RsXtraSqlConstent dba = new RsXtraSqlConstent(_c);
            SQLiteDatabase db = dba.getReadableDatabase();

            // _faverateList holds preview copies, and list positions index straight into it.
            _faverateList = GetMshList(RdbtbMainFaverate.GetAll(db));

            _faverateAdapter = new FaverateAdapter(_c, _faverateList, _a);
            _list.setAdapter(_faverateAdapter);
            _faverateAdapter.notifyDataSetChanged();

            // For three starred messages this shows "Total Count :- 3".
            _countLabel.setText("Total Count :- "+_faverateList.size());
            db.close();
            dba.close();
        }
        catch (Exception ex)
        {}
    }

    /**
     * Returns new objects so that the rows from GetAll are not altered. Only MessageId, Id and a
     * shortened Message are copied. A message of 40 characters or fewer keeps its whole text plus
     * "...". A 55-character message becomes its first 40 characters plus "...", 43 in all.
     */
    private ArrayList<RsXtraFaverate> GetMshList(ArrayList<RsXtraFaverate> ml)
    {
        ArrayList<RsXtraFaverate> l = new ArrayList<RsXtraFaverate>();
        for (RsXtraFaverate o : ml)
        {
            RsXtraFaverate no = new RsXtraFaverate();
            no.MessageId = o.MessageId;
            no.Id = o.Id;
            if (o.Message.length() <= 40)
            {
                no.Message = o.Message + "...";
            }
            else
            {
                no.Message = o.Message.substring(0, 40) + "...";
            }
            l.add(no);
        }
        return l;
    }

    private void SetFaverateSelectedEvent()
    {
        _list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
            {
                Intent i = new Intent(_c, FaveraeMessagePage.class);
                // Only the id is passed because the Message in _faverateList is a truncated
                // preview. The page loads the full text itself.
                i.putExtra("MessageId", _faverateList.get(position).MessageId);
                _a.startActivity(i);
                // The animation helper is called with false here, unlike the true that GoBack
                // passes.
                RsActivityAni.OpenActivityFromRight(_a, false);
            }
        });
    }
}
