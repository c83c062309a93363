// Stand-in for AppCompat's AppCompatActivity (shrunk name), built on the framework Activity.
package d;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class p_2 extends Activity {
    public final Component f = new Component();
    private final ArrayList<o_2> contextListeners = new ArrayList<>();
    private i0_2 delegate;

    public void j(o_2 listener) {
        contextListeners.add(listener);
    }

    public i0_2 n() {
        if (delegate == null) delegate = new i0_2(this);
        return delegate;
    }

    public com.google.android.gms.internal.play_billing.p0_2 o() {
        return n().p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (o_2 listener : contextListeners) listener.a();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Map.Entry<String, n_2> provider : f.b.providers.entrySet()) {
            outState.putBundle(provider.getKey(), provider.getValue().a());
        }
    }

    public static final class Component {
        public final SavedStateRegistry b = new SavedStateRegistry();
    }

    public static final class SavedStateRegistry {
        final Map<String, n_2> providers = new LinkedHashMap<>();

        public void b(String key, n_2 provider) {
            // A repeated key silently replaces the old provider, whereas SavedStateRegistry throws
            // IllegalArgumentException on a duplicate key.
            providers.put(key, provider);
        }
    }
}
