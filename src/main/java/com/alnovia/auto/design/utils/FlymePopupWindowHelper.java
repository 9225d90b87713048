/*
 * Shows text in a TextBubbleView inside a PopupWindow, placed above, below or beside an anchor
 * view depending on the free space around it. The popup is first shown invisible as a drop-down.
 * Once laid out, a posted call measures it, moves it with update and makes it visible. Context and
 * anchor are held weakly. setAnchorOffset and isFullPage only affect placement computed after they
 * are set.
 */
package com.alnovia.auto.design.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.StringRes;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.widget.TextBubbleView;

import java.lang.ref.WeakReference;

/**
 * PopupWindow辅助类，以气泡形式在锚点View附近显示文字
 */
public class FlymePopupWindowHelper {

    private static final String TAG = "FlymePopupWindowHelper";

    private final WeakReference<Context> mContext;
    private final WeakReference<View> mAnchorView;

    private final PopupWindow mPopupWindow;
    private final TextBubbleView mBubbleView;

    /**
     * Bubble elevation in px, used as a horizontal correction in the left-aligned and
     * right-aligned branches.
     */
    private final int mShadowOffset;

    /**
     * Status bar height in px; unless isFullPage, the space above the anchor is measured from
     * below this band.
     */
    private final int mStatusBarHeight;

    /**
     * Inward shifts from the anchor's edges, set via setAnchorOffset and 0 by default.
     */
    private int anchorViewPaddingHorizontal;
    private int anchorViewPaddingVertical;

    private boolean isFullPage;

    public void setArrowPos(int arrowPos) {
        mBubbleView.setArrowPos(arrowPos);
    }

    public void setWidth(int width) {
        mBubbleView.setBubbleWidth(width);
    }

    public static void showContentAt(FlymePopupWindowHelper helper, int[] location) {
        helper.updateLocation(location);
        helper.mPopupWindow.getContentView().setVisibility(View.VISIBLE);

    }

    private void showAt(int[] location) {
        if (mContext == null || mContext.get() == null) {
            Log.e(TAG, "showAt : mContext is null");
            return;
        }
        mPopupWindow.setOnDismissListener(() -> Log.w(TAG, "mPopupWindow dismiss" + " : width=" + mPopupWindow.getContentView().getWidth() + " height=" + mPopupWindow.getContentView().getHeight()));
        mPopupWindow.showAsDropDown(mAnchorView.get());
        // 先隐藏，待布局完成拿到尺寸后再定位显示
        mPopupWindow.getContentView().setVisibility(View.INVISIBLE);
        // Without the post, updateLocation would read a popup size of 0 and place the bubble as if
        // it were empty.
        mPopupWindow.getContentView().post(() -> showContentAt(this, location));
    }

