package com.callenix.vm.abs.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * UI helpers of the virtual-app layer. defer() runs a task off the main thread and hands its
 * outcome back on the main thread:
 * <pre>
 * VUiKit.defer().when(() -> { io work; throw to fail })
 *         .then(v -> { main thread, on success })
 *         .fail(e -> { main thread, on failure })
 *         .done(v -> { main thread, on success });
 * </pre>
 * then and done both run on success only, in the order they were added; fail runs on failure
 * only. A callback added after the task has ended still runs (posted to the main thread).
 */
public class VUiKit {

    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sWorker = Executors.newCachedThreadPool();

    public static Deferred defer() {
        return new Deferred();
    }

    public interface DoneCallback {
        void onDone(Void result);
    }

    public interface FailCallback {
        void onFail(Throwable error);
    }

    public static class Deferred {

        /** Runs task on a worker thread; the promise resolves when it returns, fails when it throws. */
        public Promise when(final Runnable task) {
            final Promise promise = new Promise();
            sWorker.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                        promise.settle(null);
                    } catch (Throwable e) {
                        promise.settle(e);
                    }
                }
            });
            return promise;
        }
    }

    public static class Promise {
        private final List<DoneCallback> doneCallbacks = new ArrayList<>();
        private final List<FailCallback> failCallbacks = new ArrayList<>();
        private boolean settled;
        private Throwable error;

        public Promise then(DoneCallback callback) {
            return done(callback);
        }

        public Promise done(final DoneCallback callback) {
            synchronized (this) {
                if (!settled) {
                    doneCallbacks.add(callback);
                    return this;
                }
            }
            if (error == null) {
                sUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDone(null);
                    }
                });
            }
            return this;
        }

        public Promise fail(final FailCallback callback) {
            synchronized (this) {
                if (!settled) {
                    failCallbacks.add(callback);
                    return this;
                }
            }
            if (error != null) {
                final Throwable e = error;
                sUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(e);
                    }
                });
            }
            return this;
        }

        /** Marks the task ended (error null = success) and runs the callbacks on the main thread. */
        private void settle(final Throwable e) {
            sUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    final List<DoneCallback> done;
                    final List<FailCallback> failed;
                    synchronized (Promise.this) {
                        error = e;
                        settled = true;
                        done = new ArrayList<>(doneCallbacks);
                        failed = new ArrayList<>(failCallbacks);
                        doneCallbacks.clear();
                        failCallbacks.clear();
                    }
                    if (e == null) {
                        for (DoneCallback callback : done) {
                            callback.onDone(null);
                        }
                    } else {
                        for (FailCallback callback : failed) {
                            callback.onFail(e);
                        }
                    }
                }
            });
        }
    }
}
