/*
 * Lists the categories stored locally for the language id passed in the intent, narrows them as
 * the user types, and on a tap fetches that category's messages from the server. onCreate reads
 * the extra, binds the views and wires the text watcher and item click, and only then fills the
 * list; the watcher's null check also covers a failed load. Each tapped row creates a new
 * RssXtraHandelNewMessageList stored in _volObj. The IRsXtraVollyResponce callbacks hide the
 * keyboard and forward to that handler.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.ProgressView;
import com.bellarel.status.R;
import com.bellarel.status.RnAdapter.CatagoryAdapter;
import com.bellarel.status.RnCallBack.RssXtraHandelNewMessageList;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraActivity;
import com.bellarel.status.RnCore.RsXtraComanNetworkFunction;
import com.bellarel.status.RnCore.RsXtraControles;
import com.bellarel.status.RnCore.RsXtraHandelAds;
import com.bellarel.status.RnCore.RsXtraHandelBigAds;
import com.bellarel.status.RnDb.RnEnt.RxEntCatagory;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainCataGary;
import com.bellarel.status.RnDb.RsXtraSqlConstent;
import com.bellarel.status.RnInterface.IRsXtraVollyResponce;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchCatagory extends ActionBarActivity implements IRsXtraVollyResponce {

    //object for handel catagory
    CatagoryAdapter _catagoryAdapter;
    /**
     * Rows read from the database for _langwaseId; click positions index into this list.
     */
    ArrayList<RxEntCatagory> _catagoryList;


    Activity _a;
    Context _c;
    /**
     * Language id from the "LangwaseId" extra; it is -1 when the extras exist but lack the key.
     */
    int _langwaseId;
    ListView _list;
    //for Take Search Input
    EditText _searchFild;
    ImageButton _searchButton;
    ProgressView _procaceBar;

    //Interface For Helaping After Call Request
    IRsXtraVollyResponce _vollyHelpObj;
    /**
     * Handler for the most recent category tap; it is null until the first tap, hence the check in
     * every callback.
     */
    private RssXtraHandelNewMessageList _volObj;
    //Ads
    RsXtraHandelBigAds bigAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_catagory);

        _a = this;
        _c = this;
        _vollyHelpObj = this;
        //Install Add on Activity
        new RsXtraHandelAds(_a, R.id.add01);
        bigAd = new RsXtraHandelBigAds(_c, R.string.Big_CalWeek);
        //call For get perameter
        GetDataFromInt();

        //Call For Tracker
        AppClass.Track(_a);
        //call rigth to Left Animation
        RsActivityAni.OpenActivityFromLeft(this, false);
        //Disable Action Bar
        RsXtraActivity.LoseActionBarAndBackButton(_a);

        GetControls();

        SetAllEvent();
        SetCatagorySelectedEvent();
        CatagoryAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        bigAd.Request();
    }

    @Override
    protected void onDestroy() {
        bigAd.Show();
        super.onDestroy();
    }

    private void GetDataFromInt() {



        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            _langwaseId = extras.getInt("LangwaseId", -1);
        }
        // GoBack runs only for -1; with no extras at all the field keeps its default of 0.
        // onCreate carries on after this call either way.
        if (_langwaseId == -1)
            GoBack();
    }

    //for goback Activity
    private void GoBack() {

        RsActivityAni.OpenActivityFromRight(this, true);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and GoBack then runs the RsActivityAni
        // transition.
        super.onBackPressed();
        GoBack();
    }

    private void GetControls() {
        _list = (ListView) findViewById(R.id.listarea);
        _searchFild = (EditText) findViewById(R.id.searchFild);
        _searchButton = (ImageButton) findViewById(R.id.app_button_search);
        _procaceBar = (ProgressView) findViewById(R.id.cercelProgress);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                GoBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //for Creat Catagory adapter
    public void CatagoryAdapter() {
        // Loads all categories for the language, hands them to a new adapter and closes the
        // database. Any failure leaves the list without an adapter, and typing then does nothing.
        try {

            RsXtraSqlConstent dba = new RsXtraSqlConstent(_c);
            SQLiteDatabase db = dba.getReadableDatabase();
            _catagoryList = RdbtbMainCataGary.GetAll(db, _langwaseId);
            _catagoryAdapter = new CatagoryAdapter(_c, _catagoryList,_a);
            _list.setAdapter(_catagoryAdapter);
            _catagoryAdapter.notifyDataSetChanged();
            db.close();
            dba.close();


        } catch (Exception ex) {

        }

    }

    //Take Cantrol To Set all Events
    private void SetAllEvent() {
        SetSearchEvent();
    }

    private void SetSearchEvent() {
        _searchFild.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is left to the adapter and uses the full field text after each edit.
                if (_catagoryAdapter != null) _catagoryAdapter.filter(_searchFild.getText().toString());
            }
        });
    }

    //for catagory selected event
    private void SetCatagorySelectedEvent() {
        _list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //if online request the messages of the catagory
                if (RsXtraComanNetworkFunction.IsOnline(_a, _c, true)) {
                    //for Holding On Last Click
                    _volObj = new RssXtraHandelNewMessageList(_a, _vollyHelpObj, _catagoryList.get(position).LangwaseId, _catagoryList.get(position).CatagoryId);
                    _volObj.GoForGetData();
                }
            }
        });
    }

    //Intarface Implemantatio Method>>>>

    @Override
    public void OnStart() {
        //hide softKord
        RsXtraControles.HideSoftKeyBord(_searchFild, _a);
        // The keyboard is hidden both when a request starts and when it ends, before the event is
        // passed to the handler.
        if (_volObj != null)
            _volObj.OnStart();
    }

    @Override
    public void OnEnd() {
        //hide softKord
        RsXtraControles.HideSoftKeyBord(_searchFild, _a);
        if (_volObj != null)
            _volObj.OnEnd();
    }

    @Override
    public void SuccessRequest(JSONObject o) {
        if (_volObj != null)
            _volObj.SuccessRequest(o);
    }

    @Override
    public void ErrorRequest(VolleyError e) {
        if (_volObj != null)
            _volObj.ErrorRequest(e);
    }

    @Override
    public void ExceptionOnRequest(Exception e) {
        if (_volObj != null)
            _volObj.ExceptionOnRequest(e);
    }
}
