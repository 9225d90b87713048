package com.alnovia.auto.design.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatDialog;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.utils.CacheCleaner;
import com.alnovia.auto.design.view.FlymeViewCompatKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Alert dialog backed by FlymeAlertController. It adds auto dismiss with a countdown, timed button
 * locks, a minimum display time and handling for outside clicks.
 */
public class AlertDialog extends AppCompatDialog {

    private static final String TAG = "AlertDialog";

    /**
     * Extra button ids that continue DialogInterface's BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2)
     * and BUTTON_NEUTRAL (-3).
     */
    public static final int BUTTON_4 = -4;

    public static final int BUTTON_5 = -5;

    static final int LAYOUT_HINT_NONE = 0;

    static final int LAYOUT_HINT_SIDE = 1;

    private long mAutoDismissCountDown = 0;

    private int mAutoDismissWhichButton = 0;

    private CountDownTimer mAutoDismissCountDownTimer;

    private Button mAutoDismissButton = null;

    private CharSequence mAutoDismissBtnText = null;

    final FlymeAlertController mAlert;

    private long mStartTime = 0;

    private long mMinDisplayTime = 0;

    private final Rect mTmpRectForTouchOutside = new Rect();

    /**
     * Passed as which to mOutsideClickListener.
     */
    public static final int CLICK_OUTSIDE = 1;

    public static final int CLICK_CLICK_CLOSE = 2;

    /**
     * Set from the builder's cancelable flag. It permits dismissal on an outside touch and on
     * cancel while all visible buttons are enabled.
     */
    boolean mSticky;

    public DialogInterface.OnClickListener mOutsideClickListener;

    private long mButtonsLockCountDown = 0;

    private int mWhichButtonToLock = 0;

    private CountDownTimer mButtonsLockCountDownTimer;

    private boolean mShowCountDown = false;

    String lockBtnText = null;

    public static final int COLOR_NORMAL = 0;

    public static final int COLOR_BLUE = 1;

    public static final int COLOR_RED = 2;

