/*
 * Handles a dialog's buttons, chosen by mode. Mode 0 opens a fixed package's store listing through
 * AppUtils.openPlayStore. Modes 1 and 2 start a purchase for one entry of activity.purchases, and
 * any other mode only closes out. Every path ends by calling dialog.i().
 */
package app.settings;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.draritro.notchchargingeffects.MainActivity;

import d.m_2;

import java.util.ArrayList;

import util.AppUtils;

public final class SkuClickListener implements View.OnClickListener {
    public final m_2 dialog;
    public final MainActivity activity;
    public final int mode;

    public SkuClickListener(MainActivity activity, m_2 dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        int k = this.mode;
        MainActivity cph = this.activity;
        m_2 mainDialog = this.dialog;

        switch (k) {

            case 0:
                AppUtils.openPlayStore(cph, "com.example.contactsidebar");
                mainDialog.i();
                return;

            case 1:
            {

                // activity.purchases is filled by PurchaseHandler.onSkuDetailsResult after a
                // successful details query, and while it is null or empty the tap starts no
                // purchase.
                if (cph.purchases != null && !cph.purchases.isEmpty()) {
                    i1.c_2 builder = new i1.c_2();
                    i1.d_2 flowOptions = new i1.d_2();
                    flowOptions.a = true;
                    builder.g = flowOptions;
                    // Mode 1 takes the second details entry and mode 2 the first, so which product
                    // each button buys follows the order of the list the details query returned.
                    final SkuDetails skuDetails = (SkuDetails) cph.purchases.get(1);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(skuDetails);
                    // A one-entry list goes into builder.f, so each purchase started here covers
                    // exactly one product.
                    builder.f = arrayList;
                    final i1.e_2 billingFlowParams = builder.b();
                    cph.billingClient.b(cph, billingFlowParams);
                }

                mainDialog.i();
                return;
            }

            case 2: {

                if (cph.purchases != null && !cph.purchases.isEmpty()) {
                    i1.c_2 obj = new i1.c_2();
                    i1.d_2 options = new i1.d_2();
                    options.a = true;
                    obj.g = options;
                    // The same steps as mode 1, but with the first entry of purchases.
                    final SkuDetails skuDetails = (SkuDetails) cph.purchases.get(0);
                    ArrayList objectList = new ArrayList();
                    objectList.add(skuDetails);
                    obj.f = objectList;
                    final i1.e_2 billingFlowParams = obj.b();
                    cph.billingClient.b(cph, billingFlowParams);
                }

                mainDialog.i();
                return;
            }

            default:
                // An unknown mode starts nothing and only calls dialog.i().
                mainDialog.i();
        }
    }
}
