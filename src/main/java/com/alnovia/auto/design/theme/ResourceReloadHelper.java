/*
 * Records which attributes of one view came from a resource or a theme attribute, and reapplies
 * them when the UI mode changes. The owner calls registerAttr with the view's inflation
 * AttributeSet and then forwards each onConfigurationChanged. The helper diffs against its own
 * copy of the configuration and reloads only on a UI mode change. Background and textColor are set
 * directly, while every other recorded name goes back to the view through IThemeView.onReloadRes.
 */
package com.alnovia.auto.design.theme;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResourceReloadHelper {

    private static final String TAG = "ResourceReloadHelper";

    public static final String T_ATTR_BACKGROUND = "background";
    public static final String T_ATTR_TEXT_COLOR = "textColor";
    public static final String T_ATTR_TEXT_COLOR_HINT = "textColorHint";
    public static final String T_ATTR_SRC = "src";
    public static final String T_ATTR_DRAWABLE_START = "drawableStart";
    public static final String T_ATTR_DRAWABLE_END = "drawableEnd";
    public static final String T_ATTR_DRAWABLE_LEFT = "drawableLeft";
    public static final String T_ATTR_DRAWABLE_RIGHT = "drawableRight";
    public static final String T_ATTR_DRAWABLE_TOP = "drawableTop";
    public static final String T_ATTR_DRAWABLE_BOTTOM = "drawableBottom";
    public static final String T_ATTR_ALPHA = "alpha";

    /**
     * Only background and textColor are added. The other T_ATTR_ names are tracked only when a
     * caller passes them in customs, and reloadRes then routes them to IThemeView.
     */
    public static final List<String> THEME_SUPPORT_ATTRS = new ArrayList<>();

    static {
        THEME_SUPPORT_ATTRS.add(T_ATTR_BACKGROUND);
        THEME_SUPPORT_ATTRS.add(T_ATTR_TEXT_COLOR);
    }

    private View mView;

    private Configuration mConfiguration;

    /**
     * Keyed by attribute name, so registering the same name twice keeps only the last entry.
     */
    private Map<String, Attr> mThemeAttrMap = new HashMap<>();

    public ResourceReloadHelper(View view) {
        mView = view;
        // Stored as a copy, so later changes to the resources' own Configuration object don't move
        // the baseline used by diff.
        mConfiguration = new Configuration(view.getResources().getConfiguration());
    }

    /**
     * customs must not be null; pass an empty list when the view has no extra attributes.
     */
    public void registerAttr(AttributeSet attrs, List<String> customs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            if (THEME_SUPPORT_ATTRS.contains(attrName) || customs.contains(attrName)) {
                String value = attrs.getAttributeValue(i);
                // The text after the prefix must be a decimal id, since it is parsed as one. A
                // literal such as #FF0000 matches neither prefix and is not tracked. A non-numeric
                // remainder throws NumberFormatException out of this method.
                if (value.startsWith("@")) {
                    int resId = Integer.parseInt(value.substring(1));
                    try {
                        Attr theme = new Attr();
                        theme.name = attrName;
                        theme.resId = resId;
                        mThemeAttrMap.put(attrName, theme);
                    } catch (Resources.NotFoundException e) {
                        Log.e(TAG, "$attrName: res not found");
                    }
                } else if (value.startsWith("?")) {
                    int resId = Integer.parseInt(value.substring(1));
                    Attr theme = new Attr();
                    theme.name = attrName;
                    theme.resId = resId;
                    theme.type = Attr.TYPE_REFERENCE;
                    mThemeAttrMap.put(attrName, theme);
                }
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // diff must run before setTo overwrites the baseline; in the other order it would compare
        // the config with itself and find no change.
        int diff = mConfiguration.diff(newConfig);
        mConfiguration.setTo(newConfig);
        // Any other change, such as orientation, only updates the baseline and triggers no reload.
        if ((diff & ActivityInfo.CONFIG_UI_MODE) != 0) {
            reloadRes();
        }
    }

    private void reloadRes() {
        Set<String> attrNames = mThemeAttrMap.keySet();
        Iterator<String> iterator = attrNames.iterator();
        while (iterator.hasNext()) {
            String attrName = iterator.next();
            switch (attrName) {
                case T_ATTR_BACKGROUND:
                    mView.setBackground(getDrawable(mThemeAttrMap.get(attrName)));
                    break;
                case T_ATTR_TEXT_COLOR:
                    if (mView instanceof TextView) {
                        ((TextView) mView).setTextColor(getColorStateList(mThemeAttrMap.get(attrName)));
                    }
                    break;
                default:
                    // Every other name, including customs, is applied only by a view that
                    // implements IThemeView; on other views it is silently ignored.
                    if (mView instanceof IThemeView) {
                        ((IThemeView) mView).onReloadRes(mThemeAttrMap.get(attrName));
                    }
            }
        }
    }

    /**
     * resolveAttribute is called with resolveRefs true, so a chain of attribute references ends at
     * either a resource id or an inline value.
     */
    private Drawable getDrawable(Attr attr) {
        int resource = attr.resId;
        if (attr.type == Attr.TYPE_REFERENCE) {
            TypedValue tempValue = new TypedValue();
            mView.getContext().getTheme().resolveAttribute(attr.resId, tempValue, true);
            // A resourceId of 0 means the theme holds an inline color rather than a resource. For
            // example, an attribute set to #FFFF0000 gives data 0xFFFF0000 and becomes a red
            // ColorDrawable.
            if (tempValue.resourceId == 0) {
                return new ColorDrawable(tempValue.data);
            }
            resource = tempValue.resourceId;
        }
        return ResourcesCompat.getDrawable(mView.getResources(), resource, mView.getContext().getTheme());
    }

    private ColorStateList getColorStateList(Attr attr) {
        int resource = attr.resId;
        if (attr.type == Attr.TYPE_REFERENCE) {
            TypedValue tempValue = new TypedValue();
            mView.getContext().getTheme().resolveAttribute(attr.resId, tempValue, true);
            // Same split as getDrawable: an inline color becomes a one-color list, and a resource
            // id is loaded with the view's theme so theme attributes inside the list resolve.
            if (tempValue.resourceId == 0) {
                return ColorStateList.valueOf(tempValue.data);
            }
            resource = tempValue.resourceId;
        }
        return ResourcesCompat.getColorStateList(mView.getResources(), resource, mView.getContext().getTheme());
    }

    private int getColor(Attr attr) {
        Resources resources = mView.getContext().getResources();
        int resource = attr.resId;
        if (attr.type == Attr.TYPE_REFERENCE) {
            TypedValue tempValue = new TypedValue();
            mView.getContext().getTheme().resolveAttribute(attr.resId, tempValue, true);
            resource = tempValue.resourceId;
        }
        return resources.getColor(resource, mView.getContext().getTheme());
    }

}
