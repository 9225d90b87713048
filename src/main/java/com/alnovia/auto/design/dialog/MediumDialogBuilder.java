/*
 * Builds a medium alert dialog whose title area is a custom panel, inflated once per builder and
 * placed in the base builder's custom-title slot. The image, the two title rows, the close and
 * custom buttons, the title-selection listener, the title line limit and close-icon visibility are
 * stored in a MediumAlertAlertParams object. The remaining setters forward to AlertDialog.Builder
 * and return this builder. create() has the base builder construct a MediumAlertDialog through
 * MediumDialogFactory, which passes in the same panel, and then has the dialog's controller apply
 * the stored params to that panel.
 */
package com.alnovia.auto.design.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.dialog.MediumAlertDialog.MediumAlertDialogController.MediumAlertAlertParams;
import com.alnovia.auto.design.view.FlymeViewCompatKt;

/**
 * 标题栏使用自定义布局，关闭按钮的点击响应区域需自行扩大
 *
 */
public class MediumDialogBuilder extends AlertDialog.Builder {

    /**
     * Inflated once in the constructor and given to both the base custom-title slot and
     * MediumDialogFactory, so the dialog and its controller work on this one view; every create()
     * on this builder passes the same instance.
     */
    private final View customTitlePanel;
    /**
     * Filled by the setters below and read only in create(), where it is handed to
     * setupCustomContent together with the title panel.
     */
    private MediumAlertAlertParams mAlertParams;
    /**
     * Only TITLE1 selects the first row in setTitle(int, CharSequence); TITLE2 and any other value
     * select the second row.
     */
    public static final int TITLE1 = 1;
    public static final int TITLE2 = 2;

    public MediumDialogBuilder(@NonNull Context context) {
        this(context, R.style.Theme_Flyme_Auto_Dialog_Alert_Medium);
    }

    public MediumDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        customTitlePanel = LayoutInflater.from(getContext()).inflate(R.layout.fa_dialog_medium_custom_title, null, false);
        // Calls the base method directly because this class's own setCustomTitle override always
        // throws.
        super.setCustomTitle(customTitlePanel);

