/*
 * Sends HTTP requests through the Volley queue that VollyLib holds, and turns each outcome into
 * calls on an IRsXtraVollyResponce object. The GET variant expects a JSON object reply. The POST
 * variant sends form parameters and parses the string reply into a JSONObject itself. Both queue
 * the request under a tag given by the caller, then call OnStart. Results arrive later through
 * SuccessRequest, ErrorRequest or ExceptionOnRequest, and the error and exception paths end with
 * OnEnd.
 */
package com.bellarel.status.RnCallBack;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bellarel.status.RnCore.VollyLib;
import com.bellarel.status.RnInterface.IRsXtraVollyResponce;

import java.util.Map;

import org.json.JSONObject;

public class RsXtraMainAutoCallBackHandler {
    public static void GoForOperateGetAction(final IRsXtraVollyResponce obj,String tag, String url){
        try
        {
            // The same tag is passed here and to addToRequestQueue below, so a later call with
            // this tag targets this request too.
            VollyLib.getInstance().cancelPendingRequests(tag);
            // With a null request body, Volley's JsonObjectRequest sends a GET and parses the
            // reply into a JSON object before onResponse runs.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        obj.SuccessRequest(response);
                    } catch (Exception e) {
                        obj.ExceptionOnRequest(e);
                        obj.OnEnd();
                    }
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        obj.ErrorRequest(error);
                        obj.OnEnd();
                    } catch (Exception e) {
                        obj.ExceptionOnRequest(e);
                        obj.OnEnd();
                    }
                }

            });
            VollyLib.getInstance().addToRequestQueue(jsonObjReq, tag);
            // OnStart runs only after queuing succeeds. If building or queuing the request throws,
            // the catch calls ExceptionOnRequest and OnEnd, and OnStart is never called.
            obj.OnStart();
        }catch(Exception ex){
            obj.ExceptionOnRequest(ex);
            obj.OnEnd();
        }
    }

    public static void GoForOperatePostAction(final IRsXtraVollyResponce obj, final Map<String, String> params,String tag,
                                              String url) {
        try {
            VollyLib.getInstance().cancelPendingRequests(tag);
            StringRequest request = new StringRequest(Request.Method.POST,
                    url,new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // A reply that is not a JSON object makes the JSONObject constructor
                        // throw. That case is reported through ExceptionOnRequest, and
                        // SuccessRequest is not called.
                        obj.SuccessRequest(new JSONObject(response));
                    } catch (Exception e) {
                        obj.ExceptionOnRequest(e);
                        obj.OnEnd();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        obj.ErrorRequest(error);
                        obj.OnEnd();
                    } catch (Exception e) {
                        obj.ExceptionOnRequest(e);
                        obj.OnEnd();
                    }
                }
            }) {

                // Volley reads this map when it builds the POST body and form-encodes its entries.
                // A null or empty map sends no body.
                @Override
                protected Map<String, String> getParams() {
                    return params;
                }
            };
            VollyLib.getInstance().addToRequestQueue(request, tag);
            obj.OnStart();
        } catch (Exception ex) {
            obj.ExceptionOnRequest(ex);
            obj.OnEnd();
        }
    }


}
