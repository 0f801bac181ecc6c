// Stand-in for the collection helpers (obfuscated as d_2): a size estimate for an Iterable.
package p8;

import java.util.Collection;

public final class d_2 {
    // The size where it is a Collection, else 10.
    public static int x(Iterable<?> iterable) {
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).size();
        }
        return 10;
    }
}
