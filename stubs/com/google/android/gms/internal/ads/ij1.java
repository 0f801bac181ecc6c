// Stand-in for an ads database function (obfuscated as ij1): runs on a database and may throw.
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

public interface ij1 {
    void e_4(SQLiteDatabase database) throws Exception;
}
