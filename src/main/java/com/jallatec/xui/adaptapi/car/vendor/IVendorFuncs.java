/*
 * Collects integer ids for vendor-specific vehicle functions and properties, plus the value sets
 * those ids carry, as compile-time constants of one interface. Nested annotation types with source
 * retention group the permitted values. A @PropValue tag on an id names the group that applies to
 * it, such as HardKeyState for the steering-wheel keys or CustomKeyType for the custom key. Every
 * value group except ButtonPressStatus is also repeated as flat interface constants, and each copy
 * is an independent field that agrees with the other only because the literals match. Interface
 * constants are inlined into callers at compile time, so changing any value requires recompiling
 * every user.
 */
package com.jallatec.xui.adaptapi.car.vendor;

import com.jallatec.xui.adaptapi.PropValue;
import com.jallatec.xui.adaptapi.VendorDefinition;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type-level metadata; the interface declares no methods, only implicitly public static final int
 * fields and nested annotation types.
 */
@VendorDefinition(
        author = "@vendor-a",
        date = "2020-07-02",
        project = "ALL"
)
public interface IVendorFuncs {
    /**
     * The custom key property takes its values from CustomKeyType. Those values sit 1 to 32 above
     * this id: +1 to +9, +16, +17 to +25 and +32. A new key type placed in this block has to avoid
     * those offsets; +10 to +15 and +26 to +31 are still free.
     */
    @VendorDefinition(
            author = "@vendor-a",
            date = "2021-01-14",
            project = "KX11-E02",
            requirement = "XQ2020091666751"
    )
    @Deprecated
    @PropValue(CustomKeyType.class)
    int VENDOR_FUNC_CUSTOM_KEY = 1090584576;

    /**
     * The cluster message ids and the turn-by-turn id run from 1090584833 upward, 257 above
     * VENDOR_FUNC_CUSTOM_KEY, which keeps them clear of the custom key value block. Only the
     * incoming direction is deprecated.
     */
    int VENDOR_FUNC_CLUSTER_MESSAGE_OUT = 1090584833;
    @Deprecated
    int VENDOR_FUNC_CLUSTER_MESSAGE_IN = 1090584834;

    int VENDOR_FUNC_IVI_NAVI_TURN_BY_TURN_INFO = 1090584835;

    @VendorDefinition(
            author = "@vendor-b",
            date = "2023-10-13",
            project = "P417 CN"
    )
    int VENDOR_FUNC_FAULT_ALARM_ZONE_A =  1090584836;

