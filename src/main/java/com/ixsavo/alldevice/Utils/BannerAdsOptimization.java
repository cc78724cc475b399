/*
 * Builds a 50-high banner for the BannerFB placement and adds it to the given container before
 * loading it, so the view sits in the layout before any ad arrives.
 */
package com.ixsavo.alldevice.Utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/** Puts a banner ad into a screen's adViewContainer. */
public class BannerAdsOptimization {
    public static void BannerAdd(Activity activity, RelativeLayout container) {
        AdView adView = new AdView(activity, CommonUtilities.BannerFB, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
