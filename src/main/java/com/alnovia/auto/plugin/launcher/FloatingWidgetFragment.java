package com.alnovia.auto.plugin.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnovia.auto.plugin.TileConstants;
import com.alnovia.plugin.Plugin;
import com.alnovia.plugin.annotations.ProvidesInterface;

@ProvidesInterface(action = TileConstants.FLOATING_WIDGET_ACTION,
        version = TileConstants.FLOATING_WIDGET_VERSION)
public abstract class FloatingWidgetFragment implements Plugin {

    /**
     * 调用{@link LayoutInflater#inflate(int, ViewGroup, boolean)}填充view并返回
     */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState);

    /**
     * onCreateView执行完毕后回调view
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * 悬浮窗被移除时的销毁接口，释放资源
     */
    public void onDestroyView() {
    }

    /**
     * 悬浮窗被移除后的销毁接口，释放资源
     */
    @Override
    public void onDestroy() {

    }

    public void onPause() {
    }

    public void onResume() {
    }

    static final String TAG = "FloatingWidgetFragment";

    /**
     * This is null until onCreate. getContext, getComponentName and onGetLayoutInflater all depend
     * on it.
     */
    private Context mPluginContext;

    @Override
    public ComponentName getComponentName() {
        // This throws NullPointerException if called before onCreate, because mPluginContext is
        // still null.
        return ComponentName.createRelative(mPluginContext.getPackageName(), getClass().getName());
    }

    /**
     * Return the Context this fragment is currently associated with.
     */
    public final Context getContext() {
        return mPluginContext;
    }

    /**
     * Returns the LayoutInflater used to inflate Views of this Fragment,
     * cloned from the given inflater and bound to the plugin context.
     * this should be called inside the {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * or the parent Fragment's{@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */
    public final LayoutInflater onGetLayoutInflater(LayoutInflater baseInflater) {
        // The cloned inflater uses the plugin context, so layouts and resources resolve from the
        // plugin package rather than the host.
        return baseInflater.cloneInContext(getContext());
    }

    @Override
    public void onCreate(Context hostContext, Context pluginContext) {
        // Only the plugin context is kept. The host context is not stored.
        mPluginContext = pluginContext;
    }

}
