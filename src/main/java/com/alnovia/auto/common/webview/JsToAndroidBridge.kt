/*
 * Lets page JavaScript call native methods by name. doAndroidAction takes a method name and a JSON
 * string, and generateNativeMethod looks on the wrapped object for a public method with that name
 * carrying @NativeMethod. Each argument is read from the JSON under the key in its parameter's
 * @Parameter annotation and converted by the parameter's declared type before the method is
 * invoked by reflection. Failures are only logged, and nothing is returned to JavaScript.
 */
package com.alnovia.auto.common.webview

import android.webkit.JavascriptInterface

import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.log.LogUtils

import java.lang.reflect.Method

import org.json.JSONArray
import org.json.JSONObject

class JsToAndroidBridge(mObject: Any) {

    // 代理对象，必须是带Annotation的
    var mObject = mObject

    private val TAG = "JsToAndroidBridge"

    /**
     * 获取方法
     */
    private fun generateNativeMethod(function: String, data: String? = null) {
        try {
            val findMethods = ArrayList<Method>()
            mObject.javaClass.methods.forEach {
                // getMethods lists public methods including inherited ones; when overloads share
                // the name, only the first found is used, and that array has no fixed order.
                if (it.name == function && it.getAnnotation(NativeMethod::class.java) != null) {
                    findMethods.add(it)
                }
            }
            if (findMethods.isEmpty()) return
            val method = findMethods[0]
            method.isAccessible = true

            // 获取当前方法的参数个数
            val parameters = method.parameterTypes
            val parameterNum = parameters.size

            if (parameterNum == 0) {
                // 无入参，直接通过字符串指令，调用方法(该方法无返回值)
                method.invoke(mObject)
            } else {
                // A method that takes parameters is silently skipped when data is null or empty.
                if (data.isNullOrEmpty()) return
                val args = arrayOfNulls<Any>(parameterNum)
                val jsonObject = JSONObject(data)
                //处理入参
                for (i in method.parameterTypes.indices) {
                    val annotations: Array<Annotation> = method.parameterAnnotations[i]
                    var parameter: Parameter? = null
                    for (annotation in annotations) {
                        if (annotation is Parameter) {
                            parameter = annotation
                            break
                        }
                    }
                    // A parameter without @Parameter, or whose key is absent from the JSON, stays
                    // null; for a primitive such as Int or Boolean, invoke then throws and the
                    // catch below logs it.
                    if (parameter == null) {
                        continue
                    }
                    val key = parameter.value

                    //JSON解析不到key就不处理了
                    if (!jsonObject.has(key)) continue
                    //解析类型
                    val c = method.parameterTypes[i]
                    // Example: data {"id":3} with a parameter annotated @Parameter("id") of type
                    // Int gives args[i] = 3; unlisted types fall back to the raw JSON value.
                    args[i] = when (c) {
                        String::class.java -> {
                            jsonObject.getString(key)
                        }
                        Boolean::class.java -> {
                            jsonObject.getBoolean(key)
                        }
                        Int::class.java -> {
                            jsonObject.getInt(key)
                        }
                        JSONObject::class.java -> {
                            jsonObject.getJSONObject(key)
                        }
                        JSONArray::class.java -> {
                            jsonObject.getJSONArray(key)
                        }
                        else -> {
                            jsonObject.get(key)
                        }
                    }
                }

                //反射调用函数(多入参时需要展开 *args)
                method.invoke(mObject, *args.copyOf(parameterNum))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(TAG, "generateNativeMethod fails, no method exists")
        }
    }

    /**
     * 业务主体，这种写法主要方便 @NativeMethod 的使用
     */
    @JavascriptInterface
    fun doAndroidAction(function: String, data: String? = null) {
        // The WebView calls @JavascriptInterface methods on a background thread; the reflective
        // lookup and call are handed to launchMain instead of running here.
        if (function.isEmpty()) {
            LogUtils.e(TAG, "doAndroidAction fails, function is null")
            return
        }
        launchMain {
            generateNativeMethod(function, data)
        }
    }

}
