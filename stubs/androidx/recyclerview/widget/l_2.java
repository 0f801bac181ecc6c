// Stand-in for the divider item decoration (obfuscated as l_2): the theme's list divider drawable.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class l_2 {
    final Drawable drawable;

    public l_2(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        drawable = attributes.getDrawable(0);
        attributes.recycle();
    }
}
