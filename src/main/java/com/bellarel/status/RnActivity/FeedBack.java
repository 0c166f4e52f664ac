/*
 * Collects a feedback form of three yes/no ratings, a comment, an email and a mobile number, and
 * sends it in one Volley request. The submit button and the submit menu item both lead to
 * GoForValidation. It requires a network connection, a non-empty comment and a non-empty email
 * before GoForSubmit builds a URL-encoded query. The request is queued as a JSON request with a
 * null body, which Volley sends as GET, under the SubMitFeedBack tag. A progress dialog stays up
 * until the reply or the error arrives, and the reply's "Error" field decides whether the page
 * thanks the user and closes.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rey.material.widget.Button;
import com.bellarel.status.R;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraActivity;
import com.bellarel.status.RnCore.RsXtraComanNetworkFunction;
import com.bellarel.status.RnCore.RsXtraToastMessaging;
import com.bellarel.status.RnCore.RsXtraValidation;
import com.bellarel.status.RnCore.RxtraProgressDialog;
import com.bellarel.status.RnCore.Urls;
import com.bellarel.status.RnCore.VollyLib;
import com.bellarel.status.RnView.RxViewRateSub;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBack extends ActionBarActivity
{
    Context _c;
    Activity _a;
    RxViewRateSub _helpFull;
    RxViewRateSub _easyToUse;
    RxViewRateSub _design;
    EditText _comment;
    EditText _email;
    EditText _mobile;
    /**
     * Volley tag used both to cancel pending requests and to queue the new one, so repeated
     * submits leave only the latest request pending.
     */
    private String SubMitFeedBack = "SubMitFeedBack";
    Button _submit;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        _a=this;
        _c=this;
        AppClass.Track(_a);
        setContentView(R.layout.activity_feed_back);
        RsActivityAni.OpenActivityFromLeft(this,false);
        RsXtraActivity.LoseActionBarAndBackButton(_a);
        GetControls();
    }

    private void Close()
    {
        RsActivityAni.OpenActivityFromRight(this,true);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Close();
    }

    private void GetControls()
    {
        _comment = (EditText) findViewById(R.id.comment);
        _email = (EditText) findViewById(R.id.email);
        _mobile = (EditText) findViewById(R.id.mobile);
        _helpFull=(RxViewRateSub)findViewById(R.id.helpfull);
        _easyToUse=(RxViewRateSub)findViewById(R.id.easyToUse);
        _design=(RxViewRateSub)findViewById(R.id.design);
        _submit=(Button)findViewById(R.id.loginButton);
        // Events are wired here, after all the views have been found.
        SetEvent();
    }

    private void SetEvent()
    {
        _submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GoForValidation();
            }
        });
    }
    private void GoForValidation()
    {
        // Checks run in order: network, then comment, then email. A failure at any step stops the
        // submit. The mobile field is never checked and may be sent empty.
        if(RsXtraValidation.NetWorking(_a,_c))
        {
            if(RsXtraValidation.CanNotEmpity(_c,_comment,true))
            {
            }
            else
            {
                return;
            }
            if(RsXtraValidation.CanNotEmpity(_c,_email,true))
            {
                GoForSubmit();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_feed_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Stays true for home and submit, so those items count as handled. Any other id gets the
        // default result.
        boolean b=true;
        switch (id)
        {
            case android.R.id.home:
                RsActivityAni.OpenActivityFromRight(this,true);
                break;
            case R.id.submit:
                GoForValidation();
                break;
            default:
                b= super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    private String Encode(String v) throws UnsupportedEncodingException
    {
        // Encodes as UTF-8 form data so that user text cannot break the query, for example "a&b c"
        // becomes "a%26b+c".
        return URLEncoder.encode(v, "UTF-8");
    }

    private void GoForSubmit()
    {
        try
        {
            // The online state is checked again here. When offline, this method shows nothing and
            // sends nothing.
            if (RsXtraComanNetworkFunction.IsOnline(_c))
            {
                RxtraProgressDialog.ShowProgressDilog(_c, getResources().getString(R.string.Pleasewait));
                VollyLib.getInstance().cancelPendingRequests(SubMitFeedBack);
                // The three ratings come from YesNo, the text fields are trimmed, and ipaddress is
                // always sent empty with a fixed hk value. Any encoding exception jumps to the
                // catch below.
                String url = Urls.GetFeedBackUrl(_c, ("helpful=" + Encode(_helpFull.YesNo()) + "&easyToUse=" + Encode(_easyToUse.YesNo())+ "&design=" + Encode(_design.YesNo()) + "&comment=" + Encode(_comment.getText().toString().trim()) + "&email=" + Encode(_email.getText().toString().trim()) + "&mobile=" + Encode(_mobile.getText().toString().trim()) + "&ipaddress=&hk=RicStatus"));

                JsonObjectRequest jsonObjReq = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        RxtraProgressDialog.HideProgressDilog();
                        try
                        {

                            // Only an "Error" value of "false", ignoring case and surrounding
                            // spaces, counts as success. Any other value just hides the dialog
                            // with no message. A missing key throws JSONException, which is only
                            // printed.
                            if ("false".equals(response.getString("Error").trim().toLowerCase()))
                            {
                                RsXtraToastMessaging.ShowMessageShort(_c,getResources().getString(R.string.ThankYouForYoueValuvabelFeedback));
                                Close();
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                },
                        new Response.ErrorListener()
                        {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {
                                // Reached on a network or server failure. The dialog is hidden and
                                // the form stays open for another try.
                                RxtraProgressDialog.HideProgressDilog();
                                RsXtraToastMessaging.ShowMessageShort(_c, getResources().getString(R.string.TryAfterSomeTime));
                            }
                        });
                VollyLib.getInstance().addToRequestQueue(jsonObjReq, SubMitFeedBack);
            }
        }
        catch (Exception ex)
        {
            // Any exception before queuing also hides the dialog, including one thrown after the
            // dialog was shown.
            RsXtraToastMessaging.ShowMessageShort(_c, getResources().getString(R.string.TryAfterSomeTime));
            RxtraProgressDialog.HideProgressDilog();
        }
    }
}
