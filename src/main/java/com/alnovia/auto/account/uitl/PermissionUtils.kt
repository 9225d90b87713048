/*
 * Shows the permission "allow for today" layout in a focusable PopupWindow next to an anchor view,
 * handing the window, data and callback to PermissionPopupWindow before it is shown. The anchor's
 * position in the window is compared against the larger of two screen heights to choose one of
 * three offsets for showAsDropDown. A fast repeated click returns before any layout work is done.
 */
package com.alnovia.auto.account.uitl

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.alnovia.auto.account.R
import com.alnovia.auto.account.widget.bean.ServiceDesBean
import com.alnovia.auto.account.widget.popupwindow.PermissionPopupWindow
import com.alnovia.auto.design.R as DesignR
import com.alnovia.auto.design.utils.ClickUtil
import com.jallaza.commonlib.util.GLog

object PermissionUtils {

    const val UI_TYPE_CAMERA = 0x02

    private const val TAG = "PermissionUtils"

    /**
     * 开启权限管理-仅当天允许对话框
     *
     * @param anchor View
     * @param data   ServiceDesBean
     * @param callback IOptionCallBack
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showPermissionAllowDayDialog(
        anchor: View,
        data: ServiceDesBean,
        permissionType: Int,
        callback: PermissionPopupWindow.IOptionCallBack
    ) {
        // Returns without a popup when ClickUtil reports a fast click.
        if (ClickUtil.isFastClick()) {
            GLog.d(TAG, "fast click")
            return
        }
        val location = IntArray(2)
        anchor.getLocationInWindow(location) // 获取当前anchor视图控件， 在布局中的xy的位置坐标
        val menuHeight =
            anchor.context.resources.getDimensionPixelSize(R.dimen.service_dialog_height)
        val diffY16 =
            anchor.context.resources.getDimensionPixelSize(DesignR.dimen.y_16)
        var screenHeight =
            CommonUtils.getScreenHeightTwo(anchor.context)
        val realScreenHeight = CommonUtils.getRealScreenHeight(anchor.context) // 获取屏幕的真实高度
        GLog.i(TAG, "screenHeight: $screenHeight ; realScreenHeight: $realScreenHeight")
        // The larger of the two heights is used for the fit check below.
        if (realScreenHeight > screenHeight) {
            screenHeight = realScreenHeight
        }
        // Bottom edge of the anchor in the window plus a y_16 gap: for an anchor top of 600, a
        // height of 80 and a gap of 16, this gives 696.
        val anchorBottom = location[1] + anchor.height + diffY16
        anchor.context.resources.getDimensionPixelSize(DesignR.dimen.y_100)
        // True when the menu would not fit below anchorBottom: 696 + 400 = 1096 is not below a
        // screen height of 1080, so isDropDown is true.
        val isDropDown: Boolean = !(anchorBottom + menuHeight < screenHeight)
        // Space from the anchor's top edge to the bottom of the screen.
        val diff: Int = screenHeight - location[1]
        val anchorHeight: Int = anchor.measuredHeight
        val clState = anchor.context
        val contentView =
            LayoutInflater.from(clState).inflate(R.layout.dialog_permission_allow_day, null)
        val menuWidth =
            anchor.context.resources.getDimensionPixelSize(R.dimen.service_dialog_width)
        // The last argument makes the popup focusable.
        val temp = PopupWindow(contentView, menuWidth, menuHeight, true)
        // PermissionPopupWindow gets the content view and the window before showAsDropDown is
        // called.
        PermissionPopupWindow(clState, contentView, temp, data, permissionType, callback).init()
        val diffY16Two: Int = anchor.context.resources.getDimensionPixelSize(DesignR.dimen.y_16)
        if (isDropDown) {
            // With less than y_480 below the anchor top, a y offset of -(gap + menuHeight +
            // anchorHeight) from the anchor's bottom puts the popup's bottom a gap above the
            // anchor's top. Otherwise the popup drops a gap below the anchor.
            if (diff < anchor.context.resources.getDimensionPixelSize(DesignR.dimen.y_480)) {
                temp.showAsDropDown(
                    anchor, 0, (-diffY16Two - menuHeight - anchorHeight), Gravity.START
                )
            } else {
                temp.showAsDropDown(
                    anchor, 0, diffY16Two, Gravity.START
                )
            }
        } else {
            // When the menu fits below, it is shifted left by x_81 plus the gap and moved
            // vertically by y_30 minus the gap.
            temp.showAsDropDown(
                anchor,
                -(anchor.context.resources.getDimensionPixelSize(DesignR.dimen.x_81) + diffY16Two),
                -(diffY16Two - anchor.context.resources.getDimensionPixelSize(DesignR.dimen.y_30)),
                Gravity.START
            )
        }
    }
}
