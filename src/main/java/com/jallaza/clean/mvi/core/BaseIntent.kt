/*
 * Declares the marker type that user intents must implement.
 */
package com.jallaza.clean.mvi.core

interface BaseIntent // 用户行为契约接口
