/*
 * Keeps at most one progress dialog in a static field: each Show hides the current one first, and
 * Hide clears the field, so calling Hide twice or before any Show does nothing.
 */
package com.bellarel.status.RnCore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

/**
 * One shared progress dialog: showing a new one hides the one before.
 */
public class RxtraProgressDialog {
    private static ProgressDialog _dialog;

    public static void ShowProgressDilogNoHader(Activity activity) {
        HideProgressDilog();
        _dialog = new ProgressDialog(activity);
        // Must be requested before show, while the dialog's window has no content yet.
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setCancelable(false);
        _dialog.show();
    }

    public static void ShowProgressDilog(Context context, String message) {
        HideProgressDilog();
        _dialog = ProgressDialog.show(context, null, message, true, false);
    }

    public static void HideProgressDilog() {
        if (_dialog != null && _dialog.isShowing()) {
            _dialog.dismiss();
        }
        _dialog = null;
    }
}
