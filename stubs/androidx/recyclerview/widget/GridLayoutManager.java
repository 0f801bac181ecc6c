// Stand-in for the grid layout manager: records the span count; RecyclerView shows one column.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(int spanCount) {
        super(null, RecyclerView.VERTICAL, false);
        this.spanCount = spanCount;
    }
}
