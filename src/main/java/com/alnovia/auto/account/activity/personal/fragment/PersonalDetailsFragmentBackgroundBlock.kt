/*
 * Wraps View.setBackgroundResource as a function value taking a view and resource id.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.view.View

internal val backgroundBlock: (View, Int) -> Unit = View::setBackgroundResource
