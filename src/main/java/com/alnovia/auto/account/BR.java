/*
 * Holds data-binding variable ids; _all, id 0, is the only one.
 */
package com.alnovia.auto.account;

public class BR {
  public static final int _all = 0;
}
