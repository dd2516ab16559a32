// Stand-in for WorkManager's WorkRequest: the worker to run and its tags.
package androidx.work;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class WorkRequest {
    public final Class<? extends ListenableWorker> workerClass;
    public final Set<String> tags;

    WorkRequest(Class<? extends ListenableWorker> workerClass, Set<String> tags) {
        this.workerClass = workerClass;
        this.tags = new LinkedHashSet<>(tags);
    }
}
