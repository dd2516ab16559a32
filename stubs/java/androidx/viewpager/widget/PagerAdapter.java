// Stand-in for AndroidX's PagerAdapter: the pages a ViewPager shows.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    /** Creates page position inside container and answers the object that stands for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
