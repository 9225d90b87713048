package com.alnovia.auto.account;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alnovia.auto.account";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "p181e02";
  public static final int VERSION_CODE = 26041019;
  public static final String VERSION_NAME = "FlymeAuto.2.3.0.ota2.qpu.(AutoAccount)(e02_p181)(26041019)(6eade7a)";
  public static final boolean FACE_ENROLL_SINGLE_TIME = false;
  public static final boolean INDICATOR_IS_CIRCLE = false;
  public static final boolean MULTI_SCREEN = false;
  public static final boolean PEOPLECAR_START_TYPE = false;
  public static final boolean SEAT_MOVE_LISTEN = true;
  public static final int TOAST_DISPLAY_ID = 1;
  public static final boolean APP_POLICY_FACE = false;
  public static final boolean LOGIN_IS_NEED = true;
  public static final boolean LOGIN_INTENT_TOAST_DISPLAY = true;
  public static final boolean SUPPORT_TEST_ENV = true;
  public static final String BUILD_TIME = "202604101949";
}
