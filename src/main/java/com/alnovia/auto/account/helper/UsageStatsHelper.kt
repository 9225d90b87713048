/*
 * Reports analytics events through FlymeUsageStatsManager, one function per event. Most call
 * onBaseEvent with a fixed event name, no page name and an optional map of properties; onClickEven
 * and onPopShowEven go through onBehaviorEvent with a page name instead. The functions keep no
 * state and can be called in any order.
 */
package com.alnovia.auto.account.helper

import com.alnovia.auto.account.manager.FlymeUsageStatsManager

/**
 * primary_acc_abnormal 用户账号状态异常时触发此事件
 */
fun onAccountStateError(reason: String) {
    // The reason is passed unchanged, so an empty string is still reported under the reason key.
    FlymeUsageStatsManager.onBaseEvent(
        "primary_acc_abnormal",
        null,
        mutableMapOf(
            "reason" to reason
        )
    )
}

/**
 * uc_FlymeBind_ev flyme账户绑定事件
 */
fun onBindEven() {
    FlymeUsageStatsManager.onBaseEvent("uc_FlymeBind_ev")
}

/**
 * agree_bind_flyme 同意绑定flyme账户事件
 */
fun onBindFlymeAccount(success: Boolean, failReason: String? = null) {
    // A null failReason becomes an empty string, so both keys are always present; for example
    // onBindFlymeAccount(true) sends is_success true and an empty false_reason.
    FlymeUsageStatsManager.onBaseEvent(
        "agree_bind_flyme", null, mutableMapOf(
            "is_success" to success,
            "false_reason" to (failReason ?: "")
        )
    )
}

fun onBindFlymeAccountRefuse() {
    // Unlike agree_bind_flyme, a refusal carries neither a page name nor properties.
    FlymeUsageStatsManager.onBaseEvent("refuse_bind_flyme", null, null)
}

/**
 * click 点击页面按钮的事件
 */
fun onClickEven(pageName: String, tabName: String) {
    // The page name travels as the event's page argument, while the tab name is the only entry in
    // the property map.
    FlymeUsageStatsManager.onBehaviorEvent("click", pageName, hashMapOf<String, Any>().apply {
        put("tab_name", tabName)
    })
}

/**
 * fa_FaceRecognitionCSDClick_ev   点击舒适驾点击按钮的事件
 */
fun onFaceRecognitionCSDClickEvent() {
    FlymeUsageStatsManager.onBaseEvent("fa_FaceRecognitionCSDClick_ev", null, null)
}

/**
 * fa_FaceRecognitionCloseDoor_ev  车辆行使时自动关门
 */
fun onFaceRecognitionCloseDoorEvent() {
    FlymeUsageStatsManager.onBaseEvent("fa_FaceRecognitionCloseDoor_ev", null, null)
}

/**
 * fa_FaceRecognitionDelete_ev  人脸识别退出/删除事件
 */
fun onFaceRecognitionDeleteEvent(success: Boolean) {
    // The outcome is kept as a boolean under is_success, matching the other face recognition
    // result events.
    FlymeUsageStatsManager.onBaseEvent("fa_FaceRecognitionDelete_ev", null, hashMapOf<String, Any>().apply {
        put("is_success", success)
    })
}

/**
 * fa_FaceRecognition_ev   人脸识别事件
 */
fun onFaceRecognitionEvent(success: Boolean) {
    FlymeUsageStatsManager.onBaseEvent("fa_FaceRecognition_ev", null, hashMapOf<String, Any>().apply {
        put("is_success", success)
    })
}

/**
 * fa_FaceRecognitionException_ev  人脸识别异常时事件
 */
fun onFaceRecognitionExceptionEvent(reason: String) {
    FlymeUsageStatsManager.onBaseEvent("fa_FaceRecognitionException_ev", null, hashMapOf<String, Any>().apply {
        put("fail_reason", reason)
    })
}

