package com.jallatec.xui.adaptapi.car.property;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each nested annotation type groups the int codes of one property. Members of an interface are
 * implicitly public and static, and each constant is implicitly public static final. The constants
 * are compile-time constants, so calling code has the numbers copied in when it is compiled. A
 * changed value reaches a caller only after that caller is rebuilt.
 */
public interface IPropertyValue {

    /**
     * SOURCE retention drops this annotation, like every one in this interface, at compile time,
     * so reflection cannot read it at run time. Only the constants remain. Values run 0 to 2, with
     * OFF at 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MmedAudPwrMod {
        /**
         * Off
         **/
        int OFF = 0;
        /**
         * Partial
         **/
        int PARTIAL = 1;
        /**
         * Full
         **/
        int FULL = 2;
    }

    /**
     * 0 means no request; codes 1 to 13 are contiguous.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DrvrAsscSysBtnPush {
        /**
         * No request.
         **/
        int NOREQ = 0;
        /**
         * Activate search automatic parking slot, and start searching automatic parking slot.
         **/
        int SELECTAUTOMATICPARKING = 1;
        /**
         * Activate remote parking, and start searching for a remote parking slot.
         **/
        int SELECTREMOTEPARKING = 2;
        /**
         * Undo search for parking space.
         **/
        int UNDOBUTTON = 3;
        /**
         * Start parking.
         **/
        int STARTPARKING = 4;
        /**
         * Exit Automatic parking system.
         **/
        int EXITAPA = 5;
        /**
         * Enter parking assistant or 360 view.
         **/
        int ENTERAPAORAVM = 6;
        /**
         * Manual button.
         **/
        int MANUALBUTTON = 7;
        /**
         * Confirm driver auxiliary button, including selecting parking space, driving in parking lot, etc.
         **/
        int CONFIRMBUTTON = 8;
        /**
         * Enter parking assistance mode.
         **/
        int ENTERAPA = 9;
        /**
         * Confirm parking out.
         **/
        int CONFIRMPARKOUT = 10;
        /**
         * Suspend (pause) remote parking.
         **/
        int SUSPEND = 11;
        /**
         * Abort.
         **/
        int ABORT = 12;
        /**
         * Select remote parking by voice.
         **/
        int SELECTREMOTPARKBYVOIC = 13;
    }

    /**
     * 2D views take 1 to 8 and 3D views take 13 to 26, leaving 9 to 12 unassigned. Codes 0 to 20
     * match VisnImgDispModReq value for value, so a request can be compared directly with its
     * response. 21 to 26 exist only on the response side. The leading underscore is there because
     * a Java identifier cannot begin with a digit.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface VisnImgDispModResp {
        /**
         * NOTACTIVE
         **/
        int NOTACTIVE = 0;
        /**
         * FRONTVIEW
         **/
        int _2D_FRONTVIEW = 1;
        /**
         * REARVIEW
         **/
        int _2D_REARVIEW = 2;
        /**
         * LEFTVIEW
         **/
        int _2D_LEFTVIEW = 3;
        /**
         * RIGHTVIEW
         **/
        int _2D_RIGHTVIEW = 4;
        /**
         * LEFTFRONTANDRIGHTFRONTVIEW
         **/
        int _2D_LEFTFRONTANDRIGHTFRONTVIEW = 5;
        /**
         * LEFTREARANDRIGHTREARVIEW
         **/
        int _2D_LEFTREARANDRIGHTREARVIEW = 6;
        /**
         * FRONTWIDEVIEW
         **/
        int _2D_FRONTWIDEVIEW = 7;
        /**
         * REARWIDEVIEW
         **/
        int _2D_REARWIDEVIEW = 8;
        /**
         * FRONTVIEW
         **/
        int _3D_FRONTVIEW = 13;
        /**
         * REARVIEW
         **/
        int _3D_REARVIEW = 14;
        /**
         * LEFTVIEW
         **/
        int _3D_LEFTVIEW = 15;
        /**
         * RIGHTVIEW
         **/
        int _3D_RIGHTVIEW = 16;
        /**
         * LEFTFRONTVIEW
         **/
        int _3D_LEFTFRONTVIEW = 17;
        /**
         * RIGHTFRONTVIEW
         **/
        int _3D_RIGHTFRONTVIEW = 18;
        /**
         * LEFTREARVIEW
         **/
        int _3D_LEFTREARVIEW = 19;
        /**
         * RIGHTREARVIEW
         **/
        int _3D_RIGHTREARVIEW = 20;
        /**
         * TOURVIEW
         **/
        int _3D_TOURVIEW = 21;
        /**
         * FREESLIDEVIEW
         **/
        int _3D_FREESLIDEVIEW = 22;
        /**
         * FRONTZOOMVIEW
         **/
        int _3D_FRONTZOOMVIEW = 23;
        /**
         * REARZOOMVIEW
         **/
        int _3D_REARZOOMVIEW = 24;
        /**
         * LEFTZOOMVIEW
         **/
        int _3D_LEFTZOOMVIEW = 25;
        /**
         * RIGHTZOOMVIEW
         **/
        int _3D_RIGHTZOOMVIEW = 26;
    }

    /**
     * This covers 0 to 20 with the same numbers as VisnImgDispModResp. Its zero constant is named
     * _2D_NOTACTIVE, where the response uses NOTACTIVE. No request code exists for 21 to 26.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface VisnImgDispModReq {
        /**
         * NOTACTIVE
         **/
        int _2D_NOTACTIVE = 0;
        /**
         * FRONTVIEW
         **/
        int _2D_FRONTVIEW = 1;
        /**
         * REARVIEW
         **/
        int _2D_REARVIEW = 2;
        /**
         * LEFTVIEW
         **/
        int _2D_LEFTVIEW = 3;
        /**
         * RIGHTVIEW
         **/
        int _2D_RIGHTVIEW = 4;
        /**
         * LEFTFRONTANDRIGHTFRONTVIEW
         **/
        int _2D_LEFTFRONTANDRIGHTFRONTVIEW = 5;
        /**
         * LEFTREARANDRIGHTREARVIEW
         **/
        int _2D_LEFTREARANDRIGHTREARVIEW = 6;
        /**
         * FRONTWIDEVIEW
         **/
        int _2D_FRONTWIDEVIEW = 7;
        /**
         * REARWIDEVIEW
         **/
        int _2D_REARWIDEVIEW = 8;
        /**
         * FRONTVIEW
         **/
        int _3D_FRONTVIEW = 13;
        /**
         * REARVIEW
         **/
        int _3D_REARVIEW = 14;
        /**
         * LEFTVIEW
         **/
        int _3D_LEFTVIEW = 15;
        /**
         * RIGHTVIEW
         **/
        int _3D_RIGHTVIEW = 16;
        /**
         * LEFTFRONTVIEW
         **/
        int _3D_LEFTFRONTVIEW = 17;
        /**
         * RIGHTFRONTVIEW
         **/
        int _3D_RIGHTFRONTVIEW = 18;
        /**
         * LEFTREARVIEW
         **/
        int _3D_LEFTREARVIEW = 19;
        /**
         * RIGHTREARVIEW
         **/
        int _3D_RIGHTREARVIEW = 20;
    }

    /**
     * 0 is invalid, 1 to 5 are ways of entering and 6 to 12 are ways of exiting. Comparing against
     * 6 splits entered from exited.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SwtDispOnAndOffStsResp {
        /**
         * The default value is: Invalid.
         **/
        int INVALID = 0;
        /**
         * Entered by soft switch
         **/
        int ENTERBYSOFTSWITCH = 1;
        /**
         * Entered by hard switch
         **/
        int ENTERBYHARDSWITCH = 2;
        /**
         * Entered by R gear
         **/
        int ENTERBYRGEAR = 3;
        /**
         * Entered by other function
         **/
        int ENTERBYOTHERFUNCTION = 4;
        /**
         * Entered by steering link
         **/
        int ENTERBYSTEERINGLINK = 5;
        /**
         * Exited by soft switch
         **/
        int EXITBYSOFTSWITCH = 6;
        /**
         * Exited by associated system failure
         **/
        int EXITBYASSOCIATEDSYSTEMFAILURE = 7;
        /**
         * Exited by overspeed
         **/
        int EXITBYOVERSPEED = 8;
        /**
         * Exited 5s after P gear
         **/
        int EXITBYPGEARAFTER5S = 9;
        /**
         * Exited by system fault
         **/
        int EXITBYSYSTEMFAULT = 10;
        /**
         * Exited by hard switch
         **/
        int EXITBYHARDSWITCH = 11;
        /**
         * Exited by other function
         **/
        int EXITBYOTHERFUNCTION = 12;
    }

    /**
     * The codes group by range: 1 to 3 are standstill, 4 and 5 rolling forward, and 6 and 7
     * rolling backward. 0 is unknown.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface VehicleMotionState {
        /**
         * Unknown
         **/
        int UNKNOWN = 0;
        /**
         * Standstill 1
         **/
        int STANDSTILLVAL1 = 1;
        /**
         * Standstill 2
         **/
        int STANDSTILLVAL2 = 2;
        /**
         * Standstill 3
         **/
        int STANDSTILLVAL3 = 3;
        /**
         * Rolling forward 1
         **/
        int ROLLGFWDVAL1 = 4;
        /**
         * Rolling forward 2
         **/
        int ROLLGFWDVAL2 = 5;
        /**
         * Rolling backward 1
         **/
        int ROLLGBACKWVAL1 = 6;
        /**
         * Rolling backward 2
         **/
        int ROLLGBACKWVAL2 = 7;
    }

    /**
     * The value reads as two flags, 1 for the front USS and 2 for the rear. FRONTANDREARUSSCOVERED
     * is 1 | 2 = 3, so (value & 2) != 0 picks out every rear case.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ObjOnIfOfSnsr {
        /**
         * Normal state
         **/
        int NORMAL = 0;
        /**
         * The front USS is blocked
         **/
        int FRONTUSSCOVERED = 1;
        /**
         * The rear USS is blocked
         **/
        int REARUSSCOVERED = 2;
        /**
         * The front and rear USS are blocked
         **/
        int FRONTANDREARUSSCOVERED = 3;
    }

    /**
     * This uses the same flag layout as ObjOnIfOfSnsr: 1 is front, 2 is rear, and
     * FRONTANDREARUSSFAULT is 1 | 2 = 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SnsrFltOfPrkgDstCtrl {
        /**
         * Normal state
         **/
        int NORMAL = 0;
        /**
         * The front USS sensor is not working properly
         **/
        int FRONTUSSFAULT = 1;
        /**
         * The rear USS sensor is not working properly
         **/
        int REARUSSFAULT = 2;
        /**
         * The front and rear USS sensors are not working properly
         **/
        int FRONTANDREARUSSFAULT = 3;
    }

    /**
     * 0 is undefined, not standstill; standstill is 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface WheelRotationDirection {
        /**
         * Undefined
         **/
        int UNDEFINED = 0;
        /**
         * Wheel stationary
         **/
        int STANDSTILL = 1;
        /**
         * Wheel forward rotation
         **/
        int FORWARD = 2;
        /**
         * Wheel reversal
         **/
        int BACKWARD = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface StalkSwitchStatus {
        /**
         * OFF status
         **/
        int OFF = 0;
        /**
         * Turn Left
         **/
        int LEFT = 1;
        /**
         * Turn Right
         **/
        int RIGHT = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TirePressWarningStatus {
        /**
         * Pressure normal
         **/
        int NORMAL = 0;
        /**
         * The pressure is too low
         **/
        int WARNING_LOW = 1;
        /**
         * The pressure is too high
         **/
        int WARNING_HIGH = 2;
    }

    /**
     * The codes start at 1 and run to 20 without gaps. 0 is not a theme.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AmbienceLightThemeMode {
        /**
         * Light Blue and Pink
         **/
        int LIGHT_BLUE_AND_PINK = 1;
        /**
         * Red and Orange
         **/
        int RED_AND_ORANGE = 2;
        /**
         * Pink and Red
         **/
        int PINK_AND_RED = 3;
        /**
         * Red and Violet
         **/
        int RED_AND_VIOLET = 4;
        /**
         * Turquoise and Blue
         **/
        int TURQUOISE_AND_BLUE = 5;
        /**
         * Green and Blue
         **/
        int GREEN_AND_BLUE = 6;
        /**
         * Turquoise and Pink
         **/
        int TURQUOISE_AND_PINK = 7;
        /**
         * Green and Yellow
         **/
        int GREEN_AND_YELLOW = 8;
        /**
         * Magenta and Blue
         **/
        int MAGENTA_AND_BLUE = 9;
        /**
         * Blue and Ochre
         **/
        int BLUE_AND_OCHER = 10;
        /**
         * Red and Blue
         **/
        int RED_AND_BLUE = 11;
        /**
         * Green and Turquoise
         **/
        int GREEN_AND_TURQUOISE = 12;
        /**
         * Yellow and Blue
         **/
        int YELLOW_AND_BLUE = 13;
        /**
         * Orange and Turquoise
         **/
        int ORANGE_AND_TURQUOISE = 14;
        /**
         * Violet And Turquoise
         **/
        int VIOLET_AND_TURQUOISE = 15;
        /**
         * Violet And Blue
         **/
        int VIOLET_AND_BLUE = 16;
        /**
         * Green And White
         **/
        int GREEN_AND_WHITE = 17;
        /**
         * Blue And White
         **/
        int BLUE_AND_WHITE = 18;
        /**
         * Red And White
         **/
        int RED_AND_WHITE = 19;
        /**
         * Red And Turquoise
         **/
        int RED_AND_TURQUOISE = 20;
    }

    /**
     * 0 is OLD, not an empty state. Hiding the symbol is NONE, which is 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TireSymbolStatus {
        /**
         * Aging
         **/
        int OLD = 0;
        /**
         * Normal
         **/
        int NORMAL = 1;
        /**
         * Warning
         **/
        int WARNING = 2;
        /**
         * Do not show
         **/
        int NONE = 3;
    }

    /**
     * 0 hides the display; 2 reports a display error.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BrakingModeStatus {
        /**
         * Not display
         **/
        int DISPLY_DISABLE = 0;
        /**
         * Display
         **/
        int DISPLY_ENABLE = 1;
        /**
         * Display error
         **/
        int DISPLY_FAILURE = 2;
    }

    /**
     * The codes run 1 to 3; there is no 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BrakingMode {
        /**
         * Comfort braking mode
         **/
        int COMFORT = 1;
        /**
         * Standard braking mode
         **/
        int STANDARD = 2;
        /**
         * Sport braking mode
         **/
        int SPORT = 3;
    }

    /**
     * 2 asks to keep the current state. 3 opens the relay and also requests active discharge,
     * which plain OPEN (0) does not.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MainContactorsStatus {
        /**
         * High voltage relay is disconnected
         **/
        int OPEN = 0;
        /**
         * High voltage relay is connected
         **/
        int CLOSE = 1;
        /**
         * Hold current state
         **/
        int KEEP_STATUS = 2;
        /**
         * Open relay and active discharge
         **/
        int OPEN_AND_REQ_ACTV_DCHA = 3;
    }

    /**
     * The codes rise from 0 for abandoned to 4 for driving.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface UsageMode {
        /**
         * Abandoned state
         **/
        int ABANDONED = 0;
        /**
         * Inactive state
         **/
        int INACTIVE = 1;
        /**
         * Convenience state
         **/
        int CONVENIENCE = 2;
        /**
         * active state
         **/
        int ACTIVE = 3;
        /**
         * Driving state
         **/
        int DRIVING = 4;
    }

    /**
     * Unlike HoodStatus, 0 here is OPEN and UNKNOWN is 2. An int left at its default of 0 reads as
     * an open door.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DoorOpenStatus {
        /**
         * Open
         **/
        int OPEN = 0;
        /**
         * Closed
         **/
        int CLOSE = 1;
        /**
         * Unknown
         **/
        int UNKNOWN = 2;
    }

    /**
     * 0 is LEFT_ON, so an unset int reads as the left signal on, and ALL_OFF is 3. This is not a
     * bit set: ALL_ON is 2, not LEFT_ON | RIGHT_ON.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TurnLightStatus {
        /**
         * Turn left
         **/
        int LEFT_ON = 0;
        /**
         * Right turn
         **/
        int RIGHT_ON = 1;
        /**
         * Turn on all
         **/
        int ALL_ON = 2;
        /**
         * All off
         **/
        int ALL_OFF = 3;
    }

    /**
     * The codes are sparse: 10, 12, 20 to 35 and 80 to 107. From 20 upward they come in pairs, an
     * even code and the odd code after it carrying the same message; for example, 96 and 97 both
     * mean a speed over 20 km/h. Because of the gaps, a caller has to list codes rather than test
     * a bound. 11 and 13 to 19 have no constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AvmMessageState {
        /**
         * 360 views exit because vehicle speed is too high.
         **/
        int VEHICLE_SPEED_HIGHT_360_VIEWS_EXIT_SIGN_10 = 10;
        /**
         * 360 views failure.
         **/
        int VIEWS_FAILURE_OF_360_SIGN_12 = 12;
        /**
         * 360 views failure.
         **/
        int VIEWS_FAILURE_OF_360_SIGN_20 = 20;
        /**
         * 360 views failure.
         **/
        int VIEWS_FAILURE_OF_360_SIGN_21 = 21;
        /**
         * 360 views exit because vehicle speed is too high.
         **/
        int VEHICLE_SPEED_HIGHT_360_VIEWS_EXIT_SIGN_22 = 22;
        /**
         * 360 views exit because vehicle speed is too high.
         **/
        int VEHICLE_SPEED_HIGHT_360_VIEWS_EXIT_SIGN_23 = 23;
        /**
         * The 360 views are unavailable, please power on.
         **/
        int VIWES_UNAVAILABLE_OF_360_PLEASE_POWER_ON_SIGN_24 = 24;
        /**
         * The 360 views are unavailable, please power on.
         **/
        int VIWES_UNAVAILABLE_OF_360_PLEASE_POWER_ON_SIGN_25 = 25;
        /**
         * Parking view is unavailable at this speed (area B sign).
         **/
        int PARKING_VIEW_IS_UNAVAILABLE_AT_THIS_SPEED_AREA_B_sign_26 = 26;
        /**
         * Parking view is unavailable at this speed (area B sign).
         **/
        int PARKING_VIEW_IS_UNAVAILABLE_AT_THIS_SPEED_AREA_B_sign_27 = 27;
        /**
         * Rear view camera fault, please book a service.
         **/
        int REAR_CAMERA_FAULT_BOOK_A_SERVICE_IF_ISSUE_PERSISTS_28 = 28;
        /**
         * Rear view camera fault, please book a service.
         **/
        int REAR_CAMERA_FAULT_BOOK_A_SERVICE_IF_ISSUE_PERSISTS_29 = 29;
        /**
         * Distance and obstacle detection fault. Intervene to control the speed if an obstacle is detected.
         **/
        int DISTANCE_AND_OBSTACLE_DETECTION_FAULT_30 = 30;
        /**
         * Distance and obstacle detection fault. Intervene to control the speed if an obstacle is detected.
         **/
        int DISTANCE_AND_OBSTACLE_DETECTION_FAULT_31 = 31;
        /**
         * Front distance and obstacle detection fault. Intervene to control the speed if an obstacle is detected.
         **/
        int FRONT_DISTANCE_AND_OBSTACLE_DETECTION_FAULT_32 = 32;
        /**
         * Front distance and obstacle detection fault. Intervene to control the speed if an obstacle is detected.
         **/
        int FRONT_DISTANCE_AND_OBSTACLE_DETECTION_FAULT_33 = 33;
        /**
         * Rear distance and obstacle detection fault. Intervene to control the speed if an obstacle is detected.
         **/
        int REAR_DISTANCE_AND_OBSTACLE_DETECTION_FAULT_34 = 34;
        /**
         * Rear distance and obstacle detection fault. Intervene to control the speed if an obstacle is detected.
         **/
        int REAR_DISTANCE_AND_OBSTACLE_DETECTION_FAULT_35 = 35;
        /**
         * Function restrictions, APA exits.
         **/
        int FUNCTION_RESTRICTIONS_APA_EXITS_80 = 80;
        /**
         * Function restrictions, APA exits.
         **/
        int FUNCTION_RESTRICTIONS_APA_EXITS_81 = 81;
        /**
         * Remote parking exits.
         **/
        int REMOTE_PARKING_EXITS_82 = 82;
        /**
         * Remote parking exits.
         **/
        int REMOTE_PARKING_EXITS_83 = 83;
        /**
         * Steep slope, not recommended to enable APA.
         **/
        int STEEP_SLOPE_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_84 = 84;
        /**
         * Steep slope, not recommended to enable APA.
         **/
        int STEEP_SLOPE_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_85 = 85;
        /**
         * Obstacles too close, not recommended to enable APA.
         **/
        int OBSTACLES_TOO_CLOSE_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_86 = 86;
        /**
         * Obstacles too close, not recommended to enable APA.
         **/
        int OBSTACLES_TOO_CLOSE_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_87 = 87;
        /**
         * APA aborted due to driver response timeout.
         **/
        int APA_ABORT_DUE_TO_DRIVER_RESPONSE_TIMEOUT_88 = 88;
        /**
         * APA aborted due to driver response timeout.
         **/
        int APA_ABORT_DUE_TO_DRIVER_RESPONSE_TIMEOUT_89 = 89;
        /**
         * System failure, function unavailable.
         **/
        int SYSTEM_FAILURE_FUNCTION_UNAVAILABLE_90 = 90;
        /**
         * System failure, function unavailable.
         **/
        int SYSTEM_FAILURE_FUNCTION_UNAVAILABLE_91 = 91;
        /**
         * Exit APA function due to extreme weather conditions. Heavy rain, heavy snow, etc
         **/
        int EXTREME_WEATHER_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_92 = 92;
        /**
         * Exit APA function due to extreme weather conditions. Heavy rain, heavy snow, etc
         **/
        int EXTREME_WEATHER_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_93 = 93;
        /**
         * Function intervention, not recommended to enable APA.
         **/
        int FUNCTION_INTERVENE_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_94 = 94;
        /**
         * Function intervention, not recommended to enable APA.
         **/
        int FUNCTION_INTERVENE_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_95 = 95;
        /**
         * Vehicle speed exceeds 20 km/h, not recommended to enter Parking assistance function
         **/
        int VEHICLE_SPEED_EXCEED_20KM_H_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_96 = 96;
        /**
         * Vehicle speed exceeds 20 km/h, not recommended to enter Parking assistance function
         **/
        int VEHICLE_SPEED_EXCEED_20KM_H_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_97 = 97;
        /**
         * The operation fails if related systems have malfunctions. ESC faults, etc
         **/
        int RELATED_SYSTEM_FAULT_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_98 = 98;
        /**
         * The operation fails if related systems have malfunctions. ESC faults, etc
         **/
        int RELATED_SYSTEM_FAULT_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_99 = 99;
        /**
         * The camera fails.
         **/
        int CAMERA_FAULT_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_100 = 100;
        /**
         * The camera fails.
         **/
        int CAMERA_FAULT_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_101 = 101;
        /**
         * USS fault, not recommended to enable APA.
         **/
        int USS_FAULT_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_102 = 102;
        /**
         * USS fault, not recommended to enable APA.
         **/
        int USS_FAULT_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_103 = 103;
        /**
         * Do not turn on car washing mode when enabling APA function.
         **/
        int PLEASE_TURN_OFF_CAR_WASH_MODE_IT_IS_OT_RECOMMENDED_TO_ENABLE_APA_104 = 104;
        /**
         * Do not turn on car washing mode when enabling APA function.
         **/
        int PLEASE_TURN_OFF_CAR_WASH_MODE_IT_IS_OT_RECOMMENDED_TO_ENABLE_APA_105 = 105;
        /**
         * Do not use APA function during an emergency call.
         **/
        int PLEASE_TURN_OFF_E_CALL_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_106 = 106;
        /**
         * Do not use APA function during an emergency call.
         **/
        int PLEASE_TURN_OFF_E_CALL_IT_IS_NOT_RECOMMENDED_TO_ENABLE_APA_107 = 107;
    }

    /**
     * 1 and 2 both show the 2D top view, split by whether R gear is engaged; 0 hides the display.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AvmFuncState {
        /**
         * Stop 360 view function display.
         **/
        int AVM_OR_PDC_HIDE = 0;
        /**
         * Display 2D top view while not in gear R
         **/
        int AVM_SHOW_NOT_IN_R_GEAR = 1;
        /**
         * Display 2D top view while in gear R
         **/
        int AVM_SHOW_IN_R_GEAR = 2;
        /**
         * Display PDC view
         **/
        int PDC_SHOW = 3;
    }

    /**
     * This uses the same numbers as DoubleEPBSwitchDisplayStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EPBSwitchDisplayStatus {
        /**
         * Electronic parking brake is released.
         **/
        int RELEASE = 0;
        /**
         * Electronic parking brake apply.
         **/
        int APPLY = 1;
        /**
         * Electronic parking brake is not configured.
         **/
        int NONE = 2;
    }

    /**
     * FLAT at 0 is the default; CUSTOM is 6.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EqualizerMode {
        /**
         * Equalizer settings: Normal default.
         **/
        int FLAT = 0;
        /**
         * Equalizer settings: Pop.
         **/
        int POP = 1;
        /**
         * Equalizer settings: Rock.
         **/
        int ROCK = 2;
        /**
         * Equalizer settings: Jazz.
         **/
        int JAZZ = 3;
        /**
         * Equalizer settings: Classical.
         **/
        int CLASSICAL = 4;
        /**
         * Equalizer settings: Vocal.
         **/
        int VOCAL = 5;
        /**
         * Equalizer settings: Custom.
         **/
        int CUSTOM = 6;
    }

    /**
     * Here 0 is UNKNOWN, OPEN is 1 and CLOSE is 2. DoorOpenStatus lays these out differently, so
     * values cannot be copied between the two without mapping.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HoodStatus {
        /**
         * Unknown.
         **/
        int UNKNOWN = 0;
        /**
         * Hood open.
         **/
        int OPEN = 1;
        /**
         * Hood closed.
         **/
        int CLOSE = 2;
        /**
         * Lock hook released.
         **/
        int HALF_OPEN = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface FragranceMode {
        /**
         * the single perfume scent is on.
         **/
        int SINGLE_MODE = 0;
        /**
         * the mixed perfume scent is on.
         **/
        int MIX_MODE = 1;
        /**
         * the fragrance scene is on.
         **/
        int SCENE_MODE = 2;
    }

    /**
     * The code equals the level, 0 to 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DippedBeamVerticalityLevel {
        /**
         * Dipped beam verticality level 0
         **/
        int DIPPED_BEAM_VERTICALITY_LEVEL0 = 0;
        /**
         * Dipped beam verticality level 1
         **/
        int DIPPED_BEAM_VERTICALITY_LEVEL1 = 1;
        /**
         * Dipped beam verticality level 2
         **/
        int DIPPED_BEAM_VERTICALITY_LEVEL2 = 2;
        /**
         * Dipped beam verticality level 3
         **/
        int DIPPED_BEAM_VERTICALITY_LEVEL3 = 3;
        /**
         * Dipped beam verticality level 4
         **/
        int DIPPED_BEAM_VERTICALITY_LEVEL4 = 4;
        /**
         * Dipped beam verticality level 5
         **/
        int DIPPED_BEAM_VERTICALITY_LEVEL5 = 5;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface DischargingSwitchType {
        /**
         * Off
         **/
        int TYPE_OFF = 0;
        /**
         * V2V symbol (vehicle to vehicle)
         **/
        int TYPE_V2V = 1;
        /**
         * V2L symbol (vehicle to load)
         **/
        int TYPE_V2L = 2;
    }

    /**
     * Position Pn is stored as n + 1 because the initial state holds 0, so P0 is 1 and P3 is 4.
     * Codes 5 to 7 are states, not positions.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RearSpoilerPositionResponse {
        /**
         * Initial state
         **/
        int REAR_SPOILER_POSN_RESPONSE_UKWN = 0;
        /**
         * Position P0
         **/
        int REAR_SPOILER_POSN_RESPONSE_P0 = 1;
        /**
         * Position P1
         **/
        int REAR_SPOILER_POSN_RESPONSE_P1 = 2;
        /**
         * Position P2
         **/
        int REAR_SPOILER_POSN_RESPONSE_P2 = 3;
        /**
         * Position P3
         **/
        int REAR_SPOILER_POSN_RESPONSE_P3 = 4;
        /**
         * Shifting
         **/
        int REAR_SPOILER_POSN_RESPONSE_SHIFTING = 5;
        /**
         * Reserved state
         **/
        int REAR_SPOILER_POSN_RESPONSE_RESERVED = 6;
        /**
         * Signal error status
         **/
        int REAR_SPOILER_POSN_RESPONSE_ERROR = 7;
    }

    /**
     * The codes run 1 to 3; 0 is not a format.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DateFormat {
        /**
         * Year/month/day
         **/
        int DATE_YMD = 1;
        /**
         * Month/day/year
         **/
        int DATE_MDY = 2;
        /**
         * Day/month/year
         **/
        int DATE_DMY = 3;
    }

    /**
     * 0 stops charging, 1 restarts it and 2 starts it at once.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChargingSwitchState {
        /**
         * Stop charging
         **/
        int STOP = 0;
        /**
         * Restart charging
         **/
        int RESTART = 1;
        /**
         * Start charging immediately
         **/
        int START_NOW = 2;
    }

    /**
     * The nine codes form three blocks of three. Within a block the offset is 0 for share, 1 for
     * drive and 2 for private. The block is 0 for the plain modes, 1 for the Bluetooth phone modes
     * and 2 for the auto framework modes. Code = block * 3 + offset, e.g.
     * HEAD_PILLOW_MODE_DRIVE_FOR_BT_PHONE = 1 * 3 + 1 = 4 and
     * HEAD_PILLOW_MODE_PRIVATE_FOR_AUTO_FWK = 2 * 3 + 2 = 8.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HeadPillowModeType {
        /**
         * Sharing mode
         **/
        int HEAD_PILLOW_MODE_SHARE = 0;
        /**
         * Driving mode
         **/
        int HEAD_PILLOW_MODE_DRIVE = 1;
        /**
         * Private mode
         **/
        int HEAD_PILLOW_MODE_PRIVATE = 2;
        /**
         * Mobile phone Bluetooth mode for sharing mode
         **/
        int HEAD_PILLOW_MODE_SHARE_FOR_BT_PHONE = 3;
        /**
         * Mobile phone Bluetooth mode for driving mode
         **/
        int HEAD_PILLOW_MODE_DRIVE_FOR_BT_PHONE = 4;
        /**
         * Mobile phone Bluetooth mode for private mode
         **/
        int HEAD_PILLOW_MODE_PRIVATE_FOR_BT_PHONE = 5;
        /**
         * Auto framework mode for sharing mode
         **/
        int HEAD_PILLOW_MODE_SHARE_FOR_AUTO_FWK = 6;
        /**
         * Auto framework mode for driving mode
         **/
        int HEAD_PILLOW_MODE_DRIVE_FOR_AUTO_FWK = 7;
        /**
         * Auto framework mode for private mode
         **/
        int HEAD_PILLOW_MODE_PRIVATE_FOR_AUTO_FWK = 8;
    }

    /**
     * 3 is the only code for computed data; 0 to 2 flag undefined or out-of-range readings.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SeatPosAdjustmentSignalQuality {
        /**
         * Undefined data
         **/
        int SQ_UNDEFINED_DATA = 0;
        /**
         * Undefined temporary data
         **/
        int SQ_UNDEFINED_TEMP_DATA = 1;
        /**
         * Out of range data
         **/
        int SQ_OUT_RANGE_DATA = 2;
        /**
         * Calculated data
         **/
        int SQ_CALCULATED_DATA = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SeatAdjustmentType {
        /**
         * Seat length
         **/
        int SEAT_LENGTH = 0;
        /**
         * Seat height
         **/
        int SEAT_HEIGHT = 1;
        /**
         * Cushion Tilt
         **/
        int SEAT_CUSHION_TILT = 2;
        /**
         * Leg rest
         **/
        int SEAT_LEG_REST = 3;
    }

    /**
     * The codes combine as bits: 1 is an obstacle to closing and 2 an obstacle to opening.
     * DOOR_MOVE_OBSTACLE_CLOSE_OPEN is 1 | 2 = 3, and 0 means neither.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DoorMoveObstacleState {
        /**
         * No obstruction
         **/
        int DOOR_MOVE_OBSTACLE_NONE = 0;
        /**
         * Obstacle to closure
         **/
        int DOOR_MOVE_OBSTACLE_CLOSE = 1;
        /**
         * Obstacle opening
         **/
        int DOOR_MOVE_OBSTACLE_OPEN = 2;
        /**
         * Obstacle opening and closing
         **/
        int DOOR_MOVE_OBSTACLE_CLOSE_OPEN = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface WindowMovingState {
        /**
         * Static
         **/
        int STATIC = 0;
        /**
         * Moving
         **/
        int MOVING = 1;
    }

    /**
     * Level n is stored as n - 1: DOOR_MAXIMUM_OPEN_POS_LEVEL1 is 0 and
     * DOOR_MAXIMUM_OPEN_POS_LEVEL5 is 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DoorMaximumOpenPosLevel {
        /**
         * Level 1
         **/
        int DOOR_MAXIMUM_OPEN_POS_LEVEL1 = 0;
        /**
         * Level 2
         **/
        int DOOR_MAXIMUM_OPEN_POS_LEVEL2 = 1;
        /**
         * Level 3
         **/
        int DOOR_MAXIMUM_OPEN_POS_LEVEL3 = 2;
        /**
         * Level 4
         **/
        int DOOR_MAXIMUM_OPEN_POS_LEVEL4 = 3;
        /**
         * Level 5
         **/
        int DOOR_MAXIMUM_OPEN_POS_LEVEL5 = 4;
    }

    /**
     * 2 has no constant; external circulation is 3, the number its comment gives.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RecircMode {
        /**
         * 0: Automatic
         **/
        int RECIRC_MODE_AUTO = 0;
        /**
         * 1: Internal circulation
         **/
        int RECIRC_MODE_INTER = 1;
        /**
         * 3: External circulation
         **/
        int RECIRC_MODE_EXTERNAL = 3;
    }

    /**
     * 2 means supported but not running; 3 means running.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EHPV2Status {
        /**
         * 0:Unknown
         **/
        int EHP_STATUS_UNKNOWN = 0;
        /**
         * 1:Not supported
         **/
        int EHP_STATUS_NOT_SUPPORT = 1;
        /**
         * 2:Not enabled, supported but not running
         **/
        int EHP_STATUS_NOT_RUNNING = 2;
        /**
         * 3:Running
         **/
        int EHP_STATUS_RUNNING = 3;
    }

    /**
     * Only 1 and 2 are defined; 0 has no constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EHPV2RequestStatus {
        /**
         * 1:Request long start EHP
         **/
        int REQUEST_LONG_MSG_START = 1;
        /**
         * 2:Request long stop EHP
         **/
        int REQUEST_LONG_MSG_STOP = 2;
    }

    /**
     * 0 means the switch can be pressed, whereas PressStatus gives that meaning to 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HDCSwitchStatus {
        /**
         * Can be pressed
         **/
        int CAN_BE_PRESSED = 0;
        /**
         * Cannot be pressed
         **/
        int CANNOT_BE_PRESSED = 1;
    }

    /**
     * This shares the 0 and 1 layout of HDCSwitchStatus, not that of PressStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EscSptModSwitchStatus {
        /**
         * Can be pressed
         **/
        int CAN_BE_PRESSED = 0;
        /**
         * Cannot be pressed
         **/
        int CANNOT_BE_PRESSED = 1;
    }

    /**
     * 0 is the neutral, no-move state; 1 is left and 2 is right.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SeatHorizontalPosition {
        /**
         * Neutral default state
         **/
        int SEAT_MENU_POSITION_HORIZONTAL_OFF = 0;
        /**
         * Move left
         **/
        int SEAT_MENU_POSITION_HORIZONTAL_LEFT = 1;
        /**
         * Move right
         **/
        int SEAT_MENU_POSITION_HORIZONTAL_RIGHT = 2;
    }

    /**
     * 0 is the neutral, no-move state; 1 is up and 2 is down.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SeatVerticalPosition {
        /**
         * Neutral, default state
         **/
        int SEAT_MENU_POSITION_VERTICAL_OFF = 0;
        /**
         * Move up
         **/
        int SEAT_MENU_POSITION_VERTICAL_UP = 1;
        /**
         * Move down
         **/
        int SEAT_MENU_POSITION_VERTICAL_DOWN = 2;
    }

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface PropertyValue {
    }

    /**
     * 0 alone means available; 1 to 3 are the causes of error.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LightingShowPlayFunctionStatus {
        /**
         * Function available
         **/
        int FUNCTION_ACTIVE = 0;
        /**
         * Energy level is low
         **/
        int FUNCTION_ERROR_EGY_LVL_IS_LOW = 1;
        /**
         * Script download is incomplete or download error
         **/
        int FUNCTION_ERROR_SCRIPT_DOWNLOAD_STATUS_IS_ERROR = 2;
        /**
         * Script is damaged under the requested scene
         **/
        int FUNCTION_ERROR_SCRIPT_IS_BROKEN = 3;
    }

    /**
     * 0 is ACTIVE. NOT_AVAILABLE (3) means equipped but unusable, which is distinct from
     * NOT_ACTIVE (1).
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PropertyAvailableStatus {
        /**
         * Active
         **/
        int ACTIVE = 0;
        /**
         * No activation
         **/
        int NOT_ACTIVE = 1;
        /**
         * Error
         **/
        int ERROR = 2;
        /**
         * Equipped but unavailable
         **/
        int NOT_AVAILABLE = 3;
    }

    /**
     * Here can-press is 1 and cannot-press is 2. HDCSwitchStatus, EscSptModSwitchStatus and
     * CSTSwitchStatus use 0 and 1 for the same meanings, so a value has to be mapped between them,
     * not passed across. 0 has no constant here.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PressStatus {
        /**
         * Can be pressed
         **/
        int CAN_BE_PRESSED = 1;
        /**
         * Cannot be pressed
         **/
        int CANNOT_BE_PRESSED = 2;
    }

    /**
     * This uses the same 0, 1, 2 layout as EPBSwitchDisplayStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DoubleEPBSwitchDisplayStatus {
        /**
         * Release
         **/
        int RELEASE = 0;
        /**
         * Apply
         **/
        int APPLY = 1;
        /**
         * The prompt light of the parking button is not on
         **/
        int NONE = 2;
    }

    /**
     * This shares the 0 and 1 layout of HDCSwitchStatus, not that of PressStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CSTSwitchStatus {
        /**
         * Can be pressed
         **/
        int CAN_BE_PRESSED = 0;
        /**
         * Cannot be pressed
         **/
        int CANNOT_BE_PRESSED = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface EPadlInhibitStatus {
        /**
         * Not inhibited
         **/
        int UNINHIBIT = 0;
        /**
         * Inhibited
         **/
        int INHIBIT = 1;
    }

    /**
     * 4 has no constant; FUNCTION_LIMITATION is 5 and ENERGY_LIMITATION is 6. 0 marks a seat
     * without the function.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SeatEnergyStatus {
        /**
         * Out of stock, invalid value
         **/
        int WITHOUT_FUNCTION = 0;
        /**
         * Open, under power supply but not under heating or ventilation
         **/
        int OPEN = 1;
        /**
         * Off, suspended state, no power supply
         **/
        int OFF = 2;
        /**
         * Error, seat chip detects failure
         **/
        int ERROR = 3;
        /**
         * Function limits, such as seatbelts unfastened
         **/
        int FUNCTION_LIMITATION = 5;
        /**
         * Energy limiting, such as low battery power
         **/
        int ENERGY_LIMITATION = 6;
    }

    /**
     * 0 is idle, 1 succeeded and 2 failed. See ExteriorLightingShowDownloadRequestState, where
     * failed is 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ExteriorLightingShowDownloadState {
        /**
         * Idle
         **/
        int STATE_IDLE = 0;
        /**
         * The trigger was successful, the callback was successful
         **/
        int STATE_SUCCEED = 1;
        /**
         * Callback failed
         **/
        int STATE_FAILED = 2;
    }

    /**
     * The names match ExteriorLightingShowDownloadState but the numbers do not. Here STATE_FAILED
     * is 0, while there it is 2. Both use 1 for STATE_SUCCEED.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ExteriorLightingShowDownloadRequestState {
        /**
         * Request failed
         **/
        int STATE_FAILED = 0;
        /**
         * Request successful
         **/
        int STATE_SUCCEED = 1;
    }

    /**
     * 0 is reset, 1 is error, 2 is OK and 3 is in progress.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ExteriorLightingShowTxState {
        /**
         * Reset state
         **/
        int STATE_RESD = 0;
        /**
         * Error
         **/
        int STATE_ERROR = 1;
        /**
         * The light and sound performance starts and the animation starts
         **/
        int STATE_OK = 2;
        /**
         * In progress
         **/
        int STATE_IN_PROGRESS = 3;
    }

    /**
     * The codes run 1 to 10; 0 names no position.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ExteriorLightingShowPosition {
        /**
         * Front left signal
         **/
        int POSITION_FRONT_LEFT = 1;
        /**
         * Front center signal
         **/
        int POSITION_FRONT_MIDDLE = 2;
        /**
         * Front right signal
         **/
        int POSITION_FRONT_RIGHT = 3;
        /**
         * Grille signal
         **/
        int POSITION_GRILLE = 4;
        /**
         * Left logo signal
         **/
        int POSITION_LOGO_LEFT = 5;
        /**
         * Right logo signal
         **/
        int POSITION_LOGO_RIGHT = 6;
        /**
         * Rear left signal 1
         **/
        int POSITION_REAR_LEFT_1 = 7;
        /**
         * Rear left signal 2
         **/
        int POSITION_REAR_LEFT_2 = 8;
        /**
         * Rear right signal 1
         **/
        int POSITION_REAR_RIGHT_1 = 9;
        /**
         * Rear right signal 2
         **/
        int POSITION_REAR_RIGHT_2 = 10;
    }

    /**
     * The codes run 1 to 4; there is no code for stop or neutral.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SteeringWheelPositionType {
        /**
         * Move up
         **/
        int STEERING_WHEEL_POSITION_UP = 1;
        /**
         * Move down
         **/
        int STEERING_WHEEL_POSITION_DOWN = 2;
        /**
         * Move forward
         **/
        int STEERING_WHEEL_POSITION_FORWARD = 3;
        /**
         * Move backward
         **/
        int STEERING_WHEEL_POSITION_BACKWARD = 4;
    }

    /**
     * Level n is code n and 0 is OFF, so a real level lies in 1 to 5. -1 marks an invalid reading.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LightingBrightnessLevel {
        /**
         * Invalid value
         **/
        int LIGHTING_BRIGHTNESS_UNKNOWN = -1;
        /**
         * Off
         **/
        int LIGHTING_BRIGHTNESS_OFF = 0;
        /**
         * Light level 1
         **/
        int LIGHTING_BRIGHTNESS_LEVEL1 = 1;
        /**
         * Light level 2
         **/
        int LIGHTING_BRIGHTNESS_LEVEL2 = 2;
        /**
         * Light level 3
         **/
        int LIGHTING_BRIGHTNESS_LEVEL3 = 3;
        /**
         * Light level 4
         **/
        int LIGHTING_BRIGHTNESS_LEVEL4 = 4;
        /**
         * Light level 5
         **/
        int LIGHTING_BRIGHTNESS_LEVEL5 = 5;
    }

    /**
     * Each level's code is one below its number: LIGHTING_DISTANCE_LEVEL1 is 0 and
     * LIGHTING_DISTANCE_LEVEL3 is 2. There is no off value, and -1 marks an invalid reading.
     * LightingBrightnessLevel stores level n as n, so the same level number gives different codes
     * in the two types.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LightingDistanceLevel {
        /**
         * Invalid value
         **/
        int LIGHTING_DISTANCE_UNKNOWN = -1;
        /**
         * Distance level 1
         **/
        int LIGHTING_DISTANCE_LEVEL1 = 0;
        /**
         * Distance level 2
         **/
        int LIGHTING_DISTANCE_LEVEL2 = 1;
        /**
         * Distance level 3
         **/
        int LIGHTING_DISTANCE_LEVEL3 = 2;
        /**
         * Distance level 4
         **/
        int LIGHTING_DISTANCE_LEVEL4 = 3;
    }
}
