package com.draritro.notchchargingeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.settings.SeekBarChangeListener;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final SharedPreferences prefs = AppNotch.preferences;
    ActivityController<MainActivity> controller;

    MainActivity start(boolean overlayAllowed) {
        ShadowSettings.setCanDrawOverlays(overlayAllowed);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    String nextStarted(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData();
    }

    @Test
    public void startsToTheSettingsScreenWithSavedValues() {
        prefs.edit().putInt("ringSize", 70).putInt("ringX", 12).putInt("ringLocation", 1).commit();
        MainActivity activity = start(true);
        assertEquals("Notch Charging Effects", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("70", activity.textSizeSeekBar.valueText.getText().toString());
        assertEquals(12, activity.textPositionXSeekBar.seekBarView.getProgress());
        assertEquals("99", activity.textPositionYSeekBar.valueText.getText().toString());
        assertTrue(activity.bottomRadio.isChecked() && !activity.topRadio.isChecked());
        assertTrue(activity.batteryRingSwitch.isChecked());
        assertNotNull(activity.n().n);
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertEquals("Notch Charging Effects", saved.getBundle("androidx:appcompat").getCharSequence("title").toString());
    }

    @Test
    public void batteryRingRowAndSwitchSaveAndStartTheService() {
        MainActivity activity = start(true);
        shadowOf(activity.getApplication()).clearStartedServices();
        activity.findViewById(R.id.viewEnableBatteryRing).performClick();
        assertFalse(prefs.getBoolean("showBatteryRing", true) || prefs.getBoolean("enableChargingAnimation", true));
        assertEquals(View.GONE, activity.animateOnChargingView.getVisibility());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        activity.batteryRingSwitch.performClick();
        assertTrue(prefs.getBoolean("showBatteryRing", false) && prefs.getBoolean("enableChargingAnimation", false));
        assertEquals(View.VISIBLE, activity.animateOnChargingView.getVisibility());
        assertEquals(BatteryBarService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void checkBoxRowsAndRadiosSave() {
        MainActivity activity = start(true);
        activity.animateOnChargingView.performClick();
        assertTrue(prefs.getBoolean("animateOnlyOnCharging", false));
        activity.animateOnChargingCheckBox.performClick();
        assertFalse(prefs.getBoolean("animateOnlyOnCharging", true));
        activity.findViewById(R.id.viewChargingBelowNavBar).performClick();
        assertTrue(prefs.getBoolean("showChargingBelowNavBar", false));
        activity.belowNavBarCheckBox.performClick();
        assertFalse(prefs.getBoolean("showChargingBelowNavBar", true));
        activity.bottomRadio.performClick();
        assertEquals(2, prefs.getInt("ringLocation", 0) + prefs.getInt("chargingAnimLocation", 0));
        assertFalse(activity.topRadio.isChecked());
        activity.topRadio.performClick();
        assertEquals(0, prefs.getInt("ringLocation", 1) + prefs.getInt("chargingAnimLocation", 1));
        assertFalse(activity.bottomRadio.isChecked());
    }

    @Test
    public void animationGridsSaveFreeChoicesAndAskToUnlockTheRest() {
        MainActivity activity = start(true);
        pick(activity, R.id.viewAnimation, 9);
        assertEquals(9, prefs.getInt("chargingAnimIndex", 0));
        assertEquals(-1, prefs.getInt("chargingAnimIndexExtra", 0));
        assertEquals(R.drawable.notch_thirteen, shadowOf(activity.animationPreview.getDrawable()).getCreatedFromResId());
        pick(activity, R.id.viewExtra, 6);
        assertEquals(6, prefs.getInt("chargingAnimIndexExtra", 0));
        assertEquals(-1, prefs.getInt("chargingAnimIndex", 0));
        assertEquals(R.drawable.img_fix_9, shadowOf(activity.extraPreview.getDrawable()).getCreatedFromResId());
        Dialog grid = pick(activity, R.id.viewAnimation, 10);
        assertFalse(grid.isShowing());
        assertEquals(-1, prefs.getInt("chargingAnimIndex", 0));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtUnlock));
        pick(activity, R.id.viewExtra, 7);
        assertEquals(6, prefs.getInt("chargingAnimIndexExtra", 0));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtUnlock));
        activity.initSeekBars();
        assertNull(activity.animationPreview.getDrawable());
    }

    Dialog pick(MainActivity activity, int row, int position) {
        activity.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = findGrid(dialog.getWindow().getDecorView());
        assertEquals(row == R.id.viewAnimation ? 60 : 27, grid.getAdapter().getCount());
        grid.performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
        return dialog;
    }

    static GridView findGrid(View view) {
        if (view instanceof GridView) return (GridView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((android.view.ViewGroup) view).getChildAt(i));
                if (grid != null) return grid;
            }
        }
        return null;
    }
}
