/*
 * Stand-in for the vendor EAS framework SDK: sends messages to the framework service and reads
 * the protobuf payloads of its answers.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.jallatec.eas.framework.sdk.common.exception.EASFrameworkException;
import com.jallatec.eas.framework.sdk.common.exception.ProtoBufException;
import com.jallatec.openapi.protobuf.JALLATECCommon;
import com.jallatec.sdk.openapi.msg.EASFrameworkMessage;
import com.jallatec.sdk.openapi.msg.SupportServiceRetMessage;

public final class MsgAPI {
    private MsgAPI() {
    }

    public static SupportServiceRetMessage sendMsg(IEASFrameworkService service, EASFrameworkMessage msg)
            throws EASFrameworkException {
        try {
            return checkResult(service.sendMessage(msg));
        } catch (RemoteException e) {
            throw new EASFrameworkException(String.valueOf(e.getMessage()), e);
        }
    }

    public static SupportServiceRetMessage sendMsgAndBinder(IEASFrameworkService service, EASFrameworkMessage msg,
            IBinder binder) throws EASFrameworkException {
        try {
            return checkResult(service.sendMessageAndBinder(msg, binder));
        } catch (RemoteException e) {
            throw new EASFrameworkException(String.valueOf(e.getMessage()), e);
        }
    }

    private static SupportServiceRetMessage checkResult(SupportServiceRetMessage result) throws EASFrameworkException {
        if (result == null) {
            throw new EASFrameworkException("result is null");
        }
        return result;
    }

    /**
     * The failure that a non-200 answer stands for.
     */
    public static EASFrameworkException getException(int code, String msg) {
        return new EASFrameworkException("code=" + code + ", msg=" + msg);
    }

    public static String getString(byte[] data) throws EASFrameworkException {
        try {
            return JALLATECCommon.StringMsg.parseFrom(checkData(data)).value;
        } catch (InvalidProtocolBufferNanoException e) {
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    public static int getInt(byte[] data) throws EASFrameworkException {
        try {
            return JALLATECCommon.IntMsg.parseFrom(checkData(data)).value;
        } catch (InvalidProtocolBufferNanoException e) {
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    public static long getLong(byte[] data) throws EASFrameworkException {
        try {
            return JALLATECCommon.LongMsg.parseFrom(checkData(data)).value;
        } catch (InvalidProtocolBufferNanoException e) {
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    public static double getDouble(byte[] data) throws EASFrameworkException {
        try {
            return JALLATECCommon.DoubleMsg.parseFrom(checkData(data)).value;
        } catch (InvalidProtocolBufferNanoException e) {
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    public static boolean getBool(byte[] data) throws EASFrameworkException {
        try {
            return JALLATECCommon.BoolMsg.parseFrom(checkData(data)).value;
        } catch (InvalidProtocolBufferNanoException e) {
            throw new ProtoBufException(e.getMessage(), e);
        }
    }

    private static byte[] checkData(byte[] data) throws ProtoBufException {
        if (data == null) {
            throw new ProtoBufException("data is null");
        }
        return data;
    }
}
