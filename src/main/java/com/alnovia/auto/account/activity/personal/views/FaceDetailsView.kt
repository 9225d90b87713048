/*
 * View callbacks for a face section: one full layout refresh and two single-state updates.
 */
package com.alnovia.auto.account.activity.personal.views

interface FaceDetailsView {
    fun updateFaceLayout(
        registerFaceData: Boolean,
        isDoorClose: Boolean,
        isFaceSwitchOpen: Boolean
    )

    fun onDoorStatusChange(isDoorClose: Boolean)
    fun onFaceSwitchChange(isOpen: Boolean)
}
