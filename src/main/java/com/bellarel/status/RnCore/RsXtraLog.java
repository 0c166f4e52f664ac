/*
 * Writes info-level logcat messages under the fixed tag "My".
 */
package com.bellarel.status.RnCore;

import android.util.Log;

public class RsXtraLog {
    public static void I(String message) {
        Log.i("My", message);
    }

}
