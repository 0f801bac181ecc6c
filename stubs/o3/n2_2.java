// Stand-in for a parcelable ads error (obfuscated as n2_2): code a and message b.
package o3;

import android.os.Parcel;
import android.os.Parcelable;

public final class n2_2 implements Parcelable {
    public static final Parcelable.Creator<n2_2> CREATOR = new Parcelable.Creator<n2_2>() {
        @Override
        public n2_2 createFromParcel(Parcel parcel) {
            return new n2_2(parcel.readInt(), parcel.readString());
        }

        @Override
        public n2_2[] newArray(int size) {
            return new n2_2[size];
        }
    };

    public final int a;
    public final String b;

    public n2_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a);
        parcel.writeString(b);
    }
}
