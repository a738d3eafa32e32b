package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main-thread posts and worker threads. Callers reach the same statics as ThreadUtils.x,
 * ThreadUtils.INSTANCE.x and ThreadUtils.Companion.x.
 */
public final class ThreadUtils {
    public static final ThreadUtils INSTANCE = new ThreadUtils();
    public static final Companion Companion = new Companion();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService workers = Executors.newCachedThreadPool();
    /**
     * One thread, so its tasks run in the order they were queued.
     */
    public static final SerialExecutor dbExecutor = new SerialExecutor();

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs at once on the main thread, or posts there from another thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * Posts to the main thread, behind what is already queued there.
     */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runLater(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }

    /**
     * Runs on a worker thread.
     */
    public static void execute(Runnable runnable) {
        workers.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    public static void runOnWorker(Runnable runnable) {
        execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        execute(runnable);
    }

    public static void executeAsync(Runnable runnable) {
        execute(runnable);
    }

    /**
     * The same calls, for callers that go through ThreadUtils.Companion.
     */
    public static final class Companion {
        public void runOnUiThread(Runnable runnable) {
            ThreadUtils.runOnUiThread(runnable);
        }

        public void runOnMainThread(Runnable runnable) {
            ThreadUtils.runOnUiThread(runnable);
        }

        public void runInBackground(Runnable runnable) {
            ThreadUtils.execute(runnable);
        }

        public void postDelayed(Runnable runnable, long delayMillis) {
            ThreadUtils.postDelayed(runnable, delayMillis);
        }

        public void removeCallbacks(Runnable runnable) {
            ThreadUtils.removeCallbacks(runnable);
        }
    }

    /**
     * Runs its tasks one after another on its own thread.
     */
    public static final class SerialExecutor {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void executeLater(Runnable runnable) {
            executor.execute(runnable);
        }

        public void executeSync(Runnable runnable) {
            executor.execute(runnable);
        }

        public void executeAsync(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
