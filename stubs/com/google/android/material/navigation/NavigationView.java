// Stand-in for Material's NavigationView: the menu of app:menu, one row per visible item.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import a4.d_2;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private d_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0));
        menu = popup.getMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(d_2 listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE) {
            removeAllViews();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (!item.isVisible()) continue;
                TextView row = new TextView(getContext());
                row.setText(item.getTitle());
                row.setPadding(32, 32, 32, 32);
                // Calls the listener with no null check, unlike NavigationView, which ignores a
                // click when no listener is set.
                row.setOnClickListener(v -> listener.onNavigationItemSelected(item));
                addView(row);
            }
        }
        super.setVisibility(visibility);
    }
}
