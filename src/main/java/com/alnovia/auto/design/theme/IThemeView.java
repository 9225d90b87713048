package com.alnovia.auto.design.theme;

/**
 * Views implement this to reapply registered attributes that ResourceReloadHelper does not set
 * itself.
 */
public interface IThemeView {

    /**
     * 更新资源如引用drawable/值key与{@link ResourceReloadHelper#THEME_SUPPORT_ATTRS}不一致，需手动更新
     * @param theme 原资源记录
     */
    void onReloadRes(Attr theme);

}
