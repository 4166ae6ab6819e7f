package task;

/**
 * Work for TaskExecutor: doInBackground runs off the main thread, onPostExecute gets its result
 * on the main thread.
 */
public abstract class BackgroundTask<Result, Progress> {

    protected abstract Result doInBackground();

    protected abstract void onPostExecute(Result result);
}
