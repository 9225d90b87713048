package com.alnovia.auto.stubs.server

import android.content.Context
import android.provider.Settings
import com.alnovia.auto.account.core.api.encodeParameters
import com.alnovia.auto.account.core.api.paramComparator
import com.alnovia.auto.account.core.api.percentEncode
import com.alnovia.auto.account.core.crypto.HmacSha256Utils
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.stubs.jni.LocalCredentials
import org.json.JSONObject
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the account server that account/core calls (OAuth token, available scopes, per-app
 * token, user info, SMS code, SMS login, bind status, logout) as routes of [LocalServer]. It keeps
 * users, issued SMS codes, remember-me and access tokens in memory, checks the client and consumer
 * credentials (LocalCredentials, shared with the JNIUtils shadows) and the OAuth signatures. A run
 * reads the SMS a phone would get with [smsCode] and lets the access tokens run out with
 * [expireAccessTokens]. Which account server user a partner token's user has linked (the partner
 * cloud's state) is asked of [linkedUserOf].
 */
object CoreRoutes {
    private const val TOKEN_LIFETIME = 2 * 3600_000L

    class User(val userId: Int, val phone: String, val nickname: String)

    private class Token(val userId: Int, @Volatile var expireAt: Long)

    private val nextUserId = AtomicInteger(10_000)
    private val users = ConcurrentHashMap<Int, User>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val rememberMe = ConcurrentHashMap<String, Int>()
    private val accessTokens = ConcurrentHashMap<String, Token>()

    /**
     * The scopes (the auth token types apps ask tokens for), each with the text the grant screen
     * lists, a space-separated part a line.
     */
    val scopeTexts = mapOf("basic" to "Nickname Avatar", "mobile" to "Nickname Avatar Phone")

    /** The account server user id that the partner user of a partner access token has linked. */
    @Volatile var linkedUserOf: (partnerToken: String) -> String? = { null }

    /** Adds the routes and points the app's account server address at the local server. */
    fun install(context: Context) {
        LocalServer.route("/auto/flyme/sms/vcode") { req ->
            signed(req) {
                val phone = req.param("x_auth_username").orEmpty()
                if (phone.isEmpty()) return@signed fail(400, "phone is empty")
                smsCodes[phone] = "%06d".format(SecureRandom().nextInt(1_000_000))
                ok(true)
            }
        }
        LocalServer.route("/auto/flyme/login") { req ->
            signed(req) {
                val phone = req.param("phone").orEmpty()
                if (phone.isEmpty() || smsCodes[phone] != req.param("vcode")) return@signed fail(400, "wrong verification code")
                smsCodes.remove(phone)
                ok(loginValue(user(phone)))
            }
        }
        LocalServer.route("/auto/flyme/queryFlymeBindStatus") { req ->
            signed(req) {
                val user = linkedUserOf(req.param("third_access_token").orEmpty())?.toIntOrNull()?.let { users[it] }
                ok(user?.let { loginValue(it).put("bind", true) } ?: JSONObject().put("bind", false))
            }
        }
        LocalServer.route("/auto/oauth/flyme/logout") { req ->
            val token = accessTokens[req.param("access_token")] ?: return@route fail(401, "token invalid")
            if (req.param("client_id") != LocalCredentials.get("clientId")) return@route fail(400, "unknown client")
            accessTokens.values.removeIf { it.userId == token.userId }
            rememberMe.values.removeIf { it == token.userId }
            ok(true)
        }
        LocalServer.route("/uc/oauth/member/getBasicInfo") { req ->
            val user = userOf(req) ?: return@route fail(401, "token expired")
            ok(JSONObject().put("nickname", user.nickname).put("icon", "").put("phone", masked(user.phone))
                .put("email", "").put("flyme", user.phone))
        }
        LocalServer.route("/oauth/token") { req ->
            if (req.param("client_id") != LocalCredentials.get("clientId") ||
                req.param("client_secret") != LocalCredentials.get("clientSecret")
            ) return@route oauthError("invalid_client", "bad client credentials")
            if (req.param("grant_type") != "remember_me") return@route oauthError("unsupported_grant_type", "")
            val user = rememberMe[req.param("remember_me")]?.let { users[it] }
                ?: return@route oauthError("invalid_grant_user", "remember me is unknown")
            val token = UUID.randomUUID().toString()
            accessTokens[token] = Token(user.userId, now() + TOKEN_LIFETIME)
            LocalServer.Reply(
                JSONObject().put("access_token", token).put("token_type", "bearer").put("refresh_token", "")
                    .put("expires_in", TOKEN_LIFETIME / 1000).put("scope", "trust").put("user_id", user.userId)
                    .put("nickname", user.nickname).put("icon", "").put("phone", user.phone).put("email", "")
                    .put("flyme", user.phone).toString()
            )
        }
        LocalServer.route("/oauth/clients/auto/uberauth") { req ->
            userOf(req) ?: return@route oauthError("invalid_token", "token expired")
            val clientId = req.param("client_id").orEmpty()
            if (clientId.isEmpty()) return@route oauthError("invalid_request", "client_id is empty")
            val scope = req.param("scope").orEmpty()
            LocalServer.Reply(
                JSONObject().put("access_token", UUID.randomUUID().toString()).put("token_type", "bearer")
                    .put("refresh_token", UUID.randomUUID().toString()).put("expires_in", TOKEN_LIFETIME / 1000)
                    .put("scope", scope).toString()
            )
        }
        LocalServer.route("/oauth/clients/available_scopes") { req ->
            userOf(req) ?: return@route oauthError("invalid_token", "token expired")
            LocalServer.Reply(JSONObject(scopeTexts).toString())
        }
        Settings.Global.putString(context.contentResolver, FlymeAccountHelper.HOST_KEY, LocalServer.baseUrl)
    }

