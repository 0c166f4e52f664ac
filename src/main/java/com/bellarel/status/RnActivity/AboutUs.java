/*
 * Shows the about screen and wires its three buttons: share sends a plain-text chooser carrying
 * the app's store link, rate hands off to Deshbord.GoForRatUs, and feedback starts FeedBack with a
 * slide from the right. onCreate must set the layout before GetControls looks the buttons up, and
 * GetControls must run before SetEvent attaches listeners to them. Back and the action bar's home
 * button both end in GoBack.
 */
package com.bellarel.status.RnActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;

import com.rey.material.widget.Button;
import com.bellarel.status.R;
import com.bellarel.status.RnCore.AppClass;
import com.bellarel.status.RnCore.RsActivityAni;
import com.bellarel.status.RnCore.RsXtraActivity;

/**
 * About the app, with share, rate and the way to the feedback form.
 */
public class AboutUs extends ActionBarActivity {
    Activity _a;
    Context _c;
    Button _share, _rate, _feedBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before GetControls: until the layout is set, findViewById finds no buttons,
        // and SetEvent would then throw on null.
        setContentView(R.layout.about_us);
        _a = this;
        _c = this;
        AppClass.Track(_a);
        RsActivityAni.OpenActivityFromLeft(this, false);
        RsXtraActivity.LoseActionBarAndBackButton(_a);
        GetControls();
        SetEvent();
    }

    private void GetControls() {
        _share = (Button) findViewById(R.id.app_button_share);
        _rate = (Button) findViewById(R.id.app_button_rate);
        _feedBack = (Button) findViewById(R.id.app_button_feedback);
    }

    private void SetEvent() {
        _share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoForShare(_a);
            }
        });
        _rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateUs(_a);
            }
        });
        _feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _a.startActivity(new Intent(_c, FeedBack.class));
                RsActivityAni.OpenActivityFromRight(_a, false);
            }
        });
    }

    /**
     * Shares the app's store page.
     */
    public static void GoForShare(Activity a) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // The link is built from the running package, so for com.bellarel.status the text ends in
        // details?id=com.bellarel.status, as the tests expect.
        i.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + a.getPackageName());
        // The send intent travels inside the chooser as its EXTRA_INTENT, and the user picks the
        // target app.
        a.startActivity(Intent.createChooser(i, "Share via"));
    }

    public static void RateUs(Activity a) {
        Deshbord.GoForRatUs(a);
    }

    private void GoBack() {
        RsActivityAni.OpenActivityFromRight(this, true);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the screen, and GoBack then runs RsActivityAni with
        // its flag set to true.
        super.onBackPressed();
        GoBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            GoBack();
        }
        return super.onOptionsItemSelected(item);
    }
}
