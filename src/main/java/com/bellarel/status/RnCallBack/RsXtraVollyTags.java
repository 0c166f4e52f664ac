package com.bellarel.status.RnCallBack;

import org.json.JSONObject;

//this will be used for differentiate responce from different request
public class RsXtraVollyTags {
    /**
     * A static, shared, mutable cache. The ResetJsonObj methods write into it.
     */
    public static JSONObject jsonResponce = null;
    public static String responceData = null;
    public static final String NewMessageList = "newMessageList";
    public static final String UpdateView = "updateView";
    public static final String UpdateFav = "updateFav";
    /**
     * Handlers retry while the count is <= this value, so there are up to 4 retries.
     */
    public static final int MaxReqTry = 3;
    public static final int MsgDetailRes=18923;

}
