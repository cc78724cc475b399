// Stand-in for Facebook Audience Network's interstitial listener (not rebuilt here).
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);
}
