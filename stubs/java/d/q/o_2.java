// Stand-in for AndroidX Lifecycle's MediatorLiveData: k holds its sources, c counts its active
// observers; a source (o_2.a) observes its LiveData while the mediator is active.
package d.q;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;

import java.util.Map;

public class o_2<T> extends q<T> {
    public final SafeIterableMap<LiveData<?>, a<?>> k = new SafeIterableMap<>();
    public int c;

    public static class a<V> implements r {
        public final LiveData<V> a;
        public final r b;
        private boolean plugged;

        public a(LiveData<V> source, r observer) {
            a = source;
            b = observer;
        }

        /** Starts observing the source. */
        public void b() {
            if (plugged) return;
            plugged = true;
            a.observeForever(this);
        }

        void unplug() {
            plugged = false;
            a.removeForever(this);
        }

        @Override
        public void a(Object value) {
            b.a(value);
        }
    }

    @Override
    protected void onActive() {
        c = 1;
        for (Map.Entry<LiveData<?>, a<?>> source : k) source.getValue().b();
    }

    @Override
    protected void onInactive() {
        c = 0;
        for (Map.Entry<LiveData<?>, a<?>> source : k) source.getValue().unplug();
    }
}
