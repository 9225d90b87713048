/*
 * Marker type that bounds the one-off events BaseActivity passes to handleEvent.
 */
package com.jallaza.clean.mvi.core

interface BaseEvent {

}
