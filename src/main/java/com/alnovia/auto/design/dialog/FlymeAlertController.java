/*
 * Builds and lays out an alert dialog window from values gathered beforehand, either through the
 * setters or through AlertParams.apply. Callers set a title, icon, message, up to five buttons, a
 * list, a checkbox and a custom view, then call installContent. installContent picks a layout,
 * sets it as the dialog content, wires the panels in setupView and finally sizes and positions the
 * window. Button clicks become Messages handled by the nested ButtonHandler, which calls the
 * stored DialogInterface.OnClickListener; the dialog is then dismissed shortly afterwards unless
 * isKeepDialogAfterClick is set. Many setters only store values and so take effect only when
 * called before installContent.
 */
package com.alnovia.auto.design.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.alnovia.auto.design.animations.PressAnimationHelper;
import com.alnovia.auto.design.view.FlymeViewCompatKt;
import com.alnovia.auto.design.widget.FlymeButton;
import com.alnovia.auto.design.widget.MzNestedScrollView;
import com.jallaza.mvi.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Method;
import java.lang.ref.WeakReference;
import java.util.ArrayList;


/**
 *  Flyme dialog.
 */
public class FlymeAlertController {
    private static final String TAG = "FlymeAlertController";

    /**
     * Key codes handled in onKeyUp: 300 clicks the positive button and 301 the negative one; any
     * other key falls back to the scroll view.
     */
    public static final int KEYCODE_GESTURE_POSITIVE = 300;
    public static final int KEYCODE_GESTURE_NEGATIVE = 301;
    /**
     * Sentinel for mCustomizedViewHeight meaning no explicit height. Its value -1 equals
     * ViewGroup.LayoutParams.MATCH_PARENT, so the default and an explicit -1 produce the same
     * layout params.
     */
    private static final int NOT_DEFINED = -1;

    /**
     * Assigned from outside by AlertParams.createListView. When it is non-null and there is no
     * message, setupContent puts it in the scroll view's slot, and setupView binds mAdapter to it.
     */
    ListView mListView;
    ListAdapter mAdapter;

    /**
     * Found in setupContent; onKeyDown and onKeyUp forward key events to it so the message can be
     * scrolled with keys.
     */
    NestedScrollView mScrollView;

    private Drawable mIcon;
    /**
     * Icon resource id, where 0 means none. setIcon(int) and setIcon(Drawable) each clear the
     * other source, and setupTitle prefers this id over mIcon when both are present.
     */
    private int mIconId = 0;
    private ImageView mIconView;
    private TextView mTitleView;
    private TextView mMessageView;
    private CharSequence mTitle;
    private CharSequence mMessage;
    /**
     * Each of the five buttons has a view found in setupButtons, plus a text and an icon that
     * decide whether it is shown. It also has a template Message that mButtonHandler copies and
     * sends when the button is clicked.
     */
    Button mButtonPositive;
    private CharSequence mButtonPositiveText;
    private Drawable mButtonPositiveIcon;
    Message mButtonPositiveMessage;
    Button mButtonNegative;
    private CharSequence mButtonNegativeText;
    private Drawable mButtonNegativeIcon;
    Message mButtonNegativeMessage;
    Button mButtonNeutral;
    private CharSequence mButtonNeutralText;
    private Drawable mButtonNeutralIcon;
    Message mButtonNeutralMessage;
    Button mButton4;
    private CharSequence mButton4Text;
    private Drawable mButton4Icon;
    Message mButton4Message;
    Button mButton5;
    private CharSequence mButton5Text;
    private Drawable mButton5Icon;
    Message mButton5Message;

    /**
     * Looked up inside the checkbox panel by setupCheckbox. They stay null when there is no
     * checkbox panel.
     */
    CheckBox mCheckBox;
    TextView mCheckBoxTextView;
    private CharSequence mCheckBoxText;
    private boolean mCheckBoxChecked;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Used by the title icon's click handler in place of dismissing the dialog; it receives 2 as
     * its which argument.
     */
    private DialogInterface.OnClickListener mCloseClickListener;
    /**
     * Null until setPaddingBottom gets a non-negative value. setupSpace reapplies it to the parent
     * panel only when it is non-null.
     */
    private Integer mPaddingBottom;
    private Integer mListPaddingTop;

    private final Context mContext;
    /**
     * The owning dialog, used by the list and icon callbacks and as the target of the delayed
     * dismiss.
     */
    final AppCompatDialog mDialog;
    private final Window mWindow;

    private View mView;
    private int mViewLayoutResId;
    /**
     * These paddings reach the custom frame only when mViewSpacingSpecified is true, which only
     * the five-argument setView sets.
     */
    private int mViewSpacingLeft;
    private int mViewSpacingTop;
    private int mViewSpacingRight;
    private int mViewSpacingBottom;
    private boolean mViewSpacingSpecified = false;

    /**
     * The ButtonHandler created in the constructor, so messages built by setButton end up in
     * ButtonHandler.handleMessage.
     */
    Handler mHandler;

    private boolean mShowTitle;
    private View mCustomTitleView;

    /**
     * Initial choice state copied from AlertParams, where -1 in mCheckedItem means no row is
     * preselected. setupView pushes both values into the list once the adapter is bound.
     */
    boolean[] mCheckedItems;
    int mCheckedItem = -1;

    /**
     * Layout resource ids read from the theme's alert dialog style in the constructor; each one is
     * 0 when the style does not define it.
     */
    private int mAlertDialogLayout;
    private int mButtonPanelSideLayout;
    int mListLayout;
    int mMultiChoiceItemLayout;
    int mSingleChoiceItemLayout;
    int mListItemLayout;

    /**
     * Only the value 1 selects the side button panel layout in selectContentView, and only when
     * that layout exists.
     */
    private int mButtonPanelLayoutHint = 0;
    private boolean mForceVerticalButtonBar;
    private int mDialogFixedWidth;

    private boolean mAutoShowSoftInput = true;
    /**
     * Maximum height in pixels, where 0 means unset. In that case the window step run by
     * installContent uses the full display height.
     */
    private int mMaxHeight;
    private boolean mIsFixedWidth;
    /**
     * Multiplier used by setMaxHeight. The constructor fixes it at 1.0, so setMaxHeight stores its
     * argument unchanged; for example, 900 stays 900.
     */
    private float mDensityRatio;
    /**
     * Zero means no gravity was set, and the window is then centered.
     */
    private int mGravity;
    private int mXOffest;
    private int mYOffest;
    /**
     * Side length in pixels of the square bounds given to button icons.
     */
    private final int mButtonIconDimen;
    /**
     * Top padding for the content panel; null means setContentSpace was never called.
     */
    private Integer mContentSpace;

    PressAnimationHelper mPressAnimationHelper = new PressAnimationHelper();

    /**
     * Bit flags combined into the whichButtons mask in setupButtons. For example, positive plus
     * neutral gives 1 | 4 = 5.
     */
    private static final int BIT_BUTTON_POSITIVE = 1;
    private static final int BIT_BUTTON_NEGATIVE = 2;
    private static final int BIT_BUTTON_NEUTRAL = 4;
    private static final int BIT_BUTTON_4 = 8;
    private static final int BIT_BUTTON_5 = 16;

    private static final int HAS_TOP_PANEL = 1;
    private static final int HAS_CONTENT_PANEL = 2;
    private static final int HAS_BUTTON_PANEL = 4;

    /**
     * Whether the title bar shows the icon view as a close button. setIcon turns it on, and
     * showCloseIcon sets it either way.
     */
    private boolean mShowCloseIcon;

    /**
     * Shared click listener that setupButton attaches to every button.
     */
    private final View.OnClickListener mButtonHandler = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Message.obtain copies the stored template because a sent message is recycled after
            // it is handled. Sending the template itself would leave the button without a usable
            // message on the next click.
            Message m = null;
            if (v == mButtonPositive && mButtonPositiveMessage != null) {
                m = Message.obtain(mButtonPositiveMessage);
            } else if (v == mButtonNegative && mButtonNegativeMessage != null) {
                m = Message.obtain(mButtonNegativeMessage);
            } else if (v == mButtonNeutral && mButtonNeutralMessage != null) {
                m = Message.obtain(mButtonNeutralMessage);
            } else if (v == mButton4 && mButton4Message != null) {
                m = Message.obtain(mButton4Message);
            } else if (v == mButton5 && mButton5Message != null) {
                m = Message.obtain(mButton5Message);
            }
            // When a button has neither a listener nor a message, nothing is sent and the click
            // only dismisses the dialog.
            if (m != null) {
                m.sendToTarget();
            }

            // Post a message so we dismiss after the above handlers are executed
            if (!isKeepDialogAfterClick){
                // The dismiss is posted with a 50 ms delay on the handler the listener message was
                // queued on, so it runs after that message. With isKeepDialogAfterClick true, the
                // dialog stays open unless the listener closes it.
                Handler handler = mHandler;
                if (handler != null) {
                    handler.postDelayed(mDialog::dismiss, 50);
                }
            }
            // Reports the click to the analytics click-tracking helper after the dialog logic has
            // run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    };

    /**
     * Read at click time, so a change made after the dialog is shown still applies to the next
     * click.
     */
    public boolean isKeepDialogAfterClick = false;

    /**
     * Turns button Messages back into listener calls. It holds the dialog through a WeakReference,
     * so queued messages do not keep the dialog from being garbage collected.
     */
    public static final class ButtonHandler extends Handler {
        // Button clicks have Message.what as the button constant
        private static final int MSG_DISMISS_DIALOG = 1;

        private WeakReference<DialogInterface> mDialog;

