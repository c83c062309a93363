// Stand-in for Play Billing's purchase tasks (shrunk name): mode 0 restores the owned purchases of a type, mode 2
// acknowledges a purchase.
package i1;

import app.settings.PurchaseHandler;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class h_2 implements Callable<Object> {
    private final b_2 client;
    private final Object arg;
    private final PurchaseHandler listener;
    private final int mode;

    public h_2(b_2 client, Object arg, PurchaseHandler listener, int mode) {
        this.client = client;
        this.arg = arg;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public Object call() throws Exception {
        if (mode == 0) {
            ArrayList<Purchase> owned = client.service.purchases((String) arg);
            client.c().post(() -> listener.restorePurchases(owned));
        } else {
            // Only logs the acknowledge outcome, whereas Play Billing also passes it to the
            // acknowledgement listener.
            int code = client.service.acknowledge(((a_2) arg).a);
            if (code == 0) ((d.g_2) client.f).O(k_2.c(3));
            else ((d.g_2) client.f).N(k_2.b(code, 3, new f_2(code)));
        }
        return null;
    }
}
