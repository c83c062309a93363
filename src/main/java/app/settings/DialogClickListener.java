/*
 * Runs one dialog button action on MainActivity, picked by action. Action 0 relaunches the app's
 * own launch activity. Action 1 resets the stored ring and charging-animation layout to defaults.
 * Actions 2 and 4 open the platform screen for the overlay permission, and any other value does
 * nothing.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.draritro.notchchargingeffects.AppNotch;
import com.draritro.notchchargingeffects.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public DialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.action;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                Intent launchIntentForPackage = mainActivity.getPackageManager().getLaunchIntentForPackage(mainActivity.getPackageName());
                // NEW_TASK with CLEAR_TOP starts the launch activity and clears any activities
                // above an existing instance of it in its task.
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(launchIntentForPackage);
                return;
            case 1:
                // Removing the keys, rather than writing values, makes later reads fall back to
                // the default arguments passed to getInt or getBoolean.
                AppNotch.preferences.edit().remove("firstTimeDefaultSet").apply();
                AppNotch.preferences.edit().remove("ringY").apply();
                AppNotch.preferences.edit().remove("ringSize").apply();
                AppNotch.preferences.edit().remove("ringX").apply();
                AppNotch.preferences.edit().remove("ringThickNess").apply();
                AppNotch.preferences.edit().remove("chargingAnimY").apply();
                AppNotch.preferences.edit().remove("chargingAnimLocation").apply();
                AppNotch.preferences.edit().remove("chargingAnimSize").apply();
                AppNotch.preferences.edit().remove("chargingAnimX").apply();
                // apply updates the in-memory map at once and this final removal uses commit. All
                // removals are therefore visible once this line returns, and anything initSeekBars
                // reads from preferences sees the keys gone.
                AppNotch.preferences.edit().remove("chargingAnimIndex").commit();
                mainActivity.initSeekBars();
                Toast.makeText(mainActivity, "Setting reset to default.", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // The result of this settings screen comes back to MainActivity tagged with
                // request code 1234.
                mainActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mainActivity.getPackageName())), 1234);
                return;
            case 4:
                mainActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mainActivity.getPackageName())), 1234);
                return;
            default:
                return;
        }
    }
}
