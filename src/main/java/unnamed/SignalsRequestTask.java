/*
 * Packs its fields into a map under short keys and returns whatever the provider's collectSignals
 * gives for it. Exceptions from the provider pass through call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** Collects an AdSignalsProvider's signals for a context and view; the kind names the request. */
public final class SignalsRequestTask implements Callable<Object> {
    public final AdSignalsProvider provider;
    public final Context context;
    public final String text;
    public final View view;
    public final Activity activity;
    public final int kind;

    /**
     * The first constructor sets text with no activity, and the second sets an activity with no
     * text.
     */
    public SignalsRequestTask(AdSignalsProvider provider, Context context, String text, View view, int kind) {
        this.provider = provider;
        this.context = context;
        this.text = text;
        this.view = view;
        this.activity = null;
        this.kind = kind;
    }

    public SignalsRequestTask(AdSignalsProvider provider, Context context, View view, Activity activity, int kind) {
        this.provider = provider;
        this.context = context;
        this.text = null;
        this.view = view;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        // "ctx" and "view" are always put, even when null; "str" and "act" appear only when set.
        HashMap map = new HashMap();
        map.put("ctx", context);
        map.put("view", view);
        if (text != null) {
            map.put("str", text);
        }
        if (activity != null) {
            map.put("act", activity);
        }
        // The kind goes in boxed as an Integer under "aid".
        map.put("aid", kind);
        return provider.collectSignals(map);
    }
}
