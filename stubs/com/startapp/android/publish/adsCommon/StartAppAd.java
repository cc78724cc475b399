// Stand-in for the StartApp ad SDK's ads (not rebuilt here): it loads and shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public enum AdMode {
        OFFERWALL
    }

    public StartAppAd(Context context) {}

    public void loadAd(AdMode adMode) {}

    public static void onBackPressed(Context context) {}
}
