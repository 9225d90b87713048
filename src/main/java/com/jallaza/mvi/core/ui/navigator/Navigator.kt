/*
 * Navigation entry points, written as Context extensions, for the add and search screens.
 */
package com.jallaza.mvi.core.ui.navigator

import android.content.Context

interface Navigator {
  fun Context.navigateToAdd()
  fun Context.navigateToSearch()
}
