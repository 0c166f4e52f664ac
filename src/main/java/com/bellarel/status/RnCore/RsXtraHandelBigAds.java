package com.bellarel.status.RnCore;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A full-screen ad: Request loads one, Show shows it only when one has loaded.
 */
public class RsXtraHandelBigAds {
    InterstitialAd _ad;

    public RsXtraHandelBigAds(Context c, int adUnitStringId) {
        _ad = new InterstitialAd(c);
        _ad.setAdUnitId(c.getResources().getString(adUnitStringId));
    }

    public void Request() {
        _ad.loadAd(new AdRequest.Builder().build());
    }

    public void Show() {
        if (_ad.isLoaded()) {
            _ad.show();
        }
    }
}
