// Stand-in for AppCompat's AlertDialog.Builder (shrunk name).
package androidx.fragment.app;

import android.content.Context;

import d.j_2;
import d.m_2;

public class k_2 {
    public final Object c;

    public k_2(Context context) {
        c = new j_2(context);
    }

    public k_2 i(CharSequence title) {
        ((j_2) c).e = title;
        return this;
    }

    public m_2 c() {
        return new m_2((j_2) c);
    }
}
