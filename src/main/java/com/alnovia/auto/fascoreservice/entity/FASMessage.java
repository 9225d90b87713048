/*
 * Request envelope handed across a Binder: three strings route the call to a service, one of its
 * modules and a method, and two opaque byte arrays carry the encoded arguments and an extra
 * parameter. writeToParcel and the Parcel constructor move the five fields in one fixed order, and
 * CREATOR lets the framework rebuild the object on the receiving side.
 */
package com.alnovia.auto.fascoreservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 传入的Message实体
 */
public class FASMessage implements Parcelable {
    /**
     * 服务名称
     */
    public String service;
    /**
     * 支持服务的对象名称
     */
    public String module;
    /**
     * 支持服务的方法名称
     */
    public String method;
    /**
     * 服务方法的参数：通过保证客户端和支持服务两边使用pb进行序列化和反序列化
     */
    public byte[] methodParam;
    /**
     * 服务方法的附加参数
     */
    public byte[] attachParam;

    /**
     * Keeps both arrays by reference, so changes the caller makes to them show in this message
     * until it is parceled.
     */
    public FASMessage(String service, String module, String method, byte[] methodParam, byte[] attachParam) {
        this.service = service;
        this.module = module;
        this.method = method;
        this.methodParam = methodParam;
        this.attachParam = attachParam;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. createByteArray yields null for
     * an array that was written as null, so null parameters survive the trip.
     */
    public FASMessage(Parcel in) {
        service = in.readString();
        module = in.readString();
        method = in.readString();
        methodParam = in.createByteArray();
        attachParam = in.createByteArray();
    }

    public static final Creator<FASMessage> CREATOR = new Creator<FASMessage>() {
        @Override
        public FASMessage createFromParcel(Parcel in) {
            return new FASMessage(in);
        }

        @Override
        public FASMessage[] newArray(int size) {
            return new FASMessage[size];
        }
    };

    @Override
    public String toString() {
        // Lists method before module, unlike the field order, and prints every byte of both
        // arrays, so large parameters give long log lines.
        return "FASMessage{" +
                "service='" + service + '\'' +
                ", method='" + method + '\'' +
                ", module='" + module + '\'' +
                ", methodParam=" + Arrays.toString(methodParam) +
                ", attachParam=" + Arrays.toString(attachParam) +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order and the read order in the Parcel constructor must change together; any
        // mismatch shifts every later field.
        dest.writeString(service);
        dest.writeString(module);
        dest.writeString(method);
        dest.writeByteArray(methodParam);
        dest.writeByteArray(attachParam);
    }
}
