// Stand-in for the Play services ad listener: ads are a service not rebuilt here (see AdView).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
