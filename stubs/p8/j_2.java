// Stand-in for the empty map singleton holder (obfuscated as j_2).
package p8;

import java.util.Collections;
import java.util.Map;

public final class j_2 {
    public static final Map<Object, Object> r = Collections.emptyMap();
}
