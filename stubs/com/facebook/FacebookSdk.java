// Stand-in for the Facebook SDK (not rebuilt here): initialising it does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {}
}
