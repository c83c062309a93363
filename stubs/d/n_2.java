// Stand-in for AppCompat's saved-state provider of the activity's delegate (shrunk name).
package d;

import android.os.Bundle;

import com.draritro.notchchargingeffects.MainActivity;

public final class n_2 {
    private final MainActivity activity;

    public n_2(MainActivity activity) {
        this.activity = activity;
    }

    public Bundle a() {
        Bundle state = new Bundle();
        state.putCharSequence("title", activity.n().r);
        return state;
    }
}
