/*
 * bind first asks ButterKnife for a generated binding and returns it when there is one.
 * Unbinder.EMPTY means none was found, and only then does the reflective path run. That path walks
 * from the target's class up through its superclasses in the com.ralrevel packages, so a screen's
 * own fields and those of its base classes are all bound, and then it returns EMPTY.
 */
package com.ralrevel.dspbyg.base;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds a screen with its _ViewBinding; a class without one (the annotation processor does not run
 * here) gets its @BindView fields and @OnClick methods bound by reflection, the same way.
 */
class ViewBinder {
    static Unbinder bind(Object target, View source) {
        Unbinder unbinder = ButterKnife.bind(target, source);
        if (unbinder != Unbinder.EMPTY) {
            return unbinder;
        }
        // The loop stops at the first superclass whose name is outside com.ralrevel, so framework
        // classes are never scanned.
        for (Class<?> c = target.getClass(); c.getName().startsWith("com.ralrevel"); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                if (bindView != null) {
                    // Lets the field be written even when it is private or in another package.
                    field.setAccessible(true);
                    set(field, target, Utils.findRequiredViewAsType(source, bindView.value(), "field '" + field.getName() + "'", field.getType()));
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                // A method without @OnClick gives an empty array and is skipped; one method may
                // serve several ids.
                for (int id : onClick == null ? new int[0] : onClick.value()) {
                    method.setAccessible(true);
                    Utils.findRequiredView(source, id, "method '" + method.getName() + "'").setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                            try {
                                // A method that takes a parameter gets the clicked view, while one
                                // with none, such as back(), is called without arguments.
                                method.invoke(target, method.getParameterCount() == 0 ? new Object[0] : new Object[]{view});
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    });
                }
            }
        }
        return Unbinder.EMPTY;
    }

    private static void set(Field field, Object target, Object view) {
        try {
            field.set(target, view);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
