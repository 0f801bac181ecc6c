/*
 * Receives an SQLiteDatabase through c and runs the function held in r on it, catching any
 * exception; that failure and a failure passed to l both send a message to q30.d.
 */
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

public final class l11 implements ow1 {
    public final ij1 r;

    public l11(ij1 dbFunction) {
        this.r = dbFunction;
    }

    @Override
    public final void c(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        try {
            this.r.e_4(sQLiteDatabase);
        } catch (Exception e) {
            q30.d("Error executing function on offline buffered ping database: " + e.getMessage());
        }
    }

    @Override
    public final void l(Throwable th) {
        q30.d("Failed to get offline buffered ping database: " + th.getMessage());
    }
}
