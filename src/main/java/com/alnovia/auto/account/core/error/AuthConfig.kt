/*
 * Process-wide mutable singleton holding login session values and the server address, plus fixed
 * code and message pairs used to report errors.
 */
package com.alnovia.auto.account.core.error

object AuthConfig {

    /**
     * The account server's address; the URLs below are built on it (FlymeAccountHelper.initConfig).
     */
    var baseUrl = ""

    var authToken = ""

    var refreshToken = ""

    var openId = ""

    var userId = ""

    var deviceName = ""

    var sessionId = ""

    var clientVersion = ""

    var packageName = ""

    val programException = Pair(10001, "Program exception: ")
    val responseBodyError = Pair(10002, "Response body is error: ")
    val incomingParamError = Pair(10003, "Incoming parameter error: ")
    val needLoginError = Pair(10004, "Need to log in again")
    /**
     * Shares code 500 with refreshTokenExpiredError, so callers must compare the message to tell
     * the two apart.
     */
    val tokenExpiredError = Pair(500, "oneid.ihu.token.expire")
    val refreshTokenExpiredError = Pair(500, "oneid.ihu.refreshToken.expire")
}
