// Stand-in for Play Billing's timeout of a task (shrunk name): 7 restores nothing, 11 gives no details, any is logged.
package i;

import app.settings.PurchaseHandler;

import i1.b_2;
import i1.f_2;
import i1.k_2;

public final class j_2 implements Runnable {
    private final b_2 client;
    private final PurchaseHandler listener;
    private final int operation;

    public j_2(b_2 client, PurchaseHandler listener, int operation) {
        this.client = client;
        this.listener = listener;
        this.operation = operation;
    }

    @Override
    public void run() {
        f_2 timeout = new f_2(-3);
        ((d.g_2) client.f).N(k_2.b(24, operation, timeout));
        if (operation == 7) listener.restorePurchases(com.google.android.gms.internal.play_billing.j_2.f);
        else if (operation == 11) listener.onSkuDetailsResult(timeout, null);
    }
}
