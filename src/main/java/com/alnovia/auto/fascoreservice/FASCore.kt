/*
 * Keeps one binding to the remote core service, tracks which callbacks registered through init are
 * waiting on which named service, and forwards calls over that binding. A callback moves through
 * three maps keyed by service name: pending until the core is bound, connecting while
 * connectService is in flight, and connected once the core reports the service ready. Binding the
 * core drains pending into connecting. Losing the core puts every entry back into pending and
 * retries the bind every 200 ms on the main looper. The call methods throw RemoteCallException
 * when unbound, and turn any exception mapped from the returned code and message into a throw.
 */
package com.alnovia.auto.fascoreservice

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import com.alnovia.auto.fascoreservice.entity.FASMessage
import com.alnovia.auto.fascoreservice.entity.FASMessageRet
import com.alnovia.auto.fascoreservice.entity.FASMessageRetWrapper
import com.alnovia.auto.fascoreservice.support.MsgAPI
import com.alnovia.auto.fascoreservice.support.exception.FASException
import com.alnovia.auto.fascoreservice.support.exception.RemoteCallException
import com.google.protobuf.nano.MessageNano
import com.alnovia.auto.fascoreservice.support.protoc.JALLATECCommon

/**
 * FAS Core 的连接管理器，请使用其提供的API访问Core及相关服务。
 *
 * 示例：
 * ```kotlin
 * val msg = FASMessage("serviceName", "funcName", "methodName", byteArrayOf(), "")
 * val result = FASCore.call(msg)
 *
 * FASCore.asyncCall(msg, object: FASApiCallback {
 *     override fun onFASApiResult(result: FASMessageRet?) {
 *         // 处理返回结果
 *     }
 * })
 * ```
 *
 * @see FASApiCallback
 */
@SuppressLint("StaticFieldLeak")
public object FASCore {
    private const val TAG = "FASCore"
    /**
     * Delay between bind retries. reconnectCoreServiceDelay reschedules itself with this delay
     * each time bindService returns false.
     */
    private const val RECONNECT_DELAY_MILLISECOND = 200L
    /**
     * Application context stored by the first init. The reconnect path dereferences it with !!, so
     * init must have run before the core can disconnect.
     */
    private var context: Context? = null

    /**
     * Callbacks whose service the core reported connected. A later init for the same name is added
     * here and gets true at once.
     */
    private val serviceConnectedList = mutableMapOf<String, MutableSet<FASInitCallback>>()
    /**
     * Callbacks waiting for the core binding itself. onCoreServiceConnected empties this map, and
     * a core disconnect refills it.
     */
    private val servicePreConnectList = mutableMapOf<String, MutableSet<FASInitCallback>>()
    /**
     * Callbacks whose connectService request is in flight. Connect results look up their callbacks
     * here.
     */
    private val serviceConnectingList = mutableMapOf<String, MutableSet<FASInitCallback>>()

    /**
     * Reconnect retries run on the main looper, whichever thread reported the disconnect.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val coreServiceIntent = Intent().apply {
        setPackage("com.jallatec.sdk.openapi")
        setAction("com.alnovia.auto.fascoreservice.ACTION_CORE_SERVICE")
    }

    /**
     * A false return means the bind was rejected or no service matched the intent. Callers decide
     * whether to retry.
     */
    private fun connectCoreService(context: Context): Boolean {
        Log.i(TAG, "connectCoreService start connect core service")
        val serviceConnected = context.applicationContext
            .bindService(coreServiceIntent, coreServiceConnection, Context.BIND_AUTO_CREATE)
        if (!serviceConnected) {
            Log.i(TAG, "connectCoreService failed no permission or service not found")
        }
        return serviceConnected
    }