        ImageView closeBtn = customTitlePanel.findViewById(R.id.close_btn);
        final int delegateSize = context.getResources().getDimensionPixelSize(R.dimen.fa_alert_dialog_close_btn_delegate_size);
        closeBtn.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The size is read once in the constructor, and this runs on every attach, so
                // expandHitArea is called again with the same pixel size each time the button
                // returns to a window.
                FlymeViewCompatKt.expandHitArea(v, delegateSize);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Detaching clears the touch delegate on the whole panel, which is the view the
                // close button was found in.
                customTitlePanel.setTouchDelegate(null);
            }
        });

        mAlertParams = new MediumAlertAlertParams(getContext());
    }

    @Override
    public MediumAlertDialog create() {
        MediumAlertDialog dialog = super.create(new MediumDialogFactory(customTitlePanel));
        // Runs only after the base create() has built the dialog, so builder settings are applied
        // to the panel at this step.
        dialog.mDialogController.setupCustomContent(customTitlePanel, mAlertParams);
        return dialog;
    }

    /**
     * Drawables and bitmaps share one slot, so whichever image setter was called last wins.
     */
    public MediumDialogBuilder setImageDrawable(Drawable drawable) {
        mAlertParams.mImageDrawable = drawable;

        return this;
    }

    public MediumDialogBuilder setImageBitmap(Bitmap bitmap) {
        mAlertParams.mImageDrawable = null;
        // Wraps the bitmap with the context's resources, so the BitmapDrawable takes its density
        // from them.
        setImageDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
        return this;
    }

    /**
     * 设置标题文案
     * @param titleIndex TITLE1 为第一排标题，其余为第二排标题
     * @param title1Text 标题文案
     * @return 当前 Builder
     */
    public MediumDialogBuilder setTitle(int titleIndex, CharSequence title1Text) {
        // For example, setTitle(TITLE1, "A") and then setTitle(5, "B") leave row one as A and row
        // two as B.
        if (titleIndex == TITLE1) {
            mAlertParams.mTitle1Text = title1Text;
        } else {
            mAlertParams.mTitle2Text = title1Text;
        }
        return this;
    }

    /**
     * Both single-argument title overloads store nothing and only return this; titles go through
     * setTitle(int, CharSequence).
     */
    @Deprecated
    @Override
    public MediumDialogBuilder setTitle(CharSequence title) {
        return this;
    }

    @Deprecated
    @Override
    public MediumDialogBuilder setTitle(int resId) {
        return this;
    }

    // 标题栏已被自定义布局占用
    @Override
    public MediumDialogBuilder setCustomTitle(View view) {
        // The base title slot already holds customTitlePanel, so any other custom title is refused
        // with an exception.
        throw new IllegalStateException("custom title is used by us");
    }

    /**
     * Forwarding overrides like this one return this class, so chained calls keep access to the
     * medium-specific setters.
     */
    @Override
    public MediumDialogBuilder setOnOutsideClickListener(DialogInterface.OnClickListener onOutsideButtonListener) {
        super.setOnOutsideClickListener(onOutsideButtonListener);
        return this;
    }

    @Override
    public MediumDialogBuilder setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        return this;
    }

    @Override
    public MediumDialogBuilder setMessage(int messageId) {
        super.setMessage(messageId);
        return this;
    }

    @Override
    public MediumDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public MediumDialogBuilder setCustomizedViewHeight(int height) {
        super.setCustomizedViewHeight(height);
        return this;
    }

    /**
     * Kept in the medium params rather than forwarded, so it reaches the dialog only through
     * setupCustomContent in create().
     */
    @Override
    public MediumDialogBuilder setTitleMaxLines(int titleLines) {
        mAlertParams.titleMaxLines = titleLines;
        return this;
    }

    @Override
    public MediumDialogBuilder setView(View view) {
        super.setView(view);
        return this;
    }

    @Override
    public MediumDialogBuilder setGravity(int gravity) {
        super.setGravity(gravity);
        return this;
    }

    @Override
    public MediumDialogBuilder setXOffset(int xOffset) {
        super.setXOffset(xOffset);
        return this;
    }

    @Override
    public MediumDialogBuilder setYOffset(int yOffset) {
        super.setYOffset(yOffset);
        return this;
    }

    @Override
    public MediumDialogBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public MediumDialogBuilder setDialogFixedWidth(boolean fullscreen) {
        super.setDialogFixedWidth(fullscreen);
        return this;
    }

    @Override
    public MediumDialogBuilder setDialogFixedWidth(boolean fullscreen, int minWidth) {
        super.setDialogFixedWidth(fullscreen, minWidth);
        return this;
    }

    @Override
    public MediumDialogBuilder setNegativeButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public MediumDialogBuilder setPositiveButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    /**
     * Also stored in the medium params instead of the base builder, like setTitleMaxLines.
     */
    @Override
    public MediumDialogBuilder showCloseIcon(boolean showCloseIcon) {
        mAlertParams.showCloseButton = showCloseIcon;
        return this;
    }

    @Override
    public MediumAlertDialog show() {
        MediumAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    public MediumDialogBuilder setButtonClose(@Nullable Drawable icon, @NonNull DialogInterface.OnClickListener listener) {
        MediumAlertAlertParams alert = mAlertParams;
        alert.mButtonCloseIcon =  icon;
        alert.mButtonCloseListener = listener;
        return this;
    }

    public MediumDialogBuilder setButtonCustom(@Nullable Drawable icon, @NonNull DialogInterface.OnClickListener listener) {
        MediumAlertAlertParams alert = mAlertParams;
        alert.mButtonCustomIcon =  icon;
        alert.mButtonCustomListener = listener;
        return this;
    }

    public MediumDialogBuilder setOnTitleSelectedListener(@NonNull OnTitleSelectedListener onTitleSelectedListener) {
        MediumAlertAlertParams alert = mAlertParams;
        alert.mOnTitleSelectedListener =  onTitleSelectedListener;
        return this;
    }

    public interface OnTitleSelectedListener {
        void onTitleSelected(int titlePos);
    }

    /**
     * Lets the base builder's create(factory) build a MediumAlertDialog around the panel given
     * here, using the context and layout resource the base builder passes to newDialog.
     */
    public static class MediumDialogFactory implements AlertDialog.Builder.DialogFactory<MediumAlertDialog> {

        private View mCustomTitlePanel;

        public MediumDialogFactory(View customTitlePanel) {
            mCustomTitlePanel = customTitlePanel;
        }

        @Override
        public MediumAlertDialog newDialog(Context context, int layoutRes) {
            return new MediumAlertDialog(context, layoutRes, mCustomTitlePanel);
        }
    }

}
