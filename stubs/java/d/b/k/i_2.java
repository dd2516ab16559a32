// Stand-in for AppCompat's AppCompatActivity, under the shortened name the app calls it by.
// A platform Activity that is a LifecycleOwner and holds a fragment manager.
package d.b.k;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import d.q.f_2;

public class i_2 extends Activity implements LifecycleOwner {
    private final d.q.k_2 lifecycle = new d.q.k_2(this);
    private final d.n.d.p_2 fragmentManager = new d.n.d.p_2(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.moveTo(f_2.b_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.moveTo(f_2.b_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.moveTo(f_2.b_2.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.moveTo(f_2.b_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.moveTo(f_2.b_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.moveTo(f_2.b_2.DESTROYED);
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
