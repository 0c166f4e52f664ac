/*
 * Shows one message out of a list held in the shared JSON response RsXtraVollyTags.jsonResponce,
 * starting from a message id passed in the intent. onCreate checks the extras, binds the views,
 * rebuilds _messages from that response and picks the message with the matching id. It then posts
 * a view-count update and wires the buttons. Next and back step through _messages, and at either
 * end they ask the server for the neighbouring page; the reply comes back through the
 * IRsXtraVollyResponce callbacks, replaces the shared response and reloads the list. Favourites
 * are toggled in a local SQLite table, and favourite and view counts are posted to the server with
 * Volley.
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.rey.material.widget.ImageButton;
import com.bellarel.status.R;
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
import com.bellarel.status.RnCore.RsXtraToastMessaging;
import com.bellarel.status.RnCore.Urls;
import com.bellarel.status.RnCore.VollyLib;
import com.bellarel.status.RnDb.RnEnt.RsXtraFaverate;
import com.bellarel.status.RnDb.RnEnt.RsXtraMessage;
import com.bellarel.status.RnDb.RnTabel.RdbtbMainFaverate;
import com.bellarel.status.RnDb.RsXtraSqlConstent;
import com.bellarel.status.RnInterface.IRsXtraVollyResponce;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IRsXtraVollyResponce so that paging requests report back to this activity, which
 * handles the reply and forwards each callback to the current _volObj.
 */
public class MessagePage extends ActionBarActivity implements IRsXtraVollyResponce {


