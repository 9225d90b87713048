/*
 * Base fragment with a helper that closes the host activity and suppresses its exit animation,
 * doing nothing while the fragment is not attached.
 */
package com.alnovia.auto.geely.ui

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    fun finishActivity() {
        // requireActivity throws when the fragment is not added, so this check protects both
        // calls.
        if (isAdded) {
            requireActivity().finish()
            requireActivity().overridePendingTransition(
                0,
                0
            )
        }
    }
}
