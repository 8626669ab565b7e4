/*
 * Both base screens call register when created and unregister when destroyed. register scans the
 * class and its superclasses for @Subscribe before it touches the default EventBus.
 */
package com.ralrevel.dspbyg.base;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Registers a screen with EventBus only when its class has @Subscribe methods (EventBus refuses
 * subscribers without any).
 */
class EventBusHelper {
    static void register(Object subscriber) {
        // The isRegistered check stops a second call from registering the same object twice, which
        // EventBus rejects.
        if (hasSubscribers(subscriber.getClass()) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    static void unregister(Object subscriber) {
        // A screen that was never registered passes straight through.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscribers(Class<?> clazz) {
        // The walk stops below Object and reads declared methods, so private and inherited
        // handlers both count.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
