/*
 * Carries a single boolean through a Parcel as an int, writing 1 for true and 0 for false; on
 * reading, any nonzero int becomes true.
 */
package com.jallaza.sdk.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One boolean, as the data of a framework message. */
public class BooleanAutoSafeParcelable implements Parcelable {
    private boolean value;

    public BooleanAutoSafeParcelable() {
    }

    protected BooleanAutoSafeParcelable(Parcel in) {
        value = in.readInt() != 0;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the factory that ParcelableUtil.unMarshall takes to rebuild this object from
     * bytes.
     */
    public static final Creator<BooleanAutoSafeParcelable> CREATOR = new Creator<BooleanAutoSafeParcelable>() {
        @Override
        public BooleanAutoSafeParcelable createFromParcel(Parcel in) {
            return new BooleanAutoSafeParcelable(in);
        }

        @Override
        public BooleanAutoSafeParcelable[] newArray(int size) {
            return new BooleanAutoSafeParcelable[size];
        }
    };
}
