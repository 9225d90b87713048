/*
 * Wraps a FASMessageRet with an outer code and message, and can flatten the whole thing to a byte
 * array and back. toBytes writes the fields into a pooled Parcel and marshals it. fromBytes
 * unmarshals into a fresh Parcel, rewinds it and rebuilds the object through CREATOR, so both
 * directions rely on the shared field order of writeToParcel and the Parcel constructor.
 */
package com.alnovia.auto.fascoreservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable传递的FASMessageRet的包装类
 */
public class FASMessageRetWrapper implements Parcelable {
    /**
     * 消息体code：200：成功 401：未授权 402：不支持 403：非法参数 404：未找到 600：PB异常 601：Binder任务异常
     */
    public int code;
    /**
     * 消息体描述
     */
    public String msg;
    /**
     * 返回数据块
     */
    public FASMessageRet data;

    public static final Creator<FASMessageRetWrapper> CREATOR = new Creator<FASMessageRetWrapper>() {
        @Override
        public FASMessageRetWrapper createFromParcel(Parcel in) {
            return new FASMessageRetWrapper(in);
        }

        @Override
        public FASMessageRetWrapper[] newArray(int size) {
            return new FASMessageRetWrapper[size];
        }
    };

    /**
     * Sets the outer code to FASConstants.OK whatever the inner reply's code is; msg stays null.
     */
    public FASMessageRetWrapper(FASMessageRet data) {
        this.code = FASConstants.OK;
        this.data = data;
    }

    public FASMessageRetWrapper(int code) {
        this.code = code;
    }

    public FASMessageRetWrapper(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public FASMessageRetWrapper(int code, String msg, FASMessageRet data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public FASMessageRetWrapper(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // writeParcelable stores the class name before the fields, so a class loader is needed to
        // find FASMessageRet's CREATOR; a null data written earlier reads back as null.
        this.data = in.readParcelable(getClass().getClassLoader());
    }

    public byte[] toBytes() {
        // obtain parcel data
        Parcel parcel = Parcel.obtain();
        // Flags 0 requests no special write mode. Parcel.marshall refuses a parcel holding binder
        // objects, so this works only while the inner reply's attachBinder is null.
        writeToParcel(parcel, 0);
        byte[] byteArray = parcel.marshall();
        // Recycling returns the parcel to the pool; it must not be touched afterwards.
        parcel.recycle();
        return byteArray;
    }

    /**
     * bytes must be non-null, since its length is read directly, and they are expected to come
     * from toBytes so the field layout matches.
     */
    public static FASMessageRetWrapper fromBytes(byte[] bytes) {
        // obtain parcel data
        Parcel parcel = Parcel.obtain();
        // parse byte data to parcel
        parcel.unmarshall(bytes, 0, bytes.length);
        // reset the position of raw data
        parcel.setDataPosition(0);
        // The rewind above matters: unmarshall leaves the position at the end, and reading from
        // there would give default zero and null fields instead of the stored ones.
        FASMessageRetWrapper FASMessageRetWrapper = CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return FASMessageRetWrapper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "FASMessageRetWrapper{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeParcelable(this.data, flags);
    }
}
