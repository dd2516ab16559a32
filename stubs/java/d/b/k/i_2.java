// Stand-in for AppCompat's AppCompatActivity, under the shortened name the app calls it by.
// A platform Activity that is a LifecycleOwner and holds a fragment manager.
package d.b.k;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class i_2 extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /**
     * Starts empty each time; the real manager saves its fragments in the instance state and
     * restores them when the activity is recreated.
     */
    private final d.n.d.p_2 fragmentManager = new d.n.d.p_2(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.moveTo(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.moveTo(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.moveTo(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.moveTo(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.moveTo(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.moveTo(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public d.n.d.p_2 getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
