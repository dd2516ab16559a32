// Stand-in for AndroidX's FragmentPagerAdapter: each page is a fragment that getItem makes, added
// through the activity's fragment manager.
package d.n.d;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public abstract class t extends PagerAdapter {
    private final p_2 fragmentManager;

    public t(p_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Always calls getItem; the real adapter reuses a fragment already added for the page.
        Fragment fragment = getItem(position);
        fragmentManager.add(fragment, container);
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