    /**
     * location is the anchor's top-left, but the offsets passed to update are measured from the
     * anchor's bottom-left, as with showAsDropDown. Free space is measured against the full screen
     * size.
     */
    private void updateLocation(int[] location) {
        if (mContext == null || mContext.get() == null) {
            Log.e(TAG, "updateLocation : mContext is null");
            return;
        }
        int[] offset = new int[2];
        offset[0] = location[0];
        offset[1] = location[1];
        int screenWidth = MzDisplayUtil.getScreenWidth(mContext.get());
        int screenHeight = MzDisplayUtil.getScreenHeight(mContext.get());

        int viewWidth = mAnchorView.get().getWidth();
        int viewHeight = mAnchorView.get().getHeight();
        int popupHeight = mPopupWindow.getContentView().getHeight();
        int popupWidth = mPopupWindow.getContentView().getWidth();
        int holderViewHeight = viewHeight;
        int holderViewWidth = viewWidth;

        // Space below the anchor; for example, a screen 1080 tall with the anchor at y 900 and 60
        // tall leaves 120.
        int bottomHeight = screenHeight - offset[1] - viewHeight;
        int rightWidth = screenWidth - offset[0] - holderViewWidth;
        int anchorViewWidth = viewWidth;
        int anchorViewHeight = viewHeight;

        Log.w(TAG, "showAt : offsetY=" + offset[1] + " bottomHeight=" + bottomHeight + " offsetX=" + offset[0] + " rightWidth=" + rightWidth + " anchorViewWidth=" + anchorViewWidth + " anchorViewHeight=" + anchorViewHeight + " screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " popupHeight=" + popupHeight + " popupWidth=" + popupWidth);
        int xOffset = 0;
        int yOffset = 0;
        boolean isTopShow = true;
        // 优先展示区域上方
        if (offset[1] - (isFullPage ? 0 : mStatusBarHeight) > popupHeight) {
            Log.d(TAG, "\u4e0a\u65b9\u7a7a\u95f4\u591f\u7528");
            // 上方空间够用，则展示TOP、TOP_LEFT、TOP_RIGHT
            yOffset = -holderViewHeight - popupHeight + anchorViewPaddingVertical;
            // x方向，默认展示左右对齐
            if (screenWidth - offset[0] > popupWidth) {
                Log.d(TAG, "\u53f3\u8fb9\u7a7a\u95f4\u591f\u7528");
                // TOP_LEFT，展示从左至右
                xOffset = -mShadowOffset + anchorViewPaddingHorizontal;
            } else {
                Log.d(TAG, "\u53f3\u8fb9\u7a7a\u95f4\u4e0d\u591f\u7528");
                // TOP_RIGHT，展示从右至左
                xOffset = -popupWidth + holderViewWidth + mShadowOffset - anchorViewPaddingHorizontal;
            }
        } else if (bottomHeight > popupHeight) {
            Log.d(TAG, "\u4e0b\u65b9\u7a7a\u95f4\u591f\u7528");
            isTopShow = false;
            // 下方空间够用
            yOffset = -anchorViewPaddingVertical;
            // 上方空间不够用，可以展示底部、底部左、底部右
            if (screenWidth - offset[0] > popupWidth) {
                Log.d(TAG, "\u53f3\u8fb9\u7a7a\u95f4\u591f\u7528");
                // 左右空间够用，则展示从左至右
                xOffset = -mShadowOffset + anchorViewPaddingHorizontal;
            } else {
                Log.d(TAG, "\u53f3\u8fb9\u7a7a\u95f4\u4e0d\u591f\u7528");
                // 右边空间不够用，展示从右至左
                xOffset = -popupWidth + holderViewWidth + mShadowOffset - anchorViewPaddingHorizontal;
            }
        } else {
            // 上下空间都不够用，展示在锚点左侧或右侧
            Log.d(TAG, "\u4e0a\u4e0b\u5747\u4e0d\u591f\u7528");
            if (rightWidth > popupWidth) {
                Log.d(TAG, "\u53f3\u8fb9\u7a7a\u95f4\u591f\u7528");
                // 右边空间够用，展示右
                xOffset = holderViewWidth - anchorViewPaddingHorizontal;
            } else {
                Log.d(TAG, "\u53f3\u8fb9\u7a7a\u95f4\u4e0d\u591f\u7528");
                // 右边空间不够用，展示左
                xOffset = -popupWidth + anchorViewPaddingHorizontal;
            }
            int top = holderViewHeight / 2;
            int bot = popupHeight / 2;
            if (bottomHeight > top + bot) {
                Log.d(TAG, "\u4e0b\u8fb9\u7a7a\u95f4\u4e0d\u591f\u7528");
                // Centres the bubble on the anchor's midline. Anchor 80 and popup 200 give top 40
                // and bot 100; with bottomHeight 150 > 140, yOffset is -140.
                yOffset = -holderViewHeight / 2 - bot;
            } else {
                // 左上左下，考虑到可展示区域，以底部避让
                yOffset = -popupHeight + bottomHeight;
            }

        }

        Log.w(TAG, "update : xOffset=" + xOffset + " yOffset=" + yOffset + " isTopShow " + isTopShow);
        // Passing -1 for width and height keeps the popup's current size.
        mPopupWindow.update(mAnchorView.get(), xOffset, yOffset, -1, -1);
    }

    public FlymePopupWindowHelper(Context mContext, View mAnchorView, @StringRes int bubbleText) {
        this(mContext, mAnchorView, mContext.getString(bubbleText));
    }

    public FlymePopupWindowHelper(Context mContext, View mAnchorView, CharSequence bubbleText) {
        this.isFullPage = false;
        this.mContext = new WeakReference<>(mContext);
        this.mAnchorView = new WeakReference<>(mAnchorView);

        View descriptionView = LayoutInflater.from(this.mContext.get()).inflate(R.layout.fa_text_popup_window_layout, null, false);
        mBubbleView = descriptionView.findViewById(R.id.description);
        mBubbleView.setTipText(bubbleText.toString());
        mPopupWindow = new PopupWindow(descriptionView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // With clipping off the popup may extend past the screen edges, so the computed offsets
        // apply unadjusted.
        mPopupWindow.setClippingEnabled(false);

        mShadowOffset = mContext.getResources().getDimensionPixelOffset(R.dimen.fa_toast_bg_elevation);
        mStatusBarHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.fa_system_ui_status_bar);
    }

    // 独立显示
    public void showPop() {
        int[] location = new int[2];
        if (mAnchorView == null || mAnchorView.get() == null) {
            Log.e(TAG, "showPop : mAnchorView is null");
            return;
        }
        mAnchorView.get().getLocationOnScreen(location);
        showAt(location);
    }

    public void showDialogPop() {
        int[] location = new int[2];
        if (mAnchorView == null || mAnchorView.get() == null) {
            Log.e(TAG, "showDialogPop : mAnchorView is null");
            return;
        }
        // Uses window coordinates rather than screen ones, but placement still compares them with
        // the full screen size.
        mAnchorView.get().getLocationInWindow(location);
        showAt(location);
    }

    // 提供给独立TextBubbleView显示的接口
    public TextBubbleView getBubbleView() {
        return mBubbleView;
    }

    public void dismissPop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Positive values pull the bubble onto the anchor in every branch. The beside-anchor branch
     * uses only the horizontal value.
     */
    public void setAnchorOffset(int offsetPaddingHorizontal, int offsetPaddingVertical) {
        anchorViewPaddingHorizontal = offsetPaddingHorizontal;
        anchorViewPaddingVertical = offsetPaddingVertical;
    }

    /**
     * true measures the space above from the screen top instead of from below the status bar.
     */
    public void isFullPage(boolean isFullPage) {
        this.isFullPage = isFullPage;
    }
}