    /**
     * A null binder leaves every pending entry queued. Otherwise each pending name is asked for
     * through the shared fasServiceConnectCallback.
     */
    @Synchronized
    private fun onCoreServiceConnected(service: IBinder?) {
        Log.i(TAG, "onCoreServiceConnected core service: $service")
        if (service == null) {
            Log.i(TAG, "onCoreServiceConnected binder is null")
            return
        }
        coreService = IFASCoreService.Stub.asInterface(service)
        val iterator = servicePreConnectList.iterator()
        while (iterator.hasNext()) {
            if (coreService != null) {
                val entry = iterator.next()
                // The entry is moved into connecting before the remote call. That way both a later
                // connect result and the catch below, which goes through onServiceConnectFailed,
                // find its callbacks there.
                iterator.remove()
                val serviceName = entry.key
                serviceConnectingList[serviceName] = entry.value
                try {
                    coreService?.connectService(serviceName, fasServiceConnectCallback)
                } catch (tr: Exception) {
                    tr.printStackTrace()
                    fasServiceConnectCallback.onServiceConnectFailed(serviceName)
                }
            }
        }
    }

    /**
     * Every connecting and connected entry goes back to pending so the next core binding
     * reconnects them all. Only callbacks that were connected hear false. For example, with A
     * connected {c1} and B connecting {c2}, pending ends as A:{c1}, B:{c2}, and only c1 is told
     * false.
     */
    @Synchronized
    private fun onCoreServiceDisconnected() {
        Log.i(TAG, "onCoreServiceDisconnected core service")
        coreService = null
        val tempMap = mutableMapOf<String, MutableSet<FASInitCallback>>()
        tempMap.putAll(serviceConnectedList)
        servicePreConnectList.putAll(serviceConnectingList)
        serviceConnectingList.clear()
        serviceConnectedList.clear()
        // The connected copy is applied last, so it overwrites a connecting set under the same
        // name.
        servicePreConnectList.putAll(tempMap)
        tempMap.forEach { entry ->
            val serviceName = entry.key
            entry.value.forEach {
                it.onAPIReady(false)
            }
        }
        reconnectCoreServiceDelay()
    }

    /**
     * The connecting entry is dropped and each waiting callback is told false. Nothing retries
     * that service afterwards.
     */
    @Synchronized
    private fun onFASServiceConnectFailed(serviceName: String?) {
        Log.i(TAG, "onFASServiceConnectFailed service: $serviceName")
        if (serviceName.isNullOrEmpty()) {
            return
        }
        serviceConnectingList.remove(serviceName)?.forEach { callback ->
            callback.onAPIReady(false)
        }
    }

    /**
     * Callbacks found under the name in connecting or pending are told true and merged into the
     * connected set. Callbacks already connected are kept and are not notified again.
     */
    @Synchronized
    private fun onFASServiceConnected(serviceName: String?) {
        Log.i(TAG, "onFASServiceConnected service: $serviceName")
        if (serviceName.isNullOrEmpty()) {
            return
        }
        val connectedSet = serviceConnectedList[serviceName] ?: mutableSetOf()
        serviceConnectingList.remove(serviceName)?.let { set ->
            set.forEach { callback ->
                Log.i(TAG, "onFASServiceConnected service: $serviceName in connectingList")
                callback.onAPIReady(true)
            }
            connectedSet.addAll(set)
        }
        servicePreConnectList.remove(serviceName)?.let { set ->
            set.forEach { callback ->
                Log.i(TAG, "onFASServiceConnected service: $serviceName in preConnectList")
                callback.onAPIReady(true)
            }
            connectedSet.addAll(set)
        }
        serviceConnectedList[serviceName] = connectedSet
    }

    /**
     * The connected set is told false and then parked in connecting. A later onServiceConnected
     * for that name therefore reports true to the same callbacks; no new connect request is sent
     * from here.
     */
    @Synchronized
    private fun onFASServiceDisconnected(serviceName: String?) {
        Log.i(TAG, "onFASServiceDisconnected service: $serviceName")
        if (serviceName.isNullOrEmpty()) {
            return
        }
        val disconnectedSet = serviceConnectedList.remove(serviceName)
        disconnectedSet?.forEach { callback ->
            callback.onAPIReady(false)
        }
        if (disconnectedSet != null) {
            serviceConnectingList[serviceName] = disconnectedSet
        }
    }

    /**
     * A true bind result only means a connection is pending. onCoreServiceConnected does the rest
     * when the binder arrives.
     */
    private fun reconnectCoreServiceDelay() {
        mainHandler.postDelayed({
            val isConnected = connectCoreService(context!!)
            if (!isConnected) {
                reconnectCoreServiceDelay()
            }
        }, RECONNECT_DELAY_MILLISECOND)
    }

