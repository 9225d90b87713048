package com.jallatec.xui.adaptapi;

import android.content.Context;
import android.os.Bundle;

/**
 * 通用API
 */
@VendorDefinition(author = "@ExampleVendor", date = "2022-11-16", project = "ALL")
public abstract class CommonFunction extends AdaptAPI {

    /**
     * Factory keyed by module name and context; the shown body always returns null. getValue and
     * setValue declare UnsupportedOperationException for requests a module cannot serve, and both
     * listener calls report success as a boolean.
     */
    @NonNull
    public static CommonFunction create(String moduleName, Context ctx) {
        return null;
    }

    /**
     * 获取某数值
     *
     * @param request request info
     * @return the requested value
     */
    public abstract Bundle getValue(@Nullable Bundle request) throws UnsupportedOperationException;

    /**
     * 设置某数值
     *
     * @param request request info, including the value to set
     */
    public abstract void setValue(@Nullable Bundle request) throws UnsupportedOperationException;

    /**
     * 注册listener
     *
     * @param req          request info
     * @param propListener listener to register
     * @return whether the listener was registered
     */
    public abstract boolean registerListener(@Nullable Bundle req, ICommonFunctionListener propListener);

    /**
     * 解注册listener
     *
     * @param req          request info
     * @param propListener listener to unregister
     * @return whether the listener was unregistered
     */
    public abstract boolean unregisterListener(@Nullable Bundle req, ICommonFunctionListener propListener);
}
