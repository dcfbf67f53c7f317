package com.google.android.gms.ads.internal.util.client;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Stand-in for Google Mobile Ads' internal HTTP logging helper (play-services-ads is not served):
 * its lock, and the headers written as JSON. */
public final class zzl {
    public static final Object b = new Object();

    /** Writes "headers" as a list of {name, value}, one per header value; nothing when there are none. */
    public static void a(JsonWriter writer, Map<String, List<String>> headers) throws IOException {
        if (headers == null) {
            return;
        }
        writer.name("headers").beginArray();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            for (String value : header.getValue()) {
                writer.beginObject().name("name").value(header.getKey()).name("value").value(value).endObject();
            }
        }
        writer.endArray();
    }
}
