/*
 * Client-side helpers that turn a routing triple and encoded arguments into one core-service call
 * and unwrap the reply. call and callBinder build a FASMessage and send it through
 * FASCore.INSTANCE. They use asyncBinderCall when a Binder is passed and the plain call otherwise,
 * then return the reply's data or attachBinder. The typed wrappers run call and parse its bytes as
 * one protobuf nano message. When the call or the parse fails they return a fixed fallback value,
 * so a FASException never reaches their caller.
 */
package com.alnovia.auto.fascoreservice.support;

import android.os.IBinder;
import android.util.Log;

import com.alnovia.auto.fascoreservice.FASCore;
import com.alnovia.auto.fascoreservice.entity.FASMessage;
import com.alnovia.auto.fascoreservice.entity.FASMessageRet;
import com.alnovia.auto.fascoreservice.support.exception.FASException;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.alnovia.auto.fascoreservice.support.protoc.JALLATECCommon;

import java.util.Arrays;
import java.util.List;

/**
 * 供app端使用的执行服务调用的便捷工具类
 */
public class FASCallUtils {
    private static final String TAG = FASCallUtils.class.getSimpleName();

    /**
     * 调用支持服务，传入IBinder时走异步Binder调用
     *
     * @param service     服务名称
     * @param module      支持服务的对象名称
     * @param method      支持服务的方法名称
     * @param byteMethod  调用支持服务提供的方法参数
     * @param attachParam 需要返回到客户端的支持服务方法所需的IBinder参数
     * @return byte[]返回值
     */
    public static byte[] call(String service, String module, String method, byte[] byteMethod, IBinder attachParam) {
        // The reply's code is not inspected: whatever data it carries is returned. null comes back
        // both on FASException and when the reply holds no data.
        try {
            // The Binder goes to FASCore as a separate argument, so the message's own attachParam
            // byte slot stays null.
            FASMessage msg = new FASMessage(service, module, method, byteMethod, null);
            FASMessageRet msgRet;
            if (null != attachParam) {
                msgRet = FASCore.INSTANCE.asyncBinderCall(msg, attachParam);
            } else {
                msgRet = FASCore.INSTANCE.call(msg);
            }
            Log.i(TAG, "call result: " + msgRet);
            return msgRet.data;
        } catch (FASException e) {
            // Logs the method name together with the exception's own text from getMsg.
            Log.e(TAG, String.format("call %s error: %s", method, e.getMsg()));
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 调用支持服务，专用返回为IBinder情况
     *
     * @param service     服务名称
     * @param module      支持服务的对象名称
     * @param method      支持服务的方法名称
     * @param byteMethod  调用支持服务提供的方法参数
     * @param attachParam 需要返回到客户端的支持服务方法所需的IBinder参数
     * @return 返回的IBinder，出错时为null
     */
    public static IBinder callBinder(String service, String module, String method, byte[] byteMethod, IBinder attachParam) {
        // Same routing as call, but only the reply's attachBinder is returned, ignoring data and
        // code.
        try {
            FASMessage msg = new FASMessage(service, module, method, byteMethod, null);
            FASMessageRet msgRet;
            if (null != attachParam) {
                msgRet = FASCore.INSTANCE.asyncBinderCall(msg, attachParam);
            } else {
                msgRet = FASCore.INSTANCE.call(msg);
            }
            return msgRet.attachBinder;
        } catch (FASException e) {
            Log.e(TAG, String.format("call %s error: %s", method, e.getMsg()));
            e.printStackTrace();
            return null;
        }
    }

    /**
     * call返回String类型的包装
     */
    public static String callString(String service, String module, String method, byte[] byteMethod, IBinder attachParam) {
        // A failed call and an unparsable reply both give the empty string, the same value a real
        // empty result would give.
        byte[] bytes = FASCallUtils.call(service, module, method, byteMethod, attachParam);
        if (bytes == null) {
            return "";
        }
        JALLATECCommon.StringMsg stringMsg;
        try {
            stringMsg = JALLATECCommon.StringMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return "";
        }
        return stringMsg.value;
    }

    /**
     * call返回Double类型的包装
     */
    public static double callDouble(String service, String module, String method, byte[] byteMethod, IBinder attachParam) {
        // 0 stands for failure here, so a genuine 0.0 result cannot be told apart from an error.
        byte[] bytes = FASCallUtils.call(service, module, method, byteMethod, attachParam);
        if (bytes == null) {
            return 0;
        }
        JALLATECCommon.DoubleMsg doubleMsg;
        try {
            doubleMsg = JALLATECCommon.DoubleMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return 0;
        }
        return doubleMsg.value;
    }

    /**
     * call返回Boolean类型的包装
     */
    public static boolean callBoolean(String service, String module, String method, byte[] byteMethod, IBinder attachParam) {
        // false is the fallback, so a false result and a failure look alike.
        byte[] bytes = FASCallUtils.call(service, module, method, byteMethod, attachParam);
        if (bytes == null) {
            return false;
        }
        JALLATECCommon.BoolMsg boolMsg;
        try {
            boolMsg = JALLATECCommon.BoolMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return false;
        }
        return boolMsg.value;
    }

    /**
     * call返回Float类型的包装
     */
    public static float callFloat(String service, String module, String method, byte[] byteMethod, IBinder attachParam) {
        // -1 is the fallback for both a missing reply and a parse error; a service that returns
        // -1.0f is indistinguishable from a failure.
        byte[] bytes = FASCallUtils.call(service, module, method, byteMethod, attachParam);
        if (bytes == null) {
            return -1;
        }
        JALLATECCommon.FloatMsg floatMsg;
        try {
            floatMsg = JALLATECCommon.FloatMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return -1;
        }
        return floatMsg.value;
    }

    /**
     * call返回Int类型的包装
     */
    public static int callInt(String service, String module, String method, byte[] byteMethod, IBinder attachParam) {
        // As in callFloat, -1 marks failure.
        byte[] bytes = FASCallUtils.call(service, module, method, byteMethod, attachParam);
        if (bytes == null) {
            return -1;
        }
        JALLATECCommon.IntMsg intMsg;
        try {
            intMsg = JALLATECCommon.IntMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return -1;
        }
        return intMsg.value;
    }

    /**
     * call返回Long类型的包装
     */
    public static long callLong(String service, String module, String method, byte[] byteMethod, IBinder attachParam) {
        // The fallback is 0, unlike callInt's -1.
        byte[] bytes = FASCallUtils.call(service, module, method, byteMethod, attachParam);
        if (bytes == null) {
            return 0;
        }
        JALLATECCommon.LongMsg longMsg;
        try {
            longMsg = JALLATECCommon.LongMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return 0;
        }
        return longMsg.value;
    }

    /**
     * call返回BtDevice列表类型的包装
     */
    public static List<JALLATECCommon.BtDevice> callBtDeviceList(String service, String module, String method, byte[] byteMethod, IBinder attachParam) {
        // null signals failure; a successful reply gives a list over the parsed item array.
        byte[] bytes = FASCallUtils.call(service, module, method, byteMethod, attachParam);
        if (bytes == null) {
            return null;
        }
        JALLATECCommon.BtDeviceList btDeviceList;
        try {
            btDeviceList = JALLATECCommon.BtDeviceList.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return null;
        }
        // Arrays.asList gives a fixed-size list backed by the array: set works, but add and remove
        // throw UnsupportedOperationException.
        return Arrays.asList(btDeviceList.item);
    }


}
