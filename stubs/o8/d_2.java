// Stand-in for the pair class (obfuscated as d_2): two values.
package o8;

public final class d_2<A, B> {
    public final A first;
    public final B second;

    public d_2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
