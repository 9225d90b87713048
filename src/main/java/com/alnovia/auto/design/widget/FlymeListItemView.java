/*
 * Builds a checkable list row with a title, summary, description, left icon and right icon, filled
 * from style attributes. A mode can replace the left icon with a switch inflated from a view stub.
 * In that mode, a touch listener treats a press over the wider of title and summary as a press on
 * the switch. It forwards the down and the up or cancel events to the switch, and after a drag it
 * replays the release at the original down point. A right-side container is shown whenever a
 * description, a right icon or a custom inflated layout is present. setChecked adds the checked
 * drawable state and notifies registered listeners. onLayout realigns the description and caps the
 * width of the child at index 2.
 */
package com.alnovia.auto.design.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.drawable.PressAnimationDrawable;
import com.alnovia.auto.design.interf.IFlymeList;
import com.alnovia.auto.design.view.FlymeViewCompatKt;
import com.google.android.material.internal.ThemeEnforcement;

import java.util.ArrayList;

@SuppressLint("RestrictedApi")
public class FlymeListItemView extends LinearLayout implements Checkable, IFlymeList {
    /**
     * Merged into the drawable state while checked, so selector backgrounds can react to the
     * checked state.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private TextView mTitle;
    private TextView mSummary;
    private TextView mDesc;
    private ImageView mIcon;
    private ImageView mIconRight;
    private Switch mLeftSwitch;
    private View mTargetLayout;
    private View mResourceView;
    /**
     * Gap between the title and its trailing icon; when the attribute is absent it comes from a
     * dimension resource.
     */
    private int mTitleRightIconDrawablePadding;

    /**
     * Set from an attribute in the constructor; it decides whether a switch replaces the left icon
     * and whether setIcon may show the icon.
     */
    boolean useLeftSwitch = false;
    /**
     * Per-gesture touch state: the down point, whether the down landed in the text band, and
     * whether the finger moved past touch slop.
     */
    boolean isDragging = false;
    float startX = 0;
    float startY = 0;
    boolean isLeftSwitchHot = false;

    /**
     * Amount added on each side of the right icon's hit area; both values come from the same
     * dimension.
     */
    private final int mTouchHorizontal;
    private final int mTouchVertical;

    private boolean mChecked = false;

    /**
     * Custom layout inflated into the right container; a nonzero id keeps that container visible
     * even with no description or icon.
     */
    private int mLayoutId;

    /**
     * Guards expandIconRightTouchRegion, so the hit area grows only once even though several paths
     * call it.
     */
    private boolean mHasExpandHit = false;

    /**
     * Listeners for checked-state changes; duplicates are allowed and are notified once per entry.
     */
    private ArrayList<ListemItemViewCheckedListener> listeners = new ArrayList<>();

    public FlymeListItemView(@NonNull Context context) {
        this(context, null);
    }