    /**
     * Same checks as call, but the caller's binder travels with the message to the remote side.
     */
    @Throws(FASException::class)
    public fun asyncBinderCall(msg: FASMessage, callback: IBinder): FASMessageRet? {
        if (coreService == null) {
            throw RemoteCallException("service not connect")
        }
        val result = try {
            coreService?.asyncBinderCall(msg, callback)
        } catch (e: RemoteException) {
            e.printStackTrace()
            throw RemoteCallException(e.message.toString())
        }
        if (result == null) {
            throw RemoteCallException("call return result is null")
        }
        // getException turns the returned code and msg into an exception. A null means success,
        // and the data is returned.
        FASException.getException(result.code, result.msg)?.let {
            throw it
        }
        return result.data
    }

    /**
     * 异步调用FAS Core API的函数。最终结果会通过 [FASApiCallback]回调通知。
     *
     * 当返回成功时，[FASMessageRetWrapper] 的 `data` 字段包含了实际的Result数据。
     *
     * @param msg 要发送到Core的 [FASMessage] 消息对象。
     * @param callback 用于接收调用结果的 [FASApiCallback] 回调接口。
     * @return 返回一个 [FASMessageRet] 对象。此对象的内容通常是接口调用是否成功，
     * 而不是最终返回结果。此对象的获取不以异步方式实现，而通常是为了判断接口请求是否成功提交。
     * 由于异步方式的方式，这个对象内的 :data: 字段通常是空的。data的实际内容会通过结果回调接口回调。
     * @throws RemoteCallException 当 coreService 未能连接时抛出。
     */
    @Throws(FASException::class)
    public fun asyncCall(msg: FASMessage, callback: FASApiCallback): FASMessageRet? {
        if (coreService == null) {
            throw RemoteCallException("service not connect")
        }
        val wrapper: FASMessageRetWrapper? = try {
            // A new binder wrapper is made per call. The remote side reports the final result
            // through it, separately from the value returned here.
            coreService?.asyncCall(msg, FASApiCallbackWrapper(callback))
        } catch (e: RemoteException) {
            e.printStackTrace()
            throw RemoteCallException(e.message.toString())
        }
        if (wrapper == null) {
            throw RemoteCallException("call return result is null")
        }
        FASException.getException(wrapper.code, wrapper.msg)?.let {
            throw it
        }
        return wrapper.data
    }

    /**
     * Asks the core's "permission" service about packageName and serviceName, sent as a
     * StringMsgList proto in that order. Null or empty data counts as false; otherwise the bytes
     * are decoded by MsgAPI.getBool. Exceptions from call propagate.
     */
    @Throws(FASException::class)
    public fun authentication(packageName: String, serviceName: String): Boolean {
        Log.i(TAG, "authentication packageName: $packageName, serviceName: $serviceName")
        val pkg = JALLATECCommon.StringMsgList().apply {
            value = arrayOf(packageName, serviceName)
        }
        val msg = FASMessage(
            "permission",
            "",
            "authentication",
            MessageNano.toByteArray(pkg),
            null
        )
        val result = call(msg)
        return if (result?.data == null || result.data.isEmpty()) {
            false
        } else {
            MsgAPI.getBool(result.data)
        }
    }

