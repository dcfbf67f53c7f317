/*
 * PlatformSupport variant whose behaviour depends on kind; it passes 5 to the superclass. With
 * kind 1, describeParameter uses the parameter's reflected name when the class file kept it, and
 * otherwise defers to the superclass. Other kinds always defer. For kind 0, invokeDefault logs and
 * returns null below API 26. Every other path goes to BitmapUtils.invokeDefaultMethod, and
 * isDefault returns Method.isDefault for every kind.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class DefaultMethodHandler
extends PlatformSupport {
    public final int kind;

    public DefaultMethodHandler(int kind) {
        super(5);
        this.kind = kind;
    }

    @Override
    public String describeParameter(Method method, int index) {
        switch (this.kind) {
            default: {
                return super.describeParameter(method, index);
            }
            case 1: 
        }
        // Example: a parameter named width compiled with javac -parameters gives "parameter
        // 'width'". Without that flag, isNamePresent is false and the superclass text is used.
        Parameter parameter = method.getParameters()[index];
        if (parameter.isNamePresent()) {
            return "parameter '" + parameter.getName() + "'";
        }
        return super.describeParameter(method, index);
    }

    @Override
    public final Object invokeDefault(Object proxy, Method method, Object[] args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            default: {
                return BitmapUtils.invokeDefaultMethod(proxy, method, args);
            }
            case 0: 
        }
        if (Build.VERSION.SDK_INT >= 26) {
            return BitmapUtils.invokeDefaultMethod(proxy, method, args);
        }
        Logger.unsupported("Calling default methods on API 24 and 25 is not supported");
        return null;
    }

    @Override
    public final boolean isDefault(Method method) {
        switch (this.kind) {
            default: {
                return method.isDefault();
            }
            case 0: 
        }
        return method.isDefault();
    }
}
