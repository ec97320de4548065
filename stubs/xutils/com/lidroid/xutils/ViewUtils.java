/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: view injection by
 * reflection. inject(Activity) sets the @ContentView layout and fills the activity's @ViewInject
 * fields from its views; inject(Object, View) fills the fields of a fragment, holder or presenter
 * from the views under the given view. In both, the methods marked @OnClick become the click
 * listeners of the views they name. Fields and methods of the class and its own superclasses (not
 * the android.* / java.* ones) are processed. */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ViewUtils {

    private ViewUtils() {
    }

    public static void inject(Activity activity) {
        // xUtils 2 reads @ContentView from the activity's own class only. This stub also looks at
        // its superclasses, stopping at the first android.* or java.* one, and the first
        // annotation found wins.
        for (Class<?> c = activity.getClass(); isOwnClass(c); c = c.getSuperclass()) {
            ContentView contentView = c.getAnnotation(ContentView.class);
            if (contentView != null) {
                activity.setContentView(contentView.value());
                break;
            }
        }
        injectObject(activity, activity, null);
    }

    public static void inject(Object handler, View view) {
        injectObject(handler, null, view);
    }

    private static boolean isOwnClass(Class<?> c) {
        if (c == null || c == Object.class) {
            return false;
        }
        String name = c.getName();
        return !(name.startsWith("android.") || name.startsWith("java.") || name.startsWith("javax."));
    }

    private static View findView(Activity activity, View root, int id) {
        return activity != null ? activity.findViewById(id) : root.findViewById(id);
    }

    private static void injectObject(Object handler, Activity activity, View root) {
        for (Class<?> c = handler.getClass(); isOwnClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View view = findView(activity, root, viewInject.value());
                if (view == null) {
                    continue;
                }
                // Where xUtils 2 catches and logs a failed injection and goes on, this stub throws
                // IllegalStateException when the view is of the wrong type.
                if (!field.getType().isInstance(view)) {
                    throw new IllegalStateException("@ViewInject " + c.getName() + "." + field.getName()
                            + ": view 0x" + Integer.toHexString(viewInject.value()) + " is a "
                            + view.getClass().getName() + ", not a " + field.getType().getName());
                }
                try {
                    field.setAccessible(true);
                    field.set(handler, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View view = findView(activity, root, id);
                    if (view != null) {
                        view.setOnClickListener(new MethodClickListener(handler, method));
                    }
                }
            }
        }
    }

    private static class MethodClickListener implements View.OnClickListener {
        private final Object handler;
        private final Method method;

        MethodClickListener(Object handler, Method method) {
            this.handler = handler;
            this.method = method;
        }

        @Override
        public void onClick(View v) {
            try {
                if (method.getParameterTypes().length == 0) {
                    method.invoke(handler);
                } else {
                    method.invoke(handler, v);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }
}
