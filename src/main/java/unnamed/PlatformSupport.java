package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** What the platform supports for service interfaces: default methods and parameter names. */
public class PlatformSupport {
    public final int apiLevel;

    public PlatformSupport(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public String describeParameter(Method method, int index) {
        return "parameter #" + (index + 1);
    }

    public Object invokeDefault(Object object, Method method, Object[] args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new UnsupportedOperationException();
    }

    public boolean isDefault(Method method) {
        return false;
    }
}
