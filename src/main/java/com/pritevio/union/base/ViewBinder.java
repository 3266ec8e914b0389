/*
 * Finds, once per class, the constructor of the generated binding class and builds it with the
 * screen and the view it was given. The lookup walks up the superclasses until one has a binding
 * or a framework class is reached. Errors thrown inside a binding's constructor come out as
 * themselves where they are unchecked.
 */
package com.pritevio.union.base;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

import butterknife.Unbinder;

/**
 * Binds a screen's views the way ButterKnife.bind does: the generated {@code <Class>_ViewBinding}
 * of the class (or of its nearest superclass that has one) is built with (target, source). A
 * class without one gets {@link Unbinder#EMPTY}.
 */
public final class ViewBinder {

    /**
     * Maps each class looked up to its binding constructor, including null for a class known to
     * have none, so that the class is not searched again. It is read and written only inside the
     * synchronized findBindingConstructor.
     */
    private static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();

    private ViewBinder() {
    }

    public static Unbinder bind(Object target, View source) {
        Constructor<? extends Unbinder> constructor = findBindingConstructor(target.getClass());
        // With no binding anywhere up the chain, the empty unbinder is returned, so callers can
        // always call unbind without checking for null.
        if (constructor == null) {
            return Unbinder.EMPTY;
        }
        try {
            return constructor.newInstance(target, source);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InvocationTargetException e) {
            // Reflection wraps whatever the binding's constructor throws, so the cause is
            // unwrapped and unchecked throwables are rethrown unchanged.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized Constructor<? extends Unbinder> findBindingConstructor(Class<?> cls) {
        // containsKey is used rather than a null check on get, because a cached null means "no
        // binding" and must not trigger a new search.
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        String name = cls.getName();
        Constructor<? extends Unbinder> constructor;
        // Framework and JDK classes end the search with null.
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            constructor = null;
        } else {
            try {
                // For a class named com.example.LoginActivity, the class loaded is
                // com.example.LoginActivity_ViewBinding.
                Class<?> bindingClass = cls.getClassLoader().loadClass(name + "_ViewBinding");
                constructor = (Constructor<? extends Unbinder>) bindingClass.getConstructor(cls, View.class);
            } catch (ClassNotFoundException e) {
                // The superclass's result is used, and it is also cached under this class. The
                // recursion takes the same lock again, which Java allows.
                constructor = findBindingConstructor(cls.getSuperclass());
            } catch (NoSuchMethodException e) {
                // A binding class that exists without a public (class, View) constructor is an
                // error, not a reason to fall back to the superclass.
                throw new RuntimeException("Unable to find binding constructor for " + name, e);
            }
        }
        BINDINGS.put(cls, constructor);
        return constructor;
    }
}
