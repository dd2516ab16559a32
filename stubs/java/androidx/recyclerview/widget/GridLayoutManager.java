// Stand-in for AndroidX's GridLayoutManager: rows of spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A span count below 1 is accepted here, unlike AndroidX, which throws
        // IllegalArgumentException.
        this.spanCount = spanCount;
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
