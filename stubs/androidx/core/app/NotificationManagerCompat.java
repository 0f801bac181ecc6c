// Stand-in for the compat notification manager: the platform NotificationManager, plus a plain
// side-channel manager that posts through it.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NotificationManagerCompat {
    public static final Object sLock = new Object();
    public static SideChannelManager sSideChannelManager;

    public final NotificationManager mNotificationManager;

    private NotificationManagerCompat(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    // A task that posts one notification.
    public static class NotifyTask {
        public final String packageName;
        public final Notification notification;

        public NotifyTask(String packageName, Notification notification) {
            this.packageName = packageName;
            this.notification = notification;
        }
    }

    // The side-channel manager: message 0 carries a task. The platform here has no side channel,
    // so the task's notification is posted through the NotificationManager (under id 1, as the
    // task carries no id).
    public static class SideChannelManager {
        public final Handler mHandler;

        public SideChannelManager(Context context) {
            final NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mHandler = new Handler(Looper.getMainLooper(), message -> {
                if (message.what != 0) {
                    return false;
                }
                manager.notify(null, 1, ((NotifyTask) message.obj).notification);
                return true;
            });
        }
    }
}
