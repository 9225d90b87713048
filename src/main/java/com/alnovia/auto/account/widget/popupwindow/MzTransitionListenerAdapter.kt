/*
 * Implements every transition listener callback as empty, so subclasses such as the popup
 * builder's enter and exit listeners override only the callbacks they need.
 */
package com.alnovia.auto.account.widget.popupwindow

import android.transition.Transition

open class MzTransitionListenerAdapter : Transition.TransitionListener {
    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }

    override fun onTransitionStart(transition: Transition) {
    }
}
