/*
 * Returns the finishing activity's result code and data intent, unchanged, as an ActivityResult.
 */
package contracts;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultPassthroughContract extends ActivityResultContract {
    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
