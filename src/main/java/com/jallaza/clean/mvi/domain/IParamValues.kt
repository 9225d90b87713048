package com.jallaza.clean.mvi.domain

/**
 * UseCase 入参 接口
 */
interface IParamValues
