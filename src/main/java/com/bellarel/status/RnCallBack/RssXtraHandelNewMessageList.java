/*
 * Requests the first page of messages for one language and category, and opens MessageListPage
 * when the reply holds any messages. GoForGetData builds the POST parameters and sends them with
 * the NewMessageList tag through GoForOperatePostAction, which reports back to the
 * IRsXtraVollyResponce passed in. The methods below have the same names as those callbacks. They
 * show and hide the progress dialog, start the list page, or retry. The retry counter _c is the
 * state they share, and GoForGetData must run again for each retry.
 */
package com.bellarel.status.RnCallBack;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.bellarel.status.R;
import com.bellarel.status.RnActivity.MessageListPage;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraApiSafe;
import com.bellarel.status.RnCore.RsXtraComanNetworkFunction;
import com.bellarel.status.RnCore.RsXtraToastMessaging;
import com.bellarel.status.RnCore.RxtraProgressDialog;
import com.bellarel.status.RnCore.Urls;
import com.bellarel.status.RnInterface.IRsXtraVollyResponce;

import java.util.Map;

import org.json.JSONObject;

public class RssXtraHandelNewMessageList {

    Activity _a;
    /**
     * _c counts retries. The two ids are sent with the request and also passed to the list page as
     * extras.
     */
    private int _c,_langwaseIdPutIntent,_catagoryIdPutIntent;
    IRsXtraVollyResponce _vollyHelpObj;

    public RssXtraHandelNewMessageList(Activity a,IRsXtraVollyResponce vollyHelpObj,int langwaseId,int catagoryId){
        _a=a;
        _c=0;
        _vollyHelpObj=vollyHelpObj;
        _langwaseIdPutIntent=langwaseId;_catagoryIdPutIntent=catagoryId;
    }

    /**
     * When offline, nothing is sent and no callback follows, so the progress dialog is never shown
     * and the user gets no message.
     */
    public void GoForGetData() {
        if(RsXtraComanNetworkFunction.IsOnline(_a)) {
            Map<String, String> postDataParmas= Urls.CreateLangwasePara(_langwaseIdPutIntent);
            postDataParmas.putAll(Urls.CreateCatagoryPara(_catagoryIdPutIntent));
            // The parameters from RsXtraApiSafe are added last, after language and category.
            postDataParmas.putAll(RsXtraApiSafe.CreatAndGetHashPara());
            RsXtraMainAutoCallBackHandler.GoForOperatePostAction(_vollyHelpObj,
                    postDataParmas,RsXtraVollyTags.NewMessageList, Urls.GetMessageListNew());
        }
    }

    public void OnStart(){
        RxtraProgressDialog.ShowProgressDilogNoHader(_a);
    }

    public void OnEnd(){
    }

    /**
     * The retry count is reset and the progress dialog is hidden on every path. The list page
     * opens only when "Error" is false and "Total" is above 0. If "Error" or "Total" is missing,
     * the exception is caught and the user sees nothing.
     */
    public void SuccessRequest(JSONObject jsno){
            _c = 0;
            try {
                if (jsno != null) {
                    if (jsno.getBoolean("Error") == false) {
                        if (jsno.getInt("Total") > 0) {
                            // The whole response goes to the page as a string under "Responce",
                            // together with the ids under "LangwaseId" and "CatagoryId".
                            Intent pm = new Intent(_a, MessageListPage.class);
                            pm.putExtra("LangwaseId", _langwaseIdPutIntent);
                            pm.putExtra("CatagoryId", _catagoryIdPutIntent);
                            pm.putExtra("Responce", jsno.toString());
                            _a.startActivity(pm);
                            // The transition animation is set right after startActivity, and the
                            // dialog is hidden after both.
                            RsActivityAni.OpenActivityFromRight(_a, false);
                            RxtraProgressDialog.HideProgressDilog();
                        } else {
                            RsXtraToastMessaging.ShowMessageLong(_a, _a.getResources().getString(R.string.NoMoreMessage));
                            RxtraProgressDialog.HideProgressDilog();
                        }
                    } else {
                        RxtraProgressDialog.HideProgressDilog();
                    }
                } else {
                    RxtraProgressDialog.HideProgressDilog();
                }
            } catch (Exception ex) {
                RxtraProgressDialog.HideProgressDilog();
            }

    }

    public void ErrorRequest(VolleyError err){
        // This uses the same retry rule as RssXtraHandelMessageList: up to 4 retries while online,
        // then the counter resets and a toast is shown.
        if (_c <= RsXtraVollyTags.MaxReqTry && RsXtraComanNetworkFunction.IsOnline(_a)) {
            _c++;
            GoForGetData();
            //you need to get data again
        } else {
            _c = 0;
            RxtraProgressDialog.HideProgressDilog();
            RsXtraToastMessaging.ShowMessageLong(_a, _a.getResources().getString(R.string.EreorInGettingData));
        }
    }

    /**
     * No retry is made here. The dialog is hidden and a system-error toast is shown.
     */
    public void ExceptionOnRequest(Exception ex){
        RxtraProgressDialog.HideProgressDilog();
        RsXtraToastMessaging.ShowMessageLong(_a,_a.getResources().getString(R.string.EreorInSystem));
    }





}
