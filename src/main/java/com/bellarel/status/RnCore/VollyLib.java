package com.bellarel.status.RnCore;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley queue. Start makes it; every request goes through getInstance().
 */
public class VollyLib {
    private static VollyLib mInstance;
    private final RequestQueue mRequestQueue;

    public VollyLib(Context context) {
        // A new Start replaces the queue; the one it replaces stops its threads.
        if (mInstance != null) {
            mInstance.mRequestQueue.stop();
        }
        mRequestQueue = Volley.newRequestQueue(context);
        mInstance = this;
    }

    public static VollyLib getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        mRequestQueue.add(request);
    }

    public void cancelPendingRequests(String tag) {
        mRequestQueue.cancelAll(tag);
    }
}
