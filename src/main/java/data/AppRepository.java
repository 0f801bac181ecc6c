package data;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Asks the store for a package's page, from which the latest version is read.
 */
public final class AppRepository {
    /**
     * The address that the package name is appended to; the system property
     * playservicesinfo.store, or this field, points it at another server.
     */
    public static String storeUrl = System.getProperty("playservicesinfo.store",
            "https://play.google.com/store/apps/details?id=");

    private final OkHttpClient client = new OkHttpClient();

    public Call checkUpdate(String packageName) {
        return client.newCall(new Request.Builder().url(storeUrl + packageName).build());
    }
}
