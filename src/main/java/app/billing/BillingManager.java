/*
 * Lazily creates one shared BillingManager, and each BillingManager holds its own BillingExecutor.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.p0_2;

public final class BillingManager extends p0_2 {
    public static volatile BillingManager billingInstance;
    public final BillingExecutor executor = new BillingExecutor();

    public static BillingManager getInstance() {
        // The volatile field makes this unlocked fast path see only a fully built instance. The
        // second null check inside the lock stops two racing threads from each creating one.
        if (billingInstance != null) return billingInstance;
        synchronized (BillingManager.class) {
            if (billingInstance == null) {
                billingInstance = new BillingManager();
            }
            return billingInstance;
        }
    }
}
