/*
 * Publishes the app context and a private preferences file named after the package as statics,
 * which the service and seek bars read; both are null until onCreate runs.
 */
package com.draritro.notchchargingeffects;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class AppNotch extends Application {
    public static SharedPreferences preferences;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
    }
}
