package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

/**
 * Adapter that can skip writing or reading altogether, and otherwise delegates to the next factory
 * after its own in the Gson list.
 */
public final class NullSafeTypeAdapter extends TypeAdapter {
    public TypeAdapter delegate;
    public final Gson factories;
    public final boolean serializeNulls;
    public final boolean skipSerialize;
    public final SelfFactory type;
    public final TypeToken typeToken;

    public NullSafeTypeAdapter(SelfFactory selfFactory, boolean serializeNulls, boolean skipSerialize, Gson gson, TypeToken typeToken) {
        this.type = selfFactory;
        this.serializeNulls = serializeNulls;
        this.skipSerialize = skipSerialize;
        this.factories = gson;
        this.typeToken = typeToken;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        // With skipSerialize set, every value is written as JSON null.
        boolean z = this.skipSerialize;
        if (z) {
            jsonWriter.nullValue();
            return;
        }
        TypeAdapter typeAdapter2 = this.delegate;
        if (typeAdapter2 == null) {
            Gson gson = this.factories;
            List list = (List) gson.factories;
            Object selfFactory = this.type;
            // If this factory is not registered, the search starts after the fallback factory
            // instead.
            if (!list.contains(selfFactory)) {
                selfFactory = (FallbackFactory) gson.fallbackFactory;
            }
            Iterator it = list.iterator();
            boolean skipPastFound = false;
            while (true) {
                // When no later factory produces an adapter, a warning is logged and the value is
                // dropped unwritten.
                if (!it.hasNext()) {
                    Logger.warn(this.typeToken, "GSON cannot serialize ");
                    return;
                }
                TypeAdapterFactory next = (TypeAdapterFactory) it.next();
                // Factories up to and including selfFactory are skipped, so this adapter never
                // finds itself again.
                if (!skipPastFound) {
                    if (next == selfFactory) {
                        skipPastFound = true;
                    }
                    continue;
                }
                typeAdapter2 = next.create(gson, this.typeToken);
                if (typeAdapter2 != null) {
                    // The delegate found is cached, so the search runs only once.
                    this.delegate = typeAdapter2;
                    break;
                }
            }
        }
        typeAdapter2.write(jsonWriter, obj);
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        boolean z = this.serializeNulls;
        // With serializeNulls set, the JSON value is skipped and null returned.
        if (z) {
            jsonReader.skipValue();
            return null;
        }
        TypeAdapter typeAdapter2 = this.delegate;
        if (typeAdapter2 == null) {
            Gson gson = this.factories;
            List list = (List) gson.factories;
            Object selfFactory = this.type;
            if (!list.contains(selfFactory)) {
                selfFactory = (FallbackFactory) gson.fallbackFactory;
            }
            Iterator it = list.iterator();
            boolean skipPastFound = false;
            while (true) {
                if (!it.hasNext()) {
                    // With no adapter found, reading yields null after the warning.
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
                typeAdapter2 = next.create(gson, this.typeToken);
                if (typeAdapter2 != null) {
                    this.delegate = typeAdapter2;
                    break;
                }
            }
        }
        return typeAdapter2.read(jsonReader);
    }
}
