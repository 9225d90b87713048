/*
 * Turns a Parcelable into a byte array, and a byte array back into an object through its Creator;
 * each uses a pooled Parcel that is recycled in finally.
 */
package com.jallaza.sdk.cloud.utils;

import android.os.Parcel;
import android.os.Parcelable;

/** Turns a Parcelable into bytes and back, for the data of framework messages. */
public final class ParcelableUtil {
    private ParcelableUtil() {
    }

    public static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static <T> T unMarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the loaded data, so without this
            // rewind the Creator would read nothing valid.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
