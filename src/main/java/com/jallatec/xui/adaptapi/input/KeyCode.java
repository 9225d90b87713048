/*
 * Holds plain int key codes in separate numeric blocks: 1100xx for the unprefixed knob and
 * shortcut keys, 3000xx for the DMSM, finger-touch and engineering-mode keys, and 2000xx–2100xx
 * for the R_ keys. The class has no state or methods, so callers compare incoming codes against
 * these fields.
 */
package com.jallatec.xui.adaptapi.input;

public class KeyCode {
    /**
     * Knob codes 110007–110010 are declared before 110001–110006, but together the block fills
     * 110001–110010 without gaps.
     */
    static public final int KEYCODE_KNOB_VOLUME_UP = 110007;
    static public final int KEYCODE_KNOB_VOLUME_DOWN = 110008;
    static public final int KEYCODE_KNOB_TUNE_UP = 110009;
    static public final int KEYCODE_KNOB_TUNE_DOWN = 110010;
    static public final int KEYCODE_NAVI = 110001;
    static public final int KEYCODE_RADIO = 110002;
    static public final int KEYCODE_MEDIA = 110003;
    static public final int KEYCODE_SRC = 110004;
    static public final int KEYCODE_SEEK_NEXT = 110005;
    static public final int KEYCODE_SEEK_REVIOUS = 110006;


    /**
     * 300004 and 300006–300009 have no name between these codes and 300010.
     */
    static public final int KEYCODE_DMSM_LEFT = 300001;
    static public final int KEYCODE_DMSM_RIGHT = 300002;
    static public final int KEYCODE_DMSM_CENTER = 300003;
    static public final int KEYCODE_FINGER_TOUCH = 300005;

    static public final int KEYCODE_ENGINEERING_MODE = 300010;

    public static final int KEYCODE_R_MULTI_FUNCTION = 200600;
    /**
     * Each R_ code in the 2100xx block equals the same-named unprefixed code plus 100000, e.g.
     * KEYCODE_NAVI 110001 and KEYCODE_R_NAVI 210001; KEYCODE_R_NAVI_TO_HOME at 210020 has no
     * unprefixed partner.
     */
    public static final int KEYCODE_R_KNOB_TUNE_UP = 210009;
    public static final int KEYCODE_R_KNOB_TUNE_DOWN = 210010;
    public static final int KEYCODE_R_NAVI = 210001;
    public static final int KEYCODE_R_RADIO = 210002;
    public static final int KEYCODE_R_MEDIA = 210003;
    public static final int KEYCODE_R_SRC = 210004;
    public static final int KEYCODE_R_SEEK_NEXT = 210005;
    public static final int KEYCODE_R_SEEK_REVIOUS = 210006;
    public static final int KEYCODE_R_KNOB_VOLUME_UP = 210007;
    public static final int KEYCODE_R_KNOB_VOLUME_DOWN = 210008;
    /**
     * Subtracting 200000 here gives the platform KeyEvent constant of the same name, e.g. 200085 −
     * 200000 = 85 = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, and 200024 gives 24 = KEYCODE_VOLUME_UP.
     */
    public static final int KEYCODE_R_MEDIA_PLAY_PAUSE = 200085;
    public static final int KEYCODE_R_MEDIA_NEXT = 200087;
    public static final int KEYCODE_R_MEDIA_PREVIOUS = 200088;
    public static final int KEYCODE_R_VOLUME_UP = 200024;
    public static final int KEYCODE_R_VOLUME_DOWN = 200025;
    public static final int KEYCODE_R_VOLUME_MUTE = 200164;
    public static final int KEYCODE_R_VOICE_ASSIST = 200231;
    public static final int KEYCODE_R_SETTINGS = 200176;
    public static final int KEYCODE_R_WECHAT = 200400;
    public static final int KEYCODE_R_BACK = 200004;
    public static final int KEYCODE_R_MODE = 200110;
    public static final int KEYCODE_R_CALL = 200005;
    public static final int KEYCODE_R_ENDCALL = 200006;
    public static final int KEYCODE_R_MENU = 200082;
    public static final int KEYCODE_R_HOME = 200003;
    public static final int KEYCODE_R_NAVI_TO_HOME = 210020;

}
