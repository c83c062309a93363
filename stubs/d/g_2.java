// Stand-in for Play Billing's logger (shrunk name): failed and successful operations go to the log.
package d;

import android.util.Log;

public final class g_2 {
    public void N(String record) {
        Log.w("BillingLogger", record);
    }

    public void O(String record) {
        Log.d("BillingLogger", record);
    }
}
