package com.alnovia.auto.common.network

import com.alnovia.auto.common.file.inputStreamToBitmap
import com.alnovia.auto.common.file.inputStreamToString
import com.alnovia.auto.common.log.LogUtils
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale

/**
 * 获取语言以及国家地区
 * @return String
 */
fun getLocalLanguageToNetWork(): String{
    // 网络请求中使用下划线分隔拼接
    return Locale.getDefault().language + DEFAULT_SEGMENT + Locale.getDefault().country
}

/** 默认连接超时时长 60 秒，方法重复使用可传参重置 */
private const val CONNECT_TIMEOUT = 60000
/** 默认读取超时时长 60 秒，方法重复使用可传参重置 */
private const val READ_TIMEOUT = 60000

/**
 * For example, Locale zh-CN gives "zh_CN".
 */
private const val DEFAULT_SEGMENT: String = "_"

private const val TAG = "NetworkRequestUtils"

/**
 * 下载图片，返回结果中携带 Bitmap
 * @param url String     请求地址
 * @param width Int = 0    图片宽度
 * @param height Int = 0    图片高度
 * @param connectTimeout Int = CONNECT_TIMEOUT    有默认值，不需要可传入
 * @param readTimeOut Int = READ_TIMEOUT    有默认值，不需要可传入
 */
fun networkRequestDownloadImage(
    url: String,
    width: Int = 0,
    height: Int = 0,
    connectTimeout: Int = CONNECT_TIMEOUT, readTimeOut: Int = READ_TIMEOUT
): Response {
    // 响应类型 2：转换成 Bitmap
    val request = Request.Builder(url)
        .setConnectTimeout(connectTimeout)
        .setReadTimeout(readTimeOut)
        .setResponseType(2)
        .setBitmapWidth(width)
        .setBitmapHeight(height)
        .build()
    return networkingRequest(request)
}

/**
 * Get 请求，参数会拼接到 url 上（参数中的空格转为 %20）
 * @param url String     请求地址
 * @param paramMap HashMap<String, Any>? = null    请求参数
 * @param headerMap HashMap<String, String>? = null    请求头
 * @param connectTimeout Int = CONNECT_TIMEOUT    有默认值，不需要可传入
 * @param readTimeOut Int = READ_TIMEOUT    有默认值，不需要可传入
 */
fun networkRequestToGet(
    url: String,
    paramMap: HashMap<String, Any>? = null,
    headerMap: HashMap<String, String>? = null,
    connectTimeout: Int = CONNECT_TIMEOUT, readTimeOut: Int = READ_TIMEOUT
    ): Response{
    // The params are appended after a new '?', so url must not already carry a query.
    var httpUrl =  url
    // 拼接参数
    if (paramMap != null){
        val sbParam = StringBuilder()
        for ((key, value) in paramMap) {
            sbParam.append(key).append("=")
            // Values are percent-encoded as UTF-8, with spaces as %20. Keys are sent as they are.
            sbParam.append(URLEncoder.encode(value.toString(), "UTF-8").replace("+", "%20"))
            sbParam.append("&")
        }
        val strParam: String = "$httpUrl?$sbParam"
        // Dropping the last character removes the trailing '&'. For {a=1, b=x y} this gives
        // "url?a=1&b=x%20y&" then "url?a=1&b=x%20y". For an empty map it removes the '?' from
        // "url?", leaving the url unchanged.
        httpUrl =  strParam.substring(0, strParam.length - 1)
    }

    val request = Request.Builder(httpUrl)
        .setConnectTimeout(connectTimeout)
        .setReadTimeout(readTimeOut)
        .setRequestProperties(headerMap)
        .build()
    return networkingRequest(request)
}

/**
 * Post（把参数通过 body 以字节流传递）
 * @param url String     请求地址
 * @param parameter ByteArray     请求参数
 * @param headerMap HashMap<String, String>? = null    请求头
 * @param connectTimeout Int = CONNECT_TIMEOUT    有默认值，不需要可传入
 * @param readTimeOut Int = READ_TIMEOUT    有默认值，不需要可传入
 */
fun networkRequestToPost(
    url: String, parameter: ByteArray,
    headerMap: HashMap<String, String>? = null,
    connectTimeout: Int = CONNECT_TIMEOUT, readTimeOut: Int = READ_TIMEOUT
    ): Response{
    val request = Request.Builder(url)
        .setRequestMethod("POST")
        .setConnectTimeout(connectTimeout)
        .setReadTimeout(readTimeOut)
        .setParameter(parameter)
        .setDoOutput(true).setUseCaches(false)
        .setRequestProperties(headerMap)
        .build()
    return networkingRequest(request)
}

/**
 * Post（把参数通过 FORM 表单传递，参数拼接成键值对字符串后放入 body）
 * @param url String     请求地址
 * @param paramMap HashMap<String, Any>     请求参数
 * @param headerMap HashMap<String, String>? = null    请求头
 * @param connectTimeout Int = CONNECT_TIMEOUT    有默认值，不需要可传入
 * @param readTimeOut Int = READ_TIMEOUT    有默认值，不需要可传入
 */
