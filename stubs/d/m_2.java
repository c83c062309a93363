// Stand-in for AppCompat's AlertDialog (shrunk name), built on the framework AlertDialog.
package d;

import android.app.AlertDialog;
import android.os.Bundle;

public class m_2 extends AlertDialog {
    public final l_2 g = new l_2();

    public m_2(j_2 params) {
        super(params.a);
        setTitle(params.e);
        setMessage(params.g);
        if (params.c != 0) setIcon(params.c);
        if (params.h != null) setButton(BUTTON_POSITIVE, params.h, params.i);
        if (params.j != null) setButton(BUTTON_NEGATIVE, params.j, params.k);
        if (params.o != null) setView(params.o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (g.h != null) setView(g.h);
        super.onCreate(savedInstanceState);
    }

    public void i() {
        dismiss();
    }
}
