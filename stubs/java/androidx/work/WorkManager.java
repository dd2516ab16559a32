// Stand-in for WorkManager: getInstance() answers the instance that its initializer made.
package androidx.work;

import androidx.work.impl.WorkManagerImpl;

public abstract class WorkManager {
    public static WorkManager getInstance() {
        WorkManager instance = WorkManagerImpl.getInstance();
        if (instance == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.");
        }
        return instance;
    }

    public abstract void enqueue(WorkRequest request);
}
