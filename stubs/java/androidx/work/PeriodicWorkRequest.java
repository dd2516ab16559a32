// Stand-in for WorkManager's PeriodicWorkRequest and its Builder.
package androidx.work;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    public final long intervalMillis;

    PeriodicWorkRequest(Builder builder) {
        super(builder.workerClass, builder.tags);
        intervalMillis = builder.intervalMillis;
    }

    public static final class Builder {
        final Class<? extends ListenableWorker> workerClass;
        final long intervalMillis;
        final Set<String> tags = new LinkedHashSet<>();

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
            this.workerClass = workerClass;
            // Keeps any interval; real WorkManager raises one under fifteen minutes to fifteen
            // minutes.
            this.intervalMillis = unit.toMillis(repeatInterval);
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
