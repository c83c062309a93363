// Stand-in for Play Billing's immutable empty list (shrunk name).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class j_2 {
    public static final List f = Collections.emptyList();
}