    public FlymeListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.flymeListItemStyle);
    }

    @SuppressLint({"ClickableViewAccessibility", "RestrictedApi"})
    public FlymeListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayout runs here, during construction, so an override must not depend on its own
        // class's fields.
        LayoutInflater.from(getContext())
                .inflate(getLayout(), this, true);
        setOrientation(HORIZONTAL);
        mTitle = findViewById(android.R.id.title);
        mSummary = findViewById(android.R.id.summary);
        mDesc = findViewById(android.R.id.text2);
        mIcon = findViewById(android.R.id.icon);
        mTargetLayout = findViewById(R.id.list_widget_desc_layout);
        mIconRight = findViewById(R.id.list_widget_icon);
        // Read with the row's default style attribute, so a theme-level style supplies any values
        // the XML leaves out.
        TintTypedArray attributes = ThemeEnforcement.obtainTintedStyledAttributes(context, attrs, R.styleable.FlymeListItemView, defStyleAttr, 0);
        String title = attributes.getString(R.styleable.FlymeListItemView_itemTitle);
        String summary = attributes.getString(R.styleable.FlymeListItemView_itemSummary);
        String desc = attributes.getString(R.styleable.FlymeListItemView_itemDesc);
        int iconId = attributes.getResourceId(R.styleable.FlymeListItemView_itemIcon, 0);
        int iconRightId = attributes.getResourceId(R.styleable.FlymeListItemView_itemIconRight, 0);
        mLayoutId = attributes.getResourceId(R.styleable.FlymeListItemView_itemView, 0);
        int titleRightIconId = attributes.getResourceId(R.styleable.FlymeListItemView_titleRightIcon, 0);
        mTitleRightIconDrawablePadding = attributes.getDimensionPixelSize(R.styleable.FlymeListItemView_titleRightIconPadding,
                context.getResources().getDimensionPixelSize(R.dimen.fa_list_item_title_right_icon_padding));
        useLeftSwitch = attributes.getBoolean(R.styleable.FlymeListItemView_useLeftSwitch, false);

        mTouchHorizontal = getResources().getDimensionPixelSize(R.dimen.fa_list_right_icon_region_min_height);
        mTouchVertical = getResources().getDimensionPixelSize(R.dimen.fa_list_right_icon_region_min_height);

        if (useLeftSwitch) {
            // The stub is inflated only in this mode; otherwise mLeftSwitch stays null and
            // getmLeftSwitch returns null.
            mLeftSwitch = (Switch) ((ViewStub) findViewById(R.id.fa_item_switch_stub)).inflate();
            mIcon.setVisibility(GONE);
            mLeftSwitch.setVisibility(VISIBLE);
            setOnTouchListener((view, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        startX = event.getX();
                        startY = event.getY();
                        View v;
                        // The wider of title and summary sets the horizontal band; when they are
                        // equal, the summary is used.
                        if (mTitle.getWidth() > mSummary.getWidth()) {
                            v = mTitle;
                        } else {
                            v = mSummary;
                        }
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        int[] origin = new int[2];
                        getLocationInWindow(origin);
                        // Converts the text view's window position into this row's coordinates to
                        // match event.getX; the band covers the full row height. For example, a
                        // title at window x 200 in a row at window x 40 with width 300 gives left
                        // 160 and right 460.
                        int left = location[0] - origin[0];
                        int top = 0;
                        int right = left + v.getWidth();
                        int bottom = getHeight();
                        isLeftSwitchHot = startX >= left
                                && startX <= right
                                && startY >= top
                                && startY <= bottom;
                        // Consuming the down keeps this row as the receiver of the gesture; the
                        // switch gets the same down so it can show its pressed state.
                        if (isLeftSwitchHot) {
                            mLeftSwitch.dispatchTouchEvent(event);
                            isDragging = false;
                            return true;
                        }
                    }
                    break;

                    // Move events are not forwarded; once either axis moves past touch slop, the
                    // gesture is marked as a drag.
                    case MotionEvent.ACTION_MOVE: {
                        if (!isDragging) {
                            if (Math.abs(event.getX() - startX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                                    || Math.abs(event.getY() - startY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                                isDragging = true;
                            }
                        }
                    }
                    break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        if (isLeftSwitchHot) {
                            // Without a drag, the up or cancel event goes to the switch unchanged.
                            if (!isDragging) {
                                mLeftSwitch.dispatchTouchEvent(event);
                            } else {
                                // After a drag, a copy of the event is moved back to the down
                                // point, so the switch sees the release where it was pressed; the
                                // copy is recycled afterwards.
                                MotionEvent ev = MotionEvent.obtain(event);
                                ev.setLocation(startX, startY);
                                mLeftSwitch.dispatchTouchEvent(ev);
                                ev.recycle();
                            }
                            return true;
                        }
                    }
                    break;
                }
                // Touches outside the band, and the move events, fall through to the row's normal
                // touch handling.
                return false;
            });
        } else {
            mIcon.setVisibility(VISIBLE);
        }

        // Resizes the left icon only when the attribute is given, using the same value for width
        // and height.
        if (attributes.hasValue(R.styleable.FlymeListItemView_itemIconSize)) {
            int viewSize = attributes.getDimensionPixelSize(R.styleable.FlymeListItemView_itemIconSize, mIcon.getMinimumWidth());
            ViewGroup.LayoutParams lp = mIcon.getLayoutParams();
            lp.width = viewSize;
            lp.height = viewSize;
            mIcon.setLayoutParams(lp);
        }
        if (attributes.hasValue(R.styleable.FlymeListItemView_useBaseBackground)) {
            // Applied only when the background is a PressAnimationDrawable; any other background
            // ignores the attribute.
            if (getBackground() instanceof PressAnimationDrawable) {
                ((PressAnimationDrawable) getBackground())
                        .setUseBaseBackground(attributes.getBoolean(R.styleable.FlymeListItemView_useBaseBackground, true));
            }
        }
        // Recycled once every attribute has been read into locals or fields.
        attributes.recycle();
        mTitle.setText(title);
        // The left icon shows only when a resource is given and switch mode is off; in every other
        // case it is hidden.
        if (iconId != 0 && !useLeftSwitch) {
            mIcon.setImageResource(iconId);
            mIcon.setVisibility(VISIBLE);
        } else {
            mIcon.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(summary)) {
            mSummary.setText(summary);
            mSummary.setVisibility(VISIBLE);
        } else if (mSummary != null) {
            mSummary.setVisibility(GONE);
        }
        // mLayoutId is already assigned here, so a custom layout alone keeps the right container
        // visible.
        showDescView(desc, iconRightId);

        if (mLayoutId != 0) {
            // With a non-null root, the inflater attaches the inflated views and returns the root,
            // so mResourceView refers to the container itself.
            mResourceView = LayoutInflater.from(getContext()).inflate(mLayoutId, (LinearLayout) mTargetLayout);
        }
        if (titleRightIconId != 0) {
            setTitleRightIconId(titleRightIconId);
        }
    }

    /**
     * Returns true when the description or the right icon ends up visible; for example, an empty
     * description with icon id 0 hides both and returns false.
     */
    private boolean showDescView(String desc, int iconRightId) {
        boolean shouldShow = false;
        if (!TextUtils.isEmpty(desc)) {
            mDesc.setText(desc);
            mDesc.setVisibility(VISIBLE);
            shouldShow = true;
        } else {
            mDesc.setVisibility(GONE);
        }
        if (iconRightId != 0) {
            mIconRight.setImageResource(iconRightId);
            mIconRight.setVisibility(VISIBLE);
            shouldShow = true;
        } else {
            mIconRight.setVisibility(GONE);
        }
        expandIconRightTouchRegion();
        updateDescView();
        return shouldShow;
    }

    private void updateDescView() {
        // The container stays visible if any of its three possible contents is present.
        mTargetLayout.setVisibility(mDesc.getVisibility() == VISIBLE
                || mIconRight.getVisibility() == VISIBLE
                || mLayoutId != 0 ? VISIBLE : GONE);
    }

    public void addListeners(ListemItemViewCheckedListener listener) {
        listeners.add(listener);
    }

    public void expandIconRightTouchRegion() {
        // Runs only while the icon is visible, so the expansion happens the first time the icon is
        // shown and later calls do nothing.
        if (mIconRight.getVisibility() == VISIBLE && !mHasExpandHit) {

            FlymeViewCompatKt.expandHitArea(mIconRight, mTouchHorizontal, mTouchVertical,
                    mTouchHorizontal, mTouchVertical);
            mHasExpandHit = true;
        }
    }


    public ImageView getIconView() {
        return mIcon;
    }

    /**
     * A subclass layout must still provide every id the constructor looks up.
     */
    public int getLayout() {
        return R.layout.fa_list_item;
    }

    public ImageView getRightIconView() {
        return mIconRight;
    }

    public TextView getmDesc() {
        return mDesc;
    }

    public ImageView getmIcon() {
        return mIcon;
    }

    public ImageView getmIconRight() {
        return mIconRight;
    }


    public Switch getmLeftSwitch() {
        return mLeftSwitch;
    }


    public View getmResourceView() {
        return mResourceView;
    }



    public TextView getmSummary() {
        return mSummary;
    }



    public View getmTargetLayout() {
        return mTargetLayout;
    }


    public TextView getmTitle() {
        return mTitle;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }


    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the checked state merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (mDesc.getVisibility() == VISIBLE) {
            // Measures the full unwrapped text width plus each left or right compound drawable and
            // its padding. For example, 120 px of text and a 24 px drawable with 8 px padding
            // total 152 px, which fits in a 200 px view.
            float textWidth = mDesc.getPaint().measureText(mDesc.getText().toString());
            float drawableWidth = 0;
            Log.d("FlymeListItemView", "textWidth:" + textWidth + " descWidth:" + mDesc.getWidth());
            Drawable[] drawables = mDesc.getCompoundDrawables();
            if (drawables != null && drawables.length == 4) {
                if (drawables[0] != null) {
                    drawableWidth += mDesc.getCompoundDrawablePadding() + drawables[0].getIntrinsicWidth();
                }
                if (drawables[2] != null) {
                    drawableWidth += mDesc.getCompoundDrawablePadding() + drawables[2].getIntrinsicWidth();
                }
            }
            float start = 0;
            // When everything fits, the description switches to wrap-content width aligned right;
            // new layout params set here request another layout pass.
            if (textWidth + drawableWidth + start < mDesc.getWidth()) {

                LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                mDesc.setLayoutParams(lp);
            }

        }

        // Runs only when the summary has text and a custom layout was inflated. A child at index 2
        // wider than 70% of the row is capped at that width; for example, a 1000 px row with an
        // 800 px child becomes 700 px.
        if (mSummary != null && mSummary.getText().length() > 0 && mResourceView != null) {
            int viewWidth = r - l;
            Log.e("FlymeListItemView","viewWidth "+viewWidth);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                Log.e("FlymeListItemView","子控件 "+i+": measuredWidth="+childWidth);
                if (i == 2) {
                    if (childWidth > viewWidth * 0.7) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        params.width = (int) (viewWidth * 0.7);
                        child.setLayoutParams(params);
                    }
                }
            }
        }

    }

    public void removeListener(ListemItemViewCheckedListener listener) {
        // ArrayList.remove removes only the first matching entry, so a listener added twice stays
        // registered once.
        listeners.remove(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change refreshes the drawable state and notifies listeners; setting the same
        // value again does nothing.
        if (checked != mChecked) {
            mChecked = checked;
            refreshDrawableState();
            if (listeners.size() > 0) {
                // Listeners are called in the order they were registered, with the new state.
                for (ListemItemViewCheckedListener listener : listeners) {
                    listener.onCheckedChange(mChecked);
                }
            }
        }
    }

    /**
     * Unlike showDescView, this updates only the description and then refreshes the container's
     * visibility.
     */
    public void setDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            mDesc.setText(desc);
            mDesc.setVisibility(VISIBLE);
        } else {
            mDesc.setVisibility(GONE);
        }
        updateDescView();
    }

    /**
     * A null drawable hides the icon; in switch mode a non-null drawable is stored but the icon
     * stays hidden.
     */
    public void setIcon(Drawable drawable) {
        if (drawable == null) {
            mIcon.setVisibility(GONE);
        } else {
            mIcon.setImageDrawable(drawable);
            if (!useLeftSwitch) {
                mIcon.setVisibility(VISIBLE);
            }
        }
    }

    public void setIconRight(Drawable icon) {
        if (icon == null) {
            mIconRight.setVisibility(GONE);
            updateDescView();
        } else {
            mIconRight.setImageDrawable(icon);
            mIconRight.setVisibility(VISIBLE);
            // The expansion applies only the first time the icon becomes visible; updateDescView
            // then shows the container.
            expandIconRightTouchRegion();
            updateDescView();
        }
    }

    /**
     * Null-safe for layouts without a summary view; null or empty text hides it.
     */
    public void setSummary(String summary) {
        if (mSummary == null) {
            return;
        }
        if (!TextUtils.isEmpty(summary)) {
            mSummary.setText(summary);
            mSummary.setVisibility(VISIBLE);
        } else {
            mSummary.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleRightIconId(int iconId) {
        // A null drawable leaves the title unchanged. Bounds are set by hand because
        // setCompoundDrawables uses them as given, and the call clears the title's other three
        // compound drawables.
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconId);
        if (drawable == null) return;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTitle.setCompoundDrawables(null, null, drawable, null);
        mTitle.setCompoundDrawablePadding(mTitleRightIconDrawablePadding);
    }

    @Override
    public void toggle() {
        // Always flips the state, so listeners are always notified.
        setChecked(!mChecked);
    }

    /**
     * Receives the new checked state after each real change made through setChecked or toggle.
     */
    public interface ListemItemViewCheckedListener {
        void onCheckedChange(boolean isCheck);
    }
}
