/*
 * Puts the context under "ctx" and the kind under "aid" in a map, then returns whatever the
 * provider's collectSignals builds from it, so the collection can run as a Callable on an
 * executor.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** Collects an AdSignalsProvider's signals for a context; the kind names the request. */
public final class ContextTask implements Callable<Object> {
    public final int kind;
    public final AdSignalsProvider provider;
    public final Context context;

    public ContextTask(int kind, AdSignalsProvider provider, Context context) {
        this.kind = kind;
        this.provider = provider;
        this.context = context;
    }

    @Override
    public Object call() throws Exception {
        HashMap map = new HashMap();
        map.put("ctx", context);
        // The kind is boxed to an Integer, and any exception from collectSignals propagates out of
        // call.
        map.put("aid", kind);
        return provider.collectSignals(map);
    }
}
