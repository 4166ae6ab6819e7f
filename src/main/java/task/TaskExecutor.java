/*
 * Lazily creates one shared instance backed by a cached thread pool, so each task runs on an idle
 * or newly made worker thread. doInBackground runs there, and its result is posted to a
 * main-looper Handler, where onPostExecute receives it.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs BackgroundTasks on a worker pool and hands each result to the main thread.
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    /**
     * Never shut down here; the cached pool reclaims threads left idle for a minute.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public <R> void execute(final BackgroundTask<R, ?> task) {
        workers.execute(new Runnable() {
            @Override
            public void run() {
                final R result = task.doInBackground();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        task.onPostExecute(result);
                    }
                });
            }
        });
    }
}
