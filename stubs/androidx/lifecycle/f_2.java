// Stand-in for the lifecycle class (obfuscated as f_2), holding its events enum a_2.
package androidx.lifecycle;

public abstract class f_2 {
    // The lifecycle events; only ON_START is dispatched here.
    public enum a_2 {
        ON_START
    }
}
