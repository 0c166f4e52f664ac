/*
 * Reads a language id, a category id and a JSON page from the intent, stores that page in the
 * static RsXtraVollyTags.jsonResponce, and fills the message list and page grid from it. If the
 * extras are missing or the JSON will not parse, the screen is left unbuilt and GoBack runs. A
 * tapped page number posts a request to the new-list endpoint with this activity as the callback,
 * and each callback goes to the latest RssXtraHandelMessageList. A successful page becomes the new
 * shared response before both lists reload. The full-screen ad is loaded on every resume and shown
 * on destroy.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.VolleyError;
import com.bellarel.status.R;
import com.bellarel.status.RnAdapter.MessageRecicalAdapter;
import com.bellarel.status.RnAdapter.PageAdapter;
import com.bellarel.status.RnCallBack.RsXtraReqComFun;
import com.bellarel.status.RnCallBack.RsXtraVollyTags;
import com.bellarel.status.RnCallBack.RssXtraHandelMessageList;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraActivity;
import com.bellarel.status.RnCore.RsXtraApiSafe;
import com.bellarel.status.RnCore.RsXtraComanNetworkFunction;
import com.bellarel.status.RnCore.RsXtraHandelAds;
import com.bellarel.status.RnCore.RsXtraHandelBigAds;
import com.bellarel.status.RnCore.Urls;
import com.bellarel.status.RnDb.RnEnt.RsXtraMessage;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainCataGary;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainLangwase;
import com.bellarel.status.RnDb.RsXtraSqlConstent;
import com.bellarel.status.RnInterface.IRsXtraVollyResponce;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a category's messages and its page numbers. The page shown is the shared
 * RsXtraVollyTags.jsonResponce, which a tapped page number or MessagePage may replace.
 */
