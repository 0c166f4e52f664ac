// Stand-in for the Play services banner view. Ads are a service that is not rebuilt here: the
// served SDK (play-services-ads) sends live requests to the ad network and needs Play services on
// the device. There is no ad network here: every load reports a failure to the listener, which
// hides the banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
