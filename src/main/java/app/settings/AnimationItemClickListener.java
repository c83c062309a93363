package app.settings;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.draritro.notchchargingeffects.AppNotch;
import com.draritro.notchchargingeffects.MainActivity;

import java.util.ArrayList;

import adapters.ImageItem;
import util.AppUtils;

public final class AnimationItemClickListener implements AdapterView.OnItemClickListener {
    public final Object activity;
    public final Object context;
    public final int mode;
    public final Object items;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {

        int k = mode;
        Object mContext = context;
        Object mActivity = activity;
        Object mItems = items;

        switch (k) {

            case 0:
                final ImageItem animationItem = (ImageItem) ((ArrayList) mItems).get(position);
                // past the first ten, animations need the unlock
                if (position > 9 && !AppNotch.preferences.getBoolean("isappunlocked", false)) {
                    ((MainActivity) mActivity).animationDialog.i();
                    ((MainActivity)mActivity).showUnlockPopup();
                    return;
                }
                AppNotch.preferences.edit().putInt("chargingAnimIndex", position).commit();
                AppNotch.preferences.edit().putInt("chargingAnimIndexExtra", -1).commit();
                com.bumptech.glide.b_2.c((Activity) mContext).b((Activity) mContext).m(AppUtils.getAnimationResource(AppNotch.preferences.getInt("chargingAnimIndex", 0))).r(((MainActivity)mActivity).animationPreview);
                ((MainActivity)mActivity).animationDialog.i();
                return;

            default:
                final ImageItem animationItemExtra = (ImageItem) ((ArrayList) mItems).get(position);
                // past the first seven, extra animations need the unlock
                if (position > 6 && !AppNotch.preferences.getBoolean("isappunlocked", false)) {
                    ((MainActivity)mActivity).animationDialog.i();
                    ((MainActivity)mActivity).showUnlockPopup();
                    return;
                }
                AppNotch.preferences.edit().putInt("chargingAnimIndexExtra", position).commit();
                AppNotch.preferences.edit().putInt("chargingAnimIndex", -1).commit();
                com.bumptech.glide.b_2.c((Activity) mContext).b((Activity) mContext).m(AppUtils.getExtraAnimationResource(AppNotch.preferences.getInt("chargingAnimIndexExtra", -1))).r(((MainActivity)mActivity).extraPreview);
                ((MainActivity)mActivity).animationDialog.i();
        }
    }

    public AnimationItemClickListener(final Object activity, final ArrayList items, final Object context, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.context = context;
    }
}
