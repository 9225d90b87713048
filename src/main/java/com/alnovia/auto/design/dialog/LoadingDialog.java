/*
 * Shows a small loading dialog with a circular progress view and an optional message, which can
 * later switch to a success or failure icon and close itself after a delay. Building the dialog
 * inflates the layout, binds the views and creates a handler plus a show runnable. show() does not
 * display at once: it posts that runnable after mDelayDuration, 500 ms unless changed. dismiss()
 * cancels both the pending show and any scheduled auto-dismiss, so a dismiss within the delay
 * means the dialog never appears. The static show and showImmediately overloads all go through the
 * nested builder, which picks a theme, configures the dialog and then displays it.
 */
package com.alnovia.auto.design.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.progress.FlymeCircularProgress;

public class LoadingDialog extends Dialog {

    public static final String TAG = "LoadingDialog";
    /**
     * Milliseconds the success or failure state stays on screen before the auto-dismiss, used when
     * no delay is passed.
     */
    public static final int DEFAULT_DURATION = 1000;
    /**
     * Default wait in milliseconds between show() and the actual display; the builder starts from
     * the same value.
     */
    private static final int DELAY_DURATION = 500;

    /**
     * Mirrors the last value passed to setCancelable so that isCancelable() can report it.
     */
    private boolean isCancelable = true;
    /**
     * Field initializers run before the constructor body, so initDialog already sees 0.2 when it
     * sets the window dim; later changes go through setDimAmount.
     */
    private float mDimAmount = 0.2f;
    /**
     * Stored so it can be applied by updateAnimationView whenever the progress view exists.
     */
    private int mAnimationViewVisibility = View.VISIBLE;
    private CharSequence mMessage;
    private Drawable mSuccessIconDrawable;
    private Drawable mFailedIconDrawable;

    private FlymeCircularProgress mLoadingAnimationView;
    private TextView mMessageView;
    private ImageView mIconView;
    private View rootView;
    private Drawable mBackground;
    private Window mWindow;

    /**
     * A single shared instance, so dismiss() can cancel every posted copy with removeCallbacks;
     * success and fail post it on the message view.
     */
    private Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    private Context mContext;

