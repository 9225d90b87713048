package com.jallaza.auto.domain.base.interf

/**
 * 返回结果接口
 */
interface IResponseValue
