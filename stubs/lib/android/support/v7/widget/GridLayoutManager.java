// Stand-in for the support library's android.support.v7.widget.GridLayoutManager: items in
// rows of spanCount equal columns, scrolling vertically.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    @Override
    int getSpanCountInternal() {
        return mSpanCount;
    }
}
