/*
 * Runs as a foreground service that draws the battery level as an arc in a small overlay window
 * and styles it from preferences. onCreate posts the required notification and adds the ring view.
 * It then registers a ServiceReceiver for battery broadcasts and a PrefsChangeListener on
 * AppNotch.preferences, each given this service, and calls updateBar once. updateBar copies the
 * sticky battery state into level and charging, which onDraw reads, and applies size, colour,
 * image, visibility and position. onDestroy removes the view and both listeners.
 */
package com.draritro.notchchargingeffects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.BatteryManager;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.settings.PrefsChangeListener;
import app.settings.ServiceReceiver;
import util.AppUtils;

public class BatteryBarService extends Service {
    public WindowManager windowManager;
    public WindowManager.LayoutParams params;
    public ImageView ringView;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Battery percent, normally 0 to 100, written by updateBar and read by onDraw.
     */
    public int level;
    /**
     * True for both CHARGING and FULL status, so a full battery still shows the charging image.
     */
    public boolean charging;
    public ServiceReceiver receiver;
    public PrefsChangeListener prefsListener;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // On API 26 and later the channel must exist before startForeground uses its id; creating
        // it again with the same id is a no-op.
        notificationManager.createNotificationChannel(new NotificationChannel("ring", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        startForeground(1, new Notification.Builder(this, "ring").setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name)).build());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringView = new ImageView(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                // Insetting by half the stroke width keeps the whole stroke inside the view. For
                // example, stroke 8 in a 100 px view draws on the 4..96 box.
                float inset = ringPaint.getStrokeWidth() / 2;
                // Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise 3.6 degrees per
                // percent, so level 40 draws 144 degrees.
                canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360 * level / 100f, false, ringPaint);
            }
        };
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The window is unfocusable and untouchable so input goes to whatever is below. The
        // 100x100 size is replaced by updateBar immediately afterwards.
        params = new WindowManager.LayoutParams(100, 100, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        // TYPE_APPLICATION_OVERLAY needs the draw-over-apps permission, otherwise addView throws.
        windowManager.addView(ringView, params);
        receiver = new ServiceReceiver(this);
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The flag lets onDestroy unregister only once; unregisterReceiver throws for a receiver
        // that is not registered.
        receiver.registered = true;
        prefsListener = new PrefsChangeListener(this);
        AppNotch.preferences.registerOnSharedPreferenceChangeListener(prefsListener);
        // This call must come last because updateBar uses ringView, params and windowManager,
        // which are all set above.
        updateBar();
    }

    public void updateBar() {
        SharedPreferences prefs = AppNotch.preferences;
        // A missing key counts as on. Turning it off stops the service before anything else
        // changes, and onDestroy then does the cleanup.
        if (!prefs.getBoolean("showBatteryRing", true)) {
            stopSelf();
            return;
        }
        // Registering a null receiver only returns the current sticky battery intent. If none has
        // been sent yet, level and charging keep their previous values.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // Integer math multiplies first so the result is not truncated to 0; for example,
            // level 45 of scale 50 gives 90.
            level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }
        int thickness = prefs.getInt("ringThickNess", 8);
        int size = prefs.getInt("ringSize", 100);
        ringPaint.setColor(prefs.getInt("ringColor", Color.GREEN));
        ringPaint.setStrokeWidth(thickness);
        // Padding equal to the full stroke width sets the animation image inside the ring, which
        // is only inset by half the stroke.
        ringView.setPadding(thickness, thickness, thickness, thickness);
        int animIndex = prefs.getInt("chargingAnimIndex", 0);
        // The image appears only while charging. A chargingAnimIndex other than -1 selects from
        // ANIMATIONS, -1 falls back to chargingAnimIndexExtra in EXTRAS, and resource 0 clears the
        // image. For example, index 2 while charging shows notch_three.
        ringView.setImageResource(!charging ? 0 : animIndex != -1 ? AppUtils.getAnimationResource(animIndex)
                : AppUtils.getExtraAnimationResource(prefs.getInt("chargingAnimIndexExtra", -1)));
        // GONE only when animateOnlyOnCharging is set and the device is not charging; in every
        // other case the view is VISIBLE.
        ringView.setVisibility(prefs.getBoolean("animateOnlyOnCharging", false) && !charging ? View.GONE : View.VISIBLE);
        params.width = size;
        params.height = size;
        // Combining LEFT with TOP or BOTTOM makes x count from the left edge and y from the chosen
        // edge; ringLocation 1 selects bottom.
        params.gravity = (prefs.getInt("ringLocation", 0) == 1 ? Gravity.BOTTOM : Gravity.TOP) | Gravity.LEFT;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The default x centres the ring; for example, width 1080 and size 100 give 490.
        params.x = prefs.getInt("ringX", (screenWidth - size) / 2);
        params.y = prefs.getInt("ringY", 99);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen limits. It is set or
        // cleared on every call, so switching the option off takes effect too.
        if (prefs.getBoolean("showChargingBelowNavBar", false)) {
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }
        // invalidate forces onDraw to redraw the arc for a new level even when the layout is
        // unchanged.
        windowManager.updateViewLayout(ringView, params);
        ringView.invalidate();
    }

    @Override
    public void onDestroy() {
        // Assumes onCreate finished, since windowManager, receiver and prefsListener are all set
        // there.
        windowManager.removeView(ringView);
        if (receiver.registered) {
            unregisterReceiver(receiver);
            receiver.registered = false;
        }
        AppNotch.preferences.unregisterOnSharedPreferenceChangeListener(prefsListener);
        super.onDestroy();
    }
}
