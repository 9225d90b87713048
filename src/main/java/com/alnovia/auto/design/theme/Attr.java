/*
 * One view attribute captured by ResourceReloadHelper.registerAttr so it can be reapplied after a
 * theme change.
 */
package com.alnovia.auto.design.theme;

/**
 * 记录资源信息
 */
public class Attr {

    public static final int TYPE_RESOURCE = 0; // R.resource
    public static final int TYPE_REFERENCE = 1; // @reference ?attr

    public String name;

    public int type = TYPE_RESOURCE;

    /**
     * Resource id, or for TYPE_REFERENCE an attribute id that is resolved against the theme.
     */
    public int resId;

    @Override
    public String toString() {
        return "Attr{" +
                "name='" + name + '\'' +
                ", resId=" + resId +
                '}';
    }

}
