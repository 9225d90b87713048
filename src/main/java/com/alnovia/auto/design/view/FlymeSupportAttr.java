/*
 * Holds the attribute names that the skin support can change, and three collections built from
 * them. Two parallel arrays pair the framework attribute ids that a style may carry with their
 * names. An insertion-ordered set lists every supported attribute name, including the compound
 * drawable positions. The set is filled in a static block when the class loads. The class cannot
 * be instantiated except for its own INSTANCE.
 */
package com.alnovia.auto.design.view;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 皮肤包View改变支持属性
 */
public final class FlymeSupportAttr {
    /**
     * 背景
     */
    public static final String U_ATTR_BACKGROUND = "background";
    public static final String U_ATTR_TEXT_COLOR = "textColor";
    public static final String U_ATTR_TEXT_COLOR_HINT = "textColorHint";
    public static final String U_ATTR_DRAWABLE_LEFT = "drawableLeft";
    public static final String U_ATTR_DRAWABLE_RIGHT = "drawableRight";
    public static final String U_ATTR_DRAWABLE_START = "drawableStart";
    public static final String U_ATTR_DRAWABLE_END = "drawableEnd";
    public static final String U_ATTR_DRAWABLE_BOTTOM = "drawableBottom";
    public static final String U_ATTR_DRAWABLE_TOP = "drawableTop";
    public static final String U_ATTR_SRC = "src";
    public static final String U_ATTR_STYLE = "style";
    public static final String U_ATTR_ALPHA = "alpha";
    public final static FlymeSupportAttr INSTANCE = new FlymeSupportAttr();

    /**
     * Returns the shared static array itself, not a copy.
     */
    public final int[] getU_STYLE_THEME_ATTRS_ID() {
        return U_STYLE_THEME_ATTRS_ID;
    }

    public final String[] getU_STYLE_THEME_ATTRS_NAME() {
        return U_STYLE_THEME_ATTRS_NAME;
    }

    public final Set getU_THEME_ATTRS_NAME() {
        return U_THEME_ATTRS_NAME;
    }
    /**
     * style 具有的属性
     */
    private final static int[] U_STYLE_THEME_ATTRS_ID = new int[]{
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.background,
            android.R.attr.src,
            android.R.attr.alpha,
    };

    /**
     * Parallel to U_STYLE_THEME_ATTRS_ID: entry i names attribute id i, so both arrays must keep
     * the same order and length.
     */
    private final static String[] U_STYLE_THEME_ATTRS_NAME = new String[]{
            U_ATTR_TEXT_COLOR,
            U_ATTR_TEXT_COLOR_HINT,
            U_ATTR_BACKGROUND,
            U_ATTR_SRC,
            U_ATTR_ALPHA,
    };
    /**
     * Raw-typed set, so callers receive its elements as plain Objects; a LinkedHashSet keeps the
     * order in which the static block adds them.
     */
    private final static Set U_THEME_ATTRS_NAME = new LinkedHashSet();

    static {
        // Eleven names are added, one for each U_ATTR constant except U_ATTR_STYLE.
        U_THEME_ATTRS_NAME.add(U_ATTR_BACKGROUND);
        U_THEME_ATTRS_NAME.add(U_ATTR_TEXT_COLOR);
        U_THEME_ATTRS_NAME.add(U_ATTR_SRC);
        U_THEME_ATTRS_NAME.add(U_ATTR_ALPHA);
        U_THEME_ATTRS_NAME.add(U_ATTR_TEXT_COLOR_HINT);
        U_THEME_ATTRS_NAME.add(U_ATTR_DRAWABLE_TOP);
        U_THEME_ATTRS_NAME.add(U_ATTR_DRAWABLE_BOTTOM);
        U_THEME_ATTRS_NAME.add(U_ATTR_DRAWABLE_START);
        U_THEME_ATTRS_NAME.add(U_ATTR_DRAWABLE_END);
        U_THEME_ATTRS_NAME.add(U_ATTR_DRAWABLE_LEFT);
        U_THEME_ATTRS_NAME.add(U_ATTR_DRAWABLE_RIGHT);
    }

    private FlymeSupportAttr() {

    }

}
