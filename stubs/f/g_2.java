// Stand-in for the AppCompat activity base class (obfuscated as f.g_2): a platform Activity whose
// toolbar becomes the platform action bar.
package f;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class g_2 extends Activity {
    // The compat delegate: only sets the toolbar as the action bar.
    public final Delegate q() {
        return new Delegate();
    }

    // The action bar, or null where the window has none.
    public final Bar r() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new Bar(actionBar);
    }

    public final class Delegate {
        public void x(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    public static final class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void m(boolean enabled) {
            actionBar.setHomeButtonEnabled(enabled);
        }

        // Shows the home-as-up arrow; its click reaches onOptionsItemSelected as android.R.id.home.
        public void n() {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
