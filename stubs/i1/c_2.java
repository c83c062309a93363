// Stand-in for Play Billing's BillingFlowParams.Builder (shrunk name).
package i1;

import java.util.ArrayList;

public final class c_2 {
    public ArrayList f;
    public d_2 g;

    public e_2 b() {
        return new e_2(f, g);
    }
}
