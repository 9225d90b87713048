/*
 * Stand-in for the vendor EAS framework SDK: a request to one support service of the framework
 * (service, module and method names, a serialized payload and an attachment), sent through
 * IEASFrameworkService.
 */
package com.jallatec.sdk.openapi.msg;

import android.os.Parcel;
import android.os.Parcelable;

public class EASFrameworkMessage implements Parcelable {
    public String mService;
    public String mModule;
    public String mMethod;
    public byte[] mData;
    public byte[] mAttach;

    public EASFrameworkMessage(String service, String module, String method, byte[] data, byte[] attach) {
        mService = service;
        mModule = module;
        mMethod = method;
        mData = data;
        mAttach = attach;
    }

    protected EASFrameworkMessage(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.createByteArray(), in.createByteArray());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mService);
        dest.writeString(mModule);
        dest.writeString(mMethod);
        dest.writeByteArray(mData);
        dest.writeByteArray(mAttach);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EASFrameworkMessage> CREATOR = new Creator<EASFrameworkMessage>() {
        @Override
        public EASFrameworkMessage createFromParcel(Parcel in) {
            return new EASFrameworkMessage(in);
        }

        @Override
        public EASFrameworkMessage[] newArray(int size) {
            return new EASFrameworkMessage[size];
        }
    };
}
