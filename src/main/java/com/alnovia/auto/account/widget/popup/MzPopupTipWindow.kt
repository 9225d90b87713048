/*
 * Shows a tip popup that wraps caller-supplied content in an inflated container and places it
 * above or below an anchor view or a screen point. A public showAtLocation overload builds the
 * anchor's screen position and size and hands them to the private dispatcher. The dispatcher
 * copies the layout direction and detaches the reused root, then picks showAtTop or showAtBottom.
 * Those compute the window offset, padding and arrow pivot, build a new PopupWindow through
 * MzPopupWindowBuilder, and showAtVerticalLocation applies the start/end shift. Setters are read
 * only when the window is built, so they must be called before showing.
 */
package com.alnovia.auto.account.widget.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.annotation.IntDef

import com.alnovia.auto.account.R
import com.alnovia.auto.account.widget.popupwindow.MzPopupWindowBuilder
import com.jallaza.commonlib.util.GLog

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.min

@SuppressLint("InflateParams")
class MzPopupTipWindow(private val mContext: Context) {

    /**
     * Source-only IntDef, so lint can check the gravity values passed to the show methods; nothing
     * survives at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        Gravity.TOP,
        Gravity.BOTTOM,
        GRAVITY_VERTICAL_FREEDOM
    )
    annotation class GravityFlag

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ALIGN_CENTER,
        ALIGN_START,
        ALIGN_END
    )
    annotation class AlignType

    /**
     * Inflated with no parent and reused by every show, which is why the dispatcher detaches it
     * before each build.
     */
    private val mRootView: View =
        LayoutInflater.from(mContext).inflate(R.layout.popup_tip_container, null)
    private val mContainerView: LinearLayout = mRootView.findViewById(R.id.container)

    /**
     * Holds only the window from the latest show; dismiss and isShowing act on that one.
     */
    private var mPopupWindow: PopupWindow? = null
    private var mCloseOnTouchOutside: Boolean = true
    private var mIsFocusable: Boolean = true
    /**
     * Screen coordinates of the arrow pivot handed to the builder; recomputed on every show.
     */
    private var mArrowAlignX: Int = 0
    private var mArrowAlignY: Int = 0
    private var mIsDimEnabled: Boolean = false
    private var mDimAmount: Float = 0.toFloat()
    /**
     * Int.MAX_VALUE makes min(screenWidth, mMaxWidth) fall back to the screen width.
     */
    private var mMaxWidth: Int = Int.MAX_VALUE
    /**
     * 0 equals ALIGN_CENTER, so popups are centered on the anchor by default.
     */
    private var mAlignType: Int = 0
    private var mInsertLeft: Int = 0
    private var mInsertTop: Int = 0
    private var mInsertRight: Int = 0
    private var mInsertBottom: Int = 0
    /**
     * Extra vertical gap between anchor and popup, added below or subtracted above; zero here.
     */
    private var mAnchorSpace: Int = 0
    /**
     * When true, the arrow offset is subtracted from the anchor center instead of added.
     */
    private var mIsLayoutRtl: Boolean = false

    /**
     * Zero padding and minimum size so the measured width reflects the content alone.
     */
    init {
        mContainerView.setPaddingRelative(0, 0, 0, 0)
        mContainerView.minimumHeight = 0
        mContainerView.minimumWidth = 0
        mCloseOnTouchOutside = true
        mIsFocusable = true
    }

    private fun createPopupWindow(maxWidth: Int): PopupWindow {
        // Example: content measuring 800px on a 1080px screen gives width 800, while 1500px
        // content is clamped to 1080.
        val width = min(maxWidth, getViewSize(mRootView).width)
        return MzPopupWindowBuilder(mContext)
            .setWidth(width)
            .setContentView(mRootView)
            .setCloseOnTouchOutside(mCloseOnTouchOutside)
            .setIsFocusable(mIsFocusable)
            .setDimAmount(mDimAmount)
            .setEnableDim(mIsDimEnabled)
            .setPivotOnScreen(mArrowAlignX, mArrowAlignY)
            .build()
    }

    /**
     * A null anchor keeps whatever direction the previous show set.
     */
    private fun setLayoutDirectionFromAnchor(anchorView: View?) {
        if (anchorView != null) {
            mIsLayoutRtl = anchorView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            mRootView.layoutDirection = anchorView.layoutDirection
        }
    }

    /**
     * Only start and end override the centered X already set by the caller. With anchor x=100,
     * width 200 and an offset dimension of 24, start gives 124 and end gives 276, and arrowOffset
     * is ignored in both cases.
     */
    private fun setVerticalArrowParams(anchorLocation: Point, anchorSize: Size) {
        when (mAlignType) {
            ALIGN_START ->
                mArrowAlignX =
                    anchorLocation.x + mContext.resources.getDimensionPixelSize(R.dimen.popup_arrow_offset)
            ALIGN_END ->
                mArrowAlignX =
                    anchorLocation.x + anchorSize.width - mContext.resources.getDimensionPixelSize(
                        R.dimen.popup_arrow_offset
                    )
        }
    }

