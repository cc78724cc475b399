/*
 * Holds one static Activity slot, shared by every screen in the process.
 */
package com.ixsavo.alldevice.data;

import android.app.Activity;

/** Holds the selection screen that the match screen finishes when Share.remote is set. */
public class SelecActivity {
    public static Activity selecActivity;
}
