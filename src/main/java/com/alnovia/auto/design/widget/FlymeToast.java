/*
 * Builds a toast whose view is inflated from the library layout rather than the platform default.
 * Every constructor and `makeText` overload first fills in a `Builder`, then `init` runs. `init`
 * picks the image, type, gravity and text, measures the text to size the view and work out
 * offsets, and hands the result to `setView`. Text-only toasts and icon toasts take separate
 * sizing paths. `show` and `showImmediately` both move onto the main looper before they display
 * anything.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.interf.IFlymeToast;
import com.alnovia.auto.design.shadow.FlymeShadowLayout;
import com.alnovia.auto.design.utils.CacheCleaner;
import com.alnovia.auto.design.utils.MzDisplayUtil;
import com.alnovia.auto.design.utils.ToastUtil;
import com.alnovia.auto.design.view.FlymeViewCompatKt;

/**
 * Use: FlymeToast to show middle short time prompt view.
 */
public class FlymeToast extends Toast implements IFlymeToast {

    private static final String TAG = "FlymeToast";
    /**
     * Sentinel for builder fields the caller never set; `init` replaces each with a default
     * derived from the other fields.
     */
    private static final int NOT_SET = -1;

    /**
     * `init` compares only against `TOAST_TYPE_TEXT`, so this value, `TOAST_TYPE_IMAGE` and any
     * other value all take the icon layout path.
     */
    public static final int TOAST_TYPE_NORMAL = 1000;//Texts and icons are included.
    public static final int TOAST_TYPE_TEXT = 1001;//Only text is included.
    public static final int TOAST_TYPE_IMAGE = 1002;

    /**
     * Both views are looked up once in `init` and belong to the view passed to `setView`, so
     * `setBackgroundColor` and `setTextColor` restyle the toast that will be shown.
     */
    private FlymeShadowLayout mShadowLayout;
    private TextView mToastText;

    private Builder mBuilder;

    /**
     * Each constructor wraps its arguments in a `Builder` and then calls `init`, so it behaves
     * like the matching builder calls followed by `build()`.
     */
    public FlymeToast(Context context, int stringId) {
        super(context);
        mBuilder = new FlymeToast.Builder(context).setTextResId(stringId);
        init(context);
    }

    public FlymeToast(Context context, String text) {
        super(context);
        mBuilder = new FlymeToast.Builder(context).setText(text);
        init(context);
    }

    public FlymeToast(Context context, String text, int type) {
        super(context);
        mBuilder = new FlymeToast.Builder(context).setText(text).setType(type);
        init(context);
    }

    public FlymeToast(Context context, String text, Drawable image) {
        super(context);
        mBuilder = new FlymeToast.Builder(context).setText(text).setImage(image);
        init(context);
    }

    public FlymeToast(Builder builder) {
        super(builder.context);
        this.mBuilder = builder;
        init(builder.context);
    }

    private static float dp2px(float dp, Context context) {
        float px = MzDisplayUtil.dp2Px(context, dp);
        return px;
    }

