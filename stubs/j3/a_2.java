// Stand-in for the app-open ad (obfuscated as a_2): loads nothing from a network and shows nothing;
// it answers loads on the main thread and reports a show as shown and at once dismissed.
package j3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

import h3.e;
import h3.j_2;

public class a_2 {
    private c_2 callback;

    public static void b(Context context, String adUnitId, e request, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.m(new j_2("Invalid ad unit id."));
            } else {
                loadCallback.o(new a_2());
            }
        });
    }

    // Sets the full-screen callback.
    public void c(c_2 callback) {
        this.callback = callback;
    }

    // Shows the ad over the activity.
    public void d(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            callback.n(new h3.a_2("The activity can't show the ad."));
            return;
        }
        callback.p();
        callback.l();
    }

    // The load callback: o gets the loaded a_2, m the load error.
    public abstract static class a_3 {
        public abstract void o(Object ad);

        public abstract void m(j_2 error);
    }
}