    private fun showAtBottom(
        parent: View,
        anchorLocation: Point,
        anchorSize: Size,
        arrowOffset: Int
    ) {
        // Mutates the caller's Point, so the pivot below also sees the shifted y.
        anchorLocation.y += mAnchorSpace
        val anchorWidth = anchorSize.width
        val anchorHeight = anchorSize.height
        val screenWidth = getScreenWidth(mContext)
        // CENTER_HORIZONTAL measures x from the screen center. On a 1080px screen, an anchor at
        // x=400 with width 200 gives 500 − 540 = −40.
        val x = anchorLocation.x + anchorWidth / 2 - screenWidth / 2
        var y = anchorLocation.y + anchorHeight
        // For bottom placement the arrow offset also widens the vertical gap under the anchor.
        y += arrowOffset
        GLog.d(TAG, "showAtBottom  x=$x y=$y")
        GLog.d(TAG, "showAtBottom  anchorLocation.x=${anchorLocation.x} anchorLocation.y=${anchorLocation.y}")
        GLog.d(TAG, "showAtBottom  arrowOffset=$arrowOffset")

        val maxWidth = min(screenWidth, mMaxWidth)
        // Top padding stays 0 because the arrow side faces the anchor.
        mRootView.setPadding(mInsertLeft, 0, mInsertRight, mInsertBottom)

        mArrowAlignX = if (mIsLayoutRtl) {
            (anchorLocation.x + anchorWidth / 2) - arrowOffset
        } else {
            (anchorLocation.x + anchorWidth / 2) + arrowOffset
        }
        // Same value as y, so the pivot sits on the popup's top edge.
        mArrowAlignY = anchorLocation.y + anchorHeight + arrowOffset
        GLog.d(TAG ,"showAtBottom  anchorLocation.y= ${anchorLocation.y} anchorHeight=$anchorHeight mArrowAlignY= $mArrowAlignY arrowOffset=$arrowOffset")
        setVerticalArrowParams(anchorLocation, anchorSize)

        mPopupWindow = createPopupWindow(maxWidth)
        showAtVerticalLocation(parent, Gravity.TOP or Gravity.CENTER_HORIZONTAL, anchorSize, x, y)
    }

    private fun showAtLocation(
        parent: View,
        anchorLocation: Point,
        anchorSize: Size,
        @GravityFlag verticalGravity: Int,
        arrowOffset: Int
    ) {
        // For the anchor overload, parent is the anchor view itself; for the coordinate overload
        // it is the caller's parent.
        setLayoutDirectionFromAnchor(parent)

        (mRootView.parent as? ViewGroup)?.removeView(mRootView)
        mRootView.requestLayout()

        // Every value except BOTTOM, including unknown ones, lands in showAtTop.
        when (verticalGravity) {
            Gravity.TOP -> showAtTop(parent, anchorLocation, anchorSize, arrowOffset)
            Gravity.BOTTOM -> showAtBottom(parent, anchorLocation, anchorSize, arrowOffset)
            GRAVITY_VERTICAL_FREEDOM -> showAtTop(parent, anchorLocation, anchorSize, arrowOffset)
            else -> showAtTop(parent, anchorLocation, anchorSize, arrowOffset)
        }
    }

