/*
 * Runnable that keeps a host ro0 and a refresh flag; run passes values from host.t, host.q() and
 * the flag to host.k.d.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements Runnable {
    public final ro0 r;
    public final boolean s;

    public oo0(ro0 host, boolean refresh) {
        this.r = host;
        this.s = refresh;
    }

    @Override
    public final void run() {
        boolean refresh = this.s;
        ro0 host = this.r;
        host.k.d(null, host.t.e(), host.t.m(), host.t.o(), refresh, host.q(), 0);
    }
}
