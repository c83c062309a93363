/*
 * Calls service.updateBar for every broadcast it receives, without looking at the intent's action
 * or extras, so which events redraw the bar depends on the filter it is registered with.
 */
package app.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draritro.notchchargingeffects.BatteryBarService;

public final class ServiceReceiver extends BroadcastReceiver {
    public boolean registered;

    public final BatteryBarService service;

    public ServiceReceiver(BatteryBarService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.service.updateBar();
    }
}
