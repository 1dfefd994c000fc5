package app.trace.core;

import android.content.Context;

/**
 * Builds an implementation by class name, so an optional implementation can be used when it is
 * on the class path; otherwise the given default class is built with the same constructor.
 */
public class ReflectiveLoader {

    public static Object load(Context context, ServiceConfig config, String className, Class<?> defaultClass,
                              Class<?>[] parameterTypes, Object[] args) throws Exception {
        try {
            Class<?> cls = Class.forName(className, true, context.getClassLoader());
            return cls.getConstructor(parameterTypes).newInstance(args);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return defaultClass.getConstructor(parameterTypes).newInstance(args);
        }
    }
}
