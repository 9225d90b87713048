package com.alnovia.auto.stubs.server

import android.content.Context
import android.provider.Settings
import org.json.JSONObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO

/**
 * Stand-in for the partner cloud's user centre: the endpoints of GeelyUCService (QR login, token
 * refresh, user info, phone and its scope, third-account link, settings, user id, avatars) as routes of
 * [LocalServer], keeping users, QR codes, tokens and settings in memory. A run plays the phone
 * with [scan], [confirm] and [cancel], and lets the access tokens run out with
 * [expireAccessTokens].
 */
object PartnerRoutes {
    private const val UC = "/geely/znzc/oneos/uc/ihu/v1/user"
    const val CODE_TOKEN_EXPIRED = 1001061
    const val CODE_TOKEN_INVALID = 1001062
    const val CODE_REFRESH_TOKEN_EXPIRED = 3001063
    const val CODE_TOKEN_NOT_READY = 3001131
    const val SCOPE_MOBILE = "snsapimobile"
    /** The Settings.Global key the app reads the partner cloud's address from (GeelyEnvHelper.HOST_KEY). */
    const val HOST_KEY = "NET_CONFIG_HOST"
    private const val QR_LIFETIME = 5 * 60_000L
    private const val TOKEN_LIFETIME = 2 * 3600_000L
    private const val REFRESH_LIFETIME = 30 * 24 * 3600_000L

    class User(val userId: String, val gid: String, val mobile: String, val displayName: String, val accountType: String) {
        val openId = "open-$userId"
        val scopes: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val thirdAccounts = ConcurrentHashMap<String, String>()
        val settings = ConcurrentHashMap<String, JSONObject>()
        /** Served by the local server: a square in a colour of the user's own. */
        val avatarUrl = "${LocalServer.baseUrl}/partner/avatar?user=$userId"
    }

    private class Qr(val uuid: String, val requestId: String?, val expireAt: Long) {
        @Volatile var state = "UNSCANNED"
        @Volatile var userId: String? = null
    }

    private class Token(val userId: String, @Volatile var expireAt: Long)

    private val nextGid = AtomicLong(100_000)
    private val users = ConcurrentHashMap<String, User>()
    private val qrCodes = ConcurrentHashMap<String, Qr>()
    private val accessTokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, Token>()
    @Volatile private var latestQr: String? = null

    /** Adds the routes and points the app's partner cloud address at the local server. */
    fun install(context: Context) {
        CoreRoutes.linkedUserOf = { token -> accessTokens[token]?.let { users[it.userId]?.thirdAccounts?.get("FA20") } }
        LocalServer.route("$UC/login/qrcode") { req ->
            val qr = Qr(UUID.randomUUID().toString(), req.header("request-id"), now() + QR_LIFETIME)
            qrCodes[qr.uuid] = qr
            latestQr = qr.uuid
            ok(JSONObject().put("qrUuid", qr.uuid).put("expireAt", qr.expireAt)
                .put("qrCodeUrl", "${LocalServer.baseUrl}/partner/qr/${qr.uuid}"))
        }
        LocalServer.route("$UC/login/qrcode/status") { req ->
            val qr = qrCodes[json(req).optString("qrCodeUuid")] ?: return@route fail(400, "unknown qr code")
            if (qr.state != "CONFIRMED" && now() > qr.expireAt) qr.state = "EXPIRED"
            ok(JSONObject().put("qrCodeState", qr.state))
        }
        // The head unit confirms a code that a phone has scanned.
        LocalServer.route("$UC/login/confirm") { req ->
            val qr = qrOf(req)?.takeIf { it.state == "SCANNED_UNSYN" } ?: return@route fail(400, "qr code not scanned")
            qr.state = "CONFIRMED"
            ok(basicInfo(users.getValue(qr.userId!!)))
        }
        LocalServer.route("$UC/login/userinfo") { req ->
            val qr = qrOf(req)?.takeIf { it.state == "CONFIRMED" } ?: return@route fail(CODE_TOKEN_NOT_READY, "token not ready")
            val user = users.getValue(qr.userId!!)
            val tokens = issueTokens(user.userId)
            ok(tokens.put("userId", user.userId).put("openId", user.openId).put("gid", user.gid)
                .put("accountType", user.accountType).put("avatarUrl", user.avatarUrl).put("displayName", user.displayName)
                .put("mobile", user.mobile))
        }
        LocalServer.route("$UC/login/refresh") { req ->
            val old = refreshTokens.remove(json(req).optString("refreshToken"))
            if (old == null || old.expireAt < now()) return@route fail(CODE_REFRESH_TOKEN_EXPIRED, "refresh token expired")
            ok(issueTokens(old.userId))
        }
        LocalServer.route("$UC/login/sync") { req ->
            if (refreshTokens[json(req).optString("refreshToken")] == null) fail(CODE_REFRESH_TOKEN_EXPIRED, "refresh token expired")
            else ok(null)
        }
        LocalServer.route("$UC/logout") { req ->
            signed(req) { user ->
                refreshTokens.remove(json(req).optString("refreshToken"))
                accessTokens.values.removeIf { it.userId == user.userId }
                ok(null)
            }
        }
        LocalServer.route("$UC/info") { req -> signed(req) { ok(basicInfo(it)) } }
        LocalServer.route("/geely/znzc/oneos/gc/ihu/v1/user/phone") { req ->
            signed(req) { user ->
                if (SCOPE_MOBILE in user.scopes) ok(JSONObject().put("phone", user.mobile))
                else fail(403, "scope $SCOPE_MOBILE not authorized")
            }
        }
        LocalServer.route("$UC/scope/confirm") { req ->
            signed(req) { user ->
                val body = json(req)
                if (body.optString("result") == "pass") user.scopes += body.optString("scope")
                else user.scopes -= body.optString("scope")
                ok(true)
            }
        }
        LocalServer.route("/geely/znzc/oneos/common/ihu/v1/third/account") { req ->
            signed(req) { user ->
                val body = json(req)
                val type = body.optString("thirdType")
                val openId = body.optString("thirdOpenId")
                when (body.optString("action")) {
                    "link" -> if (user.thirdAccounts.putIfAbsent(type, openId) == null) ok(null) else fail(400, "already linked")
                    "unlink" -> if (user.thirdAccounts.remove(type, openId)) ok(null) else fail(400, "not linked")
                    else -> fail(400, "unknown action")
                }
            }
        }
        LocalServer.route("$UC/settings/upload") { req ->
            signed(req) { user ->
                val body = json(req)
                val profileId = body.optString("profileId").ifEmpty { UUID.randomUUID().toString() }
                user.settings[body.optString("model")] = JSONObject().put("profileId", profileId)
                    .put("profileName", body.optString("profileName")).put("model", body.optString("model"))
                    .put("profile", JSONObject(body.optString("profile", "{}")))
                ok(JSONObject().put("profileId", profileId))
            }
        }
        LocalServer.route("$UC/settings/download") { req ->
            signed(req) { user -> ok(JSONObject().put("ACCOUNT_VEHICLE", JSONObject(user.settings as Map<*, *>).toString())) }
        }
        LocalServer.route("/geely/znzc/oneos/uc/common/v1/account/userId") { req ->
            signed(req) { user -> ok(JSONObject().put("userId", user.userId).put("gid", user.gid)) }
        }
        LocalServer.route("/partner/avatar") { req ->
            val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().run {
                color = Color(req.query["user"].hashCode() or 0x404040)
                fillRect(0, 0, 96, 96)
            }
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            LocalServer.Reply("", contentType = "image/png", bytes = png)
        }
        Settings.Global.putString(context.contentResolver, HOST_KEY, LocalServer.baseUrl + "/")
    }

