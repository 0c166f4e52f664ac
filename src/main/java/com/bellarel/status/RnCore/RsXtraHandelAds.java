/*
 * Loads an AdMob banner into an AdView. LodeAddView sets a listener before requesting the ad, so
 * the view is hidden on failure and shown once loaded. The constructors either find the view by id
 * or take it directly, and start that load.
 */
package com.bellarel.status.RnCore;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RsXtraHandelAds {
    public RsXtraHandelAds(Activity _act, int AddId) {
        GoForHandelAd(_act, AddId);
    }

    /**
     * Loads without a listener, so the view's visibility stays as it is whatever the result.
     */
    public RsXtraHandelAds(Activity _act, int AddId, boolean goon) {
        AdView mAdView = (AdView) _act.findViewById(AddId);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public RsXtraHandelAds(AdView mAdView) {
        LodeAddView(mAdView);
    }

    public static void LodeAddView(final AdView addView) {
        // The listener must be set before loadAd so that it receives the outcome of this request.
        addView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                addView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                addView.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        addView.loadAd(adRequest);
    }

    private void GoForHandelAd(Activity _act, int AddId) {
        AdView mAdView = (AdView) _act.findViewById(AddId);
        LodeAddView(mAdView);
    }

}
