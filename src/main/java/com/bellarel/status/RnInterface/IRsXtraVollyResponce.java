/*
 * Callbacks a caller implements to hear a Volley request's start, end, JSON success, Volley error
 * or other exception.
 */
package com.bellarel.status.RnInterface;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IRsXtraVollyResponce {
    void SuccessRequest(JSONObject object);
    void ErrorRequest(VolleyError error);
    void OnStart();
    void OnEnd();
    void ExceptionOnRequest(Exception ex);
}