        public ButtonHandler(DialogInterface dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // what is the button constant stored by setButton (BUTTON_POSITIVE -1, NEGATIVE -2,
            // NEUTRAL -3, then -4 and -5), and obj is the listener. mDialog.get() returns null
            // once the dialog has been collected.
            switch (msg.what) {

                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                case -4:
                case -5:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(mDialog.get(), msg.what);
                    break;

                // A dismiss message carries the dialog itself in obj instead of a listener.
                case MSG_DISMISS_DIALOG:
                    ((DialogInterface) msg.obj).dismiss();
            }
        }
    }
    /**
     * Applied by setupTitle when it creates the title view; the default allows two lines.
     */
    private int mTitleMaxLines = 2;

    /**
     * Reads layout ids and sizes from the theme's alert dialog style and creates the
     * ButtonHandler. Nothing is inflated until installContent runs.
     */
    public FlymeAlertController(Context context, AppCompatDialog di, Window window) {
        mContext = context;
        mDialog = di;
        mWindow = window;
        mHandler = new ButtonHandler(di);

        TypedArray typedArray = context.obtainStyledAttributes(
                null, com.alnovia.auto.design.R.styleable.AlertDialog,
                R.attr.alertDialogStyle, 0);

        // Each layout id is 0 when the style omits it.
        mAlertDialogLayout = typedArray.getResourceId(com.alnovia.auto.design.R.styleable.AlertDialog_android_layout, 0);

        mButtonPanelSideLayout = typedArray.getResourceId(com.alnovia.auto.design.R.styleable.AlertDialog_buttonPanelSideLayout, 0);

        mListLayout = typedArray.getResourceId(com.alnovia.auto.design.R.styleable.AlertDialog_listLayout, 0);

        mMultiChoiceItemLayout = typedArray.getResourceId(com.alnovia.auto.design.R.styleable.AlertDialog_multiChoiceItemLayout, 0);

        mSingleChoiceItemLayout = typedArray.getResourceId(com.alnovia.auto.design.R.styleable.AlertDialog_singleChoiceItemLayout, 0);

        mListItemLayout = typedArray.getResourceId(com.alnovia.auto.design.R.styleable.AlertDialog_listItemLayout, 0);

        mShowTitle = true;
        // The 48 here is a fallback in pixels, used when the style does not define the icon size.
        mButtonIconDimen = typedArray.getDimensionPixelSize(
                com.alnovia.auto.design.R.styleable.AlertDialog_mzButtonIconDimen, 48);

        // The fallback is the field's current value, 0. An undefined attribute therefore leaves
        // the height unset, and the window step later replaces it with the display height.
        mMaxHeight = typedArray.getDimensionPixelSize(
                com.alnovia.auto.design.R.styleable.AlertDialog_android_maxHeight,
                mMaxHeight);
        Log.d(TAG, "mMaxHeight:" +mMaxHeight);
        typedArray.recycle();

        /* We use a custom title so never request a window title */
        di.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        mDensityRatio = 1.0f;
    }

    /**
     * Depth-first search for a view that reports itself as a text editor. It checks a ViewGroup's
     * children from last to first and stops at the first hit; a leaf that is not an editor gives
     * false.
     */
    public static boolean canTextInput(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        }

        if (!(v instanceof ViewGroup)) {
            return false;
        }

