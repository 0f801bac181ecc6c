package contracts;

import android.content.Intent;

import androidx.activity.result.c_2;

public final class ActivityResultPassthroughContract extends c_2 {
    @Override
    public final Object w(Intent intent, int statuscode) {
        // Returns the intent and result code unchanged, whatever the code.
        return new androidx.activity.result.a_2(intent, statuscode);
    }
}
