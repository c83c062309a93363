// Stand-in for a shrunk library base class: the base of AppCompat's action bars and of app.billing's executors.
package com.google.android.gms.internal.play_billing;

public class p0_2 {
    public void G() {
    }

    public void X() {
    }
}
