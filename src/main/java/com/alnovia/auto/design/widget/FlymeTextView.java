/*
 * Text view that adds three behaviors on top of the AppCompat one. It resizes compound drawables
 * to a configured width and height, takes a line height from its text appearance when the layout
 * XML sets none, and switches gravity after each layout between a multi-line value and its normal
 * one. All attributes are read once in the constructor. setGravity records the normal gravity, and
 * onLayout applies either that value or the multi-line gravity through the superclass, so the
 * recorded value is not overwritten.
 */
package com.alnovia.auto.design.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alnovia.auto.design.R;
import com.alnovia.auto.design.theme.Attr;
import com.alnovia.auto.design.theme.IThemeView;
import com.alnovia.auto.design.theme.ResourceReloadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 代替系统原生的TextView
 */
public class FlymeTextView extends AppCompatTextView implements IThemeView {

    /**
     * Gravity used when the text spans more than one line; 0 means keep whatever gravity is
     * current.
     */
    private int mMultiLinesGravity;
    // 没有高宽两个参数是不生效的
    private int mDrawableWidth;
    private int mDrawableHeight;
    /**
     * Gravity for single-line text, kept in step by the setGravity override.
     */
    private int mDefaultGravity;

    private ResourceReloadHelper mResourceReloadHelper;

    // 待添加的换肤的自定义属性
    private static final String ATTR_TEST = "testAttr";
    private static final List<String> CUSTOM_ATTRS = new ArrayList<>();

    static {
        CUSTOM_ATTRS.add(ATTR_TEST);
    }


    public FlymeTextView(Context context) {
        this(context, null);
    }

    public FlymeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FlymeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.FlymeTextView, defStyleAttr, 0);
        mMultiLinesGravity = a.getInteger(R.styleable.FlymeTextView_multiLinesGravity, 0);
        mDrawableWidth = a.getDimensionPixelSize(R.styleable.FlymeTextView_compoundDrawablesWidth, 0);
        mDrawableHeight = a.getDimensionPixelSize(R.styleable.FlymeTextView_compoundDrawablesHeight, 0);
        // 先赋值，再reset
        if(mDrawableWidth > 0 && mDrawableHeight > 0){
            resetCompoundDrawablesWithBounds(mDrawableWidth, mDrawableHeight);
        }
        /**
         * 当不需要lineHeight时，需要写的代码：
         * <code>
         *      <com.alnovia.auto.design.widget.FlymeTextView
         *          style="@style/Flyme.Top.TextView"
         *          android:lineHeight="@null"
         *       />
         * </code>
         *
         */

        if(null != attrs && null == attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "lineHeight")) {
            // 读取style中的textAppearance, 并读取lineHeight的设置值
            int textAppearance = a.getResourceId(R.styleable.FlymeTextView_android_textAppearance, -1);
            // This branch runs only when the XML tag omits android:lineHeight. A textAppearance
            // value of -1 (none) leaves this array null, and the branch then does nothing.
            TypedArray textAppearanceArray = null;
            if(-1 != textAppearance) {
                textAppearanceArray = context.obtainStyledAttributes(textAppearance, R.styleable.FlymeTextView);
            }
            if(null != textAppearanceArray) {
                if(textAppearanceArray.hasValue(R.styleable.FlymeTextView_android_lineHeight)) {
                    int lineHeight = textAppearanceArray.getDimensionPixelSize(R.styleable.FlymeTextView_android_lineHeight, getLineHeight());
                    // 如果 lineHeight < 该View的lineHeight时，为了不改变原样式就不做任何设置
                    if(lineHeight > getLineHeight()) {
                        setLineHeight(lineHeight);
                    }
                    // 防止textview设置了minHeight而限制了高度
                    if(lineHeight > getMinHeight()) {
                        setMinHeight(lineHeight);
                    }
                    textAppearanceArray.recycle();
                }
            }
        }
        a.recycle();
        // Read after the superclass constructor and all attributes have been applied, so it holds
        // the inflated gravity.
        mDefaultGravity = getGravity();
    }

    /**
     * 用合适的Bounds重新处理CompoundDrawables，而不用在每个xml里设置
     *
     * @param w 随便设置的宽度
     * @param h 随便设置的高度
     */
    private void resetCompoundDrawablesWithBounds(int w, int h) {
        // Indices 0 to 3 are left, top, right and bottom. setCompoundDrawables keeps the bounds
        // just set instead of resetting them to the intrinsic size.
        Drawable[] drawables = getCompoundDrawables();
        Drawable lDrawable = drawables[0];
        if(null != lDrawable){
            setScaledBounds(lDrawable, w, h);
        }

        Drawable rDrawable = drawables[2];
        if(null != rDrawable){
            setScaledBounds(rDrawable, w, h);
        }

        Drawable topDrawable = drawables[1];
        if(null != topDrawable){
            setScaledBounds(topDrawable, w, h);
        }

        Drawable bDrawable = drawables[3];
        if(null != bDrawable){
            setScaledBounds(bDrawable, w, h);
        }
        setCompoundDrawables(lDrawable, topDrawable, rDrawable, bDrawable);
    }

    /**
     * Gives the shorter intrinsic side the expected size and scales the longer side to keep the
     * aspect ratio.
     */
    public static void setScaledBounds(Drawable d, int expectedWidth, int expectedHeight) {
        final int w = d.getIntrinsicWidth();
        final int h = d.getIntrinsicHeight();
        int width = expectedWidth;
        int height = expectedHeight;
        // Example: an intrinsic 20x40 drawable with an expected size of 30x30 takes this branch,
        // so height = 30 / 20 * 40 = 60 and the bounds are 30x60. A 40x20 drawable goes to the
        // else branch, so width = 60 and the bounds are 60x30. Equal sides also use the else
        // branch, giving width = expectedHeight.
        if (w < h) {
            height = (int)((float)expectedWidth / (float)w * (float)h);
        } else {
            width = (int)((float)expectedHeight / (float)h * (float)w);
        }
        d.setBounds(0, 0, width, height);
    }

    public int getCompoundDrawablesHeight() {
        return mDrawableHeight;
    }

    public int getCompoundDrawablesWidth() {
        return mDrawableWidth;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int gravity;
        // Checked after the superclass layout so the line count reflects the new width. Multi-line
        // text with a multi-line gravity of 0 keeps its current gravity.
        if (getLineCount() > 1) {
            gravity = mMultiLinesGravity;
            if (gravity == 0) {
                return;
            }
        } else {
            gravity = mDefaultGravity;
        }
        // 不覆盖默认Gravity
        super.setGravity(gravity);
    }

    @Override
    public void onReloadRes(Attr attr) {
        ATTR_TEST.equals(attr.name);
    }

    /**
     * 增加默认Gravity到外部变量中
     *
     * @param gravity the gravity
     */
    @Override
    public void setGravity(int gravity) {
        // Outside calls update both the gravity shown now and the value onLayout restores for
        // single-line text.
        super.setGravity(gravity);
        mDefaultGravity = gravity;
    }
}
