/*
 * Turns the intent returned from a runtime permission request into a map from each permission name
 * to whether it was granted. It reads the two standard androidx extras, one holding names and one
 * holding grant codes. Names and codes are matched by position, so entry n of one array belongs
 * with entry n of the other.
 */
package contracts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class PermissionResultContract extends ActivityResultContract {
    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        Map map = MapsKt.emptyMap();
        // The default map is returned unless the result is RESULT_OK, the intent is non-null
        // and both extras are present.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null) {
                if (stringArrayExtra != null) {
                    ArrayList arrayList = new ArrayList(intArrayExtra.length);
                    for (int i : intArrayExtra) {
                        // Any value other than PERMISSION_GRANTED counts as denied.
                        arrayList.add(Boolean.valueOf(i == PackageManager.PERMISSION_GRANTED));
                    }
                    // Null names are skipped, so this list can end up shorter than the list of
                    // grant results.
                    ArrayList arrayList2 = new ArrayList();
                    for (String str : stringArrayExtra) {
                        if (str != null) {
                            arrayList2.add(str);
                        }
                    }
                    // Pair each permission with its grant result
                    Iterator permissions = arrayList2.iterator();
                    Iterator grants = arrayList.iterator();
                    // Capacity is the smaller of the two sizes, and the loop below stops at the
                    // shorter list; for example two names with three grant codes give two pairs,
                    // and the third code is ignored.
                    ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(arrayList2, 10), CollectionsKt.collectionSizeOrDefault(arrayList, 10)));
                    while (permissions.hasNext() && grants.hasNext()) {
                        Object permission = permissions.next();
                        Object granted = grants.next();
                        pairs.add(new Pair(permission, granted));
                    }
                    // A permission listed twice keeps its last grant value; for example names
                    // CAMERA and RECORD_AUDIO with codes 0 and -1 give CAMERA to true and
                    // RECORD_AUDIO to false.
                    map = MapsKt.toMap(pairs);
                }
            }
        }
        return map;
    }
}
