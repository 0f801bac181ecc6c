// Stand-in for the compat notifications: a builder that builds through the platform's
// Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = 0;

    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5120;

        private final Context context;
        private final String channelId;

        // Carries the small icon the caller sets.
        public Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public int mPriority;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        // Caps a text's length.
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        /**
         * Only the small icon is taken from mNotification here; the library's builder also carries
         * over its other fields, such as when and flags.
         */
        public Notification build() {
            return new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setContentIntent(mContentIntent)
                    .setPriority(mPriority)
                    .build();
        }
    }
}
