/*
 * Holds the ad keys as constants: BannerAdsOptimization reads BannerFB and AddOptimization reads
 * InterstitialFB when they build their ads.
 */
package com.ixsavo.alldevice.Utils;

/**
 * Ad keys shared by the screens. The values are placeholders: the ad SDKs here are stand-ins that
 * show no ad.
 */
public class CommonUtilities {
    public static final String startAppKey = "000000000";
    public static final String TestDeviceFB = "test-device";
    public static final String BannerFB = "banner-placement";
    public static final String InterstitialFB = "interstitial-placement";
}
