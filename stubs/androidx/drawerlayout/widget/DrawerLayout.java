// Stand-in for AndroidX's DrawerLayout: a FrameLayout whose start-gravity children are drawers, shown only while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = e(android.view.Gravity.START);
        if (drawer != null) drawer.setVisibility(GONE);
    }

    public View e(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) return child;
        }
        return null;
    }

    public static boolean n(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the drawer at once and calls onDrawerOpened straight away, whereas DrawerLayout slides
     * it in and reports only once settled.
     */
    public void openDrawer(int gravity) {
        View drawer = e(gravity);
        drawer.setVisibility(VISIBLE);
        if (listener != null) listener.onDrawerOpened(drawer);
    }

    public void closeDrawer(int gravity) {
        View drawer = e(gravity);
        drawer.setVisibility(GONE);
        if (listener != null) listener.onDrawerClosed(drawer);
    }
}
