// Stand-in for AndroidX Lifecycle's LifecycleRegistry (an AAR, not served as a jar): the owner
// moves it through its states and its observers get each event on the way.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only LifecycleEventObserver is accepted here; other observers throw ClassCastException,
        // while AndroidX's registry adapts any LifecycleObserver.
        LifecycleEventObserver eventObserver = (LifecycleEventObserver) observer;
        observers.add(eventObserver);
        // A new observer is brought up to the current state, as with the real registry.
        for (State s = State.INITIALIZED; s.compareTo(state) < 0 && s != State.DESTROYED; ) {
            Event event = Event.upFrom(s);
            eventObserver.onStateChanged(owner, event);
            s = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Moves to the target state one event at a time, telling every observer. */
    public void moveTo(State target) {
        while (state != target) {
            Event event = state.compareTo(target) < 0 ? Event.upFrom(state) : Event.downFrom(state);
            if (event == null) break;
            State next = event.getTargetState();
            state = next == State.INITIALIZED ? State.DESTROYED : next;
            for (LifecycleEventObserver o : new ArrayList<>(observers)) {
                o.onStateChanged(owner, event);
            }
        }
    }
}
