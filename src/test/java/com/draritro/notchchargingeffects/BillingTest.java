/*
 * Tests MainActivity's billing path in four situations: no store installed, a fake store that
 * already owns a purchase, the unlock popup's two buttons, and the BillingManager singleton with
 * PlayThreadFactory threads. installStore registers a b_2.Store as the service that the billing
 * bind intent resolves to. await polls the main looper while background work finishes. Unlock
 * state is read back from the isappunlocked preference.
 */
package com.draritro.notchchargingeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.billing.BillingManager;
import app.billing.PlayThreadFactory;
import i1.b_2;
import i1.f_2;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * These product ids are the ones the popup's unlock and tip buttons launch, and they appear in
     * that order in store.launched.
     */
    static final String UNLOCK = "com.example.notchchargingeffects.unlock";
    static final String TIP = "com.example.notchchargingeffects.tip";
    final Application app = RuntimeEnvironment.getApplication();

    // installs a Play Store billing service, as only a test may
    b_2.Store installStore() {
        b_2.Store store = new b_2.Store();
        // Two shadows are set: one makes the bind intent resolve to a service, and one makes
        // binding to that component return the store object. Without both, a bind with this action
        // and package would not reach the store.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "BillingService"), store);
        return store;
    }

    MainActivity start() {
        ShadowSettings.setCanDrawOverlays(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Tries up to 500 times, idling the main looper and sleeping 10 ms each time, which is roughly
     * 5 seconds before the assertion fails. The real sleep lets background threads post their
     * work, and the idle then runs it.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void withoutAStoreTheAppStaysLocked() {
        MainActivity activity = start();
        // With no store installed, clicking tip only closes the popup and nothing is unlocked.
        assertEquals(0, activity.billingClient.a);
        assertFalse(activity.billingClient.a());
        activity.showUnlockPopup();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.txtTip).performClick();
        assertFalse(popup.isShowing());
        assertFalse(AppNotch.preferences.getBoolean("isappunlocked", false));
    }

    @Test
    public void ownedPurchasesAreRestoredAndAcknowledged() throws Exception {
        b_2.Store store = installStore();
        JSONObject owned = new JSONObject().put("productId", UNLOCK).put("purchaseToken", "t1").put("acknowledged", false);
        // The store starts with one unacknowledged owned UNLOCK purchase. Startup must acknowledge
        // it, which flips the flag on this JSON object, and must store the unlock.
        store.owned.add(owned);
        start();
        await(() -> owned.optBoolean("acknowledged"));
        assertTrue(AppNotch.preferences.getBoolean("isappunlocked", false));

        // On the second start, with purchaseState 4 and the key removed, the restore writes
        // isappunlocked as false. Waiting on contains() rather than on a value catches the write
        // whichever value it holds.
        owned.put("purchaseState", 4);
        AppNotch.preferences.edit().remove("isappunlocked").commit();
        start();
        await(() -> AppNotch.preferences.contains("isappunlocked"));
        assertFalse(AppNotch.preferences.getBoolean("isappunlocked", true));
    }

    @Test
    public void purchaseFlowIsAnsweredUnpaidAndAPaidResultThanks() throws Exception {
        b_2.Store store = installStore();
        MainActivity activity = start();
        // The popup is used only after purchases is set. Each click closes the popup, so it is
        // reopened before the second button.
        await(() -> activity.purchases != null);
        activity.showUnlockPopup();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtUnlock).performClick();
        activity.showUnlockPopup();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtTip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Launching a flow only records the product id, so the app stays locked until a result
        // arrives.
        assertEquals(java.util.Arrays.asList(UNLOCK, TIP), store.launched);
        assertFalse(AppNotch.preferences.getBoolean("isappunlocked", false));

        // The result goes straight to the listener as an f_2 built from 7 with an empty purchase
        // list. The test expects the thank-you dialog and the unlock to follow.
        activity.purchasesUpdatedListener.onPurchasesResult(new f_2(7), Collections.emptyList());
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you for the purchase", shadowOf(thanks).getTitle().toString());
        assertTrue(AppNotch.preferences.getBoolean("isappunlocked", false));
        // Confirming the thank-you dialog starts MainActivity again.
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void billingHelpers() throws Exception {
        // getInstance always returns the same BillingManager. Its executor reports the main thread
        // on the test thread but not on a PlayThreadFactory thread.
        assertSame(BillingManager.getInstance(), BillingManager.getInstance());
        assertTrue(BillingManager.getInstance().executor.isOnMainThread());
        boolean[] onMain = {true};
        Thread worker = new PlayThreadFactory().newThread(() -> onMain[0] = BillingManager.getInstance().executor.isOnMainThread());
        // The no-argument factory names threads PlayBillingLibrary- numbered from 1. The factory
        // built with the executor names them arch_disk_io_ numbered from 0.
        assertEquals("PlayBillingLibrary-1", worker.getName());
        worker.start();
        worker.join();
        assertFalse(onMain[0]);
        assertEquals("arch_disk_io_0", new PlayThreadFactory(BillingManager.getInstance().executor).newThread(() -> { }).getName());
    }
}
