/*
 * Handles a tap in one of two animation pickers, chosen by mode: mode 0 is the main list and any
 * other mode is the extra list. A locked position shows the unlock popup and saves nothing.
 * Otherwise the position is stored under the list's own key, and the other list's key is set to -1
 * so only one selection stays active. The preview is then reloaded from the stored index, and
 * animationDialog.i() is called.
 */
package app.settings;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.draritro.notchchargingeffects.AppNotch;
import com.draritro.notchchargingeffects.MainActivity;

import java.util.ArrayList;

import util.AppUtils;

public final class AnimationItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final Activity context;
    public final int mode;
    public final ArrayList items;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {

        switch (mode) {

            case 0:
                // past the first ten, animations need the unlock
                if (position > 9 && !AppNotch.preferences.getBoolean("isappunlocked", false)) {
                    activity.animationDialog.i();
                    activity.showUnlockPopup();
                    return;
                }
                // commit writes synchronously, so the getInt on the Glide line reads back this
                // position rather than an older value.
                AppNotch.preferences.edit().putInt("chargingAnimIndex", position).commit();
                AppNotch.preferences.edit().putInt("chargingAnimIndexExtra", -1).commit();
                com.bumptech.glide.b_2.c(context).b(context).m(AppUtils.getAnimationResource(AppNotch.preferences.getInt("chargingAnimIndex", 0))).r(activity.animationPreview);
                activity.animationDialog.i();
                return;

            default:
                // past the first seven, extra animations need the unlock
                if (position > 6 && !AppNotch.preferences.getBoolean("isappunlocked", false)) {
                    activity.animationDialog.i();
                    activity.showUnlockPopup();
                    return;
                }
                // This mirrors the main branch with the keys swapped, so picking an extra
                // animation clears the main index to -1.
                AppNotch.preferences.edit().putInt("chargingAnimIndexExtra", position).commit();
                AppNotch.preferences.edit().putInt("chargingAnimIndex", -1).commit();
                // The extra index is read with -1 as its default, the same value the main branch
                // stores when it takes over.
                com.bumptech.glide.b_2.c(context).b(context).m(AppUtils.getExtraAnimationResource(AppNotch.preferences.getInt("chargingAnimIndexExtra", -1))).r(activity.extraPreview);
                activity.animationDialog.i();
        }
    }

    public AnimationItemClickListener(final MainActivity activity, final ArrayList items, final Activity context, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.context = context;
    }
}
