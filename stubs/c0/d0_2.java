// Stand-in for the compat notification manager (obfuscated as d0_2): the platform
// NotificationManager, plus a plain side-channel manager that posts through it.
package c0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class d0_2 {
    public static final Object f = new Object();
    public static c_2 g;

    public final NotificationManager b_4;

    public d0_2(Context context) {
        b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // A task that posts one notification.
    public static class a_2 {
        public final String packageName;
        public final Notification notification;

        public a_2(String packageName, Notification notification) {
            this.packageName = packageName;
            this.notification = notification;
        }
    }

    // The side-channel manager: message 0 carries a task. The platform here has no side channel,
    // so the task's notification is posted through the NotificationManager (under id 1, as the
    // task carries no id).
    public static class c_2 {
        public final Handler s;

        public c_2(Context context) {
            final NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            s = new Handler(Looper.getMainLooper(), message -> {
                if (message.what != 0) {
                    return false;
                }
                manager.notify(null, 1, ((a_2) message.obj).notification);
                return true;
            });
        }
    }
}