fun networkRequestToPostForm(
    url: String, paramMap: HashMap<String, Any>,
    headerMap: HashMap<String, String>? = null,
    connectTimeout: Int = CONNECT_TIMEOUT, readTimeOut: Int = READ_TIMEOUT
): Response {
    val sbParam = StringBuilder()
    for ((key, value) in paramMap){
        sbParam.append(key).append("=")
        sbParam.append(URLEncoder.encode(value.toString(), "UTF-8"))
        sbParam.append("&")
    }
    // The trailing '&' is dropped. An empty paramMap gives an empty body.
    val param: String = sbParam.removeSuffix("&").toString()
    // A non-null headerMap is the caller's own map, and the form headers are written into it. A
    // caller that reuses the map keeps these entries.
    val headers = headerMap ?: hashMapOf()
    headers["Content-Type"] = "application/x-www-form-urlencoded"
    headers["Charset"] = "UTF-8"
    headers["accept"] = "*/*"
    headers["Connection"] = "keep-alive"
    // This is the UTF-8 byte count, not the character count. For example, "a=é" is 3 characters
    // but 4 bytes.
    headers["Content-Length"] = param.toByteArray().size.toString()
    return networkRequestToPost(url, param.toByteArray(), headers, connectTimeout, readTimeOut)
}

/**
 * Post（把参数 Json 格式传递）
 * @param url String     请求地址
 * @param paramJson JSONObject    请求参数
 * @param headerMap HashMap<String, String>? = null    请求头
 * @param connectTimeout Int = CONNECT_TIMEOUT    有默认值，不需要可传入
 * @param readTimeOut Int = READ_TIMEOUT    有默认值，不需要可传入
 */
fun networkRequestToPostJson(
    url: String, paramJson: JSONObject,
    headerMap: HashMap<String, String>? = null,
    connectTimeout: Int = CONNECT_TIMEOUT, readTimeOut: Int = READ_TIMEOUT
    ): Response {
    return try {
        // A non-null headerMap is changed in place, and its Content-Type is overwritten.
        val headers = headerMap ?: hashMapOf()
        headers["Content-Type"] = "application/json"
        val param: String = paramJson.toString()
        networkRequestToPost(url, param.toByteArray(), headers, connectTimeout, readTimeOut)
    }catch (e: Exception){
        LogUtils.e(TAG, "networkRequestToPostJson error: ${e.message}")
        // networkingRequest already turns network errors into a Response, so this only catches
        // failures before the call.
        Response.Builder().setException(e).setMessage(e.message)
            .build()
    }
}

/**
 * Post（把参数以 Map 形式传递，参数会转成 Json 传递）
 * @param url String     请求地址
 * @param parameters HashMap<String, Any>     请求参数
 * @param headerMap HashMap<String, String>? = null    请求头
 * @param connectTimeout Int = CONNECT_TIMEOUT    有默认值，不需要可传入
 * @param readTimeOut Int = READ_TIMEOUT    有默认值，不需要可传入
 */
fun networkRequestToPostMap(
    url: String, parameters: HashMap<String, Any>,
    headerMap: HashMap<String, String>? = null,
    connectTimeout: Int = CONNECT_TIMEOUT, readTimeOut: Int = READ_TIMEOUT
): Response {
    return try {
        val jsonObject = JSONObject()
        for ((key, value) in parameters) {
            // JSONObject.put throws for a non-finite number such as NaN. The catch below turns
            // that into a Response.
            jsonObject.put(key, value)
        }
        networkRequestToPostJson(url, jsonObject, headerMap, connectTimeout, readTimeOut)
    } catch (e: Exception){
        LogUtils.e(TAG, "networkRequestToPostMap error: ${e.message}")
        Response.Builder().setException(e).setMessage(e.message)
            .build()
    }
}

/**
 * 发送文件（格式为 multipart/form-data）
 * @param url String     请求地址
 * @param paramMap HashMap<String, Any>? = null    请求参数
 * @param headerMap HashMap<String, String>? = null    请求头
 * @param file File     需要发送的文件
 * @param connectTimeout Int = CONNECT_TIMEOUT    有默认值，不需要可传入
 * @param readTimeOut Int = READ_TIMEOUT    有默认值，不需要可传入
 */