public class MessageListPage extends ActionBarActivity implements IRsXtraVollyResponce {
    Context _c;
    Activity _a;
    /**
     * Both are -1 when the intent lacks the extra.
     */
    int _langwaseId, _catagoryId;
    RecyclerView _messageList;
    GridView _pageList;
    /**
     * These two lists are the ones handed to the adapters, and LodeLists clears and refills them
     * rather than assigning new ones.
     */
    ArrayList<RsXtraMessage> _messages = new ArrayList<>();
    ArrayList<Integer> _pages = new ArrayList<>();
    MessageRecicalAdapter _messageAdapter;
    PageAdapter _pageAdapter;
    /**
     * Holds this activity so that the page-tap listener, where this means the listener, can pass
     * it as the request callback.
     */
    IRsXtraVollyResponce _vollyHelpObj;
    /**
     * Null until the first page tap; the callback methods do nothing while it is null.
     */
    private RssXtraHandelMessageList _volObj;
    RsXtraHandelBigAds bigAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list_page);
        _a = this;
        _c = this;
        _vollyHelpObj = this;
        new RsXtraHandelAds(_a, R.id.add01);
        bigAd = new RsXtraHandelBigAds(_c, R.string.Big_CalWeek);
        AppClass.Track(_a);
        RsActivityAni.OpenActivityFromLeft(this, false);
        RsXtraActivity.LoseActionBarAndBackButton(_a);
        // On failure no controls or adapters are set up, so nothing else in onCreate touches the
        // views.
        if (GetDataFromInt()) {
            SetTital();
            GetControls();
            SetAdapters();
            SetPageSelectedEvent();
        } else {
            GoBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bigAd.Request();
    }

    @Override
    protected void onDestroy() {
        // Show does nothing unless the ad requested in onResume has finished loading.
        bigAd.Show();
        super.onDestroy();
    }

    /**
     * The page 1 response that RssXtraHandelNewMessageList passes on becomes the shared response.
     */
    private boolean GetDataFromInt() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return false;
        }
        _langwaseId = extras.getInt("LangwaseId", -1);
        _catagoryId = extras.getInt("CatagoryId", -1);
        try {
            // Assigned only when parsing succeeds, so a missing or bad Responce keeps the previous
            // shared page and returns false through the catch.
            RsXtraVollyTags.jsonResponce = new JSONObject(extras.getString("Responce"));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    private void SetTital() {
        try {
            // The title is optional: any exception here is swallowed and the default title stays.
            RsXtraSqlConstent dba = new RsXtraSqlConstent(_c);
            SQLiteDatabase db = dba.getReadableDatabase();
            // With language English and category Love, this sets the title English - Love.
            RsXtraActivity.SetTital(_a, RdbtbMainLangwase.GetLangwae(db, _langwaseId).LangwaeName
                    + " - " + RdbtbMainCataGary.GetCatagory(db, _catagoryId, _langwaseId).CatagoryName);
            db.close();
            dba.close();
        } catch (Exception ex) {
        }
    }

    private void GetControls() {
        _messageList = (RecyclerView) findViewById(R.id.listarea);
        _pageList = (GridView) findViewById(R.id.pagearea);
    }

    private void SetAdapters() {
        _messageList.setLayoutManager(new LinearLayoutManager(_c));
        _messageAdapter = new MessageRecicalAdapter(this, _a, _messages);
        _messageList.setAdapter(_messageAdapter);
        _pageAdapter = new PageAdapter(_c, _pages, _a);
        _pageList.setAdapter(_pageAdapter);
        // Runs last so that both adapters exist when it notifies them.
        LodeLists();
    }

    /**
     * Rebuilds both lists from the shared response.
     */
    private void LodeLists() {
        try {
            // Both arrays are parsed before either list is cleared, so a JSONException leaves the
            // lists as they were; the adapters are notified either way.
            ArrayList<RsXtraMessage> messages = RsXtraReqComFun.GetMessageArray(RsXtraVollyTags.jsonResponce);
            ArrayList<Integer> pages = RsXtraReqComFun.GetPaginationArray(RsXtraVollyTags.jsonResponce);
            _messages.clear();
            _messages.addAll(messages);
            _pages.clear();
            _pages.addAll(pages);
        } catch (JSONException ex) {
        }
        _messageAdapter.notifyDataSetChanged();
        _pageAdapter.Effect();
    }

    private void SetPageSelectedEvent() {
        _pageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RsXtraComanNetworkFunction.IsOnline(_a, _c, true)) {
                    // The page sent is the number stored at the tapped position, not the position
                    // itself: with pages [4, 5, 6], tapping position 0 asks for page 4. The filter
                    // comes from the same shared response.
                    Map<String, String> params = RsXtraReqComFun.CreateMsgListParaForDirectPage(_langwaseId, _catagoryId,
                            RsXtraVollyTags.jsonResponce, _pages.get(position), RsXtraReqComFun.GetFilter(RsXtraVollyTags.jsonResponce));
                    // The hash parameters are merged last and would overwrite any key with the
                    // same name.
                    params.putAll(RsXtraApiSafe.CreatAndGetHashPara());
                    // Each tap replaces _volObj, and every callback method below forwards to
                    // whichever handler it then holds.
                    _volObj = new RssXtraHandelMessageList(_a, Urls.GetMessageListNew(), params, _vollyHelpObj);
                    _volObj.GoForGetData();
                }
            }
        });
    }

    /**
     * MessagePage may have paged the shared response or changed its counts, whichever way it
     * returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RsXtraVollyTags.MsgDetailRes) {
            // Only this request code reloads; results from other requests are ignored.
            LodeLists();
        }
    }

    private void GoBack() {
        RsActivityAni.OpenActivityFromRight(this, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GoBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            GoBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnStart() {
        if (_volObj != null)
            _volObj.OnStart();
    }

    @Override
    public void OnEnd() {
        if (_volObj != null)
            _volObj.OnEnd();
    }

    /**
     * A page with messages replaces the shared response and both lists.
     */
    @Override
    public void SuccessRequest(JSONObject o) {
        if (_volObj != null) {
            try {
                // Only an error-free page with messages replaces the shared one, so an empty page
                // or an error leaves the current page showing. A missing Error key throws and
                // skips the replacement.
                if (!o.getBoolean("Error") && RsXtraReqComFun.GetInList(o) > 0) {
                    RsXtraVollyTags.jsonResponce = o;
                    LodeLists();
                }
            } catch (JSONException ex) {
            }
            // Forwarded whatever the outcome, after the lists have been reloaded.
            _volObj.SuccessRequest(o);
        }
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