    /**
     * With Gravity.BOTTOM, y is the distance from the screen bottom to the popup's bottom edge. A
     * 2400px-tall screen and an anchor top at 1000 give y=1400, so the popup ends at 1000. Here
     * arrowOffset moves only the arrow X, not the popup.
     */
    private fun showAtTop(
        parent: View,
        anchorLocation: Point,
        anchorSize: Size,
        arrowOffset: Int
    ) {
        val anchorWidth = anchorSize.width
        anchorLocation.y -= mAnchorSpace
        val screenWidth = getScreenWidth(mContext)
        val screenHeight = getScreenHeight(mContext)
        val x = anchorLocation.x + anchorWidth / 2 - screenWidth / 2
        val y = screenHeight - anchorLocation.y
        val maxWidth = min(screenWidth, mMaxWidth)

        mRootView.setPaddingRelative(mInsertLeft, mInsertTop, mInsertRight, 0)

        mArrowAlignX = if (mIsLayoutRtl) {
            (anchorLocation.x + anchorWidth / 2) - arrowOffset
        } else {
            (anchorLocation.x + anchorWidth / 2) + arrowOffset
        }
        // The pivot is the anchor's top, where the popup's bottom edge sits.
        mArrowAlignY = anchorLocation.y
        setVerticalArrowParams(anchorLocation, anchorSize)

        mPopupWindow = createPopupWindow(maxWidth)
        showAtVerticalLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, anchorSize, x, y)
    }

    private fun showAtVerticalLocation(
        parent: View,
        gravity: Int,
        anchorSize: Size,
        x: Int,
        y: Int
    ) {
        // Half the width the popup exceeds the anchor by. For a 600px popup over a 200px anchor
        // this is 200. With center offset −40, start gives 160, putting the popup's left edge at
        // the anchor's left.
        val extraWidth = (mPopupWindow!!.width - anchorSize.width) / 2
        val finalX = when (mAlignType) {
            ALIGN_START -> x + extraWidth
            ALIGN_END -> x - extraWidth
            else -> x
        }
        // The non-null assertion holds because both callers assign mPopupWindow immediately
        // before.
        mPopupWindow!!.showAtLocation(parent, gravity, finalX, y)
    }

    fun dismiss() {
        // Does nothing if no window has been shown yet.
        mPopupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return mPopupWindow?.isShowing ?: false
    }

    /**
     * Set popup horizontal align type to anchor view.
     *
     * @param type [MzPopupTipWindow.ALIGN_CENTER], [MzPopupTipWindow.ALIGN_START] or [MzPopupTipWindow.ALIGN_END]
     */
    fun setAlignType(@AlignType type: Int) {
        mAlignType = type
    }

    fun setCloseOnTouchOutside(closeOnTouchOutside: Boolean) {
        mCloseOnTouchOutside = closeOnTouchOutside
    }

    fun setContentView(contentView: View) {
        // The container holds exactly one content child; a previous one is replaced.
        mContainerView.removeAllViews()
        mContainerView.addView(contentView)
    }

    fun setFocusable(focusable: Boolean) {
        mIsFocusable = focusable
    }

    /**
     * Show popup window at the anchor view. Does nothing unless the context is an Activity.
     *
     * @param anchorView  anchor view of PopupWindow.
     * @param gravity     vertical gravity flag of popup window. Use [Gravity.TOP] or [Gravity.BOTTOM] or [GRAVITY_VERTICAL_FREEDOM].
     *                    Anything other than [Gravity.BOTTOM] shows the popup above the anchor.
     * @param arrowOffset offset of the arrow from the horizontal center of the anchor.
     */
    fun showAtLocation(
        anchorView: View?,
        @GravityFlag gravity: Int,
        arrowOffset: Int
    ) {
        // Without an Activity nothing is shown.
        if (mContext !is Activity) return
        // A null anchor fails the non-null assertion inside the helper and throws
        // NullPointerException.
        val viewLocation = getLocationOnScreen(anchorView)
        // A separate Point, since showAtTop and showAtBottom shift its y by mAnchorSpace.
        val anchorLocation = Point(
            viewLocation.x,
            viewLocation.y
        )
        val anchorSize = Size(anchorView!!.width, anchorView.height)

        showAtLocation(anchorView, anchorLocation, anchorSize, gravity, arrowOffset)
    }

    /**
     * Show popup window at the specified screen coordinate.
     *
     * @param parent      parent of PopupWindow.
     * @param x           anchor x coordinate of PopupWindow.
     * @param y           anchor y coordinate of PopupWindow.
     * @param gravity     vertical gravity flag of popup window. Use [Gravity.TOP] or [Gravity.BOTTOM] or [MzPopupTipWindow.GRAVITY_VERTICAL_FREEDOM].
     *                    Anything other than [Gravity.BOTTOM] shows the popup above the anchor.
     * @param arrowOffset offset of the arrow from the anchor point.
     */
    fun showAtLocation(
        parent: View,
        x: Int,
        y: Int,
        @GravityFlag gravity: Int,
        arrowOffset: Int
    ) {
        val anchorLocation = Point(x, y)
        // Zero size makes the anchor center equal (x, y). For start or end alignment, extraWidth
        // then becomes half the popup width.
        val anchorSize = Size(0, 0)
        showAtLocation(parent, anchorLocation, anchorSize, gravity, arrowOffset)
    }

    companion object {

        private const val TAG = "MzPopupTipWindow"

        /** Popup centered horizontally on the anchor. */
        const val ALIGN_CENTER = 0
        /** Popup aligned to the start of the anchor. */
        const val ALIGN_START = 1
        /** Popup aligned to the end of the anchor. */
        const val ALIGN_END = 2

        /**
         * Vertical gravity option, handled like [Gravity.TOP].
         */
        const val GRAVITY_VERTICAL_FREEDOM = -1

        private fun getLocationOnScreen(view: View?): Point {
            val screenLocation = IntArray(2)
            // Fills [x, y] of the view's top-left corner in screen pixels.
            view!!.getLocationOnScreen(screenLocation)
            return Point(screenLocation[0], screenLocation[1])
        }

        private fun getScreenWidth(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val metrics = DisplayMetrics()
            // Real metrics include system bar areas, matching the full-screen coordinates used for
            // offsets.
            display.getRealMetrics(metrics)
            return metrics.widthPixels
        }

        /**
         * Used only by showAtTop to convert the anchor top into a distance from the bottom edge.
         */
        private fun getScreenHeight(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val metrics = DisplayMetrics()
            display.getRealMetrics(metrics)
            return metrics.heightPixels
        }

        private fun getViewSize(view: View?): Size {
            if (view == null) {
                return Size(0, 0)
            }

            // Reuses an earlier measurement when both dimensions are positive, so later content
            // changes are not re-measured here.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                return Size(view.measuredWidth, view.measuredHeight)
            }

            // UNSPECIFIED lets the content report its natural size; createPopupWindow clamps the
            // width afterwards.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            return Size(view.measuredWidth, view.measuredHeight)
        }
    }

}
