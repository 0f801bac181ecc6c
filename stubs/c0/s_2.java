// Stand-in for the compat notification builder (obfuscated as s_2): builds through the platform's
// Notification.Builder.
package c0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class s_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5120;

    private final Context context;
    private final String channelId;

    // Carries the small icon the caller sets.
    public Notification s = new Notification();
    public PendingIntent g;
    public CharSequence e;
    public CharSequence f;
    public int j;

    public s_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // Caps a text's length.
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public Notification a() {
        return new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setPriority(j)
                .build();
    }
}
