// Stand-in for AndroidX's ViewPager: it shows its adapter's page at the current item, one page
// wide, scrolling to a new item with its Scroller, and tells its listeners of the selected page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch is not handled, so pages change only through setCurrentItem; the real ViewPager also
 * changes them by a swipe.
 */
public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        /**
         * Only selection is reported; the real listener also has onPageScrolled and
         * onPageScrollStateChanged.
         */
        void onPageSelected(int position);
    }

    private Scroller mScroller;
    private PagerAdapter adapter;
    private final List<Object> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int currentItem;
    private boolean populated;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context, new DecelerateInterpolator());
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        items.clear();
        populated = false;
        currentItem = 0;
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        int target = item * getWidth();
        if (smoothScroll && getWidth() > 0) {
            mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
            postInvalidateOnAnimation();
        } else {
            mScroller.forceFinished(true);
            scrollTo(target, 0);
        }
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void computeScroll() {
        if (!mScroller.isFinished() && mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pages are made on the first measure, as with the real ViewPager: a pager that is never
        // shown makes none.
        if (!populated && adapter != null) {
            populated = true;
            // Every page is made here at once; the real ViewPager makes only the pages within its
            // offscreen limit of the current item, one on each side by default.
            for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.instantiateItem(this, i));
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
            tallest = Math.max(tallest, getChildAt(i).getMeasuredHeight());
        }
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? tallest : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int page = pageOf(child);
            child.layout(page * width, 0, page * width + width, b - t);
        }
        if (mScroller.isFinished()) scrollTo(currentItem * width, 0);
    }

    private int pageOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            if (adapter.isViewFromObject(child, items.get(i))) return i;
        }
        return 0;
    }
}