    /**
     * 同步调用FAS Core API的函数。最终结果通过[FASMessageRetWrapper]返回。
     *
     * 当返回成功时，[FASMessageRetWrapper] 的 `data` 字段包含了实际的Result数据。
     *
     * 在调用此方法时将阻塞调用线程，应在子线程运行。
     * @param msg 要发送到Core的 [FASMessage] 消息对象。
     * @return 返回 [FASMessageRetWrapper] 中的 `data`，即结果实体数据 [FASMessageRet]
     * @throws RemoteCallException 当 coreService 未能连接时抛出。
     * @see FASMessageRetWrapper
     */
    @Throws(FASException::class)
    public fun call(msg: FASMessage): FASMessageRet? {
        if (coreService == null) {
            throw RemoteCallException("service not connect")
        }
        val wrapper = try {
            coreService?.call(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
            throw RemoteCallException(e.message.toString())
        }
        // Logged before the null check, so a null result also shows in the log.
        Log.i(TAG, "call wrapper result: $wrapper")
        if (wrapper == null) {
            throw RemoteCallException("result is null")
        }
        FASException.getException(wrapper.code, wrapper.msg)?.let {
            throw it
        }
        return wrapper.data
    }

    /**
     * Returns an empty list both when the core is unbound and when the remote call fails.
     */
    public fun getAvailableServices(): List<String> {
        return try {
            coreService?.availableServices?.toList() ?: emptyList()
        } catch (e: RemoteException) {
            e.printStackTrace()
            emptyList<String>()
        }
    }

    /**
     * 连接并初始所需的服务，在接口可用之前需要调用此函数以初始化。
     *
     * 服务的初始化是异步进行的，接口使用者需要实现 [FASInitCallback] 接口来接收服务已连接的信息以处理后续的操作。
     *
     * @param context 用于绑定FAS Core服务的 [Context] 对象。
     * @param service 需要初始化连接的服务名称。
     * @param callback 一个 [FASInitCallback] 接口，用于接收异步连接结果的回调。
     */
    @Synchronized
    public fun init(context: Context, service: String, callback: FASInitCallback) {
        // Only the first context is kept. Later calls still bind through the context they pass.
        if (this.context == null) {
            this.context = context.applicationContext
        }
        try {
            // When the core is unbound, the callback is queued in pending and a bind is started on
            // every such call, even if one is already under way.
            if (coreService == null) {
                var callbackSet = servicePreConnectList[service]
                if (callbackSet == null) {
                    callbackSet = mutableSetOf(callback)
                    servicePreConnectList[service] = callbackSet
                } else {
                    callbackSet.add(callback)
                }
                val connected = connectCoreService(context.applicationContext)
                if (!connected) {
                    // The set stays in pending even if it is now empty.
                    callbackSet.remove(callback)
                    callback.onAPIReady(false)
                }
            } else {
                val connectedSet = serviceConnectedList[service]
                // An empty connected set is treated like a service that is not connected.
                if (connectedSet == null || connectedSet.isEmpty()) {
                    val callbackList = serviceConnectingList[service]
                    if (callbackList == null) {
                        serviceConnectingList[service] = mutableSetOf(callback)
                    } else {
                        callbackList.add(callback)
                    }
                    // A request is sent for each init while the service is not yet connected, even
                    // if one is already in flight. The outcome arrives through
                    // fasServiceConnectCallback.
                    coreService?.connectService(service, fasServiceConnectCallback)
                } else {
                    connectedSet.add(callback)
                    // Reported on the caller's thread while the FASCore lock is held.
                    callback.onAPIReady(true)
                }
            }
        } catch (tr: RemoteException) {
            tr.printStackTrace()
            callback.onAPIReady(false)
        }
    }

    /**
     * The remote core is asked directly; the local maps are not read. An unbound core or a remote
     * failure gives false.
     */
    public fun isServiceConnected(service: String): Boolean {
        return try {
            coreService?.isServiceConnected(service) ?: false
        } catch (e: RemoteException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Set when the core binds and cleared when it disconnects. The call methods read it without
     * taking the FASCore lock.
     */
    private var coreService: IFASCoreService? = null

    private val coreServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            onCoreServiceConnected(binder)
        }

        // Unbinds first so the delayed retry starts a new binding.
        override fun onServiceDisconnected(name: ComponentName?) {
            context?.unbindService(this)
            onCoreServiceDisconnected()
        }
    }

    /**
     * One stub is shared by all connectService requests. Each event carries the service name used
     * to find its callbacks.
     */
    private val fasServiceConnectCallback = object : IFASServiceConnectCallback.Stub() {
        override fun onServiceConnectFailed(service: String?) {
            onFASServiceConnectFailed(service)
        }

        override fun onServiceConnected(serviceName: String?) {
            onFASServiceConnected(serviceName)
        }

        override fun onServiceDisconnected(service: String?) {
            onFASServiceDisconnected(service)
        }
    }
}
