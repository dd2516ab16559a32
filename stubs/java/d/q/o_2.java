// Stand-in for AndroidX Lifecycle's MediatorLiveData: k holds its sources, c counts its active
// observers; a source (o_2.a) observes its LiveData while the mediator is active.
package d.q;

import androidx.lifecycle.LiveData;

import java.util.LinkedHashMap;

public class o_2<T> extends q<T> {
    public final Sources k = new Sources();
    public int c;

    /** The source map; i() puts a source if absent and answers the one already there. */
    public static class Sources extends LinkedHashMap<Object, Object> {
        public Object i(Object key, Object value) {
            return putIfAbsent(key, value);
        }
    }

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
        for (Object source : k.values()) ((a<?>) source).b();
    }

    @Override
    protected void onInactive() {
        c = 0;
        for (Object source : k.values()) ((a<?>) source).unplug();
    }
}
