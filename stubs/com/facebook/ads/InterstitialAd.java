// Stand-in for Facebook Audience Network's interstitial (not rebuilt here): no ad ever loads, so
// the listener is never called and nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {}

    public void setAdListener(InterstitialAdListener listener) {}

    public void loadAd() {}

    public void show() {}
}
