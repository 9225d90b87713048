/*
 * Declares one callback through which a view reloads its resources from a theme Attr.
 */
package com.alnovia.auto.design.interf;

import com.alnovia.auto.design.theme.Attr;

public interface IThemeView {
    void onReloadRes(Attr attr);
}