    @IntDef({COLOR_NORMAL, COLOR_BLUE, COLOR_RED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonColor {

    }

    /**
     * Null means the value was never set; onTouchEvent handles that case separately.
     */
    Boolean mCanceledOnTouchOutside;

    /**
     * A positive number is required to start the auto dismiss count down.
     * @param millis millis to auto dismiss.
     * @param button Which button will be performed click when dialog auto dismiss,
     *               one of BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL, BUTTON_4, BUTTON_5.
     */
    public void setAutoDismissCountDown(long millis, int button) {
        // The value is only stored and takes effect at the next onStart.
        mAutoDismissCountDown = millis;
        mAutoDismissWhichButton = button;
    }

    private CountDownTimer createAutoDismissCountDownTimer() {
        int buttonId = 0;
        // Maps the DialogInterface constants (-1, -2, -3) and BUTTON_4/BUTTON_5 (-4, -5) to button
        // view ids. Any other value gives no timer, so the dialog does not auto dismiss.
        switch (mAutoDismissWhichButton) {
            case BUTTON_POSITIVE:
                buttonId = android.R.id.button1;
                break;
            case BUTTON_NEGATIVE:
                buttonId = android.R.id.button2;
                break;
            case BUTTON_NEUTRAL:
                buttonId = android.R.id.button3;
                break;
            case BUTTON_4:
                buttonId = R.id.button4;
                break;
            case BUTTON_5:
                buttonId = R.id.button5;
                break;
            default:
                return null;
            }

        // If the chosen button is not visible, the timer still runs and onFinish dismisses the
        // dialog without a click.
        List<Button> buttonList = getVisibleButtons(buttonId);
        if (!buttonList.isEmpty()) {
            mAutoDismissButton = buttonList.get(0);
            mAutoDismissBtnText = mAutoDismissButton.getText();
        } else {
            mAutoDismissButton = null;
            mAutoDismissBtnText = null;
        }

        return new CountDownTimer(mAutoDismissCountDown, 1000) {

            @Override
            public void onFinish() {
                // Clicking the button routes the close through that button's listener rather than
                // dismissing the dialog directly.
                if (mAutoDismissButton != null) {
                    mAutoDismissButton.setText(mAutoDismissBtnText);
                    mAutoDismissButton.performClick();
                } else {
                    dismiss();
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                if (mAutoDismissButton != null) {
                    // Integer division truncates, so 4999 ms left shows as 4. The seconds are
                    // wrapped in full-width parentheses.
                    mAutoDismissButton.setText(mAutoDismissBtnText + "（" + millisUntilFinished / 1000
                            + "）");
                }
            }
        };
    }

    public AlertDialog(Context context) {
        this(context, 0);
    }

    /**
     * create() is overridable and is called from this constructor, so a subclass override runs
     * before that subclass's own fields are initialized.
     */
    public AlertDialog(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        mAlert = create(getContext(), this, getWindow());
    }

    public AlertDialog(Context context, boolean cancelable,
            OnCancelListener cancelListener) {
        this(context, 0);

        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    public FlymeAlertController create(Context context, AppCompatDialog dialog, Window window) {
        return new FlymeAlertController(context, dialog, window);
    }

    /**
     * A positive number is required to lock the buttons.
     * @param millis millis to lock buttons;
     */
    public void lockButtons(long millis) {
        // Unlike setButtonsLockCountDown, this acts immediately: any running lock timer is
        // cancelled and replaced. A negative value neither starts a lock nor re-enables anything,
        // so the buttons are left as they are.
        mButtonsLockCountDown = millis;

        if (mButtonsLockCountDownTimer != null) {
            mButtonsLockCountDownTimer.cancel();
            mButtonsLockCountDownTimer = null;
            restoreLockButtonText();
        }

        if (mButtonsLockCountDown > 0) {
            mButtonsLockCountDownTimer = createButtonsLockCountdownTimer();
            if (mButtonsLockCountDownTimer != null) {
                mButtonsLockCountDownTimer.start();
            }
        }

        // Cancelling a timer does not run its onFinish, so passing 0 is what undoes a lock that is
        // in progress.
        if (mButtonsLockCountDown == 0) {
            setButtonsEnable();
        }
    }

    private CountDownTimer createButtonsLockCountdownTimer() {
        List<Button> visibleButtons = new ArrayList<>();
        // getButton does not check visibility. If it returns null (mWhichButtonToLock defaults to
        // 0, which is not a button constant), every visible button in the panel is locked instead,
        // and no countdown text is shown because lockButton stays null.
        Button lockButton = getButton(mWhichButtonToLock);
        if (lockButton != null) {
            visibleButtons.add(lockButton);
            // The base label is captured once, so each tick appends the seconds to it rather than
            // to the previous tick's text.
            lockBtnText = lockButton.getText().toString();
        } else {
            // No such button: lock all visible buttons.
            visibleButtons.addAll(
                    getVisibleButtons(
                            android.R.id.button1,
                            android.R.id.button2,
                            android.R.id.button3,
                            R.id.button4,
                            R.id.button5
                    )
            );
        }

        // Null means no lock is applied: this happens when the panel is hidden or has no visible
        // buttons.
        if (visibleButtons.isEmpty()) {
            return null;
        }

        // Only buttons that are enabled now get disabled, but onFinish re-enables every listed
        // button that is disabled by then.
        visibleButtons.forEach(button -> {
            if (button.isEnabled()) {
                FlymeViewCompatKt.setEnabledWithAlpha(button, false);
            }
        });

        // Long.MAX_VALUE means a lock with no end. The buttons have just been disabled and no
        // timer is made, so they stay locked until lockButtons is called again.
        if (mButtonsLockCountDown == Long.MAX_VALUE) {
            return null;
        }

        // Without a visible countdown, the tick interval equals the whole duration, so onTick does
        // no per-second work. With the countdown shown, one tick per second updates the label.
        return new CountDownTimer(mButtonsLockCountDown,
                mShowCountDown ? 1000 : mButtonsLockCountDown) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (mShowCountDown && lockButton != null) {
                    lockButton.setText(lockBtnText+"（" + millisUntilFinished / 1000 + "）");
                }
            }

            @Override
            public void onFinish() {
                visibleButtons.forEach(button -> {
                    if (!button.isEnabled()) {
                        FlymeViewCompatKt.setEnabledWithAlpha(button, true);
                    }
                });

                if (mShowCountDown && lockButton != null) {
                    lockButton.setText(lockBtnText);
                }
            }
        };
    }

    private void restoreLockButtonText() {
        Button lockButton = getButton(mWhichButtonToLock);
        if (mShowCountDown && lockButton != null && lockBtnText != null) {
            lockButton.setText(lockBtnText);
        }
    }

    private void setButtonsEnable() {
        List<Button> visibleButtons = getVisibleButtons(
                android.R.id.button1,
                android.R.id.button2,
                android.R.id.button3,
                R.id.button4,
                R.id.button5
        );
        if (visibleButtons.isEmpty()) {
            return;
        }

        visibleButtons.forEach(button -> {
            if (!button.isEnabled()) {
                FlymeViewCompatKt.setEnabledWithAlpha(button, true);
            }
        });
    }

    /**
     * Returns the visible buttons in the order of buttonIds. The list is empty if the panel is
     * missing or not VISIBLE, and callers' lock or enable steps then do nothing.
     */
    private List<Button> getVisibleButtons(int... buttonIds) {
        View buttonPanel = findViewById(R.id.buttonPanel);
        List<Button> visibleButtons = new ArrayList<>();

        if (Objects.isNull(buttonPanel) || buttonPanel.getVisibility() != View.VISIBLE) {
            return visibleButtons;
        }

        for (int buttonId : buttonIds) {
            Button button = buttonPanel.findViewById(buttonId);
            if (Objects.isNull(button) || button.getVisibility() != View.VISIBLE) {
                continue;
            }
            visibleButtons.add(button);
        }

        return visibleButtons;
    }

    /**
     * 设置强制横向或纵向排列按钮
     * @param orientation
     *      {@link android.widget.LinearLayout#HORIZONTAL}，
     *      {@link android.widget.LinearLayout#VERTICAL}
     */
    public void setButtonOrientation(int orientation) {
        // LinearLayout.VERTICAL is 1; HORIZONTAL, or any other value, turns forced vertical off.
        mAlert.setForceVerticalButtonBar(orientation == 1);
    }

    public void setMaxHeight(int maxHeight) {
        mAlert.setMaxHeight(maxHeight);
    }

    public Button getButton(int whichButton) {
        return mAlert.getButton(whichButton);
    }

    public View getCloseButton() {
        return mAlert.getIcon();
    }

    public void setCheckBoxText(CharSequence checkBoxText) {
        mAlert.setCheckBoxText(checkBoxText);
    }

    public void setMessageSpace(int space) {
        mAlert.setContentSpace(space);
    }

    public void setDialogFixedWidth (boolean isFixedWidth) {
        mAlert.setDialogFixedWidth(isFixedWidth);
    }

    public void setDialogFixedWidth(boolean isFixedWidth, int dialogFixedWidth) {
        mAlert.setDialogFixedWidth(isFixedWidth, dialogFixedWidth);
    }

    /**
     * 设置对话框 bottom 间距，部分对话框需要设置为0.
     * @param bottom
     */
    public void setPaddingBottom(int bottom) {
        mAlert.setPaddingBottom(bottom);
    }

    public void setCustomizedViewHeight(int height) {
        mAlert.setCustomizedViewHeight(height);
    }

    public TextView getTitleView() { return mAlert.getTitleView(); }

    public TextView getMessageView() {
        return mAlert.getMessageView();
    }

    public ListView getListView() {
        return mAlert.getListView();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The window title is set as well as the controller's title view.
        super.setTitle(title);
        mAlert.setTitle(title);
    }

    public void setCustomTitle(View customTitleView) {
        mAlert.setCustomTitle(customTitleView);
    }

    public void setMessage(CharSequence message) {
        mAlert.setMessage(message);
    }

    /**
     * Set the view to display in the dialog.
     */
    public void setView(View view) {
        mAlert.setView(view);
    }

    /**
     * Set the view to display in the dialog along with the spacing around that view
     */
    public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight,
            int viewSpacingBottom) {
        mAlert.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
    }

    /**
     * Set a listener to be invoked when the given button of the dialog is pressed.
     */
    public void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        mAlert.setButton(whichButton, text, listener, null, null);
    }

