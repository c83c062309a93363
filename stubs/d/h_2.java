// Stand-in for AppCompat's ActionBarDrawerToggle (shrunk name): the toolbar's navigation button opens and closes the drawer.
package d;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.draritro.notchchargingeffects.R;

public class h_2 implements DrawerLayout.DrawerListener {
    public final ToolbarDelegate a;
    public final DrawerLayout b;
    public final ShapeDrawable c = new ShapeDrawable();
    public final int d = R.string.navigation_drawer_open;
    public final int e = R.string.navigation_drawer_close;
    public boolean f;

    public h_2(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        a = new ToolbarDelegate(toolbar);
        b = drawer;
        c.setIntrinsicWidth(48);
        c.setIntrinsicHeight(48);
        toolbar.setNavigationOnClickListener(v -> {
            View start = b.e(Gravity.START);
            if (start != null && DrawerLayout.n(start)) b.closeDrawer(Gravity.START);
            else b.openDrawer(Gravity.START);
        });
    }

    public void e(float position) {
        // Only recolours a plain shape, yellow when open and white otherwise, where the toggle's
        // arrow drawable morphs with the slide position.
        c.getPaint().setColor(position >= 1 ? Color.YELLOW : Color.WHITE);
        c.invalidateSelf();
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1);
        a.e(c, e);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0);
        a.e(c, d);
    }

    public static final class ToolbarDelegate {
        private final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean k() {
            return true;
        }

        public void e(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
