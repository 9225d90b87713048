/*
 * Lets callers build the Intents that open the add and search screens.
 */
package com.jallaza.mvi.core.ui.navigator

import android.content.Context
import android.content.Intent

interface IntentProviders {

  interface Add {
    fun makeIntent(context: Context): Intent
  }

  interface Search {
    fun makeIntent(context: Context): Intent
  }
}
