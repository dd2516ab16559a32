/*
 * Scroller that stretches or shrinks every scroll it starts by durationScale, leaving the start
 * point and distance unchanged.
 */
package app.ads;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SlowScroller extends Scroller {
    public double durationScale = 1.0D;

    public SlowScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: with durationScale 2.0, a 250 ms scroll lasts 500 ms; the cast truncates, so a
        // scale of 0.5 on 3 ms gives 1.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }
}
