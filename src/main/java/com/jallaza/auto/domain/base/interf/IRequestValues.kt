package com.jallaza.auto.domain.base.interf

/**
 * 请求参数接口
 */
interface IRequestValues