    Context _c;
    Activity _a;
    TextView _messageBox, _countBox, _views, _faverts;
    ImageButton _nextBut, _backBut, _copyMessage, _faverate;
    ArrayList<RsXtraMessage> _messages;
    /**
     * Id of the message to open, read from the "MessageId" extra; -1 means the extra was absent,
     * and the page then closes.
     */
    int _messageIdHolder;
    /**
     * Message currently on screen; every button handler and both count-update requests read it, so
     * it must be set before SetEvent wires the buttons.
     */
    RsXtraMessage _message;
    IRsXtraVollyResponce _vollyHelpObj;
    MessagePage _obj;
    /**
     * Handler for the latest paging request; it stays null until the first next or previous page
     * fetch, which is why each interface callback checks it.
     */
    private RssXtraHandelMessageList _volObj;
    //Ads
    RsXtraHandelBigAds bigAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_page);
        _a = this;
        _c = this;
        _vollyHelpObj = this;
        _obj = this;
        //Install Add on Activity
        new RsXtraHandelAds(_a, R.id.add01);
        bigAd = new RsXtraHandelBigAds(_c, R.string.Big_CalWeek);

        //Call For Tracker
        AppClass.Track(_a);
        //call rigth to Left Animation
        RsActivityAni.OpenActivityFromLeft(this, false);
        //Disable Action Bar
        RsXtraActivity.LoseActionBarAndBackButton(_a);

        //Create all Objects
        _messages = new ArrayList<>();

        // Controls are bound only after the extras pass. They must be bound before LodeData
        // because SetDataInPanel writes into them, and a failure at either step closes the page.
        if (GetDataFromInt()) {
            //Get All Controles Under this Activity
            GetControls();


            // LodeData returns false when the stored response cannot be parsed or holds no message
            // with the requested id.
            if (LodeData()) {

                //update view count and create event on butens
                GoForUpdateView();
                SetEvent();
            } else {
                GoBack();
            }
        } else {
            GoBack();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh interstitial is requested on every resume; onDestroy shows it before the
        // superclass teardown.
        bigAd.Request();
    }

    @Override
    protected void onDestroy() {
        bigAd.Show();
        super.onDestroy();
    }


    private void GetControls() {
        _messageBox = (TextView) findViewById(R.id.message);
        _countBox = (TextView) findViewById(R.id.countBox);
        _views = (TextView) findViewById(R.id.msgView);
        _faverts = (TextView) findViewById(R.id.msgFav);

        _copyMessage = (ImageButton) findViewById(R.id.app_button_copy);
        _faverate = (ImageButton) findViewById(R.id.app_button_faverate);
        _nextBut = (ImageButton) findViewById(R.id.app_button_forword);
        _backBut = (ImageButton) findViewById(R.id.app_button_back);
    }

    /**
     * Succeeds only when the extras carry a "MessageId" other than -1 and a non-blank "Responce"
     * string. That string is only tested here; the list itself is later read from
     * RsXtraVollyTags.jsonResponce.
     */
    private Boolean GetDataFromInt() {

        Boolean condition = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            _messageIdHolder = extras.getInt("MessageId", -1);
            if (_messageIdHolder != -1) {
                String responce = extras.getString("Responce");
                if (responce != null && responce.trim().length() > 0) {
                    condition = true;
                }

            }
        }
        return condition;
    }


    /**
     * Rebuilds _messages from the shared response, looks up the requested id and fills the panel;
     * any exception, including a JSON parse failure, becomes false. HandelResponce also calls this
     * after replacing the response, then overrides the chosen message.
     */
    private Boolean LodeData() {
        Boolean condition;
        try {
            LodeMessages();
            condition = LodeMessage();
            if (condition)
                SetDataInPanel();


        } catch (Exception ex) {
            condition = false;
        }

        return condition;


    }

    private void LodeMessages() throws JSONException {
        _messages.clear();
        _messages.addAll(RsXtraReqComFun.GetMessageArray(RsXtraVollyTags.jsonResponce));
    }

    /**
     * _message is cleared first so a failed lookup never leaves the previous message in place;
     * GetMessage returning null and GetMessage throwing both give false.
     */
    private Boolean LodeMessage() {
        Boolean condition;
        try {
            _message = null;
            RsXtraMessage message = RsXtraReqComFun.GetMessage(_messageIdHolder, _messages);
            if (message != null) {
                _message = message;
                condition = true;
            } else
                condition = false;
        } catch (Exception ex) {
            condition = false;
        }
        return condition;
    }

    /**
     * Writes the text, view count and favourite count, then a counter line built as position, " /
     * ", total, the character label and the message length. For example, a 120-character third
     * message of 50 gives "3 / 50 <label> 120". Also refreshes the star icon from the database.
     */
    private void SetDataInPanel() {

        _messageBox.setText(_message.Message);
        _views.setText(String.valueOf(_message.V));
        _faverts.setText(String.valueOf(_message.F));

        _countBox.setText(RsXtraReqComFun.GetMessagePointer(RsXtraVollyTags.jsonResponce, _message, _messages)
                + " / " + RsXtraReqComFun.GetTotalMsg(RsXtraVollyTags.jsonResponce) + " " + getResources().getString(R.string.CarecterCountetTxt) + " " + _message.Message.length());

        //set Faverate Image
        CheckMesseInFaverate();

    }

    private void SetEvent() {
        CopyMessage();
        HandelFaverate();
        GoNext();
        GoPrevius();
    }

    private void GoNext() {
        _nextBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // A returned value below the list size is used directly as the index of the
                    // message to show next. A value equal to the size means the last loaded
                    // message is showing, so the next page is requested if the response allows it;
                    // otherwise a last-page toast appears. Any larger value closes the page.
                    int messagePosition = RsXtraReqComFun.GetMesPositionInList(_message, _messages);

                    if (messagePosition < _messages.size()) {
                        _message = _messages.get(messagePosition);

                        // The new message's view count is posted each time a message is shown.
                        SetDataInPanel();
                        GoForUpdateView();
                    } else if (messagePosition == _messages.size()) {

                        //check for another data is avelable or not
                        if (RsXtraReqComFun.IsAlloeNext(RsXtraVollyTags.jsonResponce))
                            GoForgetDataForNext(_messages.get(0));
                        else
                            RsXtraToastMessaging.ShowMessageLong(_c, getResources().getString(R.string.YouAreOnLestPage));

                    } else {
                        GoBack();
                    }
                } catch (Exception ex) {

                    // Any failure, such as get(0) on an empty list, only shows a generic error
                    // toast.
                    RsXtraToastMessaging.ShowMessageLong(_c, getResources().getString(R.string.SometingWentWrong));
                }
            }
        });
    }

    private void GoPrevius() {
        _backBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A positive index shows the message before it. Index 0 means the first loaded
                    // message is showing, so the previous page is requested when the response
                    // allows it. A negative result closes the page.
                    int messageIndex = RsXtraReqComFun.GetMessageIndex(_message, _messages);

                    if (messageIndex > 0) {
                        _message = _messages.get(messageIndex - 1);
                        SetDataInPanel();
                        GoForUpdateView();
                    } else if (messageIndex == 0) {

                        // The first loaded message supplies the language and category for the
                        // request, just as it does for the next-page request.
                        if (RsXtraReqComFun.IsAlloePrevirs(RsXtraVollyTags.jsonResponce))
                            GoForgetDataForPrevius(_messages.get(0));
                        else
                            RsXtraToastMessaging.ShowMessageLong(_c, getResources().getString(R.string.YouAreOnFirstPage));


                    } else {
                        GoBack();
                    }
                } catch (Exception ex) {
                    RsXtraToastMessaging.ShowMessageLong(_c, getResources().getString(R.string.SometingWentWrong));
                }
            }
        });
    }

    private void CopyMessage() {
        _copyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed text rather than _message.Message, so the clipboard gets
                // what is on screen.
                ClipData clip = ClipData.newPlainText("Message", _messageBox.getText());
                clipboard.setPrimaryClip(clip);
                RsXtraToastMessaging.ShowMessageShort(_c, getResources().getString(R.string.MessageCopy));
            }
        });
    }

    /**
     * Chooses the filled or empty star from the count of rows for the current MessageId in the
     * local favourite table, where 0 means not a favourite. Errors are swallowed and leave the
     * icon as it was.
     */
    private void CheckMesseInFaverate() {
        try {
            RsXtraSqlConstent dba = new RsXtraSqlConstent(_c);
            SQLiteDatabase db = dba.getReadableDatabase();
            //find if message is under favereate or not
            int count = RdbtbMainFaverate.CountAll(db, _message.MessageId);
            if (count == 0)
                _faverate.setImageDrawable(getResources().getDrawable(R.drawable.star_not_selected));
            else
                _faverate.setImageDrawable(getResources().getDrawable(R.drawable.star_selected));

            db.close();
            dba.close();


        } catch (Exception ex) {

        }
    }

    private void HandelFaverate() {

        _faverate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    RsXtraSqlConstent dba = new RsXtraSqlConstent(_c);
                    SQLiteDatabase db = dba.getReadableDatabase();
                    //find if message is under favereate or not
                    int count = RdbtbMainFaverate.CountAll(db, _message.MessageId);
                    if (count == 0) {
                        // InsertDifData takes a list, so the single entry is wrapped in one.
                        ArrayList<RsXtraFaverate> faverateList = new ArrayList<>();
                        RsXtraFaverate faverate = new RsXtraFaverate();
                        faverate.MessageId = _message.MessageId;
                        faverate.Message = String.valueOf(_messageBox.getText());
                        faverateList.add(faverate);
                        RdbtbMainFaverate.InsertDifData(db, faverateList);
                        _faverate.setImageDrawable(getResources().getDrawable(R.drawable.star_selected));

                        //Set Favearate
                        GoForSetFaverate();

                    } else {
                        RdbtbMainFaverate.Delete(db, _message.MessageId);
                        _faverate.setImageDrawable(getResources().getDrawable(R.drawable.star_not_selected));
                    }
                    db.close();
                    dba.close();


                } catch (Exception ex) {

                }
            }
        });
    }

    //For Share Data
    private void Share() {
        try {
            // Opens the system chooser for a plain-text ACTION_SEND carrying the displayed
            // message; it is reached from the share menu item.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, _messageBox.getText());
            _a.startActivity(Intent.createChooser(i, "Share via"));
        } catch (Exception ex) {

        }
    }


    //for goback Activity
    private void GoBack() {
        OnCloseActivity();
        RsActivityAni.OpenActivityFromRight(this, true);
    }

    @Override
    public void onBackPressed() {
        // setResult runs before super.onBackPressed, which finishes the activity and delivers the
        // result to the caller.
        OnCloseActivity();
        super.onBackPressed();
        GoBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_message_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Share and the home arrow are handled here; every item still reaches the superclass.
        switch (id) {
            case R.id.action_share:
                Share();
                break;

            case android.R.id.home:
                GoBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /*For Volly Call>> Next*/

    private void GoForgetDataForNext(RsXtraMessage message) {

        // Builds paging parameters from the template message's language and category plus the
        // current response and its filter, then sends them to the next-page URL.
        GoForGetData(Urls.GetMessageListNext(), RsXtraReqComFun.CreateMsgListPara(message.Langwase, message.Catagory, RsXtraVollyTags.jsonResponce, RsXtraReqComFun.GetFilter(RsXtraVollyTags.jsonResponce)));
    }

    /*For Volly Call>> Previus*/
    private void GoForgetDataForPrevius(RsXtraMessage message) {

        // Uses the same parameters as the next-page call, sent to the previous-page URL.
        GoForGetData(Urls.GetMessageListPrevius(), RsXtraReqComFun.CreateMsgListPara(message.Langwase, message.Catagory, RsXtraVollyTags.jsonResponce, RsXtraReqComFun.GetFilter(RsXtraVollyTags.jsonResponce)));

    }

    /*For Volly call From Both Side*/
    private void GoForGetData(String url, Map<String, String> parama) {
        // Runs only when IsOnline reports a connection. The hash parameters are merged into the
        // caller's map, and a new handler replaces _volObj so later callbacks go to this request.
        if (RsXtraComanNetworkFunction.IsOnline(_a, _c, true)) {
            parama.putAll(RsXtraApiSafe.CreatAndGetHashPara());
            _volObj = new RssXtraHandelMessageList(_a, url, parama, _vollyHelpObj);
            _volObj.GoForGetData();
        }
    }


    /*for VollyInterface*/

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

    @Override
    public void SuccessRequest(JSONObject o) {
        // The reply is applied to this page first and only then passed on to the handler.
        if (_volObj != null) {
            //handel responce
            HandelResponce(o);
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

    /*Handel responce*/
    private void HandelResponce(JSONObject response) {

        // Applies a paging reply. If "Error" is false and the reply holds at least one message, it
        // becomes the shared response and _messages is rebuilt. The page then shows the first
        // message when "T" is "N" in any case, or else the last one, such as index 19 when the
        // reply holds 20. An empty list shows an end-of-list toast; an error flag or an exception
        // only calls OnEnd.
        try {

            //for finding error or not
            if (!response.getBoolean("Error")) {

                //for finding data exists or not
                if (RsXtraReqComFun.GetInList(response) > 0) {

                    RsXtraVollyTags.jsonResponce = response;

                    //after lodind messasge Lode the Main Data
                    LodeData();

                    //handel because of 1st and last
                    if (response.getString("T").toUpperCase().equals("N")) {
                        // LodeData looked up the id from the intent, which the new page may not
                        // contain, so the message is chosen here explicitly.
                        _message = _messages.get(0);
                        SetDataInPanel();
                    } else {
                        _message = _messages.get(RsXtraReqComFun.GetInList(RsXtraVollyTags.jsonResponce) - 1);
                        SetDataInPanel();
                    }
                    //go for Update View
                    GoForUpdateView();

                } else {
                    RsXtraToastMessaging.ShowMessageLong(_c, getResources().getString(R.string.EndOfTheList));
                    OnEnd();
                }


            } else {
                //No Data to Handel
                OnEnd();
            }


        } catch (Exception ex) {
            //No Data to Handel
            OnEnd();
        }


    }

    /*Go For Update Message Views>> Start UPDATE PART*/

    private void GoForUpdateView() {

        try {
            // Any pending view update is dropped, so only one UpdateView request is waiting at a
            // time.
            VollyLib.getInstance().cancelPendingRequests(RsXtraVollyTags.UpdateView);
            // Posts the current message's id to the view URL. When the reply's "Error" is false,
            // the count in "Fv" is shown and written into both _messages and the shared response
            // for message "Mi", so the list and stored response stay in step with the display.
            StringRequest jsonObjReq = new StringRequest(Request.Method.POST, Urls.GetNewViewUrl(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject res = new JSONObject(response);
                        if (!res.getBoolean("Error")) {
                            //update View Count in disaply
                            _views.setText(res.getString("Fv"));
                            RsXtraReqComFun.UpdateViewInList(_messages, res.getInt("Mi"), res.getInt("Fv"));
                            //Update Json Responce
                            RsXtraReqComFun.ResetJsonObjView(res.getInt("Mi"), res.getInt("Fv"));


                        }

                    } catch (Exception ex) {

                    }
                }
            }, new Response.ErrorListener() {
                // Network errors are ignored, and the displayed count is left as it was.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley reads this when it builds the request body, so the id sent is that of
                    // the message current at send time.
                    Map<String, String> params = Urls.CreateMsgIdPara(_message.MessageId);
                    params.putAll(RsXtraApiSafe.CreatAndGetHashPara());
                    return params;
                }
            };
            VollyLib.getInstance().addToRequestQueue(jsonObjReq, RsXtraVollyTags.UpdateView);

        } catch (Exception ex) {

        }


    }

    /*Go For Update Message Views, End UPDATE PART*/

    /*Go For Set Message Faverate>> Start UPDATE PART*/

    private void GoForSetFaverate() {

        try {
            // Works the same way as the view update, but under the UpdateFav tag and with the
            // favourite count.
            VollyLib.getInstance().cancelPendingRequests(RsXtraVollyTags.UpdateFav);
            StringRequest jsonObjReq = new StringRequest(Request.Method.POST, Urls.GetNewFavUrl(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        // The reply's "Fv" is shown as the favourite count and stored for message
                        // "Mi" in both the list and the shared response.
                        JSONObject res = new JSONObject(response);
                        if (!res.getBoolean("Error")) {
                            //update Faverate Count in disaply
                            _faverts.setText(res.getString("Fv"));
                            RsXtraReqComFun.UpdateFavInList(_messages, res.getInt("Mi"), res.getInt("Fv"));
                            //Update Json Responce
                            RsXtraReqComFun.ResetJsonObjFav(res.getInt("Mi"), res.getInt("Fv"));

                        }

                    } catch (Exception ex) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = Urls.CreateMsgIdPara(_message.MessageId);
                    params.putAll(RsXtraApiSafe.CreatAndGetHashPara());
                    return params;
                }
            };
            VollyLib.getInstance().addToRequestQueue(jsonObjReq, RsXtraVollyTags.UpdateFav);

        } catch (Exception ex) {

        }
    }

    /*Go For Set Message Faverate, End UPDATE PART*/

    //On CloseActivity
    private void OnCloseActivity() {
        try {
            // RESULT_OK tells the calling activity that the page was closed; GoBack and
            // onBackPressed both set it.
            setResult(Activity.RESULT_OK);
        } catch (Exception ex) {

        }
    }

}
