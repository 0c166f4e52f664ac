/*
 * Validates user input: integer parsing, non-blank TextView or Button text, and network
 * availability. A failed check shows a short toast from string resources, on request for the text
 * checks and always for the network check.
 */
package com.bellarel.status.RnCore;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.bellarel.status.R;

public class RsXtraValidation {
    public static boolean IsInt(String Input) {
        boolean isNumber = true;
        try {
            // Accepts only what Integer.parseInt accepts: "-12" passes, while " 12", "1.5" and the
            // out-of-range "2147483648" fail.
            Integer.parseInt(Input);
        } catch (NumberFormatException nfe) {
            isNumber = false;
        }
        return isNumber;
    }

    public static Boolean CanNotEmpity(Context _act, TextView inputText, Boolean ShowMessage) {
        String inputMeg = inputText.getText().toString().trim();
        if (inputMeg.length() > 0) {
            return true;
        } else {
            // Moves focus to the empty field so the user can type straight away; the Button
            // overload below skips this step.
            inputText.requestFocus();
            if (ShowMessage) {
                RsXtraToastMessaging.ShowMessageShort(_act, _act.getResources().getString(R.string.CanNotEmpity));
            }
            return false;
        }
    }

    public static Boolean CanNotEmpity(Context _act, Button inputText, Boolean ShowMessage) {
        String inputMeg = inputText.getText().toString().trim();
        if (inputMeg.length() > 0) {
            return true;
        } else {
            if (ShowMessage) {
                RsXtraToastMessaging.ShowMessageShort(_act, _act.getResources().getString(R.string.CanNotEmpity));
            }

            return false;
        }
    }

    public static Boolean NetWorking(Activity _act, Context _cont) {
        // Delegates to IsOnline, which already treats any exception as offline.
        Boolean checkState = RsXtraComanNetworkFunction.IsOnline(_act, _cont);
        if (checkState) {
            return true;
        } else {
            RsXtraToastMessaging.ShowMessageShort(_cont, _cont.getResources().getString(R.string.NoConnection));

            return false;
        }
    }
}
