package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a Google Mobile Ads internal response holder (play-services-ads is not served). */
public class zzbvq {
    /** Reads a response. */
    public interface Parser {
        Object zza(JSONObject response) throws JSONException;
    }

    public Parser a;

    /** Writes a call's arguments as JSON. */
    public interface ArgsWriter {
        Object zzb(Object args) throws JSONException;
    }

    public ArgsWriter b;
    public String d;
}
