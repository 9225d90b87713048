/*
 * Abstract notification adapter whose subclasses send a notification by id with a
 * GeelyNotifyCallBack and cancel it by that id.
 */
package com.jallatec.xui.adaptapi.notify;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;

/**
 *
 * @ingroup  Notify
 *
 */
public abstract class Notify extends  AdaptAPI{

    public static Notify create(Context context)
    {
        // Returns null for every context.
        return null;
    }

    public abstract  void sendNotify(int notifyId,GeelyNotifyCallBack callBack);

    public abstract  void cancleNotify(int notifyId);
}