    /**
     * The order of steps matters: the image must be resolved before the type, because an unset
     * type depends on whether an image exists, and the type before the gravity, because the
     * default gravity depends on the type.
     */
    private void init(Context context) {
        Log.d(TAG, "pkg:" + context.getPackageName() +
                ", isDark:" + FlymeViewCompatKt.isUiModeNight(context.getResources().getConfiguration()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.d(TAG, "opPkg:" + context.getOpPackageName());
        }
        CacheCleaner.clearCachesForTheme(context);

        // A builder-supplied inflater replaces the one obtained from the toast context.
        LayoutInflater inflater = mBuilder.layoutInflater == null ? LayoutInflater.from(context) : mBuilder.layoutInflater;
        View layout = inflater.inflate(R.layout.fa_toast_layout, null);
        mShadowLayout = layout.findViewById(R.id.toast_root);
        mToastText = layout.findViewById(R.id.fa_toast_text);
        ImageView imageView = layout.findViewById(R.id.fa_toast_image);
        Drawable image = mBuilder.image;
        // An explicit `Drawable` wins; `imageResId` is loaded only when no `Drawable` was given.
        if (image == null && mBuilder.imageResId != NOT_SET) {
            image = ContextCompat.getDrawable(context, mBuilder.imageResId);
        }
        int type = mBuilder.type;
        if (type == NOT_SET) {
            // When the type is unset, no image gives `TEXT` and any image gives `NORMAL`.
            type = image == null ? TOAST_TYPE_TEXT : TOAST_TYPE_NORMAL;
        }
        int gravity = mBuilder.gravity;
        if (gravity == NOT_SET) {
            // Text toasts default to `CENTER|TOP`, so their y offset counts down from the top
            // edge; icon toasts default to plain `CENTER`.
            gravity = type == TOAST_TYPE_TEXT ? (Gravity.CENTER | Gravity.TOP) : Gravity.CENTER;
        }

        String text = mBuilder.text;
        // Literal text wins unless it is null or empty, in which case the string resource is used
        // if one was set.
        if (TextUtils.isEmpty(text) && mBuilder.textResId != NOT_SET) {
            text = context.getString(mBuilder.textResId);
        }
        Log.d(TAG, "text:" + text);
        mToastText.setText(text);

        LinearLayout.LayoutParams twContext = (LinearLayout.LayoutParams) mToastText.getLayoutParams();
        int mTextMaxWidth = (int) context.getResources().getDimension(R.dimen.fa_toast_text_max_width);
        int mToastMinWidth = (int) context.getResources().getDimension(R.dimen.fa_toast_minWidth);
        // Measuring with `UNSPECIFIED` yields the text's natural unwrapped width, which sets the
        // container's minimum width below.
        mToastText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        if (type == TOAST_TYPE_TEXT) {
            int twTextWidth = mToastText.getMeasuredWidth();
            final int marginHorizontal = (int) context.getResources().getDimension(R.dimen.fa_toast_text_margin_horizontal);
            final View toastContainer = layout.findViewById(R.id.toast_container);
            // The container is never narrower than the toast minimum width, and never narrower
            // than the unwrapped text.
            toastContainer.setMinimumWidth(Math.max(twTextWidth, mToastMinWidth));

            imageView.setVisibility(View.GONE);
            //Top and bottom margins are single line text.
            twContext.topMargin = (int) context.getResources().getDimension(R.dimen.fa_toast_single_text_margin_vertical);
            twContext.bottomMargin = (int) context.getResources().getDimension(R.dimen.fa_toast_single_text_margin_vertical);
            mToastText.setLayoutParams(twContext);
            // Example: with max width 600, horizontal margin 40 and minimum width 300, text 100 px
            // wide fits, so the text view is pinned to 100 and `viewWidth` becomes 180.
            int width = (int) mToastText.getPaint().measureText(text);
            int viewWidth = mTextMaxWidth + marginHorizontal * 2;
            if (width < mTextMaxWidth) {
                twContext.width = width;
                viewWidth = width + marginHorizontal * 2;
            }
            // Continuing the example: 100 is below 300 - 80 = 220, so `viewWidth` is raised to the
            // 300 minimum. `viewWidth` only feeds the centring offset.
            if (width < mToastMinWidth - marginHorizontal * 2) {
                viewWidth = mToastMinWidth;
            }
            // Text wider than the max width wraps onto several lines, so it is start-aligned;
            // shorter text is centred.
            mToastText.setGravity(width > mTextMaxWidth ? Gravity.START : Gravity.CENTER_HORIZONTAL);

            int yOffset = mBuilder.yOffset;
            // A y offset of 0 is treated as unset and replaced by the top-margin dimension, so
            // text toasts cannot request an offset of exactly 0.
            if (mBuilder.yOffset == 0) {
                yOffset = (int) context.getResources().getDimension(R.dimen.fa_toast_single_text_margin_top);
            }

            int xOffset;
            // With `isCenterPos`, `xOffset` is the wanted centre: for `xOffset` 500 and
            // `viewWidth` 300 the toast is placed at 500 - 150 = 350.
            if (mBuilder.isCenterPos) {
                Log.d(TAG, "text viewWidth: " + viewWidth + " textWidth:" + width);
                xOffset = mBuilder.xOffset - viewWidth / 2;
            } else {
                xOffset = mBuilder.xOffset;
            }
            setGravity(gravity, xOffset, yOffset);
            //Guarantee the height of toast.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(R.dimen.fa_toast_minHeight));
            layout.setLayoutParams(layoutParams);
            setView(layout);
            // The text path ends here, so none of the icon sizing below applies to it.
            return;
        }

        //Show the image when one is set.
        if (image != null) {
            imageView.setImageDrawable(image);
            mToastText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            //Text of icon and content interval.
            twContext.topMargin = (int) context.getResources().getDimension(R.dimen.fa_toast_text_margin_top_for_icon);
            twContext.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            mToastText.setLayoutParams(twContext);
        }
        //Universal layout width and height.
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.fa_toast_icon_width),
                (int) context.getResources().getDimension(R.dimen.fa_toast_normal_height)));
        // Icon toasts start from the minimum width and widen only when the text needs it.
        int horizontalMargin = (int) context.getResources().getDimension(R.dimen.fa_toast_text_margin_horizontal);
        int width = (int) mToastText.getPaint().measureText(text);
        int viewWidth = mToastMinWidth;
        // Example with minimum 300, margin 40 and max 600: text 100 px wide fails the 220
        // threshold and keeps 300; text 400 px wide gives 480; text 700 px wide gives 680.
        if (width >= viewWidth - horizontalMargin * 2) {
            if (width < mTextMaxWidth) {
                viewWidth = width + horizontalMargin * 2;
            } else {
                viewWidth = mTextMaxWidth + horizontalMargin * 2;
            }
        }
        int xOffset;
        if (mBuilder.isCenterPos) {
            Log.d(TAG, "image viewWidth: " + viewWidth + " textWidth:" + width);
            xOffset = mBuilder.xOffset - viewWidth / 2;
        } else {
            xOffset = mBuilder.xOffset;
        }
        // Unlike the text path, the y offset is used as given, with no default substituted for 0.
        setGravity(gravity, xOffset, mBuilder.yOffset);
        setView(layout);
    }

    /**
     * The type stays unset and no image is given, so `init` resolves it to `TOAST_TYPE_TEXT`.
     */
    public static FlymeToast makeText(Context context, int stringId, int duration) {
        FlymeToast flymeToast = new FlymeToast.Builder(context).setTextResId(stringId).build();
        flymeToast.setDuration(duration);
        return flymeToast;
    }

    /**
     * Forces the text layout even though the type would resolve to `TEXT` anyway.
     */
    public static FlymeToast makeText(Context context, String text, int duration) {
        FlymeToast flymeToast = new FlymeToast.Builder(context).setText(text).setType(TOAST_TYPE_TEXT).build();
        flymeToast.setDuration(duration);
        return flymeToast;
    }

    public static FlymeToast makeText(Context context, String text, int type, int duration) {
        FlymeToast flymeToast = new FlymeToast.Builder(context).setText(text).setType(type).build();
        flymeToast.setDuration(duration);
        return flymeToast;
    }

    /**
     * A null drawable makes `init` resolve the type to `TEXT`; a non-null one gives `NORMAL`.
     */
    public static FlymeToast makeText(Context context, String text, Drawable drawable, int duration) {
        FlymeToast flymeToast = new FlymeToast.Builder(context).setText(text).setImage(drawable).build();
        flymeToast.setDuration(duration);
        return flymeToast;
    }

    /**
     * Runs the task inline when already on the main looper; otherwise it posts the task there and
     * returns before it runs.
     */
    private void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(r);
        }
    }

    /**
     * Builds the toast with the failure icon, shows it and returns the same instance.
     */
    public static FlymeToast showFailedText(Context context, String str, int i) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fa_ic_fail);
        if (drawable != null) {
            drawable.invalidateSelf();
        }
        FlymeToast makeText = makeText(context, str, drawable, i);
        makeText.show();
        return makeText;
    }

    public static FlymeToast showSuccessText(Context context, String str, int i) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fa_ic_success_animated);
        if (drawable != null) {
            drawable.invalidateSelf();
        }
        FlymeToast makeText = makeText(context, str, drawable, i);
        makeText.show();
        // The animation starts after `show()`. Called off the main thread, `show()` only posts, so
        // the animation may start before the toast is actually displayed.
        if (drawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) drawable).start();
        }
        return makeText;
    }

    /**
     * `true` hands this toast to `ToastUtil.showImmediately`; `false` uses the platform
     * `Toast.show`.
     */
    private void showT(boolean showImmediately) {
        if (showImmediately) {
            ToastUtil.showImmediately(this);
        } else {
            super.show();
        }
    }

    public void setBackgroundColor(int color) {
        mShadowLayout.setLayoutBackground(color);
    }

    public void setTextColor(int color) {
        mToastText.setTextColor(color);
    }

    @Override
    public void show() {
        runOnMainThread(() -> showT(false));
    }

    @Override
    public void showImmediately() {
        runOnMainThread(() -> showT(true));
    }


    /**
     * For {@link FlymeToast}.<br>
     *
     * Use: The {@link FlymeToast}'s builder.<br>
     *
     */
    public static class Builder {

        private Context context;
        /**
         * Fields left at `NOT_SET` are filled in by `init`; `xOffset` and `yOffset` default to 0
         * instead.
         */
        private int gravity = NOT_SET;
        private String text;
        private int textResId = NOT_SET;
        private Drawable image;
        private int imageResId = NOT_SET;
        private int xOffset;
        private int yOffset;
        private LayoutInflater layoutInflater;
        private int type = NOT_SET;
        /**
         * When true, `init` treats `xOffset` as the toast's centre and subtracts half the
         * estimated width from it.
         */
        private boolean isCenterPos = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Swaps in a context bound to the given display, so inflation and resources follow that
         * display.
         */
        public Builder(Context context, int displayId) {
            Log.d(TAG, "Builder: displayId=" + displayId);
            DisplayManager dm = context.getSystemService(DisplayManager.class);
            Display display = dm.getDisplay(displayId);
            this.context = context.createDisplayContext(display);
        }

        /**
         * Builds the toast from this builder.
         *
         * @return FlymeToast item
         */
        public FlymeToast build() {
            // `init` runs inside this call, so builder changes made afterwards do not affect the
            // returned toast.
            return new FlymeToast(this);
        }

        /**
         * Set a {@link Context}.
         *
         * @param context {@link #context}
         * @return a builder instance, the item of {@link FlymeToast.Builder}
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Set the gravity of toast when it is showed.
         *
         * @param gravity {@link #gravity}
         * @return a builder instance, the item of {@link FlymeToast.Builder}
         */
        public Builder setGravity(int gravity) {
            Log.d(TAG, "setGravity: " + gravity);
            this.gravity = gravity;
            return this;
        }

        /**
         * Set a {@link Drawable}
         *
         * @param image {@link #image}
         * @return a builder instance, the item of {@link FlymeToast.Builder}
         */
        public Builder setImage(Drawable image) {
            this.image = image;
            return this;
        }

        public Builder setImageResId(int imageId) {
            this.imageResId = imageId;
            return this;
        }

        public Builder setLayoutInflater(LayoutInflater layoutInflater) {
            this.layoutInflater = layoutInflater;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextResId(int textId) {
            this.textResId = textId;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * This overload also resets `isCenterPos` to false.
         */
        public Builder setXOffset(int xOffset) {
            return setXOffset(xOffset, false);
        }

        /**
         * Set the X offset of this view.
         *
         * @param xOffset    {@link #xOffset}, which is relative to host xOffset.
         * @param isCenterPos true,put center; false,no center.
         * @return a builder instance, the item of {@link FlymeToast.Builder}
         */
        public Builder setXOffset(int xOffset, boolean isCenterPos) {
            Log.d(TAG, "setXOffset: " + xOffset + ", isCenterPos: " + isCenterPos);
            this.xOffset = xOffset;
            this.isCenterPos = isCenterPos;
            return this;
        }

        /**
         * Set the Y offset of this view.
         *
         * @param yOffset {@link #yOffset}
         * @return a builder instance, the item of {@link FlymeToast.Builder}
         */
        public Builder setYOffset(int yOffset) {
            Log.d(TAG, "setYOffset: " + yOffset);
            this.yOffset = yOffset;
            return this;
        }
    }
}