    /** The SMS code last sent to [phone], as the phone would show it; null when none is pending. */
    fun smsCode(phone: String): String? = smsCodes[phone]

    /** The account server user with this phone (made on first use). */
    fun user(phone: String): User = users.values.firstOrNull { it.phone == phone }
        ?: nextUserId.incrementAndGet().let { id -> User(id, phone, "Flyme ${phone.takeLast(4)}").also { users[id] = it } }

    /** Every access token handed out so far runs out now. */
    fun expireAccessTokens() {
        accessTokens.values.forEach { it.expireAt = 0 }
    }

    private fun now() = System.currentTimeMillis()

    private fun loginValue(user: User): JSONObject {
        val remember = UUID.randomUUID().toString()
        rememberMe[remember] = user.userId
        return JSONObject().put("icon", "").put("nickName", user.nickname).put("rememberme", remember)
            .put("userId", user.userId)
    }

    private fun userOf(req: LocalServer.Request): User? =
        accessTokens[req.param("access_token")]?.takeIf { it.expireAt > now() }?.let { users[it.userId] }

    /**
     * Runs [block] when the request carries the consumer key and a valid HMAC-SHA256 signature over
     * POST, the URL and the form and oauth params (the OAuth 1.0 form the app signs with).
     */
    private fun signed(req: LocalServer.Request, block: () -> LocalServer.Reply): LocalServer.Reply {
        val oauth = req.header("Authorization").orEmpty().removePrefix("OAuth ").split(",")
            .map { it.split("=", limit = 2) }.filter { it.size == 2 }
            .associate { it[0] to java.net.URLDecoder.decode(it[1].trim('"'), "UTF-8") }
        val secret = LocalCredentials.get("consumerSecret")
        if (oauth["oauth_consumer_key"] != LocalCredentials.get("consumerKey")) return fail(401, "unknown consumer")
        val params = ArrayList((oauth - "oauth_signature").toList() + LocalServer.parseQuery(req.body).toList())
        params.sortWith(paramComparator)
        val base = "POST&" + percentEncode(LocalServer.baseUrl + req.path) + "&" +
            percentEncode(encodeParameters(params, "&", false))
        val expected = HmacSha256Utils.hmacSha256Sign(base + "&" + percentEncode(secret) + "&", secret)
        return if (expected == oauth["oauth_signature"]) block() else fail(401, "bad signature")
    }

    private fun masked(phone: String) =
        if (phone.length < 7) phone else phone.take(3) + "*".repeat(phone.length - 7) + phone.takeLast(4)

    private fun ok(value: Any) =
        LocalServer.Reply(JSONObject().put("code", 200).put("message", "").put("value", value).toString())

    private fun fail(code: Int, message: String) =
        LocalServer.Reply(JSONObject().put("code", code).put("message", message).put("value", "").toString())

    private fun oauthError(error: String, description: String) =
        LocalServer.Reply(JSONObject().put("error", error).put("error_description", description).toString())
}
