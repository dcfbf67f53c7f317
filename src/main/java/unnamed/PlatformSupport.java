package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** What the platform supports for service interfaces: default methods and parameter names. */
public class PlatformSupport {
    public final int apiLevel;

    public PlatformSupport(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public String describeParameter(Method method, int index) {
        // The number is one-based: index 0 is described as parameter #1.
        return "parameter #" + (index + 1);
    }

    /**
     * isDefault is false for every method here, so this should not be reached. A subclass that
     * overrides one of the two should override both.
     */
    public Object invokeDefault(Object object, Method method, Object[] args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new UnsupportedOperationException();
    }

    public boolean isDefault(Method method) {
        return false;
    }

    /** The call adapter factories the platform adds after the caller's: none here. */
    public List defaultCallAdapterFactories(Executor callbackExecutor) {
        return Collections.emptyList();
    }

    /** The converter factories the platform adds after the caller's: none here. */
    public List defaultConverterFactories() {
        return Collections.emptyList();
    }
}
