// Stand-in for AppCompat's window-decor action bar (shrunk name); never made here, as the theme has no action bar.
package d;

public class a1_2 extends com.google.android.gms.internal.play_billing.p0_2 {
}
