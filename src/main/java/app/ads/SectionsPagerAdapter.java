/*
 * Pager adapter with a fixed count of four pages, each a new SlideFragment told which section it
 * shows.
 */
package app.ads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SectionsPagerAdapter extends d.n.d.t {
    public SectionsPagerAdapter(d.n.d.p_2 fragmentManager) {
        super(fragmentManager);
    }

    public Fragment getItem(int position) {
        SlideFragment fragment = new SlideFragment();
        Bundle b = new Bundle();
        // Position counts from 0, so section_number runs from 1 to 4; for example, position 2
        // yields section 3.
        b.putInt("section_number", position + 1);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
