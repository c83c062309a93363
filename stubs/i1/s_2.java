// Stand-in for Play Billing's product details task (shrunk name): details sorted by product id.
package i1;

import app.settings.PurchaseHandler;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public final class s_2 implements Callable<Object> {
    private final b_2 client;
    private final String type;
    private final List<String> skus;
    private final PurchaseHandler listener;

    public s_2(b_2 client, String type, List<String> skus, PurchaseHandler listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        ArrayList<SkuDetails> details = client.service.skuDetails(type, skus);
        details.sort(Comparator.comparing(SkuDetails::getSku));
        client.c().post(() -> listener.onSkuDetailsResult(m_2.j, details));
        return null;
    }
}
