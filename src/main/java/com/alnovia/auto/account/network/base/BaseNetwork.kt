/*
 * Base for Retrofit API clients: a subclass supplies the service interface as its type argument
 * plus a base URL, and gets a lazily built service proxy that uses the shared okHttpClient.
 * Callers wrap each API call in getResponse, which runs it on the IO dispatcher and checks
 * connectivity before each attempt. It turns non-200 codes and null data into failures and parses
 * HTTP error bodies. An expired token is refreshed through refreshUCToken before the next attempt.
 */
package com.alnovia.auto.account.network.base

import com.alnovia.auto.account.log
import com.alnovia.auto.account.network.NetworkManager
import com.alnovia.auto.account.network.utils.GeelyEnvHelper
import com.alnovia.auto.account.network.utils.NetworkException
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.fastjson.FastJsonConverterFactory
import java.lang.reflect.ParameterizedType

abstract class BaseNetwork<T> constructor(
    private val baseUrl: String
) : IService<T> {

    /**
     * The Retrofit instance and the proxy are created on first access only. The client's
     * production setup therefore runs at that moment, not when the object is constructed.
     */
    val service: T by lazy { getRetrofit().create(getServiceClass()) }

    @Suppress("UNCHECKED_CAST")
    private fun getServiceClass(): Class<T> {
        // This reads the type argument of the direct superclass. For example, class X :
        // BaseNetwork<Api>(url) yields Api. If the superclass is not parameterized, this cast
        // throws ClassCastException.
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
    }

    private fun getOkHttpClient(): OkHttpClient {
        // runBlocking blocks the calling thread until applyConfig returns, so the config step
        // completes before Retrofit receives the client.
        return runBlocking {
            if (!GeelyEnvHelper.isGeelyProd()) {
                GLog.d("AutoAccount-Network-Base", "extra init is unnecessary in NOT PROD environment")
                return@runBlocking okHttpClient
            }
            NetworkManager.applyConfig("getOkHttpClient")
            GLog.d("AutoAccount-Network-Base", "env ready ? --> ${NetworkManager.isEnvPrepared()}")
            okHttpClient
        }
    }

    /**
     * Open so that a subclass can build its own Retrofit. The service property uses whatever this
     * returns.
     */
    open fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient())
            .addConverterFactory(FastJsonConverterFactory.create())
            .build()
    }

    private fun <T> handleHttpException(e: HttpException): Response<T> {
        return try {
            // A missing error body becomes "{}". optInt and optString then yield code 0 and an
            // empty message.
            val responseBody = e.response()?.errorBody()?.string() ?: "{}"
            val jsonObject = JSONObject(responseBody)
            val code = jsonObject.optInt("code")
            val message = jsonObject.optString("message")
            GLog.e("AutoAccount-Network-Base", "Business Code: $code, Message: $message")
            Response.failure(code, message!!)
        } catch (ex: Exception) {
            // If the body is not JSON, the HTTP status is used instead. For example, a 401 becomes
            // code 401 with "HTTP 401".
            Response.failure(e.code(), "HTTP ${e.code()}")
        }
    }

    /**
     * 使用一个 for 循环进行最多 retryCount 次的请求
     * 通过 if 语句来判断网络连接是否有效
     * 如果网络连接有效，则会调用传入的挂起函数 block 来执行具体的网络请求操作
     * 如果请求失败为 HttpException 且 token 过期，
     * 就尝试去刷新 token 并执行重试
     * 否则返回请求失败的错误响应
     * 如果请求成功，则返回该响应
     */
    open suspend fun <T> getResponse(
        loginIfTokenInvalid: Boolean = true,
        retryCount: Int = 2,
        allowDataNull: Boolean = false,
        block: suspend () -> Response<T>,
    ): Response<T> {
        return withContext(Dispatchers.IO) {
            // Kept only to supply the message of the final 601 failure. When retryCount is 0 or
            // less, the loop never runs and the result is 601 "unknown error".
            var lastError = null as Throwable?
            for (i in 1..retryCount) {
                // Connectivity is checked before every attempt, so a drop between retries, or a
                // request before init, ends with 602.
                if (!NetworkManager.isInitialized() || !NetworkManager.isNetworkConnected()) {
                    return@withContext Response.failure<T>(
                        602,
                        "network not connect"
                    )
                }

                try {
                    // Non-200 codes and disallowed null data are thrown as NetworkException. The
                    // Throwable catch then returns them at once instead of retrying.
                    return@withContext block().also {
                        if (it.code != 200) {
                            throw NetworkException.of(
                                it.code,
                                it.message ?: "response code not 200"
                            )
                        }
                        if (!allowDataNull && it.data == null) {
                            throw NetworkException.of(
                                603,
                                it.message ?: "response value is null"
                            )
                        }
                        // success
                    }
                } catch (e: HttpException) {
                    // HttpException is caught before the general Throwable catch, so HTTP errors
                    // are handled through the parsed error body.
                    val httpErrorResponse = handleHttpException<T>(e)
                    if (!httpErrorResponse.isTokenExpired) {
                        return@withContext httpErrorResponse
                    }

                    GLog.e("AutoAccount-Network-Base", "token expired, try to refresh")

                    // After a successful refresh, the loop moves on to the next attempt. With the
                    // default retryCount of 2, a token that expires on the second attempt ends in
                    // 601 even when the refresh succeeds.
                    refreshUCToken().run {
                        if (!isSuccess) {
                            return@withContext Response.failure(
                                code = code,
                                message = message ?: "refresh token error",
                                throwable = e,
                            )
                        }

                        GLog.i("AutoAccount-Network-Base", "token refresh succeed")
                        // The refreshed token is passed to the refresher only if one is
                        // registered.
                        NetworkManager.tokenRefresher?.onTokenUpdated(get())
                    }
                } catch (e: Throwable) {
                    // Throwables other than NetworkException fall through to the next attempt.
                    // This is the only path that leaves a non-null lastError for the final
                    // failure.
                    lastError = e

                    GLog.e(
                        "AutoAccount-Network-Base",
                        "response error, please check code and message",
                    )
                    e.printStackTrace()

                    val isNetworkException = e is NetworkException
                    "is NetworkException: ".log(isNetworkException, "AutoAccount-Network-Base")
                    if (isNetworkException) {
                        return@withContext Response.failure(
                            code = e.code,
                            message = e.message!!,
                            throwable = e,
                        )
                    }
                }
            }

            // request with retry count
            Response.failure(
                code = 601,
                message = lastError?.message ?: "unknown error"
            )
        }
    }
}
