/*
 * Reply envelope for a core-service call: an integer result code, an optional message, opaque
 * result bytes, and an optional Binder for callers that need a live remote object back. The
 * convenience constructors leave unset fields at null or zero. The Parcel constructor reads the
 * four fields in the order writeToParcel writes them.
 */
package com.alnovia.auto.fascoreservice.entity;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 传出的Message返回实体
 */
public class FASMessageRet implements Parcelable {
    /**
     *  消息体code：200：成功 401：未授权 402：不支持 403：非法参数 404：未找到 600：PB异常 601：Binder任务异常
     */
    public int code;
    /**
     * 消息体描述
     */
    public String msg;
    /**
     * 服务方法返回的参数：通过保证客户端和支持服务两边使用pb进行序列化和反序列化
     */
    public byte[] data;
    /**
     * 服务方法需要单独返回Binder的参数
     */
    public IBinder attachBinder;

    public static final Creator<FASMessageRet> CREATOR = new Creator<FASMessageRet>() {
        @Override
        public FASMessageRet createFromParcel(Parcel in) {
            return new FASMessageRet(in);
        }

        @Override
        public FASMessageRet[] newArray(int size) {
            return new FASMessageRet[size];
        }
    };

    public FASMessageRet(int code, String msg, byte[] data, IBinder attachBinder) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.attachBinder = attachBinder;
    }

    /**
     * Leaves attachBinder null, which writeStrongBinder sends as a null binder.
     */
    public FASMessageRet(int code, String msg, byte[] data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public FASMessageRet(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public FASMessageRet(int code) {
        this.code = code;
    }

    /**
     * code stays 0, which matches none of the FASConstants codes, until the caller sets it.
     */
    public FASMessageRet() {

    }

    /**
     * Order must mirror writeToParcel: int code, string msg, byte array data, then the binder,
     * which readStrongBinder returns as a proxy or a local object.
     */
    public FASMessageRet(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.data = in.createByteArray();
        this.attachBinder = in.readStrongBinder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // attachBinder is checked for null before its toString is called; the byte array prints in
        // full.
        return "FASMessageRet{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + Arrays.toString(data) +
                ", attachBinder=" + (null == attachBinder ? "null" : attachBinder.toString()) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeByteArray(this.data);
        // Writing a binder makes any Parcel holding this reply unsuitable for Parcel.marshall,
        // which rejects parcels that contain binders.
        dest.writeStrongBinder(this.attachBinder);
    }
}
