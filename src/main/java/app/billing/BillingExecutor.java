/*
 * Holds billing work: its constructor starts a four-thread pool whose threads are created by
 * PlayThreadFactory and named arch_disk_io_N, and isOnMainThread reports whether the caller runs
 * on the main thread.
 */
package app.billing;

import android.os.Looper;

import com.google.android.gms.internal.play_billing.p0_2;

import java.util.concurrent.Executors;

public final class BillingExecutor extends p0_2 {
    public Object tag;

    public BillingExecutor() {
        Executors.newFixedThreadPool(4, new PlayThreadFactory(this));
    }

    public final boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
