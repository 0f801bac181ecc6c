// Stand-in for the process lifecycle owner: calls its observers' ON_START methods
// whenever the app comes to the foreground, after the starting activity's own callbacks.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProcessLifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    private final Registry registry = new Registry();
    private Application application;
    private int startedActivities;

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    public Lifecycle getLifecycle() {
        return registry;
    }

    // Hooks into the running application once; a new application (a new process) starts afresh.
    private void hook() {
        Application current = ActivityThread.currentApplication();
        if (current != null && current != application) {
            application = current;
            startedActivities = 0;
            registry.observers.clear();
            current.registerActivityLifecycleCallbacks(new Callbacks());
        }
    }

    // Holds the observers.
    private final class Registry extends Lifecycle {
        private final List<Object> observers = new ArrayList<>();

        @Override
        public void addObserver(LifecycleObserver observer) {
            // An observer added after the app is already started gets no ON_START here until the
            // next start, unlike the library, which brings it up to the current state at once.
            hook();
            observers.add(observer);
        }

        void dispatch(Lifecycle.Event event) {
            for (Object observer : new ArrayList<>(observers)) {
                // Only public, no-argument annotated methods are called here; the library also
                // calls non-public methods and ones taking the LifecycleOwner.
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                    if (annotation != null && annotation.value() == event) {
                        try {
                            method.invoke(observer);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException(e.getCause());
                        }
                    }
                }
            }
        }
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostStarted(Activity activity) {
            startedActivities++;
            if (startedActivities == 1) {
                registry.dispatch(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
