// Stand-in for Facebook Audience Network's ad settings (not rebuilt here): it keeps nothing.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {}
}
