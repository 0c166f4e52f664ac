/*
 * Runs support-library fragment transactions on a FragmentActivity: adding a fragment to a
 * container, or replacing whatever the container holds, with optional back-stack recording.
 */
package com.bellarel.status.RnCore;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class RxFragmentHelper {

    public static void SetFregment(FragmentActivity act, Fragment fragment, int  contanierId) {
        FragmentTransaction ft = act.getSupportFragmentManager().beginTransaction();
        // add keeps any fragment already in the container, so repeated calls stack fragments on
        // top of each other.
        ft.add(contanierId, fragment);
        ft.commit();
    }
    public static void ReplaceFregment(FragmentActivity activity, Fragment fragment, int Vid ,boolean isAddStck) {

        FragmentManager fm = activity.getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();

        ft.replace(Vid, fragment);
        // With a back-stack entry, Back undoes the replace; without one, Back cannot restore the
        // old fragment.
        if (isAddStck) ft.addToBackStack(null);

        ft.commit();
    }

    public static void ReplaceFregment(Activity activity, Fragment fragment, int Vid ,boolean isAddStck ) {
        ReplaceFregment((FragmentActivity)activity, fragment, Vid, isAddStck);
    }
}
