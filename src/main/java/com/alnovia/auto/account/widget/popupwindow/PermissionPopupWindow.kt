/*
 * Shows a popup list of day-count options (360, 180, 90, 30) over a caller-supplied content view
 * and PopupWindow, and records which one the user picks. Call init once before the popup is shown:
 * it loads colors and strings, binds the rows, highlights the stored choice read from the data
 * bean, and sets up transitions and dismissal. A tap on an option row runs four steps in order:
 * store the value in the bean, notify the callback, move the highlight, and dismiss the popup.
 * selectedMark and selectedTitle hold the current highlight and are shared by the setup code and
 * the click code.
 */
package com.alnovia.auto.account.widget.popupwindow

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.alnovia.auto.account.widget.bean.ServiceDesBean
import com.alnovia.auto.design.R

/**
 * Does not inflate or show the popup itself; the caller supplies contentView and popupWindow and
 * decides when to show them.
 */
class PermissionPopupWindow(
    private val context: Context,
    private val contentView: View,
    private val popupWindow: PopupWindow,
    private val data: ServiceDesBean,
    private val permissionType: Int,
    private val iOptionCallBack: IOptionCallBack
) : View.OnClickListener {

    private lateinit var permissionAllowDay: RelativeLayout
    private lateinit var permissionDay360: RelativeLayout
    private lateinit var permissionDay180: RelativeLayout
    private lateinit var permissionDay90: RelativeLayout
    private lateinit var permissionDay30: RelativeLayout

    private lateinit var titleAllowDay: TextView
    private lateinit var titleDay360: TextView
    private lateinit var titleDay180: TextView
    private lateinit var titleDay90: TextView
    private lateinit var titleDay30: TextView

    private lateinit var markDay360: View
    private lateinit var markDay180: View
    private lateinit var markDay90: View
    private lateinit var markDay30: View

    /**
     * selectedColor comes from a color resource in init. unSelectedColor is copied from an
     * existing title in initView and restores rows that lose the highlight.
     */
    private lateinit var selectedColor: ColorStateList
    private lateinit var unSelectedColor: ColorStateList

    private  lateinit var str360: String
    private  lateinit var str180: String
    private  lateinit var str90: String
    private  lateinit var str30: String

    private  lateinit var permissionDay360Blank: String
    private  lateinit var permissionDay180Blank: String
    private  lateinit var permissionDay90Blank: String
    private  lateinit var permissionDay30Blank: String

    /**
     * Both stay null until a stored time matches a row or the user taps a row; the code reading
     * them uses safe calls.
     */
    private var selectedMark: View? = null
    private var selectedTitle: TextView? = null

    /**
     * uiTime receives a *_blank display string and dataTime the matching str_* value, the same
     * value that goes into the bean.
     */
    interface IOptionCallBack{
        fun onSelectItemCallBack(uiTime: String, dataTime: String)
    }

    /**
     * Order matters for the lateinit fields: selectedColor must be set before initView applies it
     * to the restored row, and initStr must run before initView compares the stored time against
     * str360 and the other values.
     */
    fun init() {
        selectedColor = context.getColorStateList(com.alnovia.auto.account.R.color.permission_allow_day_popup_select_text)
        initStr()
        initView()
        initPopupWindow()
    }

    private fun initPopupWindow() {
        val inflater = TransitionInflater.from(context)
        val enter: Transition = inflater.inflateTransition(R.transition.popup_window_enter)
        val exit: Transition = inflater.inflateTransition(R.transition.popup_window_exit)
        popupWindow.enterTransition = enter
        popupWindow.exitTransition = exit
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The transparent background drawable lets the layout's own background show, and outside
        // touches close the popup.
        popupWindow.isOutsideTouchable = true
    }

    private fun initStr() {
        permissionDay360Blank =  context.getString(com.alnovia.auto.account.R.string.permission_day_360_blank)
        permissionDay180Blank =  context.getString(com.alnovia.auto.account.R.string.permission_day_180_blank)
        permissionDay90Blank =  context.getString(com.alnovia.auto.account.R.string.permission_day_90_blank)
        permissionDay30Blank =  context.getString(com.alnovia.auto.account.R.string.permission_day_30_blank)
        str360 = context.getString(com.alnovia.auto.account.R.string.str_360)
        str180 = context.getString(com.alnovia.auto.account.R.string.str_180)
        str90 = context.getString(com.alnovia.auto.account.R.string.str_90)
        str30 = context.getString(com.alnovia.auto.account.R.string.str_30)
    }

    private fun initView() {
        permissionAllowDay = contentView.findViewById(com.alnovia.auto.account.R.id.permission_allow_day)
        permissionDay360 = contentView.findViewById(com.alnovia.auto.account.R.id.permission_day_360)
        permissionDay180 = contentView.findViewById(com.alnovia.auto.account.R.id.permission_day_180)
        permissionDay90 = contentView.findViewById(com.alnovia.auto.account.R.id.permission_day_90)
        permissionDay30 = contentView.findViewById(com.alnovia.auto.account.R.id.permission_day_30)

        titleAllowDay = permissionAllowDay.findViewById<TextView>(com.alnovia.auto.account.R.id.title_allow_day)
        titleDay360 = permissionDay360.findViewById(com.alnovia.auto.account.R.id.title_day_360)
        titleDay180 = permissionDay180.findViewById(com.alnovia.auto.account.R.id.title_day_180)
        titleDay90 = permissionDay90.findViewById(com.alnovia.auto.account.R.id.title_day_90)
        titleDay30 = permissionDay30.findViewById(com.alnovia.auto.account.R.id.title_day_30)

        markDay360 = permissionDay360.findViewById<View>(com.alnovia.auto.account.R.id.mark_day_360)
        markDay180 = permissionDay180.findViewById<View>(com.alnovia.auto.account.R.id.mark_day_180)
        markDay90 = permissionDay90.findViewById<View>(com.alnovia.auto.account.R.id.mark_day_90)
        markDay30 = permissionDay30.findViewById<View>(com.alnovia.auto.account.R.id.mark_day_30)

        // Read from the 360 title before any row is recolored below, so it holds the layout's
        // color and not selectedColor.
        unSelectedColor = titleDay360.textColors
        // The 30 row is hidden, so users cannot tap it, although the matching and click code still
        // handle it.
        permissionDay30.visibility = View.GONE
        // The weight-500 face is derived from this base family and applied after
        // setTextAppearance, so the style cannot override it.
        val typefaceBase: Typeface = Typeface.create("Flyme Sans VF", Typeface.NORMAL)
        val typefaceMd: Typeface = Typeface.create(typefaceBase, 500, false)
        titleAllowDay.setTextAppearance(R.style.TextAppearance_Flyme_Auto_B2_Medium)
        titleAllowDay.typeface = typefaceMd
        // The allow-day row gets its own fixed color and no click listener, so it is never part of
        // the selection.
        titleAllowDay.setTextColor(context.getColor(com.alnovia.auto.account.R.color.permission_allow_day_popup_allow))
        titleDay360.setTextAppearance(R.style.TextAppearance_Flyme_Auto_B2_Medium)
        titleDay180.setTextAppearance(R.style.TextAppearance_Flyme_Auto_B2_Medium)
        titleDay90.setTextAppearance(R.style.TextAppearance_Flyme_Auto_B2_Medium)
        titleDay30.setTextAppearance(R.style.TextAppearance_Flyme_Auto_B2_Medium)
        titleDay360.typeface = typefaceMd
        titleDay180.typeface = typefaceMd
        titleDay90.typeface = typefaceMd
        titleDay30.typeface = typefaceMd

        // permission type 2 keeps its time in the camera field
        val savedDataTime = if(permissionType == 2) data.cameraTime else ""
        // For example, if cameraTime equals str180, the 180 title and mark are chosen. When
        // nothing matches, nothing is highlighted and both fields stay null.
        when {
            savedDataTime == str360 -> {
                selectedTitle = titleDay360
                selectedMark = markDay360
            }
            savedDataTime == str180 -> {
                selectedTitle = titleDay180
                selectedMark = markDay180
            }
            savedDataTime == str90 -> {
                selectedTitle = titleDay90
                selectedMark = markDay90
            }
            savedDataTime == str30 -> {
                selectedTitle = titleDay30
                selectedMark = markDay30
            }
        }
        selectedTitle?.setTextColor(selectedColor)
        selectedMark?.visibility = View.VISIBLE
        permissionDay360.setOnClickListener(this)
        permissionDay180.setOnClickListener(this)
        permissionDay90.setOnClickListener(this)
        permissionDay30.setOnClickListener(this)
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            com.alnovia.auto.account.R.id.permission_day_360 -> {
                setDataTime(str360)
                iOptionCallBack.onSelectItemCallBack(permissionDay360Blank, str360)
                toggleSelectedItem(markDay360, titleDay360)
                popupWindow.dismiss()
            }
            com.alnovia.auto.account.R.id.permission_day_180 -> {
                setDataTime(str180)
                iOptionCallBack.onSelectItemCallBack(permissionDay180Blank, str180)
                toggleSelectedItem(markDay180, titleDay180)
                popupWindow.dismiss()
            }
            com.alnovia.auto.account.R.id.permission_day_90 -> {
                setDataTime(str90)
                iOptionCallBack.onSelectItemCallBack(permissionDay90Blank, str90)
                toggleSelectedItem(markDay90, titleDay90)
                popupWindow.dismiss()
            }
            com.alnovia.auto.account.R.id.permission_day_30 -> {
                setDataTime(str30)
                iOptionCallBack.onSelectItemCallBack(permissionDay30Blank, str30)
                toggleSelectedItem(markDay30, titleDay30)
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Only permission type 2 writes to the bean. For any other type the bean is left unchanged,
     * but onClick still fires the callback.
     */
    private fun setDataTime(dataTime: String) {
        when(permissionType) {
            2 -> {
                data.cameraTime = dataTime
            }
        }
    }

    /**
     * Does nothing if either the mark or the title is already the current one, so tapping the
     * highlighted row again changes nothing. Otherwise it clears the old highlight and applies the
     * new one. For example, with 360 highlighted, tapping 90 hides the 360 mark, restores
     * unSelectedColor on its title, shows the 90 mark with selectedColor, and points both fields
     * at the 90 views.
     */
    private fun toggleSelectedItem(currSelectedChek: View?, currSelectedTitle: TextView?) {
        if (selectedMark == null || selectedMark != currSelectedChek) {
            if (selectedTitle == null || selectedTitle != currSelectedTitle) {
                selectedMark?.visibility = View.GONE
                selectedTitle?.setTextColor(unSelectedColor)

                if (currSelectedChek != null) {
                    currSelectedChek.visibility = View.VISIBLE
                    selectedMark = currSelectedChek
                }
                if (currSelectedTitle != null) {
                    currSelectedTitle.setTextColor(selectedColor)
                    selectedTitle = currSelectedTitle
                }
            }
        }
    }
}
