// Stand-in for Play Billing's shared BillingResults (shrunk name).
package i1;

public final class m_2 {
    public static final f_2 j = new f_2(0);
    public static final f_2 k = new f_2(-1);
    public static final f_2 b = new f_2(-2);
    public static final f_2 c = new f_2(3);
    public static final f_2 d = new f_2(5);
    public static final f_2 e = new f_2(5);
    public static final f_2 f = new f_2(5);
    public static final f_2 h = new f_2(5);
}
