// Stand-in for the multidex installer (obfuscated as a_2): tells whether the VM loads secondary dex
// files itself, and records the apks it is asked to install.
package c1;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class a_2 {
    public static final HashSet<File> a = new HashSet<>();

    // True where java.vm.version is 2.1 or later.
    public static final boolean b = vmHasMultidex(System.getProperty("java.vm.version"));

    // Records the apk; nothing else is needed on a VM that loads secondary dex files itself.
    public static void b(Context context, File apk, File dataDir) {
        a.add(apk);
    }

    private static boolean vmHasMultidex(String version) {
        if (version == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("^(\\d+)\\.(\\d+)").matcher(version);
        if (!matcher.find()) {
            return false;
        }
        try {
            int major = Integer.parseInt(matcher.group(1));
            int minor = Integer.parseInt(matcher.group(2));
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
