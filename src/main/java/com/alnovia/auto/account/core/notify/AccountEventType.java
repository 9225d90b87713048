/*
 * Account event kinds, each carrying a fixed integer code from 0 to 3 that matches its declaration
 * order.
 */
package com.alnovia.auto.account.core.notify;

public enum AccountEventType {

    TYPE_ACCOUNT_LOGOUT(0),
    TYPE_ACCOUNT_LOGIN(1),
    TYPE_FLYME_BIND(2),
    TYPE_FLYME_UNBIND(3);

    public final int code;

    AccountEventType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