    /**
     * The projection exclusion property takes its values from ProjectionExclusionStatus. Its id,
     * 1090716928, is also the base that PROJECTION_NAVI_START is computed from below.
     */
    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-05-06",
            project = "XE08"
    )
    @PropValue(ProjectionExclusionStatus.class)
    int VENDOR_FUNC_PROJECTION_EXCLUSION = 1090716928;

    /**
     * Zero means none, and the other three values are single distinct bits (1, 2, 4). A bitwise OR
     * of several, e.g. NAVI | VIDEO = 5, therefore still shows each one. These are separate fields
     * from the ProjectionExclusionStatus copies.
     */
    int PROJECTION_NONE = 0;
    int PROJECTION_NAVI = 1;
    int PROJECTION_REST = 2;
    int PROJECTION_VIDEO = 4;

    /**
     * Worked: 1 + 1090716928 = 1090716929 for NAVI_START, and 1090716930 for NAVI_END. The REST
     * pair is written as the literals 1090716931/1090716932 and the VIDEO pair as
     * 1090716933/1090716934. The six ids therefore run consecutively from base + 1 to base + 6,
     * and a change to VENDOR_FUNC_PROJECTION_EXCLUSION moves only the NAVI pair.
     */
    int PROJECTION_NAVI_START    = PROJECTION_NAVI + VENDOR_FUNC_PROJECTION_EXCLUSION;
    int PROJECTION_NAVI_END      = PROJECTION_NAVI_START + 1;

    int PROJECTION_REST_START    = 1090716931;
    int PROJECTION_REST_END      = PROJECTION_REST_START + 1;

    int PROJECTION_VIDEO_START   = 1090716933;
    int PROJECTION_VIDEO_END     = PROJECTION_VIDEO_START + 1;

    /**
     * The current seat position property takes its values from CurrentSeatPosn. Those values
     * follow directly at 1090653697 to 1090653702, one to six above this id, with INVALID in the
     * first slot.
     */
    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-09-20",
            project = "DS11"
    )
    @PropValue(CurrentSeatPosn.class)
    int CURRENT_SEAT_POSN = 1090653696;

    /**
     * Flat copies of the CurrentSeatPosn values. They are separate fields, so a literal edited
     * here is not picked up by the annotation's copy, or the other way round.
     */
    int CURRENT_SEAT_POSN_INVALID = 1090653697;
    int CURRENT_SEAT_POSN_1 = 1090653698;
    int CURRENT_SEAT_POSN_2 = 1090653699;
    int CURRENT_SEAT_POSN_3 = 1090653700;
    int CURRENT_SEAT_POSN_4 = 1090653701;
    int CURRENT_SEAT_POSN_5 = 1090653702;

    /**
     * Source retention only governs where this annotation may be applied. Its constants remain
     * ordinary static fields that compiled code can read as CurrentSeatPosn.CURRENT_SEAT_POSN_1
     * and so on.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CurrentSeatPosn {
        int CURRENT_SEAT_POSN_INVALID = 1090653697;
        int CURRENT_SEAT_POSN_1 = 1090653698;
        int CURRENT_SEAT_POSN_2 = 1090653699;
        int CURRENT_SEAT_POSN_3 = 1090653700;
        int CURRENT_SEAT_POSN_4 = 1090653701;
        int CURRENT_SEAT_POSN_5 = 1090653702;
    }

    /**
     * The drive mode properties use HardKeyState, so they carry the same state values as the
     * steering-wheel keys. Their ids step by 256 (1090716160, 1090716416, 1090716672), and the
     * next step, 1090716928, is the projection exclusion id.
     */
    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-06-29",
            project = "XE08"
    )
    @PropValue(HardKeyState.class)
    int DRV_MODE_FCT_ACTVN                               = 1090716160;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-05-06",
            project = "XE08"
    )
    @PropValue(HardKeyState.class)
    int DRV_MODE_MENU_VIEW                               = 1090716416;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-05-06",
            project = "XE08"
    )
    @PropValue(HardKeyState.class)
    int DRV_MODE_MEDIA_SWITCH                            = 1090716672;

    /**
     * Declares no constants or elements. As a source-retention annotation it can only mark code
     * and is dropped from the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ProjectionExclusion {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ProjectionExclusionStatus {
        int PROJECTION_NONE = 0;
        int PROJECTION_NAVI = 1;
        int PROJECTION_REST = 2;
        int PROJECTION_VIDEO = 4;
    }

    /**
     * Two plain values, 0 for no action and 1 for press, unlike the large id-range values of the
     * other groups.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ButtonPressStatus {
        int NO_ACTION = 0;
        int PRESS = 1;
    }

    @VendorDefinition(
            author = "@vendor-a",
            date = "2021-01-14",
            project = "KX11-E02",
            requirement = "XQ2020091666751"
    )
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface CustomKeyType {
        int CUSTOM_KEY_TYPE_DVR                                                 = 1090584577;
        int CUSTOM_KEY_TYPE_360_PANORAMA                                        = 1090584578;
        int CUSTOM_KEY_TYPE_NAVIGATION                                          = 1090584579;
        int CUSTOM_KEY_TYPE_DIM_FULL_SCREEN_MAP                                 = 1090584580;
        int CUSTOM_KEY_TYPE_SOUND_SWITCH                                        = 1090584581;
        int CUSTOM_KEY_TYPE_COLLECT_FAV                                         = 1090584582;
        int CUSTOM_KEY_TYPE_CAR_SETTING                                         = 1090584583;
        int CUSTOM_KEY_TYPE_WHEEL_HEAT                                          = 1090584584;
        int CUSTOM_KEY_TYPE_MIRROR_ADJUST                                       = 1090584585;

        /**
         * After MIRROR_ADJUST at 1090584585 the numbering jumps to 1090584593. The slot 1090584592
         * belongs to AUTO_PARKING, declared last, so declaration order does not follow numeric
         * order.
         */
        int CUSTOM_KEY_TYPE_OFF                                                 = 1090584593;
        int CUSTOM_KEY_TYPE_CALM_MODE                                           = 1090584594;
        int CUSTOM_KEY_TYPE_ONE_PEDAL_DRIVE                                     = 1090584595;
        int CUSTOM_KEY_TYPE_SPEED_LIMIT_WARNINGS                                = 1090584596;

        /**
         * NONE is a key type with its own non-zero value, 1090584597. A check for it has to
         * compare against this constant rather than against 0.
         */
        int CUSTOM_KEY_TYPE_NONE                                                = 1090584597;

        int CUSTOM_KEY_TYPE_UNLOCK_TRUNK                                        = 1090584598;
        int CUSTOM_KEY_TYPE_CHANGE_DVRMOD                                       = 1090584599;

        int CUSTOM_KEY_TYPE_LOUDSPKR                                            = 1090584600;
        int CUSTOM_KEY_TYPE_REAR_MIRROR_ADJUST                                  = 1090584601;

        /**
         * APA jumps to 1090584608, which leaves 1090584602 through 1090584607 unassigned after
         * REAR_MIRROR_ADJUST.
         */
        int CUSTOM_KEY_TYPE_APA                                                  = 1090584608;

        int CUSTOM_KEY_TYPE_AUTO_PARKING                                        = 1090584592;
    }

    /**
     * Deprecated flat copies of all twenty CustomKeyType constants follow, each with the same
     * literal. Both forms compile to the same int, so a caller moving from one form to the other
     * sees no change in value.
     */
    @VendorDefinition(
            author = "@vendor-a",
            date = "2021-01-14",
            project = "KX11-E02",
            requirement = "XQ2020091666751"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_DVR = 1090584577;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2021-01-14",
            project = "KX11-E02",
            requirement = "XQ2020091666751"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_360_PANORAMA = 1090584578;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2021-01-14",
            project = "KX11-E02",
            requirement = "XQ2020091666751"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_NAVIGATION = 1090584579;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2021-01-14",
            project = "KX11-E02",
            requirement = "XQ2020091666751"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_DIM_FULL_SCREEN_MAP = 1090584580;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2021-01-14",
            project = "KX11-E02",
            requirement = "XQ2020091666751"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_SOUND_SWITCH = 1090584581;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2021-01-14",
            project = "KX11-E02",
            requirement = "XQ2020091666751"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_COLLECT_FAV = 1090584582;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2021-01-14",
            project = "KX11-E02",
            requirement = "XQ2020091666751"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_CAR_SETTING = 1090584583;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2021-01-14",
            project = "KX11-E02",
            requirement = "XQ2020091666751"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_WHEEL_HEAT = 1090584584;

    @VendorDefinition(
            author = "@vendor-c",
            project = "DX11-E04"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_MIRROR_ADJUST = 1090584585;

    @VendorDefinition(
            author = "@vendor-c",
            project = "DX11-E04"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_AUTO_PARKING = 1090584592;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-03-07",
            project = "V216"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_OFF = 1090584593;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-03-07",
            project = "V216"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_CALM_MODE = 1090584594;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-03-07",
            project = "V216"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_ONE_PEDAL_DRIVE = 1090584595;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-03-07",
            project = "V216"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_SPEED_LIMIT_WARNINGS = 1090584596;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-11-08",
            project = "E371"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_NONE = 1090584597;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-11-08",
            project = "E371"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_UNLOCK_TRUNK = 1090584598;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-11-08",
            project = "E371"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_CHANGE_DVRMOD = 1090584599;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-11-08",
            project = "E371"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_LOUDSPKR = 1090584600;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-11-08",
            project = "E371"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_REAR_MIRROR_ADJUST = 1090584601;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-11-08",
            project = "E371"
    )
    @Deprecated
    int CUSTOM_KEY_TYPE_APA = 1090584608;

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface VendorFunction{

    }

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface VendorFunctionValues{

    }

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11-E02"
    )
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface HardKeyState {
        int HARD_KEY_STATE_NORMAL = 1090650369;
        int HARD_KEY_STATE_PRESS = 1090650370;
        int HARD_KEY_STATE_RELEASE = 1090650371;
        int HARD_KEY_STATE_CLICK = 1090650372;
        int HARD_KEY_STATE_LONGCLICK = 1090650373;

        /**
         * ROLL_UP and ROLL_DOWN extend the run consecutively to 1090650374 and 1090650375, right
         * after LONGCLICK.
         */
        int HARD_KEY_STATE_ROLL_UP = 1090650374;

        int HARD_KEY_STATE_ROLL_DOWN = 1090650375;
    }

    /**
     * Flat copies of the seven HardKeyState values. Unlike the custom key copies, they are not
     * deprecated.
     */
    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11-E02"
    )
    int HARD_KEY_STATE_NORMAL = 1090650369;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11-E02"
    )
    int HARD_KEY_STATE_PRESS = 1090650370;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11-E02"
    )
    int HARD_KEY_STATE_RELEASE = 1090650371;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11-E02"
    )
    int HARD_KEY_STATE_CLICK = 1090650372;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11-E02"
    )
    int HARD_KEY_STATE_LONGCLICK = 1090650373;

    @VendorDefinition(
            author = "",
            date = "2024-12-24",
            project = "FX11-A2"
    )
    int HARD_KEY_STATE_ROLL_UP = 1090650374;

    @VendorDefinition(
            author = "",
            date = "2024-12-24",
            project = "FX11-A2"
    )
    int HARD_KEY_STATE_ROLL_DOWN = 1090650375;

    /**
     * The steering-wheel key ids step by 256 from WHEEL_HARD_KEY_TOP: TOP 1090650368, RIGHT
     * 1090650624, BOTTOM 1090650880, LEFT 1090651136, VR 1090651392, CUSTOM 1090651648, MENU
     * 1090651904, CONFIRM 1090652160. Numeric order thus differs from declaration order.
     */
    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11"
    )
    @PropValue(HardKeyState.class)
    int WHEEL_HARD_KEY_VR = 1090651392;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11"
    )
    @PropValue(HardKeyState.class)
    int WHEEL_HARD_KEY_CUSTOM = 1090651648;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            notes = "24R2U2",
            project = "DX11",
            regid = "663780, 660514, 668289"
    )
    @PropValue(HardKeyState.class)
    int WHEEL_HARD_KEY_LEFT = 1090651136;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            notes = "24R2U2",
            project = "DX11",
            regid = "663780, 660514, 668289"
    )
    @PropValue(HardKeyState.class)
    int WHEEL_HARD_KEY_RIGHT = 1090650624;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            notes = "24R2U2",
            project = "DX11",
            regid = "663780, 660514, 668289"
    )
    @PropValue(HardKeyState.class)
    int WHEEL_HARD_KEY_CONFIRM = 1090652160;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11"
    )
    @PropValue(HardKeyState.class)
    int WHEEL_HARD_KEY_MENU = 1090651904;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11"
    )
    @PropValue(HardKeyState.class)
    int WHEEL_HARD_KEY_TOP = 1090650368;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-02-08",
            project = "DX11"
    )
    @PropValue(HardKeyState.class)
    int WHEEL_HARD_KEY_BOTTOM = 1090650880;

    /**
     * MUTE sits apart from the other keys at 1090715904, exactly 256 below DRV_MODE_FCT_ACTVN.
     */
    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-05-06",
            project = "DX11"
    )
    @PropValue(HardKeyState.class)
    int WHEEL_HARD_KEY_MUTE = 1090715904;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2024-05-11",
            project = "DX11"
    )
    int WHEEL_HARD_KEY_TEL = 1090718976;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2024-05-21",
            project = "DX11"
    )
    int WHEEL_HARD_KEY_WORK_MODE = 1090723840;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2024-05-21",
            project = "DX11"
    )
    int WHEEL_HARD_KEY_MODE = 1090719744;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2024-05-21",
            project = "DX11"
    )
    int WHEEL_HARD_KEY_HOME = 1090719232;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2024-05-21",
            project = "DX11"
    )
    int WHEEL_HARD_KEY_BACK = 1090719488;


    /**
     * ROLL (1090732032) and ROLL_POSN (1090736128) are 4096 apart, a wider step than the 256 used
     * between most key ids.
     */
    @VendorDefinition(
            author = "",
            date = "2024-12-24",
            project = "FX11-A2"
    )
    int WHEEL_HARD_KEY_ROLL = 1090732032;

    @VendorDefinition(
            author = "",
            date = "2024-12-24",
            project = "FX11-A2"
    )
    int WHEEL_HARD_KEY_ROLL_POSN = 1090736128;

    /**
     * The profile adjust ids continue the 256 step from WHEEL_HARD_KEY_CONFIRM: DRVR_SEAT
     * 1090652416, PASS_SEAT 1090652672, WHEEL 1090652928, MIRROR 1090653184, HUD 1090653440.
     * CURRENT_SEAT_POSN follows at 1090653696 and MEM_SAVE at 1090653952.
     */
    @VendorDefinition(
            author = "@vendor-b",
            date = "2023-03-09",
            project = "DX11"
    )
    int PROFILE_MIRROR_ADJUST = 1090653184;

    @VendorDefinition(
            author = "@vendor-b",
            date = "2023-03-09",
            project = "DX11"
    )
    int PROFILE_WHEEL_ADJUST = 1090652928;

    @VendorDefinition(
            author = "@vendor-b",
            date = "2023-03-09",
            notes = "24R2U2",
            project = "DX11",
            regid = "267534i"
    )
    int PROFILE_PASS_SEAT_ADJUST = 1090652672;

    @VendorDefinition(
            author = "@vendor-b",
            date = "2023-03-09",
            notes = "24R2U2",
            project = "DX11",
            regid = "267278"
    )
    int PROFILE_DRVR_SEAT_ADJUST = 1090652416;

    @VendorDefinition(
            author = "@vendor-b",
            date = "2023-03-09",
            project = "DX11"
    )
    int PROFILE_HUD_ADJUST = 1090653440;

    /**
     * The memory and preference ids are consecutive from MEM_SAVE (1090653952): RESTORE +1,
     * SAVE_AS +2, SWITCH_PREFERENCE +3, SET_COMMON_PREFERENCE +4, RESET_TO_DEFAULT_PREFERENCE +5.
     * RESTORE is declared before SAVE even though it is one higher.
     */
    @VendorDefinition(
            author = "@vendor-b",
            date = "2024-03-09",
            notes = "24R2U2",
            project = "DX11",
            regid = "330161"
    )
    int PROFILE_MEM_RESTORE = 1090653953;

    @VendorDefinition(
            author = "@vendor-b",
            date = "2024-03-09",
            notes = "24R2U2",
            project = "DX11",
            regid = "330161"
    )
    int PROFILE_MEM_SAVE = 1090653952;

    @VendorDefinition(
            author = "@vendor-b",
            date = "2024-03-09",
            project = "DX11"
    )
    int PROFILE_MEM_SAVE_AS = 1090653954;

    @VendorDefinition(
            author = "@vendor-b",
            date = "2024-03-09",
            notes = "24R2U2",
            project = "DX11",
            regid = "330161"
    )
    int PROFILE_SWITCH_PREFERENCE = 1090653955;

    @VendorDefinition(
            author = "@vendor-b",
            date = "2024-03-09",
            notes = "24R2U2",
            project = "DX11",
            regid = "671354"
    )
    int PROFILE_SET_COMMON_PREFERENCE = 1090653956;

    @VendorDefinition(
            author = "@vendor-b",
            date = "2024-03-09",
            notes = "24R2U2",
            project = "DX11",
            regid = "670796"
    )
    int PROFILE_RESET_TO_DEFAULT_PREFERENCE = 1090653957;

    /**
     * MEM_ADJUST_STATE (+6) and DRVR_SEAT_STOP (+7) close the consecutive run above MEM_SAVE. The
     * next free value in that run is 1090653960.
     */
    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-07-10",
            notes = "24R2U2",
            project = "P145",
            regid = "697101"
    )
    int PROFILE_MEM_ADJUST_STATE = 1090653958;

    @VendorDefinition(
            author = "@vendor-a",
            date = "2023-07-10",
            project = "P145"
    )
    int PROFILE_DRVR_SEAT_STOP = 1090653959;

    /**
     * The remaining ids step by 256 in numeric order: MEM_STOP 1090727936, SYNC_ERGO_DATA
     * 1090728192, SYNC_SETTING_DATA 1090728448, TOGGLE_BUTTON_PRE 1090728704 and
     * TOGGLE_BUTTON_NEXT 1090728960. Declaration order differs, with the toggle ids declared
     * before the sync ids.
     */
    @VendorDefinition(
            author = "@vendor-d",
            date = "2024-06-28",
            notes = "24R2U2",
            project = "L946",
            regid = "701475"
    )
    int PROFILE_MEM_STOP = 1090727936;

    @VendorDefinition(
            author = "@vendor-d",
            date = "2024-09-13",
            notes = "24R2U2",
            project = "L946",
            regid = "710894"
    )
    int TOGGLE_BUTTON_PRE = 1090728704;

    @VendorDefinition(
            author = "@vendor-d",
            date = "2024-09-13",
            notes = "24R2U2",
            project = "L946",
            regid = "710894"
    )
    int TOGGLE_BUTTON_NEXT = 1090728960;

    /**
     * The two sync ids sit between MEM_STOP and TOGGLE_BUTTON_PRE in numeric order, at 1090728192
     * and 1090728448.
     */
    @VendorDefinition(
            author = "@vendor-d",
            date = "2024-09-12",
            notes = "24R2U2",
            project = "L946",
            regid = "670526"
    )
    int PROFILE_SYNC_ERGO_DATA = 1090728192;

    @VendorDefinition(
            author = "@vendor-d",
            date = "2024-09-12",
            notes = "24R2U2",
            project = "L946",
            regid = "670526"
    )
    int PROFILE_SYNC_SETTING_DATA = 1090728448;

}
