/*
 * Contract for a smart bar plugin: the host gets its id and view and tells it about showing,
 * hiding, mini mode and configuration changes. Status moves both ways, pulled by the host through
 * getStatus or pushed by the plugin through the host's callback.
 */
package com.alnovia.auto.plugin.systemui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.alnovia.auto.plugin.TileConstants;
import com.alnovia.plugin.Plugin;
import com.alnovia.plugin.annotations.ProvidesInterface;

@ProvidesInterface(action = TileConstants.SMARTBAR_ACTION,
        version = TileConstants.SMARTBAR_VERSION)
public interface SmartBarPlugin extends Plugin {

    /**
     * Interface fields are implicitly static and final, so these Bundle key names are shared
     * constants.
     */
    public String KEY_STATUS = "status";
    public String KEY_PACKAGE_NAME = "package_name";

    /**
     * smartbar id
     */
    @Override
    @TileConstants.SmartBarID int getID();

    /**
     * View
     */
    View getSmartBarView();

    /**
     * 配置变化时回调
     * @param newConfig
     */
    default void onConfigurationChanged(Configuration newConfig){}

    /**
     * 在滚动到可见位置（不一定能看见）时回调
     */
    void onShow();

    /**
     * 不可见时回调
     */
    void onHide();

    /**
     * 移除view，如果不可见，可优化资源回收
     */
    void removeSmartBarView();

    /**
     * 是否显示smartbar的左边图标
     */
    boolean whetherShowLeftIcon();

    /**
     * 是否进入车机窗口小屏模式
     */
    default void setMiniMode(boolean isMiniMode) {}

    void setHostCallback(SmartBarPlugin.SmartBarCallback smartBarCallback);

    public interface SmartBarCallback {
        /**
         * The id tells the host which smart bar the Bundle belongs to.
         */
        void updateStatus(@TileConstants.SmartBarID int id, Bundle status);
    }

    Bundle getStatus();


}
