// Stand-in for AppLovin MAX's mediation debugger ad unit screen (the AppLovin SDK is not served).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
