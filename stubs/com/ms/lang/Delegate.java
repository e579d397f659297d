// Stand-in for Microsoft's WFC (com.ms.lang.Delegate), written over Java reflection.
package com.ms.lang;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A call bound to a named method of a target object, private ones included. combine gives a
 * delegate of the same class that calls several of them in order.
 */
public abstract class Delegate implements Cloneable {
    private final Object target;
    private final Method method;
    private Delegate[] calls = {this};

    protected Delegate(Object target, String methodName) {
        this.target = target;
        Method found = null;
        for (Class c = target.getClass(); c != null && found == null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(methodName)) found = m;
            }
        }
        if (found == null) throw new IllegalArgumentException("No method " + methodName + " in " + target.getClass());
        found.setAccessible(true);
        method = found;
    }

    public static Delegate combine(Delegate a, Delegate b) {
        if (a == null) return b;
        Delegate d;
        try {
            d = (Delegate) b.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        d.calls = new Delegate[a.calls.length + b.calls.length];
        System.arraycopy(a.calls, 0, d.calls, 0, a.calls.length);
        System.arraycopy(b.calls, 0, d.calls, a.calls.length, b.calls.length);
        return d;
    }

    public static Delegate remove(Delegate a, Delegate b) {
        Delegate left = null;
        if (a != null) {
            for (Delegate d : a.calls) if (d != b) left = combine(left, d);
        }
        return left;
    }

    public Object dynamicInvoke(Object... args) {
        Object result = null;
        for (Delegate d : calls) {
            try {
                result = d.method.invoke(d.target, args);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) throw (RuntimeException) t;
                if (t instanceof Error) throw (Error) t;
                throw new IllegalStateException(t);
            }
        }
        return result;
    }
}
