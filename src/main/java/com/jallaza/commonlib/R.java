package com.jallaza.commonlib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
