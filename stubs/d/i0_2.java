// Stand-in for AppCompat's activity delegate (shrunk name).
package d;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import com.google.android.gms.internal.play_billing.p0_2;

public class i0_2 {
    public final Object k;
    public p0_2 p;
    public MenuInflater q;
    public CharSequence r;
    public WindowCallback n;

    public i0_2(Activity host) {
        k = host;
        r = host.getTitle();
    }

    public void B() {
        ((Activity) k).getWindow().getDecorView();
    }

    public void b() {
        ((Activity) k).invalidateOptionsMenu();
    }

    public static final class WindowCallback {
        public final Window.Callback a;
        public Window.Callback c;

        public WindowCallback(Window.Callback wrapped) {
            a = wrapped;
        }
    }
}
