// Stand-in for AndroidX's Fragment: a LifecycleOwner with arguments and a ViewModel store, created
// and moved through its host activity's lifecycle by the host's fragment manager (d.n.d.p_2).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final d.q.g0 viewModelStore = new d.q.g0();
    private Bundle arguments;
    private Activity activity;
    private View view;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called by the fragment manager: creates the fragment and its view inside container. */
    public View performCreate(Activity host, ViewGroup container) {
        activity = host;
        onCreate(null);
        lifecycle.moveTo(Lifecycle.State.CREATED);
        view = onCreateView(LayoutInflater.from(host), container, null);
        return view;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Activity getActivity() {
        return activity;
    }

    public View getView() {
        return view;
    }

    public void startActivity(Intent intent) {
        // Before performCreate, activity is null, so this throws NullPointerException; AndroidX's
        // Fragment throws IllegalStateException when not attached.
        activity.startActivity(intent);
    }

    public d.q.g0 getViewModelStore() {
        return viewModelStore;
    }

    public d.q.c0 getDefaultViewModelProviderFactory() {
        return d.q.c0.NEW_INSTANCE;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }
}
