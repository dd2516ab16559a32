// Stand-in for WorkManager's ListenableWorker and its Result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    /**
     * Keeps neither argument, unlike the real worker.
     */
    public ListenableWorker(Context context, WorkerParameters params) {
    }

    public abstract static class Result {
        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        public static final class Success extends Result {
        }

        public static final class Failure extends Result {
        }
    }
}
