package com.jallatec.xui.adaptapi.notify;

/**
 * <p>
 *  消息通知回调
 * @ingroup  Notify
 */
public interface GeelyNotifyCallBack {

    /**
     * @param notifyId
     * @param status
     */
    default  void notifyStatusChange(int notifyId, int status,int iId,int iValue){

    }

    /**
     * Empty default body, so implementers override only the events they need.
     */
    default void notifyDisplayTimeOut(int notifyId, int iId){

    }
}
