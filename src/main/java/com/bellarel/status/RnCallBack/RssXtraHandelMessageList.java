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
     * Only hides the progress dialog. The response is not read here.
     */
    public void SuccessRequest(JSONObject response){
        RxtraProgressDialog.HideProgressDilog();
    }

    public void ErrorRequest(VolleyError err){
        // With MaxReqTry 3, the count goes 0..3, giving 4 retries before the error toast. The
        // counter goes back to 0 only on this give-up path.
        if (_c <= RsXtraVollyTags.MaxReqTry) {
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