    /**
     * Set a listener and an icon for the given button of the dialog.
     */
    public void setButton(int whichButton, CharSequence text, Drawable icon, OnClickListener listener) {
        mAlert.setButton(whichButton, text, listener, null, icon);
    }

    /**
     * Set a message to be sent when the given button of the dialog is pressed.
     */
    public void setButton(int whichButton, CharSequence text, Message msg) {
        mAlert.setButton(whichButton, text, null, msg, null);
    }

    /**
     * Sets whether a IME-based input method is shown by the alert dialog.
     * @param shown true, if a IME-based input method is shown.
     *              false, if no IME-based input method is shown.
     */
    public void setAutoShowSoftInput(boolean shown) {
        mAlert.setAutoShowSoftInput(shown);
    }

    /**
     * Set an icon as the display for the dialog like the close button on
     * the top right side of the dialog's title.
     */
    public void setIcon(int resId) {
        mAlert.setIcon(resId);
    }

    /**
     * Set an icon as the display for the dialog like the close button on
     * the top right side of the dialog's title.
     */
    public void setIcon(Drawable icon) {
        mAlert.setIcon(icon);
    }

    /**
     * Set an icon as the display for the dialog like the close button on
     * the top right side of the dialog's title. This icon is resolved from the
     * given theme attribute.
     */
    public void setIconAttribute(int attrId) {
        TypedValue out = new TypedValue();
        Context context = getContext();
        context.getTheme().resolveAttribute(attrId, out, true);
        mAlert.setIcon(out.resourceId);
    }

