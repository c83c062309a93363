// Stand-in for Material's NavigationView.OnNavigationItemSelectedListener (shrunk name).
package a4;

import android.view.MenuItem;

public interface d_2 {
    boolean onNavigationItemSelected(MenuItem item);
}
