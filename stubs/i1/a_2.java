// Stand-in for Play Billing's AcknowledgePurchaseParams (shrunk name).
package i1;

public final class a_2 {
    public String a;
}
