// Stand-in for Play Billing's log records (shrunk name).
package i1;

public final class k_2 {
    public static String b(int reason, int operation, f_2 result) {
        return "operation " + operation + " failed, reason " + reason + ", response " + result.b;
    }

    public static String c(int operation) {
        return "operation " + operation + " succeeded";
    }
}
