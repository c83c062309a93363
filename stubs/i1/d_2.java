// Stand-in for Play Billing's BillingFlowParams sub-options (shrunk name).
package i1;

public final class d_2 {
    public boolean a;
}
