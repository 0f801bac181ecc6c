// Stand-in for the linear layout manager; RecyclerView lays rows out vertically whatever it is told.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
