// Stand-in for the recycling list widget: a vertical ScrollView whose single LinearLayout holds one
// row per adapter item, each created through the adapter's onCreateViewHolder and bound through
// onBindViewHolder.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final LinearLayout rows;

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
    }

    // Adds a divider between rows.
    public void addItemDecoration(DividerItemDecoration decoration) {
        rows.setDividerDrawable(decoration.drawable);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    // Creates and binds a row for every item of the adapter (view type 0).
    public void setAdapter(Adapter<?> adapter) {
        rows.removeAllViews();
        if (adapter != null) {
            addRows(adapter);
        }
    }

    private <VH extends ViewHolder> void addRows(Adapter<VH> adapter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            rows.addView(holder.itemView);
        }
    }

    // The adapter: item count, item id, binding and holder creation.
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public void c() {
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
    }

    // A view holder: one row view.
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
