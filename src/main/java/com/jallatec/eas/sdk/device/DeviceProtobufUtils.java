/*
 * Wraps calls to a framework service's device module. Each public method builds a nano protobuf
 * request (an empty VoidMsg, a StringMsg, a two-field ComponentName or a StringMsgList),
 * serializes it into an EASFrameworkMessage addressed to the "device" service and "master" module,
 * and hands it to MsgAPI. A reply code of 200 counts as success, and the reply's mData bytes are
 * then decoded by MsgAPI helpers or parsed as a ComponentNameList. The sendXxxMsgForYyy helpers
 * catch EASFrameworkException and return a sentinel (null, -1 or false), while test, the listener
 * methods and the list and map getters let it reach the caller. The class keeps no state between
 * calls, so the calls need no particular order, and a null service makes every method return at
 * once without sending anything.
 */
package com.jallatec.eas.sdk.device;

import android.content.ComponentName;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.jallatec.eas.framework.sdk.common.exception.EASFrameworkException;
import com.jallatec.eas.framework.sdk.common.exception.ProtoBufException;
import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService;
import com.jallatec.eas.framework.sdk.common.internal.MsgAPI;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.openapi.protobuf.JALLATECCommon;
import com.jallatec.sdk.openapi.msg.EASFrameworkMessage;
import com.jallatec.sdk.openapi.msg.SupportServiceRetMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * device服务protobuf工具类
 */
public abstract class DeviceProtobufUtils {
    private static final String TAG = "DeviceAPI";

    /**
     * Every message built in this class targets this service name and the module below; only the
     * method name and the payload change from call to call.
     */
    private static final String DEVICE_SERVICE = "device";
    private static final String DEVICE_MASTER_MOUDLE = "master";

    /**
     * 向设备服务发送test消息，失败时抛出异常
     */
     @SuppressWarnings("unused")
     public static void test(IEASFrameworkService service) throws EASFrameworkException {
         // With no service the probe is skipped and the method returns normally, so a null service
         // looks the same to the caller as a successful test.
         if (service == null) {
             return;
         }

        // The test call carries no input, so it sends a VoidMsg with an empty value. Every
        // no-argument call below sends this same payload.
        JALLATECCommon.VoidMsg vMsg = new JALLATECCommon.VoidMsg();
        vMsg.value = "";

         // The fifth constructor argument is an empty byte array in every message this class
         // builds.
         EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                 DEVICE_MASTER_MOUDLE, "test", MessageNano.toByteArray(vMsg), new byte[0]);

         SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
         // Unlike the sendXxx helpers, a non-200 reply here is logged and then turned into an
         // exception by MsgAPI.getException from the reply's code and text, and that exception is
         // thrown. Exceptions from sendMsg itself also propagate.
         if (retMsg.mCode != 200) {
             Log.e(TAG, String.format(">> 服务内部错误 method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
             throw MsgAPI.getException(retMsg.mCode, retMsg.mMsg);
         }
    }

    /**
     * 向设备服务获取一个String结果
     * @param service  服务
     * @param method 方法名
     * @param param 输入值
     * @return 如果发生错误，返回null
     */
    
    public static String sendStrMsgForStr(IEASFrameworkService service, String method, String param) {
        if (service == null) {
            return null;
        }

        // 用于协议发送的Protobuf对象赋值
        JALLATECCommon.StringMsg sMsg = new JALLATECCommon.StringMsg();
        // Null and empty params both become an empty string, so the request value is never null;
        // for example, param null gives value "".
        sMsg.value = TextUtils.isEmpty(param) ? "" : param;

         EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                 DEVICE_MASTER_MOUDLE, method, MessageNano.toByteArray(sMsg), new byte[0]);

        // A non-200 reply and an EASFrameworkException thrown inside this block both end in the
        // same null result. Only the log tells them apart.
        try {
        	SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
            if (retMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
                return null;
            }

            // On success the reply bytes are decoded as a string by MsgAPI.getString.
            return MsgAPI.getString(retMsg.mData);
        } catch (EASFrameworkException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }
    
    /**
     * 向设备服务发送无参数消息，获取一个String结果
     * @param service 服务
     * @param method 方法名
     * @return 如果发生错误，返回null
     */
    
    public static String sendVoidMsgForStr(IEASFrameworkService service, String method) {
        if (service == null) {
            return null;
        }

        // There is no input, so an empty VoidMsg is sent and only the method name varies between
        // calls.
        JALLATECCommon.VoidMsg sMsg = new JALLATECCommon.VoidMsg();
        sMsg.value = "";

         EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                 DEVICE_MASTER_MOUDLE, method, MessageNano.toByteArray(sMsg), new byte[0]);

        try {
        	SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
            if (retMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
                return null;
            }

            return MsgAPI.getString(retMsg.mData);
        } catch (EASFrameworkException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    /**
     * 向设备服务获取一个double
     * @param service  服务
     * @param method 方法名
     * @param param 输入值
     * @return 如果发生错误，返回-1
     */
    @SuppressWarnings("unused")
    public static double sendStrMsgForDouble(IEASFrameworkService service, String method, String param) {
        // -1 serves as the error sentinel. Through this helper, a service method whose real result
        // is -1 looks the same as a failure.
        if (service == null) {
            return -1;
        }

        JALLATECCommon.StringMsg sMsg = new JALLATECCommon.StringMsg();
        sMsg.value = TextUtils.isEmpty(param) ? "" : param;

         EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                 DEVICE_MASTER_MOUDLE, method, MessageNano.toByteArray(sMsg), new byte[0]);

        try {
        	SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
            if (retMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
                return -1;
            }

            // Decoded by MsgAPI.getDouble; an EASFrameworkException thrown while sending or
            // decoding falls to the catch and yields -1.
            return MsgAPI.getDouble(retMsg.mData);
        } catch (EASFrameworkException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
        return -1;
    }

    /**
     * 向设备服务获取一个boolean
     * @param service 服务
     * @param method 方法名
     * @param param 输入参数
     * @return 如果发生错误，返回false
     */
    
    public static boolean sendStrMsgForBool(IEASFrameworkService service, String method, String param) {
        // false is both the error result and a normal answer, so a false return does not show
        // whether the call reached the service.
        if (service == null) {
            return false;
        }

        JALLATECCommon.StringMsg sMsg = new JALLATECCommon.StringMsg();
        sMsg.value = TextUtils.isEmpty(param) ? "" : param;

         EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                 DEVICE_MASTER_MOUDLE, method, MessageNano.toByteArray(sMsg), new byte[0]);

        try {
        	SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
            if (retMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
                return false;
            }

            // Decoded by MsgAPI.getBool only after a 200 code.
            return MsgAPI.getBool(retMsg.mData);
        } catch (EASFrameworkException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
        return false;
    }

    /**
     * 向设备服务获取一个int
     * @param service 服务
     * @param method 方法名
     * @param param 输入参数
     * @return 如果发生错误，返回-1
     */
    @SuppressWarnings("unused")
    public static int sendStrMsgForInt(IEASFrameworkService service, String method, String param) {
        // Uses the same -1 sentinel as the double variant.
        if (service == null) {
            return -1;
        }

        JALLATECCommon.StringMsg sMsg = new JALLATECCommon.StringMsg();
        sMsg.value = TextUtils.isEmpty(param) ? "" : param;

         EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                 DEVICE_MASTER_MOUDLE, method, MessageNano.toByteArray(sMsg), new byte[0]);

        try {
        	SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
            if (retMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
                return -1;
            }

            return MsgAPI.getInt(retMsg.mData);
        } catch (EASFrameworkException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
        return -1;
    }

    /**
     * 向设备服务获取一个int
     * @param service 服务
     * @param method 方法名
     * @param param1 发送参数1
     * @param param2 发送参数2
     * @return 如果发生错误，返回-1
     */
    @SuppressWarnings("unused")
    public static int sendStrMsgForInt(IEASFrameworkService service, String method, String param1, String param2) {
        if (service == null) {
            return -1;
        }

        // The two strings travel in a ComponentName message, param1 in pkg and param2 in cls. For
        // example, ("com.a", "Main") becomes pkg="com.a", cls="Main", and a null or empty part
        // becomes "".
        JALLATECCommon.ComponentName sMsg = new JALLATECCommon.ComponentName();
        sMsg.pkg = TextUtils.isEmpty(param1) ? "" : param1;
        sMsg.cls = TextUtils.isEmpty(param2) ? "" : param2;

         EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                 DEVICE_MASTER_MOUDLE, method, MessageNano.toByteArray(sMsg), new byte[0]);

        try {
        	SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
            if (retMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
                return -1;
            }

            // Decoded exactly as in the one-string overload; only the shape of the request
            // differs.
            return MsgAPI.getInt(retMsg.mData);
        } catch (EASFrameworkException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
        return -1;
    }

    /**
     * 向设备服务获取一个int
     * @param service 服务
     * @param method 方法名
     * @return 如果发生错误，返回-1
     */
    @SuppressWarnings("unused")
    public static int sendVoidMsgForInt(IEASFrameworkService service, String method) {
        if (service == null) {
            return -1;
        }

        // With no argument an empty VoidMsg is sent, the same as in sendVoidMsgForStr.
        JALLATECCommon.VoidMsg sMsg = new JALLATECCommon.VoidMsg();
        sMsg.value = "";

        EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                DEVICE_MASTER_MOUDLE, method, MessageNano.toByteArray(sMsg), new byte[0]);

        try {
            SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
            if (retMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
                return -1;
            }

            return MsgAPI.getInt(retMsg.mData);
        } catch (EASFrameworkException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
        return -1;
    }

    /**
     * 添加ECARXID监听器
     */
    @SuppressWarnings("unused")
    public static void attachJallatecIdWatcher(IEASFrameworkService service, IBinder listener) throws EASFrameworkException {
        if (service == null) {
            return;
        }

        JALLATECCommon.VoidMsg sMsg = new JALLATECCommon.VoidMsg();
        sMsg.value = "";

        // The method name here is fixed rather than supplied by the caller.
        EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                DEVICE_MASTER_MOUDLE, "attachJallatecIdWatcher", MessageNano.toByteArray(sMsg), new byte[0]);

        // sendMsgAndBinder passes the listener binder together with the message.
        SupportServiceRetMessage retMsg = MsgAPI.sendMsgAndBinder(service, msg, listener);
        String method = msg.mMethod;
        // A non-200 reply is only logged: nothing is thrown or returned, so the caller cannot tell
        // whether the watcher was added. Exceptions from sendMsgAndBinder still propagate.
        if (retMsg.mCode != 200) {
            Log.e(TAG, String.format(">> 服务内部错误 method = %s, code=%d, msg=%s <<", method, retMsg.mCode, retMsg.mMsg));
        }
    }

    /**
     * 移除ECARXID监听器
     */
    @SuppressWarnings("unused")
    public static void dettachJallatecIdWatcher(IEASFrameworkService service, IBinder listener) throws EASFrameworkException {
        if (service == null) {
            return;
        }

        JALLATECCommon.VoidMsg sMsg = new JALLATECCommon.VoidMsg();
        sMsg.value = "";

        // Built like attachJallatecIdWatcher with a different fixed method name; a non-200 reply
        // is likewise only logged.
        EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                DEVICE_MASTER_MOUDLE, "dettachJallatecIdWatcher",  MessageNano.toByteArray(sMsg), new byte[0]);

        SupportServiceRetMessage retMsg = MsgAPI.sendMsgAndBinder(service, msg, listener);
        if (retMsg.mCode != 200) {
            Log.e(TAG, String.format(">> 服务内部错误 method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
        }
    }

	/**
	 * Asks the service for a list of components and turns each reply entry into an android
	 * ComponentName built from its pkg and cls fields. Send errors propagate as
	 * EASFrameworkException and a malformed reply as ProtoBufException. A null service, a non-200
	 * code or an empty item array yields the immutable Collections.emptyList, while a non-empty
	 * result is a new ArrayList.
	 */
	public static List<ComponentName> getSupportedComponents(IEASFrameworkService service) throws EASFrameworkException {
		if (service == null) {
            return Collections.emptyList();
        }

        JALLATECCommon.VoidMsg sMsg = new JALLATECCommon.VoidMsg();
        sMsg.value = "";

        EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                DEVICE_MASTER_MOUDLE, "getSupportedComponents", MessageNano.toByteArray(sMsg), new byte[0]);

		SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
        if (retMsg.mCode != 200) {
            Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
            return Collections.emptyList();
        }

        try {
            // The nano parser throws InvalidProtocolBufferNanoException on bytes that are not a
            // valid ComponentNameList, and the catch rethrows it wrapped in ProtoBufException.
            JALLATECCommon.ComponentNameList result = JALLATECCommon.ComponentNameList.parseFrom(retMsg.mData);

            // A null result or an absent or empty item array falls through to the emptyList return
            // below instead of producing an empty ArrayList.
            if (result != null && result.item != null && result.item.length > 0) {
                List<ComponentName> list = new ArrayList<ComponentName>();
                for (JALLATECCommon.ComponentName cn : result.item) {
                    // Entry order is kept: item[0] becomes list.get(0).
                    list.add(new ComponentName(cn.pkg, cn.cls));
                }
                return list;
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
			
			throw new ProtoBufException(e.getMessage(), e);
        }

        return Collections.emptyList();
	}
	
    /**
     * 添加激活状态变化回调接口
     */
    
    public static boolean attachActivateStateChangeListener(IEASFrameworkService service, String[] key, IBinder listener) throws EASFrameworkException {
        if (service == null) {
            return false;
        }

        // The caller's key array is placed as given into the repeated value field of the request.
        JALLATECCommon.StringMsgList sMsg = new JALLATECCommon.StringMsgList();
        sMsg.value = key;

         EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                 DEVICE_MASTER_MOUDLE, "attachActivateStateChangeListener", MessageNano.toByteArray(sMsg), new byte[0]);

        // Unlike the watcher methods, this one reports the outcome: false for a null service or a
        // non-200 reply, true for 200. Send failures propagate as EASFrameworkException.
        SupportServiceRetMessage retMsg = MsgAPI.sendMsgAndBinder(service, msg, listener);
        if (retMsg.mCode != 200) {
            Log.e(TAG, String.format(">> 服务内部错误 method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
			
			return false;
        }
		
		return true;
    }

    /**
     * 注销激活状态变化回调接口
     */
    
    public static boolean detachActivateStateChangeListener(IEASFrameworkService service, String[] key, IBinder listener) throws EASFrameworkException {
        if (service == null) {
            return false;
        }

        JALLATECCommon.StringMsgList sMsg = new JALLATECCommon.StringMsgList();
        sMsg.value = key;

         // Same StringMsgList request shape as attachActivateStateChangeListener; only the method
         // name differs.
         EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                 DEVICE_MASTER_MOUDLE, "detachActivateStateChangeListener", 
                 MessageNano.toByteArray(sMsg), new byte[0]);

        SupportServiceRetMessage retMsg = MsgAPI.sendMsgAndBinder(service, msg, listener);
        if (retMsg.mCode != 200) {
            Log.e(TAG, String.format(">> 服务内部错误 method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
			
			return false;
        } 
		
		return true;
    }
	
    /**
     * The key argument is used as the method name of the request, not as payload; the payload is
     * an empty VoidMsg. Any failure, including a null reply, gives null.
     */
    @SuppressWarnings("unused")
    public static String getJallatecDeviceId(IEASFrameworkService service, String key) {
        if (service == null) {
            return null;
        }

        JALLATECCommon.VoidMsg sMsg = new JALLATECCommon.VoidMsg();
        sMsg.value = "";

         EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                  DEVICE_MASTER_MOUDLE,key, MessageNano.toByteArray(sMsg), new byte[0]);

        try {
            SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
            // A null reply is logged and answered with null before mCode is read.
            if (retMsg == null) {
                Log.e(TAG, "retMessage is null");
                return null;
            }
            if (retMsg.mCode != 200) {
                Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
                return null;
            }

            return MsgAPI.getString(retMsg.mData);
        } catch (EASFrameworkException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * 获取包名到整数配置值的映射
     * @param service
     * @param key
     * @param param
     * @return 如果发生错误，则返回null
     */
    @SuppressWarnings("unused")
    public static Map<String, Integer> getAppConfigMap(IEASFrameworkService service, String key, String param)
            throws EASFrameworkException {
        if (service == null) {
            return null;
        }

        JALLATECCommon.StringMsg sMsg = new JALLATECCommon.StringMsg();
        // param is stored as given, without the empty-string substitution that the sendXxx helpers
        // apply; key selects the service method.
        sMsg.value = param;

        EASFrameworkMessage msg = new EASFrameworkMessage(DEVICE_SERVICE,
                DEVICE_MASTER_MOUDLE, key, MessageNano.toByteArray(sMsg), new byte[0]);

        SupportServiceRetMessage retMsg = MsgAPI.sendMsg(service, msg);
        // A null service or a non-200 reply returns null. An empty item list also returns null,
        // while malformed reply bytes raise ProtoBufException.
        if (retMsg.mCode != 200) {
            Log.e(TAG, String.format(">> method = %s, code=%d, msg=%s <<", msg.mMethod, retMsg.mCode, retMsg.mMsg));
            return null;
        }

        try {
            JALLATECCommon.ComponentNameList result =
                    JALLATECCommon.ComponentNameList.parseFrom(retMsg.mData);

            if (result != null && result.item != null && result.item.length > 0) {
                Map<String,Integer> map= new HashMap<String, Integer>();
                // Each entry maps pkg to cls read as a decimal int; for example, pkg "com.a" with
                // cls "3" puts com.a -> 3. A cls that is not a valid int makes Integer.parseInt
                // throw NumberFormatException, which this method does not catch. A repeated pkg
                // keeps the value from its last entry, because HashMap.put overwrites.
                for (JALLATECCommon.ComponentName cn : result.item) {
                    // cls 字段携带整数配置值
                    int id = Integer.parseInt(cn.cls);
                    map.put(cn.pkg,id);
                }
                return map;
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();

            throw new ProtoBufException(e.getMessage(), e);
        }

        // Reached only when the reply parsed but held no items.
        return null;
    }
}
