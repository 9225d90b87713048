/*
 * Builds an alert dialog with a custom header holding up to two selectable titles, an optional
 * image and close and custom icon buttons. create() replaces the base controller with a
 * MediumAlertDialogController and keeps it, and the dialog's getters and setters pass straight
 * through to that controller. setupCustomContent binds the header views and applies a
 * MediumAlertAlertParams. A click on either button sends a copy of that button's message to
 * MyButtonHandler, which calls the stored listener, and then posts a dismiss 50 ms later. When the
 * dialog leaves the window, pending messages on both handlers are cleared.
 */
package com.alnovia.auto.design.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.animations.PressAnimationHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class MediumAlertDialog extends AlertDialog {

    /**
     * Used as the Message what code and passed to the listener's onClick as the which value.
     */
    public static final int BUTTON_CLOSE = 100;
    public static final int BUTTON_CUSTOM = 101;

    /**
     * Set only by create(), so the delegating methods below depend on that call having happened.
     */
    MediumAlertDialogController mDialogController;
    private PressAnimationHelper mPressAnimationHelper =
            new PressAnimationHelper();

    public MediumAlertDialog(Context context, int theme, View view) {
        super(context, theme);
    }

    @Override
    public FlymeAlertController create(Context context, AppCompatDialog di, Window window) {
        mDialogController = new MediumAlertDialogController(context, di, window);
        return mDialogController;
    }

    public ImageView getButtonClose() {
        return mDialogController.getCloseButton();
    }

    public ImageView getButtonCustom() {
        return mDialogController.getCustomButton();
    }

    public ImageView getImageView() {
        return mDialogController.getImageView();
    }

    /**
     * A pos of 1 selects the first title; any other value selects the second.
     */
    public TextView getTitleView(int pos) {
        return (pos == 1) ? mDialogController.getTitleView1() : mDialogController.getTitleView2();
    }

    /**
     * Clears queued button and dismiss messages so that none of them run after detach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDialogController != null) {
            mDialogController.clearButtonListeners();
        }
    }

    public void setButtonClose(Drawable icon, DialogInterface.OnClickListener listener) {
        mDialogController.setButtonClose(icon, listener);
    }

    public void setButtonCustom(Drawable icon, DialogInterface.OnClickListener listener) {
        mDialogController.setButtonCustom(icon, listener);
    }

    /**
     * Follows the same pos rule; the header is rebuilt from the params, so setupCustomContent must
     * already have run.
     */
    public void setTitle(int pos, CharSequence title) {
        mDialogController.setTitle(pos, title);
    }

    public static class MediumAlertDialogController extends FlymeAlertController {

        private CheckedTextView mTitleView1;
        private CheckedTextView mTitleView2;
        private ImageView mImageView;
        private ImageView mCloseButton, mCustomButton;
        private View mTitlePanel;
        private MediumAlertAlertParams mAlertParams;
        private boolean showCloseButton = true;
        /**
         * Template messages built by setButtonClose and setButtonCustom; a click sends a copy, so
         * the template stays usable for later clicks.
         */
        Message mButtonCustomMessage;
        Message mButtonCloseMessage;

        /**
         * Dispatches button messages to listeners, separate from the inherited mHandler that runs
         * the delayed dismiss.
         */
        Handler mMyHandler;

        public MediumAlertDialogController(Context context, AppCompatDialog di, Window window) {
            super(context, di, window);
            mMyHandler = new MyButtonHandler(di);
        }

        /**
         * Defaults: the close button is shown and titles wrap to at most two lines.
         */
        public static class MediumAlertAlertParams {
            boolean showCloseButton = true;
            int titleMaxLines = 2;

            Drawable mImageDrawable;

            Drawable mButtonCloseIcon;
            android.content.DialogInterface.OnClickListener mButtonCloseListener;

            Drawable mButtonCustomIcon;
            android.content.DialogInterface.OnClickListener mButtonCustomListener;

            CharSequence mTitle1Text;
            CharSequence mTitle2Text;

            MediumDialogBuilder.OnTitleSelectedListener mOnTitleSelectedListener;

            public MediumAlertAlertParams(Context context) {
            }
        }

        @Override
        public void clearButtonListeners() {
            super.clearButtonListeners();
            if (mHandler != null) {
                mHandler.removeMessages(MyButtonHandler.MSG_DISMISS_DIALOG);
                mHandler.removeMessages(MediumAlertDialog.BUTTON_CLOSE);
                mHandler.removeMessages(MediumAlertDialog.BUTTON_CUSTOM);
                // Removing everything with a null token also drops the 50 ms dismiss posted by a
                // button click.
                mHandler.removeCallbacksAndMessages(null);
            }
            if (mMyHandler != null) {
                mMyHandler.removeCallbacksAndMessages(null);
            }

        }

        public ImageView getCloseButton() {
            return mCloseButton;
        }

        public ImageView getCustomButton() {
            return mCustomButton;
        }

        public ImageView getImageView() {
            return mImageView;
        }

        public TextView getTitleView1() {
            return mTitleView1;
        }

        public TextView getTitleView2() {
            return mTitleView2;
        }

        /**
         * The second title is handled first so that showTitle2 is known when deciding whether the
         * first title becomes clickable; a click checks that title, unchecks the other and reports
         * 1 or 2 to the listener.
         */
        private void setupTitle() {
            boolean showTitle1 = false;
            boolean showTitle2 = false;
            if (!TextUtils.isEmpty(mAlertParams.mTitle2Text)) {
                showTitle2 = true;
                mTitleView2.setText(mAlertParams.mTitle2Text);
                mTitleView2.setVisibility(View.VISIBLE);
                mTitleView2.setOnClickListener(view -> {
                    if (mTitleView1.isChecked()) {
                        mTitleView1.setChecked(false);
                    }
                    mTitleView2.setChecked(true);
                    if (mAlertParams.mOnTitleSelectedListener != null) {
                        mAlertParams.mOnTitleSelectedListener.onTitleSelected(2);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                mTitleView2.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mAlertParams.mTitle1Text)) {
                showTitle1 = true;
                mTitleView1.setText(mAlertParams.mTitle1Text);
                mTitleView1.setVisibility(View.VISIBLE);

                //当至少显示2个标题的时，才能点击切换tab
                if (showTitle2) {
                    mTitleView1.setOnClickListener(view -> {
                        if (mTitleView2.isChecked()) {
                            mTitleView2.setChecked(false);
                        }
                        mTitleView1.setChecked(true);
                        if (mAlertParams.mOnTitleSelectedListener != null) {
                            mAlertParams.mOnTitleSelectedListener.onTitleSelected(1);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            } else {
                mTitleView1.setVisibility(View.GONE);
            }

            // The whole title panel is hidden only when both titles are null or empty.
            if (!showTitle1 && !showTitle2) {
                mTitlePanel.setVisibility(View.GONE);
            } else {
                mTitlePanel.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A null listener clears the message, so a click sends nothing but still dismisses; a null
         * icon leaves the current image. The message targets mMyHandler because it is obtained
         * from it.
         */
        public void setButtonClose(Drawable icon, DialogInterface.OnClickListener listener) {
            mButtonCloseMessage = listener != null ? mMyHandler.obtainMessage(MediumAlertDialog.BUTTON_CLOSE,
                    listener) : null;
            if (icon != null && mCloseButton != null) {
                mCloseButton.setImageDrawable(icon);
            }
        }

        public void setButtonCustom(Drawable icon, DialogInterface.OnClickListener listener) {
            mButtonCustomMessage = listener != null ? mMyHandler.obtainMessage(MediumAlertDialog.BUTTON_CUSTOM,
                    listener) : null;
            if (icon != null && mCustomButton != null) {
                mCustomButton.setImageDrawable(icon);
            }
        }

        public void setTitle(int pos, CharSequence title) {
            if (pos == 1) {
                mAlertParams.mTitle1Text = title;
            } else {
                mAlertParams.mTitle2Text = title;
            }
            setupTitle();
        }

        /**
         * Must run before setTitle or the view getters are used; mAlertParams is assigned before
         * setupTitle because setupTitle reads it.
         */
        public void setupCustomContent(View customContent, MediumAlertAlertParams alertParams) {
            this.mTitlePanel = customContent.findViewById(R.id.titlePanel);
            this.mCloseButton = (ImageView) customContent.findViewById(R.id.close_btn);
            this.mCustomButton = (ImageView) customContent.findViewById(R.id.custom_btn);
            this.mPressAnimationHelper.addTargetView(mCloseButton, false);

            this.mTitleView1 = (CheckedTextView) customContent.findViewById(R.id.alertTitle1);
            this.mTitleView2 = (CheckedTextView) customContent.findViewById(R.id.alertTitle2);

            this.mImageView = (ImageView) customContent.findViewById(R.id.image);
            this.mAlertParams = alertParams;

            setupTitle();

            if (mAlertParams.mImageDrawable != null) {
                mImageView.setImageDrawable(mAlertParams.mImageDrawable);
                mImageView.setVisibility(View.VISIBLE);
            } else {
                mImageView.setVisibility(View.GONE);
            }

            // The close button is hidden only when the flag is false; otherwise it keeps its
            // layout visibility.
            if (!mAlertParams.showCloseButton) {
                mCloseButton.setVisibility(View.GONE);
            }
            if (mAlertParams.mButtonCloseIcon != null || mAlertParams.mButtonCloseListener != null) {
                setButtonClose(mAlertParams.mButtonCloseIcon, mAlertParams.mButtonCloseListener);
            }
            // The custom button shows only when an icon or a listener was supplied.
            if (mAlertParams.mButtonCustomIcon != null || mAlertParams.mButtonCustomListener != null) {
                setButtonCustom(mAlertParams.mButtonCustomIcon, mAlertParams.mButtonCustomListener);
                mCustomButton.setVisibility(View.VISIBLE);
            } else {
                mCustomButton.setVisibility(View.GONE);
            }

            // Both buttons share one listener, which tells them apart by comparing the clicked
            // view.
            mCloseButton.setOnClickListener(mButtonHandler);
            mCustomButton.setOnClickListener(mButtonHandler);
            mPressAnimationHelper.addTargetView(mCustomButton, false);

            // With both buttons gone, the titles lose their padding.
            if (mCloseButton.getVisibility() == View.GONE && mCustomButton.getVisibility() == View.GONE) {
                mTitleView1.setPadding(0, 0, 0, 0);
                mTitleView2.setPadding(0, 0, 0, 0);
            }

            mTitleView1.setMaxLines(mAlertParams.titleMaxLines);
            mTitleView2.setMaxLines(mAlertParams.titleMaxLines);
        }

        /**
         * Sends a copy of the clicked button's message, then schedules the dismiss so the listener's message
         * is handled first.
         */
        private final View.OnClickListener mButtonHandler = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Message m = null;
                if (v == mCloseButton && mButtonCloseMessage != null) {
                    m = Message.obtain(mButtonCloseMessage);
                } else if (v == mCustomButton && mButtonCustomMessage != null) {
                    m = Message.obtain(mButtonCustomMessage);
                }
                if (m != null) {
                    m.sendToTarget();
                }

                // Post a message so we dismiss after the above handlers are executed
                if (mHandler != null) {
                    // Posted whether or not a listener message was sent, so every click on either
                    // button closes the dialog when mHandler exists.
                    mHandler.postDelayed(mDialog::dismiss, 50);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        /**
         * Calls the listener stored in obj with the dialog and BUTTON_CLOSE (100) or BUTTON_CUSTOM (101); all other what
         * values are ignored. Once the dialog has been collected, get() returns null and the
         * listener receives null.
         */
        public static class MyButtonHandler extends Handler {
            private static final int MSG_DISMISS_DIALOG = 1;

            /**
             * Held weakly, so a queued message does not keep the dialog reachable.
             */
            private WeakReference<DialogInterface> mDialog;

            public MyButtonHandler(DialogInterface dialog) {
                mDialog = new WeakReference<>(dialog);
            }

            @Override
            public void handleMessage(Message m) {
                switch (m.what) {
                    case MediumAlertDialog.BUTTON_CLOSE:
                    case MediumAlertDialog.BUTTON_CUSTOM:
                        ((android.content.DialogInterface.OnClickListener) m.obj).onClick(mDialog.get(), m.what);
                        break;
                    default:
                        break;
                }
            }

        }
    }
}
