// Stand-in for an ads loader host (obfuscated as ro0): the listener k, the source t of the values
// passed to it, and q.
package com.google.android.gms.internal.ads;

public abstract class ro0 {
    public final Listener k;
    public final Source t;

    public ro0(Listener k, Source t) {
        this.k = k;
        this.t = t;
    }

    public abstract String q();

    public interface Listener {
        void d(Object extra, String e, String m, String o, boolean refresh, String q, int flags);
    }

    public interface Source {
        String e();

        String m();

        String o();
    }
}
