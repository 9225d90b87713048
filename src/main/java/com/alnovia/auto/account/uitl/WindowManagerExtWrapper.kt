/*
 * Calls forceOverridePendingAppTransition on flyme.view.WindowManagerExt through reflection when
 * that class is present. The object initializer resolves both Method handles once. ensureInstance
 * lazily obtains the instance from getInstance(Context) and caches it in sInstance, and
 * forceOverridePendingAppTransition acts only when that instance exists. Every lookup or invoke
 * failure is logged and swallowed, so without the class the calls have no effect.
 */
package com.alnovia.auto.account.uitl

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.Pair

import java.lang.reflect.Method

object WindowManagerExtWrapper {

    private const val TAG = "WindowManagerExtWrapper"

    private const val CLASS_NAME = "flyme.view.WindowManagerExt"

    private val METHOD_GET_INSTANCE = Pair("getInstance", arrayOf<Class<*>>(Context::class.java))

    private val METHOD_FORCE_OVERRIDE_PENDING_TRANSITION = Pair(
        "forceOverridePendingAppTransition",
        arrayOf<Class<*>>(Activity::class.java, Int::class.java, Int::class.java)
    )

    private var sInstance: Any? = null

    private var sMethodForceOverridePendingTransition: Method? = null

    private var sMethodGetInstance: Method? = null

    init {
        try {
            val cls = Class.forName(CLASS_NAME)
            // getDeclaredMethod finds only methods declared on the class itself. If this lookup
            // throws, sMethodGetInstance is never set, because it is resolved afterwards.
            sMethodForceOverridePendingTransition = cls.getDeclaredMethod(
                METHOD_FORCE_OVERRIDE_PENDING_TRANSITION.first,
                *METHOD_FORCE_OVERRIDE_PENDING_TRANSITION.second
            )
            sMethodGetInstance = cls.getDeclaredMethod(
                METHOD_GET_INSTANCE.first,
                *METHOD_GET_INSTANCE.second
            )
        } catch (e: Exception) {
            Log.d(TAG, "static initializer: ", e)
        }
    }

    private fun ensureInstance(context: Context) {
        val m = sMethodGetInstance ?: kotlin.run {
            Log.w(TAG, "ensureInstance: method '" + METHOD_GET_INSTANCE.first + "' not found!")
            return
        }
        // A failed invoke leaves sInstance null, so the next call tries again. Once it is set, it
        // is reused.
        if (sInstance == null) {
            try {
                // The receiver is null because getInstance is invoked as a static method.
                sInstance = m.invoke(null, context)
            } catch (e: Exception) {
                Log.w(
                    TAG,
                    "ensureInstance: invoke '" + METHOD_GET_INSTANCE.first + "' failed!",
                    e
                )
            }
        }
    }

    fun forceOverridePendingAppTransition(activity: Activity, enterAnim: Int, exitAnim: Int) {
        ensureInstance(activity)
        sInstance?.let { instance ->
            try {
                // sInstance can be non-null only if getInstance was found, and that lookup runs
                // after this method's lookup succeeded, so the !! holds here.
                sMethodForceOverridePendingTransition!!.invoke(instance, activity, enterAnim, exitAnim)
            } catch (e: Exception) {
                Log.w(TAG, "forceOverridePendingAppTransition: override failed!", e)
            }
        }
    }
}
