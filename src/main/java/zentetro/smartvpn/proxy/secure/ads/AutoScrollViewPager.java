/*
 * ViewPager whose page animations run through a SlowScroller put in by reflection, plus a
 * main-looper handler that moves one page per message 0 and re-posts itself every interval ms.
 * Nothing in this class sends the first message, so scrolling begins only when a caller does, and
 * detaching drops any pending one.
 */
package zentetro.smartvpn.proxy.secure.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import app.ads.SlowScroller;

import java.lang.reflect.Field;

/**
 * A ViewPager that moves to the next page every interval, wrapping to the first when cycling.
 * Message 0 on handler is one move.
 */
public class AutoScrollViewPager extends ViewPager {

    public SlowScroller scroller;
    public double autoScrollFactor = 1.0;
    public double swipeScrollFactor = 1.0;
    public long interval = 5000;
    public boolean cycle;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 0) return;
            scrollOnce();
            // Re-posted even when scrollOnce moved nothing, so a non-cycling pager at its last
            // page keeps polling until detached. A new interval applies from the next post.
            sendEmptyMessageDelayed(0, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewPager keeps its Scroller in mScroller; SlowScroller stretches its duration.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new SlowScroller(context, new DecelerateInterpolator());
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            // Failing here keeps scroller from staying null, which scrollOnce would hit.
            throw new IllegalStateException(e);
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    private void scrollOnce() {
        if (getAdapter() == null || getAdapter().getCount() <= 1) return;
        int next = getCurrentItem() + 1;
        if (next >= getAdapter().getCount()) {
            if (!cycle) return;
            next = 0;
        }
        // The auto factor covers only this programmatic move; swipeScrollFactor is restored
        // straight after for user swipes. Example: 5 pages, current 4 and cycle true give next 0;
        // with cycle false the pager stays put.
        scroller.durationScale = autoScrollFactor;
        setCurrentItem(next, true);
        scroller.durationScale = swipeScrollFactor;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }
}
