/*
 * Runs the settings screen for the notch charging effects. onCreate sets up the toolbar and drawer
 * and connects the billing client, restores every control from AppNotch.preferences, checks the
 * overlay permission, and finally fills the previews and seek bars in initSeekBars. Each later
 * change in onClick, the menus or the pickers is written back at once with commit(), and some
 * changes also start BatteryBarService. The billing path feeds the "isappunlocked" flag, which
 * onCreate reads to hide the unlock item and the ad views. onDestroy releases the billing
 * connection.
 */
package com.draritro.notchchargingeffects;

import a4.d_2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.k_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.p0_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.material.navigation.NavigationView;

import d.a0_2;
import d.a1_2;
import d.g_2;
import d.i0_2;
import d.j_2;
import d.m_2;
import d.n_2;
import d.o_2;
import d.p_2;
import d.v0_2;

import i1.a_2;
import i1.b_2;

import app.settings.DialogClickListener;
import app.settings.AnimationItemClickListener;
import app.settings.PurchaseHandler;
import app.settings.SkuClickListener;

import java.util.ArrayList;
import java.util.List;

import adapters.ImageGridAdapter;
import adapters.ImageItem;

import util.AppUtils;

import org.json.JSONObject;

/**
 * Serves as the single click listener for every settings row, checkbox, radio and ad view
 * registered in onCreate. It is also the navigation listener, through onNavigationItemSelected.
 */
public class MainActivity extends p_2 implements d_2, View.OnClickListener {

    /**
     * Built in onCreate, so it is null before that. onDestroy checks for null before it reads the
     * state.
     */
    public b_2 billingClient;

    /**
     * Both are set in initSeekBars from the display width and a fixed base of 96. They bound the
     * three seek bars.
     */
    public int screenWidth, ringYBase;
    /**
     * Filled by Glide in initSeekBars from the stored animation indexes.
     */
    public ImageView animationPreview,extraPreview;
    public RelativeLayout animateOnChargingView;
    public CheckBox animateOnChargingCheckBox,belowNavBarCheckBox;
    public SwitchCompat batteryRingSwitch;
    public RadioButton topRadio,bottomRadio;
    public CustomSeekBar ringSizeSeekBar, ringXSeekBar, ringYSeekBar;
    /**
     * Holds whichever picker dialog was opened last. Each grid click in onClick replaces it.
     */
    public m_2 animationDialog;
    public List purchases = null;
    /**
     * Created in the constructor, so it exists before onCreate hands it to the billing client and
     * checks it for null.
     */
    public final PurchaseHandler purchasesUpdatedListener;
    public View adView1,adView2,adView3;

    /**
     * Runs before onCreate. The purchase listener must be built here because the field is final
     * and onCreate rejects a null value.
     */
    public MainActivity() {
        f.b.b("androidx:appcompat", new n_2(this));
        j(new o_2(this));
        purchasesUpdatedListener = new PurchaseHandler(this);
    }

    /**
     * Commits the unlock flag before it builds the dialog, so the flag is stored even if the
     * dialog is dismissed. The "Restart" button uses DialogClickListener mode 0, and "Ok" has no
     * listener.
     */
    public static void showUnlockedDialog(MainActivity mainActivity) {
        AppNotch.preferences.edit().putBoolean("isappunlocked", true).commit();
        k_2 builder = new k_2(mainActivity);
        builder.i("Thank you for the purchase");
        j_2 alertParams = (j_2) builder.c;
        alertParams.g = "App unlocked successfully, Please restart the app.";
        alertParams.c = R.mipmap.ic_launcher;
        alertParams.h = "Restart";
        alertParams.i = new DialogClickListener(mainActivity, 0);
        alertParams.j = "Ok";
        alertParams.k = null;
        builder.c().show();

    }

