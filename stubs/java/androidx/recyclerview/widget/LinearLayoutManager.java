// Stand-in for AndroidX's LinearLayoutManager: a one-column list; x1() is setOrientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;
    public int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here; AndroidX lays items out in reverse when it is true.
        this.orientation = orientation;
    }

    public void x1(int orientation) {
        this.orientation = orientation;
    }

    @Override
    int spanCount() {
        return 1;
    }
}
