// Stand-in for AppCompat's AlertController (shrunk name): the custom view set before show().
package d;

import android.view.View;

public class l_2 {
    public View h;
    public int i;
    public boolean j;
}
