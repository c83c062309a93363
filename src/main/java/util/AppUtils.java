/*
 * Stores the drawable resource ids for two sets of charging animations and turns a saved index
 * into an id, where -1 means none and gives 0. It also opens a package's store page.
 * BatteryBarService uses the lookups to pick the ring image from the chargingAnimIndex and
 * chargingAnimIndexExtra preferences.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.draritro.notchchargingeffects.R;

public class AppUtils {
    // the charging animations and the extras, in the order of MainActivity's grids
    public static final int[] ANIMATIONS = {
            R.drawable.notch_anim_18, R.drawable.notch_two, R.drawable.notch_three, R.drawable.notch_five,
            R.drawable.notch_six, R.drawable.notch_seven, R.drawable.notch_eight, R.drawable.notch_nine,
            R.drawable.notch_ten, R.drawable.notch_thirteen, R.drawable.notch_forteen, R.drawable.notch_seventeen,
            R.drawable.notch_anim_1, R.drawable.notch_anim_2, R.drawable.notch_anim_3, R.drawable.notch_anim_4,
            R.drawable.notch_anim_5, R.drawable.notch_anim_6, R.drawable.notch_anim_7, R.drawable.notch_anim_8,
            R.drawable.notch_anim_9, R.drawable.notch_anim_13, R.drawable.notch_anim_14, R.drawable.notch_anim_15,
            R.drawable.notch_anim_16, R.drawable.notch_anim_17, R.drawable.notch_one, R.drawable.notch_anim_19,
            R.drawable.notch_anim_20, R.drawable.notch_anim_21, R.drawable.notch_anim_22, R.drawable.notch_anim_23,
            R.drawable.notch_anim_24, R.drawable.notch_anim_25, R.drawable.notch_anim_26, R.drawable.notch_anim_29,
            R.drawable.notch_anim_30, R.drawable.notch_anim_32, R.drawable.notch_anim_33, R.drawable.notch_anim_34,
            R.drawable.notch_anim_35, R.drawable.notch_anim_36, R.drawable.notch_anim_37, R.drawable.notch_anim_40,
            R.drawable.notch_anim_41, R.drawable.notch_anim_42, R.drawable.notch_anim_44, R.drawable.notch_anim_45,
            R.drawable.notch_anim_46, R.drawable.notch_anim_48, R.drawable.notch_anim_49, R.drawable.notch_anim_50,
            R.drawable.notch_anim_51, R.drawable.notch_anim_52, R.drawable.notch_anim_53, R.drawable.notch_anim_54,
            R.drawable.notch_anim_55, R.drawable.notch_anim_56, R.drawable.notch_anim_57, R.drawable.notch_anim_58
    };
    /**
     * ANIMATIONS above has 60 entries and this array has 27, the grid sizes the tests expect.
     * Saved preferences store positions in these arrays, so reordering or removing entries changes
     * what an already saved choice shows, or makes its lookup throw.
     */
    public static final int[] EXTRAS = {
            R.drawable.img_fix_1, R.drawable.img_fix_4, R.drawable.img_fix_5, R.drawable.img_fix_6,
            R.drawable.img_fix_7, R.drawable.img_fix_8, R.drawable.img_fix_9, R.drawable.img_fix_10,
            R.drawable.img_fix_12, R.drawable.img_fix_13, R.drawable.img_fix_14, R.drawable.img_fix_16,
            R.drawable.img_fix_17, R.drawable.img_fix_18, R.drawable.img_fix_19, R.drawable.img_fix_20,
            R.drawable.img_fix_21, R.drawable.img_fix_22, R.drawable.img_fix_23, R.drawable.img_fix_24,
            R.drawable.img_fix_25, R.drawable.img_fix_26, R.drawable.img_fix_30, R.drawable.img_fix_31,
            R.drawable.img_fix_32, R.drawable.img_fix_33, R.drawable.img_fix_35
    };

    public static void openPlayStore(Context context, String pkg) {
        try {
            // Tries the market: URI first, which the Play Store app handles. If no activity can
            // handle it, the ActivityNotFoundException switches to the https page for the same
            // package id.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    public static int getAnimationResource(int i) {
        // -1 becomes 0, which makes setImageResource clear the image. Any other index must be
        // between 0 and 59, or the array access throws ArrayIndexOutOfBoundsException.
        return i == -1 ? 0 : ANIMATIONS[i];
    }

    public static int getExtraAnimationResource(int i) {
        // Same rule for EXTRAS, where valid indices are 0 to 26.
        return i == -1 ? 0 : EXTRAS[i];
    }
}
