package com.jallaza.clean.mvi.domain

/**
 * UseCase 出参 接口
 */
interface IResponseValue
