package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

import org.json.JSONObject;

/** Stand-in for a Google Mobile Ads internal native-ad view holder (play-services-ads is not served): no assets; clicks and touches do nothing. */
public class zzdtb implements View.OnClickListener, View.OnTouchListener {
    public Map zzi() {
        return null;
    }

    public JSONObject zzn() {
        return null;
    }

    public JSONObject zzo() {
        return null;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
