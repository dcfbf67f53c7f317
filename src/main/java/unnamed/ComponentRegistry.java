package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The shared registry of components (such as the model download manager) and the app's context. */
public final class ComponentRegistry {
    /**
     * One shared instance, made when the class loads.
     */
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public Context applicationContext;
    public final Map<Class<?>, Object> components = new HashMap<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        // Null until something sets applicationContext.
        return applicationContext;
    }

    public Object get(Class<?> type) {
        // Null for a type with no registered component.
        return components.get(type);
    }
}
