// Stand-in for com.hwangjr.rxbus.RxBus (RxBus, not served here).
package com.hwangjr.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Tag-based event bus: post(tag, event) calls every @Subscribe method of the registered objects
 * that lists the tag and whose parameter type takes the event.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final List<Object> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus get() {
        return INSTANCE;
    }

    public synchronized void register(Object object) {
        if (!subscribers.contains(object)) {
            subscribers.add(object);
        }
    }

    public synchronized void unregister(Object object) {
        if (!subscribers.remove(object)) {
            throw new IllegalArgumentException("Not registered: " + object);
        }
    }

    public void post(String tag, Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Method method : target.getClass().getMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.getParameterTypes().length != 1
                        || !hasTag(subscribe, tag) || !fits(method.getParameterTypes()[0], event)) {
                    continue;
                }
                Runnable call = () -> invoke(target, method, event);
                // as RxBus observes on Android's main-thread scheduler: later, even when posted there
                if (subscribe.thread() == EventThread.MAIN_THREAD) {
                    mainHandler.post(call);
                } else {
                    call.run();
                }
            }
        }
    }

    private static boolean hasTag(Subscribe subscribe, String tag) {
        for (Tag t : subscribe.tags()) {
            if (t.value().equals(tag)) {
                return true;
            }
        }
        return false;
    }

    private static boolean fits(Class<?> type, Object event) {
        if (event == null) {
            return !type.isPrimitive();
        }
        if (type == boolean.class) type = Boolean.class;
        else if (type == int.class) type = Integer.class;
        else if (type == long.class) type = Long.class;
        else if (type == float.class) type = Float.class;
        else if (type == double.class) type = Double.class;
        return type.isInstance(event);
    }

    private void invoke(Object target, Method method, Object event) {
        synchronized (this) {
            if (!subscribers.contains(target)) {
                return;
            }
        }
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
