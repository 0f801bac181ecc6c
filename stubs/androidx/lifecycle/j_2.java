// Stand-in for the lifecycle observer marker interface (obfuscated as j_2).
package androidx.lifecycle;

public interface j_2 {
}
