// Stand-in for AndroidX's RecyclerView, under the real and the shortened names the app calls:
// it lays out one view per adapter item, as a list or as a grid of its manager's span count,
// rebuilds them on notifyDataSetChanged, and hands touches to its item-touch listeners (t).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    /** The item-touch listeners, asked in onInterceptTouchEvent. */
    public final ArrayList<p_2> t = new ArrayList<>();
    private e_2 adapter;
    private LayoutManager layoutManager;
    private final List<y> holders = new ArrayList<>();
    private p_2 interceptor;
    private boolean stale = true;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stand-in for RecyclerView.OnItemTouchListener. */
    public interface p_2 {
        boolean a(RecyclerView rv, MotionEvent e);

        void b(RecyclerView rv, MotionEvent e);

        void c(boolean disallowIntercept);
    }

    /** Stand-in for RecyclerView.ViewHolder, shortened. */
    public static class y {
        public final View itemView;
        int position = -1;

        public y(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class ViewHolder extends y {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Stand-in for RecyclerView.Adapter, shortened: a() count, g() create, e() bind. */
    public abstract static class e_2 {
        private final List<RecyclerView> observers = new ArrayList<>();

        public abstract int a();

        public abstract y g(ViewGroup parent, int viewType);

        public abstract void e(y holder, int position);

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : observers) rv.markStale();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends e_2 {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        @Override
        public final int a() {
            return getItemCount();
        }

        @Override
        public final y g(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void e(y holder, int position) {
            onBindViewHolder((VH) holder, position);
        }
    }

    public abstract static class LayoutManager {
        abstract int spanCount();
    }

    public void setHasFixedSize(boolean fixed) {
    }

    /**
     * Freezing has no effect here; in AndroidX a frozen RecyclerView skips layout and scroll calls
     * until unfrozen.
     */
    public void setLayoutFrozen(boolean frozen) {
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        markStale();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(e_2 newAdapter) {
        if (adapter != null) adapter.observers.remove(this);
        adapter = newAdapter;
        if (adapter != null) adapter.observers.add(this);
        markStale();
    }

    public e_2 getAdapter() {
        return adapter;
    }

    void markStale() {
        stale = true;
        requestLayout();
        invalidate();
    }

    private void rebuild() {
        stale = false;
        removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) return;
        for (int i = 0; i < adapter.a(); i++) {
            // Every item gets view type 0 and a new holder on each rebuild; AndroidX asks the
            // adapter for each item's view type and reuses holders.
            y holder = adapter.g(this, 0);
            holder.position = i;
            adapter.e(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** The child under the point, or null. */
    public View D(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** The adapter position of a child, or -1. */
    public int K(View child) {
        for (y holder : holders) {
            if (holder.itemView == child) return holder.position;
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        interceptor = null;
        return findInterceptor(e);
    }

    /** As with the real RecyclerView, events after DOWN that reach here also ask the listeners. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (interceptor != null) {
            interceptor.b(this, e);
            if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) interceptor = null;
        } else if (e.getAction() != MotionEvent.ACTION_DOWN) {
            findInterceptor(e);
        }
        return true;
    }

    private boolean findInterceptor(MotionEvent e) {
        for (p_2 listener : new ArrayList<>(t)) {
            if (listener.a(this, e)) {
                interceptor = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (p_2 listener : t) listener.c(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (stale) rebuild();
        int width = MeasureSpec.getSize(widthSpec);
        int columns = spans();
        int columnWidth = MeasureSpec.makeMeasureSpec(width / columns, MeasureSpec.EXACTLY);
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every item is built and measured at once, with no scrolling window, whereas AndroidX
            // lays out only the items in view.
            child.measure(columnWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % columns == columns - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children always go in rows from the top, so a horizontal LinearLayoutManager still lays
        // out vertically here, unlike AndroidX.
        int columns = spans();
        int columnWidth = (r - l) / columns;
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % columns) * columnWidth;
            child.layout(left, top, left + columnWidth, top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % columns == columns - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    private int spans() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount());
    }
}
