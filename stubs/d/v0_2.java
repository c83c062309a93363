// Stand-in for AppCompat's ToolbarActionBar (shrunk name): the toolbar becomes the framework action bar.
package d;

import android.app.Activity;
import android.view.Window;
import android.widget.Toolbar;

public class v0_2 extends com.google.android.gms.internal.play_billing.p0_2 {
    public final Window.Callback d;
    private final Activity activity;

    public v0_2(Toolbar toolbar, CharSequence title, i0_2.WindowCallback windowCallback) {
        d = windowCallback.a;
        activity = (Activity) toolbar.getContext();
        toolbar.setTitle(title);
        activity.setActionBar(toolbar);
    }

    @Override
    public void G() {
        activity.setActionBar(null);
    }

    @Override
    public void X() {
        activity.getActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