    /**
     * Turns one Purchase's JSON (purchase.c) into the stored unlock flag. When the purchase is not
     * yet acknowledged, it also submits an acknowledgement through the activity's billing client,
     * using a fresh PurchaseHandler as the callback.
     */
    public static void handlePurchase(MainActivity activity, Purchase purchase) {

        // purchaseState defaults to 1 when absent. Only the value 4 maps to state 2, which clears
        // the flag. For example, {"purchaseState":0} unlocks the app and {"purchaseState":4} locks
        // it.
        int state = 1;
        if (purchase.c.optInt("purchaseState", 1) == 4) {
            state = 2;
        }
        if (state == 1) {
            AppNotch.preferences.edit().putBoolean("isappunlocked", true).commit();
            JSONObject jo = purchase.c;
            // A missing "acknowledged" key counts as true, so only an explicit false leads to an
            // acknowledgement.
            if (!jo.optBoolean("acknowledged", true)) {
                // Reads "token" and falls back to "purchaseToken". optString returns an empty
                // string rather than null, so a missing token reaches the isEmpty branch below,
                // not the exception.
                String purchaseToken = jo.optString("token", jo.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                a_2 params = new a_2();
                params.a = purchaseToken;
                PurchaseHandler listener = new PurchaseHandler(activity);
                b_2 client = activity.billingClient;
                // If the client is not ready, it reports code 2 and returns without acknowledging.
                // The flag committed above stays set.
                if (!client.a()) {
                    ((g_2) client.f).N(i1.k_2.b(2, 3, i1.m_2.k));
                    return;
                }
                // The checks run in order: empty token (code 26), then client.l false (code 27),
                // then submission through client.g. Code 25 is reported with client.e() only when
                // client.g returns null.
                if (TextUtils.isEmpty(params.a)) {
                    r_2.e("BillingClient", "Please provide a valid purchase token.");
                    ((g_2) client.f).N(i1.k_2.b(26, 3, i1.m_2.h));
                } else if (!client.l) {
                    ((g_2) client.f).N(i1.k_2.b(27, 3, i1.m_2.b));
                } else if (client.g(new i1.h_2(client, params, listener, 2), 30000L, new i.j_2(client, listener, 9), client.c()) == null) {
                    i1.f_2 h = client.e();
                    ((g_2) client.f).N(i1.k_2.b(25, 3, h));
                }
            }
        } else {
            AppNotch.preferences.edit().putBoolean("isappunlocked", false).commit();
        }
    }

    /**
     * Every branch commits its change immediately. Row views flip their own control first, while
     * direct clicks on a checkbox or switch save the state the platform has already toggled.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A click on the checkbox itself has already toggled it, so the branch only saves the
        // state.
        if(id == R.id.switchAnimateOnCharging){
            AppNotch.preferences.edit().putBoolean("animateOnlyOnCharging", this.animateOnChargingCheckBox.isChecked()).commit();
        } else if(id == R.id.viewAnimateOnCharging){
            // The row is a separate view, so it flips the checkbox by hand before saving.
            animateOnChargingCheckBox.setChecked(!animateOnChargingCheckBox.isChecked());
            AppNotch.preferences.edit().putBoolean("animateOnlyOnCharging", this.animateOnChargingCheckBox.isChecked()).commit();
        } else if(id == R.id.viewEnableBatteryRing){
            // Writes the same value to both showBatteryRing and enableChargingAnimation.
            // startBatteryRingIfAllowed then either starts the service (permission granted and
            // ring on) or shows the permission dialog.
            batteryRingSwitch.setChecked(!batteryRingSwitch.isChecked());
            AppNotch.preferences.edit().putBoolean("showBatteryRing", batteryRingSwitch.isChecked()).commit();
            AppNotch.preferences.edit().putBoolean("enableChargingAnimation", batteryRingSwitch.isChecked()).commit();
            startBatteryRingIfAllowed();
            // The "animate only on charging" row is shown only while the ring is enabled.
            if(batteryRingSwitch.isChecked()){
                animateOnChargingView.setVisibility(View.VISIBLE);
            } else {
                animateOnChargingView.setVisibility(View.GONE);
            }
        } else if(id == R.id.switchBatteryRing){
            AppNotch.preferences.edit().putBoolean("showBatteryRing", batteryRingSwitch.isChecked()).commit();
            AppNotch.preferences.edit().putBoolean("enableChargingAnimation", batteryRingSwitch.isChecked()).commit();
            // Unlike the row branch, this path starts the service without checking the overlay
            // permission and never shows the permission dialog.
            if (AppNotch.preferences.getBoolean("showBatteryRing", false)) {
                // API 26 and above go through a0_2.n. Older versions call startService directly.
                // The same split is repeated in startBatteryRingIfAllowed and onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    a0_2.n(AppNotch.appContext, new Intent(AppNotch.appContext, BatteryBarService.class));
                } else {
                    AppNotch.appContext.startService(new Intent(AppNotch.appContext, BatteryBarService.class));
                }
            }
            if(batteryRingSwitch.isChecked()){
                animateOnChargingView.setVisibility(View.VISIBLE);
            } else {
                animateOnChargingView.setVisibility(View.GONE);
            }
        } else if(id == R.id.radioTop){
            // ringLocation and chargingAnimLocation are kept equal: 0 for top, 1 for bottom. The
            // opposite radio is unchecked by hand so that only one stays checked.
            AppNotch.preferences.edit().putInt("ringLocation", 0).commit();
            AppNotch.preferences.edit().putInt("chargingAnimLocation",0).commit();
            bottomRadio.setChecked(false);
        } else if(id == R.id.radioBottom){
            AppNotch.preferences.edit().putInt("ringLocation", 1).commit();
            AppNotch.preferences.edit().putInt("chargingAnimLocation",1).commit();
            topRadio.setChecked(false);
        } else if(id == R.id.viewChargingBelowNavBar){
            // Same pattern as the charging row: flip the checkbox, then persist its new state.
            belowNavBarCheckBox.setChecked(!belowNavBarCheckBox.isChecked());
            AppNotch.preferences.edit().putBoolean("showChargingBelowNavBar", this.belowNavBarCheckBox.isChecked()).commit();
        } else if(id == R.id.chkBelowNavBar){
            AppNotch.preferences.edit().putBoolean("showChargingBelowNavBar", this.belowNavBarCheckBox.isChecked()).commit();
        } else if(id == R.id.viewAnimation){
            // Builds a three-column, single-choice grid of 60 drawables on black and places it in
            // the builder's params field o. The list order is what the grid shows and what
            // AnimationItemClickListener (mode 0) receives.
            k_2 builder = new k_2(this);
            GridView gridView = new GridView(this);
            gridView.setBackgroundColor(Color.BLACK);
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ImageItem(R.drawable.notch_anim_18));
            arrayList.add(new ImageItem(R.drawable.notch_two));
            arrayList.add(new ImageItem(R.drawable.notch_three));
            arrayList.add(new ImageItem(R.drawable.notch_five));
            arrayList.add(new ImageItem(R.drawable.notch_six));
            arrayList.add(new ImageItem(R.drawable.notch_seven));
            arrayList.add(new ImageItem(R.drawable.notch_eight));
            arrayList.add(new ImageItem(R.drawable.notch_nine));
            arrayList.add(new ImageItem(R.drawable.notch_ten));
            arrayList.add(new ImageItem(R.drawable.notch_thirteen));
            arrayList.add(new ImageItem(R.drawable.notch_forteen));
            arrayList.add(new ImageItem(R.drawable.notch_seventeen));
            arrayList.add(new ImageItem(R.drawable.notch_anim_1));
            arrayList.add(new ImageItem(R.drawable.notch_anim_2));
            arrayList.add(new ImageItem(R.drawable.notch_anim_3));
            arrayList.add(new ImageItem(R.drawable.notch_anim_4));
            arrayList.add(new ImageItem(R.drawable.notch_anim_5));
            arrayList.add(new ImageItem(R.drawable.notch_anim_6));
            arrayList.add(new ImageItem(R.drawable.notch_anim_7));
            arrayList.add(new ImageItem(R.drawable.notch_anim_8));
            arrayList.add(new ImageItem(R.drawable.notch_anim_9));
            arrayList.add(new ImageItem(R.drawable.notch_anim_13));
            arrayList.add(new ImageItem(R.drawable.notch_anim_14));
            arrayList.add(new ImageItem(R.drawable.notch_anim_15));
            arrayList.add(new ImageItem(R.drawable.notch_anim_16));
            arrayList.add(new ImageItem(R.drawable.notch_anim_17));
            arrayList.add(new ImageItem(R.drawable.notch_one));
            arrayList.add(new ImageItem(R.drawable.notch_anim_19));
            arrayList.add(new ImageItem(R.drawable.notch_anim_20));
            arrayList.add(new ImageItem(R.drawable.notch_anim_21));
            arrayList.add(new ImageItem(R.drawable.notch_anim_22));
            arrayList.add(new ImageItem(R.drawable.notch_anim_23));
            arrayList.add(new ImageItem(R.drawable.notch_anim_24));
            arrayList.add(new ImageItem(R.drawable.notch_anim_25));
            arrayList.add(new ImageItem(R.drawable.notch_anim_26));
            arrayList.add(new ImageItem(R.drawable.notch_anim_29));
            arrayList.add(new ImageItem(R.drawable.notch_anim_30));
            arrayList.add(new ImageItem(R.drawable.notch_anim_32));
            arrayList.add(new ImageItem(R.drawable.notch_anim_33));
            arrayList.add(new ImageItem(R.drawable.notch_anim_34));
            arrayList.add(new ImageItem(R.drawable.notch_anim_35));
            arrayList.add(new ImageItem(R.drawable.notch_anim_36));
            arrayList.add(new ImageItem(R.drawable.notch_anim_37));
            arrayList.add(new ImageItem(R.drawable.notch_anim_40));
            arrayList.add(new ImageItem(R.drawable.notch_anim_41));
            arrayList.add(new ImageItem(R.drawable.notch_anim_42));
            arrayList.add(new ImageItem(R.drawable.notch_anim_44));
            arrayList.add(new ImageItem(R.drawable.notch_anim_45));
            arrayList.add(new ImageItem(R.drawable.notch_anim_46));
            arrayList.add(new ImageItem(R.drawable.notch_anim_48));
            arrayList.add(new ImageItem(R.drawable.notch_anim_49));
            arrayList.add(new ImageItem(R.drawable.notch_anim_50));
            arrayList.add(new ImageItem(R.drawable.notch_anim_51));
            arrayList.add(new ImageItem(R.drawable.notch_anim_52));
            arrayList.add(new ImageItem(R.drawable.notch_anim_53));
            arrayList.add(new ImageItem(R.drawable.notch_anim_54));
            arrayList.add(new ImageItem(R.drawable.notch_anim_55));
            arrayList.add(new ImageItem(R.drawable.notch_anim_56));
            arrayList.add(new ImageItem(R.drawable.notch_anim_57));
            arrayList.add(new ImageItem(R.drawable.notch_anim_58));
            gridView.setAdapter(new ImageGridAdapter(this, arrayList));
            gridView.setNumColumns(3);
            gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            gridView.setOnItemClickListener(new AnimationItemClickListener(this,arrayList,this,0));
            ((j_2) builder.c).o = gridView;
            // Kept in animationDialog so the field refers to this open picker.
            animationDialog = builder.c();
            animationDialog.show();
        } else if(id == R.id.viewExtra){
            // Same picker as above, with 27 drawables on white and AnimationItemClickListener mode
            // 1.
            k_2 builder = new k_2(this);
            GridView gridView = new GridView(this);
            gridView.setBackgroundColor(Color.WHITE);
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ImageItem(R.drawable.img_fix_1));
            arrayList.add(new ImageItem(R.drawable.img_fix_4));
            arrayList.add(new ImageItem(R.drawable.img_fix_5));
            arrayList.add(new ImageItem(R.drawable.img_fix_6));
            arrayList.add(new ImageItem(R.drawable.img_fix_7));
            arrayList.add(new ImageItem(R.drawable.img_fix_8));
            arrayList.add(new ImageItem(R.drawable.img_fix_9));
            arrayList.add(new ImageItem(R.drawable.img_fix_10));
            arrayList.add(new ImageItem(R.drawable.img_fix_12));
            arrayList.add(new ImageItem(R.drawable.img_fix_13));
            arrayList.add(new ImageItem(R.drawable.img_fix_14));
            arrayList.add(new ImageItem(R.drawable.img_fix_16));
            arrayList.add(new ImageItem(R.drawable.img_fix_17));
            arrayList.add(new ImageItem(R.drawable.img_fix_18));
            arrayList.add(new ImageItem(R.drawable.img_fix_19));
            arrayList.add(new ImageItem(R.drawable.img_fix_20));
            arrayList.add(new ImageItem(R.drawable.img_fix_21));
            arrayList.add(new ImageItem(R.drawable.img_fix_22));
            arrayList.add(new ImageItem(R.drawable.img_fix_23));
            arrayList.add(new ImageItem(R.drawable.img_fix_24));
            arrayList.add(new ImageItem(R.drawable.img_fix_25));
            arrayList.add(new ImageItem(R.drawable.img_fix_26));
            arrayList.add(new ImageItem(R.drawable.img_fix_30));
            arrayList.add(new ImageItem(R.drawable.img_fix_31));
            arrayList.add(new ImageItem(R.drawable.img_fix_32));
            arrayList.add(new ImageItem(R.drawable.img_fix_33));
            arrayList.add(new ImageItem(R.drawable.img_fix_35));
            gridView.setAdapter(new ImageGridAdapter(this, arrayList));
            gridView.setNumColumns(3);
            gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            gridView.setOnItemClickListener(new AnimationItemClickListener(this,arrayList,this,1));
            ((j_2) builder.c).o = gridView;
            animationDialog = builder.c();
            animationDialog.show();
        } else if(id == R.id.viewAd1){
            // Each ad row opens a store listing through AppUtils.openPlayStore.
            AppUtils.openPlayStore(this,"com.draritro.batteryindicatorfree");
        } else if(id == R.id.viewAd2){
            AppUtils.openPlayStore(this,"com.draritro.redeemerfree");
        } else if(id == R.id.viewAd3){
            AppUtils.openPlayStore(this,"com.draritro.contactsidebarfree");
        }
    }

    /**
     * The order matters here. Views must be found before listeners and stored values are applied,
     * billing is started before the unlock check hides the ads, and initSeekBars runs last because
     * it uses the previews and seek bars found above.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as the action bar
        i0_2 delegate = (i0_2) n();
        if (delegate.k instanceof Activity) {
            delegate.B();
            p0_2 oldActionBar = delegate.p;
            if (oldActionBar instanceof a1_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.q = null;
            if (oldActionBar != null) {
                oldActionBar.G();
            }
            delegate.p = null;
            if (toolbar != null) {
                Object host = delegate.k;
                v0_2 toolbarActionBar = new v0_2(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.r,
                        delegate.n);
                delegate.p = toolbarActionBar;
                delegate.n.c = toolbarActionBar.d;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.n.c = null;
            }
            delegate.b();
        }
        o().X();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Syncs the drawer toggle with the current state. The indicator is set to 1.0 when the
        // start drawer is open and 0.0 otherwise, and the open or closed description resource is
        // chosen to match. The visibility warning is logged once, guarded by toggle.f.
        d.h_2 toggle = new d.h_2(this, drawer, toolbar);
        drawer.setDrawerListener(toggle);
        // Sync the toggle indicator with the current drawer state
        DrawerLayout toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.e(Gravity.START);
        toggle.e(startDrawer != null && DrawerLayout.n(startDrawer) ? 1.0F : 0.0F);
        View openDrawer = toggleDrawer.e(Gravity.START);
        int descriptionRes = openDrawer != null && DrawerLayout.n(openDrawer) ? toggle.e : toggle.d;
        if (!toggle.f && !toggle.a.k()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.e(toggle.c, descriptionRes);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        adView1 = findViewById(R.id.viewAd1);
        adView1.setOnClickListener(this);
        adView2 = findViewById(R.id.viewAd2);
        adView2.setOnClickListener(this);
        adView3 = findViewById(R.id.viewAd3);
        adView3.setOnClickListener(this);

        // Always passes, because the constructor assigns the field. This check guards the client
        // construction below.
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // The client gets the long-lived purchase listener. A separate PurchaseHandler handles the
        // setup result and receives loadProducts whenever connecting cannot proceed.
        b_2 client = new b_2(this, purchasesUpdatedListener);
        this.billingClient = client;
        PurchaseHandler setupListener = new PurchaseHandler(this);
        // Connect to the billing service
        if (client.a()) {
            r_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            ((g_2) client.f).O(i1.k_2.c(6));
            setupListener.loadProducts(i1.m_2.j);
        } else {
            i1.f_2 result = null;
            int reason = 37;
            boolean bound = false;
            // client.a acts as a connection state. 1 is logged as "already connecting" and 3 as
            // "already closed". Any other value is moved to 1 and a bind is attempted.
            if (client.a == 1) {
                r_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                ((g_2) client.f).N(i1.k_2.b(37, 6, i1.m_2.d));
                result = i1.m_2.d;
            } else if (client.a == 3) {
                r_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                ((g_2) client.f).N(i1.k_2.b(38, 6, i1.m_2.k));
                result = i1.m_2.k;
            } else {
                client.a = 1;
                r_2.d("BillingClient", "Starting in-app billing setup.");
                // setupListener is wrapped in the connection object client.h, which is what
                // bindService receives, so a successful bind reports through it.
                client.h = new i1.j_2(client, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is used. The failure codes are 41 for no match,
                // 1 for a null serviceInfo, 40 for a package other than com.android.vending or no
                // service name, and 39 for a refused bind.
                List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                    reason = 41;
                } else {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        if (!"com.android.vending".equals(packageName) || serviceName == null) {
                            r_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            reason = 40;
                        } else {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE.
                            if (client.e.bindService(intent2, client.h, 1)) {
                                r_2.d("BillingClient", "Service was bonded successfully.");
                                bound = true;
                            } else {
                                r_2.e("BillingClient", "Connection to Billing service is blocked.");
                                reason = 39;
                            }
                        }
                    } else {
                        reason = 1;
                    }
                }
                // A failed bind resets client.a to 0 so a later setup can retry, and reports the
                // failure with result i1.m_2.c.
                if (!bound) {
                    client.a = 0;
                    r_2.d("BillingClient", "Billing service unavailable on device.");
                    ((g_2) client.f).N(i1.k_2.b(reason, 6, i1.m_2.c));
                    result = i1.m_2.c;
                }
            }
            // After a successful bind, loadProducts is not called here. The result arrives through
            // client.h instead.
            if (!bound) {
                setupListener.loadProducts(result);
            }
        }
        // Once unlocked, the unlock menu item, the three ad views, their header and their card are
        // all hidden.
        if (AppNotch.preferences.getBoolean("isappunlocked", false)) {
            navigationView.getMenu().findItem(R.id.nav_unlock).setVisible(false);
            adView1.setVisibility(View.GONE);
            adView2.setVisibility(View.GONE);
            adView3.setVisibility(View.GONE);
            findViewById(R.id.txtAdHeader).setVisibility(View.GONE);
            findViewById(R.id.cardviewAd).setVisibility(View.GONE);
        }

        ((RelativeLayout)findViewById(R.id.viewChargingBelowNavBar)).setOnClickListener(this);
        // The row and the checkbox both share this activity as listener. See the matching onClick
        // branches.
        belowNavBarCheckBox = (CheckBox) findViewById(R.id.chkBelowNavBar);
        belowNavBarCheckBox.setOnClickListener(this);
        belowNavBarCheckBox.setChecked(AppNotch.preferences.getBoolean("showChargingBelowNavBar", false));

        ((RelativeLayout)findViewById(R.id.viewAnimation)).setOnClickListener(this);
        this.animationPreview = (ImageView) findViewById(R.id.imgAnimationPreview);

        ((RelativeLayout)findViewById(R.id.viewExtra)).setOnClickListener(this);
        this.extraPreview = (ImageView) findViewById(R.id.imgExtraPreview);

        ((RelativeLayout)findViewById(R.id.viewEnableBatteryRing)).setOnClickListener(this);
        animateOnChargingView = (RelativeLayout) findViewById(R.id.viewAnimateOnCharging);
        animateOnChargingView.setOnClickListener(this);
        // Hidden by default. It is shown only if the ring switch below is restored as checked.
        animateOnChargingView.setVisibility(View.GONE);

        animateOnChargingCheckBox = (CheckBox) findViewById(R.id.switchAnimateOnCharging);
        animateOnChargingCheckBox.setOnClickListener(this);
        animateOnChargingCheckBox.setChecked(AppNotch.preferences.getBoolean("animateOnlyOnCharging", false));

        batteryRingSwitch = (SwitchCompat) findViewById(R.id.switchBatteryRing);
        batteryRingSwitch.setOnClickListener(this);
        // The default of true matches startBatteryRingIfAllowed and onActivityResult, so a fresh
        // install shows the ring.
        batteryRingSwitch.setChecked(AppNotch.preferences.getBoolean("showBatteryRing", true));
        if(batteryRingSwitch.isChecked()){
            animateOnChargingView.setVisibility(View.VISIBLE);
        }

        ringSizeSeekBar = (CustomSeekBar) findViewById(R.id.seekbarTextSize);
        ringXSeekBar = (CustomSeekBar) findViewById(R.id.seekbarTextPositionX);
        ringYSeekBar = (CustomSeekBar) findViewById(R.id.seekbarTextPositionY);

        topRadio = (RadioButton) findViewById(R.id.radioTop);
        topRadio.setOnClickListener(this);
        bottomRadio = (RadioButton) findViewById(R.id.radioBottom);
        bottomRadio.setOnClickListener(this);

        ((RelativeLayout) findViewById(R.id.viewBarColor)).setOnClickListener(this);
        // The colour preview is a 100×100 oval filled with the stored ringColor, defaulting to
        // green.
        View imgBarColor = findViewById(R.id.imgBarColorPreview);
        int ringColor = AppNotch.preferences.getInt("ringColor", Color.GREEN);
        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        d.setIntrinsicHeight(100);
        d.setIntrinsicWidth(100);
        d.getPaint().setColor(ringColor);

        imgBarColor.setBackground(d);

        // Only the values 0 and 1 are handled. Any other stored value leaves both radios in their
        // layout state.
        int ringLocationItem = AppNotch.preferences.getInt("ringLocation", 0);
        switch (ringLocationItem) {
            case 0:
                topRadio.setChecked(true);
                bottomRadio.setChecked(false);
                break;

            case 1:
                topRadio.setChecked(false);
                bottomRadio.setChecked(true);
                break;
        }

        // Without the overlay permission, the service is not started here. The dialog uses
        // DialogClickListener modes 2 and 3, which differ from the 4 and 5 used in
        // startBatteryRingIfAllowed.
        if (!Settings.canDrawOverlays(this)) {
            k_2 builder = new k_2(this);
            builder.i(getString(R.string.app_name));
            j_2 alertParams = (j_2) builder.c;
            alertParams.g = "App require overlay permission to draw notch animations. please allow ?";
            alertParams.c = R.mipmap.ic_launcher;
            alertParams.h = "Ok";
            alertParams.i = new DialogClickListener(this,2);
            alertParams.j = "Cancel";
            alertParams.k = new DialogClickListener(this,3);
            builder.c().show();
        } else {
            startBatteryRingIfAllowed();
        }

        // Must come after the seek bar and preview views are found above.
        initSeekBars();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * "Rate" opens this app's own listing. "Reset" asks for confirmation with yes/no, and yes is
     * handled by DialogClickListener mode 1. Unhandled items fall through to super, and handled
     * ones return true.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_rate) {
            AppUtils.openPlayStore(this,getPackageName());
        } else if (item.getItemId() == R.id.mi_reset) {
            k_2 builder = new k_2(this);
            builder.i("Are you sure ?");
            j_2 alertParams = (j_2) builder.c;
            alertParams.g = "This will reset all settings to the default, are you sure ?";
            alertParams.c = R.mipmap.ic_launcher;
            alertParams.h = alertParams.a.getText(android.R.string.yes);
            alertParams.i = new DialogClickListener(this,1);
            alertParams.j = alertParams.a.getText(android.R.string.no);
            alertParams.k = null;
            builder.c().show();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Only nav_unlock has an action, but the drawer closes for every item and the method always
     * returns true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_unlock) {
            showUnlockPopup();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Loads the previews and sizes the seek bars to the screen. chargingAnimIndex defaults to 0,
     * so a main preview always loads. An extra index of -1 means none, and that preview is left as
     * it is.
     */
    public final void initSeekBars() {
        int animIndex = AppNotch.preferences.getInt("chargingAnimIndex", 0);
        int extraAnimIndex = AppNotch.preferences.getInt("chargingAnimIndexExtra", -1);
        com.bumptech.glide.b_2.c(this).d(this).m(AppUtils.getAnimationResource(animIndex)).r(this.animationPreview);
        if (extraAnimIndex != -1) {
            com.bumptech.glide.b_2.c(this).d(this).m(AppUtils.getExtraAnimationResource(extraAnimIndex)).r(this.extraPreview);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.ringYBase = 96;
        this.screenWidth = metrics.widthPixels;
        int ringXValue = AppNotch.preferences.getInt("ringX", -1);
        // ringY defaults to ringYBase + 3, which is 99.
        int ringYValue = AppNotch.preferences.getInt("ringY", this.ringYBase + 3);
        // -1 means no X position is stored, so the ring defaults to near the centre. On a
        // 1080-pixel-wide screen that is 540 - 50 = 490.
        if (ringXValue == -1) {
            ringXValue = (this.screenWidth / 2) - 50;
        }
        // The second arguments scale with the screen. For a width of 1080 they are 540, 1080 and
        // 96 × 2 = 192.
        this.ringSizeSeekBar.setup(100, this.screenWidth / 2, "ringSize");
        this.ringXSeekBar.setup(ringXValue, this.screenWidth, "ringX");
        this.ringYSeekBar.setup(ringYValue, this.ringYBase * 2, "ringY");
    }

    /**
     * Builds a titleless dialog from unlock_popup with three underlined links, using
     * SkuClickListener modes 0, 1 and 2, and a close label using mode 3. Each listener receives
     * the dialog.
     */
    public final void showUnlockPopup() {
        m_2 dialog = new k_2(this).c();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // requestWindowFeature must run before the dialog's content is set, so it comes before
        // show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogLayout = layoutInflater.inflate(R.layout.unlock_popup, null);
        TextView txtClose = (TextView) dialogLayout.findViewById(R.id.txtClose);
        TextView txtBuyProApp = (TextView) dialogLayout.findViewById(R.id.txtBuyProApp);
        txtBuyProApp.setPaintFlags(txtBuyProApp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtBuyProApp.setOnClickListener(new SkuClickListener(this, dialog,0));
        TextView txtUnlock = (TextView) dialogLayout.findViewById(R.id.txtUnlock);
        txtUnlock.setPaintFlags(txtUnlock.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtUnlock.setOnClickListener(new SkuClickListener(this, dialog,1));
        TextView txtTip = (TextView) dialogLayout.findViewById(R.id.txtTip);
        txtTip.setPaintFlags(txtTip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtTip.setOnClickListener(new SkuClickListener(this, dialog,2));
        txtClose.setOnClickListener(new SkuClickListener(this, dialog,3));
        d.l_2 alert = dialog.g;
        // The inflated layout and the values 0 and false are placed on dialog.g before show() uses
        // them.
        alert.h = dialogLayout;
        alert.i = 0;
        alert.j = false;
        dialog.show();
    }

    /**
     * Starts the service only when the overlay permission is granted and showBatteryRing is on,
     * defaulting to true. Without the permission, it shows the permission dialog with
     * DialogClickListener modes 4 and 5 instead.
     */
    public final void startBatteryRingIfAllowed() {
        if (Settings.canDrawOverlays(this)) {
            if (AppNotch.preferences.getBoolean("showBatteryRing", true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    a0_2.n(AppNotch.appContext, new Intent(AppNotch.appContext, BatteryBarService.class));
                } else {
                    AppNotch.appContext.startService(new Intent(AppNotch.appContext, BatteryBarService.class));
                }
            }
        } else {
            k_2 builder = new k_2(this);
            builder.i(getString(R.string.app_name));
            j_2 alertParams = (j_2) builder.c;
            alertParams.g = "App require overlay permission to draw notch animations. please allow ?";
            alertParams.c = R.mipmap.ic_launcher;
            alertParams.h = "Ok";
            alertParams.i = new DialogClickListener(this,4);
            alertParams.j = "Cancel";
            alertParams.k = new DialogClickListener(this,5);
            builder.c().show();
        }
    }

    /**
     * The connection is unbound only in states 1 or 2. The state is then set to 3, which
     * onCreate's setup path refuses as closed, so each new activity instance builds its own
     * client.
     */
    @Override
    protected void onDestroy() {
        b_2 client = this.billingClient;
        if (client != null && (client.a == 1 || client.a == 2)) {
            client.e.unbindService(client.h);
            client.a = 3;
        }
        super.onDestroy();
    }

    /**
     * Ignores the request and result codes. After any result, it checks the overlay permission
     * again and starts the service if the ring is enabled.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Settings.canDrawOverlays(this) && AppNotch.preferences.getBoolean("showBatteryRing", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                a0_2.n(AppNotch.appContext, new Intent(AppNotch.appContext, BatteryBarService.class));
            } else {
                AppNotch.appContext.startService(new Intent(AppNotch.appContext, BatteryBarService.class));
            }
        }
    }

}