    /**
     * initDialog runs before mContext, mHandler and mShowRunnable are assigned, so nothing it
     * reaches may use those fields.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
        mContext = getContext();
        mSuccessIconDrawable = mContext.getDrawable(R.drawable.fa_ic_success_animated);
        mFailedIconDrawable = mContext.getDrawable(R.drawable.fa_ic_fail);
        mHandler = new Handler();
        // Clears the pending flag first so a later show() can schedule again, then calls
        // super.show() to skip the delayed override, and only when the context is still usable.
        mShowRunnable = () -> {
            mPendingShow = false;
            if (canDialogShow(context)) {
                super.show();
            }
        };
    }

    public static LoadingDialogBuilder builder() {
        return new LoadingDialogBuilder();
    }

    /**
     * Only an Activity context is checked; any other context, such as an application context,
     * always passes.
     */
    private boolean canDialogShow(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Log.d(TAG, "canDialogShow activity: " + activity.isFinishing() + "  " + activity.isDestroyed());
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private void initDialog() {
        final Window window = getWindow();
        mWindow = window;
        if (window != null) {
            // Android requires window features to be requested before content is set, so this has
            // to precede setContentView below.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setDimAmount(mDimAmount);
            window.setBackgroundDrawable(mBackground);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // The dialog window does not take input focus while it is shown.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        setContentView(R.layout.fa_loading_dialog_layout);
        initView();
    }

    /**
     * At construction mMessage is still null, so the message view starts hidden and the progress
     * view starts visible.
     */
    private void initView() {
        rootView = findViewById(R.id.root_view);
        mLoadingAnimationView = findViewById(R.id.fa_toast_loading);

        mMessageView = findViewById(R.id.fa_toast_text);
        mIconView = findViewById(android.R.id.icon);

        updateMessageView();
        updateAnimationView();
    }

    /**
     * Delayed display, not cancelable, no cancel listener, opaque background.
     */
    public static LoadingDialog show(Context context, CharSequence title, CharSequence message) {
        return show(context, title, message, false, null, false);
    }

    public static LoadingDialog show(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        return show(context, title, message, cancelable, false);
    }

    public static LoadingDialog show(Context context, CharSequence title, CharSequence message, boolean cancelable,
                                     OnCancelListener cancelListener, boolean isTransparentBg) {
        return builder()
                .title(title)
                .message(message)
                .cancelable(cancelable)
                .cancelListener(cancelListener)
                .isTransparentBg(isTransparentBg)
                .show(context);
    }

    public static LoadingDialog show(Context context, CharSequence title, CharSequence message,
                                     boolean cancelable, boolean isTransparentBg) {
        return show(context, title, message, cancelable, null, isTransparentBg);
    }

    /**
     * Same defaults as show, but the dialog appears without the delay.
     */
    public static LoadingDialog showImmediately(Context context, CharSequence title, CharSequence message) {
        return showImmediately(context, title, message, false, null, false);
    }

    public static LoadingDialog showImmediately(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        return showImmediately(context, title, message, cancelable, false);
    }

    public static LoadingDialog showImmediately(Context context, CharSequence title, CharSequence message, boolean cancelable,
                                                OnCancelListener cancelListener, boolean isTransparentBg) {
        return builder()
                .title(title)
                .message(message)
                .cancelable(cancelable)
                .cancelListener(cancelListener)
                .isTransparentBg(isTransparentBg)
                .immediately(true)
                .show(context);
    }

    public static LoadingDialog showImmediately(Context context, CharSequence title, CharSequence message,
                                                boolean cancelable, boolean isTransparentBg) {
        return showImmediately(context, title, message, cancelable, null, isTransparentBg);
    }

    private void updateAnimationView() {
        if (mLoadingAnimationView == null) {
            return;
        }
        mLoadingAnimationView.setVisibility(mAnimationViewVisibility);
    }

    /**
     * A null or empty message makes the text view GONE, so it takes no space in the layout.
     */
    private void updateMessageView() {
        if (mMessageView == null) {
            return;
        }
        if (TextUtils.isEmpty(mMessage)) {
            mMessageView.setVisibility(View.GONE);
        } else {
            mMessageView.setVisibility(View.VISIBLE);
            mMessageView.setText(mMessage);
        }
    }

    @Override
    public void dismiss() {
        // Cancels the delayed show, so calling show() and then dismiss() within the delay never
        // displays the dialog; the auto-dismiss is removed from both the handler and the message
        // view, where success and fail post it.
        super.dismiss();

        mHandler.removeCallbacks(mShowRunnable);
        mPendingShow = false;
        mHandler.removeCallbacks(mDismissRunnable);
        mMessageView.removeCallbacks(mDismissRunnable);

    }


    public void fail(String text) {
        fail(text, DEFAULT_DURATION);
    }

    /**
     * The spinner becomes INVISIBLE rather than GONE, so its layout space is kept; the dialog
     * closes dismissDelay ms later, for example 1000 ms through fail(text).
     */
    public void fail(String text, int dismissDelay) {
        mLoadingAnimationView.setVisibility(View.INVISIBLE);
        mIconView.setImageDrawable(mFailedIconDrawable);
        mIconView.setVisibility(View.VISIBLE);
        mMessageView.setText(text);
        mMessageView.setVisibility(View.VISIBLE);
        mMessageView.postDelayed(mDismissRunnable, dismissDelay);
    }

    /**
     * A null iconDrawable falls back to the default failure icon.
     */
    public void fail(String text, Drawable iconDrawable, int dismissDelay) {
        mLoadingAnimationView.setVisibility(View.INVISIBLE);
        mIconView.setImageDrawable(iconDrawable != null ? iconDrawable : mFailedIconDrawable);
        mIconView.setVisibility(View.VISIBLE);
        mMessageView.setText(text);
        mMessageView.setVisibility(View.VISIBLE);
        mMessageView.postDelayed(mDismissRunnable, dismissDelay);
    }

    public FlymeCircularProgress getLoadingAnimationView() {
        return mLoadingAnimationView;
    }

    public TextView getMessageView() {
        return mMessageView;
    }

    public View getRootView() {
        return rootView;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    /**
     * Called by the builder after the layout is inflated; the opaque branch also adds a dark
     * ambient shadow and the elevation from resources, and the transparent branch sets neither.
     */
    public void isTransparentBg(boolean isTransparentBg) {
        if (rootView == null) {
            Log.e(TAG, "rootView==null");
            return;
        }
        if (isTransparentBg) {
            rootView.setBackground(getContext().getDrawable(R.drawable.fa_bg_toast_transparent));
        } else {
            rootView.setBackground(getContext().getDrawable(R.drawable.fa_bg_toast));
            rootView.setOutlineAmbientShadowColor(Color.parseColor("#CC000000"));
            rootView.setElevation(getContext().getResources().getDimension(R.dimen.fa_loading_dialog_elevation));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stored and also applied at once to the window when one exists.
     */
    public void setBackgroundDrawable(Drawable d) {
        mBackground = d;
        if (mWindow != null) {
            mWindow.setBackgroundDrawable(d);
        }
    }

    public void setBackgroundDrawableResource(int id) {
        setBackgroundDrawable(mContext.getResources().getDrawable(id));
    }

    @Deprecated
    public void setBarBackground(int color) {
    }

    @Deprecated
    public void setBarForeground(int color) {
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.isCancelable = cancelable;
    }

    /**
     * Only affects later show() calls; a show already pending keeps its scheduled time.
     */
    public void setDelayDuration(int delayDuration) {
        mDelayDuration = delayDuration;
    }

    /**
     * Stored and pushed to the window immediately when one exists.
     */
    public void setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        if (mWindow != null) {
            mWindow.setDimAmount(mDimAmount);
        }
    }

    public void setLoadingAnimationViewVisibility(int visibility) {
        this.mAnimationViewVisibility = visibility;
        updateAnimationView();
    }

    public void setMessage(int messageId) {
        setMessage(mContext.getResources().getString(messageId));
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
        updateMessageView();
    }

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructed
     * the dialog.
     */
    private final Handler mHandler;
    private final Runnable mShowRunnable;
    /**
     * True from show() until the show runnable runs or dismiss() is called.
     */
    private boolean mPendingShow = false;
    private int mDelayDuration = DELAY_DURATION;

    @Override
    public void show() {
        // A second call while pending is ignored and does not restart the timer: with a 500 ms
        // delay, calls at 0 ms and 300 ms show the dialog once, at 500 ms.
        if (mPendingShow) {
            return;
        }
        mPendingShow = true;
        mHandler.postDelayed(mShowRunnable, mDelayDuration);
    }

    public void showImmediately() {
        // Runs synchronously on the calling thread; a show already posted by show() is not removed
        // here.
        mShowRunnable.run();
    }


    public void success(String text) {
        success(text, DEFAULT_DURATION);
    }

    /**
     * If the success icon is an AnimatedVectorDrawable its animation is started on each call,
     * since the same drawable is reused every time.
     */
    public void success(String text, int dismissDelay) {
        mLoadingAnimationView.setVisibility(View.INVISIBLE);
        mIconView.setImageDrawable(mSuccessIconDrawable);
        if (mSuccessIconDrawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) mSuccessIconDrawable).start();
        }
        mIconView.setVisibility(View.VISIBLE);
        mMessageView.setText(text);
        mMessageView.setVisibility(View.VISIBLE);
        mMessageView.postDelayed(mDismissRunnable, dismissDelay);
    }

    /**
     * Closes after DEFAULT_DURATION; unlike fail, a null icon is not replaced with a default.
     */
    public void success(String text, Drawable iconDrawable) {
        mLoadingAnimationView.setVisibility(View.INVISIBLE);
        mIconView.setImageDrawable(iconDrawable);
        mIconView.setVisibility(View.VISIBLE);
        mMessageView.setText(text);
        mMessageView.setVisibility(View.VISIBLE);
        mMessageView.postDelayed(mDismissRunnable, DEFAULT_DURATION);
    }

    public void success(String text, Drawable iconDrawable, int dismissDelay) {
        mLoadingAnimationView.setVisibility(View.INVISIBLE);
        mIconView.setImageDrawable(iconDrawable);
        mIconView.setVisibility(View.VISIBLE);
        mMessageView.setText(text);
        mMessageView.setVisibility(View.VISIBLE);
        mMessageView.postDelayed(mDismissRunnable, dismissDelay);
    }


    /**
     * Defaults: delayed display of DELAY_DURATION, not cancelable, opaque background, no listener,
     * title or message.
     */
    public static class LoadingDialogBuilder {
        private CharSequence message;
        private CharSequence title;
        private OnCancelListener listener;
        private boolean cancelable;
        private boolean mIsTransparentBg;
        private boolean showImmediately;
        private int delay;

        private LoadingDialogBuilder() {
            delay = DELAY_DURATION;
        }

        public LoadingDialogBuilder cancelListener(OnCancelListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadingDialogBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create(Context context) {
            // The theme has to be chosen here because it is passed to the constructor; the
            // transparent flag picks the Trp style.
            LoadingDialog dialog = new LoadingDialog(context,
                    mIsTransparentBg ? R.style.Theme_Flyme_Auto_LoadingDialogTrp : R.style.Theme_Flyme_Auto_LoadingDialog);

            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(listener);
            dialog.setDelayDuration(delay);
            // Runs last, after the constructor has inflated rootView, which this call needs.
            dialog.isTransparentBg(mIsTransparentBg);

            return dialog;
        }

        /**
         * 设置延迟时间，当调用show之后。默认500ms
         */
        public LoadingDialogBuilder delay(int delay) {
            this.delay = delay;
            return this;
        }

        public LoadingDialogBuilder immediately(boolean showImmediately) {
            this.showImmediately = showImmediately;
            return this;
        }

        public LoadingDialogBuilder isTransparentBg(boolean isTransparentBg) {
            this.mIsTransparentBg = isTransparentBg;
            return this;
        }

        public LoadingDialogBuilder message(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Creates the dialog and then either shows it without delay or schedules the delayed show,
         * depending on immediately().
         */
        public LoadingDialog show(Context context) {
            LoadingDialog loadingDialog = create(context);
            if (showImmediately) {
                loadingDialog.showImmediately();
            } else {
                loadingDialog.show();
            }
            return loadingDialog;
        }

        public LoadingDialogBuilder title(CharSequence title) {
            this.title = title;
            return this;
        }


    }
}
