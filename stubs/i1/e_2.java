// Stand-in for Play Billing's BillingFlowParams (shrunk name).
package i1;

import java.util.ArrayList;

public final class e_2 {
    public final ArrayList skuDetails;
    public final d_2 options;

    e_2(ArrayList skuDetails, d_2 options) {
        this.skuDetails = skuDetails;
        this.options = options;
    }
}
