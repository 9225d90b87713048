package com.jallaza.mvi.core.ui

/**
 * Performs no check and returns immediately.
 */
suspend fun debugCheckImmediateMainDispatcher() {
}
