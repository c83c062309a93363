// Stand-in for Play Billing's BillingResult (shrunk name).
package i1;

public final class f_2 {
    public final int b;

    public f_2(int responseCode) {
        b = responseCode;
    }
}
