// Stand-in for AndroidX's ContextCompat (shrunk name).
package d;

import android.content.Context;
import android.content.Intent;

public final class a0_2 {
    /**
     * Unlike ContextCompat, there is no startService fallback below API 26.
     */
    public static void n(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
