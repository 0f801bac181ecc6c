// Stand-in for the lifecycle observer marker interface.
package androidx.lifecycle;

public interface LifecycleObserver {
}
