/*
 * Wraps a Gson type adapter that is looked up lazily on the first write or read and then cached in
 * delegate. The lookup walks gson.factories and skips every factory up to and including this
 * adapter's own factory. If its own factory is not registered, the fallback factory marks the skip
 * point instead. The lookup then takes the first later factory whose create returns non-null.
 * skipSerialize makes write emit JSON null, and serializeNulls makes read skip the value and
 * return null, without any lookup.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

public final class NullSafeTypeAdapter extends TypeAdapter {
    public TypeAdapter delegate;
    public final Gson gson;
    public final boolean serializeNulls;
    public final boolean skipSerialize;
    public final SelfFactory type;
    public final TypeToken typeToken;

    public NullSafeTypeAdapter(SelfFactory selfFactory, boolean serializeNulls, boolean skipSerialize, Gson gson, TypeToken typeToken) {
        this.type = selfFactory;
        this.serializeNulls = serializeNulls;
        this.skipSerialize = skipSerialize;
        this.gson = gson;
        this.typeToken = typeToken;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) {
        if (this.skipSerialize) {
            jsonWriter.nullValue();
            return;
        }
        TypeAdapter adapter = this.delegate;
        if (adapter == null) {
            Gson gson = this.gson;
            List list = gson.factories;
            Object selfFactory = this.type;
            if (!list.contains(selfFactory)) {
                // If neither the own factory nor the fallback is in the list, the skip flag never
                // turns on and the loop ends at the warning.
                selfFactory = gson.fallbackFactory;
            }
            Iterator it = list.iterator();
            boolean skipPastFound = false;
            while (true) {
                if (!it.hasNext()) {
                    // With no usable later factory, nothing is written and delegate stays null, so
                    // every later call repeats the search.
                    Logger.warn(this.typeToken, "GSON cannot serialize ");
                    return;
                }
                TypeAdapterFactory next = (TypeAdapterFactory) it.next();
                if (!skipPastFound) {
                    if (next == selfFactory) {
                        skipPastFound = true;
                    }
                    continue;
                }
                // For factories [A, self, B, C], the search passes over A and self, tries B, and
                // moves on to C only if B returns null.
                adapter = next.create(gson, this.typeToken);
                if (adapter != null) {
                    this.delegate = adapter;
                    break;
                }
            }
        }
        adapter.write(jsonWriter, value);
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (this.serializeNulls) {
            jsonReader.skipValue();
            return null;
        }
        TypeAdapter adapter = this.delegate;
        if (adapter == null) {
            Gson gson = this.gson;
            List list = gson.factories;
            Object selfFactory = this.type;
            if (!list.contains(selfFactory)) {
                selfFactory = gson.fallbackFactory;
            }
            Iterator it = list.iterator();
            boolean skipPastFound = false;
            while (true) {
                if (!it.hasNext()) {
                    // read mirrors the write search exactly but returns null when no factory is
                    // found.
                    Logger.warn(this.typeToken, "GSON cannot serialize ");
                    return null;
                }
                TypeAdapterFactory next = (TypeAdapterFactory) it.next();
                if (!skipPastFound) {
                    if (next == selfFactory) {
                        skipPastFound = true;
                    }
                    continue;
                }
                adapter = next.create(gson, this.typeToken);
                if (adapter != null) {
                    this.delegate = adapter;
                    break;
                }
            }
        }
        return adapter.read(jsonReader);
    }
}
