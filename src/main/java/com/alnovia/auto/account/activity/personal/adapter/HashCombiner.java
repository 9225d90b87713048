/*
 * Returns (str.hashCode() + i) * i2, with int overflow wrapping silently.
 */
package com.alnovia.auto.account.activity.personal.adapter;

public final class HashCombiner {
    public static int combineHash(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
}
