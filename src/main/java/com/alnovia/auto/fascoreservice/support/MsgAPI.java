/*
 * Static entry points for sending a FASMessage and for encoding and decoding single primitive
 * values as protobuf nano wrapper messages. The three send methods forward straight to
 * FASCore.INSTANCE and let FASException reach the caller. Each setX serializes a value into an
 * exactly sized byte array suitable as FASMessage.methodParam. The matching getX parses such bytes
 * back, rejects null or empty input, and wraps parse errors in ProtoBufException.
 */
package com.alnovia.auto.fascoreservice.support;

import android.os.IBinder;

import com.alnovia.auto.fascoreservice.FASApiCallback;
import com.alnovia.auto.fascoreservice.FASCore;
import com.alnovia.auto.fascoreservice.entity.FASMessage;
import com.alnovia.auto.fascoreservice.entity.FASMessageRet;
import com.alnovia.auto.fascoreservice.support.exception.FASException;
import com.alnovia.auto.fascoreservice.support.exception.ProtoBufException;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.alnovia.auto.fascoreservice.support.protoc.JALLATECCommon;

import java.io.IOException;

/**
 * API：消息的相关API
 */
public abstract class MsgAPI {

    /**
     * Synchronous path; FASException is not caught here, unlike in FASCallUtils.
     */
    public static FASMessageRet sendMsg(FASMessage msg) throws FASException {
        return FASCore.INSTANCE.call(msg);
    }

    /**
     * Hands the callback to FASCore.asyncCall together with the message and returns that method's
     * reply.
     */
    public static FASMessageRet sendMsgAndCallback(FASMessage msg, FASApiCallback asyncCallback) throws FASException {
        return FASCore.INSTANCE.asyncCall(msg, asyncCallback);
    }

    /**
     * Binder variant; FASCallUtils.call takes the same route whenever it is given a Binder.
     */
    public static FASMessageRet sendMsgAndBinder(FASMessage msg, IBinder asyncBinder) throws FASException {
        return FASCore.INSTANCE.asyncBinderCall(msg, asyncBinder);
    }

    /**
     * Null or zero-length input throws ProtoBufException before any parsing. A parse failure is
     * rethrown as ProtoBufException carrying the original cause.
     */
    public static String getString(byte[] chars) throws FASException {
        if (chars == null || chars.length <= 0) {
            throw new ProtoBufException("数据为空！！！");
        }
        JALLATECCommon.StringMsg pbString;
        try {
            pbString = JALLATECCommon.StringMsg.parseFrom(chars);
            return pbString.value;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    /**
     * Inverse of getString: the bytes produced here are what getString expects.
     */
    public static byte[] setString(String mMethodParam) throws FASException {
        JALLATECCommon.StringMsg pbString = new JALLATECCommon.StringMsg();
        pbString.value = mMethodParam;
        byte[] data = null;
        try {
            // getSerializedSize sizes the array to the exact encoding, and writeTo fills it
            // through CodedOutputByteBufferNano. An IOException from the write is rethrown as
            // ProtoBufException.
            data = new byte[pbString.getSerializedSize()];
            pbString.writeTo(CodedOutputByteBufferNano.newInstance(data));
            return data;
        } catch (IOException e) {
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    /**
     * Same empty check and error wrapping as getString, decoding a DoubleMsg.
     */
    public static double getDouble(byte[] chars) throws FASException {
        if (chars == null || chars.length <= 0) {
            throw new ProtoBufException("数据为空！！！");
        }
        JALLATECCommon.DoubleMsg pbDouble;
        try {
            pbDouble = JALLATECCommon.DoubleMsg.parseFrom(chars);
            return pbDouble.value;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    /**
     * Pairs with getDouble, using the same exact-size encoding as setString.
     */
    public static byte[] setDouble(double mMethodParam) throws FASException {
        JALLATECCommon.DoubleMsg pbDouble = new JALLATECCommon.DoubleMsg();
        pbDouble.value = mMethodParam;
        byte[] data = null;
        try {
            data = new byte[pbDouble.getSerializedSize()];
            pbDouble.writeTo(CodedOutputByteBufferNano.newInstance(data));
            return data;
        } catch (IOException e) {
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    /**
     * Decodes BoolMsg bytes as written by setBool.
     */
    public static boolean getBool(byte[] chars) throws FASException {
        if (chars == null || chars.length <= 0) {
            throw new ProtoBufException("数据为空！！！");
        }
        JALLATECCommon.BoolMsg pbBool;
        try {
            pbBool = JALLATECCommon.BoolMsg.parseFrom(chars);
            return pbBool.value;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    public static byte[] setBool(boolean mMethodParam) throws FASException {
        JALLATECCommon.BoolMsg pbBool = new JALLATECCommon.BoolMsg();
        pbBool.value = mMethodParam;
        byte[] data = null;
        try {
            data = new byte[pbBool.getSerializedSize()];
            pbBool.writeTo(CodedOutputByteBufferNano.newInstance(data));
            return data;
        } catch (IOException e) {
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    /**
     * Decodes IntMsg bytes as written by setInt, with the same empty-input rejection.
     */
    public static int getInt(byte[] chars) throws FASException {
        if (chars == null || chars.length <= 0) {
            throw new ProtoBufException("数据为空！！！");
        }
        JALLATECCommon.IntMsg pbInt;
        try {
            pbInt = JALLATECCommon.IntMsg.parseFrom(chars);
            return pbInt.value;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    public static byte[] setInt(int mMethodParam) throws FASException {
        JALLATECCommon.IntMsg pbInt = new JALLATECCommon.IntMsg();
        pbInt.value = mMethodParam;
        byte[] data = null;
        try {
            data = new byte[pbInt.getSerializedSize()];
            pbInt.writeTo(CodedOutputByteBufferNano.newInstance(data));
            return data;
        } catch (IOException e) {
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    /**
     * Decodes LongMsg bytes as written by setLong.
     */
    public static long getLong(byte[] chars) throws FASException {
        if (chars == null || chars.length <= 0) {
            throw new ProtoBufException("数据为空！！！");
        }
        JALLATECCommon.LongMsg pbLong;
        try {
            pbLong = JALLATECCommon.LongMsg.parseFrom(chars);
            return pbLong.value;
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    /**
     * Like the other encoders, it builds a fresh message and array on each call, so these methods
     * share no static state.
     */
    public static byte[] setLong(long mMethodParam) throws FASException {
        JALLATECCommon.LongMsg pbLong = new JALLATECCommon.LongMsg();
        pbLong.value = mMethodParam;
        byte[] data = null;
        try {
            data = new byte[pbLong.getSerializedSize()];
            pbLong.writeTo(CodedOutputByteBufferNano.newInstance(data));
            return data;
        } catch (IOException e) {
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

}
