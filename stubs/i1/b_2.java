// Stand-in for Play Billing's BillingClient (shrunk name). The Play Store's billing service is not rebuilt: it is bound
// only where one is installed (none is by default), and its plain stand-in, Store, answers unpaid.
package i1;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import app.billing.PlayThreadFactory;
import app.settings.PurchaseHandler;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.r_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 {
    public int a;
    public final String b = "5.0.0";
    public final PurchaseHandler d;
    public final Context e;
    public final Object f = new d.g_2();
    public j_2 h;
    public boolean l;
    public Store service;
    private ExecutorService executor;

    public b_2(Context context, PurchaseHandler listener) {
        e = context.getApplicationContext();
        d = listener;
    }

    public boolean a() {
        return a == 2 && service != null;
    }

    public f_2 b(Activity activity, e_2 params) {
        if (!a()) {
            ((d.g_2) f).N(k_2.b(2, 2, m_2.k));
            return m_2.k;
        }
        // Returns the store's code at once and posts the same code to the listener, whereas the
        // library opens the Play purchase screen, returns OK, and reports the outcome only through
        // the listener.
        f_2 result = new f_2(service.purchase(((SkuDetails) params.skuDetails.get(0)).getSku()));
        c().post(() -> d.onPurchasesResult(result, null));
        return result;
    }

    public Handler c() {
        return new Handler(Looper.getMainLooper());
    }

    public f_2 e() {
        return a == 0 || a == 3 ? m_2.k : m_2.h;
    }

    public Future g(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (executor == null) executor = Executors.newFixedThreadPool(4, new PlayThreadFactory());
        try {
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true)) onTimeout.run();
            }, timeoutMs * 95 / 100);
            return future;
        } catch (RuntimeException ex) {
            r_2.e("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }

    // The store's billing service: only a test installs one and gives it owned purchases. Every purchase flow is
    // answered USER_CANCELED (1): nothing is paid here.
    public static class Store extends Binder {
        public final ArrayList<JSONObject> owned = new ArrayList<>();
        public final ArrayList<String> launched = new ArrayList<>();

        synchronized ArrayList<Purchase> purchases(String type) throws JSONException {
            ArrayList<Purchase> list = new ArrayList<>();
            for (JSONObject purchase : owned) {
                if (purchase.optString("type", "inapp").equals(type)) list.add(new Purchase(purchase.toString()));
            }
            return list;
        }

        ArrayList<SkuDetails> skuDetails(String type, List<String> skus) throws JSONException {
            ArrayList<SkuDetails> list = new ArrayList<>();
            for (String sku : skus) list.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", type).toString()));
            return list;
        }

        synchronized int purchase(String sku) {
            launched.add(sku);
            return 1;
        }

        synchronized int acknowledge(String token) throws JSONException {
            for (JSONObject purchase : owned) {
                if (token.equals(purchase.optString("purchaseToken"))) {
                    purchase.put("acknowledged", true);
                    return 0;
                }
            }
            return 8;
        }
    }
}
