/*
 * Declares the marker type that screen state classes must implement.
 */
package com.jallaza.clean.mvi.core

interface BaseState // 屏幕状态数据契约接口
