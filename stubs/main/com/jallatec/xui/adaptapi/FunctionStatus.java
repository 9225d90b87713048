/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * whether a function is there to use. No value of it is named in this app.
 */
package com.jallatec.xui.adaptapi;

public enum FunctionStatus {
}
