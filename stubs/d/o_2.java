// Stand-in for AppCompat's context-available listener (shrunk name): hands the delegate its window callback.
package d;

import com.draritro.notchchargingeffects.MainActivity;

public final class o_2 {
    private final MainActivity activity;

    public o_2(MainActivity activity) {
        this.activity = activity;
    }

    public void a() {
        activity.n().n = new i0_2.WindowCallback(activity.getWindow().getCallback());
    }
}