        ViewGroup vg = (ViewGroup)v;
        int i = vg.getChildCount();
        while (i > 0) {
            i--;
            v = vg.getChildAt(i);
            if (canTextInput(v)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shows each indicator only while v can still scroll in its direction (-1 is up, 1 is down)
     * and skips null indicators. INVISIBLE keeps the indicator's space, so the layout does not
     * shift as they toggle.
     */
    public static void manageScrollIndicators(View v, View upIndicator, View downIndicator) {
        if (upIndicator != null) {
            upIndicator.setVisibility(v.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(v.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Reads a boolean theme attribute. An attribute that does not resolve leaves data at 0, which
     * counts as false.
     */
    private static boolean shouldCenterSingleButton(Context context) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, outValue, true);
        return outValue.data != 0;
    }

    /**
     * Turns off fallback line spacing through reflection, so line height comes only from the
     * view's own font metrics. If the method cannot be found or invoked, the exception is printed
     * and the view keeps its current setting.
     */
    private void cancelFallbackLineSpacing(TextView textView) {
        try {
            Method setFallbackLineSpacing = TextView.class.
                    getDeclaredMethod("setFallbackLineSpacing", boolean.class);
            setFallbackLineSpacing.invoke(textView, false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the textAppearance held in the dialog message style attribute and applies it. The
     * resource id falls back to 0 when the style has none.
     */
    private void applyMessageTextAppearance(TextView textView) {
        int[] styleAttrs = {android.R.attr.textAppearance};
        TypedArray mTypedArray = mContext.obtainStyledAttributes(null,
                styleAttrs, com.alnovia.auto.design.R.attr.mzDialogMessageStyle, 0);
        int appearance = mTypedArray.getResourceId(0, 0);
        mTypedArray.recycle();
        textView.setTextAppearance(mContext, appearance);
    }

    /**
     * Same lookup as above but through the window title style. It is used to give a title-less
     * message the title's look.
     */
    private void applyTitleTextAppearance(TextView textView) {
        int[] styleAttrs = {android.R.attr.textAppearance};
        TypedArray mTypedArray = mContext.obtainStyledAttributes(null, styleAttrs,
                android.R.attr.windowTitleStyle, 0);
        int appearance = mTypedArray.getResourceId(0, 0);
        mTypedArray.recycle();
        textView.setTextAppearance(mContext, appearance);
    }

    /**
     * Final window step run by installContent after setupView, because it reads title and message
     * visibility and the inflated parent panel.
     */
    public void applyMeizuStyle() {
        boolean hasTitle = (mTitleView != null && mTitleView.getVisibility() == View.VISIBLE)
                || mCustomTitleView != null;
        int iconVisibility = mIconView != null ? mIconView.getVisibility() : 0;
        boolean hasMessage = mMessageView != null && mMessageView.getVisibility() == View.VISIBLE;
        // With no title, the message takes the title's text appearance, so the dialog still opens
        // with title-styled text.
        if (!hasTitle && hasMessage) {
            applyTitleTextAppearance(mMessageView);
        }

        // The fields below are written directly on the object returned by the window's
        // getAttributes.
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();

        // For example, on a 1080x2400 display with no max height from the theme or setMaxHeight,
        // the parent panel is capped at 2400 px.
        if(mMaxHeight==0){
            mMaxHeight = getScreenHeight();
        }

        FlymeAlertDialogLayout layout = mWindow.findViewById(com.alnovia.auto.design.R.id.parentPanel);
        if (layout != null) {
            layout.setMaxHeight(mMaxHeight);
        }

        // With no explicit width, a dimension resource is used. setDialogFixedWidth(true) alone
        // uses the resource, while setDialogFixedWidth(true, 720) gives 720 px.
        if (mIsFixedWidth) {
            layoutParams.width = mDialogFixedWidth != 0 ? mDialogFixedWidth :
                    mContext.getResources().getDimensionPixelOffset(com.alnovia.auto.design.R
                            .dimen.fa_dialog_alert_min_width_major);
            Log.d(TAG, "mIsFixedWidth : " + layoutParams.width );
        }

        layoutParams.gravity = mGravity == 0 ? Gravity.CENTER : mGravity;
        layoutParams.x = mXOffest;
        layoutParams.y = mYOffest;

        // Asks for the soft keyboard when the window gains focus, and keeps the window from
        // resizing or panning for it. setupCustomContent may already have marked the window so it
        // does not interact with the keyboard at all.
        if (mAutoShowSoftInput) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        mWindow.setElevation(0);
    }

    public void setAutoShowSoftInput(boolean autoShowSoftInput) {
        mAutoShowSoftInput = autoShowSoftInput;
    }

    /**
     * Drops pending button and dismiss messages by code. The final call with a null token also
     * removes every other queued callback, including a delayed dismiss posted by mButtonHandler.
     */
    public void clearButtonListeners() {
        if (mHandler != null) {
            mHandler.removeMessages(DialogInterface.BUTTON_POSITIVE);
            mHandler.removeMessages(DialogInterface.BUTTON_NEGATIVE);
            mHandler.removeMessages(DialogInterface.BUTTON_NEUTRAL);
            mHandler.removeMessages(-4);
            mHandler.removeMessages(-5);
            mHandler.removeMessages(ButtonHandler.MSG_DISMISS_DIALOG);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns the {@code Button} specified by {@code whichButton}.
     *
     * @param whichButton The identifier of the button that should be returned.
     *                    For example, this can be {@link DialogInterface#BUTTON_POSITIVE}.
     * @return The button from the dialog, or {@code null} if a button does not
     *         exist.
     */
    public Button getButton(int whichButton) {
        // Only the three standard buttons are reachable here. The fields stay null until
        // setupButtons has run.
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                return mButtonPositive;
            case DialogInterface.BUTTON_NEGATIVE:
                return mButtonNegative;
            case DialogInterface.BUTTON_NEUTRAL:
                return mButtonNeutral;
            default:
                return null;
        }
    }

    public View getIcon() {
        return mIconView;
    }

    /**
     * Resolves a theme attribute to its resource id, for example an icon attribute passed from
     * AlertParams.apply. The result is 0 when the attribute does not resolve to a resource.
     */
    public int getIconAttributeResId(int attrId) {
        TypedValue out = new TypedValue();
        mContext.getTheme().resolveAttribute(attrId, out, true);
        return out.resourceId;
    }

    public ListView getListView() {
        return mListView;
    }

    public TextView getMessageView() {
        return mMessageView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * Order matters: the layout must be set before setupView looks panels up in the window, and
     * the window step reads views that setupView fills in.
     */
    public void installContent() {
        final int contentView = selectContentView();
        mDialog.setContentView(contentView);
        setupView();
        applyMeizuStyle();
    }

    /**
     * Returns the side button panel layout only when the style defines one and the hint is 1;
     * every other case uses the standard layout.
     */
    private int selectContentView() {
        if (mButtonPanelSideLayout == 0) {
            return mAlertDialogLayout;
        }
        if (mButtonPanelLayoutHint == 1) {
            return mButtonPanelSideLayout;
        }
        return mAlertDialogLayout;
    }

    /**
     * Lets keys scroll the content. Returns false when there is no scroll view or the scroll view
     * does not consume the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mScrollView != null && mScrollView.executeKeyEvent(event);
    }

    /**
     * The gesture key codes click a button through performClick, which goes through mButtonHandler
     * like a touch and therefore also dismisses. Other keys go to the scroll view.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KEYCODE_GESTURE_NEGATIVE && mButtonNegative != null) {
            return mButtonNegative.performClick();
        }
        if (keyCode == KEYCODE_GESTURE_POSITIVE && mButtonPositive != null) {
            return mButtonPositive.performClick();
        }
        return mScrollView != null && mScrollView.executeKeyEvent(event);
    }

    /**
     * Sets a click listener or a message to be sent when the button is clicked.
     * You only need to pass one of {@code listener} or {@code msg}.
     *
     * @param whichButton Which button, can be one of
     *            {@link DialogInterface#BUTTON_POSITIVE},
     *            {@link DialogInterface#BUTTON_NEGATIVE},
     *            {@link DialogInterface#BUTTON_NEUTRAL}, -4 or -5
     * @param text The text to display in the button.
     * @param listener The {@link DialogInterface.OnClickListener} to use.
     * @param msg The {@link Message} to be sent when clicked.
     * @param icon The icon to display in the button.
     */
    public void setButton(int whichButton, CharSequence text,
            DialogInterface.OnClickListener listener, Message msg, Drawable icon) {

        // A listener is wrapped in a message to mHandler whose what is the button constant and
        // whose obj is the listener, which is what ButtonHandler.handleMessage expects. An
        // explicit msg takes precedence over a listener.
        if (msg == null && listener != null) {
            msg = mHandler.obtainMessage(whichButton, listener);
        }
        // Only stores values; the button views are created in setupButtons, so this must run
        // before installContent for the button to appear. Any other whichButton throws
        // IllegalArgumentException.
        switch (whichButton) {

            case DialogInterface.BUTTON_POSITIVE:
                mButtonPositiveText = text;
                mButtonPositiveMessage = msg;
                mButtonPositiveIcon = icon;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                mButtonNegativeText = text;
                mButtonNegativeMessage = msg;
                mButtonNegativeIcon = icon;
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                mButtonNeutralText = text;
                mButtonNeutralMessage = msg;
                mButtonNeutralIcon = icon;
                break;

            case -4:
                mButton4Text = text;
                mButton4Message = msg;
                mButton4Icon = icon;
                break;

            case -5:
                mButton5Text = text;
                mButton5Message = msg;
                mButton5Icon = icon;
                break;

            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * Read only by selectContentView, so it has to be set before installContent.
     */
    public void setButtonPanelLayoutHint(int layoutHint) {
        mButtonPanelLayoutHint = layoutHint;
    }

    /**
     * Set the text color of a button.
     * @param whichButton Which button need set.
     * @param colorId Resource Id of color.
     */
    public void setButtonTextColor(int whichButton, int colorId) {
        // Takes effect only when the owning dialog is this package's AlertDialog and its button
        // already exists; otherwise nothing changes.
        if (mDialog instanceof AlertDialog) {
            AlertDialog flymeAlertDialog = (AlertDialog)mDialog;
            Button button = flymeAlertDialog.getButton(whichButton);
            if (button != null) {
                button.setTextColor(createColorList(colorId));
            }
        }
    }

    /**
     * Stored only. setupCheckbox shows the checkbox panel when the text is non-empty.
     */
    private void setCheckBox(boolean checked, CharSequence text,
            CompoundButton.OnCheckedChangeListener listener) {
        mCheckBoxText = text;
        mCheckBoxChecked = checked;
        mOnCheckedChangeListener = listener;
    }

    /**
     * Updates the live label once the checkbox panel has been set up. The stored text also decides
     * visibility during setup.
     */
    public void setCheckBoxText(CharSequence text) {
        mCheckBoxText = text;
        if (mCheckBoxTextView != null) {
            mCheckBoxTextView.setText(text);
        }
    }

    private void setCloseButtonClickListener(DialogInterface.OnClickListener listener) {
        mCloseClickListener = listener;
    }

    /**
     * Sets the top padding of the content panel.
     * @param space content space value
     */
    public void setContentSpace(int space) {
        // Applies immediately when the content panel already exists, and is stored so setupSpace
        // applies it again during setup. It replaces all four paddings with a top-only padding.
        mContentSpace = space;
        View parentPanel = mWindow.findViewById(com.alnovia.auto.design.R.id.parentPanel);
        if (parentPanel != null) {
            View contentPanel = parentPanel.findViewById(com.alnovia.auto.design.R.id.contentPanel);
            if (contentPanel != null) {
                contentPanel.setPadding(0, mContentSpace, 0, 0);
            }
        }
    }

    /**
     * Set a custom title. This replaces the title and icon set via
     * {@link #setTitle(CharSequence)} and {@link #setIcon(int)}.
     *
     * @param customTitleView The custom title view for the dialog.
     */
    public void setCustomTitle(View customTitleView) {
        // Stored only. setupTitle inserts it at the front of the top panel and hides the built-in
        // title template; AlertParams skips title and icon entirely when one is given.
        mCustomTitleView = customTitleView;
    }

    /**
     * Sets the height of the customized view.
     * @param height The height of the customized view.
     */
    public void setCustomizedViewHeight(int height) {
        // Pixel height for the custom view's layout params in setupCustomContent. For example, 300
        // gives MATCH_PARENT x 300, and WRAP_CONTENT (-2) lets the view size itself.
        mCustomizedViewHeight = height;
    }

    /**
     * @param isFixedWidth is fixed width.
     */
    public void setDialogFixedWidth(boolean isFixedWidth) {
        // When this flag is set without an explicit width, the window step uses the dialog's
        // minimum-width dimension resource.
        mIsFixedWidth = isFixedWidth;
    }

    /**
     * @param isFixedWidth is fixed width.
     * @param width fixed width
     */
    public void setDialogFixedWidth(boolean isFixedWidth,int width) {
        mIsFixedWidth = isFixedWidth;
        mDialogFixedWidth = width;
    }

    public void setForceVerticalButtonBar(boolean isForce) {
        mForceVerticalButtonBar = isForce;
    }

    /**
     * Window gravity applied by the window step; 0 keeps the default of CENTER.
     */
    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * Clears any drawable icon so setupTitle uses this id, and turns mShowCloseIcon on. If the
     * views already exist, 0 hides the icon; any other id shows it and pads the title's right side
     * by the icon width.
     */
    public void setIcon(int resId) {
        mIcon = null;
        mIconId = resId;
        mShowCloseIcon = true;
        if (mIconView != null) {
            if (resId != 0) {
                mIconView.setVisibility(View.VISIBLE);
                mIconView.setImageResource(mIconId);
                if (mTitleView != null) {
                    mTitleView.setPadding(mTitleView.getPaddingLeft(), mTitleView.getPaddingTop(),
                            mContext.getResources().getDimensionPixelOffset(
                                    com.alnovia.auto.design.R.dimen.icon_default_width),
                            mTitleView.getPaddingBottom());
                }
            } else {
                mIconView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Drawable counterpart of setIcon(int). It clears the id, and for a live view it pads the
     * title by a different dimension resource than setIcon(int) does.
     */
    public void setIcon(Drawable icon) {
        mIcon = icon;
        mIconId = 0;
        mShowCloseIcon = true;

        if (mIconView != null) {
            if (icon != null) {
                mIconView.setVisibility(View.VISIBLE);
                mIconView.setImageDrawable(icon);
                mTitleView.setPadding(mTitleView.getPaddingLeft(),mTitleView.getPaddingTop(),
                        mContext.getResources().getDimensionPixelOffset(
                                com.alnovia.auto.design.R.dimen.fa_px_60),
                        mTitleView.getPaddingBottom());
            } else {
                mIconView.setVisibility(View.GONE);
            }
        }
    }

    public void setKeepDialogAfterClick(boolean keepDialogAfterClick) {
        isKeepDialogAfterClick = keepDialogAfterClick;
    }

    /**
     * Stored for the window step. The parent panel only picks it up the next time that step runs.
     */
    public void setMaxHeight(int maxHeight) {
        Log.d(TAG, "setMaxHeight: " + maxHeight);
        mMaxHeight =(int) (maxHeight * mDensityRatio);
    }

    /**
     * The stored message decides in setupContent whether a message or a list fills the content
     * panel. If the view has already been found, it is updated and shown.
     */
    public void setMessage(CharSequence message) {
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
            mMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set the padding bottom value of dialog.
     * @param paddingBottom
     */
    public void setPaddingBottom(int paddingBottom) {
        // Negative values are ignored; for example, -1 leaves both the stored value and the panel
        // unchanged.
        if (paddingBottom < 0) {
            return;
        }
        mPaddingBottom = paddingBottom;
        View parentPanel = mWindow.findViewById(com.alnovia.auto.design.R.id.parentPanel);
        if (parentPanel != null) {
            parentPanel.setPadding(parentPanel.getPaddingLeft(), parentPanel.getPaddingTop(),
                    parentPanel.getPaddingRight(), paddingBottom);
        }
    }

    /**
     * Stored for setupTitle, which shows the title only when this text is non-empty. Also updates
     * the live view if it exists.
     */
    public void setTitle(CharSequence title) {
        mTitle = title;
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * Non-positive counts are stored but not applied to a live view. setupTitle later applies
     * whatever count is stored when it creates the title.
     */
    public void setTitleMaxLines(int maxLines) {
        mTitleMaxLines = maxLines;
        if (maxLines > 0) {
            if (mTitleView != null) {
                mTitleView.setMaxLines(maxLines);
            }
        }
    }

    /**
     * Private setters reached from AlertParams.apply. The values become the window's x and y in
     * the window step.
     */
    private void setXOffset(int xOffset) {
        this.mXOffest = xOffset;
    }

    private void setYOffset(int yOffset) {
        this.mYOffest = yOffset;
    }

    /**
     * The three setView overloads keep one source at a time: a layout id clears the view and vice
     * versa. Only the five-argument form turns on the spacing padding.
     */
    public void setView(int layoutResId) {
        mView = null;
        mViewLayoutResId = layoutResId;
        mViewSpacingSpecified = false;
    }

    public void setView(View view) {
        mView = view;
        mViewLayoutResId = 0;
        mViewSpacingSpecified = false;
    }

    public void setView(View view, int viewSpacingLeft, int viewSpacingTop,
            int viewSpacingRight, int viewSpacingBottom) {
        mView = view;
        mViewLayoutResId = 0;
        mViewSpacingSpecified = true;
        mViewSpacingLeft = viewSpacingLeft;
        mViewSpacingTop = viewSpacingTop;
        mViewSpacingRight = viewSpacingRight;
        mViewSpacingBottom = viewSpacingBottom;
    }

    /**
     * Whether to show a close icon on the right on the title bar.
     * @param show if show icon
     */
    public void showCloseIcon(boolean show) {
        // Overrides the flag that setIcon sets. If the views exist, it also shows or hides the
        // icon view directly.
        mShowCloseIcon = show;
        if (mIconView != null) {
            mIconView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Read by setupCustomContent; NOT_DEFINED keeps the custom view at full parent size.
     */
    private int mCustomizedViewHeight = NOT_DEFINED;

    /**
     * Prepares the scroll view and message for the content panel and reports whether the panel has
     * anything to show. It returns true for a message or for a list that replaced the scroll view,
     * and false when the panel has no message view or has neither.
     */
    private boolean setupContent(ViewGroup parentContent) {
        mScrollView = mWindow.findViewById(com.alnovia.auto.design.R.id.scrollView);
        // Keeps the scroll view from taking focus and from taking part in nested scrolling.
        mScrollView.setFocusable(false);
        mScrollView.setNestedScrollingEnabled(false);
        if (mScrollView instanceof MzNestedScrollView) {
            ((MzNestedScrollView) mScrollView).setClipScrollBar(true);
        }

        // Special case for users that only want to display a String
        mMessageView = parentContent.findViewById(android.R.id.message);
        if (mMessageView == null) {
            return false;
        }

        cancelFallbackLineSpacing(mMessageView);

        if (mMessage != null) {
            mMessageView.setText(mMessage);
            mMessageView.setVisibility(View.VISIBLE);
            // Spannable messages get LinkMovementMethod so that ClickableSpans inside them respond
            // to taps.
            if (mMessage instanceof Spannable) {
                mMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // After each layout, overscroll is enabled only if the scroll view can move in some
            // direction. A short message that fits entirely gets no overscroll effect.
            mMessageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    boolean isLayoutDirty =
                            mScrollView.canScrollVertically(1)
                                    || mScrollView.canScrollVertically(-1)
                                    || mScrollView.canScrollHorizontally(1)
                                    || mScrollView.canScrollHorizontally(-1);
                    if (mScrollView instanceof MzNestedScrollView) {
                        ((MzNestedScrollView) mScrollView).setOverScrollEnable(isLayoutDirty);
                    }
                }
            });
        } else {
            // Without a message, the message view is hidden and removed from the scroll view.
            mMessageView.setVisibility(View.GONE);
            mScrollView.removeView(mMessageView);

            // The list takes the scroll view's exact slot in its parent, so it keeps the same
            // position between the other panels and fills that slot.
            if (mListView != null) {
                ViewGroup scrollParent = (ViewGroup) mScrollView.getParent();
                int childIndex = scrollParent.indexOfChild(mScrollView);
                scrollParent.removeViewAt(childIndex);
                scrollParent.addView(mListView, childIndex, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // With a custom title, the list's parent gets a top padding taken from a dimension
                // resource.
                if (mCustomTitleView != null) {
                    scrollParent.setPadding(scrollParent.getPaddingLeft(), mContext.getResources()
                            .getDimensionPixelOffset(
                            com.alnovia.auto.design.R.dimen.fa_dialog_choices_list_margin_top),
                            scrollParent.getPaddingRight(), scrollParent.getPaddingBottom());
                }
            } else {
                // Nothing to show: the whole content panel is hidden, and setupView treats it as
                // empty.
                parentContent.setVisibility(View.GONE);
                return false;
            }
        }
        return true;
    }

    /**
     * @param parent custom view parent
     * @return if has custom view
     */
    private boolean setupCustomContent(final ViewGroup parent) {
        // Uses the given view if set, otherwise inflates the layout id against the parent without
        // attaching it, so the parent's layout params type applies.
        View customView = null;
        if (mView != null) {
            customView = mView;
        } else if (mViewLayoutResId != 0) {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            customView = inflater.inflate(mViewLayoutResId, parent, false);
        }

        final boolean hasCustomView = customView != null;
        // When no custom view can take text, the window is flagged not to interact with the soft
        // keyboard, so no keyboard comes up for a dialog without input fields.
        if (!hasCustomView || !canTextInput(customView)) {
            mWindow.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        if (hasCustomView) {
            final FrameLayout custom = mWindow.findViewById(com.alnovia.auto.design.R.id.custom);
            ViewGroup.LayoutParams params;
            if (mCustomizedViewHeight != NOT_DEFINED) {
                params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mCustomizedViewHeight);
            } else {
                params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            custom.addView(customView, params);

            if (mViewSpacingSpecified) {
                custom.setPadding(mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight,
                        mViewSpacingBottom);
            }
            // Weight 0 on the custom panel leaves the spare height to the list. This cast assumes
            // the custom panel sits in a LinearLayoutCompat.
            if (mListView != null) {
                ((LinearLayoutCompat.LayoutParams) parent.getLayoutParams()).weight = 0;
            }
        } else {
            // A hidden custom panel makes setupView report hasCustomPanel as false.
            parent.setVisibility(View.GONE);
        }

        return hasCustomView;
    }

    /**
     * Fills the inflated layout. The custom view goes in first so any panels it carries can be
     * found; then content, buttons, title and checkbox are set up, spacers and dividers shown, the
     * list bound and paddings adjusted.
     */
    private void setupView() {
        final View parentPanel = mWindow.findViewById(com.alnovia.auto.design.R.id.parentPanel);
        final View defaultTopPanel = parentPanel.findViewById(com.alnovia.auto.design.R.id.topPanel);
        final View defaultContentPanel = parentPanel.findViewById(com.alnovia.auto.design.R.id.contentPanel);
        final View defaultButtonPanel = parentPanel.findViewById(com.alnovia.auto.design.R.id.buttonPanel);
        final View checkboxPanel = parentPanel.findViewById(com.alnovia.auto.design.R.id.checkboxPanel);
        final ViewGroup parentCustom = parentPanel.findViewById(com.alnovia.auto.design.R.id.customPanel);

        setupCustomContent(parentCustom);
        // A custom view can carry its own topPanel, contentPanel or buttonPanel. resolvePanel then
        // uses that one and removes the default panel from the layout.
        View customViewPanel = parentCustom.findViewById(com.alnovia.auto.design.R.id.topPanel);
        View customPanel = parentCustom.findViewById(com.alnovia.auto.design.R.id.contentPanel);
        View customTitlePanel = parentCustom.findViewById(com.alnovia.auto.design.R.id.buttonPanel);

        final ViewGroup topPanel = resolvePanel(customViewPanel, defaultTopPanel);
        final ViewGroup contentPanel = resolvePanel(customPanel, defaultContentPanel);
        final ViewGroup buttonPanel = resolvePanel(customTitlePanel, defaultButtonPanel);

        // Handle scrolling content.
        boolean hasContent = setupContent(contentPanel);
        // A custom content panel counts as having no message content for the spacing rules in
        // setupSpace.
        if (hasContent && contentPanel != defaultContentPanel) {
            hasContent = false;
        }

        // The title must be set up before the checkbox, which aligns itself to the title view and
        // also uses the message view found by setupContent.
        setupButtons(buttonPanel);
        // Handle the title panel, top and it contains the title and/or the icon.
        boolean hasTopPanel = setupTitle(topPanel);
        if (hasTopPanel && topPanel != defaultTopPanel) {
            hasTopPanel = false;
        }

        boolean hasCheckboxPanel = setupCheckbox(checkboxPanel, hasTopPanel, hasContent);

        // hasTopPanelAfterSetup counts any visible top panel, including a custom one, while
        // hasTopPanel stays false for custom ones.
        boolean hasCustomPanel = parentCustom.getVisibility() != View.GONE;
        boolean hasTopPanelAfterSetup = topPanel != null && topPanel.getVisibility() != View.GONE;
        final boolean hasButtonsPanel = buttonPanel.getVisibility() != View.GONE;
        // Without buttons, the content panel's textSpacerNoButtons view is made visible if the
        // layout has one.
        if (!hasButtonsPanel && contentPanel != null) {
            View spacer = contentPanel.findViewById(R.id.textSpacerNoButtons);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }

        // With a visible top panel, the scroll view clips to its padding, and the title divider
        // appears when a message or list follows. Without one, the no-title spacer is shown
        // instead.
        if (hasTopPanelAfterSetup) {
            if (mScrollView != null) {
                mScrollView.setClipToPadding(true);
            }
            View divider = null;
            if (mMessage != null || mListView != null) {
                divider = topPanel.findViewById(R.id.titleDividerNoCustom);
            }
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        } else if (contentPanel != null) {
            View spacer = contentPanel.findViewById(R.id.textSpacerNoTitle);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }

        if (mListView instanceof RecycleListView) {
            ((RecycleListView)mListView).setHasDecor(hasTopPanelAfterSetup, hasButtonsPanel);
        }

        if (mListView != null) {
            ListAdapter adapter = mAdapter;
            // The adapter is bound here, not in createListView. The single checked index is
            // applied first, then each array entry; for example, {false, true, true} clears row 0
            // and checks rows 1 and 2.
            if (adapter != null) {
                mListView.setAdapter(adapter);
                int checkedItem = mCheckedItem;
                if (checkedItem > -1) {
                    mListView.setItemChecked(checkedItem, true);
                    mListView.setSelection(checkedItem);
                }
                final boolean[] checkedItems = mCheckedItems;
                if (checkedItems != null && checkedItems.length > 0) {
                    for (int i = 0; i < checkedItems.length; i++) {
                        mListView.setItemChecked(i, checkedItems[i]);
                    }
                }
            }
        }
        // Passes the adjusted hasTopPanel and hasContent, so custom top and content panels count
        // as absent here.
        setupSpace(parentPanel, topPanel, contentPanel, checkboxPanel, parentCustom, buttonPanel,
                hasTopPanel, hasContent, hasCheckboxPanel, hasCustomPanel,
                hasButtonsPanel);
    }

    /**
     * Resolve the correct panel to show.
     *
     * @param customPanel The custom panel.
     * @param defaultPanel The default panel.
     * @return The panel to show.
     */
    private ViewGroup resolvePanel(View customPanel, View defaultPanel) {
        // With no custom panel, a ViewStub default is inflated and the result returned. With a
        // custom panel, the default is detached from its parent and the custom one is used,
        // inflated first if it is a stub. The return cast assumes the result is a ViewGroup.
        if (customPanel == null) {
            // Inflate the default stub layout panel, if available.
            if (defaultPanel instanceof ViewStub) {
                defaultPanel = ((ViewStub)defaultPanel).inflate();
            }
            return (ViewGroup) defaultPanel;
        }

        if (defaultPanel != null) {
            final ViewParent parent = defaultPanel.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(defaultPanel);
            }
        }

        if (customPanel instanceof ViewStub) {
            Log.d(TAG, "Inflate the custom panel");
            customPanel = ((ViewStub) customPanel).inflate();
        }

        return (ViewGroup) customPanel;
    }

    /**
     * Adjusts paddings once all panels exist. Without a top panel, only the first present panel
     * among content, checkbox, custom and buttons loses all its padding; for example, with no
     * title and no message, the checkbox panel drops to 0 and the buttons keep theirs.
     */
    private void setupSpace(View parentPanel, ViewGroup topPanel, ViewGroup contentPanel,
                            View checkboxPanel, ViewGroup customPanel, ViewGroup buttonPanel,
                            boolean hasTopPanel, boolean hasContent,
                            boolean hasCheckboxPanel,
                            boolean hasCustomPanel, boolean hasButtonsPanel) {
        // mContentSpace is applied first, so a following no-title reset of the content panel
        // overrides it.
        if (mContentSpace != null) {
            contentPanel.setPadding(0, mContentSpace, 0, 0);
        }
        if (!hasTopPanel) {
            if (hasContent) {
                contentPanel.setPadding(0, 0, 0, 0);
            } else if (hasCheckboxPanel) {
                checkboxPanel.setPadding(0, 0, 0, 0);
            } else if (hasCustomPanel) {
                customPanel.setPadding(0, 0, 0, 0);
            } else if (hasButtonsPanel) {
                buttonPanel.setPadding(0, 0, 0, 0);
            }

        }
        if (mPaddingBottom != null) {
            parentPanel.setPadding(parentPanel.getPaddingLeft(),parentPanel.getPaddingTop(),
                    parentPanel.getPaddingRight(), mPaddingBottom);
        }
        // With both a visible message and a custom view, the custom panel's top padding comes from
        // a dimension resource and its bottom padding becomes 0. This reads mMessageView, so
        // setupContent must have found it.
        if (mMessageView.getVisibility() == View.VISIBLE && hasCustomPanel) {
            customPanel.setPadding(customPanel.getPaddingLeft(),
                    (int) mContext.getResources().getDimension(
                            com.alnovia.auto.design.R.dimen
                                    .fa_alert_dialog_custom_content_padding_has_message),
                    customPanel.getPaddingRight(),
                    0);
        }
    }

    /**
     * Inflates the needed buttons, finds each by id, sets it up and records shown ones in a bit
     * mask, then chooses a vertical or horizontal bar. Returns whether any button is shown, except
     * that a panel that is not a LinearLayout returns false even when buttons exist.
     */
    private boolean setupButtons(ViewGroup buttonPanel) {
        // installButtons must run before the lookups below, because the button views only exist
        // once they are inflated into the panel.
        installButtons(buttonPanel);
        mButtonPositive =  buttonPanel.findViewById(android.R.id.button1);
        if (mButtonPositive != null && mButtonPositive instanceof FlymeButton) {
            ((FlymeButton) mButtonPositive).setCheckable(false);
        }

        // For example, positive and negative shown gives 1 | 2 = 3; zero means the panel is
        // hidden.
        int whichButtons = 0;
        if (setupButton(mButtonPositive, mButtonPositiveText, mButtonPositiveIcon)) {
            whichButtons = whichButtons | BIT_BUTTON_POSITIVE;
        }

        mButtonNegative = buttonPanel.findViewById(android.R.id.button2);
        if (setupButton(mButtonNegative, mButtonNegativeText, mButtonNegativeIcon)) {
            whichButtons = whichButtons | BIT_BUTTON_NEGATIVE;
        }

        mButtonNeutral = buttonPanel.findViewById(android.R.id.button3);
        if (setupButton(mButtonNeutral, mButtonNeutralText, mButtonNeutralIcon)) {
            whichButtons = whichButtons | BIT_BUTTON_NEUTRAL;
        }

        mButton4 = buttonPanel.findViewById(com.alnovia.auto.design.R.id.button4);
        if (setupButton(mButton4, mButton4Text, mButton4Icon)) {
            whichButtons = whichButtons | BIT_BUTTON_4;
        }

        mButton5 = buttonPanel.findViewById(com.alnovia.auto.design.R.id.button5);
        if (setupButton(mButton5, mButton5Text, mButton5Icon)) {
            whichButtons = whichButtons | BIT_BUTTON_5;
        }

        boolean hasButtons = whichButtons != 0;
        if (!hasButtons) {
            buttonPanel.setVisibility(View.GONE);
        } else {
            if (buttonPanel instanceof LinearLayout) {
                LinearLayout container = ((LinearLayout) buttonPanel);
                if (isButtonLayoutVertical(whichButtons)) {
                    //当文字较长时，需所有按钮用Vertical
                    int btnMargin = mContext.getResources().getDimensionPixelOffset(
                            com.alnovia.auto.design.R.dimen.fa_alert_dialog_button_margin_top);
                    // Vertical bar: the buttons are removed and re-added in the order positive,
                    // neutral, negative, 4, 5, with a top padding from the button margin
                    // dimension.
                    container.setOrientation(LinearLayout.VERTICAL);
                    container.setGravity(Gravity.CENTER_HORIZONTAL);
                    container.setPadding(container.getPaddingLeft(), btnMargin,
                            container.getPaddingRight(), container.getPaddingBottom());
                    container.removeAllViews();
                    if (mButtonPositive != null) {
                        container.addView(mButtonPositive);
                    }
                    if (mButtonNeutral != null) {
                        container.addView(mButtonNeutral);
                    }
                    if (mButtonNegative != null) {
                        container.addView(mButtonNegative);
                    }
                    if (mButton4 != null) {
                        container.addView(mButton4);
                    }
                    if (mButton5 != null) {
                        container.addView(mButton5);
                    }

                    applyVerticalButtonStyle(mButtonPositive, BIT_BUTTON_POSITIVE, whichButtons);
                    applyVerticalButtonStyle(mButtonNegative, BIT_BUTTON_NEGATIVE, whichButtons);
                    applyVerticalButtonStyle(mButtonNeutral, BIT_BUTTON_NEUTRAL, whichButtons);
                    applyVerticalButtonStyle(mButton4, BIT_BUTTON_4, whichButtons);
                    applyVerticalButtonStyle(mButton5, BIT_BUTTON_5, whichButtons);

                } else {
                    // Horizontal bar: only the three standard buttons get styled, and buttons 4
                    // and 5 keep their inflated layout params.
                    container.setOrientation(LinearLayout.HORIZONTAL);
                    container.setGravity(Gravity.CENTER_HORIZONTAL);
                    applyHorizontalButtonStyle(mButtonPositive, BIT_BUTTON_POSITIVE, whichButtons);
                    applyHorizontalButtonStyle(mButtonNegative, BIT_BUTTON_NEGATIVE, whichButtons);
                    applyHorizontalButtonStyle(mButtonNeutral, BIT_BUTTON_NEUTRAL, whichButtons);
                }
            } else {
                return false;
            }
        }
        return hasButtons;
    }

    /**
     * The click listener is attached even to a button that ends up hidden. A button with empty
     * text and no icon is hidden and reported as false.
     */
    private boolean setupButton(Button button, CharSequence text, Drawable icon) {
        if (button == null) {
            return false;
        }
        button.setOnClickListener(mButtonHandler);

        if (TextUtils.isEmpty(text) && icon == null) {
            button.setVisibility(View.GONE);
            return false;
        }

        button.setText(text);
        if (icon != null) {
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
            // first set to a square of mButtonIconDimen.
            icon.setBounds(0, 0, mButtonIconDimen, mButtonIconDimen);
            button.setCompoundDrawables(icon, null, null, null);
        }
        button.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Inflates a button for each slot with text or an icon, using the same test as setupButton.
     * Buttons 4 and 5 share one layout and get their ids set here so setupButtons can find them.
     * They are added in the order positive, negative, neutral, 4, 5.
     */
    private void installButtons(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        if (!TextUtils.isEmpty(mButtonPositiveText) || mButtonPositiveIcon != null) {
            FlymeButton flymeButton = (FlymeButton) inflater.inflate(
                    com.alnovia.auto.design.R.layout.fa_alert_dialog_button_positive, parent, false);
            parent.addView(flymeButton);
        }
        if (!TextUtils.isEmpty(mButtonNegativeText) || mButtonNegativeIcon != null) {
            FlymeButton flymeButton = (FlymeButton) inflater.inflate(
                    com.alnovia.auto.design.R.layout.fa_alert_dialog_button_negative, parent, false);
            parent.addView(flymeButton);
        }
        if (!TextUtils.isEmpty(mButtonNeutralText) || mButtonNeutralIcon != null) {
            FlymeButton flymeButton = (FlymeButton) inflater.inflate(
                    com.alnovia.auto.design.R.layout.fa_alert_dialog_button_neutral, parent, false);
            parent.addView(flymeButton);
        }
        if (!TextUtils.isEmpty(mButton4Text) || mButton4Icon != null) {
            FlymeButton flymeButton = (FlymeButton) inflater.inflate(
                    com.alnovia.auto.design.R.layout.fa_alert_dialog_button, parent, false);
            flymeButton.setId(com.alnovia.auto.design.R.id.button4);
            parent.addView(flymeButton);
        }
        if (!TextUtils.isEmpty(mButton5Text) || mButton5Icon != null) {
            FlymeButton flymeButton = (FlymeButton) inflater.inflate(
                    com.alnovia.auto.design.R.layout.fa_alert_dialog_button, parent, false);
            flymeButton.setId(com.alnovia.auto.design.R.id.button5);
            parent.addView(flymeButton);
        }
    }

    /**
     * Shows the checkbox panel only when its text is non-empty, and returns true only in that
     * case. The group's gravity follows the message view when there is message content, otherwise
     * the title view, and is re-read on each layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean setupCheckbox(View checkboxPanel, boolean hasTitleAndIcon,boolean hasContent) {
        if (checkboxPanel == null) {
            return false;
        }
        mCheckBoxTextView = checkboxPanel.findViewById(com.alnovia.auto.design.R.id.checkboxText);
        mCheckBox = checkboxPanel.findViewById(com.alnovia.auto.design.R.id.checkbox);
        View checkBoxGroup = checkboxPanel.findViewById(com.alnovia.auto.design.R.id.checkboxGroup);
        if (!TextUtils.isEmpty(mCheckBoxText)) {
            checkboxPanel.setVisibility(View.VISIBLE);
            mCheckBox.setChecked(mCheckBoxChecked);
            mCheckBoxTextView.setText(mCheckBoxText);
            mCheckBox.setOnCheckedChangeListener(mOnCheckedChangeListener);
            if (hasContent && mMessageView != null) {
                mMessageView.addOnLayoutChangeListener(
                        (view, i, i1, i2, i3, i4, i5, i6, i7) -> {
                            int gravity = mMessageView.getGravity();
                            FrameLayout.LayoutParams params =
                                    (FrameLayout.LayoutParams) checkBoxGroup.getLayoutParams();
                            params.gravity = gravity;
                            checkBoxGroup.setLayoutParams(params);
                        });
            } else if (hasTitleAndIcon && mTitleView != null) {
                mTitleView.addOnLayoutChangeListener(
                        (view, i, i1, i2, i3, i4, i5, i6, i7) -> {
                            int gravity = mTitleView.getGravity();
                            FrameLayout.LayoutParams params =
                                    (FrameLayout.LayoutParams) checkBoxGroup.getLayoutParams();
                            params.gravity = gravity;
                            checkBoxGroup.setLayoutParams(params);
                        });
            }
            // Tapping the label toggles the box, which also fires mOnCheckedChangeListener.
            mCheckBoxTextView.setOnClickListener(view -> {
                mCheckBox.toggle();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Toggles the box on every touch event delivered to the group; returning false leaves
            // the event unconsumed.
            checkBoxGroup.setOnTouchListener((view, motionEvent) -> {
                mCheckBox.toggle();
                return  false;
            });
            return true;
        } else {
            checkboxPanel.setVisibility(View.GONE);
        }

        return false;
    }

    /**
     * Returns false only when there is no custom title and either the title text is empty or
     * mShowTitle is off; in that case the whole top panel is hidden.
     */
    private boolean setupTitle(ViewGroup topPanel) {
        if (mCustomTitleView != null) {
            // Add the custom title view directly to the topPanel layout
            final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A custom title already attached elsewhere is detached first, because a view can have
            // only one parent and addView would otherwise throw.
            if (mCustomTitleView.getParent() != null){
                ((ViewGroup)mCustomTitleView.getParent()).removeView(mCustomTitleView);
            }

            topPanel.addView(mCustomTitleView, 0, lp);

            // Hide the title template
            final View titleTemplate = mWindow.findViewById(com.alnovia.auto.design.R.id.title_template);
            titleTemplate.setVisibility(View.GONE);
        } else {
            // The icon view serves as a close button, and its touch area is enlarged by a
            // dimension resource.
            mIconView = mWindow.findViewById(android.R.id.icon);
            FlymeViewCompatKt.expandHitArea(
                    mIconView,
                    mContext.getResources().getDimensionPixelOffset(
                            com.alnovia.auto.design.R.dimen.fa_alert_dialog_close_btn_delegate_size)
            );
            final boolean hasTextTitle = !TextUtils.isEmpty(mTitle);

            if (hasTextTitle && mShowTitle) {
                // Display the title if a title is supplied, else hide it.
                mTitleView = mWindow.findViewById(com.alnovia.auto.design.R.id.alertTitle);
                mTitleView.setText(mTitle);
                mTitleView.setMaxLines(mTitleMaxLines);
                cancelFallbackLineSpacing(mTitleView);

                // With the close icon on, the icon shows the id or drawable set earlier (the id
                // first) and the title is padded on the right by the icon width. A click calls
                // mCloseClickListener with which 2, or dismisses when no listener is set.
                if (mShowCloseIcon) {
                    if (mIconId != 0) {
                        mIconView.setImageResource(mIconId);
                    } else if (mIcon != null) {
                        mIconView.setImageDrawable(mIcon);
                    }
                    mTitleView.setPadding(mTitleView.getPaddingLeft(), mTitleView.getPaddingTop(),
                            mContext.getResources().getDimensionPixelOffset(
                                    com.alnovia.auto.design.R.dimen.icon_default_width),
                            mTitleView.getPaddingBottom());

                    mIconView.setOnClickListener(v -> {
                        if (mCloseClickListener != null) {
                            mCloseClickListener.onClick(mDialog, 2);
                        } else {
                            mDialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    mIconView.setVisibility(View.VISIBLE);
                } else {
                    // Without the close icon, the title takes the icon view's padding and the icon
                    // is hidden.
                    mTitleView.setPadding(mIconView.getPaddingLeft(), mIconView.getPaddingTop(),
                            mIconView.getPaddingRight(), mIconView.getPaddingBottom());
                    mIconView.setVisibility(View.GONE);
                }
            } else {
                // Hide the title template
                final View titleTemplate = mWindow.findViewById(com.alnovia.auto.design.R.id.title_template);
                titleTemplate.setVisibility(View.GONE);
                mIconView.setVisibility(View.GONE);
                topPanel.setVisibility(View.GONE);
                return false;
            }
        }

        return true;
    }

    /**
     * Vertical when forced, or when any visible standard button's widest text line is wider than
     * the whole display. On a 1080 px display, a 1200 px label switches to vertical and a 900 px
     * one does not. The count covers only the standard three buttons, so a bar with only buttons 4
     * and 5 stays horizontal unless forced.
     */
    private boolean isButtonLayoutVertical(int whichButtons) {
        if (mForceVerticalButtonBar) {
            return true;
        }
        int count = calcButtonCount(whichButtons);
        if (count < 1) {
            return false;
        }
        int width = getScreenWidth();
        if (mButtonPositive != null
                && mButtonPositive.getVisibility() == View.VISIBLE) {
            if (getTextWidth(mButtonPositive, mButtonPositiveText) > width) {
                return true;
            }
        }
        if (mButtonNegative != null
                && mButtonNegative.getVisibility() == View.VISIBLE) {
            if (getTextWidth(mButtonNegative, mButtonNegativeText) > width) {
                return true;
            }
        }
        if (mButtonNeutral != null
                && mButtonNeutral.getVisibility() == View.VISIBLE) {
            if (getTextWidth(mButtonNeutral, mButtonNeutralText) > width) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts only the three standard bits; for example, mask 1 | 4 | 8 = 13 gives 2.
     */
    private int calcButtonCount(int whichButtons) {
        int count = 0;
        if ((whichButtons & BIT_BUTTON_NEUTRAL) != 0) {
            count++;
        }
        if ((whichButtons & BIT_BUTTON_NEGATIVE) != 0) {
            count++;
        }
        if ((whichButtons & BIT_BUTTON_POSITIVE) != 0) {
            count++;
        }
        return count;
    }

    /**
     * Wraps the height and centers the text. The neutral button gets a start margin when positive
     * is shown, and the negative one when positive or neutral is shown.
     */
    private void applyHorizontalButtonStyle(Button button, int buttonType, int whichButtons) {
        if (button == null || button.getVisibility() != View.VISIBLE) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        button.setGravity(Gravity.CENTER);
        if (buttonType == BIT_BUTTON_NEUTRAL) {
            if ((whichButtons & BIT_BUTTON_POSITIVE) != 0) {
                params.setMarginStart(mContext.getResources().getDimensionPixelOffset(
                        com.alnovia.auto.design.R.dimen.fa_alert_dialog_button_margin_start));

            }
        } else if (buttonType == BIT_BUTTON_NEGATIVE) {
            if ((whichButtons & BIT_BUTTON_POSITIVE) != 0
                    || (whichButtons & BIT_BUTTON_NEUTRAL) != 0) {
                params.setMarginStart(mContext.getResources().getDimensionPixelOffset(
                        com.alnovia.auto.design.R.dimen.fa_alert_dialog_button_margin_start));
            }
        }
    }

    /**
     * Full-width buttons, each with a top margin when any button before it in the order positive,
     * neutral, negative, 4, 5 is shown, so positive never gets one. With negative and 5 shown,
     * only 5 gets the margin. With a list present, the params are left unchanged.
     */
    private void applyVerticalButtonStyle(Button button, int buttonType, int whichButtons) {
        if (button == null || button.getVisibility() != View.VISIBLE) {
            return;
        }
        if (mListView != null) {
            return;
        }
        int margin = mContext.getResources().getDimensionPixelOffset(
                com.alnovia.auto.design.R.dimen.fa_alert_dialog_button_margin_top);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (buttonType == BIT_BUTTON_NEUTRAL) {
            if ((whichButtons & BIT_BUTTON_POSITIVE) != 0){
                params.topMargin = margin;
            }
        } else if (buttonType == BIT_BUTTON_NEGATIVE) {
            if ((whichButtons & BIT_BUTTON_NEUTRAL) != 0
                    || (whichButtons & BIT_BUTTON_POSITIVE) != 0) {
                params.topMargin = margin;
            }
        } else if (buttonType == BIT_BUTTON_4) {
            if ((whichButtons & BIT_BUTTON_NEUTRAL) != 0
                    || (whichButtons & BIT_BUTTON_POSITIVE) != 0
                    || (whichButtons & BIT_BUTTON_NEGATIVE) != 0) {
                params.topMargin = margin;
            }
        } else if (buttonType == BIT_BUTTON_5) {
            if ((whichButtons & BIT_BUTTON_NEUTRAL) != 0
                    || (whichButtons & BIT_BUTTON_POSITIVE) != 0
                    || (whichButtons & BIT_BUTTON_NEGATIVE) != 0
                    || (whichButtons & BIT_BUTTON_4) != 0) {
                params.topMargin = margin;
            }
        }
    }

    /**
     * Centers a button and gives it weight 0.5; the params are set back so the change gets laid
     * out.
     */
    private void centerButton(Button button) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.weight = 0.5f;
        button.setLayoutParams(params);
    }

    /**
     * Enabled buttons use the resource color; every other state falls to the empty state set,
     * which matches everything and so must come last. An alpha of 0x4D is 77 of 255, about 30
     * percent opaque black.
     */
    private ColorStateList createColorList(int colorId) {

        final int baseColor = mContext.getResources().getColor(colorId);
        int translucentColor = Color.argb(0x4D, 0, 0, 0);
        final int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled },
                new int[] {}
        };
        final int[] colors = new int[] { baseColor, translucentColor };
        final ColorStateList buttonColorList = new ColorStateList(states, colors);
        return buttonColorList;
    }

    /**
     * Returns the number as written in the resource without unit conversion; for example, a 16dp
     * dimension gives 16.0 at any density.
     */
    private static float getRawDimension(Context context, int resId) {
        TypedValue value = new TypedValue();
        Resources resources = context.getResources();
        resources.getValue(resId, value, true);
        float returnval = TypedValue.complexToFloat(value.data);
        return returnval;
    }

    /**
     * Measures the text as drawn by applying the view's transformation method first, then returns
     * the widest line. For example, "OK\nCancel" gives the width of "Cancel"; empty text gives 0.
     * Padding and icons are not included.
     */
    private int getTextWidth(TextView textView, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null) {
            text = method.getTransformation(text, textView);
        }
        String[] blocks = text.toString().split("\n");
        int width = 0;
        for (String line : blocks) {
            int w =(int) textView.getPaint().measureText(line);
            if (w>width){
                width = w;
            }
        }
        return width;
    }

    /**
     * Uses the real display size, including system decorations, and falls back to the resource
     * metrics when no WindowManager is available.
     */
    private int getScreenWidth() {
        int width;
        final WindowManager manager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return mContext.getResources().getDisplayMetrics().widthPixels;
        }
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        final Display display = manager.getDefaultDisplay();
        display.getRealMetrics(mDisplayMetrics);
        width = mDisplayMetrics.widthPixels;
        return width;
    }

    /**
     * Same approach as getScreenWidth for height; it supplies the default maximum dialog height.
     */
    private int getScreenHeight() {
        int height;
        final WindowManager manager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return mContext.getResources().getDisplayMetrics().heightPixels;
        }
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        final Display display = manager.getDefaultDisplay();
        display.getRealMetrics(mDisplayMetrics);
        height = mDisplayMetrics.heightPixels;
        return height;
    }

    /**
     * Public mutable fields filled by a caller before apply copies them into a controller and
     * builds the list view; apply must therefore run before installContent.
     */
    public static class  AlertParams {
        public final Context mContext;
        public final LayoutInflater mInflater;

        public int mIconId = 0;
        public int mIconAttrId = 0;
        public Drawable mIcon;
        public View mCustomTitleView;

        public CharSequence mTitle;
        public CharSequence mMessage;

        public CharSequence mPositiveButtonText;

        public DialogInterface.OnClickListener mPositiveButtonListener;

        public Drawable mPositiveButtonIcon;

        public CharSequence mNegativeButtonText;
        public Drawable mNegativeButtonIcon;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;

        public CharSequence mButton4Text;
        public long mAutoDismissCountDown = 0;
        public int mAutoDismissWhichButton = 0;
        public long mMinDisplayTime = 0;
        public long mButtonsLockCountDown = 0;
        public int mWhichButtonToLock = 0;
        public boolean mShowCountDown = false;
        public DialogInterface.OnClickListener mButton4Listener;
        public CharSequence mButton5Text;
        public DialogInterface.OnClickListener mButton5Listener;
        public Drawable mNeutralButtonIcon;
        public Drawable mButton4Icon;
        public Drawable mButton5Icon;
        public boolean showCloseIcon;
        public Boolean mCanceledOnTouchOutside;

        public boolean mCancelable;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnKeyListener mOnKeyListener;

        public CharSequence[] mItems;
        public ArrayList<FlymeListemItemData> mListItems;
        public ListAdapter mAdapter;
        public DialogInterface.OnClickListener mOnClickListener;
        public DialogInterface.OnClickListener mOutsideClickListener;
        public View mView;
        public int mViewLayoutResId;
        public int mViewSpacingLeft;
        public int mViewSpacingTop;
        public int mViewSpacingRight;
        public int mViewSpacingBottom = -1;
        public boolean mViewSpacingSpecified = false;
        public ColorStateList mListItemColors[];
        public boolean[] mCheckedItems;
        public boolean keepDialogAfterClick;

        public boolean mIsMultiChoice;
        public boolean mIsSingleChoice;
        public Cursor mCursor;
        public String mLabelColumn;
        public String mIsCheckedColumn;
        public boolean mForceInverseBackground;
        public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;
        public DialogInterface.OnClickListener mCloseButtonClickListener;
        /**
         * -1 means no preselected row in single-choice lists.
         */
        public int mCheckedItem = -1;
        public OnPrepareListViewListener mOnPrepareListViewListener;
        public boolean mRecycleOnMeasure = true;
        public AdapterView.OnItemSelectedListener mOnItemSelectedListener;
        public DialogInterface.OnDismissListener mOnDismissListener;

        public int mButtonOrientation = LinearLayout.HORIZONTAL;
        public int mGravity;
        public int mDialogFixedWidth;
        public int mMaxHeight;
        public boolean mIsFixedWidth = false;
        public CharSequence mCheckBoxText;
        public boolean mCheckBoxChecked;
        public CompoundButton.OnCheckedChangeListener mCheckBoxCheckedChangeListener;
        public boolean mIsListItemCenter;

        public int mTitleMaxLines = 2;
        /**
         * -1 matches the controller's NOT_DEFINED.
         */
        public int mCustomizedViewHeight = -1;

        public int mXOffset = 0;
        public int mYOffset = 0;


        /**
         * Dialogs are cancelable by default. mCanceledOnTouchOutside starts as null, which is
         * distinct from an explicit false.
         */
        public AlertParams(Context context) {
            mContext = context;
            mCancelable = true;
            mCanceledOnTouchOutside = null;
            mInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        public interface OnPrepareListViewListener {

            /**
             * Called before the ListView is bound to an adapter.
             * @param listView The ListView that will be shown in the dialog.
             */
            void onPrepareListView(ListView listView);
        }

        /**
         * Apply the parameters to an AlertController
         */
        public void apply(FlymeAlertController dialog) {
            // A custom title replaces the title, icon and close-icon settings; none of them are
            // applied in that branch.
            if (mCustomTitleView != null) {
                dialog.setCustomTitle(mCustomTitleView);
            } else {
                if (mTitle != null) {
                    dialog.setTitle(mTitle);
                    dialog.setTitleMaxLines(mTitleMaxLines);
                }
                // Icon sources apply in the order drawable, id, attribute. Each setIcon clears the
                // other source, so the last one applied wins; with both mIcon and mIconId set, the
                // id remains.
                if (mIcon != null) {
                    dialog.setIcon(mIcon);
                }
                if (mIconId != 0) {
                    dialog.setIcon(mIconId);
                }
                if (mIconAttrId != 0) {
                    dialog.setIcon(dialog.getIconAttributeResId(mIconAttrId));
                }
                // Runs after setIcon, which always turns the close icon on, so this flag decides
                // the final state.
                dialog.showCloseIcon(showCloseIcon);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }

           // A button is set when it has text or an icon. msg is passed as null, so setButton
           // wraps each listener in a ButtonHandler message.
           if (mPositiveButtonText != null || mPositiveButtonIcon != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        mPositiveButtonText,
                        mPositiveButtonListener,
                        null,
                        mPositiveButtonIcon);
            }

            if (mNegativeButtonText != null || mNegativeButtonIcon != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        mNegativeButtonText,
                        mNegativeButtonListener,
                        null,
                        mNegativeButtonIcon);
            }

            if (mNeutralButtonText != null || mNeutralButtonIcon != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                        mNeutralButtonText,
                        mNeutralButtonListener,
                        null,
                        mNeutralButtonIcon);
            }
            if (mButton4Text != null || mButton4Icon != null) {
                dialog.setButton(-4, mButton4Text, mButton4Listener, null, mButton4Icon);
            }
            if (mButton5Text != null || mButton5Icon != null) {
                dialog.setButton(-5, mButton5Text, mButton5Listener, null, mButton5Icon);
            }

            // Any list source builds the list now, but the adapter is only attached later in
            // setupView.
            if (mItems != null || mCursor != null || mAdapter != null || mListItems != null) {
                createListView(dialog);
            }

            if (mView != null) {
                if (mViewSpacingSpecified) {
                    dialog.setView(mView, mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight,
                            mViewSpacingBottom);
                } else {
                    dialog.setView(mView);
                }
            } else if (mViewLayoutResId != 0) {
                dialog.setView(mViewLayoutResId);
            }

            dialog.setGravity(mGravity);

            dialog.setXOffset(mXOffset);
            dialog.setYOffset(mYOffset);

            // The checkbox is always set, so empty text here leaves the checkbox panel hidden.
            dialog.setCheckBox(mCheckBoxChecked, mCheckBoxText, mCheckBoxCheckedChangeListener);

            // Any orientation other than VERTICAL leaves the choice to the width check in
            // isButtonLayoutVertical.
            dialog.setForceVerticalButtonBar(mButtonOrientation == LinearLayout.VERTICAL);
            dialog.setCloseButtonClickListener(mCloseButtonClickListener);

           // A non-positive value keeps the theme's max height, or the display-height fallback.
           if (mMaxHeight > 0) {
               dialog.setMaxHeight(mMaxHeight);
           }
        }

        /**
         * Multi-choice uses the caller's adapter, else a cursor adapter, else CustomChoiceAdapter
         * with mCheckedItems. Other lists use a SimpleCursorAdapter for a cursor, else the
         * caller's adapter or CustomChoiceAdapter with the single checked index. It then installs
         * click handling and choice mode and hands the list, adapter and checked state to the
         * controller.
         */
        private void createListView(final FlymeAlertController dialog) {
            // The list layout's root must be a RecycleListView, or this cast throws.
            RecycleListView listView = (RecycleListView) mInflater.inflate(dialog.mListLayout,
                    null);
            ListAdapter adapter;
            if (mIsMultiChoice) {
                if (mAdapter == null) {
                    if (mCursor == null) {
                        adapter = new CustomChoiceAdapter(mContext, mListItems, mCheckedItems,
                                dialog.mMultiChoiceItemLayout);
                    } else {
                        adapter = new CursorAdapter(mContext, mCursor, false) {
                            private final int mLabelIndex;
                            private final int mIsCheckedIndex;

                            {
                                // Column indices are resolved once when the adapter is built, so a
                                // missing column throws IllegalArgumentException here rather than
                                // during binding.
                                final Cursor cursor = getCursor();
                                mLabelIndex = cursor.getColumnIndexOrThrow(mLabelColumn);
                                mIsCheckedIndex = cursor.getColumnIndexOrThrow(mIsCheckedColumn);
                            }

                            @Override
                            public void bindView(View view, Context context, Cursor cursor) {
                                CheckedTextView text = (CheckedTextView) view.findViewById(
                                        android.R.id.text1);
                                text.setText(cursor.getString(mLabelIndex));
                                // Only a value of 1 in the checked column counts as checked, and
                                // the result is written into the list view's check state.
                                listView.setItemChecked(cursor.getPosition(),
                                        cursor.getInt(mIsCheckedIndex) == 1);
                            }

                            @Override
                            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                                return mInflater.inflate(dialog.mMultiChoiceItemLayout,
                                        parent, false);
                            }

                        };
                    }
                } else {
                    adapter = mAdapter;
                }
            } else {
                int layout = mIsSingleChoice
                        ? dialog.mSingleChoiceItemLayout : dialog.mListItemLayout;
                // A cursor takes precedence over mAdapter here, mapping the label column to text1
                // in the chosen item layout.
                if (mCursor != null) {
                    adapter = new SimpleCursorAdapter(mContext, layout, mCursor,
                            new String[]{mLabelColumn}, new int[]{android.R.id.text1});
                } else {
                    adapter = mAdapter != null ? mAdapter
                            : new CustomChoiceAdapter(
                                    mContext, mListItems, mCheckedItem, layout);
                }
            }

            // Runs before any adapter is attached, since that happens later in setupView.
            if (mOnPrepareListViewListener != null) {
                mOnPrepareListViewListener.onPrepareListView(listView);
            }

            dialog.mAdapter = adapter;
            dialog.mCheckedItem = mCheckedItem;
            dialog.mCheckedItems = mCheckedItems;

            if (mOnClickListener != null) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // Every list except a single-choice one dismisses after the callback; a
                        // single-choice list stays open so the selection can change.
                        mOnClickListener.onClick(dialog.mDialog, position);
                        if (!mIsSingleChoice) {
                            dialog.mDialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackListView(parent, v, position);
                    }
                });
            } else if (mOnCheckboxClickListener != null) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // The tapped row's new state is copied into mCheckedItems when the
                        // position is in range, then passed to the listener. This is the same
                        // array that was handed to the controller.
                        if (mCheckedItems != null && position < mCheckedItems.length) {
                            mCheckedItems[position] = listView.isItemChecked(position);
                        }
                        mOnCheckboxClickListener.onClick(
                                dialog.mDialog, position, listView.isItemChecked(position));
                        SensorsDataAutoTrackHelper.trackListView(parent, v, position);
                    }
                });
            }

            if (mOnItemSelectedListener != null) {
                listView.setOnItemSelectedListener(mOnItemSelectedListener);
            }
            if (mIsSingleChoice) {
                // The choice mode lets the list track the checked states set in setupView and by
                // taps.
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            } else if (mIsMultiChoice) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            }
            dialog.mListView = listView;
        }
    }

    /**
     * Caches a row's text view. The private constructor limits creation to code inside the
     * enclosing class.
     */
    public static class ViewHolder {
        public TextView item;

        private ViewHolder() {
        }
    }

    public static class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
        public CheckedItemAdapter(Context context, int resource,
                int textViewResourceId, CharSequence[] objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are the row positions and are reported as stable.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

    /**
     * Adapter for centered list items whose text color can be set for all
     * items or per item.
     */
    public static class ListItemCenterAdapter extends ArrayAdapter {
        Context context;
        /**
         * Each constructor sets at most one of textColor and textColors.
         */
        ColorStateList textColor;
        ColorStateList[] textColors;
        CharSequence[] strings;
        private int resourceId;
        private int textViewResourceId;

        public ListItemCenterAdapter(Context context, int resource, int textViewResourceId,
                CharSequence[] objects) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
            this.resourceId = resource;
            this.textViewResourceId = textViewResourceId;
            this.strings = objects;
        }

        public ListItemCenterAdapter(Context context, int resource, int textViewResourceId,
                CharSequence[] objects, ColorStateList colorStateList) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
            this.resourceId = resource;
            this.textViewResourceId = textViewResourceId;
            this.strings = objects;
            this.textColor = colorStateList;
        }

        public ListItemCenterAdapter(Context context, int resource, int textViewResourceId,
                CharSequence[] objects, ColorStateList[] colorStateLists) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
            this.resourceId = resource;
            this.textViewResourceId = textViewResourceId;
            this.strings = objects;
            this.textColors = colorStateLists;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Inflates a row only when no view is recycled, caching its text view in the tag. Per-item
         * colors win over the single color, and a recycled row with neither keeps its last color.
         * textColors needs an entry for every position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the layout root's own layout attributes are not
                // applied.
                convertView = inflater.inflate(resourceId, null);
                holder = new ViewHolder();
                holder.item = convertView.findViewById(textViewResourceId);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.item.setText(strings[position]);

            if (textColors != null) {
                holder.item.setTextColor(textColors[position]);
                return convertView;
            }

            if (textColor != null) {
                holder.item.setTextColor(textColor);
                return convertView;
            }
            return convertView;
        }

    }

    @Keep
    public static class RecycleListView extends ListView {
        private final int mPaddingTopNoTitle;
        private final int mPaddingBottomNoButtons;

        public RecycleListView(Context context) {
            this(context, null);
        }

        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mPaddingBottomNoButtons = 0;
            mPaddingTopNoTitle = 0;
        }

        /**
         * Changes padding only when a title or buttons are missing: the missing side's padding
         * becomes 0, since both defaults are 0, and the other side keeps its value. For example,
         * with a title but no buttons, the top stays and the bottom becomes 0.
         */
        public void setHasDecor(boolean hasTitle, boolean hasButtons) {
            if (!hasButtons || !hasTitle) {
                int paddingTop = hasTitle ? getPaddingTop() : mPaddingTopNoTitle;
                int paddingBottom = hasButtons ? getPaddingBottom() : mPaddingBottomNoButtons;
                setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
            }
        }
    }
}
