// Stand-in for an ad request (obfuscated as e), made from its builder a_2.
package h3;

public final class e {
    public e(a_2 builder) {
    }

    public static final class a_2 {
    }
}
