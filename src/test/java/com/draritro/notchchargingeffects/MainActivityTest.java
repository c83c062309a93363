/*
 * Covers MainActivity's settings screen: startup from saved preferences, the battery ring switch,
 * check box rows and location radios, the two animation grids with locked items, the seek bars,
 * the toolbar menu, the ad rows, the overlay permission request and the drawer. Each test builds a
 * fresh activity through start, then reads back AppNotch.preferences, view state, started services
 * and activities, and the latest dialog or toast. pick opens a grid dialog and clicks a cell by
 * position; findGrid locates the grid inside that dialog.
 */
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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the same preferences object the activity and service read, so commits made here are
     * visible to them.
     */
    final SharedPreferences prefs = AppNotch.preferences;
    ActivityController<MainActivity> controller;

    MainActivity start(boolean overlayAllowed) {
        // The permission must be set before setup(), because startup decides between showing the
        // permission dialog and starting BatteryBarService. Idling afterwards runs any work the
        // startup posted.
        ShadowSettings.setCanDrawOverlays(overlayAllowed);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    String nextStarted(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Joins action and data into one string so a single assertEquals checks both. Throws
        // NullPointerException if nothing was started.
        return intent.getAction() + " " + intent.getData();
    }

    @Test
    public void startsToTheSettingsScreenWithSavedValues() {
        // Saved values must reach the controls: ringSize 70 shows as "70", ringX 12 sets the
        // progress, the unsaved ringY shows its default of 99, and ringLocation 1 checks the
        // bottom radio.
        prefs.edit().putInt("ringSize", 70).putInt("ringX", 12).putInt("ringLocation", 1).commit();
        MainActivity activity = start(true);
        assertEquals("Notch Charging Effects", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("70", activity.ringSizeSeekBar.valueText.getText().toString());
        assertEquals(12, activity.ringXSeekBar.seekBarView.getProgress());
        assertEquals("99", activity.ringYSeekBar.valueText.getText().toString());
        assertTrue(activity.bottomRadio.isChecked() && !activity.topRadio.isChecked());
        assertTrue(activity.batteryRingSwitch.isChecked());
        // With overlays allowed, startup starts BatteryBarService.
        assertEquals(BatteryBarService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertNotNull(activity.n().n);
        Bundle saved = new Bundle();
        // The saved state carries the toolbar title under the androidx:appcompat bundle.
        controller.saveInstanceState(saved);
        assertEquals("Notch Charging Effects", saved.getBundle("androidx:appcompat").getCharSequence("title").toString());
    }

    @Test
    public void batteryRingRowAndSwitchSaveAndStartTheService() {
        MainActivity activity = start(true);
        // Clearing the list means only services started by the clicks below are seen.
        shadowOf(activity.getApplication()).clearStartedServices();
        // Clicking the row turns the switch off from its default on state. showBatteryRing and
        // enableChargingAnimation both become false, the animate-on-charging row hides, and no
        // service starts. Each assertion uses the opposite default, so a key that was never
        // written fails the check.
        activity.findViewById(R.id.viewEnableBatteryRing).performClick();
        assertFalse(prefs.getBoolean("showBatteryRing", true) || prefs.getBoolean("enableChargingAnimation", true));
        assertEquals(View.GONE, activity.animateOnChargingView.getVisibility());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        // Switching back on writes both keys as true, shows the row and starts the service again.
        activity.batteryRingSwitch.performClick();
        assertTrue(prefs.getBoolean("showBatteryRing", false) && prefs.getBoolean("enableChargingAnimation", false));
        assertEquals(View.VISIBLE, activity.animateOnChargingView.getVisibility());
        assertEquals(BatteryBarService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void checkBoxRowsAndRadiosSave() {
        MainActivity activity = start(true);
        // Clicking a row toggles its check box and saves the value; clicking the box itself
        // toggles it back.
        activity.animateOnChargingView.performClick();
        assertTrue(prefs.getBoolean("animateOnlyOnCharging", false));
        activity.animateOnChargingCheckBox.performClick();
        assertFalse(prefs.getBoolean("animateOnlyOnCharging", true));
        activity.findViewById(R.id.viewChargingBelowNavBar).performClick();
        assertTrue(prefs.getBoolean("showChargingBelowNavBar", false));
        activity.belowNavBarCheckBox.performClick();
        assertFalse(prefs.getBoolean("showChargingBelowNavBar", true));
        activity.bottomRadio.performClick();
        // Bottom writes 1 to both ringLocation and chargingAnimLocation, so their sum is 2. Top
        // writes 0 to both. Only one radio stays checked.
        assertEquals(2, prefs.getInt("ringLocation", 0) + prefs.getInt("chargingAnimLocation", 0));
        assertFalse(activity.topRadio.isChecked());
        activity.topRadio.performClick();
        assertEquals(0, prefs.getInt("ringLocation", 1) + prefs.getInt("chargingAnimLocation", 1));
        assertFalse(activity.bottomRadio.isChecked());
    }

    @Test
    public void animationGridsSaveFreeChoicesAndAskToUnlockTheRest() {
        MainActivity activity = start(true);
        // Animation 9 is ANIMATIONS[9], notch_thirteen, and extra 6 is EXTRAS[6], img_fix_9. Each
        // free pick resets the other index to -1, so at most one choice is active at a time.
        pick(activity, R.id.viewAnimation, 9);
        assertEquals(9, prefs.getInt("chargingAnimIndex", 0));
        assertEquals(-1, prefs.getInt("chargingAnimIndexExtra", 0));
        assertEquals(R.drawable.notch_thirteen, shadowOf(activity.animationPreview.getDrawable()).getCreatedFromResId());
        pick(activity, R.id.viewExtra, 6);
        assertEquals(6, prefs.getInt("chargingAnimIndexExtra", 0));
        assertEquals(-1, prefs.getInt("chargingAnimIndex", 0));
        assertEquals(R.drawable.img_fix_9, shadowOf(activity.extraPreview.getDrawable()).getCreatedFromResId());
        // Animation 10 and extra 7 open the unlock popup instead of saving. The animation index
        // stays at the -1 left by the extra pick, and the extra index stays 6.
        Dialog grid = pick(activity, R.id.viewAnimation, 10);
        assertFalse(grid.isShowing());
        assertEquals(-1, prefs.getInt("chargingAnimIndex", 0));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtUnlock));
        pick(activity, R.id.viewExtra, 7);
        assertEquals(6, prefs.getInt("chargingAnimIndexExtra", 0));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtUnlock));
        // initSeekBars reloads the previews from preferences, and an animation index of -1 clears
        // that preview.
        activity.initSeekBars();
        assertNull(activity.animationPreview.getDrawable());
    }

    @Test
    public void seekBarsStepWithinBoundsAndSaveOnRelease() {
        MainActivity activity = start(true);
        CustomSeekBar bar = activity.ringYSeekBar;
        // ringY starts at its default of 99, so plus saves 100 immediately, one step of 1.
        bar.findViewById(R.id.btnPlus).performClick();
        assertEquals(100, prefs.getInt("ringY", 0));
        // initSeekBars reloads the bar after each direct commit. At 192, plus leaves the value at
        // 192, so that is this bar's maximum; at 0, minus keeps 0.
        prefs.edit().putInt("ringY", 192).commit();
        activity.initSeekBars();
        bar.findViewById(R.id.btnPlus).performClick();
        assertEquals("192", bar.valueText.getText().toString());
        prefs.edit().putInt("ringY", 0).commit();
        activity.initSeekBars();
        bar.findViewById(R.id.btnMinus).performClick();
        assertEquals(0, bar.seekBarView.getProgress());
        SeekBar.OnSeekBarChangeListener drag = shadowOf(activity.ringSizeSeekBar.seekBarView).getOnSeekBarChangeListener();
        // Progress from a drag is not saved during the drag; ringSize is written only on
        // onStopTrackingTouch, here as 42.
        drag.onProgressChanged(activity.ringSizeSeekBar.seekBarView, 42, true);
        assertEquals(100, prefs.getInt("ringSize", 100));
        drag.onStopTrackingTouch(activity.ringSizeSeekBar.seekBarView);
        assertEquals(42, prefs.getInt("ringSize", 100));
    }

    @Test
    public void toolbarMenuRatesAndResets() {
        MainActivity activity = start(true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The rate item opens the market: page for the app's own package.
        toolbar.getMenu().performIdentifierAction(R.id.mi_rate, 0);
        assertEquals("android.intent.action.VIEW market://details?id=com.draritro.notchchargingeffects", nextStarted(activity));
        // Non-default values are stored and loaded first, so the reset visibly changes them.
        prefs.edit().putInt("ringSize", 30).putInt("chargingAnimIndex", 5).commit();
        activity.initSeekBars();
        toolbar.getMenu().performIdentifierAction(R.id.mi_reset, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure ?", shadowOf(dialog).getTitle().toString());
        // Confirming the reset removes the keys, reloads the controls with defaults (ringSize goes
        // back to 100) and shows a toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("ringSize") || prefs.contains("chargingAnimIndex"));
        assertEquals("100", activity.ringSizeSeekBar.valueText.getText().toString());
        assertEquals("Setting reset to default.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adRowsOpenTheirStorePagesAndHideWhenUnlocked() {
        MainActivity activity = start(true);
        // Each ad row opens the market: page of a different package.
        activity.adView1.performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.draritro.batteryindicatorfree", nextStarted(activity));
        activity.adView2.performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.draritro.redeemerfree", nextStarted(activity));
        activity.adView3.performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.draritro.contactsidebarfree", nextStarted(activity));
        // Once isappunlocked is true, a new activity hides the ad card, its header, the ad rows
        // and the drawer's unlock item.
        prefs.edit().putBoolean("isappunlocked", true).commit();
        MainActivity unlocked = start(true);
        assertEquals(View.GONE, unlocked.findViewById(R.id.cardviewAd).getVisibility());
        assertEquals(View.GONE, unlocked.findViewById(R.id.txtAdHeader).getVisibility());
        assertEquals(View.GONE, unlocked.adView1.getVisibility());
        assertFalse(((com.google.android.material.navigation.NavigationView) unlocked.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_unlock).isVisible());
    }

    @Test
    public void overlayPermissionIsAskedAndTheServiceStartsOnReturn() {
        // Without the permission, startup asks in a dialog. Its positive button requests
        // ACTION_MANAGE_OVERLAY_PERMISSION for this package as a package: URI, expecting a result.
        MainActivity activity = start(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("App require overlay permission to draw notch animations. please allow ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION + " package:com.draritro.notchchargingeffects", request.getAction() + " " + request.getData());
        // Even a result code of 0 (RESULT_CANCELED) with no data starts BatteryBarService, once
        // overlays are allowed.
        shadowOf(activity.getApplication()).clearStartedServices();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(request, 0, null);
        assertEquals(BatteryBarService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void drawerOpensFromTheToolbarAndItsUnlockItemOpensThePopup() {
        MainActivity activity = start(true);
        View drawer = activity.findViewById(R.id.nav_view);
        // The drawer stays GONE until the toolbar's navigation button is pressed. It then becomes
        // VISIBLE, and the button's description changes to the close text.
        assertEquals(View.GONE, drawer.getVisibility());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View navigationButton = findNavigationButton(toolbar);
        navigationButton.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals("Close navigation drawer", toolbar.getNavigationContentDescription().toString());
        // The drawer's first child is taken as the unlock row. Clicking it hides the drawer and
        // opens the unlock popup. With no store installed, the popup's unlock button just closes
        // it.
        TextView unlockRow = (TextView) ((android.view.ViewGroup) drawer).getChildAt(0);
        assertEquals("Unlock", unlockRow.getText().toString());
        unlockRow.performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.txtUnlock).performClick();
        assertFalse(popup.isShowing());
        assertFalse(prefs.getBoolean("isappunlocked", false));
    }

    /**
     * Returns the toolbar's first ImageView child as the navigation button, or null if there is
     * none.
     */
    static View findNavigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageView) return toolbar.getChildAt(i);
        }
        return null;
    }

    Dialog pick(MainActivity activity, int row, int position) {
        activity.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = findGrid(dialog.getWindow().getDecorView());
        // The expected grid sizes match the arrays: 60 animations and 27 extras. performItemClick
        // passes a null view, so this works only as long as the grid's click handler uses just the
        // position.
        assertEquals(row == R.id.viewAnimation ? 60 : 27, grid.getAdapter().getCount());
        grid.performItemClick(null, position, position);
        // Every pick, whether free or locked, closes the grid dialog.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    static GridView findGrid(View view) {
        // Searches depth-first and returns the first GridView found, or null.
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
