/*
 * Declares a toast with two display calls, show and showImmediately.
 */
package com.alnovia.auto.design.interf;

public interface IFlymeToast {
    void show();
    void showImmediately();
}
