/*
 * Robolectric tests that pin behaviour of two result contracts and of several classes the tests
 * reach through the ads library. The permission contract is expected to turn a result code and two
 * intent extras into an ordered map of permission name to granted flag. The passthrough contract
 * is expected to wrap the code and intent unchanged. The remaining tests drive a Binder-style
 * callback through raw Parcels, a database helper that must log rather than throw, and a runnable
 * that must read its host's values only when it runs.
 */
package com.ixmevio.playservicesinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.o00;
import com.google.android.gms.internal.ads.oo0;
import com.google.android.gms.internal.ads.ro0;

import contracts.ActivityResultPassthroughContract;
import contracts.PermissionResultContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o3.n2_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ContractsAndAdsLibraryTest {
    /**
     * Each extra is added only when its array is non-null, so tests can leave either one out; -1
     * is Activity.RESULT_OK.
     */
    private static Object grants(int code, String[] names, int[] results) {
        Intent i = new Intent();
        if (names != null) {
            i.putExtra("androidx.activity.result.contract.extra.PERMISSIONS", names);
        }
        if (results != null) {
            i.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", results);
        }
        return new PermissionResultContract().parseResult(code, i);
    }

    @Test
    public void permissionResultPairsNamesWithGrants() {
        // Null names are expected to be dropped before pairing, so the pairs are A with 0
        // (PERMISSION_GRANTED) and B with -1 (denied), not B with the third result. The string
        // order shows that insertion order is kept.
        assertEquals("{A=true, B=false}",
                grants(-1, new String[] {"A", null, "B"}, new int[] {0, -1, 0}).toString());
        // A name with no matching result is left out, so pairing stops at the shorter array.
        assertEquals("{A=true}", grants(-1, new String[] {"A", "B"}, new int[] {0}).toString());
    }

    @Test
    public void permissionResultIsEmptyWithoutOkAndBothExtras() {
        String[] names = {"A"};
        int[] results = {0};
        // A code of 0 (RESULT_CANCELED), a missing extra or a null intent must each give an empty
        // map rather than throw.
        assertEquals("{}", grants(0, names, results).toString());
        assertEquals("{}", grants(-1, null, results).toString());
        assertEquals("{}", grants(-1, names, null).toString());
        assertEquals("{}", new PermissionResultContract().parseResult(-1, null).toString());
    }

    @Test
    public void passthroughKeepsIntentAndCode() {
        Intent i = new Intent("x");
        // The code here is 7, not RESULT_OK, so the contract must keep any code and the very same
        // Intent instance.
        ActivityResult r = (ActivityResult) new ActivityResultPassthroughContract().parseResult(7, i);
        assertSame(i, r.getData());
        assertEquals(7, r.getResultCode());
    }

    /**
     * Records each dispatched call in order, so the test sees which method each transaction code
     * reached and which decoded argument it got.
     */
    private static final class Callback extends o00 {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void h() {
            calls.add("h");
        }

        @Override
        public void E(int code) {
            calls.add(code);
        }

        @Override
        public void s(n2_2 error) {
            // Joining the code and the message, as in "3no fill", shows that both fields of the
            // error were read back from the parcel.
            calls.add(error.a + error.b);
        }
    }

    @Test
    public void rewardedCallbackDispatchesCodesOneToThree() throws Exception {
        Callback cb = new Callback();
        for (int code = 1; code <= 3; code++) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // Code 1 carries no payload and code 2 carries one int. Code 3 carries a leading 1,
            // which marks a non-null object as Parcel's typed-object encoding does, followed by
            // the error's own fields.
            if (code == 2) {
                data.writeInt(5);
            } else if (code == 3) {
                data.writeInt(1);
                new n2_2(3, "no fill").writeToParcel(data, 0);
            }
            // Rewinds the data so i4 reads from the first written value.
            data.setDataPosition(0);
            assertTrue(cb.i4(code, data, reply));
            // A handled code must write a reply. readException throws if that reply recorded an
            // exception, so passing means a no-exception header was written.
            assertTrue(reply.dataSize() > 0);
            reply.setDataPosition(0);
            reply.readException();
        }
        assertEquals(Arrays.asList("h", 5, "3no fill"), cb.calls);
    }

    @Test
    public void rewardedCallbackRefusesOtherCodes() throws Exception {
        Callback cb = new Callback();
        Parcel reply = Parcel.obtain();
        // Code 4 must be refused with false, write nothing to the reply and reach no callback
        // method.
        assertFalse(cb.i4(4, Parcel.obtain(), reply));
        assertEquals(0, reply.dataSize());
        assertTrue(cb.calls.isEmpty());
    }

    /**
     * ShadowLog captures android.util.Log calls; this matches on the message text alone, whatever
     * the tag or level.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogs().stream().anyMatch(l -> msg.equals(l.msg));
    }

    @Test
    public void pingDatabaseRunsFunctionOnDatabase() {
        // A null path gives an in-memory database, so nothing is left on disk.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        SQLiteDatabase[] got = new SQLiteDatabase[1];
        // c must pass the very database it is given to the function.
        new l11(d -> got[0] = d).c(db);
        assertSame(db, got[0]);
        db.close();
    }

    @Test
    public void pingDatabaseLogsFailuresInsteadOfThrowing() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The exception thrown inside the function must be caught and logged with its message
        // appended, so the test goes on and closes the database.
        new l11(d -> {
            throw new IllegalStateException("locked");
        }).c(db);
        db.close();
        assertTrue(logged("Error executing function on offline buffered ping database: locked"));
        new l11(d -> { }).l(new RuntimeException("closed"));
        assertTrue(logged("Failed to get offline buffered ping database: closed"));
    }

    @Test
    public void loaderTaskPassesHostValuesReadWhenRun() {
        String[] v = {"old"};
        List<Object> args = new ArrayList<>();
        // The consumer, the three Source getters and the q override all read v[0] through the
        // closure.
        ro0 host = new ro0((x, e, m, o, refresh, q, flags) -> args.addAll(Arrays.asList(x, e, m, o, refresh, q, flags)),
                new ro0.Source() {
                    public String e() {
                        return "e" + v[0];
                    }

                    public String m() {
                        return "m" + v[0];
                    }

                    public String o() {
                        return "o" + v[0];
                    }
                }) {
            @Override
            public String q() {
                return "q" + v[0];
            }
        };
        Runnable task = new oo0(host, true);
        // v[0] changes after the task is built but before it runs, so the "1" suffixes prove the
        // values are read at run time. The expected list is null, the three source values, the
        // true passed to oo0, q's value and 0.
        v[0] = "1";
        task.run();
        assertEquals(Arrays.asList(null, "e1", "m1", "o1", true, "q1", 0), args);
    }
}
