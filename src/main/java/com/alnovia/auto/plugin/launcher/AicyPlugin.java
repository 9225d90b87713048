/*
 * Base class for a plugin that supplies a preview image, a label and a view built in a given
 * container, advertised under the aicy widget action and version.
 */
package com.alnovia.auto.plugin.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.alnovia.auto.plugin.TileConstants;
import com.alnovia.plugin.Plugin;
import com.alnovia.plugin.annotations.ProvidesInterface;

/**
 * 右半屏插件
 */
@ProvidesInterface(action = TileConstants.AICY_WIDGET_ACTION,
        version = TileConstants.AICY_WIDGET_VERSION)
public abstract class AicyPlugin implements Plugin {
    /**
     * View预览图
     */
    public abstract Drawable getPreviewImage();

    /**
     * label
     */
    public abstract String getLabel();

    /**
     * 根据ViewGroup创建View
     */
    public abstract View onCreateView(ViewGroup container);

    ComponentName mComponentName;

    @Override
    public void onCreate(Context hostContext, Context pluginContext) {
        // The package comes from the plugin context, with the full class name as the class.
        mComponentName = ComponentName.createRelative(pluginContext, getClass().getName());
    }

    @Override
    public ComponentName getComponentName() {
        // Before onCreate the field is null, so the class's Java package is used instead.
        return mComponentName != null ?
                mComponentName : ComponentName.createRelative(getClass().getPackage().getName(), getClass().getName());
    }
}
