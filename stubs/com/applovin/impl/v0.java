// Stand-in for an AppLovin SDK internal (a dialog click handler of its own screens): AppLovin's
// screens are not rebuilt, so a click routed here does nothing.
package com.applovin.impl;

import android.content.DialogInterface;
import android.net.Uri;

public class v0 {
    public static void b(v0 target, Uri uri, DialogInterface dialog, int which) {
    }
}
