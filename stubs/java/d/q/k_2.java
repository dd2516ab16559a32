// Stand-in for AndroidX Lifecycle's LifecycleRegistry: the owner moves it through its states and
// its observers get each event on the way.
package d.q;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class k_2 extends Lifecycle {
    /** The current state. */
    public f_2.b_2 b = f_2.b_2.INITIALIZED;
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();

    public k_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver eventObserver = (LifecycleEventObserver) observer;
        observers.add(eventObserver);
        // A new observer is brought up to the current state, as with the real registry.
        State current = getCurrentState();
        for (State s = State.INITIALIZED; s.compareTo(current) < 0 && s != State.DESTROYED; ) {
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
        return State.valueOf(b.name());
    }

    /** Moves to the target state one event at a time, telling every observer. */
    public void moveTo(f_2.b_2 target) {
        State to = State.valueOf(target.name());
        while (getCurrentState() != to) {
            State current = getCurrentState();
            Event event = current.compareTo(to) < 0 ? Event.upFrom(current) : Event.downFrom(current);
            if (event == null) break;
            State next = event.getTargetState();
            if (next == State.INITIALIZED) next = State.DESTROYED;
            b = f_2.b_2.valueOf(next.name());
            for (LifecycleEventObserver o : new ArrayList<>(observers)) {
                o.onStateChanged(owner, event);
            }
        }
    }
}
