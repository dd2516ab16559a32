// Stand-in for AndroidX's FragmentManager of an activity: it creates its fragments' views and
// moves the fragments through the activity's lifecycle.
package d.n.d;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class p_2 implements LifecycleEventObserver {
    private final d.b.k.i_2 host;
    private final List<Fragment> fragments = new ArrayList<>();

    public p_2(d.b.k.i_2 host) {
        this.host = host;
        host.getLifecycle().addObserver(this);
    }

    /** Adds the fragment: its view goes into container and it takes the activity's state. */
    public void add(Fragment fragment, ViewGroup container) {
        // Done at once, not by a later transaction.
        fragments.add(fragment);
        View view = fragment.performCreate(host, container);
        if (view != null) container.addView(view);
        follow(fragment);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        for (Fragment fragment : new ArrayList<>(fragments)) follow(fragment);
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Clears models on every destroy; the real manager keeps them across configuration
            // changes.
            for (Fragment fragment : fragments) fragment.getViewModelStore().clear();
            fragments.clear();
        }
    }

    private void follow(Fragment fragment) {
        fragment.getLifecycle().moveTo(host.getLifecycle().getCurrentState());
    }
}
