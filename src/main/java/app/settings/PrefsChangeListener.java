/*
 * Calls service.updateBar on every preference change, whichever key changed; the preferences
 * object and the key passed in are not used.
 */
package app.settings;

import android.content.SharedPreferences;

import com.draritro.notchchargingeffects.BatteryBarService;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final BatteryBarService service;

    public PrefsChangeListener(BatteryBarService service) {
        this.service = service;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String str) {
        this.service.updateBar();
    }
}
