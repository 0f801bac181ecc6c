// Stand-in for an ad error (obfuscated as a_2): its message in b.
package h3;

public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
