// Stand-in for a shared callback base (obfuscated as c_2): the full-screen ad callback (l dismissed,
// n failed to show, p shown; no-op defaults) and the base of activity-result contracts (w parses a
// result).
package androidx.activity.result;

import android.content.Intent;

public abstract class c_2 {
    public void l() {
    }

    public void n(h3.a_2 error) {
    }

    public void p() {
    }

    public Object w(Intent intent, int resultCode) {
        return null;
    }
}
