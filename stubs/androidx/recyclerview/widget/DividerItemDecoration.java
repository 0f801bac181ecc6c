// Stand-in for the divider item decoration: the theme's list divider drawable, between vertical
// rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class DividerItemDecoration {
    final Drawable drawable;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray attributes = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        drawable = attributes.getDrawable(0);
        attributes.recycle();
    }
}
