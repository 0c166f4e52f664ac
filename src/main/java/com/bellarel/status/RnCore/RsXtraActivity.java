/*
 * Configures the Toolbar with id app_bar in an activity's layout: installs it as the support
 * action bar, or sets its navigation icon, logo, colour or title, or turns on the Up arrow. Each
 * Toolbar helper expects the current layout to contain app_bar. The Activity overloads cast to
 * ActionBarActivity, so the activity must be of that type.
 */
package com.bellarel.status.RnCore;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;

import com.bellarel.status.R;

public class RsXtraActivity {
    public static void ShowBackButtion(Activity activity) {
        // Reads the framework action bar, so nothing happens when the activity has none.
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static void ShowBackButtion(android.support.v7.app.ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public static Toolbar LoseActionBarAndBackButton(ActionBarActivity _activtity) {
        Toolbar toolbar = LoseActionBar(_activtity);
        toolbar.setNavigationIcon(R.drawable.left);
        return toolbar;
    }

    public static Toolbar LoseActionBarAndHomeButton(ActionBarActivity _activtity) {
        Toolbar toolbar = LoseActionBar(_activtity);
        toolbar.setNavigationIcon(R.drawable.menu_100);
        return toolbar;
    }

    public static Toolbar LoseActionBarAndBackButton(Activity _activtity) {
        return LoseActionBarAndBackButton((ActionBarActivity) _activtity);
    }
    /**
     * Only colours the toolbar and sets its logo. It does not install it as the support action
     * bar.
     */
    public static void SetBgColor(Activity _activity, int bgcolor)
    {
        Toolbar toolbar = (Toolbar) _activity.findViewById(R.id.app_bar);
        toolbar.setBackgroundColor(bgcolor);
        toolbar.setLogo(R.drawable.ic_launcher);
    }
    public static Toolbar LoseActionBarAndHomeButton(Activity _activtity) {
        return LoseActionBarAndHomeButton((ActionBarActivity) _activtity);
    }

    public static Toolbar LoseActionBar(ActionBarActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.app_bar);
        activity.setSupportActionBar(toolbar);
        toolbar.setLogo(R.drawable.ic_launcher);
        return toolbar;
    }

    /**
     * Sets the toolbar's title directly and also the activity title, which AppClass.Track uses as
     * the screen name.
     */
    public static void SetTital(Activity _activtity,String setTital) {
        Toolbar toolbar = (Toolbar) _activtity.findViewById(R.id.app_bar);
        toolbar.setTitle(setTital);
        _activtity.setTitle(setTital);
    }


}
