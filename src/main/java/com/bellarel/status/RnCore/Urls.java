/*
 * Every endpoint is the static Server base plus a path, so changing Server redirects all requests.
 * Each Create*Para returns a fresh one-entry map with the number written as a decimal string, and
 * callers merge these with putAll into one POST body.
 */
package com.bellarel.status.RnCore;

import android.content.Context;

import java.util.HashMap;

/**
 * The server's addresses and the POST parameters the app sends it.
 */
public class Urls {
    /**
     * The server, on this machine: the stand-in in stubs/server listens here.
     */
    public static String Server = "http://localhost:8765/";

    /**
     * Server is read on each call, so a change to it takes effect on the next URL built.
     */
    public static String GetInstall(Context c) {
        return Server + "install";
    }

    public static String GetMessageListNew() {
        return Server + "messages/new";
    }

    public static String GetMessageListNext() {
        return Server + "messages/next";
    }

    public static String GetMessageListPrevius() {
        return Server + "messages/previous";
    }

    public static String GetNewViewUrl() {
        return Server + "message/view";
    }

    public static String GetNewFavUrl() {
        return Server + "message/star";
    }

    /**
     * The feedback form goes in the query, already encoded.
     */
    public static String GetFeedBackUrl(Context c, String query) {
        // The query is appended as given: query x=1 yields Server followed by feedback?x=1, with
        // nothing escaped here.
        return Server + "feedback?" + query;
    }

    public static HashMap<String, String> CreateLangwasePara(int langwaseId) {
        return CreatePara("LangwaseId", String.valueOf(langwaseId));
    }

    public static HashMap<String, String> CreateCatagoryPara(int catagoryId) {
        return CreatePara("CatagoryId", String.valueOf(catagoryId));
    }

    public static HashMap<String, String> CreateCurrentPagePara(int page) {
        return CreatePara("CurrentPage", String.valueOf(page));
    }

    /**
     * Max and Min arrive as strings and are sent unchanged, unlike the int parameters.
     */
    public static HashMap<String, String> CreateMaxNumberPara(String max) {
        return CreatePara("Max", max);
    }

    public static HashMap<String, String> CreateMinNumberPara(String min) {
        return CreatePara("Min", min);
    }

    public static HashMap<String, String> CreateFilterPara(int filter) {
        return CreatePara("Filter", String.valueOf(filter));
    }

    public static HashMap<String, String> CreateMsgIdPara(int messageId) {
        return CreatePara("MessageId", String.valueOf(messageId));
    }

    private static HashMap<String, String> CreatePara(String key, String value) {
        // A new map on each call, so a caller may add to the result without touching anyone else's
        // map.
        HashMap<String, String> para = new HashMap<String, String>();
        para.put(key, value);
        return para;
    }
}
