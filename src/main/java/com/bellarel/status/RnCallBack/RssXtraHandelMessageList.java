package com.bellarel.status.RnCallBack;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.bellarel.status.R;
import com.bellarel.status.RnCore.RsXtraComanNetworkFunction;
import com.bellarel.status.RnCore.RsXtraToastMessaging;
import com.bellarel.status.RnCore.RxtraProgressDialog;
import com.bellarel.status.RnInterface.IRsXtraVollyResponce;

import java.util.Map;

import org.json.JSONObject;

public class RssXtraHandelMessageList {

    Activity _a;
    private int _c;
    String _url;
    Map<String, String> _params;
    IRsXtraVollyResponce _vollyHelpObj;

    public RssXtraHandelMessageList(Activity a,String url,Map<String,String> params,IRsXtraVollyResponce vollyHelpObj){
        _a=a;
        _c=0;_url=url;_params=params;
        _vollyHelpObj=vollyHelpObj;
    }

    /**
     * When offline nothing is sent and no callback runs.
     */
    public void GoForGetData() {
        if(RsXtraComanNetworkFunction.IsOnline(_a)) {
            RsXtraMainAutoCallBackHandler.GoForOperatePostAction(_vollyHelpObj,_params,
                    RsXtraVollyTags.NewMessageList, _url);
        }
    }

    public void OnStart(){
        RxtraProgressDialog.ShowProgressDilogNoHader(_a);
    }

    public void OnEnd(){
    }

    /**
     * Hides the progress dialog and resets the retry count. The response is not read here.
     */
    public void SuccessRequest(JSONObject response){
        _c = 0;
        RxtraProgressDialog.HideProgressDilog();
    }

    public void ErrorRequest(VolleyError err){
        // With MaxReqTry 3, the count goes 0..3, giving 4 retries before the error toast. Offline,
        // a retry would send nothing, so it gives up at once. The counter goes back to 0 here and
        // on success.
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
     * Hides the dialog and shows the generic system error.
     */
    public void ExceptionOnRequest(Exception ex){
                RxtraProgressDialog.HideProgressDilog();
                RsXtraToastMessaging.ShowMessageLong(_a,_a.getResources().getString(R.string.EreorInSystem));
    }





}
