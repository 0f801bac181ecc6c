// Stand-in for the banner ad view (obfuscated as g_2): an empty FrameLayout that keeps its state and
// shows and fetches nothing.
package h3;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public e request;
    public boolean paused;
    public boolean destroyed;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    // Destroy.
    public void a() {
        destroyed = true;
    }

    // Load.
    public void b(e request) {
        this.request = request;
    }

    // Pause.
    public void c() {
        paused = true;
    }

    // Resume.
    public void d() {
        paused = false;
    }
}
