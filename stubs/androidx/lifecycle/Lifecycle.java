// Stand-in for the lifecycle class: takes observers, and holds its events enum.
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);

    // The lifecycle events; only ON_START is dispatched here.
    public enum Event {
        ON_START
    }
}
