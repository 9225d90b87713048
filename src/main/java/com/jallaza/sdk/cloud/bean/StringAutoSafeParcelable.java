/*
 * Carries a single string through a Parcel with writeString and readString; a null value comes
 * back as null.
 */
package com.jallaza.sdk.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One string, as the data of a framework message. */
public class StringAutoSafeParcelable implements Parcelable {
    private String value;

    public StringAutoSafeParcelable() {
    }

    protected StringAutoSafeParcelable(Parcel in) {
        value = in.readString();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the factory that ParcelableUtil.unMarshall takes to rebuild this type from bytes.
     */
    public static final Creator<StringAutoSafeParcelable> CREATOR = new Creator<StringAutoSafeParcelable>() {
        @Override
        public StringAutoSafeParcelable createFromParcel(Parcel in) {
            return new StringAutoSafeParcelable(in);
        }

        @Override
        public StringAutoSafeParcelable[] newArray(int size) {
            return new StringAutoSafeParcelable[size];
        }
    };
}
