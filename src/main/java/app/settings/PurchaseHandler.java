/*
 * Connects the billing client held by MainActivity to the app's unlock state. When given a result
 * code of 0, loadProducts starts two queries, each with a fresh handler for the same activity. The
 * first goes through h_2 with type inapp, and the second goes through s_2 with the unlock and tip
 * product ids. restorePurchases sets isappunlocked for purchases of either product, and
 * onPurchasesResult handles a returned purchase list. onSkuDetailsResult stores product details in
 * activity.purchases, which SkuClickListener uses to start a purchase.
 */
package app.settings;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.draritro.notchchargingeffects.AppNotch;
import com.draritro.notchchargingeffects.MainActivity;
import com.google.android.gms.internal.play_billing.j_2;
import com.google.android.gms.internal.play_billing.r_2;

import i1.k_2;
import i1.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseHandler {

    public final MainActivity activity;

    public PurchaseHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void loadProducts(i1.f_2 billingResult) {

        // Any nonzero code in b leaves both queries unstarted.
        if (billingResult.b != 0) return;

        i1.b_2 billingClient = this.activity.billingClient;
        final PurchaseHandler purchaseHandler = new PurchaseHandler(this.activity);

        // Each failure branch reports through billingClient.f and then calls restorePurchases
        // directly with j_2.f, so the handler still receives a list when the query is not started.
        if (!billingClient.a()) {
            ((d.g_2) billingClient.f).N(k_2.b(2, 9, m_2.k));
            purchaseHandler.restorePurchases(j_2.f);
        } else if (TextUtils.isEmpty("inapp")) {
            r_2.e("BillingClient", "Please provide a valid product type.");
            ((d.g_2) billingClient.f).N(k_2.b(50, 9, m_2.f));
            purchaseHandler.restorePurchases(j_2.f);
        } else if (billingClient.g(new i1.h_2(billingClient, "inapp", purchaseHandler, 0), 30000L, new i.j_2(billingClient, purchaseHandler, 7), billingClient.c()) == null) {
            i1.f_2 failure = billingClient.e();
            ((d.g_2) billingClient.f).N(k_2.b(25, 9, failure));
            purchaseHandler.restorePurchases(j_2.f);
        }


        // These are the same two product ids that restorePurchases checks, and the query receives
        // a copy of them in arrayList.
        final ArrayList skuList = new ArrayList();
        skuList.add("com.example.notchchargingeffects.unlock");
        skuList.add("com.example.notchchargingeffects.tip");
        final ArrayList arrayList = new ArrayList(skuList);

        i1.b_2 billingClient2 = this.activity.billingClient;
        final PurchaseHandler pc = new PurchaseHandler(this.activity);

        // These failure branches mirror the first query but pass a null list to
        // onSkuDetailsResult, which ignores it and leaves any earlier activity.purchases in place.
        if (!billingClient2.a()) {
            i1.f_2 disconnected = m_2.k;
            ((d.g_2) billingClient2.f).N(k_2.b(2, 8, disconnected));
            pc.onSkuDetailsResult(disconnected, null);
        } else if (TextUtils.isEmpty("inapp")) {
            r_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
            i1.f_2 invalidType = m_2.e;
            ((d.g_2) billingClient2.f).N(k_2.b(49, 8, invalidType));
            pc.onSkuDetailsResult(invalidType, null);
        } else if (billingClient2.g(new i1.s_2(billingClient2, "inapp", arrayList, pc), 30000L, new i.j_2(billingClient2, pc, 11), billingClient2.c()) == null) {
            i1.f_2 skuFailure = billingClient2.e();
            ((d.g_2) billingClient2.f).N(k_2.b(25, 8, skuFailure));
            pc.onSkuDetailsResult(skuFailure, null);
        }
    }

    public final void onPurchasesResult(i1.f_2 billingResult, List list) {
        int responseCode = billingResult.b;
        MainActivity mainActivity = this.activity;
        // Example: code 0 with two purchases shows the unlocked dialog once and then calls
        // handlePurchase twice. Code 0 with a null list, or code 1, does nothing.
        if (responseCode == 0 && list != null) {

            MainActivity.showUnlockedDialog(mainActivity);

            Iterator it = list.iterator();

            while (it.hasNext()) {
                MainActivity.handlePurchase(mainActivity, (Purchase) it.next());
            }
        } else if (responseCode != 1 && responseCode == 7) {
            MainActivity.showUnlockedDialog(mainActivity);
        }
    }

    public final void restorePurchases(List listRef) {
        Iterator it = listRef.iterator();

        while (it.hasNext()) {

            final Purchase purchase = (Purchase) it.next();

            // If a purchase's a() list holds both product ids, that purchase is passed to
            // handlePurchase twice.
            Iterator it2 = purchase.a().iterator();

            while (it2.hasNext()) {
                final String sku = (String) it2.next();

                if (sku.equals("com.example.notchchargingeffects.tip") || sku.equals("com.example.notchchargingeffects.unlock")) {
                    // Buying the tip also sets the unlock. commit makes the flag readable at once,
                    // for example by the lock check in AnimationItemClickListener.
                    AppNotch.preferences.edit().putBoolean("isappunlocked", true).commit();
                    MainActivity.handlePurchase(this.activity, purchase);
                }
            }
        }
    }

    public final void onSkuDetailsResult(i1.f_2 billingResult, ArrayList skuDetails) {
        // A nonzero code, or a null or empty list, keeps the previous product list.
        if (billingResult.b != 0 || skuDetails == null || skuDetails.isEmpty()) return;
        this.activity.purchases = skuDetails;
    }

}
