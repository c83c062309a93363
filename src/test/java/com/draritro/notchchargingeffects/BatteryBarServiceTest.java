/*
 * Drives BatteryBarService through sticky battery broadcasts and preference commits, then checks
 * the overlay view, its layout params, its image and its teardown. The first test follows a single
 * service through discharging and charging, ring settings, the charging-only option and destroy.
 * The second checks that switching the ring off makes the service stop itself.
 */
package com.draritro.notchchargingeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class BatteryBarServiceTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * The broadcast is sticky so updateBar's registerReceiver(null, ...) can read it back. Scale
     * is fixed at 100, so the level equals the percent. Idling the main looper delivers the
     * broadcast to the registered receiver before the caller asserts.
     */
    void battery(int level, int status) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void ringFollowsTheBatteryAndTheSettings() {
        battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // Index 2 is stored before create, so the first updateBar already has it. While
        // discharging, the image stays empty.
        AppNotch.preferences.edit().putInt("chargingAnimIndex", 2).commit();
        ServiceController<BatteryBarService> controller = Robolectric.buildService(BatteryBarService.class).create();
        BatteryBarService service = controller.get();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().size());
        assertEquals(40, service.level);
        assertNull(service.ringView.getDrawable());
        // Once charging, level becomes 75 and the image becomes ANIMATIONS[2], which is
        // notch_three.
        battery(75, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(75, service.level);
        assertEquals(R.drawable.notch_three, shadowOf(service.ringView.getDrawable()).getCreatedFromResId());

        // commit() on the main thread notifies listeners synchronously, so the params can be
        // checked with no looper idle.
        AppNotch.preferences.edit().putInt("ringSize", 150).putInt("ringLocation", 1).putInt("ringY", 20)
                .putBoolean("showChargingBelowNavBar", true).commit();
        assertEquals(150, service.params.width);
        assertEquals(20, service.params.y);
        assertEquals(Gravity.BOTTOM, service.params.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertTrue((service.params.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0);

        AppNotch.preferences.edit().putBoolean("animateOnlyOnCharging", true).commit();
        assertEquals(View.VISIBLE, service.ringView.getVisibility());
        // Discharging with animateOnlyOnCharging set switches the view to GONE.
        battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(View.GONE, service.ringView.getVisibility());

        controller.destroy();
        // Destroy removes the only overlay view and clears the registered flag.
        assertEquals(0, ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().size());
        assertFalse(service.receiver.registered);
    }

    @Test
    public void turningTheRingOffStopsTheService() {
        BatteryBarService service = Robolectric.buildService(BatteryBarService.class).create().get();
        // showBatteryRing defaults to true, so create leaves the service running. Committing false
        // leads to updateBar's stopSelf branch.
        assertFalse(shadowOf(service).isStoppedBySelf());
        AppNotch.preferences.edit().putBoolean("showBatteryRing", false).commit();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
