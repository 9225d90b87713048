/*
 * Stand-in for the vendor EAS framework SDK: a support service's answer (code, 200 on success,
 * message and serialized payload).
 */
package com.jallatec.sdk.openapi.msg;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportServiceRetMessage implements Parcelable {
    public int mCode;
    public String mMsg;
    public byte[] mData;

    public SupportServiceRetMessage(int code, String msg, byte[] data) {
        mCode = code;
        mMsg = msg;
        mData = data;
    }

    protected SupportServiceRetMessage(Parcel in) {
        this(in.readInt(), in.readString(), in.createByteArray());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCode);
        dest.writeString(mMsg);
        dest.writeByteArray(mData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SupportServiceRetMessage> CREATOR = new Creator<SupportServiceRetMessage>() {
        @Override
        public SupportServiceRetMessage createFromParcel(Parcel in) {
            return new SupportServiceRetMessage(in);
        }

        @Override
        public SupportServiceRetMessage[] newArray(int size) {
            return new SupportServiceRetMessage[size];
        }
    };
}
