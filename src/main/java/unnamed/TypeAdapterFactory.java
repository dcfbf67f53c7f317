package unnamed;

import com.google.gson.reflect.TypeToken;

/** Makes the type adapter for a type, or null when it does not handle it. */
public interface TypeAdapterFactory {
    /**
     * Return null for any type this factory does not handle.
     */
    TypeAdapter create(Gson gson, TypeToken typeToken);
}
