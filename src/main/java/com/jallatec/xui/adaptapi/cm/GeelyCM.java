/*
 * Abstract adapter declaring an init step that takes a pid and a callback, plus a three-string rpc
 * call; create here returns null.
 */
package com.jallatec.xui.adaptapi.cm;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

public abstract class GeelyCM extends AdaptAPI {


    public static GeelyCM create(Context context) {
        return null;
    }

    public abstract boolean init(int pid, GeelyCMCallback callback);

    public abstract String rpc(String service, String param1, String param2);
}
