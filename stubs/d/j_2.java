// Stand-in for AppCompat's AlertController.AlertParams (shrunk name).
package d;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class j_2 {
    public final Context a;
    public int c;
    public CharSequence e;
    public CharSequence g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    public View o;

    public j_2(Context context) {
        a = context;
    }
}
