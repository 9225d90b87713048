/*
 * Lays out RecyclerView items in one horizontal row driven by a single float scroll offset, either
 * as a stack (shrunken layers at each side around full-size middle items) or as a plain horizontal
 * row. onLayoutChildren measures one item to get the step width between positions. Every layout
 * pass and every scrollHorizontallyBy call then goes through fill, which clamps or damps the
 * offset, derives the first visible position and its fractional progress, places the views and
 * hands each one to a TransformationListener. In stack mode preLayoutItem must run first, because
 * the three stack fill methods read the position ranges and left-edge cache it writes. Snapping
 * and requested scrolls run a ValueAnimator that moves the offset and requests a layout on each
 * frame, while SavedState carries one anchor position across a restore.
 */
package com.alnovia.auto.design.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnovia.auto.design.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class StackLayoutManager extends LinearLayoutManager {

    public static final int DIS_OFFSET = 5;
    public static final int INVALID_POSITION = -1;
    private static final boolean ENABLE_LOG = false;
    private static final String TAG = "StackLayoutManager";

    /**
     * Key for View.setTag holding a STACK_TYPE value. The fill methods reset it to NONE and the
     * listener may overwrite it; isScrollToTheEnd and the find-by-type lookups read it back.
     */
    public static final int ITEM_TYPE = -100;
    private final boolean mIsLayoutCenter;
    private final int mLayerPadding;
    private final long mAutoSelectMinDuration;
    private final long mAutoSelectMaxDuration;
    private final int mLeftLayerCount;
    /**
     * Maps an adapter position to the left x computed by preLayoutItem. It is cleared at the start
     * of each stack pass, so it only holds the positions of the current ranges.
     */
    @SuppressLint("UseSparseArrays")
    private final SparseIntArray mItemLayoutCache = new SparseIntArray();
    private final boolean mEnableOverScroll;
    private final Context mContext;
    private final TransformationListener mTransformationListener;
    private final int mRightLayerCount;
    private int mMode;
    private int mNormalCount;
    /**
     * Right-end overscroll accumulated in pixels. It is capped at getOverScrollMaxDistance and
     * reset to 0 when scrolling right away from the end, and, with overscroll enabled, when an
     * animation ends or is cancelled.
     */
    private float mEndOverScrollDistance = 0;
    /**
     * Scroll position in pixels, where position n sits at n * mOnceCompleteScrollLength. With
     * overscroll enabled it can go negative, which marks left overscroll.
     */
    private float mHorizontalOffset = 0;
    /**
     * Stays INVALID_POSITION until the first fill or resetData, so findTargetPosition can tell
     * that no layout has happened yet.
     */
    private int mFirstVisiblePos = INVALID_POSITION;
    /**
     * Set to itemCount - 1 on every fill. It is also the upper clamp for scroll targets.
     */
    private int mLastVisiblePos = 0;
    /**
     * Running x cursor, rebuilt in every fill from the left padding and the start layer padding,
     * optionally centered.
     */
    private float mStartX = 0;
    private ValueAnimator mScrollAnimator;
    /**
     * Width of one measured item, used as the scroll distance between positions. INVALID_POSITION
     * means onLayoutChildren still has to measure one.
     */
    private int mOnceCompleteScrollLength = INVALID_POSITION;
    /**
     * Position to restore or scroll to. It is set to the first visible position after each fill,
     * cleared by manual scrolling, and set by getScrollDistance before animating.
     */
    private int mPendingScrollPosition = INVALID_POSITION;
    /**
     * Saved state waiting for the next onLayoutChildren, which turns its anchor into
     * mHorizontalOffset and then clears it.
     */
    private SavedState mPendingCarouselSavedState;
    private boolean mDecoratedChildSizeInvalid;
    /**
     * Scratch map reused by the completely-visible lookups to order the children by adapter
     * position.
     */
    private final SparseArray<View> mTempViews = new SparseArray<>();
    private final PositionBean mPositionBean = new PositionBean();
    /**
     * Partial-scroll shifts for the current pass: mLayerPadding and the item width, each scaled by
     * the first item's progress.
     */
    private float mLayerViewOffset;
    private float mNormalViewOffset;

    public StackLayoutManager(Context context) {
        this(new StackLayoutManager.Builder(context));
    }

    /**
     * Always horizontal and not reversed. Of the builder settings, only mode and normal count can
     * change later, through setStackMode.
     */
    public StackLayoutManager(StackLayoutManager.Builder builder) {
        super(builder.mContext, HORIZONTAL, false);
        mContext = builder.mContext;
        mIsLayoutCenter = builder.isLayoutCenter;
        mMode = builder.mode;
        mLeftLayerCount = builder.leftLayerCount;
        mRightLayerCount = builder.rightLayerCount;
        mNormalCount = builder.normalCount;
        mLayerPadding = builder.layerPadding;
        mAutoSelectMinDuration = builder.autoSelectMinDuration;
        mAutoSelectMaxDuration = builder.autoSelectMaxDuration;
        mTransformationListener = builder.transformationListener;
        mEnableOverScroll = builder.ableOverScroll;
    }

    /**
     * 获取View的宽度
     */
    public int getDecoratedMeasurementHorizontal(View child) {
        // Decorated width plus left and right margins. The fill methods add this to a left x to
        // get the right edge passed to layoutDecoratedWithMargins.
        final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();
        return getDecoratedMeasuredWidth(child) + params.leftMargin
                + params.rightMargin;
    }

    /**
     * 获取View的高度
     */
    public int getDecoratedMeasurementVertical(View child) {
        // Height counterpart of the width helper. Every fill method lays a view from the top
        // padding down by this amount, so items are top aligned.
        final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();
        return getDecoratedMeasuredHeight(child) + params.topMargin
                + params.bottomMargin;
    }

    /**
     * Right edge including the margin. It is used with getChildStart for the bounds tests in
     * isScrollToTheEnd and in the completely-visible lookups.
     */
    public int getChildEnd(View view) {
        final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view
                .getLayoutParams();
        return getDecoratedRight(view) + params.rightMargin;
    }

    public int getChildStart(View view) {
        final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view
                .getLayoutParams();
        return getDecoratedLeft(view) - params.leftMargin;
    }

    /**
     * Resets the offset, the measured width and any running animation before the new adapter is
     * attached. The next layout then measures an item again and starts from offset 0.
     */
    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        resetData();
        print("onAdapterChanged");
        super.onAdapterChanged(oldAdapter, newAdapter);
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When there are no items, every view is removed and recycled, and nothing else runs.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Views are scrapped rather than removed, so the measuring step below can reuse one from
        // the scrap list and fill can rebind them.
        detachAndScrapAttachedViews(recycler);

        // Measures an item only when the width is unknown or flagged invalid. If the scrap list is
        // empty, a view for the pending (or first) position is fetched, added for measuring and
        // scrapped again, so fill can pick it up.
        if (INVALID_POSITION == mOnceCompleteScrollLength || mDecoratedChildSizeInvalid) {
            View scrap;
            boolean isScrap = false;
            List<RecyclerView.ViewHolder> scrapList = recycler.getScrapList();
            if (scrapList.isEmpty()) {
                scrap = recycler.getViewForPosition(
                        mPendingScrollPosition == INVALID_POSITION ? 0 : getActivePosition(state.getItemCount()));
                addView(scrap);
                isScrap = true;
            } else {
                scrap = scrapList.get(0).itemView;
            }
            measureChildWithMargins(scrap, 0, 0);
            // The measured width without margins becomes the step for every position when offsets
            // are turned into positions.
            mOnceCompleteScrollLength = getDecoratedMeasuredWidth(scrap);
            if (isScrap) {
                detachAndScrapView(scrap, recycler);
            }
            mDecoratedChildSizeInvalid = false;
        }

        // A restored anchor takes precedence over a structure change. For example, anchor 3 with
        // 400 px items gives an offset of 1200.
        if (mPendingCarouselSavedState != null) {
            mPendingScrollPosition = mPendingCarouselSavedState.anchorPos;
            mHorizontalOffset = mPendingScrollPosition * mOnceCompleteScrollLength;
            mPendingCarouselSavedState = null;
        } else if (state.didStructureChange()) {
            mPendingScrollPosition = getActivePosition(state.getItemCount());
            mHorizontalOffset =
                    mPendingScrollPosition * mOnceCompleteScrollLength;
        }
        // With dx 0, checkOffsetBoundary does no boundary handling, so the current offset is used
        // as is.
        fill(recycler, state, 0);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Reports no horizontal scroll until at least one child is attached.
        return getChildCount() != 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A manual scroll drops the pending target; fill sets it again to the new first visible
        // position.
        mPendingScrollPosition = INVALID_POSITION;
        if (dx == 0 || getChildCount() == 0) {
            return 0;
        }

        // The offset moves by the full dx first and fill then trims it. The returned travel, which
        // may be smaller than dx or 0, is what RecyclerView takes as the consumed distance.
        mHorizontalOffset += dx;
        final int overscrolled = fill(recycler, state, dx);
        return overscrolled;
    }

    /**
     * Called with the offset already moved by dx. It undoes or damps that move at either end and
     * returns the distance actually applied. The left end is an offset below 0 while moving left;
     * the right end is decided by isScrollToTheEnd from the previous pass's layout.
     */
    private int checkOffsetBoundary(RecyclerView.State state, int dx) {
        int travel = dx;
        //向左越界滚动
        if (dx < 0 && mHorizontalOffset < 0) {
            if (mEnableOverScroll) {
                //减小滚动距离来获得越难滑动的效果
                travel = (int) (dx * getDamping(mHorizontalOffset -= dx));
                mHorizontalOffset += travel;
                mEndOverScrollDistance -= travel;
                //可滚动的距离超过限制，则锁定在限制的位置
                if (mHorizontalOffset < -getOverScrollMaxDistance()) {
                    travel = 0;
                    mHorizontalOffset = -getOverScrollMaxDistance();
                }
            } else {
                // Without overscroll the offset cannot go below 0 and the scroll is fully
                // absorbed.
                travel = 0;
                mHorizontalOffset = 0;
            }
        }
        if (dx > 0) {
            if (isScrollToTheEnd()) {
                // At the end the whole move is undone first; travel then decides how much of it is
                // put back.
                mHorizontalOffset -= dx;
                //没有超过限制则利用阻尼增加滚动距离，让用户感觉越难滑动
                if (mEnableOverScroll) {
                    //根据是否正在overScroll判断是直接到限制距离还是继续增大滚动距离
                    //最后一页的话
                    if (mMode == Mode.STACK && state.getItemCount() <= 1) {
                        travel = 0;
                    } else {
                        //最后阻尼增加滚动距离
                        travel = (int) (dx * getDamping(mEndOverScrollDistance));
                        mHorizontalOffset += travel;
                        //阻尼增大计算overScroll距离
                        mEndOverScrollDistance += travel;
                        //如果后面延伸距离超过限制了，则滑动到限制的位置
                        if (mEndOverScrollDistance >= getOverScrollMaxDistance()) {
                            mEndOverScrollDistance = getOverScrollMaxDistance();
                            mHorizontalOffset -= travel;
                            travel = 0;
                        }
                    }
                } else {
                    travel = 0;
                }
            } else {
                // Scrolling right while not at the end clears the end overscroll, so the damping
                // starts fresh next time.
                mEndOverScrollDistance = 0;
            }
        }
        return travel;
    }

    /**
     * Judges the end from the layout of the last pass. In stack mode, the first-to-last span must
     * be at most normalCount + 1 and no child may carry the RIGHT tag, which depends on the
     * listener setting tags. In horizontal mode, either there is one item, or the last attached
     * child is the last adapter position and lies strictly inside the padding. Any other mode
     * gives false.
     */
    public boolean isScrollToTheEnd() {
        // rv 容器结束点，右边
        final int rvEnd = getWidth() - getPaddingRight();
        View lastView = null;
        if (Mode.STACK == mMode) {
            boolean normalCountCompleteVisible = mLastVisiblePos - mFirstVisiblePos <= mNormalCount + 1;
            View rightView = findFirstViewByStackType(STACK_TYPE.RIGHT);
            return normalCountCompleteVisible && rightView == null;
        } else if (Mode.HORIZONTAL == mMode) {
            int itemCount = getItemCount();
            if (itemCount == 1) {
                //只存在一个item，已经滚动到了最后一个
                return true;
            }
            lastView = getChildAt(getChildCount() - 1);
            if (lastView != null && getPosition(lastView) == itemCount - 1) {
                int start = getChildStart(lastView);
                int end = getChildEnd(lastView);
                return start > getPaddingStart() && end < rvEnd;
            }
        }
        return false;
    }

    public boolean isScrollToTheStart() {
        // Any offset up to 5 px, including negative overscroll, counts as the start.
        return mHorizontalOffset <= 5;
    }

    /**
     * Linear factor from 0.45 at distance 0 to 0.2 at the maximum overscroll distance. Example:
     * maximum 400 and distance 200 give 0.5 * 0.25 + 0.2 = 0.325. Distances past the maximum push
     * it below 0.2.
     */
    private float getDamping(double distance) {
        double maxDis = getOverScrollMaxDistance();
        double dis = maxDis - Math.abs(distance);
        return (float) (dis / maxDis) * 0.25f + 0.2f;
    }

    /**
     * Order matters: checkOffsetBoundary settles the offset before anything is derived from it,
     * the scroll progress feeds both placement offsets, all views are scrapped and re-added, and
     * leftover scrap is recycled last.
     */
    private int fill(RecyclerView.Recycler recycler, RecyclerView.State state, int dx) {
        int travel = checkOffsetBoundary(state, dx);

        //firstItemPos的百分比
        float percentFirst;
        //第一个显示的item
        if (isLeftOverScrolling()) {
            //左侧已经滚出item的宽度 / 一个item的宽度
            percentFirst = (mOnceCompleteScrollLength - Math.abs(mHorizontalOffset)) / (mOnceCompleteScrollLength * 1f);
            mFirstVisiblePos = 0;
        } else {
            // Example: 500 px items at offset 1200 give first position 2 and percent 0.4. Middle
            // items then shift 200 px left and layers shift by 0.4 of mLayerPadding.
            percentFirst = Math.abs(mHorizontalOffset) % mOnceCompleteScrollLength / (mOnceCompleteScrollLength * 1f);
            mFirstVisiblePos = (int) Math.floor(Math.abs(mHorizontalOffset) / mOnceCompleteScrollLength);
        }
        mLayerViewOffset = mLayerPadding * percentFirst;
        mNormalViewOffset = mOnceCompleteScrollLength * percentFirst;
        //真实集合长度
        final int totalCount = state.getItemCount();
        //最后一个显示的item下标
        mLastVisiblePos = totalCount - 1;
        mStartX = getPaddingLeft() + getStartLayerPadding();
        //判断是否为居中的布局，不居中无视
        if (mIsLayoutCenter) {
            // Centering applies only when there are fewer items than fullScreenCount. Example:
            // 1200 px of content, 300 px items and 3 items give a start of 150 plus the start
            // layer padding. A negative result keeps the default start.
            if (totalCount < fullScreenCount()) {
                float startX = (getWidth() - getPaddingLeft() - getPaddingRight() - mOnceCompleteScrollLength * totalCount) * 1f / 2;
                if (startX >= 0) {
                    mStartX = startX + getStartLayerPadding();
                }
            }
        }
        detachAndScrapAttachedViews(recycler);
        if (mMode == Mode.STACK) {
            preLayoutItem();
            //填充左侧堆栈层布局
            fillLeftLayer(recycler, travel, percentFirst);
            //填充右侧的堆栈层布局
            fillRightLayer(recycler, travel, percentFirst);
            //填充正常的布局
            fillNormal(recycler, travel, percentFirst);
        } else if (mMode == Mode.HORIZONTAL) {
            //水平布局
            fillHorizontal(recycler, travel, percentFirst);
        }
        //recycle item view
        recycleChildren(recycler, state);
        if (mTransformationListener != null) {
            mTransformationListener.fillLayoutIng();
        }
        // The new first visible position becomes the pending one, which getActivePosition and
        // onSaveInstanceState read.
        mPendingScrollPosition = mFirstVisiblePos;
        return travel;
    }

    /**
     * 水平列表的实现
     */
    private void fillHorizontal(RecyclerView.Recycler recycler, int dy, float percentFirst) {
        //设置起始位置
        mStartX -= mNormalViewOffset;
        // Removing the normal offset and adding one item width during left overscroll moves
        // position 0 right by the overscroll amount. Example: 500 px items at offset -100 move it
        // 100 px right.
        if (isLeftOverScrolling()) {
            mStartX += mOnceCompleteScrollLength;
        }
        // Up to two positions before the first are laid out to its left, one item width apart.
        // With first 0 the loop does not run; with first 1 only position 0 is added.
        int leftStartPos = mFirstVisiblePos - 1;
        int leftEndPos = Math.max(0, leftStartPos - 1);
        View child;
        float startX = mStartX;
        float endX;
        int top;
        int bottom;
        for (int i = leftStartPos; i >= leftEndPos; i--) {
            child = recycler.getViewForPosition(i);
            child.setTag(ITEM_TYPE, STACK_TYPE.NONE);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            startX -= mOnceCompleteScrollLength;
            endX = startX + getDecoratedMeasurementHorizontal(child);
            top = getPaddingTop();
            bottom = top + getDecoratedMeasurementVertical(child);
            int left = (int) startX;
            int right = (int) endX;
            print("fillHorizontal_L--i:" + i + ",left:" + left + ",right:" + right);
            layoutDecoratedWithMargins(child, left, top, right, bottom);
            if (mTransformationListener != null) {
                mTransformationListener.handleNormalView(child, i, percentFirst, dy);
            }
        }
        // Every position from the first to the last adapter position is laid out, one item width
        // apart, whether or not it fits on screen.
        for (int i = mFirstVisiblePos; i <= mLastVisiblePos; i++) {
            child = recycler.getViewForPosition(i);
            child.setTag(ITEM_TYPE, STACK_TYPE.NONE);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            endX = mStartX + getDecoratedMeasurementHorizontal(child);
            top = getPaddingTop();
            bottom = top + getDecoratedMeasurementVertical(child);
            int left = (int) mStartX;
            int right = (int) endX;
            print("fillHorizontal--i:" + i + ",left:" + left + ",right:" + right);
            layoutDecoratedWithMargins(child, left, top, right, bottom);
            mStartX += mOnceCompleteScrollLength;
            if (mTransformationListener != null) {
                mTransformationListener.handleNormalView(child, i, percentFirst, dy);
            }
        }
    }

    /**
     * Fills mPositionBean and mItemLayoutCache for the three stack ranges, and must run before the
     * three stack fill methods in each pass. Example: with first 2, one left layer, one right
     * layer and normal count 2, the ranges are left 1..2, normal 3..5 and right 6.
     */
    private void preLayoutItem() {
        mItemLayoutCache.clear();
        int startPos;
        int endPos;
        int left;

        startPos = Math.max(0, mFirstVisiblePos - mLeftLayerCount);
        endPos = mFirstVisiblePos;
        mPositionBean.setLeftPos(startPos, endPos);
        float preLeftX = mStartX;
        // Left overscroll pushes the left layer right by the overscroll amount; otherwise the
        // layer slides left with the scroll progress.
        if (isLeftOverScrolling()) {
            preLeftX += (int) Math.abs(mHorizontalOffset);
        } else {
            preLeftX -= mLayerViewOffset;
        }
        // Walks from the first position leftwards, placing each older layer mLayerPadding further
        // left.
        for (int i = endPos; i >= startPos; i--) {
            left = (int) preLeftX;
            preLeftX -= mLayerPadding;
            mItemLayoutCache.put(i, left);
        }

        startPos = endPos + 1;
        endPos = startPos + mNormalCount;
        // During left overscroll the ranges start one earlier; with the example settings they
        // become left 0..0, normal 1..2 and right 3..4.
        if (isLeftOverScrolling()) {
            endPos -= 1;
        }
        mPositionBean.setNormalPos(startPos, endPos);
        // The loop adds the width before storing, so the middle items start one item width after
        // their anchor.
        float preCenterX = isLeftOverScrolling() ? preLeftX + mLayerPadding : mStartX - mNormalViewOffset;
        for (int i = startPos; i <= endPos; i++) {
            preCenterX += mOnceCompleteScrollLength;
            left = (int) preCenterX;
            mItemLayoutCache.put(i, left);
        }

        startPos = startPos + mNormalCount + 1;
        if (isLeftOverScrolling()) {
            startPos -= 1;
        }
        endPos = mRightLayerCount + startPos - 1;
        if (isLeftOverScrolling()) {
            endPos += 1;
        }
        mPositionBean.setRightPos(startPos, endPos);
        // Right layers start where the middle row ends, with the normal offset put back and the
        // layer offset taken off. Each one then steps mLayerPadding further right.
        float preRightX = preCenterX + mNormalViewOffset - mLayerViewOffset;
        for (int i = startPos; i <= endPos; i++) {
            preRightX += mLayerPadding;
            left = (int) preRightX;
            mItemLayoutCache.put(i, left);
        }
    }

    /**
     * 填充堆栈布局左边的视图
     */
    private void fillLeftLayer(RecyclerView.Recycler recycler, int dy, float percentFirst) {
        // Lays out the left range from oldest to newest, using positions from the cache. Elevation
        // rises toward the middle: the newest left layer gets left count + right count and each
        // older one gets one less. placeholderCount is leftLayerCount for the newest layer and one
        // less per step back, and the listener gets percent 0 during left overscroll.
        float startX;
        float endX;
        int left;
        int startPos = mPositionBean.getLeftStartPos();
        int endPos = mPositionBean.getLeftEndPos();
        int i = startPos;
        int sum = endPos;
        //填充左侧堆栈布局
        View child;
        int top;
        int bottom;
        while (i <= sum) {
            child = recycler.getViewForPosition(i);
            child.setTag(ITEM_TYPE, STACK_TYPE.NONE);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            left = mItemLayoutCache.get(i);
            startX = left;
            endX = startX + getDecoratedMeasurementHorizontal(child);
            top = getPaddingTop();
            bottom = top + getDecoratedMeasurementVertical(child);
            layoutDecoratedWithMargins(child, (int) startX, top, (int) endX, bottom);
            float newElevation = mLeftLayerCount + i - sum + mRightLayerCount;
            child.setElevation(newElevation);

            print("fill_Left--i:" + i + ",left:" + left + ",right:" + (int) endX + ",newElevation:" + newElevation);
            if (mTransformationListener != null) {
                float percent = isLeftOverScrolling() ? 0 : percentFirst;
                int placeholderCount = mLeftLayerCount - (sum - i);
                mTransformationListener.handleLeftLayerView(child,
                        placeholderCount,
                        mLeftLayerCount,
                        i,
                        percent, dy);
            }
            i++;
        }
    }

    /**
     * Clamps the target so that no more than fullScreenCount positions end the row, stores it as
     * pending, and returns the pixel distance from the current offset. Example: 10 items,
     * fullScreenCount 4, position 8 and 500 px items at offset 2000 give target 6 and distance
     * 1000.
     */
    private float getScrollDistance(int position) {
        int maxPosition = fullScreenCount() - 1;
        int targetPosition = Math.max(0, Math.min(mLastVisiblePos - maxPosition, position));
        mPendingScrollPosition = targetPosition;
        float distance = mOnceCompleteScrollLength * targetPosition - mHorizontalOffset;
        Log.i(TAG, "position:" + position + ",targetPosition:" + targetPosition + ",distance:" + distance);
        return distance;
    }

    /**
     * 获取动画的目标Position
     */
    public int getActivePosition(int itemCount) {
        // Falls back to 0 when nothing is pending, and clamps to 0..itemCount - fullScreenCount.
        // Example: 10 items, fullScreenCount 4 and pending 8 give 6. Fewer items than
        // fullScreenCount give 0.
        int pendingPosition = mPendingScrollPosition == INVALID_POSITION ? 0 : mPendingScrollPosition;
        return Math.max(0, Math.min(itemCount - 1 - (fullScreenCount() - 1), pendingPosition));
    }

    /**
     * Cancels a running animation, then animates the offset from its current value by the clamped
     * distance. Up to one item, the duration grows from min to max with the distance; beyond one
     * item it is min times the item count. With 100 and 250 ms and 500 px items, 250 px takes 175
     * ms and 1500 px takes 300 ms.
     */
    private void scrollAnimator(int position, final Animator.AnimatorListener listener) {
        cancelAnimator();
        final float distance = getScrollDistance(position);
        if (distance == 0) {
            requestLayout();
            return;
        }
        final long min = mAutoSelectMinDuration;
        final long max = mAutoSelectMaxDuration;
        float scale = Math.abs(distance) / (mOnceCompleteScrollLength);
        long duration;
        if (Math.abs(distance) <= mOnceCompleteScrollLength) {
            duration = (long) (min + scale * (max - min));
        } else {
            duration = (long) (min * scale);
        }
        mScrollAnimator = ValueAnimator.ofFloat(0, distance);
        mScrollAnimator.setDuration(duration);
        mScrollAnimator.setInterpolator(new LinearInterpolator());
        final float startOffset = mHorizontalOffset;
        // Each frame sets the offset to the start value plus the animated value, rounded down
        // while the current offset is negative and up otherwise. The requested layout then runs
        // fill with dx 0.
        mScrollAnimator.addUpdateListener(animation -> {
            mHorizontalOffset = (long) (mHorizontalOffset < 0
                    ? Math.floor(startOffset + ((float) animation.getAnimatedValue()))
                    : Math.ceil(startOffset + ((float) animation.getAnimatedValue())));
            requestLayout();
        });
        if (listener != null) {
            mScrollAnimator.addListener(listener);
        }
        // With overscroll enabled, the end overscroll total is cleared when the animation ends or
        // is cancelled.
        if (mEnableOverScroll) {
            mScrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    mEndOverScrollDistance = 0;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mEndOverScrollDistance = 0;
                }
            });
        }
        mScrollAnimator.start();
    }

    /**
     * 可见的view的个数，比条目数多出1个，可以理解为原条目数+1个“空白”item
     */
    private int fullScreenCount() {
        // Returns normalCount + 2, so the default normal count of 2 gives 4. In stack mode the
        // middle row spans normalCount + 1 positions.
        return mNormalCount + 1 + 1;
    }

    /**
     * Four fifths of an item width in integer pixels; for example, 500 px items allow 400 px.
     */
    private int getOverScrollMaxDistance() {
        return mOnceCompleteScrollLength * 4 / 5;
    }

    /**
     * Extra start inset before the first item. With no listener it is one mLayerPadding. Otherwise
     * it sums, over the left layers i from 0, mLayerPadding times minScale + (i - 1) * (max - min)
     * / leftLayerCount, using the listener's scales.
     */
    private int getStartLayerPadding() {
        int startPadding = 0;
        if (mTransformationListener != null) {
            float maxScale = mTransformationListener.getLayerViewMaxScale();
            float minScale = mTransformationListener.getLayerViewMinScale();
            float factor = maxScale - minScale;
            float scale;
            for (int i = 0; i < mLeftLayerCount; i++) {
                scale = minScale + (i - 1) * factor / (mLeftLayerCount * 1f);
                startPadding += (int) (mLayerPadding * scale);
            }
        } else {
            return mLayerPadding;
        }
        return startPadding;
    }

    public boolean isLayoutCenter() {
        return mIsLayoutCenter;
    }

    /**
     * Left overscroll requires overscroll to be enabled. The stack placement, horizontal placement
     * and target selection all change behaviour on it.
     */
    private boolean isLeftOverScrolling() {
        return mEnableOverScroll && mHorizontalOffset < 0;
    }

    /**
     * 获取第一个正在展示的该类型的view
     */
    public View findFirstViewByStackType(@STACK_TYPE int type) {
        // Scans the children in attach order and returns the first whose ITEM_TYPE tag equals the
        // type, or null. Views keep NONE unless the listener sets a tag.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                Object tag = child.getTag(ITEM_TYPE);
                if (tag instanceof Integer && ((Integer) tag) == type) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Static check for the RIGHT tag that accepts null.
     */
    public static boolean isStackRightView(View view) {
        if (view == null) {
            return false;
        }
        Object tag = view.getTag(ITEM_TYPE);
        return tag instanceof Integer && (Integer) tag == STACK_TYPE.RIGHT;
    }

    /**
     * 填充正常的View
     */
    private void fillNormal(RecyclerView.Recycler recycler, int dy, float percentFirst) {
        // Lays out the middle range and stops at the first position outside first..last visible,
        // so short lists leave the rest empty. Elevation starts one above every layer and rises
        // left to right, so later middle items draw over earlier ones.
        int startPos = mPositionBean.getNormalStartPos();
        int endPos = mPositionBean.getNormalEndPos();
        int i = startPos;
        int sum = endPos;
        float startX;
        float endX;
        View child;
        int top;
        int bottom;
        //填充中间部分
        while (i <= sum && i >= mFirstVisiblePos && i <= mLastVisiblePos) {
            // 从缓存中获取一个view控制显示
            child = recycler.getViewForPosition(i);
            child.setTag(ITEM_TYPE, STACK_TYPE.NONE);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int left = mItemLayoutCache.get(i);
            startX = left;
            endX = startX + getDecoratedMeasurementHorizontal(child);
            top = getPaddingTop();
            bottom = top + getDecoratedMeasurementVertical(child);
            layoutDecoratedWithMargins(child, (int) startX, top, (int) endX, bottom);
            float newElevation = mLeftLayerCount + mRightLayerCount + 1 + i - startPos;
            child.setElevation(newElevation);
            print("fill_normal--i:" + i + ",left:" + left + ",right:" + (int) endX + ",newElevation:" + newElevation);

            if (mTransformationListener != null) {
                mTransformationListener.handleNormalView(child, i, percentFirst, dy);
            }
            i++;
        }
    }

    /**
     * Anything still in scrap after fill was not reused this pass, so it is removed and recycled;
     * during pre-layout it stays. The loop walks from the end because recycling removes entries
     * from the scrap list.
     */
    private void recycleChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        List<RecyclerView.ViewHolder> recycledViews = recycler.getScrapList();
        if (!state.isPreLayout()) {
            for (int i = recycledViews.size() - 1; i >= 0; i--) {
                final RecyclerView.ViewHolder viewHolder = recycledViews.get(i);
                removeAndRecycleView(viewHolder.itemView, recycler);
            }
        }
    }

    /**
     * 填充堆栈布局右边的视图
     */
    private void fillRightLayer(RecyclerView.Recycler recycler, int dy, float percentFirst) {
        // Lays out the right range from the outermost layer inward. The innermost right layer gets
        // elevation rightLayerCount and each outer one gets one less, all below the middle items.
        // The same value is passed to the listener as placeholderCount.
        float startX;
        float endX;
        int startPos = mPositionBean.getRightStartPos();
        int endPos = mPositionBean.getRightEndPos();
        int i = endPos;
        int sum = startPos;
        //填充右侧堆栈布局
        View child;
        int left;
        int top;
        int bottom;
        while (i >= sum && i >= mFirstVisiblePos && i <= mLastVisiblePos) {
            child = recycler.getViewForPosition(i);
            child.setTag(ITEM_TYPE, STACK_TYPE.NONE);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            left = mItemLayoutCache.get(i);
            startX = left;
            endX = startX + getDecoratedMeasurementHorizontal(child);
            top = getPaddingTop();
            bottom = top + getDecoratedMeasurementVertical(child);
            layoutDecoratedWithMargins(child, (int) startX, top, (int) endX, bottom);
            float newElevation = mRightLayerCount + sum - i;
            child.setElevation(newElevation);

            print("fill_right--i:" + i + ",left:" + left + ",right:" + (int) endX + ",newElevation:" + newElevation);
            if (mTransformationListener != null) {
                mTransformationListener.handleRightLayerView(child, mRightLayerCount + sum - i, mRightLayerCount, i, percentFirst, dy);
            }
            i--;
        }
    }

    /**
     * Cancels only an animator that is started or running; cancelling also fires the end
     * listeners.
     */
    public void cancelAnimator() {
        if (mScrollAnimator != null && (mScrollAnimator.isStarted() || mScrollAnimator.isRunning())) {
            mScrollAnimator.cancel();
        }
    }

    public void smoothScrollToPosition(int position) {
        smoothScrollToPosition(position, null);
    }

    /**
     * Ignores positions outside the adapter, including INVALID_POSITION from findTargetPosition.
     */
    public void smoothScrollToPosition(int position, Animator.AnimatorListener listener) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        scrollAnimator(position, listener);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
        smoothScrollToPosition(position);
    }

    /**
     * Jumps without animation: the offset moves by the clamped distance and a new layout places
     * the views. A zero distance skips the layout.
     */
    @Override
    public void scrollToPosition(int position) {
        final float distance = getScrollDistance(position);
        if (distance == 0) {
            return;
        }
        mHorizontalOffset += distance;
        requestLayout();
    }

    /**
     * 返回第一个完全可见的View索引
     */
    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        // Returns INVALID_POSITION when no child lies fully inside the padding.
        View child = findFirstCompletelyVisibleItem();
        return child == null ? INVALID_POSITION : getPosition(child);
    }

    /**
     * Children are keyed by adapter position, so the SparseArray orders them. Scanning from the
     * highest position down, a child counts when it is fully inside the padding and its right edge
     * does not pass the left edge of the next higher child. The last match, which is the lowest
     * such position, wins.
     */
    private View findFirstCompletelyVisibleItem() {
        mTempViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                int position = getPosition(child);
                mTempViews.put(position, child);
            }
        }
        int boundsStart = getPaddingStart();
        final int boundsEnd = getWidth() - getPaddingEnd();
        View result = null;
        int minChild = Integer.MAX_VALUE;
        for (int index = mTempViews.size() - 1; index >= 0; index--) {
            View child = mTempViews.valueAt(index);
            final int childStart = getChildStart(child);
            final int childEnd = getChildEnd(child);
            if (childStart >= boundsStart && childEnd <= boundsEnd && childEnd <= minChild) {
                result = child;
            }
            minChild = childStart;
        }
        return result;
    }

    /**
     * 返回最后一个完全可见的View索引
     */
    @Override
    public int findLastCompletelyVisibleItemPosition() {
        View child = findLastCompletelyVisibleItem();
        return child == null ? INVALID_POSITION : getPosition(child);
    }

    /**
     * Mirror of the first-visible scan, from the lowest position up. A child counts when it is
     * fully inside the padding and its left edge is not before the right edge of the previous
     * lower child; the highest match wins.
     */
    private View findLastCompletelyVisibleItem() {
        mTempViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                int position = getPosition(child);
                mTempViews.put(position, child);
            }
        }
        int boundsStart = getPaddingStart();
        final int boundsEnd = getWidth() - getPaddingEnd();
        View result = null;
        int maxChild = -1;
        for (int index = 0; index < mTempViews.size(); index++) {
            View child = mTempViews.valueAt(index);
            final int childStart = getChildStart(child);
            final int childEnd = getChildEnd(child);
            if (childStart >= boundsStart && childEnd <= boundsEnd && childStart >= maxChild) {
                result = child;
            }
            maxChild = childEnd;
        }
        return result;
    }

    //滑动取消动画
    @Override
    public void onScrollStateChanged(int state) {
        // Dragging stops any snap animation, and going idle snaps to the nearest whole position.
        super.onScrollStateChanged(state);
        if (RecyclerView.SCROLL_STATE_DRAGGING == state) {
            cancelAnimator();
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            smoothScrollToPosition(findTargetPosition());
        }
    }

    /**
     * 获取目标Position，根据偏移量
     */
    private int findTargetPosition() {
        // Returns INVALID_POSITION before the first measure or fill, and snaps to 0 during left
        // overscroll. Otherwise it rounds to the nearer position, capped at the last item.
        // Example: 500 px items at offset 1300 leave a remainder of 300, which is past half, so it
        // picks position 3 instead of 2.
        if (mOnceCompleteScrollLength == INVALID_POSITION || mFirstVisiblePos == INVALID_POSITION) {
            return INVALID_POSITION;
        }
        int position;
        if (isLeftOverScrolling()) {
            position = 0;
        } else {
            if ((int) (Math.abs(mHorizontalOffset) % mOnceCompleteScrollLength) < mOnceCompleteScrollLength / 2) {
                position = mFirstVisiblePos;
            } else {
                if (mFirstVisiblePos + 1 <= getItemCount() - 1) {
                    position = mFirstVisiblePos + 1;
                } else {
                    position = mFirstVisiblePos;
                }
            }
        }
        return position;
    }

    /**
     * Setting the width to INVALID_POSITION forces onLayoutChildren to measure an item again.
     */
    public void resetData() {
        mFirstVisiblePos = 0;
        mLastVisiblePos = 0;
        mOnceCompleteScrollLength = INVALID_POSITION;
        mHorizontalOffset = 0;
        mEndOverScrollDistance = 0;
        cancelAnimator();
    }

    public void setStackMode(@Mode int mode) {
        setStackMode(mode, mNormalCount);
    }

    /**
     * Applies the mode and count, then checks the completely visible span. If fewer than
     * fullScreenCount positions are fully visible, it animates to the nearest position, clamped so
     * the row stays full; otherwise it only requests a layout.
     */
    public void setStackMode(@Mode int mode, int normalCount) {
        mMode = mode;
        mNormalCount = normalCount;
        int firstPos = findFirstCompletelyVisibleItemPosition();
        int lastPos = findLastCompletelyVisibleItemPosition();
        Log.i(TAG, "setStackMode,mode:" + mode + ",normalCount:" + normalCount + ",firstPos:" + firstPos + ",lastPos:" + lastPos);
        if (lastPos - firstPos < fullScreenCount() - 1) {
            //显示的item个数小于所要展示的个数
            int position = findTargetPosition();
            //防止滑出去
            position = Math.max(0, Math.min(mLastVisiblePos - (fullScreenCount() - 1), position));
            Log.i(TAG, "setStackMode,position:" + position);
            smoothScrollToPosition(position);
        } else {
            requestLayout();
        }
    }

    /**
     * The anchor is kept until the next onLayoutChildren turns it into an offset. Any other state
     * goes to LinearLayoutManager.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            mPendingCarouselSavedState = (SavedState) state;
            mPendingScrollPosition = mPendingCarouselSavedState.anchorPos;
            requestLayout();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Saves only the clamped anchor position; partial scroll within an item is not kept.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        return new SavedState(getActivePosition(getItemCount()));
    }

    /**
     * Defaults are stack mode, not centered, one layer per side, normal count 2, layer padding
     * from a dimension resource, 100 to 250 ms auto-select, overscroll off, and a DefaultListener.
     */
    public static class Builder {
        private final Context mContext;
        private int mode;
        private boolean isLayoutCenter;
        private int leftLayerCount;
        private int rightLayerCount;
        private int normalCount;
        private int layerPadding;
        private long autoSelectMinDuration;
        private long autoSelectMaxDuration;
        private TransformationListener transformationListener;
        private boolean ableOverScroll;

        public Builder(Context context) {
            mContext = context;
            //默认不居中
            isLayoutCenter = false;
            //默认堆栈模式
            mode = Mode.STACK;
            //默认左右
            leftLayerCount = 1;
            rightLayerCount = 1;
            normalCount = 2;
            layerPadding = context.getResources().getDimensionPixelOffset(R.dimen.fa_px_80);
            autoSelectMinDuration = 100;
            autoSelectMaxDuration = 250;
            //默认不开启滚出去
            ableOverScroll = false;
            transformationListener = new DefaultListener();
        }

        public StackLayoutManager.Builder setStackMode(@Mode int mode) {
            this.mode = mode;
            return this;
        }

        public StackLayoutManager.Builder setLayoutCenter(boolean layoutCenter) {
            isLayoutCenter = layoutCenter;
            return this;
        }

        public StackLayoutManager.Builder setLeftLayerCount(int leftLayerCount) {
            this.leftLayerCount = leftLayerCount;
            return this;
        }

        public StackLayoutManager.Builder setRightLayerCount(int rightLayerCount) {
            this.rightLayerCount = rightLayerCount;
            return this;
        }

        public StackLayoutManager.Builder setNormalCount(int normalCount) {
            this.normalCount = normalCount;
            return this;
        }

        public StackLayoutManager.Builder setLayerPadding(int layerPadding) {
            this.layerPadding = layerPadding;
            return this;
        }

        public StackLayoutManager.Builder setAutoSelectMinDuration(long autoSelectMinDuration) {
            this.autoSelectMinDuration = autoSelectMinDuration;
            return this;
        }

        public StackLayoutManager.Builder setAutoSelectMaxDuration(long autoSelectMaxDuration) {
            this.autoSelectMaxDuration = autoSelectMaxDuration;
            return this;
        }

        public StackLayoutManager.Builder setTransformationListener(TransformationListener listener) {
            this.transformationListener = listener;
            return this;
        }

        public StackLayoutManager.Builder enableOverScroll(boolean ableOverScroll) {
            this.ableOverScroll = ableOverScroll;
            return this;
        }

        public StackLayoutManager build() {
            return new StackLayoutManager(this);
        }
    }

    /**
     * Parcels a single int, written and read in the same order.
     */
    public static class SavedState implements Parcelable {
        public static final Parcelable.Creator<StackLayoutManager.SavedState> CREATOR =
                new Parcelable.Creator<StackLayoutManager.SavedState>() {
                    @Override
                    public StackLayoutManager.SavedState createFromParcel(Parcel in) {
                        return new StackLayoutManager.SavedState(in);
                    }

                    @Override
                    public StackLayoutManager.SavedState[] newArray(int size) {
                        return new StackLayoutManager.SavedState[size];
                    }
                };

        public int anchorPos;

        public SavedState(int anchorPos) {
            this.anchorPos = anchorPos;
        }

        public SavedState(Parcel in) {
            anchorPos = in.readInt();
        }

        public SavedState(StackLayoutManager.SavedState other) {
            anchorPos = other.anchorPos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(anchorPos);
        }
    }

    /**
     * Inclusive start and end positions of the left, middle and right stack ranges, written by
     * preLayoutItem and read by the stack fill methods. The private constructor lets only the
     * enclosing class create one.
     */
    public static class PositionBean {
        private int leftStartPos, leftEndPos;
        private int normalStartPos, normalEndPos;
        private int rightStartPos, rightEndPos;

        private PositionBean() {
        }

        public int getLeftEndPos() {
            return leftEndPos;
        }

        public int getLeftStartPos() {
            return leftStartPos;
        }

        public int getNormalEndPos() {
            return normalEndPos;
        }

        public int getNormalStartPos() {
            return normalStartPos;
        }

        public int getRightEndPos() {
            return rightEndPos;
        }

        public int getRightStartPos() {
            return rightStartPos;
        }

        public void setLeftPos(int leftStartPos, int leftEndPos) {
            this.leftStartPos = leftStartPos;
            this.leftEndPos = leftEndPos;
        }

        public void setNormalPos(int normalStartPos, int normalEndPos) {
            this.normalStartPos = normalStartPos;
            this.normalEndPos = normalEndPos;
        }

        public void setRightPos(int rightStartPos, int rightEndPos) {
            this.rightStartPos = rightStartPos;
            this.rightEndPos = rightEndPos;
        }

        @Override
        public String toString() {
            return "PositionBean{" +
                    "leftStartPos=" + leftStartPos +
                    ", leftEndPos=" + leftEndPos +
                    ", normalStartPos=" + normalStartPos +
                    ", normalEndPos=" + normalEndPos +
                    ", rightStartPos=" + rightStartPos +
                    ", rightEndPos=" + rightEndPos +
                    '}';
        }
    }

    /**
     * Callbacks from fill. The scale range feeds getStartLayerPadding, the handle methods run for
     * each view right after it is laid out, and fillLayoutIng runs once after recycling. The fill
     * methods reset the ITEM_TYPE tag to NONE before each call, so a tag survives only if the
     * implementation sets it.
     */
    public interface TransformationListener {

        float getLayerViewMaxScale();

        float getLayerViewMinScale();

        void fillLayoutIng();

        void handleLeftLayerView(View view, int placeholderCount, int leftLayerCount, int layerIndex, float percent, float dy);

        void handleRightLayerView(View view, int placeholderCount, int rightLayerCount, int layerIndex, float percent, float dy);

        void handleNormalView(View view, int pos, float percent, float dy);
    }

    /**
     * Scales and fades the stack layers between 0.6 and 1, resets middle views to full size and
     * opacity, and tags each view with its type.
     */
    public static class DefaultListener implements TransformationListener {

        @Override
        public float getLayerViewMaxScale() {
            return 1;
        }

        @Override
        public float getLayerViewMinScale() {
            return 0.6f;
        }

        @Override
        public void fillLayoutIng() {

        }

        /**
         * 小于这个比例时按比例渐变，大于这个比例视为完全变化
         */
        public float getLayerChangeRangePercent() {
            return 0.6f;
        }

        /**
         * 最小透明度
         */
        public float getLayerViewMinAlpha() {
            return 0.2f;
        }

        /**
         * 最大透明度
         */
        public float getLayerViewMaxAlpha() {
            return 1f;
        }

        /**
         * @param placeholderCount 占位item的数量
         * @param layerCount       布局的item数量
         * @param layerIndex       当前需要管理的view的下标
         * @param percent          距离左边完全展示出来的百分比
         * @param direction        小于0表示往左滚，大于0表示往右滚
         */
        public void handleLayerView(View view, @STACK_TYPE int posType, int placeholderCount, int layerCount, int layerIndex, float percent, float direction) {
            //叠层距离左边完全展示出来的百分比
            float currentPercent;
            // Progress up to 0.6 is stretched to 0..1, and anything beyond counts as 1; for
            // example, 0.3 becomes 0.5.
            float touchPaddingPercent = getLayerChangeRangePercent();
            if (percent <= touchPaddingPercent) {
                currentPercent = (percent) / (touchPaddingPercent);
            } else {
                currentPercent = 1;
            }

            //最小渐变比例
            float minScale = getLayerViewMinScale();
            //最大渐变
            float maxScale = getLayerViewMaxScale();
            //每一次变化
            float changeScale = maxScale - minScale;

            // The layer's scale moves between its own step and the next lower step; with one
            // layer, placeholder 1 and the default range these are 1.0 and 0.6. A left layer
            // shrinks from current toward next as progress grows, and a right layer grows from
            // next toward current. At progress 0.5 both give 0.8.
            float currentScale;
            float nextScale;
            //参数值，有bug，就会是0
            if (layerCount <= 0) {
                currentScale = minScale + changeScale;
                nextScale = minScale;
            } else {
                currentScale = minScale + placeholderCount * changeScale / (layerCount * 1f);
                nextScale = minScale + changeScale * (placeholderCount - 1) / (layerCount * 1f);
            }
            //这一层的当前缩放值
            float lastScale;
            if (posType == STACK_TYPE.LEFT) {
                lastScale = currentScale - (currentScale - nextScale) * currentPercent;
            } else {
                lastScale = nextScale + (currentScale - nextScale) * currentPercent;
            }

            //最小透明度
            float minAlpha = getLayerViewMinAlpha();
            //最大透明度
            float maxAlpha = getLayerViewMaxAlpha();
            //每一次渐变
            float changeAlpha = maxAlpha - minAlpha;

            // Alpha follows the same steps between 0.2 and 1; with one layer at progress 0.5 it is
            // 0.6.
            float currentAlpha;
            float nextAlpha;
            //参数值，有bug，就会是0
            if (layerCount <= 0) {
                currentAlpha = minAlpha + changeAlpha;
                nextAlpha = minAlpha;
            } else {
                currentAlpha = minAlpha + placeholderCount * changeAlpha / (layerCount * 1f);
                nextAlpha = minAlpha + changeAlpha * (placeholderCount - 1) / (layerCount * 1f);
            }
            //这一层的当前透明度值
            float lastAlpha;
            if (posType == STACK_TYPE.LEFT) {
                //左边透明度从大到小,
                // 右边的从小到大
                lastAlpha = currentAlpha - (currentAlpha - nextAlpha) * currentPercent;
            } else {
                lastAlpha = nextAlpha + (currentAlpha - nextAlpha) * currentPercent;
            }
            handleTransformation(view, posType, currentPercent, Math.min(1, lastScale), lastAlpha);
        }

        /**
         * Sets uniform scale and alpha. Subclasses can override it to use the type and progress as
         * well.
         */
        public void handleTransformation(View view, @STACK_TYPE int posType, float percent, float lastScale, float lastAlpha) {
            view.setScaleX(lastScale);
            view.setScaleY(lastScale);
            view.setAlpha(lastAlpha);
        }

        /**
         * Tags after transforming, which overwrites the NONE set by the fill method; the
         * right-layer callback below does the same with RIGHT.
         */
        @Override
        public void handleLeftLayerView(View view, int placeholderCount, int leftLayerCount, int layerIndex, float percent, float dy) {
            handleLayerView(view, STACK_TYPE.LEFT, placeholderCount, leftLayerCount, layerIndex, percent, dy);
            view.setTag(ITEM_TYPE, STACK_TYPE.LEFT);
        }

        @Override
        public void handleRightLayerView(View view, int placeholderCount, int rightLayerCount, int layerIndex, float percent, float dy) {
            handleLayerView(view, STACK_TYPE.RIGHT, placeholderCount, rightLayerCount, layerIndex, percent, dy);
            view.setTag(ITEM_TYPE, STACK_TYPE.RIGHT);
        }

        @Override
        public void handleNormalView(View view, int pos, float percent, float dy) {
            //正常中间的view
            handleTransformation(view, STACK_TYPE.NORMAL, percent, 1f, 1f);
            view.setTag(ITEM_TYPE, STACK_TYPE.NORMAL);
        }
    }

    /**
     * Source-retention int constants for the two layout modes, checked in fill and
     * isScrollToTheEnd.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        /**
         * 堆叠布局，默认
         */
        int STACK = 0;
        /**
         * 线性水平布局
         */
        int HORIZONTAL = 1;
    }

    /**
     * Values stored under the ITEM_TYPE tag. Every fill method sets NONE before the listener runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface STACK_TYPE {
        /**
         * 只有横向的Item，默认
         */
        int NONE = -1;
        /**
         * 中间的item
         */
        int NORMAL = 0;
        /**
         * 左侧item
         */
        int LEFT = 1;
        /**
         * 右侧item
         */
        int RIGHT = 2;
    }

    /**
     * Debug logging gated by the ENABLE_LOG constant; the Log.i calls elsewhere are not gated.
     */
    private void print(String result) {
        if (ENABLE_LOG) {
            Log.d(TAG, result);
        }
    }
}