/**
 *  fa_FaceRecognitionRegister_ev  人脸录入接口事件
 */
fun onFaceRecognitionRegisterEvent(success: Boolean) {
    FlymeUsageStatsManager.onBaseEvent("fa_FaceRecognitionRegister_ev", null, hashMapOf<String, Any>().apply {
        put("is_success", success)
    })
}

/**
 * fa_FaceRecognitionRegisterException_ev  人脸录入异常时事件
 */
fun onFaceRecognitionRegisterExceptionEvent(reason: String) {
    FlymeUsageStatsManager.onBaseEvent("fa_FaceRecognitionRegisterException_ev", null, hashMapOf<String, Any>().apply {
        put("fail_reason", reason)
    })
}

/**
 * fa_FaceRecognitionSwitch_ev  人脸识别功能开关事件
 */
fun onFaceSwitchClickEvent(isCheck: Boolean) {
    FlymeUsageStatsManager.onBaseEvent("fa_FaceRecognitionSwitch_ev", null, hashMapOf<String, Any>().apply {
        // The switch state is encoded as 1 for on and 0 for off, unlike onSwitchEven, which sends
        // a boolean.
        put("the_switch", if (isCheck) 1 else 0)
    })
}

/**
 * uc_BoardingIdentityVerification_ev  人证核验开关切换事件
 */
fun onIdentitySwitchEven(isCheck: Boolean) {
    FlymeUsageStatsManager.onBaseEvent("uc_BoardingIdentityVerification_ev", null, hashMapOf<String, Any>().apply {
        put("the_switch", if (isCheck) 1 else 0)
    })
}

/**
 * pop_show  当页面上弹出弹窗的事件
 */
fun onPopShowEven(pageName: String, popName: String, reason: String? = null) {
    FlymeUsageStatsManager.onBehaviorEvent("pop_show", pageName, hashMapOf<String, Any>().apply {
        put("pop_name", popName)
        // isNullOrEmpty drops both null and empty reasons, so onPopShowEven(page, popName) sends
        // pop_name alone.
        if (!reason.isNullOrEmpty()) {
            put("reason", reason)
        }
    })
}

/**
 * uc_PrivacyModeClick_ev  点击隐私模式控制开关点击事件
 */
fun onPrivacyModeClickEvent() {
    FlymeUsageStatsManager.onBaseEvent("uc_PrivacyModeClick_ev")
}

/**
 * sb_pullDownMenusbClick_ev  下拉菜单动作点击按钮的事件
 */
fun onPullDownMenuSbClick() {
    FlymeUsageStatsManager.onBaseEvent("sb_pullDownMenusbClick_ev", null, hashMapOf<String, Any>().apply {
        // The app name is a fixed literal, so every call sends the same property value.
        put("dk_app_name", "AutoAccount")
    })
}

/**
 * uc_LoginSuccess_ev  扫码登录账号成功事件
 */
fun onScanLoginSuccessEven() {
    FlymeUsageStatsManager.onBaseEvent("uc_LoginSuccess_ev")
}

/**
 * uc_SwitchAccountSuccess_ev 切换车友成功事件
 */
fun onSwitchAccountEven() {
    FlymeUsageStatsManager.onBaseEvent("uc_SwitchAccountSuccess_ev")
}

/**
 * 以开关名作为事件名，点击开关时触发该事件
 */
fun onSwitchEven(pageName: String, switchName: String, switchState: Boolean) {
    // The switch name serves both as the event name and as the switch_name property, and pageName
    // is passed to onBaseEvent here, unlike the other base events.
    FlymeUsageStatsManager.onBaseEvent(switchName, pageName, hashMapOf<String, Any>().apply {
        put("switch_name", switchName)
        put("switch_state", switchState)
    })
}

/**
 * uc_WipeData_ev  车联网登出/清除数据的事件
 */
fun onWipeDataEven() {
    FlymeUsageStatsManager.onBaseEvent("uc_WipeData_ev")
}
