// Stand-in for an ad load error (obfuscated as j_2): an ad error, its message in b.
package h3;

public class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}
