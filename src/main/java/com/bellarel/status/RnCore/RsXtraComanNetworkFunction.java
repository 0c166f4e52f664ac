/*
 * Reports whether the device's active network is connected or connecting, using
 * ConnectivityManager. The overloads differ only in what they do with the answer: return it,
 * toggle an offline-indicator view, or show a short NoConnection toast through
 * RsXtraToastMessaging. Any exception during the check counts as offline.
 */
package com.bellarel.status.RnCore;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.bellarel.status.R;

public class RsXtraComanNetworkFunction {
    public static Boolean IsOnline(Activity _act, Context _cont) {
        Boolean avalibal_online = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) _act.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Short-circuits on null, so isConnectedOrConnecting is never called on a missing
            // network.
            avalibal_online = (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());
        } catch (Exception ex) {
        }
        return avalibal_online;
    }

    public static Boolean IsOnline(Context _cont) {
        Boolean avalibal_online = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) _cont.getSystemService(Context.CONNECTIVITY_SERVICE);
            avalibal_online = (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());
        } catch (Exception ex) {
        }
        return avalibal_online;
    }

    /**
     * Treats the view ViewId as an offline indicator. It is hidden with GONE, which also frees its
     * layout space, when online, and made VISIBLE when offline or when the check throws. The view
     * must exist in the activity's layout.
     */
    public static Boolean IsOnline(Activity _act, Context _cont, int ViewId) {
        Boolean avalibal_online = false;

        try {
            ConnectivityManager cm = (ConnectivityManager) _act.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean avalibal_online_te = (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());

            if (avalibal_online_te) {
                View tex = _act.findViewById(ViewId);
                tex.setVisibility(View.GONE);
                avalibal_online = true;
            } else {
                View tex = _act.findViewById(ViewId);
                tex.setVisibility(View.VISIBLE);
                avalibal_online = false;
            }
        } catch (Exception e) {
            View tex = _act.findViewById(ViewId);
            tex.setVisibility(View.VISIBLE);
            avalibal_online = false;
        }
        return avalibal_online;
    }

    /**
     * Show Messaging Check On line or Offline
     * @param _act
     * @param _cont
     * @param showMessage
     * @return
     */
    public static Boolean IsOnline(Activity _act, Context _cont, boolean showMessage) {
        // The service comes from _act and the toast text from _act's resources, while _cont is the
        // context the toast is shown in.
        Boolean avalibal_online = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) _act.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean avalibal_online_te = (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());

            if (avalibal_online_te) {
                avalibal_online = true;
            } else {
                // The offline path and the exception path below both show this toast, so the
                // caller only needs to check the returned value.
                RsXtraToastMessaging.ShowMessageShort(_cont, _act.getResources().getString(R.string.NoConnection));

                avalibal_online = false;
            }
        } catch (Exception e) {

            RsXtraToastMessaging.ShowMessageShort(_cont, _act.getResources().getString(R.string.NoConnection));

            avalibal_online = false;
        }
        return avalibal_online;
    }
}
