// Stand-in for the recycling list widget: a vertical ScrollView whose single LinearLayout holds one
// row per adapter item, each created through the adapter's e(...) and bound through d(...).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final LinearLayout rows;
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // Adds a divider between rows.
    public void g(l_2 decoration) {
        rows.setDividerDrawable(decoration.drawable);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    // Creates and binds a row for every item of the adapter (view type 0).
    public void setAdapter(d_2<?> adapter) {
        rows.removeAllViews();
        if (adapter != null) {
            addRows(adapter);
        }
    }

    private <VH extends z> void addRows(d_2<VH> adapter) {
        for (int position = 0; position < adapter.a(); position++) {
            VH holder = adapter.e(this, 0);
            adapter.d(holder, position);
            rows.addView(holder.itemView);
        }
    }

    // The adapter: item count, item id, binding and holder creation.
    public abstract static class d_2<VH extends z> {
        public abstract int a();

        public long b(int position) {
            return -1;
        }

        public void c() {
        }

        public abstract void d(VH holder, int position);

        public abstract VH e(RecyclerView parent, int viewType);
    }

    // A view holder: one row view.
    public abstract static class z {
        public final View itemView;

        public z(View itemView) {
            this.itemView = itemView;
        }
    }
}