    /**
     * Set a {@link ButtonColor} for one of the buttons in the dialog.
     * @param whichButton The button whose text color you wish to change.
     * @param color One of {@link #COLOR_NORMAL}, {@link #COLOR_BLUE}, or {@link #COLOR_RED}.
     */
    public void setButtonTextColor(int whichButton, @ButtonColor int color) {
        mAlert.setButtonTextColor(whichButton, color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is installed after super.onCreate, so the button panel exists before onStart
        // starts timers that look up buttons.
        mAlert.installContent();
    }

    public void showCloseIcon(boolean show) {
        mAlert.showCloseIcon(show);
    }

    public void setSticky(boolean sticky) {
        mSticky = sticky;
    }

    public void setMinDisplayMillis(long millis) {
        mMinDisplayTime = millis;
    }

    private boolean isAllVisibleButtonEnable() {
        List<Button> buttons = getVisibleButtons(
                android.R.id.button1, android.R.id.button2, android.R.id.button3,
                R.id.button4, R.id.button5
        );
        // allMatch on an empty list is true, so a dialog with no visible buttons counts as
        // unlocked.
        return buttons.stream().allMatch(View::isEnabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only the width and height of this rect are used. Event coordinates are relative to the
        // window, so a touch counts as outside when it falls beyond 0..width or 0..height.
        Objects.requireNonNull(getWindow()).getDecorView().getGlobalVisibleRect(
                mTmpRectForTouchOutside);
        boolean flag = false;

        // flag allows dismissing on an outside touch. mSticky is copied from the builder's
        // cancelable setting. When mCanceledOnTouchOutside was set, it must also be true. In every
        // case all visible buttons must be enabled, so a locked dialog stays up.
        if (mSticky) {
            if (mCanceledOnTouchOutside != null) {
                flag = mCanceledOnTouchOutside && isAllVisibleButtonEnable();
            } else {
                flag = isAllVisibleButtonEnable();
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP &&
                (x < 0 || x >= mTmpRectForTouchOutside.width() || y < 0 || y
                        >= mTmpRectForTouchOutside.height())) {
            // An outside-click listener replaces dismissal entirely. It receives CLICK_OUTSIDE as
            // which and must close the dialog itself.
            if (mOutsideClickListener != null) {
                mOutsideClickListener.onClick(this, CLICK_OUTSIDE);
            } else {
                if (flag) {
                    dismiss();
                }
            }
            // The event is consumed even when nothing happens, so the base class's own
            // touch-outside handling never sees an ACTION_UP beyond the bounds.
            return true;
        }
        // ACTION_OUTSIDE is handled the same way as an ACTION_UP outside the bounds.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (mOutsideClickListener != null) {
                mOutsideClickListener.onClick(this, CLICK_OUTSIDE);
            } else {
                if (flag) {
                    dismiss();
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setKeepDialogAfterClick(boolean keepAfterClick) {
        mAlert.setKeepDialogAfterClick(keepAfterClick);
    }

    /**
     * The values are only stored and applied when onStart runs. Use lockButtons to change the lock
     * on a dialog that is already showing.
     */
    public void setButtonLockCountDown(long millis, int whichButton, boolean showCountDown) {
        mButtonsLockCountDown = millis;
        mWhichButtonToLock = whichButton;
        mShowCountDown = showCountDown;
    }

    public void setButtonsLockCountDown(long millis) {
        mButtonsLockCountDown = millis;
    }

    public void setButtonPanelLayoutHint(int layoutHint) {
        mAlert.setButtonPanelLayoutHint(layoutHint);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets the key first; only keys it does not handle reach the base class.
        if (mAlert.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mAlert.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Resource ids carry their package in the top byte, so `resId >>> 24` is zero for 0 and for
     * any value below 0x01000000, and those fall back to the context theme's alertDialogTheme
     * attribute. Example: 0x7f0f0012 >>> 24 = 0x7f, so that id is kept as given, while 0 >>> 24 =
     * 0 is resolved from the theme. The unsigned shift keeps ids with the high bit set from
     * turning negative.
     */
    public static int resolveDialogTheme(Context context, int resId) {
        int authResId = resId >>> 24;
        if (authResId < 1) {
            TypedValue outValue = new TypedValue();
            context.getTheme()
                    .resolveAttribute(
                            com.jallaza.mvi.R.attr.alertDialogTheme,
                            outValue,
                            true
                    );
            // If the attribute is not defined in the theme, resourceId stays 0.
            return outValue.resourceId;
        } else {
            return resId;
        }
    }

    @Override
    public void dismiss() {
        // This is the same test as now < mStartTime + mMinDisplayTime, written without the
        // addition. Example: the dialog started at 10000 ms with a 3000 ms minimum, and dismiss
        // comes at 12000 ms; 9000 < 10000, so the call is dropped rather than deferred, and the
        // caller has to dismiss again later. mStartTime is 0 until onStart runs.
        if (SystemClock.elapsedRealtime() - mMinDisplayTime < mStartTime) {
            return;
        }

        invalidateTimer();
        super.dismiss();
    }

    @Override
    public void cancel() {
        Log.d(TAG, "cancel()");
        if (SystemClock.elapsedRealtime() - mMinDisplayTime < mStartTime) {
            return;
        }

        // A cancelable dialog whose buttons are locked ignores cancel, for example from the back
        // key, until the lock ends.
        if (mSticky && !isAllVisibleButtonEnable()) {
            return;
        }
        // The outside listener also intercepts cancel and receives the same CLICK_OUTSIDE value.
        // The dialog stays open, and the cancel listener is not called, unless that listener
        // closes the dialog.
        if (mOutsideClickListener != null) {
            mOutsideClickListener.onClick(this, CLICK_OUTSIDE);
        } else {
            invalidateTimer();
            super.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // elapsedRealtime is used so the minimum display check is not affected by wall-clock
        // changes.
        mStartTime = SystemClock.elapsedRealtime();

        // The countdown must be at least the minimum display time, otherwise its final dismiss
        // would land inside the window where dismiss() is ignored. Timers start here rather than
        // in the setters, so settings made after show() wait for the next onStart. The buttons
        // already exist at this point because onCreate installed the content.
        if (mAutoDismissCountDown > 0 && mAutoDismissCountDown >= mMinDisplayTime) {
            mAutoDismissCountDownTimer = createAutoDismissCountDownTimer();
            if (mAutoDismissCountDownTimer != null) {
                mAutoDismissCountDownTimer.start();
            }
        }

        if (mButtonsLockCountDown > 0) {
            mButtonsLockCountDownTimer = createButtonsLockCountdownTimer();
            if (mButtonsLockCountDownTimer != null) {
                mButtonsLockCountDownTimer.start();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mAlert != null) {
            mAlert.clearButtonListeners();
        }
        // Timers are stopped here as well, so no tick or final click reaches a detached window.
        invalidateTimer();
    }

    /**
     * Cancelling does not run onFinish: a lock in progress leaves its buttons disabled, and a
     * pending auto dismiss never clicks.
     */
    private void invalidateTimer() {
        if (!Objects.isNull(mAutoDismissCountDownTimer)) {
            mAutoDismissCountDownTimer.cancel();
            mAutoDismissCountDownTimer = null;
            if (mAutoDismissButton != null) {
                mAutoDismissButton.setText(mAutoDismissBtnText);
            }
        }

        if (!Objects.isNull(mButtonsLockCountDownTimer)) {
            mButtonsLockCountDownTimer.cancel();
            mButtonsLockCountDownTimer = null;
            restoreLockButtonText();
        }
    }

    /**
     * Settings are collected in P and copied to an AlertDialog in create; nothing reaches a dialog
     * before then.
     */
    public static class Builder {

        private final FlymeAlertController.AlertParams P;

        private final int mTheme;

        /**
         * Creates a builder for an alert dialog that uses the default alert dialog
         * theme.
         * <p>
         * The default alert dialog theme is defined by the
         * {@code alertDialogTheme} attribute within the parent
         * {@code context}'s theme.
         *
         * @param context the parent context
         */
        public Builder(Context context) {
            // The theme is resolved up front; a non-zero id then passes through resolveDialogTheme
            // unchanged in the other constructor.
            this(context, resolveDialogTheme(context, 0));
        }

        /**
         * Creates a builder for an alert dialog that uses an explicit theme
         * resource.
         * <p>
         * The specified theme resource ({@code themeResId}) is applied on top of
         * the parent {@code context}'s theme.
         * <p>
         * Alternatively, the {@code themeResId} may be specified as {@code 0}
         * to use the parent {@code context}'s resolved value for the
         * {@code alertDialogTheme} attribute.
         *
         * @param context the parent context
         * @param themeResId the resource ID of the theme against which to inflate
         *                   this dialog, or {@code 0} to use the parent
         *                   {@code context}'s default alert dialog theme
         */
        public Builder(Context context, int themeResId) {
            CacheCleaner.clearCachesForTheme(context);

            // P's context is wrapped with the resolved theme, so getContext() inflates views with
            // dialog styling. mTheme keeps the id as passed, and it is resolved again when the
            // dialog is created.
            var resolveDialogTheme = resolveDialogTheme(context, themeResId);
            P = new FlymeAlertController.AlertParams(
                    new ContextThemeWrapper(context, resolveDialogTheme));
            mTheme = themeResId;
        }

        /**
         * Returns a {@link Context} with the appropriate theme for dialogs created by this Builder.
         * Applications should use this Context for obtaining LayoutInflaters for inflating views
         * that will be used in the resulting dialogs, as it will cause views to be inflated with
         * the correct theme.
         *
         * @return A Context for built Dialogs.
         */
        public Context getContext() {
            return P.mContext;
        }

        /**
         * Set the title using the given resource id.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setTitle(int titleId) {
            P.mTitle = P.mContext.getText(titleId);
            return this;
        }

        /**
         * Each item becomes a FlymeListemItemData built from its string and null. A null element
         * throws on toString. Any list set before is replaced.
         */
        private void converseCharSequenceToListItems(CharSequence[] mItems) {
            ArrayList<FlymeListemItemData> listItems = new ArrayList<>();
            for (CharSequence item : mItems) {
                listItems.add(new FlymeListemItemData(item.toString(), null));
            }
            P.mListItems = listItems;
        }
        /**
         * Set the title displayed in the {@link AlertDialog}.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        /**
         * Set the title max lines
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setTitleMaxLines(int maxLines) {
            P.mTitleMaxLines = maxLines;
            return this;
        }

        /**
         * Set the title using the custom view {@code customTitleView}. The
         * methods {@link #setTitle(int)} and
         * {@link #setIcon(int)} should be sufficient for most titles, but this is
         * provided if the title needs more customization. Using this will replace
         * the title and icon set via the other methods.
         * <p>
         * <strong>Note:</strong> To ensure consistent styling, the custom view
         * should be inflated or constructed using the alert dialog's themed
         * context obtained via {@link #getContext()}.
         *
         * @param customTitleView the custom view to use as the title
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setCustomTitle(View customTitleView) {
            P.mCustomTitleView = customTitleView;
            return this;
        }

        public Builder setMinDisplayMillis(long millis) {
            P.mMinDisplayTime = millis;
            return this;
        }

        public Builder setButtonLockCountDown(long count, int button, boolean showCountDown) {
            P.mButtonsLockCountDown = count;
            P.mWhichButtonToLock = button;
            P.mShowCountDown = showCountDown;
            return this;
        }

        /**
         * Set the message to display using the given resource id.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMessage(int messageId) {
            P.mMessage = P.mContext.getText(messageId);
            return this;
        }

        /**
         * Set the message to display.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        public Builder setRecycleOnMeasureEnabled(boolean enabled) {
            P.mRecycleOnMeasure = enabled;
            return this;
        }

        /**
         * Set a close icon using the drawable supplied by the given
         * drawable resource id.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setIcon(int iconId) {
            P.mIconId = iconId;
            P.showCloseIcon = true;
            return this;
        }

        /**
         * Set a close icon using the given drawable.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setIcon(Drawable icon) {
            P.mIcon = icon;
            P.showCloseIcon = true;
            return this;
        }

        /**
         * Set a close icon using a drawable resolved from the given theme attribute.
         * Requires that the activity using this Builder have a theme set.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setIconAttribute(int attrId) {
            TypedValue out = new TypedValue();
            P.mContext.getTheme().resolveAttribute(attrId, out, true);
            // Unlike setIcon, this does not turn on showCloseIcon. An unresolved attribute leaves
            // the id at 0.
            P.mIconId = out.resourceId;
            return this;
        }

        /**
         * Set an autoDismiss count down using the given millis and specify which button.
         * @param millis millis to auto dismiss.
         * @param button Which button will be performed click when dialog auto dismiss.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setAutoDismissCount(int millis, int button) {
            // The int millis is widened to long.
            P.mAutoDismissCountDown = millis;
            P.mAutoDismissWhichButton = button;
            return this;
        }

        public Builder setButtonsLockCountDown(long msec) {
            P.mButtonsLockCountDown = msec;
            return this;
        }

        public Builder setButtonOrientation(int orientation) {
            P.mButtonOrientation = orientation;
            return this;
        }

        public Builder setOnCloseButtonClickListener(
                OnClickListener listener) {
            P.mCloseButtonClickListener = listener;
            return this;
        }

        public Builder setCloseIconClickListener(OnClickListener listener) {
            P.mCloseButtonClickListener = listener;
            return this;
        }

        public Builder showCloseIcon(boolean show) {
            P.showCloseIcon = show;

            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is pressed.
         * @param textId The resource id of the text to display in the positive button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setPositiveButton(int textId, OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(textId);
            P.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is pressed.
         * @param text The text to display in the positive button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setPositiveButton(CharSequence text,
                OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButtonIcon(Drawable icon) {
            P.mPositiveButtonIcon = icon;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is pressed.
         * @param textId The resource id of the text to display in the negative button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNegativeButton(int textId, OnClickListener listener) {
            P.mNegativeButtonText = P.mContext.getText(textId);
            P.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is pressed.
         * @param text The text to display in the negative button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNegativeButton(CharSequence text,
                OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButtonIcon(Drawable icon) {
            P.mNegativeButtonIcon = icon;
            return this;
        }

        /**
         * Set a listener to be invoked when the neutral button of the dialog is pressed.
         * @param textId The resource id of the text to display in the neutral button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNeutralButton(int textId, OnClickListener listener) {
            P.mNeutralButtonText = P.mContext.getText(textId);
            P.mNeutralButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the neutral button of the dialog is pressed.
         * @param text The text to display in the neutral button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNeutralButton(CharSequence text,
                OnClickListener listener) {
            P.mNeutralButtonText = text;
            P.mNeutralButtonListener = listener;
            return this;
        }

        public Builder setNeutralButtonIcon(Drawable icon) {
            P.mNeutralButtonIcon = icon;
            return this;
        }

        public Builder setButton5(CharSequence text,
                OnClickListener listener) {
            P.mButton5Text = text;
            P.mButton5Listener = listener;
            return this;
        }

        public Builder setButton4(CharSequence text,
                OnClickListener listener) {
            P.mButton4Text = text;
            P.mButton4Listener = listener;
            return this;
        }


        /**
         * Sets whether the dialog is cancelable or not.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        /**
         * Sets whether the dialog will cancel if touching outside of the window's bounds.
         *
         * @param canceledOnTouchOutside Whether the dialog should be canceled when touching outside
         *                               the window.
         *
         * @return This Builder object to allow for chaining of calls
         *         to set methods
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            // If this is never called, the dialog's mCanceledOnTouchOutside stays null.
            P.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCheckBox(boolean checked, CharSequence text,
                CompoundButton.OnCheckedChangeListener listener) {
            P.mCheckBoxText = text;
            P.mCheckBoxChecked = checked;
            P.mCheckBoxCheckedChangeListener = listener;
            return this;
        }

        public Builder setCustomizedViewHeight(int height) {
            P.mCustomizedViewHeight = height;
            return this;
        }

        public Builder setDialogFixedWidth(boolean isFixedWidth) {
            P.mIsFixedWidth = isFixedWidth;
            return this;
        }

        public Builder setDialogFixedWidth(boolean isFixedWidth, int dialogFixedWidth) {
            P.mIsFixedWidth = isFixedWidth;
            P.mDialogFixedWidth = dialogFixedWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            P.mMaxHeight = maxHeight;
            return this;
        }

        /**
         * @deprecated internal use only
         */
        @Deprecated
        public Builder setInverseBackgroundForced(boolean forceInverseBackground) {
            P.mForceInverseBackground = forceInverseBackground;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of
         * the selected item via the supplied listener.
         *
         * @param textId    The resource id of an array i.e. R.array.foo
         * @param listener  Specifies the listener to invoke when an item in the list is selected.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setItems(int textId,
                final OnClickListener listener) {
            P.mItems = P.mContext.getResources().getTextArray(textId);
            P.mOnClickListener = listener;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of
         * the selected item via the supplied listener.
         *
         * @param items     The items to be displayed in a List Dialog.
         * @param listener  Specifies the listener to invoke when an item in the list is selected.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setItems(CharSequence[] items,
                final OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of
         * the selected item via the supplied listener.
         *
         * @param items     The items to be displayed in a List Dialog.
         * @param listener  Specifies the listener to invoke when an item in the list is selected.
         * @param isListItemCenter           Whether the text in item is centered.
         * @param listItemColors             Colors of text in item.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setItems(CharSequence[] items,
                                final OnClickListener listener,
                                boolean isListItemCenter,
                                ColorStateList[] listItemColors
        ) {
            P.mItems = items;
            P.mOnClickListener = listener;
            P.mIsListItemCenter = isListItemCenter;
            P.mListItemColors = listItemColors;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of
         * the selected item via the supplied listener.
         *
         * @param cursor    The cursor to retrieve the items from.
         * @param isCheckedColumn  Specifies the column name on the cursor to use to determine
         *        whether a checkbox is checked or not. It must return an integer value where 1
         *        means checked and 0 means unchecked.
         *
         * @param labelColumn  The column name on the cursor containing the string to display in the
         *        label.
         * @param listener  Specifies the listener to invoke when an item in the list is selected.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMultiChoiceItems(Cursor cursor,
                String isCheckedColumn,
                String labelColumn,
                final OnMultiChoiceClickListener listener) {
            P.mCursor = cursor;
            P.mOnCheckboxClickListener = listener;
            P.mIsCheckedColumn = isCheckedColumn;
            P.mLabelColumn = labelColumn;
            P.mIsMultiChoice = true;
            return this;
        }


        public Builder setKeepDialogAfterClick(boolean keepAfterClick) {
            P.keepDialogAfterClick = keepAfterClick;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of
         * the selected item via the supplied listener. This should be an array type i.e.
         * R.array.foo
         *
         * @param textId    The resource id of an array i.e. R.array.foo
         * @param checkedItems   specifies which items are checked. It should be null in which case
         *        no items are checked. If non null it must be exactly the same length as the array
         *        of items.
         * @param listener  Specifies the listener to invoke when an item in the list is selected.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMultiChoiceItems(int textId,
                boolean[] checkedItems,
                final OnMultiChoiceClickListener listener) {
            converseCharSequenceToListItems(P.mContext.getResources().getTextArray(textId));
            P.mOnCheckboxClickListener = listener;
            P.mCheckedItems = checkedItems;
            P.mIsMultiChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of
         * the selected item via the supplied listener.
         *
         * @param items     The text of the items to be displayed in the list.
         * @param checkedItems   specifies which items are checked. It should be null in which case
         *        no items are checked. If non null it must be exactly the same length as the array
         *        of items.
         * @param listener  Specifies the listener to invoke when an item in the list is selected.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMultiChoiceItems(CharSequence[] items,
                boolean[] checkedItems,
                final OnMultiChoiceClickListener listener) {
            converseCharSequenceToListItems(items);
            P.mOnCheckboxClickListener = listener;
            P.mCheckedItems = checkedItems;
            P.mIsMultiChoice = true;
            return this;
        }

        /**
         * Set a list of items, which are supplied by the given {@link ListAdapter}, to be
         * displayed in the dialog as the content, you will be notified of the
         * selected item via the supplied listener.
         *
         * @param adapter The {@link ListAdapter} to supply the list of items
         * @param listener The listener that will be called when an item is clicked.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setAdapter(final ListAdapter adapter,
                final OnClickListener listener) {
            P.mAdapter = adapter;
            P.mOnClickListener = listener;
            return this;
        }

        /**
         * Set a list of items, which are supplied by the given {@link Cursor}, to be
         * displayed in the dialog as the content.
         *
         * @param cursor The {@link Cursor} to supply the list of items
         * @param listener The listener that will be called when an item is clicked.
         * @param labelColumn The column name on the cursor containing the string to display
         *          in the label.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setCursor(final Cursor cursor, final OnClickListener listener,
                String labelColumn) {
            P.mCursor = cursor;
            P.mLabelColumn = labelColumn;
            P.mOnClickListener = listener;
            return this;
        }

        /**
         * The list is stored as given, whereas the CharSequence overloads build a new list.
         */
        public Builder setMultiChoiceItems(ArrayList<FlymeListemItemData> items,
                                           boolean[] checkedItems,
                                           OnMultiChoiceClickListener listener) {
            P.mListItems = items;
            P.mOnCheckboxClickListener = listener;
            P.mCheckedItems = checkedItems;
            P.mIsMultiChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         *
         * @param listItems          The items to be displayed in the list.
         * @param listener          The listener that will be called when an item is clicked.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setSingleChoiceItems(ArrayList<FlymeListemItemData> listItems,
                int checkedItem,
                OnClickListener listener) {
            P.mListItems = listItems;
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            P.mIsSingleChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         * This should be an array type e.g. R.array.foo
         *
         * @param textId            The resource id of an array i.e. R.array.foo
         * @param listener          The listener that will be called when an item is clicked.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setSingleChoiceItems(int textId,
                                            int checkedItem,
                                            OnClickListener listener) {
            converseCharSequenceToListItems(P.mContext.getResources().getTextArray(textId));
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            P.mIsSingleChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         *
         * @param items             The items to be displayed in a List Dialog.
         * @param listener          The listener that will be called when an item is clicked.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setSingleChoiceItems(CharSequence[] items,
                int checkedItem,
                OnClickListener listener) {
            converseCharSequenceToListItems(items);
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            P.mIsSingleChoice = true;
            return this;
        }

        public Builder setSingleChoiceItems(ListAdapter adapter,
                int checkedItem,
                OnClickListener listener) {
            P.mAdapter = adapter;
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            P.mIsSingleChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         * The list will have a check mark displayed to the right of the text
         * for the checked item.
         *
         * @param cursor            The cursor to retrieve the items from.
         * @param checkedItem       Specifies which item is checked. If -1 no items are checked.
         * @param labelColumn       The column name on the cursor containing the string to display
         *                          in the label.
         * @param listener          The listener that will be called when an item is clicked.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setSingleChoiceItems(Cursor cursor,
                int checkedItem,
                String labelColumn,
                OnClickListener listener) {
            P.mCursor = cursor;
            P.mOnClickListener = listener;
            P.mCheckedItem = checkedItem;
            P.mLabelColumn = labelColumn;
            P.mIsSingleChoice = true;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            P.mOnCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            P.mOnDismissListener = listener;
            return this;
        }

        public Builder setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
            P.mOnItemSelectedListener = listener;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener listener) {
            P.mOnKeyListener = listener;
            return this;
        }

        public Builder setOnOutsideClickListener(OnClickListener listener) {
            P.mOutsideClickListener = listener;
            return this;
        }

        public Builder setPaddingBottom(int bottom) {
            P.mViewSpacingBottom = bottom;
            return this;
        }

        /**
         * Used to set the dialog's custom view and the spacing around that view.
         *
         * @param view    The view you would like to display in the dialog as the content.
         * @param viewSpacingLeft Spacing between {@code view} and the left edge of the
         *              dialog
         * @param viewSpacingTop Spacing between {@code view} and the top edge of the
         *              dialog
         * @param viewSpacingRight Spacing between {@code view} and the right edge of the
         *              dialog
         * @param viewSpacingBottom Spacing between {@code view} and the bottom edge of the
         *              dialog
         *
         */
        @Deprecated
        public Builder setView(View view, int viewSpacingLeft, int viewSpacingTop,
                int viewSpacingRight, int viewSpacingBottom) {
            P.mView = view;
            P.mViewLayoutResId = 0;
            P.mViewSpacingSpecified = true;
            P.mViewSpacingLeft = viewSpacingLeft;
            P.mViewSpacingTop = viewSpacingTop;
            P.mViewSpacingRight = viewSpacingRight;
            P.mViewSpacingBottom = viewSpacingBottom;
            return this;
        }

        /**
         * Sets the view to display in the dialog.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setView(int layoutResId) {
            // Each setView form clears the other content source, so only one of the view and the
            // layout id is used.
            P.mView = null;
            P.mViewLayoutResId = layoutResId;
            P.mViewSpacingSpecified = false;
            return this;
        }

        /**
         * Sets the view to display in the dialog.
         *
         * @param view the view to use as the contents of the alert dialog
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setView(View view) {
            P.mView = view;
            P.mViewLayoutResId = 0;
            P.mViewSpacingSpecified = false;
            return this;
        }

        /**
         * Set the gravity of the dialog.
         *
         * @param gravity the gravity.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setGravity(int gravity) {
            P.mGravity = gravity;
            return this;
        }

        public Builder setXOffset(int xOffset) {
            P.mXOffset = xOffset;
            return this;
        }

        public Builder setYOffset(int yOffset) {
            P.mYOffset = yOffset;
            return this;
        }

        /**
         * Creates a {@link AlertDialog} with the arguments supplied to this Builder and
         * {@linkplain AlertDialog#show() displays} the dialog.
         * <p>
         * Calling this method is functionally identical to:
         * <pre>
         *     AlertDialog dialog = builder.create();
         *     dialog.show();
         * </pre>
         *
         * @see #create()
         */
        public AlertDialog show() {
            Log.d(TAG, "show: pkg=" + P.mContext.getPackageName());
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Creates a {@link AlertDialog} with the arguments supplied to this Builder.
         * <p>
         * Calling this method does not display the dialog. If no additional
         * processing is needed, {@link #show()} may be called instead to both
         * create and display the dialog.
         * @see #show()
         */
        public AlertDialog create() {
            return create(AlertDialog::new);
        }

        public<T extends AlertDialog> T create(DialogFactory<T> factory) {
            // The factory receives the theme id exactly as it was passed. The dialog constructor
            // resolves 0 to alertDialogTheme again, which matches the themed context P was built
            // with.
            final T dialog = factory.newDialog(P.mContext, mTheme);
            // Content parameters go to the controller first, and the remaining settings are
            // applied on the dialog afterwards.
            P.apply(dialog.mAlert);
            dialog.setCancelable(P.mCancelable);
            // mCanceledOnTouchOutside stays null unless the builder set it, and onTouchEvent
            // treats null as "allowed while all buttons are enabled".
            if (P.mCanceledOnTouchOutside != null) {
                dialog.setCanceledOnTouchOutside(P.mCanceledOnTouchOutside);
                dialog.mCanceledOnTouchOutside = P.mCanceledOnTouchOutside;
            }
            // The dialog is sticky exactly when it is cancelable. onTouchEvent and cancel read
            // mSticky to decide whether outside touches may dismiss it.
            dialog.mSticky = P.mCancelable;
            dialog.setAutoDismissCountDown(P.mAutoDismissCountDown, P.mAutoDismissWhichButton);
            dialog.setMinDisplayMillis(P.mMinDisplayTime);
            // Both calls store the same millis. The second one also sets which button to lock and
            // whether to show the countdown, so it is the one whose values count.
            dialog.setButtonsLockCountDown(P.mButtonsLockCountDown);
            dialog.setButtonLockCountDown(
                    P.mButtonsLockCountDown, P.mWhichButtonToLock, P.mShowCountDown);

            dialog.setOnCancelListener(P.mOnCancelListener);
            dialog.setOnDismissListener(P.mOnDismissListener);

            dialog.setKeepDialogAfterClick(P.keepDialogAfterClick);

            dialog.setDialogFixedWidth(P.mIsFixedWidth);
            // The second call also carries the explicit width, so it runs after the boolean-only
            // form.
            dialog.setDialogFixedWidth(P.mIsFixedWidth, P.mDialogFixedWidth);
            // 设置对话框 bottom 间距
            dialog.setPaddingBottom(P.mViewSpacingBottom);
            dialog.setCustomizedViewHeight(P.mCustomizedViewHeight);

            dialog.mOutsideClickListener = P.mOutsideClickListener;

            if (P.mOnKeyListener != null) {
                dialog.setOnKeyListener(P.mOnKeyListener);
            }
            return dialog;
        }

        /**
         * Lets create() build a subclass. P.apply then uses the mAlert that the AlertDialog
         * constructor created.
         */
        public interface DialogFactory<T extends AlertDialog> {

            T newDialog(Context context, int themeResId);
        }
    }
}