    /** A partner account with this mobile number (made on first use); returns its user id. */
    fun user(mobile: String, displayName: String = "User ${mobile.takeLast(4)}", accountType: String = "1"): String =
        users.values.firstOrNull { it.mobile == mobile }?.userId ?: UUID.randomUUID().toString().also {
            users[it] = User(it, nextGid.incrementAndGet().toString(), mobile, displayName, accountType)
        }

    fun userById(userId: String): User? = users[userId]

    /** The QR code made last, or null. */
    fun latestQrCode(): String? = latestQr

    /** The phone scans [qrUuid] while signed in as [userId]: the head unit must now confirm it. */
    fun scan(qrUuid: String, userId: String) {
        val qr = qrCodes.getValue(qrUuid)
        check(qr.state == "UNSCANNED") { "qr code is ${qr.state}" }
        qr.userId = userId
        qr.state = "SCANNED_UNSYN"
    }

    /** The phone confirms the login of a scanned code itself. */
    fun confirm(qrUuid: String) {
        val qr = qrCodes.getValue(qrUuid)
        check(qr.state == "SCANNED_UNSYN") { "qr code is ${qr.state}" }
        qr.state = "CONFIRMED"
    }

    /** The phone cancels a scan: the code waits for a scan again. */
    fun cancel(qrUuid: String) {
        val qr = qrCodes.getValue(qrUuid)
        check(qr.state == "SCANNED_UNSYN") { "qr code is ${qr.state}" }
        qr.userId = null
        qr.state = "UNSCANNED"
    }

    /** Every access token handed out so far runs out now. */
    fun expireAccessTokens() {
        accessTokens.values.forEach { it.expireAt = 0 }
    }

    private fun now() = System.currentTimeMillis()

    private fun json(req: LocalServer.Request) = if (req.body.isBlank()) JSONObject() else JSONObject(req.body)

    private fun qrOf(req: LocalServer.Request): Qr? {
        val requestId = req.header("request-id") ?: return null
        return qrCodes.values.firstOrNull { it.requestId == requestId }
    }

    private fun issueTokens(userId: String): JSONObject {
        val token = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        val expireAt = now() + TOKEN_LIFETIME
        val refreshExpireAt = now() + REFRESH_LIFETIME
        accessTokens[token] = Token(userId, expireAt)
        refreshTokens[refreshToken] = Token(userId, refreshExpireAt)
        return JSONObject().put("token", token).put("expireAt", expireAt)
            .put("refreshToken", refreshToken).put("refreshTokenExpireAt", refreshExpireAt)
    }

    /** Runs [block] for the user of the request's bearer token; an unknown or expired token gets 401. */
    private fun signed(req: LocalServer.Request, block: (User) -> LocalServer.Reply): LocalServer.Reply {
        val token = accessTokens[req.header("Authorization")?.removePrefix("Bearer ")]
            ?: return fail(CODE_TOKEN_INVALID, "token invalid", 401)
        if (token.expireAt < now()) return fail(CODE_TOKEN_EXPIRED, "token expired", 401)
        return block(users.getValue(token.userId))
    }

    private fun basicInfo(user: User) = JSONObject().put("displayName", user.displayName).put("avatarUrl", user.avatarUrl)
        .put("mobile", user.mobile).put("openId", user.openId).put("gid", user.gid).put("accountId", user.userId)

    private fun ok(data: Any?) = LocalServer.Reply(
        JSONObject().put("code", 200).put("message", "success").put("data", data ?: JSONObject.NULL).toString()
    )

    private fun fail(code: Int, message: String, status: Int = 200) =
        LocalServer.Reply(JSONObject().put("code", code).put("message", message).toString(), status)
}
