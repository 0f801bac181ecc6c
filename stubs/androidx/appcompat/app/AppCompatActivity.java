// Stand-in for the AppCompat activity base class: a platform Activity whose toolbar becomes the
// platform action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public final AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(this);
    }

    // The action bar, or null where the window has none.
    public final ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
