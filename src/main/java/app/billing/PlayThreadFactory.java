/*
 * Names new threads in one of two styles, chosen by kind. The BillingExecutor constructor gives
 * kind 0, which makes plain threads numbered from 0. The no-argument constructor gives kind 1,
 * which takes threads from the platform default factory and numbers them from 1.
 */
package app.billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object delegate;
    /**
     * Atomic, so threads created at the same time still get distinct numbers.
     */
    public final AtomicInteger counter;

    public PlayThreadFactory() { this.kind = 1; this.delegate = Executors.defaultThreadFactory(); this.counter = new AtomicInteger(1); }

    public PlayThreadFactory(BillingExecutor billingExecutor) { this.kind = 0; this.delegate = billingExecutor; this.counter = new AtomicInteger(0); }

    @Override
    public final Thread newThread(Runnable runnable) {

        switch (kind) {

            case 0 -> {
                final Thread t = new Thread(runnable);
                // getAndIncrement returns the old value, so the first thread is arch_disk_io_0,
                // the next arch_disk_io_1.
                t.setName("arch_disk_io_" + counter.getAndIncrement());
                return t;
            }

            default -> {
                final Thread t = ((ThreadFactory) delegate).newThread(runnable);
                // Example: the first two threads from the default factory are named
                // PlayBillingLibrary-1 and PlayBillingLibrary-2.
                t.setName("PlayBillingLibrary-" + counter.getAndIncrement());
                return t;
            }

        }
    }
}
