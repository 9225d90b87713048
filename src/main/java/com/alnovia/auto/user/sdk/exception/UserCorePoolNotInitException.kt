package com.alnovia.auto.user.sdk.exception

/**
 * 用户核心池没有被正常初始化
 */
class UserCorePoolNotInitException: Throwable()
