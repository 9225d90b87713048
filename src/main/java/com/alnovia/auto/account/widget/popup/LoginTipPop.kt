/*
 * Shows a fixed-size popup with a paging banner, a page indicator and a subtitle, filling the
 * banner from a resource repository obtained through a Hilt entry point. The constructor inflates
 * the layout and sizes the window, then runs intiView. intiView finds the child views and binds
 * the banner to pag resources when there are any, and to an animation list otherwise. It also
 * wires up the indicator, the subtitle updates and the close tap. changeUiMode can be called later
 * to reapply the background and subtitle color to those same views after a dark/light switch.
 */
package com.alnovia.auto.account.widget.popup

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.alnovia.auto.account.R
import com.alnovia.auto.account.helper.getColorByAttr
import com.alnovia.auto.account.widget.banner.Banner
import com.alnovia.auto.account.widget.banner.BannerAdapter
import com.alnovia.auto.account.widget.banner.BannerAnimationAdapter
import com.alnovia.auto.account.widget.banner.RectIndicator
import com.alnovia.auto.geely.di.ResEntryPoint
import com.jallaza.commonlib.util.GLog

import dagger.hilt.android.EntryPointAccessors

class LoginTipPop(val context: Context) : PopupWindow() {

    private var mPagBanner: Banner? = null
    private var mBannerSubTitle: TextView? = null
    private var mIndicator: RectIndicator? = null
    private var placeholder: View? = null
    private var mBannerParent: LinearLayout? = null

    /**
     * Focusable plus outside-touchable lets a touch outside the window close it, and the
     * background is a transparent drawable. intiView must run after setContentView because it
     * reads every view from contentView.
     */
    init {
        val contentView: View? =
            LayoutInflater.from(context).inflate(R.layout.popup_tip_login, null)
        setContentView(contentView)
        setWidth(context.resources.getDimensionPixelSize(R.dimen.account_x_496))
        setHeight(context.resources.getDimensionPixelSize(R.dimen.login_tippop_height))
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        intiView()
    }

    private fun intiView() {
        mPagBanner = contentView.findViewById(R.id.pag_banner)
        mBannerSubTitle = contentView.findViewById(R.id.pag_banner_subtitle)
        placeholder = contentView.findViewById(R.id.place_holder)
        mIndicator = contentView.findViewById(R.id.rect_indicator)
        mBannerParent = contentView.findViewById(R.id.pag_banner_parent)

        val resRepository = EntryPointAccessors.fromApplication(
            context,
            ResEntryPoint::class.java
        ).resRepository

        // Null entries are dropped, so a list holding only nulls counts as empty and falls through
        // to the animation branch.
        val pagList: List<String> = resRepository.getLoginQrCodePagRes().filterNotNull()
        val bannerSubtitleList: List<Int?> = resRepository.getLoginQrCodePagTitle()
        GLog.d(TAG, "pagList: $pagList")
        // This is plain let, not ?.let, so the block always runs with it possibly null, and each
        // branch checks for null before using the indicator.
        mIndicator.let {
            if (pagList.isEmpty()) {
                /**
                 * 无pag资源时展示动画
                 */
                val animList: List<Int> = resRepository.getLoginQrCodeAnimationList().filterNotNull()
                mPagBanner?.bindAdapter(BannerAnimationAdapter(animList))
                // The indicator is shown and attached only for two or more pages: three animations
                // make it visible, while a single one leaves it GONE.
                if (animList.size > 1 && it != null) {
                    it.visibility = View.VISIBLE
                    mPagBanner?.setIndicator(it)

                } else {
                    /**
                     * 指示器废弃
                     */
                    it?.visibility = View.GONE
                }
            } else {
                /**
                 * pag展示case
                 */
                mPagBanner?.bindAdapter(BannerAdapter(pagList))
                if (pagList.size > 1 && it != null) {
                    it.visibility = View.VISIBLE
                    mPagBanner?.setIndicator(it)
                } else {
                    /**
                     * 指示器废弃
                     */
                    it?.visibility = View.GONE
                }

            }
        }

        mPagBanner?.setOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            /**
             * 切换页面时更新副标题
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position from ViewPager2 indexes bannerSubtitleList directly, so that list
                // needs a non-null string resource id at every page index the adapter can reach,
                // otherwise the index or the !! throws.
                mBannerSubTitle?.text =
                    context.getString(bannerSubtitleList[position]!!)
            }
        })
        //点击占位区域关闭弹窗
        placeholder?.apply {
            setOnClickListener {
                dismiss()
            }
        }

    }

    /**
     * dark/light  模式静态资源动态设置
     */
    fun changeUiMode(theme: Resources.Theme) {
        // This only reapplies resources to views already found by intiView. The theme argument
        // drives only the subtitle color, while the background drawable comes from the context's
        // current resources.
        GLog.d(TAG, "changeUiMode");
        mBannerParent?.background = ContextCompat.getDrawable(context, R.drawable.dialog_banner_bg)
        mBannerSubTitle?.setTextColor(
            context.applicationContext.resources.getColor(
                getColorByAttr(theme, com.alnovia.auto.design.R.attr.colorLabelLevel2)
            )
        )
        // postInvalidate schedules a redraw so the indicator is drawn again in the new mode.
        mIndicator?.postInvalidate()
    }


    companion object{
        const val TAG = "LoginTipPop"
    }

}
