// Stand-in for Play Billing's service connection (shrunk name).
package i1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.settings.PurchaseHandler;

public final class j_2 implements ServiceConnection {
    private final b_2 client;
    private final PurchaseHandler listener;

    public j_2(b_2 client, PurchaseHandler listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service = (b_2.Store) binder;
        client.a = 2;
        client.l = true;
        ((d.g_2) client.f).O(k_2.c(6));
        listener.loadProducts(m_2.j);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Does not tell the listener, unlike Play Billing, which calls
        // onBillingServiceDisconnected.
        client.service = null;
        client.a = 0;
    }
}
