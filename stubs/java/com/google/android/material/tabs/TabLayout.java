// Stand-in for Material's TabLayout: setupWithViewPager makes one tab per page, kept in step with
// the pager; a tap on a tab selects its page. A tab without a title shows as a plain mark.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    private static final int SELECTED = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int UNSELECTED = Color.rgb(0xBD, 0xBD, 0xBD);

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setMinWidth(size);
            tab.setMinHeight(size);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, params);
        }
        select(pager.getCurrentItem());
        // Each call adds another listener and none is removed; the real TabLayout drops the one it
        // added before and rebuilds its tabs when the adapter's data changes.
        pager.addOnPageChangeListener(this::select);
    }

    public int getSelectedTabPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) return i;
        }
        return -1;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setBackgroundColor(i == position ? SELECTED : UNSELECTED);
        }
    }
}
