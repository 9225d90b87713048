/*
 * Holds the view tag names that the skin inflaters compare against. Framework widgets appear
 * without a package, because that is how their tags are written in layout XML. AndroidX and
 * Material widgets use fully qualified class names. The inflaters compare these names with exact
 * string equality, so each one must match the tag exactly, including case and package.
 */
package com.alnovia.auto.design.view;

/**
 * 皮肤包支持的View类名
 */
public final class FlymeSupportView {
    public final static String VIEW = "View";
    public final static String TEXT_VIEW = "TextView";
    public final static String BUTTON = "Button";
    public final static String IMAGE_VIEW = "ImageView";
    public final static String EDIT_TEXT = "EditText";
    public final static String RADIO_BUTTON = "RadioButton";
    public final static String FRAME_LAYOUT = "FrameLayout";
    public final static String LINEAR_LAYOUT = "LinearLayout";
    public final static String RELATIVE_LAYOUT = "RelativeLayout";


    private FlymeSupportView() {
    }

    /**
     * Library widgets are only matched when the layout tag spells out this exact fully qualified
     * class name.
     */
    public final static String APP_COMPAT_TEXT_VIEW = "androidx.appcompat.widget.AppCompatTextView";
    public final static String APP_COMPAT_BUTTON = "androidx.appcompat.widget.AppCompatButton";
    public final static String APP_COMPAT_RADIO_BUTTON = "androidx.appcompat.widget.AppCompatRadioButton";
    public final static String APP_COMPAT_CHECK_BOX = "androidx.appcompat.widget.AppCompatCheckBox";
    public final static String APP_COMPAT_IMAGE_VIEW = "androidx.appcompat.widget.AppCompatImageView";
    public final static String APP_COMPAT_IMAGE_BUTTON = "androidx.appcompat.widget.AppCompatImageButton";
    public final static String APP_COMPAT_EDIT_TEXT = "androidx.appcompat.widget.AppCompatEditText";
    public final static String APP_COMPAT_CONSTRAINT_LAYOUT = "androidx.constraintlayout.widget.ConstraintLayout";
    public final static String MATERIAL_TEXTVIEW = "com.google.android.material.button.MaterialTextView";
    public final static String MATERIAL_BUTTON = "com.google.android.material.button.MaterialButton";
    public final static String MATERIAL_RADIO_BUTTON = "com.google.android.material.radiobutton.MaterialRadioButton";
}