fun networkRequestUploadImage(
    url: String, paramMap: HashMap<String, Any>? = null,
    headerMap: HashMap<String, String>? = null,
    file: File,
    connectTimeout: Int = CONNECT_TIMEOUT, readTimeOut: Int = READ_TIMEOUT
): Response {
    var httpUrl =  url
    // 拼接参数
    if (paramMap != null){
        val sbParam = StringBuilder()
        for ((key, value) in paramMap) {
            sbParam.append(key).append("=")
            sbParam.append(URLEncoder.encode(value.toString(), "UTF-8").replace("+", "%20"))
            sbParam.append("&")
        }
        val strParam: String = "$httpUrl?$sbParam"
        httpUrl =  strParam.substring(0, strParam.length - 1)
    }

    // A non-null headerMap is changed in place, and its Content-Type is replaced with the
    // multipart boundary.
    val headers = headerMap?: hashMapOf()
    headers["Content-Type"] = "multipart/form-data; boundary=---------------networkRequestUploadFile"
    headers["Charset"] = "UTF-8"
    headers["Accept"] = "*/*"
    headers["Connection"] = "keep-alive"
    headers["Accept-Encoding"] = "identity"

    val baos = ByteArrayOutputStream()

    var strPath = "Content-Disposition: form-data;name=\"image\";filename=\"${file.name}\""
    // Each delimiter line must stay "--" plus the boundary in the Content-Type header. The closing
    // line ends with a further "--". Renaming one side alone breaks parsing on the server.
    val startContent = (
            "-----------------networkRequestUploadFile\r\n" + strPath + "\r\n"
                    + "Content-Type: image/*\r\n\r\n"
            )
    baos.write(startContent.toByteArray())

    // File reading is outside any try, so an IOException here reaches the caller instead of coming
    // back as a Response.
    val dis = DataInputStream(FileInputStream(file))
    val bufferOut = ByteArray(1024)
    var read = 0
    // The whole file is copied into memory in 1024-byte chunks before anything is sent.
    while (dis.read(bufferOut).also { read = it } != -1) {
        baos.write(bufferOut, 0, read)
    }
    dis.close()

    strPath = "Content-Disposition: form-data; name=\"" + file.name + "\""
    val endContent = ("\r\n-----------------networkRequestUploadFile\r\n"
            + strPath + "\r\n\r\n"
            + file.name + "\r\n-----------------networkRequestUploadFile--\r\n")
    baos.write(endContent.toByteArray())
    baos.flush()
    baos.close()
    // 从流中获取参数数据
    val parameter = baos.toByteArray()
    return networkRequestToPost(httpUrl, parameter, headers, connectTimeout, readTimeOut)
}

/**
 * 发起网络请求
 * @param request Request     网络请求数据
 */
fun networkingRequest(request: Request): Response{
    var connection: HttpURLConnection? = null
    var wr: DataOutputStream? = null
    var bufferInputStream: InputStream? = null
    return try {
        val url = URL(request.url)
        connection = url.openConnection() as HttpURLConnection

        connection.requestMethod = request.requestMethod
        // 设置各种参数（值为 0 时使用系统默认值）
        if (request.connectTimeout != 0){ connection.connectTimeout = request.connectTimeout }
        if (request.readTimeout != 0){ connection.readTimeout = request.readTimeout }
        if (request.chunkedStreamingMode != 0){ connection.setChunkedStreamingMode(request.chunkedStreamingMode) }
        if (request.fixedLengthStreamingMode != 0){
            connection.setFixedLengthStreamingMode(request.fixedLengthStreamingMode)
        }

        connection.useCaches = request.useCaches
        connection.doInput = request.doInput
        connection.doOutput = request.doOutput

        // 设置 Header
        request.requestProperties?.let { it ->
            for ((key, value) in it) {
                connection.setRequestProperty(key,  value)
            }
        }

        // 传递 Post 请求的参数
        request.parameter?.let {
            // Headers must be set before outputStream is obtained, because that call opens the
            // connection. It also requires doOutput to be true, which only the POST path sets.
            wr = DataOutputStream(connection.outputStream)
            wr?.write(it)
            wr?.flush()
        }

        // This call blocks until the status line arrives. It also sends the request if no body was
        // written.
        val code = connection.responseCode
        // 根据 Code 选择读取正常流或错误流
        bufferInputStream = if (code in 200..299) {
            BufferedInputStream(connection.inputStream)
        }else{
            BufferedInputStream(connection.errorStream)
        }

        // 根据使用者需求，转换成指定数据（1：字符串，2：Bitmap）
        var body: String? = null
        // Type 1 fills only body and type 2 fills only bitmap. Any other type returns neither,
        // leaving just the code, message and headers.
        val bitmap = when(request.responseType){
            1 ->{
                body = inputStreamToString(bufferInputStream)
                null
            }
            2 ->{
                inputStreamToBitmap(bufferInputStream, request.bitmapWidth, request.bitmapHeight)
            }
            else -> { null }
        }
        // 通过构造器传递回调数据
        Response.Builder()
            .setRequest(request)
            .setCode(code)
            .setMessage(connection.responseMessage)
            .setBody(body)
            .setBitmap(bitmap)
            .setHeaderFields(connection.headerFields)
            .build()
    } catch (e: Exception){
        e.printStackTrace()
        LogUtils.e(TAG, "networkingRequest error: ${e.message}")
        // On failure the Response carries the exception and message but no code or headers.
        Response.Builder().setException(e).setMessage(e.message.toString())
            .build()
    }finally {
        // 关闭连接
        connection?.disconnect()
        // 关闭流
        try {
            wr?.close()
            bufferInputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
            LogUtils.e(TAG, "networkingRequest error: ${e.message}")
        }
    }
}
