package com.alnovia.auto.stubs.server

import com.alnovia.auto.stubs.jni.LocalCredentials
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the policy server, on [LocalServer]: it keeps the published versions of each policy
 * ("pp", "up", ...) and the agree / withdraw and permission records it receives, in memory.
 * Requests are signed with SHA-256 of key + ts + secret; the app's privacy id and secret (the ones
 * the JNIUtils shadow hands out) are known from the start, others through [registerApp].
 */
object PolicyRoutes {
    class Version(val version: Long, val regrant: Boolean, val text: String)

    private val apps = ConcurrentHashMap<String, String>()
    private val policies = ConcurrentHashMap<String, MutableList<Version>>()

    /** Agree / withdraw records received (the request bodies). */
    val records = CopyOnWriteArrayList<JSONObject>()

    /** Permission records received (the request bodies). */
    val permissionRecords = CopyOnWriteArrayList<JSONObject>()

    fun registerApp(appId: String, secret: String) {
        apps[appId] = secret
    }

    /** Publishes a new version of [name]; [regrant] asks users to agree again. Returns the version. */
    @Synchronized
    fun publish(name: String, text: String, regrant: Boolean = true): Long {
        val versions = policies.getOrPut(name) { CopyOnWriteArrayList() }
        val version = (versions.lastOrNull()?.version ?: 0L) + 1
        versions.add(Version(version, regrant, text))
        return version
    }

    fun install() {
        registerApp(LocalCredentials.get("privacyAppId"), LocalCredentials.get("privacyAppSecret"))
        if (policies.isEmpty()) {
            publish("pp", "Personal information protection policy")
            publish("up", "User service agreement")
        }
        LocalServer.route("/policy/version") { req ->
            signed(req) { latest(req.param("name"))?.let { ok(info(req.param("name")!!, it)) } ?: fail(404, "no policy") }
        }
        LocalServer.route("/policy/detail") { req ->
            signed(req) {
                val name = req.param("name")
                val mask = req.param("mask")?.toLongOrNull() ?: 0L
                val version = if (mask > 0) policies[name]?.firstOrNull { it.version == mask } else latest(name)
                version?.let { ok(info(name!!, it)) } ?: fail(404, "no policy")
            }
        }
        LocalServer.route("/policy/history") { req ->
            signed(req) {
                val name = req.param("name").orEmpty()
                ok(JSONArray(policies[name].orEmpty().map { info(name, it) }))
            }
        }
        LocalServer.route("/policy/record") { req ->
            signed(req) {
                records.add(JSONObject(req.body))
                ok(JSONObject.NULL)
            }
        }
        LocalServer.route("/policy/permission") { req ->
            if (apps.containsKey(req.param("key"))) {
                permissionRecords.add(JSONObject(req.body))
                ok(JSONObject.NULL)
            } else {
                fail(403, "unknown app")
            }
        }
        LocalServer.route("/policy/page") { req ->
            val version = policies[req.param("name")]?.firstOrNull { it.version == req.param("version")?.toLongOrNull() }
            if (version == null) LocalServer.Reply("not found", 404, "text/plain")
            else LocalServer.Reply("<html><body>${version.text}</body></html>", 200, "text/html; charset=utf-8")
        }
    }

    private fun latest(name: String?) = policies[name]?.lastOrNull()

    private fun info(name: String, version: Version) = JSONObject()
        .put("name", name)
        .put("version", version.version)
        .put("url", "${LocalServer.baseUrl}/policy/page?name=$name&version=${version.version}")
        .put("regrant", version.regrant)

    private fun signed(req: LocalServer.Request, answer: () -> LocalServer.Reply): LocalServer.Reply {
        val secret = apps[req.param("key")] ?: return fail(403, "unknown app")
        val expected = MessageDigest.getInstance("SHA-256")
            .digest("${req.param("key")}${req.param("ts")}$secret".toByteArray())
            .joinToString("") { "%02x".format(it) }
        return if (expected == req.param("sign")) answer() else fail(401, "bad sign")
    }

    private fun ok(data: Any) = LocalServer.Reply(JSONObject().put("code", 0).put("data", data).toString())

    private fun fail(code: Int, msg: String) =
        LocalServer.Reply(JSONObject().put("code", code).put("msg", msg).toString())
}
