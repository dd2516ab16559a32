// Stand-in for AndroidX Lifecycle's LiveData (an AAR, not served as a jar). d() is observe: an
// observer is active while its owner is at least STARTED, gets the latest value on becoming
// active, and is removed when its owner is destroyed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private Object value = NOT_SET;
    private int version;
    private final List<Binding> bindings = new ArrayList<>();

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final d.q.r observer;
        boolean active;
        int seenVersion = -1;

        Binding(LifecycleOwner owner, d.q.r observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                owner.getLifecycle().removeObserver(this);
                bindings.remove(this);
                setActive(false);
                return;
            }
            setActive(state.isAtLeast(Lifecycle.State.STARTED));
            if (active) deliver(this);
        }

        void setActive(boolean nowActive) {
            if (active == nowActive) return;
            active = nowActive;
            activeCount += nowActive ? 1 : -1;
            if (nowActive && activeCount == 1) onActive();
            if (!nowActive && activeCount == 0) onInactive();
        }
    }

    int activeCount;

    /** observeForever: the observer stays active until removeForever. */
    public void observeForever(d.q.r observer) {
        Binding binding = new Binding(null, observer);
        bindings.add(binding);
        binding.setActive(true);
        deliver(binding);
    }

    public void removeForever(d.q.r observer) {
        for (Binding b : new ArrayList<>(bindings)) {
            if (b.owner == null && b.observer == observer) {
                bindings.remove(b);
                b.setActive(false);
            }
        }
    }

    /**
     * Adding an observer that is already bound to another owner just adds a second binding here;
     * AndroidX LiveData throws IllegalArgumentException for that.
     */
    public void d(LifecycleOwner owner, d.q.r observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.getLifecycle().addObserver(binding);
    }

    /**
     * No main-thread check is made here, unlike AndroidX, where setValue off the main thread
     * throws IllegalStateException.
     */
    protected void setValue(T newValue) {
        value = newValue;
        version++;
        for (Binding b : new ArrayList<>(bindings)) {
            if (b.active) deliver(b);
        }
    }

    private void deliver(Binding b) {
        if (value == NOT_SET || b.seenVersion >= version) return;
        b.seenVersion = version;
        b.observer.a(value);
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
