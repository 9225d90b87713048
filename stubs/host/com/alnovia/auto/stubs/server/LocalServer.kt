package com.alnovia.auto.stubs.server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the servers the app talks to (account server, partner cloud, policy server): one
 * small HTTP server on 127.0.0.1 that keeps its state in memory and answers from each request.
 * Each area adds its own routes with [route]; a path with no route answers 404.
 */
object LocalServer {
    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
    ) {
        /** A form field of the body (application/x-www-form-urlencoded) or of the query. */
        fun param(name: String): String? = query[name] ?: parseQuery(body)[name]
        fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    }

    class Reply(
        val body: String,
        val status: Int = 200,
        val contentType: String = "application/json; charset=utf-8",
        val bytes: ByteArray = body.toByteArray(),
    )

    private val routes = ConcurrentHashMap<String, (Request) -> Reply>()
    private var server: HttpServer? = null

    /** Answers [path] (exact path, any method) with [handler]. */
    fun route(path: String, handler: (Request) -> Reply) {
        routes[path] = handler
    }

    /** The server's address, starting it on a free port the first time. */
    @get:Synchronized
    val baseUrl: String
        get() {
            val s = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
                it.createContext("/") { ex ->
                    val uri = ex.requestURI
                    val req = Request(
                        ex.requestMethod, uri.path, parseQuery(uri.rawQuery),
                        ex.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() },
                        ex.requestBody.readBytes().toString(Charsets.UTF_8),
                    )
                    val reply = try {
                        routes[uri.path]?.invoke(req) ?: Reply("{}", 404)
                    } catch (e: Exception) {
                        Reply("{\"error\":\"${e.message}\"}", 500)
                    }
                    val bytes = reply.bytes
                    ex.responseHeaders.add("Content-Type", reply.contentType)
                    ex.sendResponseHeaders(reply.status, bytes.size.toLong())
                    ex.responseBody.use { out -> out.write(bytes) }
                }
                it.start()
                server = it
            }
            return "http://127.0.0.1:${s.address.port}"
        }

    fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
}
