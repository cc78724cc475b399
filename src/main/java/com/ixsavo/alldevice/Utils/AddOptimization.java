/*
 * Loading and showing happen in two steps. loadADAudiounce builds an interstitial on the stored
 * context and starts the load. Only the listener's onAdLoaded calls show, so nothing appears when
 * no ad loads.
 */
package com.ixsavo.alldevice.Utils;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** Interstitial ads for the screen that last created an AddOptimization. */
public class AddOptimization {
    /**
     * This field is static and stays null until an AddOptimization is constructed, so build one
     * before calling loadADAudiounce; each new instance replaces it.
     */
    static Context context;

    public AddOptimization(Context context) {
        AddOptimization.context = context;
    }

    /** Loads an interstitial and shows it once it has loaded. */
    public static void loadADAudiounce() {
        final InterstitialAd interstitialAd = new InterstitialAd(context, CommonUtilities.InterstitialFB);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd();
    }
}
