/*
 * Declares the private-lock contract: the listener asks for a lock or a password, and the app
 * answers through responsePrivateLock or through the password verify and set calls.
 */
package com.jallatec.xui.adaptapi.tcam;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IPrivateLock {

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface CtrlResp{}

    /**
     * Result codes for responsePrivateLock are 0 for failure and 1 for success.
     */
    int PRIVATELOCK_CTRL_RESP_FAIL = 0;
    int PRIVATELOCK_CTRL_RESP_SUCCESS = 1;


    interface IPrivateLocklListener{

        void onRequestPrivateLockPassword();

        void onRequestPrivateLock();

    }

    /**
     * 隐私锁激活、解锁/密码修改
     */
    boolean responsePrivateLock(@CtrlResp int ctrlResp,boolean vinBind);

    boolean verifyPrivateLockPassword(String pass);

    boolean setPrivateLockPassword(String pass);

    void registerCallListener(IPrivateLocklListener iPrivateLocklListener);

    void unregisterCallListener(IPrivateLocklListener iPrivateLocklListener);

}
