/*
 * Holds the integer ids of vehicle properties used across the program, plus nested annotation
 * types that serve as named groups of int value codes for those properties. An id field can carry
 * @PropValue, which names the value-set type whose constants decode that property's raw int. That
 * type is either nested here or taken from IPropertyValue, ICharging or ISeat. Many fields also
 * carry @VendorDefinition with source metadata. Everything is a compile-time constant, so there is
 * no state and no call order: callers match an incoming id against these fields, then match its
 * value against the named set.
 */
package com.jallatec.xui.adaptapi.car.property;

import com.jallatec.xui.adaptapi.PropValue;
import com.jallatec.xui.adaptapi.VendorDefinition;
import com.jallatec.xui.adaptapi.car.hev.ICharging;
import com.jallatec.xui.adaptapi.car.vehicle.ISeat;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each field is implicitly public static final and set from an int literal, so it is a
 * compile-time constant that javac copies into every class that reads it. A changed id only
 * reaches callers after they are recompiled. Because the ids are constants they can serve as
 * switch case labels, and javac rejects a switch that lists two fields holding the same number.
 */
public interface IProperty {

	@VendorDefinition(author = "@GEELY", date = "2025-05-20", notes = "", project = "P177", regid = "907859", requirement = "")
	int ADCUMaxEvAct = -515885982;
	int ADCtrlModeADCtrlMode = -515886222;
	@VendorDefinition(author = "@GEELY", date = "2025-05-20", notes = "", project = "P177", regid = "680946", requirement = "")
	int AESCtrlSts = -515885988;
	int AMBIENCE_LIGHT_FUNC_BREATHE_MODE_INTENSITY = 559939993;
	int AMBIENCE_LIGHT_FUNC_TRANSITION_MODE_INTENSITY = 559939994;
	// 自定义泊车
	int APACustomPrkgReq = -515886263;
	int ASY_LINE_PAH_PRM = 560988639;
	int AUT_PRKG_SLOT_NR_REQ = 557855237;
	int AVM_3D_ENTER_EXIT_REQ = 555745782;
	int AVM_3D_ENTER_EXIT_RESP = 555745783;
	int AVM_3D_TOURING_VIEW_SWITCH_REQ = 560988669;
	int AVM_3D_TOURING_VIEW_SWITCH_RESP = 555745790;
	@PropValue(IPropertyValue.DrvrAsscSysBtnPush.class)
	int AVM_APA_BTN_PUSH = 557842938;
	int AVM_CAMERA_DIRTY_STATUS = 557908490;
	int AVM_CAMERA_ERROR_STATUS = 557908489;
	int AVM_DISPLAY_ENTER_EXIT_SWITCH_REQ = 557842930;
	@PropValue(IPropertyValue.SwtDispOnAndOffStsResp.class)
	int AVM_DISPLAY_ENTER_EXIT_SWITCH_RESP = 557842931;
	/**
	 * The display mode request and the display mode response name separate sets, VisnImgDispModReq
	 * and VisnImgDispModResp. A value read from the response id is therefore decoded with the Resp
	 * set, even when it echoes the number that was requested.
	 */
	@PropValue(IPropertyValue.VisnImgDispModReq.class)
	int AVM_DISPLAY_MODE_REQ = 557842932;
	@PropValue(IPropertyValue.VisnImgDispModResp.class)
	int AVM_DISPLAY_MODE_RESP = 557842933;
	int AVM_DISPLAY_TOUCH_COORDINATE_REQ = 560988665;
	@PropValue(IPropertyValue.MmedAudPwrMod.class)
	int AVM_FULL_PARTIAL_DISPLAY_SWITCH = 557842939;
	int AVM_FUNC_CAMERA_PARAMS = -512753197;
	int AVM_OBSTACLE_DETECT_SWITCH_REQ = 560988677;
	int AVM_OBSTACLE_DETECT_SWITCH_RESP = 555745798;
	int AVM_OUTER_USS_COVERED_TYPE = 557842962;
	int AVM_OUTER_USS_DISTANCE_INFO = 557908492;
	int AVM_OUTER_USS_FAULT_TYPE = 557842963;
	int AVM_OUTER_USS_FRONT_MINIMUM_DISTANCE_VALUE = 557842957;
	int AVM_OUTER_USS_REAR_MINIMUM_DISTANCE_VALUE = 557842958;
	int AVM_PARKING_LINE_INDICATOR_STATE_DISPLAY_REQ = 560988675;
	int AVM_PARKING_LINE_INDICATOR_STATE_DISPLAY_RESP = 555745796;
	int AVM_SETTING_FUNC_OBSTACLE_MARK_SWITCH = 555745800;
	int AVM_SETTING_FUNC_OBSTACLE_TRIGGER_SWITCH = 555745799;
	int AVM_SETTING_FUNC_OUTER_PDC_MUTE_SWITCH = 555745788;
	int AVM_SETTING_FUNC_PDC_MUTE_SWITCH = 557842923;
	/**
	 * Decoded with IPropertyValue.TurnLightStatus, the same set that TRANSMIT_TURN_LIGHT_STATUS
	 * names further down. One decoder serves both ids, even though the id numbers are unrelated.
	 */
	@PropValue(IPropertyValue.TurnLightStatus.class)
	int AVM_TRANSMIT_DOUBLE_FLASHING_LIGHT_STATUS = 557842919;
	/**
	 * This id and AVM_TRANSMIT_WHEEL_ROTATION_DIRECTION both decode through
	 * IPropertyValue.WheelRotationDirection. They are still separate keys, 557842914 and
	 * 658506211, so a match on one never matches the other.
	 */
	@PropValue(IPropertyValue.WheelRotationDirection.class)
	int AVM_TRANSMIT_DRIVER_DIRECTION = 557842914;
	int AVM_TRANSMIT_PINION_STEER_ANGLE = 559940065;
	int AVM_TRANSMIT_PRKG_DST_CTRL_STS = 557842961;
	int AVM_TRANSMIT_RCTA_LEFT_WARNING = 557842924;
	int AVM_TRANSMIT_RCTA_RIGHT_WARNING = 557842925;
	int AVM_TRANSMIT_REVERSE_LIGHT_STATUS = 557842918;
	@PropValue(IPropertyValue.StalkSwitchStatus.class)
	int AVM_TRANSMIT_TURN_STALK_SWITCH = 557842917;
	@PropValue(IPropertyValue.ObjOnIfOfSnsr.class)
	int AVM_TRANSMIT_USS_COVERED_TYPE = 557842921;
	@PropValue(IPropertyValue.SnsrFltOfPrkgDstCtrl.class)
	int AVM_TRANSMIT_USS_FAULT_TYPE = 557842920;
	@PropValue(IPropertyValue.VehicleMotionState.class)
	int AVM_TRANSMIT_VEHICLE_MOTION_STATE = 557842922;
	@PropValue(IPropertyValue.WheelRotationDirection.class)
	int AVM_TRANSMIT_WHEEL_ROTATION_DIRECTION = 658506211;
	int AVM_TRANSMIT_WHEEL_ROTATION_TICKS = 658506212;
	int AVM_USS_DISTANCE_INFO = 557908462;
	int AVM_USS_FRONT_STOP_DISPLAY_REQUEST = 555745807;
	int AVM_USS_REAR_STOP_DISPLAY_REQUEST = 555745808;
	int AVM_VEHICLE_TRANSPARENT_MODEL_DISPLAY_SWITCH_REQ = 560988671;
	int AVM_VEHICLE_TRANSPARENT_MODEL_DISPLAY_SWITCH_RESP = 555745792;
	int AVM_VIDEO_START_WHILE_VEHICLE_STEERING_REQ = 560988673;
	int AVM_VIDEO_START_WHILE_VEHICLE_STEERING_RESP = 555745794;
	int AVM_VIDEO_STREAM_CLIPPING_REQ = 557842936;
	int AVM_WHETHER_ALL_CAMERAS_CALIBRATED = 555745803;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int AccrPedlRat = -513788863;
	int ActvtPrkgPushResp = -515886575;
	int AsyALatIndcr = -515820544;
	@VendorDefinition(author = "@GEELY", date = "2025-05-20", notes = "", project = "P177", regid = "680946", requirement = "")
	int AsyALgtSts = -515885989;
	int AsyAutDrvCtrlTypDIMReq = -515886187;
	@VendorDefinition(author = "@GEELY", date = "2025-06-09", notes = "", project = "P177", regid = "858416", requirement = "")
	int AsyAutEmgySteerActv = -515885978;
	int AsyCNOACrsAvlPrompt = -515886224;
	@VendorDefinition(author = "@GEELY", date = "2025-09-01", notes = "", project = "L946", regid = "", requirement = "")
	int AsyCNOACrsLanChgMsgAsyCNOACrsLanChgMsg = -515885955;
	int AsyCNOACrsSts = -515820543;
	@VendorDefinition(author = "@GEELY", date = "2025-09-01", notes = "", project = "L946", regid = "", requirement = "")
	int AsyCNOATakeoverWarnMsg = -515885956;
	int AsyCrsStsSwilIndcr = -515886223;
	@VendorDefinition(author = "@GEELY", date = "2025-12-01", notes = "", project = "L946", regid = "", requirement = "")
	int AsyD2DAvlRmn = -515885941;
	@PropValue(AsyD2DCrsDimIndcr.class)
	@VendorDefinition(author = "@GEELY", date = "2025-11-21", notes = "", project = "L946", regid = "851986", requirement = "")
	int AsyD2DCrsDimIndcrSts = -515885942;
	@VendorDefinition(author = "@GEELY", date = "2025-12-01", notes = "", project = "L946", regid = "", requirement = "")
	int AsyD2DEtcDistanMsg = -515885940;
	int AsyInformForDrvr = -515886188;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "845864", requirement = "")
	int AsyNoaAvlRmnSound = -515886226;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "674818", requirement = "")
	int AsySodPilotCfirm = -515886229;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "839350", requirement = "")
	int AudioStreamForSeatVibration = -515886332;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "839350", requirement = "")
	int AudioVibrationMod = -515886331;
	int AutPrkgHandSlotNrReq = -515820643;
	int AutValtPrkgInsBtnReq = -515886383;
	int AutValtPrkgL2PopBtnReq = -515886370;
	int AutValtPrkgMapOperReq2 = -515820537;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "355836", requirement = "")
	int AutValtPrkgMapOperReqMapType = -515886369;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "355836", requirement = "")
	int AutValtPrkgMapOperReqSelectMap = -515886368;
	@VendorDefinition(author = "@GEELY", date = "2025-10-21", notes = "", project = "L946", regid = "", requirement = "")
	int AutValtPrkgMapSyncn = -515885947;
	int AutValtPrkgMapUploadBulid = -515820645;
	int AutValtPrkgMapUploadUse = -515820644;
	int AutValtPrkgSwt = -515886366;
	@PropValue(IPropertyValue.WindowMovingState.class)
	int BCM_FUNC_WINDOW_MOVE_STATUS = 591397237;
	int BackPushAPAInfoReq = -515886576;
	@VendorDefinition(author = "@GEELY", date = "2025-06-13", notes = "24R3U1", project = "P177", regid = "973638", requirement = "")
	int BleConSts = -517983121;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int BrkFricTqTotAtWhlsActBrkFricTqTotAtWhlsAct = -515886003;
	int BrkPedlPsd = -512740548;
	int BrkPedlPsdBrkPedlNotPsdSafe = -517983723;
	int BrkPedlPsdBrkPedlPsd = -517983722;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int BrkPedlPsdQf = -515886002;
	int BrkPedlrRat = -512740546;
	@VendorDefinition(author = "@GEELY", date = "2025-03-14", notes = "24R3", project = "P177", regid = "714406", requirement = "")
	int BrkPedlrRatPerc = -515886052;
	/**
	 * The AC and DC charging switches share IPropertyValue.ChargingSwitchState. The battery
	 * charging state and discharging state share ICharging.ChargingDisChargingState. A given raw
	 * code therefore means the same thing on both members of each pair.
	 */
	@PropValue(IPropertyValue.ChargingSwitchState.class)
	int CHARGE_FUNC_AC_CHARGING = 557842817;
	int CHARGE_FUNC_BATTERY_AC_CHARGING_POWER = 559939983;
	int CHARGE_FUNC_BATTERY_CALIBRATION_NOTIFICATION = 555745683;
	@PropValue(ICharging.ChargingDisChargingState.class)
	int CHARGE_FUNC_BATTERY_CHARGING_STATE = 557842803;
	int CHARGE_FUNC_BATTERY_DC_CHARGING_POWER = 559939984;
	@PropValue(ICharging.ChargingDisChargingState.class)
	int CHARGE_FUNC_BATTERY_DISCHARGING_STATE = 557842804;
	@PropValue(IPropertyValue.DischargingSwitchType.class)
	int CHARGE_FUNC_BATTERY_DISCHARGING_SWITCH = 557842846;
	int CHARGE_FUNC_CHARGING_ADVICE_NOTIFICATION = 555745685;
	@PropValue(IPropertyValue.ChargingSwitchState.class)
	int CHARGE_FUNC_DC_CHARGING = 557842818;
	int CHARGE_FUNC_DISCHARGING_ENERGY_RECORD = 558956962;
	int CHARGE_FUNC_SINGLE_CHARGED_TIME = 557842830;
	int CHARGE_FUNC_THERMAL_RUNAWAY_NOTIFICATION = 555745684;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "682128", requirement = "")
	int CameraStsforAHBC = -515886346;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "714582", requirement = "")
	int CampModDchaTiEstimd = 557855247;
	int ChrgnOrDisChrgnStsFb = -515886078;
	@VendorDefinition(author = "@GEELY", date = "2025-06-09", notes = "", project = "P177", regid = "858416", requirement = "")
	int CllsnAidPost = -515885980;
	int CmptmtTFrnt = -513789178;
	@VendorDefinition(author = "@GEELY", date = "2025-09-26", notes = "", project = "P177", regid = "", requirement = "")
	int CooltTSigForDtElec = -515885954;
	@VendorDefinition(author = "@GEELY", date = "2025-04-01", notes = "", project = "L946", regid = "", requirement = "")
	int CrabMovIndcnMsg = -515886016;
	int CrabMovModSts = -515886271;
	int CrabMovMonrReq = -515886267;
	int CustBtnSts = -515886260;
	int CustPrkSlotPosn = -515886265;
	int CustSlotSts = -515886264;
	int DEVICE_AVAILABLE_STORAGE = -513801970;
	int DEVICE_IHUID = -519044862;
	/**
	 * The three DEVICE_MODE ids decode through sets nested at the end of this interface, in which
	 * unknown is -1, off is 0 and on is 1. Unlike most sets here, a negative raw value is a
	 * defined code and not out of range.
	 */
	@PropValue(EntertainmentModeState.class)
	int DEVICE_MODE_ENTERTAINMENT = -515899125;
	@PropValue(InfotainmentModeState.class)
	int DEVICE_MODE_INFOTAINMENT = -515899124;
	@PropValue(PartialModeState.class)
	int DEVICE_MODE_PARTIAL = -515899126;
	int DEVICE_MOUNT_ANGLE_PITCH = -513801977;
	int DEVICE_MOUNT_ANGLE_ROLL = -513801976;
	int DEVICE_MOUNT_ANGLE_YAW = -513801978;
	int DEVICE_PN = -519044863;
	int DEVICE_PROJECT_CODE = -519040740;
	int DEVICE_ROLLOFF_CONFIG_CODE = -519044848;
	int DEVICE_SERIAL_NUMBER = -519044654;
	int DEVICE_SUPPLIER_CODE = -519040741;
	int DEVICE_TOTAL_STORAGE = -513801971;
	int DEVICE_VEHICLE_TYPE_CONFIG = -519044849;
	int DEVICE_VER_MCU_FIRMWARE = -519044860;
	int DEVICE_VER_MCU_FIRMWARE_INT = -515899127;
	int DEVICE_VER_MCU_HARDWARE = -519044859;
	int DEVICE_XDSN = -519044861;
	/**
	 * PropertyAvailableStatus is named both by this popup id and by
	 * HVAC_FUNC_DIRECTION_MODE_PROPERTY_STATUS, so both ids report availability with one code set.
	 */
	@PropValue(IPropertyValue.PropertyAvailableStatus.class)
	int DM_FUNC_DRIVE_MODE_CHANGE_POPUP_PROPERTY_STATUS = 557842879;
	/**
	 * The trunk open, close and stop ids, the power switch press id and the auto-hold id all
	 * decode through IPropertyValue.PressStatus. Sharing the set does not share the value: a press
	 * reported on one id says nothing about the others.
	 */
	@PropValue(IPropertyValue.PressStatus.class)
	int DOOR_MOVE_TRUNK_CLOSE_STATUS = 557842866;
	@PropValue(IPropertyValue.PressStatus.class)
	int DOOR_MOVE_TRUNK_OPEN_STATUS = 557842865;
	@PropValue(IPropertyValue.PressStatus.class)
	int DOOR_MOVE_TRUNK_STOP_STATUS = 557842867;
	/**
	 * DOUBLE_EPB_SWITCH_DISPLAY_STATUS and EPB_SWITCH_DISPLAY_STATUS name different sets,
	 * DoubleEPBSwitchDisplayStatus and EPBSwitchDisplayStatus. Decode each id with its own set,
	 * even where the numbers look alike.
	 */
	@PropValue(IPropertyValue.DoubleEPBSwitchDisplayStatus.class)
	int DOUBLE_EPB_SWITCH_DISPLAY_STATUS = 557842799;
	@VendorDefinition(author = "@GEELY", date = "2025-03-25", notes = "", project = "P177", regid = "", requirement = "")
	int DRIVING_TTS_INFO = -515820491;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "342944", requirement = "")
	int DRVR_ASSC_SYS_BTN_PUSH = 557855233;
	int DRVR_ASSC_SYS_DISP = 557855234;
	@VendorDefinition(author = "@GEELY", date = "2025-03-14", notes = "24R3", project = "P177", regid = "676245,676246,676248", requirement = "")
	int DchrgnInStsFb = -515886055;
	int DispAndSwtOfPrkgMod = -515886549;
	int DispInterfaceChgReq = -515886559;
	int DoorDrvrHndlSts = 557855242;
	int DoorDrvrLockSts = -515886548;
	int DoorDrvrSts = -515886547;
	int DoorLeReHndlSts = 557855244;
	int DoorLeReLockSts = -515886546;
	int DoorLeReSts = -515886545;
	int DoorOpenwarnLeIndcn = -515886344;
	int DoorOpenwarnRiIndcn = -515886343;
	int DoorPassHndlSts = 557855243;
	int DoorPassLockSts = -515886543;
	int DoorPassSts = -515886544;
	int DoorRiReHndlSts = 557855245;
	int DoorRiReLockSts = -515886541;
	int DoorRiReSts = -515886542;
	int DrvgAstOnSysSts = -515886182;
	int DrvrAsscSysDispList = -515886540;
	int DrvrAsscSysSts = -515886574;
	@VendorDefinition(author = "@GEELY", date = "2025-03-20", notes = "", project = "L946", regid = "", requirement = "")
	int DrvrElecRunngBdSts = -515886029;
	int DrvrPfmncAlrmReqFromDHU = -515886191;
	/**
	 * The driver seat has separate ids for position percentages and for each axis of a target
	 * position request. Writing a target and reading back a position therefore go through
	 * different numbers.
	 */
	int DrvrSeatPosPercSeatPosFrntHeiPerc = -515886194;
	int DrvrSeatPosPercSeatPosHeiPerc = -515886305;
	int DrvrSeatPosPercSeatPosSldPerc = -515886306;
	int DrvrSeatSnsrSts = -515886207;
	int DrvrSeatSts = -515886206;
	int DrvrSeatTarPosnCmdReqSeatBackrTargPosAg = -515886312;
	int DrvrSeatTarPosnCmdReqSeatFrntHeiTargPosPerc = -515886195;
	int DrvrSeatTarPosnCmdReqSeatHeiTargPosPerc = -515886313;
	int DrvrSeatTarPosnCmdReqSeatLenTargPosPerc = -515886314;
	@VendorDefinition(author = "@GEELY", date = "2025-05-20", notes = "", project = "P177", regid = "680946", requirement = "")
	int DstEstimdToEmptyForDrvgElecPredTyp2 = -515885984;
	/**
	 * The eight EHP_V2_HZN message ids are 560988495 to 560988502, but they are declared by name,
	 * not by number. POSITION is 560988495 and DATA is 560988500, so the order shown here is not
	 * the numeric order.
	 */
	int EHP_V2_HZN_DATA_MESSAGE = 560988500;
	int EHP_V2_HZN_EDGE_MESSAGE = 560988497;
	int EHP_V2_HZN_POSITION_LR_MESSAGE = 560988501;
	int EHP_V2_HZN_POSITION_MESSAGE = 560988495;
	int EHP_V2_HZN_PROFLONG_LR_MESSAGE = 560988502;
	int EHP_V2_HZN_PROFLONG_MESSAGE = 560988499;
	int EHP_V2_HZN_PROFSHORT_MESSAGE = 560988498;
	int EHP_V2_HZN_SEGMENT_MESSAGE = 560988496;
	/**
	 * Request status and overall status are separate ids with separate sets, EHPV2RequestStatus
	 * and EHPV2Status. A code from one must not be looked up in the other.
	 */
	@PropValue(IPropertyValue.EHPV2RequestStatus.class)
	int EHP_V2_REQUEST_STATUS = 557842775;
	@PropValue(IPropertyValue.EHPV2Status.class)
	int EHP_V2_STATUS = 557842766;
	@PropValue(IPropertyValue.EPBSwitchDisplayStatus.class)
	int EPB_SWITCH_DISPLAY_STATUS = 557842854;
	int EXTERIOR_LIGHTING_SHOW_ON_OFF = -515899014;
	@PropValue(IPropertyValue.LightingShowPlayFunctionStatus.class)
	int EXTERIOR_LIGHTING_SHOW_PLAY_FUNCTION_STATUS = 557842847;
	@VendorDefinition(author = "@GEELY", date = "2025-05-20", notes = "", project = "P177", regid = "680946", requirement = "")
	int EngSt1WdSts = -515885990;
	@VendorDefinition(author = "@GEELY", date = "2025-05-20", notes = "", project = "P177", regid = "680946", requirement = "")
	int EpbSts = -515885981;
	// 自定义泊车
	int ExitCustBtnSts = -515886259;
	@VendorDefinition(author = "@GEELY", date = "2025-03-05", notes = "24R3", project = "P177", regid = "849961", requirement = "")
	int ExtrLiStsOfAssistantLi = -515886056;
	int ExtrLtgStsReverseLi = 557855246;
	@PropValue(IPropertyValue.PressStatus.class)
	int FUNC_POWER_ON_OFF_SWITCH_PRESS_STATUS = 557842848;
	int FUNC_UNIT_LANGUAGE = 554697110;
	int FUNC_UNIT_TEMPERATURE = 557855223;
	/**
	 * The two average fuel ids, ending in Val1 and Val3, are far apart (-515820408 and
	 * -513788833), so neither can be derived from the other by arithmetic.
	 */
	@VendorDefinition(author = "@GEELY", date = "2025-11-11", notes = "", project = "P789", regid = "680946", requirement = "")
	int FuCnsAvgIndcdFuCnsIndcdVal1 = -515820408;
	@VendorDefinition(author = "@GEELY", date = "2025-05-20", notes = "", project = "P177", regid = "680946", requirement = "")
	int FuCnsAvgIndcdFuCnsIndcdVal3 = -513788833;
	int GVMCBrkTqReq = -515820733;
	@PropValue(IPropertyValue.FragranceMode.class)
	int HVAC_FUNC_AIR_FRAGRANCE_MODE = 557842859;
	@PropValue(IPropertyValue.PropertyAvailableStatus.class)
	int HVAC_FUNC_DIRECTION_MODE_PROPERTY_STATUS = 625017253;
	int HVAC_FUNC_ELECTRIC_DEFROSTER_POP = 591397240;
	int HVAC_FUNC_FILTER_ELEMENT_LIFE_PERCENTAGE = -513801967;
	int HVAC_FUNC_FRAGRANCE_REFRESH_POP_UP = 555745700;
	int HVAC_FUNC_ONE_KEY_VENTILATION = 555745718;
	@PropValue(IPropertyValue.RecircMode.class)
	int HVAC_FUNC_RECIRC_ON = 624951664;
	/**
	 * Seat heating feedback, seat ventilation feedback and steering wheel heat feedback all decode
	 * through IPropertyValue.SeatEnergyStatus. The two seat ids are adjacent numbers, -448790211
	 * and -448790210, while the steering wheel id sits in another range.
	 */
	@PropValue(IPropertyValue.SeatEnergyStatus.class)
	int HVAC_FUNC_SEAT_TEMPERATURE_ENERGY_FEEDBACK = -448790211;
	@PropValue(IPropertyValue.SeatEnergyStatus.class)
	int HVAC_FUNC_SEAT_VENTILATION_ENERGY_FEEDBACK = -448790210;
	int HVAC_FUNC_STEERING_WHEEL_HEAT_AUTO_ACTIVE = -515899047;
	@PropValue(IPropertyValue.SeatEnergyStatus.class)
	int HVAC_FUNC_STEERING_WHEEL_HEAT_ENERGY_FEEDBACK = -515899048;
	int HmiDrvrSodReqChg = -515886076;
	@VendorDefinition(author = "@GEELY", date = "2025-03-03", notes = "24R2U2", project = "P177", regid = "700316", requirement = "")
	int HmiDrvrSodReqCnoaMainPage = -515886061;
	@VendorDefinition(author = "@GEELY", date = "2025-03-03", notes = "24R2U2", project = "P177", regid = "700320", requirement = "")
	int HmiDrvrSodReqContnsLrng = -515886059;
	@VendorDefinition(author = "@GEELY", date = "2025-03-03", notes = "24R2U2", project = "P177", regid = "700318", requirement = "")
	int HmiDrvrSodReqFinishLrng = -515886060;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "674818")
	int HmiDrvrSodReqPilot = -515886228;
	int HmiReCamSts0 = -515885991;
	int HmiThemeModReq = -515886573;
	int HmiToPrkgDelay = -515886364;
	int HomePrkgVoicePromptReq = -515886253;
	int HpaToAppFaultChinese = -515886475;
	int HpaToAppMainChinese = -515886474;
	int HudMemPosnToHud = -515886183;
	int HudPosnReq = -515886184;
	@VendorDefinition(author = "@GEELY", date = "2025-03-14", notes = "24R3", project = "P177", regid = "852757", requirement = "")
	int HvBattHealthy2ndChrgnTi = -515820518;
	int IHUfail = -517983649;
	int ISAWrksts = -515886258;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int Iem2GenericNew1EMQnty = -515886012;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int Iem2GenericNew1EMSeqNr = -515886011;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int Iem2GenericNew1ModStatusRms = -515886010;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int Iem2GenericNew1SpdAct = -515886009;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int Iem2GenericNew1TqEstIsgTqAct = -513788856;
	@VendorDefinition(author = "@GEELY", date = "2025-03-19", notes = "", project = "L946", regid = "", requirement = "")
	int Iem2GenericNew2InvrT = -515886031;
	@VendorDefinition(author = "@GEELY", date = "2025-03-19", notes = "", project = "L946", regid = "", requirement = "")
	int Iem2GenericNew2MotT = -515886032;
	@VendorDefinition(author = "@GEELY", date = "2025-04-30", notes = "", project = "P177", regid = "", requirement = "")
	int IndcrSts = -515885994;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int IsgInvrT = -515886050;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int IsgMotT = -515886051;
	int LAMP_EXTERIOR_LIGHT_CONTROL_AHBC_STATUS = 557842797;
	int LAMP_EXTERIOR_LIGHT_CONTROL_AUTOMATIC_STATUS = 557842796;
	int LAMP_EXTERIOR_LIGHT_CONTROL_LOWBEAM_STATUS = 557842795;
	int LAMP_EXTERIOR_LIGHT_CONTROL_OFF_STATUS = 557842784;
	int LAMP_EXTERIOR_LIGHT_CONTROL_POS_STATUS = 557842794;
	int LSDADrvrDst = -515886535;
	int LSDAFctEnadDisp = -515886533;
	int LSDAInfoDisp = -515886532;
	int LSDANotifPushResp = -517983683;
	int LSDAObsAvoidNum = -515886530;
	int LcmaIndcnLe = -515820642;
	int LcmaIndcnRi = -515820641;
	/**
	 * The orientation W, X, Y, Z ids and the position X, Y, Z ids run from -513789417 to
	 * -513789411 in steps of one, but LctrDataGroupResetCount is -515886562 in another range. A
	 * loop over the group must list the ids explicitly.
	 */
	int LctrDataGroupOrientationW = -513789417;
	int LctrDataGroupOrientationX = -513789416;
	int LctrDataGroupOrientationY = -513789415;
	int LctrDataGroupOrientationZ = -513789414;
	int LctrDataGroupPosX = -513789413;
	int LctrDataGroupPosY = -513789412;
	int LctrDataGroupPosZ = -513789411;
	int LctrDataGroupResetCount = -515886562;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int LeFrntTireMsgT = -515886047;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int LeReTireMsgT = -515886045;
	@VendorDefinition(author = "@GEELY", date = "2025-05-20", notes = "", project = "P177", regid = "680946", requirement = "")
	int LoSocMaxEvReq = -515885987;
	int LoSpdAndTrkBckSysSts = -515886561;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "692126", requirement = "")
	int LoSpdDrvgAssiSwt = -515886494;
	/**
	 * The central lock state decodes through the nested LockSt3, and its trigger source through
	 * the nested LockTrigSrc2. For example, a raw 0x3 on LockgCenStsLockSt is LockLockd and a raw
	 * 0x8 on LockgCenStsTrigSrc is Crash.
	 */
	@PropValue(LockSt3.class)
	@VendorDefinition(author = "@GEELY", date = "2025-10-09", notes = "", project = "L946", regid = "", requirement = "")
	int LockgCenStsLockSt = -515885950;
	@PropValue(LockTrigSrc2.class)
	@VendorDefinition(author = "@GEELY", date = "2025-10-09", notes = "", project = "L946", regid = "", requirement = "")
	int LockgCenStsTrigSrc = -515885949;
	int LongTiRunngModRestMod = -515886317;
	int MapBuildSts = -515886363;
	/**
	 * The ten map slot ids run from -515886485 for A to -515886476 for J, each one higher than the
	 * last. Other slot groups here break such runs, so list these ids rather than compute them
	 * from A.
	 */
	int MapIDandSts_A = -515886485;
	int MapIDandSts_B = -515886484;
	int MapIDandSts_C = -515886483;
	int MapIDandSts_D = -515886482;
	int MapIDandSts_E = -515886481;
	int MapIDandSts_F = -515886480;
	int MapIDandSts_G = -515886479;
	int MapIDandSts_H = -515886478;
	int MapIDandSts_I = -515886477;
	int MapIDandSts_J = -515886476;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int MemBtnPsdMemBtn1 = -517983193;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int MemBtnPsdMemBtn2 = -517983192;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int MemBtnPsdMemBtn3 = -517983191;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int MemBtnPsdMemButM = -517983194;
	int MemBtnSound = -517983215;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "839953", requirement = "")
	int MirrAtDrvrForVce = -515886231;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "839953", requirement = "")
	int MirrAtPassForVce = -515886230;
	int NOTIFY_LSDA_OF_APP_MESSAGES_504 = -515886537;
	/**
	 * NO_TOUCHING_FOR_AVM_REQ and NoTouchingForAVMReq are different ids, 557855232 and -515886560,
	 * despite their similar names. Matching one never matches the other.
	 */
	int NO_TOUCHING_FOR_APA_REQ = 557855231;
	int NO_TOUCHING_FOR_AVM_REQ = 557855232;
	int NoRsdtBtnSts = -512740587;
	int NoTouchingForAVMReq = -515886560;
	@VendorDefinition(author = "@GEELY", date = "2025-03-25", notes = "", project = "P177", regid = "", requirement = "")
	int PARKING_TTS_INFO = -515820490;
	int PARK_DISTANCE_CTRL_SIGNAL_STATUS = 557855205;
	/**
	 * Within one name prefix, the PAS_FUNC_APA and PAS_FUNC_HPA ids mix positive and negative
	 * numbers. For example, PAS_FUNC_APA_PARK_OUT is 557855238 while PAS_FUNC_APA_AUTO_PARK_OUT is
	 * -515886338, so the prefix tells nothing about the number.
	 */
	int PAS_FUNC_APA_AUTO_ACTIVATE = -517983705;
	int PAS_FUNC_APA_AUTO_PARK_OUT = -515886338;
	int PAS_FUNC_APA_BACK_TO_STRAT_POINT_BUTTON = -515886335;
	int PAS_FUNC_APA_CONFIRM_PARK_OUT = 557855235;
	int PAS_FUNC_APA_CONTINUE_PARK_BUTTON = -515886336;
	int PAS_FUNC_APA_DISCOVERY_INTERRUPT = -517983688;
	int PAS_FUNC_APA_DISPLAY_LSDA = -517983660;
	int PAS_FUNC_APA_ENTER_LSDA_BUTTON = -515886514;
	int PAS_FUNC_APA_EXIT_BUTTON = -515886339;
	int PAS_FUNC_APA_LSDA_EXPLORE_BACK = -515886538;
	int PAS_FUNC_APA_LSDA_EXPLORE_FORWARD = -515886539;
	int PAS_FUNC_APA_LSDA_PROMPTING = -517983648;
	@VendorDefinition(author = "@GEELY", date = "2025-03-17", notes = "24R2U2", project = "P177", regid = "700264,870698", requirement = "")
	int PAS_FUNC_APA_MAI_SETTING_SWITCH = -517983645;
	int PAS_FUNC_APA_NAVI_AVM_BUTTON = -515886523;
	int PAS_FUNC_APA_NAVI_BUTTON = -515886524;
	int PAS_FUNC_APA_PARK_IN_BUTTON = -515886515;
	int PAS_FUNC_APA_PARK_OUT = 557855238;
	int PAS_FUNC_APA_PARK_OUT_HORIZONTAL_LEFT_STATUS = 557855240;
	int PAS_FUNC_APA_PARK_OUT_HORIZONTAL_RIGHT_STATUS = 557855241;
	int PAS_FUNC_APA_PARK_OUT_ICONSTATUS = 555758087;
	int PAS_FUNC_APA_PDC_MUTE_SWITCH = -517983663;
	int PAS_FUNC_APA_PDC_VIDEO = -515886492;
	int PAS_FUNC_APA_RCTA_LEFT_WARN = -517983659;
	int PAS_FUNC_APA_RCTA_RIGHT_WARN = -517983658;
	int PAS_FUNC_APA_REMOTE_PARK_BUTTON = -515886334;
	int PAS_FUNC_APA_RPA_BACK_BUTTON = -517983704;
	int PAS_FUNC_APA_SETTING_BUTTON = -515886525;
	int PAS_FUNC_APA_START_PARK_BUTTON = -515886337;
	int PAS_FUNC_APA_SUSPENSION_BALL_BUTTON = -515886522;
	int PAS_FUNC_APA_VOICE_SWITCH = -517983703;
	int PAS_FUNC_APA_VOICE_TYPE = -515886550;
	int PAS_FUNC_APA_WISDOM_PARK_BUTTON = -515886521;
	int PAS_FUNC_APA_WISDOM_PARK_LEFT_BUTTON = -515886520;
	int PAS_FUNC_APA_WISDOM_PARK_MIDDLE_BUTTON = -515886518;
	int PAS_FUNC_APA_WISDOM_PARK_RIGHT_BUTTON = -515886516;
	int PAS_FUNC_HPA_AVOIDING_PEDESTRIAN_AMOUNT = -515886406;
	int PAS_FUNC_HPA_AVOIDING_RAMP_AMOUNT = -515886404;
	int PAS_FUNC_HPA_AVOIDING_VEHICLE_AMOUNT = -515886405;
	int PAS_FUNC_HPA_CANCEL_LOCATED_MAP = -515886244;
	int PAS_FUNC_HPA_CONTINUE_PARKING_BUTTON = -515886472;
	int PAS_FUNC_HPA_COVER_MAP_INTERFACE_PARKING_IN = -515886373;
	int PAS_FUNC_HPA_COVER_MAP_INTERFACE_PARKING_OUT = -515886371;
	int PAS_FUNC_HPA_DESTINE_BUTTON = -515886380;
	int PAS_FUNC_HPA_DISPLAY_CRUISING_TIME = -515886418;
	int PAS_FUNC_HPA_EXIT_BUTTON = -515886411;
	int PAS_FUNC_HPA_GLOBAL_AND_PART_VIEW_CHANGE = -515886382;
	int PAS_FUNC_HPA_INTELLIGENT_MAP_CREATION = -517983554;
	int PAS_FUNC_HPA_INTELLIGENT_PUSH = -517983553;
	/**
	 * PAS_FUNC_HPA_LOCATED_MAP_0 to _4 run from -515886250 to -515886246. The unnumbered
	 * LOCATED_MAP id follows at -515886245 and CANCEL_LOCATED_MAP at -515886244. The unnumbered id
	 * is a separate key, not an alias for any numbered slot.
	 */
	int PAS_FUNC_HPA_LOCATED_MAP = -515886245;
	int PAS_FUNC_HPA_LOCATED_MAP_0 = -515886250;
	int PAS_FUNC_HPA_LOCATED_MAP_1 = -515886249;
	int PAS_FUNC_HPA_LOCATED_MAP_2 = -515886248;
	int PAS_FUNC_HPA_LOCATED_MAP_3 = -515886247;
	int PAS_FUNC_HPA_LOCATED_MAP_4 = -515886246;
	int PAS_FUNC_HPA_MAP_CREATION_INTERFACE = -515886367;
	int PAS_FUNC_HPA_MAP_CREATION_INTERFACE_IN = -515886251;
	int PAS_FUNC_HPA_MAP_CREATION_INTERFACE_OUT = -515886252;
	int PAS_FUNC_HPA_MAX_SETTING_SWITCH = -517983639;
	int PAS_FUNC_HPA_PARKINF_DISTANCE_TO_END = -513789255;
	int PAS_FUNC_HPA_RECORDING_BUMP = -515886408;
	int PAS_FUNC_HPA_RECORDING_CROSSING = -515886409;
	int PAS_FUNC_HPA_RECORDING_DISTANCE = -513789258;
	int PAS_FUNC_HPA_RECOVER_BUTTON = -515886413;
	int PAS_FUNC_HPA_REMAINING_DISTANCE = -513789251;
	int PAS_FUNC_HPA_SAVE_MAP_SOFT_BUTTON_POPUP_BOX = -515886384;
	int PAS_FUNC_HPA_SETTING_BUTTON = -515886414;
	int PAS_FUNC_HPA_SETTING_INTERFACE = -515886399;
	int PAS_FUNC_HPA_START = -515886189;
	int PAS_FUNC_HPA_START_MEMORY = -515886190;
	int PAS_FUNC_HPA_TURORIAL = -515886374;
	int PAS_FUNC_HPA_VOICE_BROADCAST = -515886400;
	@VendorDefinition(author = "@GEELY", date = "2025-03-17", notes = "24R2U2", project = "P177", regid = "700264", requirement = "")
	int PAS_FUNC_MAI_SWITCH_POPUP = -515886486;
	@VendorDefinition(author = "@GEELY", date = "2025-04-11", notes = "", project = "L946", regid = "", requirement = "")
	int PDCReqAVM = -515886001;
	@VendorDefinition(author = "@GEELY", date = "2025-03-17", notes = "", project = "L946", regid = "", requirement = "")
	int PEMFuelSavePredDrvCycSts = -515886038;
	@VendorDefinition(author = "@GEELY", date = "2025-03-17", notes = "", project = "L946", regid = "", requirement = "")
	int PEMFuelSavePredDrvCycVal = -513788885;
	/**
	 * The function status id decodes through AvmFuncState and the pop message id through
	 * AvmMessageState. The switch and voice control ids next to them carry no set.
	 */
	@PropValue(IPropertyValue.AvmFuncState.class)
	int PERF_VEHICLE_SIAVM_FUNC_STATUS = 557842883;
	@PropValue(IPropertyValue.AvmMessageState.class)
	int PERF_VEHICLE_SIAVM_POP_MESSAGE = 557842884;
	int PERF_VEHICLE_SIAVM_SWITCH = 557842882;
	int PERF_VEHICLE_SIAVM_VRCONTROL = 557842912;
	int PINION_STRRT_ANGLE_SIGNAL = 561000925;
	int PRKG_OUT_MOD_BTN_STS = 557920772;
	int PROFILE_HUD_ADJUST_REMIND = 557842907;
	int PROFILE_MIRROR_ADJUST_REMIND = 608174554;
	int PROFILE_RESTORE_ALL = 555745757;
	int PROFILE_SAVE_ALL = 555745756;
	int PROFILE_SEAT_ADJUST_REMIND = 624951769;
	@VendorDefinition(author = "@GEELY", date = "2025-03-20", notes = "", project = "L946", regid = "", requirement = "")
	int PassElecRunngBdSts = -515886028;
	@VendorDefinition(author = "@GEELY", date = "2025-08-12", notes = "", project = "P177", regid = "", requirement = "")
	int PassSeatAutMovmtSts = -515885959;
	@VendorDefinition(author = "@GEELY", date = "2025-06-09", notes = "", project = "L946", regid = "", requirement = "")
	int PassSeatCushDownPosPercSeatPosPerc = -515885977;
	@VendorDefinition(author = "@GEELY", date = "2025-06-09", notes = "", project = "L946", regid = "", requirement = "")
	int PassSeatCushDownPosPercSeatPosQf = -515885976;
	@VendorDefinition(author = "@GEELY", date = "2025-08-12", notes = "", project = "P177", regid = "", requirement = "")
	int PassSeatFoldRaiseReq = -515885962;
	@VendorDefinition(author = "@GEELY", date = "2025-04-24", notes = "", project = "L946", regid = "", requirement = "")
	int PassSeatFoldSts = -515885997;
	int PassSeatPosFrntExtPercSeatPosPerc = -515886299;
	int PassSeatPosPercSeatPosFrntHeiPerc = -515886300;
	int PassSeatPosPercSeatPosHeiPerc = -515886302;
	int PassSeatPosPercSeatPosSldPerc = -515886303;
	int PassSeatSnsrSts2 = -515886205;
	int PassSeatSts2 = -515886204;
	/**
	 * The passenger target command adds a SeatPosFrntExtPerc axis that the driver's command ids
	 * lack. Every axis is its own id, so one request for several axes touches several ids.
	 */
	int PassSeatTarPosnCmdReqSeatBackrTargPosAg = -515886309;
	int PassSeatTarPosnCmdReqSeatFrntHeiTargPosPerc = -515886308;
	int PassSeatTarPosnCmdReqSeatHeiTargPosPerc = -515886310;
	int PassSeatTarPosnCmdReqSeatLenTargPosPerc = -515886311;
	int PassSeatTarPosnCmdReqSeatPosFrntExtPerc = -515886307;
	@VendorDefinition(author = "@GEELY", date = "2025-08-18", notes = "", project = "P182", regid = "", requirement = "")
	int PetModWarn = -515885957;
	/**
	 * Each steering measurement, angle, angle speed and wheel torque, has a companion Qf id. The
	 * measurement ids sit near -513789200 and their Qf ids near -515886350, so a quality flag is
	 * found by name, not by offset.
	 */
	int PinionSteerAgGroupPinionSteerAg1 = -513789200;
	int PinionSteerAgGroupPinionSteerAg1Qf = -515886351;
	int PinionSteerAgGroupPinionSteerAgSpd1 = -513789198;
	int PinionSteerAgGroupPinionSteerAgSpd1Qf = -515886349;
	int PinionSteerAgGroupSteerWhlTq = -513789196;
	int PinionSteerAgGroupSteerWhlTqQf = -515886347;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "355871", requirement = "")
	int PopupPrkgDisplaySig = -515886527;
	int PrkgActivePush = -515886529;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "838326", requirement = "")
	int PrkgAssiSysRemPrkgSts = -515886528;
	int PrkgAuxInfoDisp = -515886526;
	int PrkgBtnStsDispGroup = -512740588;
	/**
	 * Decodes through the nested ActvnAvl4. A raw 0x3 on PrkgCaliBtnSts is Recommand, and 0x0 is
	 * Idle.
	 */
	@PropValue(ActvnAvl4.class)
	@VendorDefinition(author = "@GEELY", date = "2025-09-26", notes = "", project = "L946", regid = "", requirement = "")
	int PrkgCaliBtnSts = -515885952;
	@VendorDefinition(author = "@GEELY", date = "2025-09-26", notes = "", project = "L946", regid = "", requirement = "")
	int PrkgCaliSlotPosn = -515885951;
	int PrkgDockDisReq = -515886512;
	int PrkgFctDiMod = -515886558;
	int PrkgFctSwt = -515886572;
	int PrkgImgDispReq = -515886473;
	/**
	 * Each of the five PrkgMapOsdDisp slots has six ids. Within slot 0, Hr, MapID, Mins and
	 * OutdRemainingDst rise by one from -515886471, OutdSts is -517983619 and Sec is -515886466.
	 * Because of that break, the ids of one slot cannot be produced from another by a fixed
	 * offset.
	 */
	int PrkgMapOsdDisp0Hr = -515886471;
	int PrkgMapOsdDisp0MapID = -515886470;
	int PrkgMapOsdDisp0Mins = -515886469;
	int PrkgMapOsdDisp0OutdRemainingDst = -515886468;
	int PrkgMapOsdDisp0OutdSts = -517983619;
	int PrkgMapOsdDisp0Sec = -515886466;
	int PrkgMapOsdDisp1Hr = -515886465;
	int PrkgMapOsdDisp1MapID = -515886464;
	int PrkgMapOsdDisp1Mins = -515886463;
	int PrkgMapOsdDisp1OutdRemainingDst = -515886462;
	int PrkgMapOsdDisp1OutdSts = -517983613;
	int PrkgMapOsdDisp1Sec = -515886460;
	int PrkgMapOsdDisp2Hr = -515886459;
	int PrkgMapOsdDisp2MapID = -515886458;
	int PrkgMapOsdDisp2Mins = -515886457;
	int PrkgMapOsdDisp2OutdRemainingDst = -515886456;
	int PrkgMapOsdDisp2OutdSts = -517983607;
	int PrkgMapOsdDisp2Sec = -515886454;
	int PrkgMapOsdDisp3Hr = -515886453;
	int PrkgMapOsdDisp3MapID = -515886452;
	int PrkgMapOsdDisp3Mins = -515886451;
	int PrkgMapOsdDisp3OutdRemainingDst = -515886450;
	int PrkgMapOsdDisp3OutdSts = -517983601;
	int PrkgMapOsdDisp3Sec = -515886448;
	int PrkgMapOsdDisp4Hr = -515886447;
	int PrkgMapOsdDisp4MapID = -515886446;
	int PrkgMapOsdDisp4Mins = -515886445;
	int PrkgMapOsdDisp4OutdRemainingDst = -515886444;
	int PrkgMapOsdDisp4OutdSts = -517983595;
	int PrkgMapOsdDisp4Sec = -515886442;
	int PrkgProgsDisp = -515886502;
	int PrkgRemainDstDisp = -515886292;
	int PrkgToHmiCloudDelay = -515886441;
	int PrkgToHmiUploadApp = -515886440;
	int PrkgToHmiUploadCloud = -515886439;
	@VendorDefinition(author = "@GEELY", date = "2025-05-20", notes = "", project = "P177", regid = "680946", requirement = "")
	int PrpsnMaxEVModBlk = -515885986;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int PtTqAtWhlFrntActPtTqAtAxleFrntAct = -515886007;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int PtTqAtWhlFrntActPtTqAtWhlFrntLeAct = -515886006;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int PtTqAtWhlFrntActPtTqAtWhlFrntRiAct = -515886005;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int PtTqAtWhlFrntActPtTqAtWhlsFrntQly = -515886004;
	/**
	 * The barrier distance ids interleave front and rear by number: front left is 557855210, front
	 * right 557855211, front inner left 557855212 and rear inner left 557855213, ending with right
	 * at 557855221. A numeric range therefore mixes front and rear sensors.
	 */
	int RADAR_FRONT_INNER_LEFT_DETECT_BARRIERS_DISTANCE = 557855212;
	int RADAR_FRONT_INNER_RIGHT_DETECT_BARRIERS_DISTANCE = 557855214;
	int RADAR_FRONT_LEFT_DETECT_BARRIERS_DISTANCE = 557855210;
	int RADAR_FRONT_OUT_LEFT_DETECT_BARRIERS_DISTANCE = 557855216;
	int RADAR_FRONT_OUT_RIGHT_DETECT_BARRIERS_DISTANCE = 557855218;
	int RADAR_FRONT_RIGHT_DETECT_BARRIERS_DISTANCE = 557855211;
	int RADAR_LEFT_DETECT_BARRIERS_DISTANCE = 557855220;
	/**
	 * The minimum front and rear distance ids, 561000934 and 561000935, lie outside the per-sensor
	 * range above, so they are not reached by walking that range.
	 */
	int RADAR_OUTPUT_MIN_DISTANCE_FRONT_VALUE = 561000934;
	int RADAR_OUTPUT_MIN_DISTANCE_REAR_VALUE = 561000935;
	int RADAR_REAR_INNER_LEFT_DETECT_BARRIERS_DISTANCE = 557855213;
	int RADAR_REAR_INNER_RIGHT_DETECT_BARRIERS_DISTANCE = 557855215;
	int RADAR_REAR_OUT_LEFT_DETECT_BARRIERS_DISTANCE = 557855217;
	int RADAR_REAR_OUT_RIGHT_DETECT_BARRIERS_DISTANCE = 557855219;
	int RADAR_RIGHT_DETECT_BARRIERS_DISTANCE = 557855221;
	int RCTA_LEFT_WARN_SIGNAL_STATUS = 557855203;
	int RCTA_RIGHT_WARN_SIGNAL_STATUS = 557855204;
	int REAR_MIRROR_FOLD_SIGNAL_STATUS = 608186844;
	int REAR_WHEEL_TURN_SIGNAL = 561000929;
	int RFDCllsnSwt = -515886186;
	int RFDCllsnSwtFromRDHU = -515886185;
	@VendorDefinition(author = "@GEELY", date = "2025-06-13", notes = "24R3U1", project = "P177", regid = "973638", requirement = "")
	int RFKApproachReqAndKeyIdKeyId1 = -515885968;
	@VendorDefinition(author = "@GEELY", date = "2025-06-13", notes = "24R3U1", project = "P177", regid = "973638", requirement = "")
	int RFKApproachReqAndKeyIdRFKApproachReq = -515885967;
	int RPASelectParIn = -515886062;
	@VendorDefinition(author = "@GEELY", date = "2025-03-25", notes = "", project = "L946", regid = "845640", requirement = "")
	int RVMWrksts = -515886020;
	@VendorDefinition(author = "@GEELY", date = "2025-03-18", notes = "24R3", project = "P177", regid = "852270", requirement = "")
	int RainSnsrStsToHMI = -515886035;
	int ReSideCamLeSts0 = -515886342;
	int ReSideCamRiSts0 = -515886341;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int RiFrntTireMsgT = -515886046;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int RiReTireMsgT = -515886044;
	@VendorDefinition(author = "@GEELY", date = "2025-03-26", notes = "", project = "L946", regid = "", requirement = "")
	int RoofDispFoldSts = -515886019;
	@VendorDefinition(author = "@GEELY", date = "2025-06-10", notes = "", project = "P177", regid = "", requirement = "")
	int RowSecLeFldRsdSts = -515885971;
	@VendorDefinition(author = "@GEELY", date = "2025-06-10", notes = "", project = "L946", regid = "", requirement = "")
	int RowSecLeHeiPosPercSeatPosPerc = -515885975;
	@VendorDefinition(author = "@GEELY", date = "2025-06-10", notes = "", project = "L946", regid = "", requirement = "")
	int RowSecLeHeiPosPercSeatPosQf = -515885974;
	/**
	 * The second-row left and right seats have matching sets of ids, but the gap between a left id
	 * and its right partner varies. Incline differs by 3, leg rest length by 6 and automatic
	 * movement by 1, so a right-side id cannot be found by offsetting the left one.
	 */
	int RowSecLeInclPosAngle = -515886297;
	int RowSecLeLegRstHeiPosPercSeatPosPerc = -515886296;
	int RowSecLeLegRstLenPosPercSeatPosPerc = -515886329;
	int RowSecLeSeatAutMovmtSts = -515886066;
	int RowSecLeSeatRotAvlSts = -515886068;
	int RowSecLeSeatRotFailFb = -515886075;
	int RowSecLeSeatRotPosPerc = -515886070;
	@VendorDefinition(author = "@GEELY", date = "2025-04-29", notes = "", project = "L946", regid = "", requirement = "")
	int RowSecLeSeatRotRmn = -515885996;
	int RowSecLeSldPosPercSeatPosPerc = -515886298;
	@VendorDefinition(author = "@GEELY", date = "2025-06-10", notes = "", project = "P177", regid = "", requirement = "")
	int RowSecRiFldRsdSts = -515885970;
	@VendorDefinition(author = "@GEELY", date = "2025-06-10", notes = "", project = "L946", regid = "", requirement = "")
	int RowSecRiHeiPosPercSeatPosPerc = -515885973;
	@VendorDefinition(author = "@GEELY", date = "2025-06-10", notes = "", project = "L946", regid = "", requirement = "")
	int RowSecRiHeiPosPercSeatPosQf = -515885972;
	int RowSecRiInclPosAngle = -515886294;
	int RowSecRiLegRstHeiPosPercSeatPosPerc = -515886293;
	int RowSecRiLegRstLenPosPercSeatPosPerc = -515886323;
	int RowSecRiSeatAutMovmtSts = -515886065;
	int RowSecRiSeatRotAvlSts = -515886067;
	int RowSecRiSeatRotFailFb = -515886074;
	int RowSecRiSeatRotPosPerc = -515886069;
	@VendorDefinition(author = "@GEELY", date = "2025-04-29", notes = "", project = "L946", regid = "", requirement = "")
	int RowSecRiSeatRotRmn = -515885995;
	@VendorDefinition(author = "@GEELY", date = "2025-03-14", notes = "24R3", project = "P177", regid = "851658", requirement = "")
	int RowSecRiSeatZeroGrvyRmn = -515886053;
	@VendorDefinition(author = "@GEELY", date = "2025-04-23", notes = "", project = "L946", regid = "", requirement = "")
	int RowSecRiSeatZeroGrvySts = -515885998;
	int RowSecRiSldPosPercSeatPosPerc = -515886295;
	int SEAT_ANGLE_SIGNAL_STATUS = 624964066;
	/**
	 * Each physical seat button id decodes through its own ISeat set, one per adjustment axis.
	 * SEAT_FUNC_POS_ADJUSTMENT_SIGNAL_QUALITY, in the same group, carries none.
	 */
	@PropValue(ISeat.SeatBackrestMode.class)
	int SEAT_FUNC_BACKREST_ADJUST_PHYSICAL_BTN_STATUS = 557842863;
	@PropValue(ISeat.SeatCushionExtensionMode.class)
	int SEAT_FUNC_CUSHION_EXTENSION_PHYSICAL_BTN_STATUS = 557842864;
	@PropValue(ISeat.SeatCushionTiltMode.class)
	int SEAT_FUNC_CUSHION_TILT_PHYSICAL_BTN_STATUS = 557842858;
	@PropValue(ISeat.SeatHeightMode.class)
	int SEAT_FUNC_HEIGHT_ADJUST_PHYSICAL_BTN_STATUS = 557842855;
	int SEAT_FUNC_POS_ADJUSTMENT_SIGNAL_QUALITY = 625017209;
	@PropValue(ISeat.SeatLengthMode.class)
	int SEAT_FUNC_SLIP_ADJUST_PHYSICAL_BTN_STATUS = 557842862;
	@PropValue(IPropertyValue.TireSymbolStatus.class)
	int SENSOR_FUNC_TIRE_SYMBOL_STATUS = 658506168;
	int SENSOR_FUNC_TIRE_TEMPERATURE = 660603319;
	int SENSOR_TYPE_WARN_BRAKE_PAD_WEAR_INDICATION = -515899099;
	int SENSOR_TYPE_WARN_WASHING_LIQUID_LEVEL_IS_LOW_INDICATOR = -515899098;
	int SETTING_FUNC_AMBIENCE_LIGHT_DRIVE_MODE_SWITCH = 555745741;
	int SETTING_FUNC_AMBIENCE_LIGHT_MUSIC_SWITCH = 555745742;
	@PropValue(IPropertyValue.AmbienceLightThemeMode.class)
	int SETTING_FUNC_AMBIENCE_LIGHT_THEME_MODE = 557842895;
	int SETTING_FUNC_APA_EXIT_CUSTOM_PARK = -515886261;
	int SETTING_FUNC_APA_TWO_OR_THREE_BTN = -515886243;
	int SETTING_FUNC_APA_TWO_OR_THREE_LF = -515886242;
	@PropValue(IPropertyValue.LightingBrightnessLevel.class)
	int SETTING_FUNC_APPROACHING_LIGHTING_BRIGHTNESS = -515899116;
	@PropValue(IPropertyValue.LightingDistanceLevel.class)
	int SETTING_FUNC_APPROACHING_LIGHTING_DISTANCE = -515899117;
	int SETTING_FUNC_AUDIO_HEAD_PILLOW = -515899114;
	@PropValue(IPropertyValue.HeadPillowModeType.class)
	int SETTING_FUNC_AUDIO_HEAD_PILLOW_AUTO_MODE = -515899097;
	@PropValue(IPropertyValue.PressStatus.class)
	int SETTING_FUNC_AUTO_HOLD_STATUS = 557842798;
	/**
	 * The braking mode switch and its status are adjacent ids, 559940032 and 559940033, but they
	 * name different sets, BrakingMode and BrakingModeStatus. A value written to the switch is
	 * decoded differently from the one read from the status.
	 */
	@PropValue(IPropertyValue.BrakingMode.class)
	int SETTING_FUNC_BRAKING_MODE_SWITCH = 559940032;
	@PropValue(IPropertyValue.BrakingModeStatus.class)
	int SETTING_FUNC_BRAKING_MODE_SWITCH_STATUS = 559940033;
	int SETTING_FUNC_BRIGHTNESS_AUTO_ADJUST = 555745697;
	@VendorDefinition(author = "@GEELY", date = "2025-11-10", notes = "", project = "E22H-B1", regid = "871844", requirement = "")
	int SETTING_FUNC_C03E_DEBUG_INTERFACE = -515820409;
	int SETTING_FUNC_CENTRA_LOCK_STATUS = 555745716;
	int SETTING_FUNC_CHARG_LID_ACDC_SWTICH = 555745725;
	int SETTING_FUNC_CHARG_LID_AC_SWTICH = 555745723;
	int SETTING_FUNC_CHARG_LID_DC_SWTICH = 555745724;
	@VendorDefinition(author = "@GEELY", date = "2025-03-03", notes = "24R2U2", project = "P177", regid = "700322", requirement = "")
	int SETTING_FUNC_CNOA_LANE_CHANGE_VOICE = -515886057;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "715523", requirement = "")
	int SETTING_FUNC_CST_SWITCH = -517996222;
	@PropValue(IPropertyValue.CSTSwitchStatus.class)
	int SETTING_FUNC_CST_SWITCH_STATUS = -515899071;
	@PropValue(IPropertyValue.DippedBeamVerticalityLevel.class)
	int SETTING_FUNC_DIPPED_BEAM_VERTICALITY = 557842857;
	@PropValue(IPropertyValue.DoorMoveObstacleState.class)
	int SETTING_FUNC_DOOR_MOVE_OBSTACLE_FEEDBACK = 641728896;
	/**
	 * The maximum door opening has a level id decoded through DoorMaximumOpenPosLevel and a
	 * separate percent id with no set. Updating one id does not update the other.
	 */
	@PropValue(IPropertyValue.DoorMaximumOpenPosLevel.class)
	int SETTING_FUNC_DOOR_POS_MAXIMUM_OPEN = 641728882;
	int SETTING_FUNC_DOOR_POS_MAXIMUM_OPEN_PERCENT = 641728977;
	int SETTING_FUNC_DRIFT_PARKING_SWT = -517983418;
	int SETTING_FUNC_DRIVE_MODE_AUDIO_FEEDBACK = -515899118;
	int SETTING_FUNC_DUAL_WIRELESS_NETWORK_ACCELERATION = -515899111;
	@PropValue(IPropertyValue.EqualizerMode.class)
	int SETTING_FUNC_EQUALIZER_MODE_SWITCH = 557842878;
	@PropValue(IPropertyValue.EscSptModSwitchStatus.class)
	int SETTING_FUNC_ESC_SPORT_MODE_STATUS = 557842760;
	@PropValue(IPropertyValue.EPadlInhibitStatus.class)
	int SETTING_FUNC_E_PADL_INHIBIT_STATUS = -515899072;
	int SETTING_FUNC_E_PADL_NOTIFICATION = -517996225;
	int SETTING_FUNC_FOOT_KICK_TR_STATUS = 555745691;
	@PropValue(IPropertyValue.HDCSwitchStatus.class)
	int SETTING_FUNC_HDC_SWITCH_STATUS = 557842762;
	@PropValue(IPropertyValue.HoodStatus.class)
	int SETTING_FUNC_HOOD_STATUS = 557842869;
	int SETTING_FUNC_IAMS_MODE_SWITCH = 555745721;
	int SETTING_FUNC_INDCN_UNIT_DATE_FORMAT = 557855222;
	int SETTING_FUNC_INDCN_UNIT_PRESSURE = 557855224;
	int SETTING_FUNC_INDCN_UNIT_VOLUME = 557855225;
	int SETTING_FUNC_INTERIOR_AMBIENCE_LIGHT_AREA1 = 557908342;
	int SETTING_FUNC_INTERIOR_AMBIENCE_LIGHT_AREA2 = 557908343;
	int SETTING_FUNC_INTERIOR_AMBIENCE_LIGHT_AREA_ALL = 557908347;
	int SETTING_FUNC_LAMP_TAILLAMP_BOUND = 555745692;
	int SETTING_FUNC_LIFE_DETECTION_AND_CARE = 555745744;
	int SETTING_FUNC_LOCATION_INFORMATION_COLLECTION_DISPLAY = 555745709;
	int SETTING_FUNC_LOCK_AUTO_CLOSE_DOOR = 555745704;
	int SETTING_FUNC_LOCK_AUTO_CLOSE_WINDOW = 555745699;
	int SETTING_FUNC_MOBILE_NETWORK_ASSISTED_ACCELERATION = -515899110;
	int SETTING_FUNC_MULTI_SEAT_DISP_BTN_PSD = 622854470;
	/**
	 * The multi-seat menu id decodes through ISeat.SeatModeSelection, while its horizontal and
	 * vertical position ids use IPropertyValue sets. One menu thus spans two enclosing types for
	 * its decoding.
	 */
	@PropValue(ISeat.SeatModeSelection.class)
	int SETTING_FUNC_MULTI_SEAT_MENU = 624951619;
	@PropValue(IPropertyValue.SeatHorizontalPosition.class)
	int SETTING_FUNC_MULTI_SEAT_MENU_HORIZONTAL_POSITION = 624951621;
	@PropValue(IPropertyValue.SeatVerticalPosition.class)
	int SETTING_FUNC_MULTI_SEAT_MENU_VERTICAL_POSITION = 624951620;
	int SETTING_FUNC_PARKING_MODE_SIGNAL = 557855230;
	int SETTING_FUNC_PARKING_SWITCH_SIGNAL = 557855229;
	int SETTING_FUNC_PBC_DOUBLE_EPB_SWITCH = 555745607;
	int SETTING_FUNC_PROFILE_PREFERENCE = 557842910;
	int SETTING_FUNC_REAR_ROW_SEAT_SAFETY_BELT_REMINDER = -515899112;
	int SETTING_FUNC_REAR_ROW_WINDOW_DISABLE = 589300125;
	int SETTING_FUNC_REAR_SPOILER_LOCK_POSN_KEEP = 555745688;
	@PropValue(IPropertyValue.RearSpoilerPositionResponse.class)
	int SETTING_FUNC_REAR_SPOILER_POSN_RESPONSE = 557842839;
	int SETTING_FUNC_REAR_SPOILER_SWITCH = -515899101;
	@PropValue(IPropertyValue.SteeringWheelPositionType.class)
	int SETTING_FUNC_STEERING_WHEEL_POSITION = -515899113;
	int SETTING_FUNC_TRAILER_MODE_SWITCH = -515899100;
	/**
	 * Decodes through IPropertyValue.DateFormat, which is not the nested DateFormatUnitData
	 * declared below. SETTING_FUNC_INDCN_UNIT_DATE_FORMAT is a different id with no set.
	 */
	@PropValue(IPropertyValue.DateFormat.class)
	int SETTING_FUNC_UNIT_DATE_INDICATION = -515898990;
	int SETTING_FUNC_VEHICLE_OUTSIDE_SCREEN = -515899115;
	@VendorDefinition(author = "@GEELY", date = "2025-11-12", notes = "", project = "E22H-B1", regid = "851981", requirement = "")
	int SETTING_FUNC_VEHSPDINDCD_FOR_WASH_MODE = -513788791;
	/**
	 * The three steering assistance level ids are consecutive by number, high at 555745611, medium
	 * at 555745612 and low at 555745613, so their numeric order is the reverse of the level order
	 * in their names.
	 */
	int STEERING_ASSISTANCE_LEVEL_HIGH_STATUS = 555745611;
	int STEERING_ASSISTANCE_LEVEL_LOW_STATUS = 555745613;
	int STEERING_ASSISTANCE_LEVEL_MEDIUM_STATUS = 555745612;
	int SUSPENSION_HEIGHT_LEVEL_INDICATION = 557855227;
	int SceneModeNotiDispSts = -515886225;
	int ScreemOper = -515886262;
	int SeatBackAngleRowFirstDrvr = -515886304;
	int SeatBackAngleRowFirstPass = -515886301;
	/**
	 * Each rear seat position has an occupancy id and a sensor status id with separate numbers.
	 * Row-three left, for example, uses -515886198 and -515886199. An occupancy value can only be
	 * paired with its sensor status by name.
	 */
	int SeatOccptAtRowSecDrSide2 = -515886202;
	int SeatOccptAtRowSecDrSideSnsSts2 = -515886203;
	@VendorDefinition(author = "@GEELY", date = "2025-04-23", notes = "", project = "P177", regid = "", requirement = "")
	int SeatOccptAtRowSecMid2 = -515885999;
	@VendorDefinition(author = "@GEELY", date = "2025-04-23", notes = "", project = "P177", regid = "", requirement = "")
	int SeatOccptAtRowSecMidSnsSts2 = -515886000;
	int SeatOccptAtRowSecPasSide2 = -515886200;
	int SeatOccptAtRowSecPasSideSnsSts = -515886201;
	int SeatOccptAtRowThrdLe2 = -515886198;
	int SeatOccptAtRowThrdLeSnsSts2 = -515886199;
	int SeatOccptAtRowThrdRi2 = -515886196;
	int SeatOccptAtRowThrdRiSnsSts2 = -515886197;
	int SeatRowSecLeRotateAdjmt = -515886072;
	int SeatRowSecRiRotateAdjmt = -515886071;
	@VendorDefinition(author = "@GEELY", date = "2025-06-13", notes = "", project = "P177", regid = "", requirement = "")
	int SeatRowThrdLeFoldSts = -515885965;
	int SeatRowThrdLeInclPosAngle = -515886209;
	int SeatRowThrdLeSldPosPercSeatPosPerc = -515886211;
	@VendorDefinition(author = "@GEELY", date = "2025-06-13", notes = "", project = "P177", regid = "", requirement = "")
	int SeatRowThrdRiFoldSts = -515885964;
	int SeatRowThrdRiInclPosAngle = -515886208;
	int SeatRowThrdRiSldPosPercSeatPosPerc = -515886210;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "839350", requirement = "")
	int SeatVibrationType = -515886333;
	int SecLeSeatTarPosnCmdReqSeatBackrTargPosAg = -515886326;
	int SecLeSeatTarPosnCmdReqSeatFrntExtenTargPosPerc = -515886324;
	int SecLeSeatTarPosnCmdReqSeatFrntHeiTargPosPerc = -515886325;
	int SecLeSeatTarPosnCmdReqSeatLenTargPosPerc = -515886327;
	@Deprecated
	int SecLeSeatTarPosnCmdReqTarPosnCmd1 = -515886328;
	int SecRiSeatTarPosnCmdReqSeatBackrTargPosAg = -515886320;
	int SecRiSeatTarPosnCmdReqSeatFrntExtenTargPosPerc = -515886318;
	int SecRiSeatTarPosnCmdReqSeatFrntHeiTargPosPerc = -515886319;
	int SecRiSeatTarPosnCmdReqSeatLenTargPosPerc = -515886321;
	@Deprecated
	int SecRiSeatTarPosnCmdReqTarPosnCmd1 = -515886322;
	@VendorDefinition(author = "@GEELY", date = "2025-08-12", notes = "", project = "P177", regid = "", requirement = "")
	int SecRowLeSeatFoldRaiseReq = -515885961;
	@VendorDefinition(author = "@GEELY", date = "2025-08-12", notes = "", project = "P177", regid = "", requirement = "")
	int SecRowRiSeatFoldRaiseReq = -515885960;
	int SpeechExtnSts = -515886272;
	int SteerActReForTvc = -515886270;
	@VendorDefinition(author = "@GEELY", date = "2025-04-01", notes = "", project = "L946", regid = "", requirement = "")
	int SteerWhlSnsrAg = -513788866;
	@VendorDefinition(author = "@GEELY", date = "2025-07-16", notes = "", project = "P177", regid = "", requirement = "")
	int SteerWhlSnsrAgSpd = -513788811;
	int TBAFctEnadDisp = -515886504;
	int TBAInfoDisp = -515886503;
	@VendorDefinition(author = "@GEELY", date = "2025-03-25", notes = "", project = "L946", regid = "845640", requirement = "")
	int TBASysSts = -515886021;
	int TCSDoorSts = -515886235;
	@VendorDefinition(author = "@GEELY", date = "2025-03-25", notes = "", project = "P177", regid = "", requirement = "")
	int THOR_DR_TTS_INFO = -515820489;
	@VendorDefinition(author = "@GEELY", date = "2025-03-25", notes = "", project = "P177", regid = "", requirement = "")
	int THOR_PRK_TTS_INFO = -515820488;
	int TIRE_WARNING_BATTERY_LOW = 656409048;
	/**
	 * Only the pressure warning id names a set, TirePressWarningStatus. The battery, quick leak,
	 * sensor system and temperature warning ids carry none.
	 */
	@PropValue(IPropertyValue.TirePressWarningStatus.class)
	int TIRE_WARNING_PRESS = 658506196;
	int TIRE_WARNING_QUICK_LEAKING = 656409046;
	int TIRE_WARNING_SENSOR_SYSTEM = 656409047;
	int TIRE_WARNING_TEMPERATURE = 656409045;
	int TOUCH_SCREEN_COORDINATES_REQ = 561000954;
	int TRANSMIT_BRAKE_PEDAL_PRESS_STATUS = 555745733;
	@PropValue(IPropertyValue.DoorOpenStatus.class)
	int TRANSMIT_DOOR_STATUS = 641728969;
	int TRANSMIT_HIGH_BEAM_STATUS = 557842886;
	int TRANSMIT_LOW_BEAM_STATUS = 557842887;
	@PropValue(IPropertyValue.MainContactorsStatus.class)
	int TRANSMIT_MAIN_CONTACTORS_STATUS = 557842891;
	int TRANSMIT_SUN_ROOF_MOVING_STATUS = 589300172;
	@PropValue(IPropertyValue.TurnLightStatus.class)
	int TRANSMIT_TURN_LIGHT_STATUS = 557842888;
	@PropValue(IPropertyValue.UsageMode.class)
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "667788", requirement = "")
	int TRANSMIT_USAGE_MODE = 557842890;
	/**
	 * The subtotal trip ids run from 559939971 to 559939980, but they are declared by name. The
	 * AVG_SPEED id, 559939980, is the highest of the run even though it appears second.
	 */
	int TRIP_DI_SUBTOTAL_AVG_ENE_CONSUMPTION = 559939971;
	int TRIP_DI_SUBTOTAL_AVG_SPEED = 559939980;
	int TRIP_DI_SUBTOTAL_DISTANCE = 559939972;
	int TRIP_DI_SUBTOTAL_DURATION = 559939973;
	int TRIP_DI_SUBTOTAL_ELE_CONSUMPTION = 559939977;
	int TRIP_DI_SUBTOTAL_ELE_DISTANCE = 559939975;
	int TRIP_DI_SUBTOTAL_ELE_DRIVE_PERCENTAGE = 559939978;
	int TRIP_DI_SUBTOTAL_FUEL_CONSUMPTION = 559939976;
	int TRIP_DI_SUBTOTAL_FUEL_DISTANCE = 559939974;
	int TRIP_DI_SUBTOTAL_REGENERATION = 559939979;
	int TRIP_DI_TOTAL_MILEAGE_TRAVELED = -513801843;
	int TRIP_FUNC_AVERAGE_ENERGY_CONSUMPTION_SINCE_LAST_CHARGE = -515899106;
	int TRIP_FUNC_AVERAGE_ENERGY_CONSUMPTION_SINCE_START_FUNCTION = -515899102;
	int TRIP_FUNC_AVERAGE_SPEED_SINCE_LAST_CHARGE = -515899107;
	int TRIP_FUNC_AVERAGE_SPEED_SINCE_START_FUNCTION = -515899103;
	int TRIP_FUNC_DRIVING_TIME_SINCE_LAST_CHARGE = -515899108;
	int TRIP_FUNC_DRIVING_TIME_SINCE_START_FUNCTION = -515899104;
	int TRIP_FUNC_TRIP_DISTANCE_SINCE_LAST_CHARGE = -515899109;
	@Deprecated
	int TRIP_FUNC_TRIP_DISTANCE_SINCE_START_FUNCTION = -515899105;
	@VendorDefinition(author = "@GEELY", date = "2025-03-25", notes = "", project = "P177", regid = "", requirement = "")
	int TTS_INFO = -515820487;
	int TURN_STALK_SWITCH_STATUS = 557855228;
	/**
	 * Tank turn indications exist in ActIndcnMsg and IndcnMsg forms for the front-wheel and
	 * rear-wheel brake. The rear-wheel pair, -515885993 and -515885992, sits apart from the
	 * front-wheel pair, -515886034 and -515886043.
	 */
	@VendorDefinition(author = "@GEELY", date = "2025-03-19", notes = "", project = "L946", regid = "", requirement = "")
	int TankTurnActIndcnMsg = -515886030;
	@VendorDefinition(author = "@GEELY", date = "2025-03-19", notes = "", project = "L946", regid = "", requirement = "")
	int TankTurnActIndcnMsgForBrkFrntWhl = -515886034;
	int TankTurnActIndcnMsgForBrkReWhl = -515885993;
	@VendorDefinition(author = "@GEELY", date = "2025-04-01", notes = "", project = "L946", regid = "", requirement = "")
	int TankTurnActYawRateForHMI = -515886017;
	@VendorDefinition(author = "@GEELY", date = "2025-03-19", notes = "", project = "L946", regid = "", requirement = "")
	int TankTurnIndcnMsg = -515886033;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int TankTurnIndcnMsgForBrkFrntWhl = -515886043;
	int TankTurnIndcnMsgForBrkReWhl = -515885992;
	int TankTurnModSts = -515886273;
	int TankTurnMonrReq = -515886268;
	int TerPosDisp = -515820721;
	int TermPrkgSlot = -515820720;
	int ThrdLeSeatTarPosnCmdReqSeatBackrTargPosAg = -515886221;
	int ThrdLeSeatTarPosnCmdReqSeatFrntExtenTargPosPerc = -515886220;
	int ThrdLeSeatTarPosnCmdReqSeatFrntHeiTargPosPerc = -515886219;
	int ThrdLeSeatTarPosnCmdReqSeatLenTargPosPerc = -515886218;
	int ThrdLeSeatTarPosnCmdReqTarPosnCmd1 = -515886217;
	int ThrdRiSeatTarPosnCmdReqSeatBackrTargPosAg = -515886216;
	int ThrdRiSeatTarPosnCmdReqSeatFrntExtenTargPosPerc = -515886215;
	int ThrdRiSeatTarPosnCmdReqSeatFrntHeiTargPosPerc = -515886214;
	int ThrdRiSeatTarPosnCmdReqSeatLenTargPosPerc = -515886213;
	int ThrdRiSeatTarPosnCmdReqTarPosnCmd1 = -515886212;
	/**
	 * Decodes through the nested Inact: a raw 0 is Inactive, 1 is Active, and any other value has
	 * no name in that set.
	 */
	@PropValue(Inact.class)
	@VendorDefinition(author = "@GEELY", date = "2025-09-26", notes = "", project = "L946", regid = "", requirement = "")
	int TorWarningReqAsySafestopsts = -515885953;
	@VendorDefinition(author = "@GEELY", date = "2025-03-17", notes = "", project = "L946", regid = "", requirement = "")
	int TotFuSaveAmnt = -513788884;
	@VendorDefinition(author = "@GEELY", date = "2025-05-20", notes = "", project = "P177", regid = "680946", requirement = "")
	int TotalMileagePdict = -515885983;
	@VendorDefinition(author = "@GEELY", date = "2025-06-13", notes = "24R3U1", project = "P177", regid = "973638", requirement = "")
	int TrSts = -515885966;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "692127", requirement = "")
	int TrackingBackAssiSwt = -515886255;
	int TrlrPrsnt = -517983492;
	int TurnIndcrMonostable = -515886345;
	@VendorDefinition(author = "@GEELY", date = "2025-08-14", notes = "", project = "P177", regid = "", requirement = "")
	int TwliBriSts = -515885958;
	int USS_COVERED_STATUS = 557855208;
	int USS_FAULT_STATUS = 557855209;
	@VendorDefinition(author = "@GEELY", date = "2025-03-25", notes = "", project = "P177", regid = "", requirement = "")
	int VR_TTS_INFO = -515820486;
	/**
	 * Each of the five ValPrkgMapinfDisp slots has a Map id from -515820704 for slot 0 to
	 * -515820700 for slot 4, plus four sub-ids near -5158864xx. A slot's sub-ids are keys separate
	 * from its Map id.
	 */
	int ValPrkgMapinfDisp0Map = -515820704;
	int ValPrkgMapinfDisp0Map_id = -515886438;
	int ValPrkgMapinfDisp0Map_outdRemainingDst = -515886437;
	int ValPrkgMapinfDisp0Map_state = -515886436;
	int ValPrkgMapinfDisp0Map_used = -515886435;
	int ValPrkgMapinfDisp1Map = -515820703;
	int ValPrkgMapinfDisp1Map_id = -515886434;
	int ValPrkgMapinfDisp1Map_outdRemainingDst = -515886433;
	int ValPrkgMapinfDisp1Map_state = -515886432;
	int ValPrkgMapinfDisp1Map_used = -515886431;
	int ValPrkgMapinfDisp2Map = -515820702;
	int ValPrkgMapinfDisp2Map_id = -515886430;
	int ValPrkgMapinfDisp2Map_outdRemainingDst = -515886429;
	int ValPrkgMapinfDisp2Map_state = -515886428;
	int ValPrkgMapinfDisp2Map_used = -515886427;
	int ValPrkgMapinfDisp3Map = -515820701;
	int ValPrkgMapinfDisp3Map_id = -515886426;
	int ValPrkgMapinfDisp3Map_outdRemainingDst = -515886425;
	int ValPrkgMapinfDisp3Map_state = -515886424;
	int ValPrkgMapinfDisp3Map_used = -515886423;
	int ValPrkgMapinfDisp4Map = -515820700;
	int ValPrkgMapinfDisp4Map_id = -515886422;
	int ValPrkgMapinfDisp4Map_outdRemainingDst = -515886421;
	int ValPrkgMapinfDisp4Map_state = -515886420;
	int ValPrkgMapinfDisp4Map_used = -515886419;
	int ValtPrkgCrsTi = -512740336;
	int ValtPrkgCruisingperctgDisp = -515886417;
	int ValtPrkgFailrNotif = -515886416;
	int ValtPrkgFuncTypSts = -515886415;
	int ValtPrkgL1BtnDisp = -512740547;
	int ValtPrkgL2PopBtnDisp = -515886227;
	int ValtPrkgMaiProcPromptReq = -515886398;
	int ValtPrkgMapGeneperctg = -515886397;
	@VendorDefinition(author = "@GEELY", date = "2025-10-21", notes = "", project = "L946", regid = "", requirement = "")
	int ValtPrkgMapSyncnReq = -515885948;
	/**
	 * The four map list ids and the request id run from -515886396 to -515886392.
	 * ValtPrkgMapSyncnReq itself is -515885948, another key outside that run.
	 */
	int ValtPrkgMapSyncnReqMapList1 = -515886396;
	int ValtPrkgMapSyncnReqMapList2 = -515886395;
	int ValtPrkgMapSyncnReqMapList3 = -515886394;
	int ValtPrkgMapSyncnReqMapList4 = -515886393;
	int ValtPrkgMapSyncnReqMapSyncnReq = -515886392;
	int ValtPrkgPopOrBtnDispSts = -515886391;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "355871", requirement = "")
	int ValtPrkgProcesReq = -515886390;
	int ValtPrkgProsSts = -515886389;
	int ValtPrkgReminder = -515886388;
	int ValtPrkgSmallPromptReq = -515886387;
	int ValtPrkgSurpsdistce = -515886386;
	int ValtPrkgViewDisp = -515886385;
	@VendorDefinition(author = "@GEELY", date = "2025-03-03", notes = "24R2U2", project = "P177", regid = "846610", requirement = "")
	int VehActvDrvgActvnSts = -515886058;
	int VehHomePrkgSysSts = -515886557;
	int VehRemPrkgSts = -515886556;
	@VendorDefinition(author = "@GEELY", date = "2025-11-05", notes = "", project = "E22H-B1", regid = "851981", requirement = "")
	int VehSpdIndcd = -513788794;
	int ViewLayoutReq = -515886254;
	int VisnImgDispModResp = -515886488;
	int VoiceActiveADCU = -515886193;
	int VoiceCtrlBrk = -515886077;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "839953", requirement = "")
	int VoiceCtrlMirrorDirection = -515886233;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "839953", requirement = "")
	int VoiceCtrlMirrorParams = -515886232;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "839953", requirement = "")
	int VoiceCtrlMirrorSide = -515886234;
	int VoiceCtrlPrk = -515886192;
	@VendorDefinition(author = "@GEELY", date = "2025-01-08", notes = "24R2U2", project = "P177", regid = "675450", requirement = "")
	int VoicePromptReq = -515886501;
	/**
	 * The wheel direction and circumference ids are 661664224 and 661664222, while the pulse id is
	 * 561000927, so these three wheel signals do not form one numeric run.
	 */
	int WHEEL_DIRECTION_ROTATION_SIGNAL = 661664224;
	int WHEEL_SPEED_CIRCUML_SIGNAL = 661664222;
	int WHEEL_SPEED_PULSE_SIGNAL = 561000927;
	@VendorDefinition(author = "@GEELY", date = "2025-06-09", notes = "", project = "P177", regid = "858416", requirement = "")
	int WarnForAsyEmgyLaneKeepAid = -515885979;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int WhlMotSysInvrT = -515886048;
	@VendorDefinition(author = "@GEELY", date = "2025-03-15", notes = "", project = "L946", regid = "", requirement = "")
	int WhlMotSysMotT = -515886049;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int WhlMotSysTqEstIsgTqAct = -515886013;
	@VendorDefinition(author = "@GEELY", date = "2025-04-09", notes = "", project = "L946", regid = "", requirement = "")
	int WhlMotSysTqEstQualityFactor = -515886014;

	@Retention(RetentionPolicy.SOURCE)
	@interface AsyD2DCrsDimIndcr {
		int Default = 0x0;
		int ICCPassive = 0x1;
		int ICCStandby = 0x2;
		int ICCActive = 0x3;
		int NOAStandby = 0x4;
		int NOAActive = 0x5;
		int D2DlatactiveN = 0x6;
		int D2DlatactiveP = 0x7;
		int Reserved = 0x8;
	}

	/**
	 * The codes run without gaps from 0x0 to 0xB, twelve in all. A raw 0xA is OutsOth, and
	 * anything above 0xB matches no name.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface LockTrigSrc2 {
		int NoTrigSrc = 0x0;
		int KeyRem = 0x1;
		int Keyls = 0x2;
		int IntrSwt = 0x3;
		int SpdAut = 0x4;
		int TmrAut = 0x5;
		int Slam = 0x6;
		int Telm = 0x7;
		int Crash = 0x8;
		int Apprch = 0x9;
		int OutsOth = 0xA;
		int InsOth = 0xB;
	}

	/**
	 * 0x2 here is LockTrUnlckd, while LockSts2 further down uses 0x2 for LOCKSTS2_LOCKD. Decoding
	 * a lock value with the wrong set turns a trunk unlock into a locked state.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface LockSt3 {
		int LockUndefd = 0x0;
		int LockUnlckd = 0x1;
		int LockTrUnlckd = 0x2;
		int LockLockd = 0x3;
	}

	/**
	 * Uses the same numbering as PrkgDockDisReqStatus: idle 0, activation 1, deactivation 2,
	 * recommendation 3. A value decoded with either set gets the same meaning.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ActvnAvl4 {
		int Idle = 0x0;
		int Actvn = 0x1;
		int Deactvn = 0x2;
		int Recommand = 0x3;
	}

	/**
	 * Four codes from 0x0 to 0x3; a raw 0x2 is PARKIN and 0x3 is NO_PARKIN.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface CustSlotSts1 {
		int IDLE = 0x0;
		int OPTIONAL = 0x1;
		int PARKIN = 0x2;
		int NO_PARKIN = 0x3;
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface Inact {
		int Inactive = 0x0;
		int Active = 0x1;
	}

	/**
	 * The level numbers in the names match the values, so 0x2 is Lvl2 and NoWarn is the only zero.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface LvlWarn2 {
		int NoWarn = 0x0;
		int Lvl1 = 0x1;
		int Lvl2 = 0x2;
		int Lvl3 = 0x3;
	}

	@Documented
	@Retention(RetentionPolicy.SOURCE)
	@interface PropertyValue {
	}

	/**
	 * 0 is night and 1 is day here. HmiThemeModReqStatus further down also maps 0 to night and 1
	 * to day but adds auto at 0x2.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface TwliBriInfo {
		int TWLI_BRI_STS_NIGHT = 0x0;
		int TWLI_BRI_STS_DAY = 0x1;
	}

	/**
	 * Seven codes from 0x0 to 0x6; the two flash requests are 0x4 and 0x5, and the open request is
	 * 0x6.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface RFKApproachReq {
		int IDLE = 0x0;
		int LIGHT = 0x1;
		int UNLOCK = 0x2;
		int LOCK = 0x3;
		int TAILGATE_FLASH_REQ1 = 0x4;
		int TAILGATE_FLASH_REQ2 = 0x5;
		int TAILGATE_OPEN_REQ = 0x6;
	}

	/**
	 * Two codes name resting positions, FLD 0x1 and RSD 0x2. Three describe movement or an
	 * in-between position, 0x3 to 0x5, and 0x0 is unknown.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface FoldRaiseMovmt {
		int UKNWN = 0x0;
		int FLD = 0x1;
		int RSD = 0x2;
		int MOVMT_TO_FLD = 0x3;
		int MOVMT_TO_RSD = 0x4;
		int BTWN_FLD_AND_RSD = 0x5;
	}

	/**
	 * Five codes; a value of 0x4 is RETURN_IN_PROG, and ZERO_GRVY_COMPLETE and
	 * ZERO_GRVY_NOT_COMPLETE are 0x2 and 0x3.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ZeroGrvySts {
		int IDLE = 0x0;
		int ENTRY_ZERO_GRVY_IN_PROG = 0x1;
		int ZERO_GRVY_COMPLETE = 0x2;
		int ZERO_GRVY_NOT_COMPLETE = 0x3;
		int RETURN_IN_PROG = 0x4;
	}

	/**
	 * 0x1 and 0x2 both request a display, by swipe or directly, and 0x3 is OFF. A check for
	 * nonzero would treat OFF as a display request.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PDCReq {
		int NO_REQ = 0x0;
		int DISPLAY_BY_SWIPE = 0x1;
		int DISPLAY = 0x2;
		int OFF = 0x3;
	}

	/**
	 * Runs 0x0 to 0x9 with its own order. ACTIVE is 0x2 here but 0x6 in LSDAAndTBA, and 0x4 is
	 * COMPLETED here but FAILURE there, so the two sets are not interchangeable.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface Wrksts {
		int OFF = 0x0;
		int STANDBY = 0x1;
		int ACTIVE = 0x2;
		int PROCESS_ACTIVE = 0x3;
		int COMPLETED = 0x4;
		int SUSPEND = 0x5;
		int FAILURE = 0x6;
		int ABORT = 0x7;
		int QUIT = 0x8;
		int CANCEL = 0x9;
	}

	/**
	 * Same numbering, constant for constant, as LoSpdAndTrkBckSysStatus further down, so a value
	 * decoded with either set gets the same meaning.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface LSDAAndTBA {
		/* 0x0 = OFF, 0x1 = STANDBY,
		 * 0x2 = RESERVED, 0x3 = PREACTIVE, 0x4 = FAILURE,
		 * 0x5 = QUIT, 0x6 = ACTIVE, 0x7 = ABORT, 0x8 = SUSPEND, 0x9 = COMPLETED */
		int OFF = 0x0;
		int STANDBY = 0x1;
		int RESERVED = 0x2;
		int PREACTIVE = 0x3;
		int FAILURE = 0x4;
		int QUIT = 0x5;
		int ACTIVE = 0x6;
		int ABORT = 0x7;
		int SUSPEND = 0x8;
		int COMPLETED = 0x9;
	}

	/**
	 * Six codes. 0x2 is DIS_CHARGING_IN_CAR, the only one for ongoing discharge; the other nonzero
	 * codes end discharge or report a fault.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DchrgnInSts {
		int DEFAULT = 0x0;
		int DCHA_END_OTHER = 0x1;
		int DIS_CHARGING_IN_CAR = 0x2;
		int DCHA_END_NO_SOC = 0x3;
		int DCHA_IN_CAR_FAULT = 0x4;
		int DCHA_END_PLUG_IN_CHARG_GUN = 0x5;
	}

	/**
	 * Three codes; 0x1 is HWA and 0x2 is NOA, and nothing above 0x2 is defined.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ADCtrlMode {
		int DEFAULT = 0x0;
		int HWA = 0x1;
		int NOA = 0x2;
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface ButtonPressEnable {
		/*
		 * 0x0	NOT_CAN_BE_PRESSED  不可以压
		 * 0x1	CAN_BE_PRESSED  可以压
		 * */
		int NOT_CAN_BE_PRESSED = 0x0;
		int CAN_BE_PRESSED = 0x1;
	}

	/**
	 * The two meaningful codes, 0x1 and 0x2, sit between two undefined ones, 0x0 and 0x3. Only 0x2
	 * marks a present occupant.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface OccptPresSt1 {
		/*
		 * option	{"OccptPresStUnDefd1": "0x0", "OccptPresStNotPresnt": "0x1",
		 * 			"OccptPresStPresnt": "0x2",
		 * 			"OccptPresStUnDefd2": "0x3"}
		 * */
		int OCCPT_PRES_ST_UNDEFD1 = 0x0;
		int OCCPT_PRES_ST_NOT_PRSNT = 0x1;
		int OCCPT_PRES_ST_PRSNT = 0x2;
		int OCCPT_PRES_ST_UNDEFD2 = 0x3;
	}

	/**
	 * Only 0x0 means a valid value. Every nonzero code, 0x1 to 0x3, marks a value that is not OK
	 * or not checked, so OK is the zero case.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface OkNokDi {
		/* 合理值 */
		int OK_NOK_DI_OK = 0x0;

		/* 不合理值 */
		int OK_NOK_DI_NOT_OK = 0x1;

		/* 校不使能 */
		int OK_NOK_DI_NOT_DISABLED = 0x2;

		/* 保留 */
		int OK_NOK_DI_NOT_RESERVED = 0x3;
	}

	/**
	 * Three view codes follow NO_ACTION. TOP_SIGNAL_VIEW is 0x3, the highest.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface APAChangeViews {
		/* 无动作 */
		int NO_ACTION = 0x0;
		/* 虚拟方位图 */
		int VIRTUAL_SIGNAL_VIEW = 0x1;
		/* 虚拟俯视图 */
		int VIRTUAL_TOP_SIGNAL_VIEW = 0x2;
		/* 参见信号 */
		int TOP_SIGNAL_VIEW = 0x3;
	}

	/**
	 * The value is not the view count: 0 selects two views and 1 selects three.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface TwoOrThreeViews {
		/* 两视角 */
		int TWO_VIEWS = 0x0;
		/* 三视角 */
		int THREE_VIEWS = 0x1;
	}

	/**
	 * The map number equals the value, so SELECT_MAP_3 is 0x03, and 0 means no action.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface HPAUserSelectMapStatus {
		/* 无动作 */
		int NO_ACTION = 0x0;
		/* 选择地图1 */
		int SELECT_MAP_1 = 0x01;
		/* 选择地图2 */
		int SELECT_MAP_2 = 0x02;
		/* 选择地图3 */
		int SELECT_MAP_3 = 0x03;
		/* 选择地图4 */
		int SELECT_MAP_4 = 0x04;
		/* 选择地图5 */
		int SELECT_MAP_5 = 0x05;
	}

	/**
	 * 0x1 and 0x2 are reserved. The four screen wake-ups take 0x4 to 0x7, one value per screen,
	 * with 0x3 marking the steering wheel wake-up.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface SpeechExtnSatus {
		/* 不用语音的时候 */
		int SPEECH_EXTN_STS_BEFORE_WAKE_UP = 0x0;
		/* 保留1 */
		int SPEECH_EXTN_STS_BEFORE_RESERVED1 = 0x1;
		/* 保留2 */
		int SPEECH_EXTN_STS_BEFORE_RESERVED2 = 0x2;
		/* 方盘唤醒后语音服务正在运行 */
		int SPEECH_EXTN_STS_AFT_WAKE_UP_SPEA_KING = 0x3;
		/* 左前屏唤醒后 语音服务开始识别 */
		int SPEECH_EXTN_STS_AFT_WAK_UP_LE_FNT_RECGNZG = 0x4;
		/* 右前屏唤醒后 语音服务开始识别 */
		int SPEECH_EXTN_STS_AFT_WAK_UP_RI_FNT_RECGNZG = 0x5;
		/* 左后屏唤醒后 语音服务开始识别 */
		int SPEECH_EXTN_STS_AFT_WAK_UP_LE_RE_RECGNZG = 0x6;
		/* 右后屏唤醒后 语音服务开始识别 */
		int SPEECH_EXTN_STS_AFT_WAK_UP_RI_RE_RECGNZG = 0x7;
	}

	/**
	 * Four states in rising order: off 0, standby 1, ready 2, active 3.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface TurnModSts {
		/* 关闭 */
		int TURN_MOD_STS_OFF = 0x0;
		/* 待机 */
		int TURN_MOD_STS_STANDBY = 0x01;
		/* 准备 */
		int TURN_MOD_STS_READY = 0x02;
		/* 激活 */
		int TURN_MOD_STS_ACTIVE = 0x03;
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface SunshadeInitSwitch {
		/* 正常 */
		int NORMAL = 0x0;

		/* 灰色 */
		int GREY = 0x1;
	}

	/**
	 * Declaration order is not value order here: FAULTY is 0x4 and BLKD, declared after it, is
	 * 0x3. Match on the value, never on position in the list.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface RsdsMstSt {
		/* 初始化模式 */
		int CFG = 0x0;
		/* 启动模式 */
		int STRT_UP = 0x1;
		/* 运行模式 */
		int RUNNG = 0x2;
		/* 故障模式 */
		int FAULTY = 0x4;
		int BLKD = 0x3;
		/* 关机准备模式 */
		int SHUT_DOWN = 0x5;
		/* 安全模式 */
		int HOT = 0x6;
		/* 校准值待设置 */
		int CAL = 0x7;
	}

	/**
	 * 0x2 is NOT_USED and lies between the two warning levels, so level 2 is 0x3, not 0x2.
	 * RCTAWranSts further down uses the same mapping.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface RCTAWranStatus {
		/* 没有警告 */
		int NO_LCMA_WARN = 0x0;
		/* LCMA警告等级 1 */
		int LCMA_WARN_LVL1 = 0x1;
		/* 未使用 */
		int NOT_USED = 0x2;
		/* LCMA警告等级 2 */
		int LCMA_WARN_LVL2 = 0x3;
	}

	/**
	 * The odd codes 0x1 and 0x3 are the flashing states and the even nonzero codes 0x2 and 0x4 are
	 * steady, with left taking the lower value of each pair.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface TurnIndcrMonostableStatus {
		/* 默认 */
		int IDLE = 0x0;
		/* 闪左灯 */
		int LEFT_FLASH = 0x1;
		/* 亮左灯 */
		int LEFT = 0x2;
		/* 闪右灯 */
		int RIGHT_FLASH = 0x3;
		/* 亮右灯 */
		int RIGHT = 0x4;
	}

	/**
	 * 0x3 is the default unknown state, so a value of 0 is IDLE rather than unknown.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface AdbCamSts {
		/*
		 * Value	Description
		 * 0x0	IDLE
		 * 0x1	NORMAL
		 * 0x2	BLOCKING ，被挡
		 * 0x3	UNKNOWN  ，默认未知状态
		 * */
		int IDLE = 0x0;
		int NORMAL = 0x1;
		int BLOCKING = 0x2;
		int UNKNOWN = 0x3;
	}

	/**
	 * Only 0x3 marks accurate data. 0x0 to 0x2 are the undefined or out-of-spec cases, so a
	 * quality check is a test for equality with 0x3.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface GenQf1Status {
		/*
		 * 0x0	UndefindDataAccuracyStatus	数据是否精度在规定范围内未定义
		 * 0x1	TmpUndefdData	因临时错误而数据未定义
		 * 0x2	DataAccurNotWithinSpcn	测量是可靠的，但是信号精度不在规定范围内
		 * 0x3	AccurData	正常信号
		 * */
		int UNDEFIND_DATA_ACCUR = 0x0;
		int TMP_UNDEFD_DATA = 0x1;
		int DATA_ACCUR_NOT_WITHIN_SPCN = 0x2;
		int ACCUR_DATA = 0x3;
	}

	/**
	 * Three of the four nonzero codes report storage success; only STOR_FAIL (0x2) reports storage
	 * failure, and 0x4 is stored but not built.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface MapBuildStatus {
		/*
		 * 0x0	Default
		 * 0x1	STOR_SUCCEED  存储成功
		 * 0x2	STOR_FAIL  存储失败
		 * 0x3	STOR_SUCD_BULD_SUCD  存储成功，建图成功
		 * 0x4	STOR_SUCD_BULD_FAIL  存储成功，建图失败
		 * */
		int DEFAULT = 0x0;
		int STOR_SUCCEED = 0x1;
		int STOR_FAIL = 0x2;
		int STOR_SUCD_BULD_SUCD = 0x3;
		int STOR_SUCD_BULD_FAIL = 0x4;
	}

	/**
	 * ON is 0x1 and OFF is 0x2, here and in OnOffNoReq and PrkgToHmiCloudDelayStatus. Zero means
	 * default or no request, so OFF is not the zero value and a nonzero test cannot tell on from
	 * off.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DefaultOnOffStatus {
		/*
		 * 0x0	Default
		 * 0x1	ON  打开
		 * 0x2	OFF  关闭
		 * 0x3	RESERVED  保留
		 * */
		int DEFAULT = 0x0;
		int ON = 0x1;
		int OFF = 0x2;
		int RESERVED = 0x3;
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface OnOffNoReq {
		/*
		 * 0x0	No request
		 * 0x1	ON  打开
		 * 0x2	OFF  关闭
		 * */
		int NO_REQ = 0x0;
		int ON = 0x1;
		int OFF = 0x2;
	}

	/**
	 * The value is the map letter's position in the alphabet, so MAP_A is 0x1 and MAP_J is 0xA,
	 * and 0x0 means no request.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface SelectMStatus {
		/*
		 * 0x0	No Request	无请求
		 * 0x1	MAP_A 地图A
		 * 0x2	MAP_B 地图B
		 * 0x3	MAP_C 地图C
		 * 0x4	MAP_D 地图D
		 * 0x5	MAP_E 地图E
		 * 0x6	MAP_F 地图F
		 * 0x7	MAP_G 地图G
		 * 0x8	MAP_H 地图H
		 * 0x9	MAP_I 地图I
		 * 0xA	MAP_J 地图J
		 * */
		int NO_REQ = 0x0;
		int MAP_A = 0x1;
		int MAP_B = 0x2;
		int MAP_C = 0x3;
		int MAP_D = 0x4;
		int MAP_E = 0x5;
		int MAP_F = 0x6;
		int MAP_G = 0x7;
		int MAP_H = 0x8;
		int MAP_I = 0x9;
		int MAP_J = 0xA;
	}

	/**
	 * Three actions on a map, create 0x1, select 0x2 and delete 0x3, with 0x0 as no request.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface MapTStatus {
		/*
		 * 0x0	No Request	无请求
		 * 0x1	CREATE	创建地图
		 * 0x2	SELECT	选择地图
		 * 0x3	DELETE	删除地图
		 * */
		int NO_REQ = 0x0;
		int CREATE = 0x1;
		int SELECT = 0x2;
		int DELETE = 0x3;
	}

	/**
	 * Eleven codes from 0x0 to 0xA, with 0x3 reserved. A raw 0x8 is SETTING_ROUTE_REQ.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface AutValtPrkgL2PopBtnReqStatus {
		int DEFAULT = 0x0;
		int TUTORIAL_STRTREQ = 0x1;
		int TUTORIAL_CNCLREQ = 0x2;
		int RESERVED = 0x3;
		int COVER_ROUTE_CNCL_REQ = 0x4;
		int NAME_ROUTE_CONFIRM_REQ = 0x5;
		int SETTING_FCT_REQ = 0x6;
		int SETTING_HELP_REQ = 0x7;
		int SETTING_ROUTE_REQ = 0x8;
		int SETTING_PRKG_IN_ROUTE_REQ = 0x9;
		int SETTING_PRKG_OUT_ROUTE_REQ = 0xA;
	}

	/**
	 * Shares its layout with HPATutorialStart and DrawingNoticeMode: 0 is no action, 1 the
	 * affirmative action, 2 CANCEL.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface HPATCoverStatus {
		/*
		 * 0x0	no action
		 * 0x1	COVER
		 * 0x2	CANCEL
		 * */
		int NO_ACTION = 0x0;
		int COVER = 0x1;
		int CANCEL = 0x2;
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface HPATutorialStart {
		/*
		 * 0x0	no action
		 * 0x1	START
		 * 0x2	CANCEL
		 * */
		int NO_ACTION = 0x0;
		int START = 0x1;
		int CANCEL = 0x2;
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface DrawingNoticeMode {
		/*
		 * 0x0	no action
		 * 0x1	CONFIRM
		 * 0x2	CANCEL
		 * */
		int NO_ACTION = 0x0;
		int CONFIRM = 0x1;
		int CANCEL = 0x2;
	}

	/**
	 * Two codes only. DisplayStatus further down keeps the same 0 and 1 and adds GRAY at 0x2.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DisplayStatus2 {
		/*
		 * 0x0	不显示
		 * 0x1	显示
		 * */
		int NOT_DISPLAY = 0x0;
		int DISPLAY = 0x1;
	}

	/**
	 * A value of 0 is the partial view and 1 the global view.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ViewType {
		/*
		 * 0x0	局部视角
		 * 0x1	全局视角
		 * */
		int PART_VIEW = 0x0;
		int GLB_VIEW = 0x1;
	}

	/**
	 * Five codes; SELECT_PICK_UP_POINT is 0x4, the only one not about map creation.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface InsBtnStatus {
		int NO_REQ = 0x0;
		int CREATE_MAP_CONFIRM = 0x1;
		int CREATE_MAP_CANCEL = 0x2;
		int CREATE_MAP_SUCCESS = 0x3;
		int SELECT_PICK_UP_POINT = 0x4;
	}

	/**
	 * Nine codes from 0x0 to 0x8. The spliced forward and rear views without the virtual view are
	 * 0x7 and 0x8.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ValtPrkgViewDispStatus {
		int DEFAULT = 0x0;
		int VIRTUAL_VIEW = 0x1;
		int VIRTUAL_SPLICED = 0x2;
		int VIRTUAL_FORWARD = 0x3;
		int VIRTUAL_REAR = 0x4;
		int VIRTUAL_FORWARD_SPLICED = 0x5;
		int VIRTUAL_REARAND_SPLICED = 0x6;
		int FORWARD_SPLICED = 0x7;
		int REARAND_SPLICED = 0x8;
	}

	/**
	 * Covers every value from 0x00 to 0x7F with no gap, 128 codes, including several reserved ones
	 * (0x01, 0x03 to 0x05, 0x08, 0x0D, and 0x7C to 0x7F). Any raw value in that range therefore
	 * matches exactly one name.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ValtPrkgReminder1Status {
		int NoFault = 0x00;
		int Reserved1 = 0x01;
		int FunctionExit = 0x02;
		int Reserved3 = 0x03;
		int Reserved4 = 0x04;
		int Reserved5 = 0x05;
		int Overspeed_FunctionExit = 0x06;
		int LearningDistanceBeyondLimit_FunctionExit = 0x07;
		int Reserved8 = 0x08;
		int HoodIsOpen_FunctionExit = 0x09;
		int TailgateIsOpen_FunctionExit = 0x0A;
		int DoorsAreOpen_FunctionExit = 0x0B;
		int RearviewMirrorsAreFold_FunctionExit = 0x0C;
		int Reserved13 = 0x0D;
		int DoorsOrHoodOrTailgateOrRearviewMirrorUnanticipatedStatus_PleaseShowOnCarModel = 0x0E;
		int PleaseSlowDown = 0x0F;
		int FunctionExit_AVMCoveredOrDirty = 0x10;
		int FunctionExit_USSCoveredOrDirty = 0x11;
		int FunctionExit_TrailerConnected = 0x12;
		int FunctionExit_TrailerModeActivated = 0x13;
		int FunctionExit_TirePressureAbnormal = 0x14;
		int MapDamage = 0x15;
		int StorageFullNeedDeleteMaps = 0x16;
		int Loading = 0x17;
		int TrailerConnected = 0x18;
		int TrailerModeActivated = 0x19;
		int USSCoveredorDirtyPleaseSovleTheProblem = 0x1A;
		int AVMCoveredorDirtyPleaseSovleTheProblem = 0x1B;
		int TirePressureAbnormalPleaseSovleTheProblem = 0x1C;
		int PleaseSlowDownToSpeedThreshold = 0x1D;
		int PleaseDriveToRightODD = 0x1E;
		int PleaseDriveToGoodNetworkPlace = 0x1F;
		int FunctionExit_VMMModeWrong = 0x20;
		int FunctionExit_USSFailure = 0x21;
		int FunctionExit_AVMFailure = 0x22;
		int FunctionExit_RelatedSystemFailure = 0x23;
		int FunctionExit_CarWashingModeActivate = 0x24;
		int FunctionExit_VehicleCannotMove = 0x25;
		int FunctionExit_ParkingTooManytimes = 0x26;
		int FunctionExit_SlopeTooSteep = 0x27;
		int FunctionExit_RainTooHeavy = 0x28;
		int FunctionExit_NoEnoughPlaceForParking = 0x29;
		int FunctionExit_LoadingOvertime = 0x2A;
		int FunctionExit_SuspendOvertime = 0x2B;
		int FunctionExit_GasPedalIntervention = 0x2C;
		int FunctionExit_SteeringWheelIntervention = 0x2D;
		int FunctionExit_GearIntervention = 0x2E;
		int FunctionExit_EPBIntervention = 0x2F;
		int FunctionExit_CruisingOverspeed = 0x30;
		int FunctionExit_ParkingOverspeed = 0x31;
		int FunctionExit_CruisingOvertime = 0x32;
		int FunctionExit_ParkingOvertime = 0x33;
		int FunctionExit_ECUFailure = 0x34;
		int FunctionExit_ActiveSecurityModuleActivated = 0x35;
		int FunctionExit_ParkingConditionLimited = 0x36;
		int FunctionExit_LightTooDark = 0x37;
		int PleaseFastenSeatBelt = 0x38;
		int FunctionExit_LightIntervention = 0x39;
		int PleaseDriveToFlatroad = 0x3A;
		int PleaseDriveToGoodLightingPlace = 0x3B;
		int FunctionExit_ParkingFailure = 0x3C;
		int PleaseMoveAwayObstacle = 0x3D;
		int ContinueHint = 0x3E;
		int FunctionExitInR = 0x3F;
		int SlotUnavailable = 0x40;
		int FunctionExitTurnOffESC = 0x41;
		int TurnOffESC = 0x42;
		int PayAttention = 0x43;
		int ExitHomePrkg_HandshakeFail = 0x44;
		int ExitHomePrkg_VDDMFail = 0x45;
		int ExitHomePrkg_RadarFail = 0x46;
		int ExitHomePrkg_FrntCamFail = 0x47;
		int ExitHomePrkg_SeatBeltFail = 0x48;
		int ExitHomePrkg_RainSenSorFail = 0x49;
		int ExitHomePrkg_IDHUFail = 0x4A;
		int ExitHomePrkg_LightFail = 0x4B;
		int ExitHomePrkg_SafyFunc = 0x4C;
		int ExitHomePrkg_RoadNarrow = 0x4D;
		int FailCreateRotue_USSDirty = 0x4E;
		int FailCreateRotue_ArndCamDirty = 0x4F;
		int FailCreateRotue_RadarDirty = 0x50;
		int FailCreateRotue_DoorOpen = 0x51;
		int FailCreateRotue_TrunkOpen = 0x52;
		int FailCreateRotue_HoodOpen = 0x53;
		int FailCreateRotue_ViewMirrorClosed = 0x54;
		int FailCreateRotue_DistanceLimS = 0x55;
		int ExitHomePrkg_DMSFai = 0x56;
		int ExitHomePrkg_UnableMoveBeaFrntObs = 0x57;
		int QuitHomePrkg_SolveDoor = 0x58;
		int QuitHomePrkg_SolveHood = 0x59;
		int QuitHomePrkg_SolveTrunk = 0x5A;
		int QuitHomePrkg_SolveViewMirror = 0x5B;
		int QuitHomePrkg_SolveSeatBelt = 0x5C;
		int ExitHomePrkg_PleTakeOve = 0x5D;
		int PleReturnSteerWhl = 0x5E;
		int PleNoticeMappedDst = 0x5F;
		int QuitHomePrkg_CleanFLC = 0x60;
		int QuitHomePrkg_CleanRadar = 0x61;
		int FailCreateRotue_AssociatedSysFlt = 0x62;
		int EMMCisfull_PleManage = 0x63;
		int PleStandstillToReadTutorial = 0x64;
		int ExitHomePrkg_FailCreateRotue = 0x65;
		int ExitHomePrkg_IntvHardSwt = 0x66;
		int PleaseSlowDownTo15 = 0x67;
		int SysFail_FailCreateRotue = 0x68;
		int PleCreateARouteWithinParkingArea = 0x69;
		int ExitHomePrkg_RouteGennFail = 0x6A;
		int TakeOverAndDriveCautiously = 0x6B;
		int ExitHomePrkg_PathOutOfPlan = 0x6C;
		int ExitHomePrkg_Spacelimitation = 0x6D;
		int ExitHomePrkg_InttRecyTit = 0x6E;
		int ExitHomePrkg_Overspeed = 0x6F;
		int ExitHomePrkg_EcallFunAcd = 0x70;
		int ExceAngle_ExitHomePrkg = 0x71;
		int InsufficientLightIntensity_functionExit = 0x72;
		int ThePauseTimedOutAndTheFunctionExited = 0x73;
		int FunctionsAreDown_CellPhoneBatteryIsLow = 0x74;
		int FunctionsAreInterruptedAndNetworkConditionsArePoor = 0x75;
		int TheFunctionIsInterrupted_TheBarrierIsBlockingTheTraffic = 0x76;
		int TheFunctionIsInterrupted_AndTheMobileApplicationIsAbnormal = 0x77;
		int FunctionExited = 0x78;
		int FunctionSuspended = 0x79;
		int VehicleCrashes_FunctionExits = 0x7A;
		int TheFunctionIsNotPerformedForALongTime = 0x7B;
		int Resd1 = 0x7C;
		int Resd2 = 0x7D;
		int Resd3 = 0x7E;
		int Resd4 = 0x7F;
	}

	/**
	 * Eight codes from 0x0 to 0x7. Park-in cruising (0x1) and park-out cruising (0x3) each come
	 * just before the matching park state.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ValtPrkgProsStatus {
		/*
		 * 0x0	DEFAULT
		 * 0x1	PARK_IN_CRUISING
		 * 0x2	PARK_IN(入车位)
		 * 0x3	PARK_OUT_CRUISING
		 * 0x4	PARK_OUT(出车位)
		 * 0x5	CRUISING_COMPLETED
		 * 0x6	CRUISING_ABORT
		 * 0x07	CRUISING_INTERRUPT
		 * */
		int DEFAULT = 0x0;
		int PARK_IN_CRUISING = 0x1;
		int PARK_IN = 0x2;
		int PARK_OUT_CRUISING = 0x3;
		int PARK_OUT = 0x4;
		int CRUISING_COMPLETED = 0x5;
		int CRUISING_ABORT = 0x6;
		int CRUISING_INTERRUPT = 0x07;
	}

	/**
	 * Covers every value from 0x00 to 0x27 with no gap, forty codes. A raw 0x13 is
	 * MapGeneratingSuccessfully and 0x27 is PrkgOutCreateSuccess.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ValtPrkgProcesReqStatus {
		int NoRequest = 0x00;
		int MapChooseOrDeleteOrNew = 0x01;
		int ParkinLocalizationProcess = 0x02;
		int GearPRequirement = 0x03;
		int MobileConnectOrActivateRequirement = 0x04;
		int EPBRequirement = 0x05;
		int AppropriateLightStatusRequirment = 0x06;
		int ParkingProcessIsOnGoing = 0x07;
		int ParkingProcessFinishSuccessfully = 0x08;
		int ParkingProcessFail = 0x09;
		int ParkingFunctionTypeChoosingForNewMap = 0x0A;
		int SlotSearchingForNewMapMoving = 0x0B;
		int SlotSearchingForNewMapStandstill = 0x0C;
		int SlotConfirmForNewMap = 0x0D;
		int SlotLearningSuccessfully = 0x0E;
		int ParkOutLearning_moving = 0x0F;
		int ParkOutLearning_standstill = 0x10;
		int MapGenerating = 0x11;
		int MapGeneratingFail = 0x12;
		int MapGeneratingSuccessfully = 0x13;
		int ImdteParkInExpReq = 0x14;
		int NoCoverageRequest = 0x15;
		int PrkgOutProcessIsOnging = 0x16;
		int PrkgOutProcessFinishSuccessfully = 0x17;
		int PrkgOutProcessFail = 0x18;
		int PrkgLoading = 0x19;
		int PrkginProcessPromptmMoving = 0x1A;
		int PrkginProcessPromptsStandstill = 0x1B;
		int SteeringwheelandBrakepedalReminderforParkin = 0x1C;
		int PrkginCruisingProcessOngoing = 0x1D;
		int PrkgOutProcessPromptStandstill = 0x1E;
		int SteeringwheelandBrakepedalReminderforParkOut = 0x1F;
		int PrkgOutCruisingProcessOngoing = 0x20;
		int VirtAndAroundView = 0x21;
		int VirtAroundAndSngView = 0x22;
		int Ramping = 0x23;
		int VirtAndAroundViewThumbnail = 0x24;
		int VirtAroundAndSngViewThumbnail = 0x25;
		int PrkgInCreateSuccess = 0x26;
		int PrkgOutCreateSuccess = 0x27;
	}

	/**
	 * Four codes; POPRES is 0x3 and UNNORMAL is 0x2.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PopOrBtnDispSts {
		/*
		 * 0x0	DEFAULT
		 * 0x1	NORMAL
		 * 0x2	UNNORMAL
		 * 0X3	POPRES
		 * */
		int DEFAULT = 0x0;
		int NORMAL = 0x1;
		int UNNORMAL = 0x2;
		int POPRES = 0x3;
	}

	/**
	 * Six codes from 0x0 to 0x5. DELETE_REQ (0x2) and MAP_DELETE_REQ (0x5) are separate requests
	 * despite the shared word.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface MapSyncnReqType {
		/*
		 * 0x00	DEFAULT
		 * 0x01	START_REQ
		 * 0x02	DELETE_REQ
		 * 0x03	COMPLETE_REQ
		 * 0x04	ID_RELEASE_REQ
		 * 0x05	MAP_DELETE_REQ
		 * */
		int DEFAULT = 0X0;
		int START_REQ = 0x1;
		int DELETE_REQ = 0x2;
		int COMPLETE_REQ = 0x3;
		int ID_RELEASE_REQ = 0x4;
		int MAP_DELETE_REQ = 0x5;
	}

	/**
	 * Five codes; a value of 0x3 shows the parking-in routes page and 0x4 the parking-out one.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface HPASettingIfStatus {
		/*
		 * 0x0	不显示
		 * 0x1	显示功能界面
		 * 0x2	显示教程界面
		 * 0x3	显示记忆泊入界面
		 * 0x4	显示记忆泊出界面
		 * */
		int NOT_DISPLAY = 0X0;
		int FUNCTION = 0x1;
		int TURORIAL = 0x2;
		int PARKING_IN_ROUTES = 0x3;
		int PARKING_OUT_ROUTES = 0x4;
	}

	/**
	 * SIMPLE is 0x2 here but 0x1 in APAVoiceType further down, and 0 is OFF here, a code
	 * APAVoiceType does not define.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface VoiceSwtStatus {
		/*
		 * 0x0	关闭
		 * 0x1	详细提醒
		 * 0x2	简明提醒
		 * */
		int OFF = 0X0;
		int DETAIL = 0x1;
		int SIMPLE = 0x2;
	}

	/**
	 * Same 0 and 1 layout as ButtonPressStatus further down, with 1 as the press.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ClickStatus {
		/*
		 * 0x0	无动作
		 * 0x1	按压
		 * */
		int NO_ACTION = 0X0;
		int CLICK = 0x1;
	}

	/**
	 * Three codes; 0x1 is parking in and 0x2 parking out.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface HPAParkStatus {
		/*
		 * 0x0	不显示
		 * 0x1	地库入位
		 * 0x2	地库出位
		 * */
		int NOT_DISPLAY = 0X0;
		int PARKING_IN = 0x1;
		int PARKING_OUT = 0x2;
	}

	/**
	 * Extends DisplayStatus2 with GRAY at 0x2, so a value of 2 decoded with DisplayStatus2 has no
	 * name.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DisplayStatus {
		int NOT_DISPLAY = 0x0;
		int DISPLAY = 0x1;
		int GRAY = 0x2;
	}

	/*泊车功能类型*/
	@Retention(RetentionPolicy.SOURCE)
	@interface ValtPrkgFuncTypStatus {
		/*
		 * 0x0	仅标准车位泊车
		 * 0x1	标准车位与机械车位泊车
		 * */
		int LP_AVAILABLE = 0X0;
		int LP_AVP_MP_AVAILABLE = 0x1;
	}

	/*弹窗类型*/
	@Retention(RetentionPolicy.SOURCE)
	@interface ValtPrkgFailrNotifType {
		/*
		 * 0x0	FunctionAvailable
		 * 0x1	FunctionUnavailable
		 * 0x2	FunctionExit_VMMModeWrong
		 * 0x3	FunctionExit_PASFailure
		 * 0x4	FunctionExit_USSFailure
		 * 0x5	FunctionExit_AVMFailure
		 * 0x6	FunctionExit_RelatedSystemFailure
		 * 0x7	FunctionExit_ActiveSecurityModuleActivated
		 * 0x8	TrailerConnected
		 * 0x9	TirePressureAbnormal
		 * 0x0A	USSCoveredorDirty
		 * 0x0B	AVMCoveredorDirty
		 * 0x0C	Loading
		 * 0x0D	FunctionExit_LoadingOvertime
		 * 0x0E	PleaseTurnOffESCSportMode
		 * 0x0F	FunctionExit_Radar
		 * 0x10	FunctionExit_Trailermode
		 * 0X11	保留
		 * 0x12	保留
		 * 0x13	FunctionExit_VehicleSpeed
		 * 0x14	FunctionExit_Rainfall
		 * 0x15	FunctionExit_Slope
		 * 0x16	FunctionExit_Lux
		 * 0x17	FunctionExit_Vehiclewash
		 * 0x18	FunctionExit_Charging
		 * 0x19	FunctionExit_OutsideofParkinglot
		 * 0x1A	FunctionExit
		 * 0x1B	Unlock_Function
		 * 0x1C	Function_Available
		 * 0x1D	WhetherSave_ParkinginRoute
		 * 0x1E	WhetherSave_ParkingoutRoute
		 * 0x1F	Save_ParkinginRoute
		 * */
		int FunctionAvailable = 0X0;
		int FunctionUnavailable = 0x1;
		int FunctionExit_VMMModeWrong = 0x2;
		int FunctionExit_PASFailure = 0x3;
		int FunctionExit_USSFailure = 0x4;
		int FunctionExit_AVMFailure = 0x5;
		int FunctionExit_RelatedSystemFailure = 0x6;
		int FunctionExit_ActiveSecurityModuleActivated = 0x7;
		int TrailerConnected = 0x8;
		int TirePressureAbnormal = 0x9;
		int USSCoveredorDirty = 0xA;
		int AVMCoveredorDirty = 0xB;
		int Loading = 0xC;
		int FunctionExit_LoadingOvertime = 0xD;
		int PleaseTurnOffESCSportMode = 0xE;
		int FunctionExit_Radar = 0xF;
		int FunctionExit_Trailermode = 0x10;
		int Reserved17 = 0x11;
		int Reserved18 = 0x12;
		int FunctionExit_VehicleSpeed = 0x13;
		int FunctionExit_Rainfall = 0x14;
		int FunctionExit_Slope = 0x15;
		int FunctionExit_Lux = 0x16;
		int FunctionExit_Vehiclewash = 0x17;
		int FunctionExit_Charging = 0x18;
		int FunctionExit_OutsideofParkinglot = 0x19;
		int FunctionExit = 0x1A;
		int Unlock_Function = 0x1B;
		int Function_Available = 0x1C;
		int WhetherSave_ParkinginRoute = 0x1D;
		int WhetherSave_ParkingoutRoute = 0x1E;
		int Save_ParkinginRoute = 0x1F;
	}

	/**
	 * 0x1 has no name, so a raw 0x1 decodes to nothing. The two display choices are 0x2 and 0x3.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DispCrsTimeStatus {
		int NOT_DISPLAY = 0X0;
		int DISPLAY_PRKG_TOT_CRS_TI = 0x2;
		int DISPLAY_CRS_REMI_TI = 0x3;
	}

	/**
	 * END_UPLOAD is 0x6 here but 0x2 in UploadStatus. A raw 0x2 is START_UPLOADING2 in this set
	 * and END_UPLOAD in that one.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface UploadStatus2 {
		/*
		 * 0x0	Default
		 * 0x1	StartUploading1
		 * 0x2	StartUploading2
		 * 0x3	StartUploading3
		 * 0x4	StartUploading4
		 * 0x5	StartUploading5
		 * 0x6	EndUpload
		 * 0x07	Reserved 保留
		 * */
		int DEFAULT = 0x0;
		int START_UPLOADING1 = 0x1;
		int START_UPLOADING2 = 0x2;
		int START_UPLOADING3 = 0x3;
		int START_UPLOADING4 = 0x4;
		int START_UPLOADING5 = 0x5;
		int END_UPLOAD = 0x6;
		int RESD = 0x7;
	}

	/**
	 * Four codes; END_UPLOAD at 0x2 is the last code with a meaning, and 0x3 is reserved.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface UploadStatus {
		/*
		 * 0x0	Default
		 * 0x1	StartUploading
		 * 0x2	EndUpload
		 * 0x3	Reserved 保留
		 * */
		int DEFAULT = 0x0;
		int START_UPLOADING = 0x1;
		int END_UPLOAD = 0x2;
		int RESD = 0x3;
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface PrkgToHmiCloudDelayStatus {
		/*
		 * 0x0	Default
		 * 0x1	ON  打开
		 * 0x2	OFF  关闭
		 * 0x3	Reserve  保留
		 * */
		int DEFAULT = 0x0;
		int ON = 0x1;
		int OFF = 0x2;
		int RESERVE = 0x3;
	}

	/**
	 * 0x2 is the only available state; 0x1 is unavailable and 0x3 means still to be created.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface MapIDandStatus {
		/*
		 * 0x0	Default
		 * 0x1	MAP_UNAVAILABLE
		 * 0x2	MAP_AVAILABLE
		 * 0x3	MAP_TO_BE_CREATED
		 * */
		int DEFAULT = 0x0;
		int MAP_UNAVAILABLE = 0x1;
		int MAP_AVAILABLE = 0x2;
		int MAP_TO_BE_CREATED = 0x3;
	}

	/**
	 * The same three words take different values across sets. HIGH_LIGHT is 0x1 here, but 0x3 in
	 * ButtonDispStatus2, ParkOutStatus and IconStatus, and 0x1 again in LSDAFwdStatus.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ButtonDispStatus {
		/*
		 * 0x0	NORMAL
		 * 0x1	HIGH_LIGHT
		 * 0x2	GRAY
		 * */
		int NORMAL = 0x0;
		int HIGH_LIGHT = 0x1;
		int GRAY = 0x2;
	}

	/**
	 * Zero means not shown here, unlike ButtonDispStatus, where zero is NORMAL.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface LSDAFwdStatus {
		/*
		 * 0x0	不显示
		 * 0x1	高亮显示
		 * 0x2	灰色显示
		 * */
		int DONT_DISPLAY = 0x0;
		int HIGH_LIGHT = 0x1;
		int GRAY = 0x2;
	}

	/**
	 * Values 0x09 to 0x0C have no constant, so a raw 0x0B matches nothing. The 2D views take 0x1
	 * to 0x8 and the 3D views 0x0D to 0x1A.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface VisnImgDispMod {
		/*
		 * 0x00	NOT_ACTIVE	未激活
		 * 0x01	FRONT_VIEW_2D	2D前视图显示
		 * 0x02	REAR_VIEW_2D	2D后视图显示
		 * 0x03	LEFT_VIEW_2D	2D左视图显示
		 * 0x04	RIGHT_VIEW_2D	2D右视图显示
		 * 0x05	LEFT_FRONT_AND_RIGHT_FRONT_VIEW_2D	2D左右前视图显示
		 * 0x06	LEFT_REAR_AND_RIGHT_REAR_VIEW_2D	2D左右后视图显示
		 * 0x07	FRONT_WIDE_VIEW_2D	前视宽视域
		 * 0x08	REAR_WIDE_VIEW_2D	后视宽视域
		 * 0x0D	FRONT_VIEW_3D	3D前视图显示
		 * 0x0E	REAR_VIEW_3D	3D后视图显示
		 * 0x0F	LEFT_VIEW_3D	3D左视图显示
		 * 0x10	RIGHT_VIEW_3D	3D右视图显示
		 * 0x11	LEFT_FRONT_VIEW_3D	3D左前视图显示
		 * 0x12	RIGHT_FRONT_VIEW_3D	3D右前视图显示
		 * 0x13	LEFT_REAR_VIEW_3D	3D左后视图显示
		 * 0x14	RIGHT_REAR_VIEW_3D	3D右后视图显示
		 * 0x15	TOUR_VIEW_3D	3D环视图显示
		 * 0x16	FREE_SLIDE_VIEW_3D	3D自由拖动图显示
		 * 0x17	FRONT_ZOOM_VIEW_3D	3D前视图放大显示
		 * 0x18	REAR_ZOOM_VIEW_3D	3D后视图放大显示
		 * 0x19	LEFT_ZOOM_VIEW_3D	3D左视图放大显示
		 * 0x1A	RIGHT_ZOOM_VIEW_3D	3D右视图放大显示
		 * */
		int NOT_ACTIVE = 0x0;
		int FRONT_VIEW_2D = 0x1;
		int REAR_VIEW_2D = 0x2;
		int LEFT_VIEW_2D = 0x3;
		int RIGHT_VIEW_2D = 0x4;
		int LEFT_FRONT_AND_RIGHT_FRONT_VIEW_2D = 0x5;
		int LEFT_REAR_AND_RIGHT_REAR_VIEW_2D = 0x6;
		int FRONT_WIDE_VIEW_2D = 0x7;
		int REAR_WIDE_VIEW_2D = 0x8;
		int FRONT_VIEW_3D = 0x0D;
		int REAR_VIEW_3D = 0x0E;
		int LEFT_VIEW_3D = 0x0F;
		int RIGHT_VIEW_3D = 0x10;
		int LEFT_FRONT_VIEW_3D = 0x11;
		int RIGHT_FRONT_VIEW_3D = 0x12;
		int LEFT_REAR_VIEW_3D = 0x13;
		int RIGHT_REAR_VIEW_3D = 0x14;
		int TOUR_VIEW_3D = 0x15;
		int FREE_SLIDE_VIEW_3D = 0x16;
		int FRONT_ZOOM_VIEW_3D = 0x17;
		int REAR_ZOOM_VIEW_3D = 0x18;
		int LEFT_ZOOM_VIEW_3D = 0x19;
		int RIGHT_ZOOM_VIEW_3D = 0x1A;
	}

	/**
	 * Three codes; 0x1 opens and 0x2 closes, and 0x0 gets no response.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PdcVidioStatus {
		/*
		 * 0x0	不响应
		 * 0x1	开启
		 * 0x2	关闭
		 * */
		int NO_ACTION = 0x0;
		int OPEN = 0x1;
		int CLS = 0x2;
	}

	/**
	 * Three codes; 0x1 enters and 0x2 exits.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface AssiSwtStatus {
		/*
		 * 0x0	无请求
		 * 0x1	进入
		 * 0x2	退出
		 * */
		int NOREQ = 0x0;
		int ENTER = 0x1;
		int EXIT = 0x2;
	}

	/**
	 * Same numbering as ActvnAvl4: idle 0, activate 1, deactivate 2, recommend 3.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PrkgDockDisReqStatus {
		/*
		 * 0x0	空闲
		 * 0x1	激活
		 * 0x2	取消激活
		 * 0x3	推荐
		 * */
		int IDLE = 0x0;
		int ACTVN = 0x1;
		int DEACTVN = 0x2;
		int RECOMMAND = 0x3;
	}

	/**
	 * Four codes. NORMAL is 0x1 here, while in ButtonDispStatus 0x1 is HIGH_LIGHT and NORMAL is
	 * 0x0.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ButtonDispStatus2 {
		/*
		 * 0x0	不显示
		 * 0x1	选中
		 * 0x2	灰色
		 * 0x3	高亮
		 * */
		int NOT_DISPLAY = 0x0;
		int NORMAL = 0x1;
		int GRAY = 0x2;
		int HIGHLIGHT = 0x3;
	}

	/**
	 * Middle is the last code, 0x3, after left 0x1 and right 0x2, so the values do not follow
	 * left-to-right position.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface APAWisdomType {
		int NO_PRESS = 0x0;
		int PARK_TO_THE_LEFT = 0x1;
		int PARK_TO_THE_RIGHT = 0x2;
		int PARK_TO_THE_MIDDLE = 0x3;
	}

	/**
	 * Sixteen codes from 0x00 to 0x0F. PressTtheBrakePedal (0x03) and PressTheBrakePedal (0x0D)
	 * are two codes with nearly the same name, as are TipStartParkingRPA (0x0C) and
	 * TipStartParking (0x0E).
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PrkgAuxInfo {
		/*
		 0x00	Default
		 0x01	Please pay attention to surrounding
		 0x02	Please forward
		 0x03	Press the brake pedal
		 0x04	Select parking slot
		 0x05	Parking slot selected
		 0x06	Parking type recommand button off
		 0x07	Choose parking mode  Or Change other parking spaces
		 0x08	Choose parking mode
		 0x09	Release the brake pedal
		 0x0A	Press the brake pedal then searcing spaces (RPP)
		 0x0B	Selection Park direction before active
		 0x0C	Tip start parking (RPA)
		 0x0D	Press the brake pedal
		 0x0E	Tip start parking
		 0x0F	Selection direction start
		*/
		int Default = 0x00;
		int PleasePayAttentionToSurrounding = 0x01;
		int PleaseForward = 0x02;
		int PressTtheBrakePedal = 0x03;
		int SelectParkingSlot = 0x04;
		int ParkingSlotSelected = 0x05;
		int ParkingTypeRecommandButtonOff = 0x06;
		int ChooseParkingMode_Or_ChangeOtherParkingSpaces = 0x07;
		int ChooseParkingMode = 0x08;
		int ReleaseTheBrakePedal = 0x09;
		int PressTheBrakePedalThenSearcingSpacesRPP = 0x0A;
		int SelectionParkDirectionBeforeActive = 0x0B;
		int TipStartParkingRPA = 0x0C;
		int PressTheBrakePedal = 0x0D;
		int TipStartParking = 0x0E;
		int SelectionDirectionStart = 0x0F;
	}

	/**
	 * Only 0x00 and 0x01 carry a meaning; 0x02 to 0x07 are the six reserved codes.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PopupPrkgDisplaySigStatus {
		/*
		 * 0x00    PopupPrkgDisplaySig_NoDisplay
		 * 0x01    PopupPrkgDisplaySig_Display50mPopup
		 * 0x02    PopupPrkgDisplaySig_Reserved1
		 * 0x03    PopupPrkgDisplaySig_Reserved2
		 * 0x04    PopupPrkgDisplaySig_Reserved3
		 * 0x05    PopupPrkgDisplaySig_Reserved4
		 * 0x06    PopupPrkgDisplaySig_Reserved5
		 * 0x07    PopupPrkgDisplaySig_Reserved6
		 * */
		int PopupPrkgDisplaySig_NoDisplay = 0x00;
		int PopupPrkgDisplaySig_Display50mPopup = 0x01;
		int PopupPrkgDisplaySig_Reserved1 = 0x02;
		int PopupPrkgDisplaySig_Reserved2 = 0x03;
		int PopupPrkgDisplaySig_Reserved3 = 0x04;
		int PopupPrkgDisplaySig_Reserved4 = 0x05;
		int PopupPrkgDisplaySig_Reserved5 = 0x06;
		int PopupPrkgDisplaySig_Reserved6 = 0x07;
	}

	/**
	 * Declared out of numeric order, but the codes cover 0x00 to 0x0E with no gap. Between Abort
	 * (0x08) and Quit (0x0C) lie the three completion codes: process completed 0x09, park-out
	 * completed 0x0A and park completed 0x0B.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PrkgAssiSysRemPrkgStatus {
		int PrkgAssiSysRemPrkgSts_Remoteparkoutprocscompleted = 0x0A;

		int PrkgAssiSysRemPrkgSts_OFF = 0x00;
		int PrkgAssiSysRemPrkgSts_Remoteparkinstandby = 0x01;
		int PrkgAssiSysRemPrkgSts_Remoteparkoutstandby = 0x02;
		int PrkgAssiSysRemPrkgSts_Searching = 0x03;
		int PrkgAssiSysRemPrkgSts_Remoteparkinpreactive = 0x04;
		int PrkgAssiSysRemPrkgSts_Remoteparkactive = 0x05;
		int PrkgAssiSysRemPrkgSts_Parkprocessactive = 0x06;
		int PrkgAssiSysRemPrkgSts_Suspend = 0x07;
		int PrkgAssiSysRemPrkgSts_Abort = 0x08;
		int PrkgAssiSysRemPrkgSts_Quit = 0x0C;
		int PrkgAssiSysRemPrkgSts_Failure = 0x0D;
		int PrkgAssiSysRemPrkgSts_Cancel = 0x0E;

		int PrkgAssiSysRemPrkgSts_Remoteparkprocesscompleted = 0x09;
		int PrkgAssiSysRemPrkgSts_Remoteparkcompleted = 0x0B;
	}

	/**
	 * 0x3 equals PROMPT | BUTTON (0x1 | 0x2), so the combined code holds both single-request bits.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PrkgActivePushStatus {
		/*
		 * 0x00	NO_REQ
		 * 0x01	PROMPT
		 * 0x02	BUTTON
		 * 0x03	PROMPT_AND_BUTTON
		 * */
		int NO_REQ = 0x0;
		int PROMPT = 0x1;
		int BUTTON = 0x2;
		int PROMPT_AND_BUTTON = 0x3;
	}

	/**
	 * Three codes; 0x1 is open and 0x2 closed, so 0 is unknown rather than closed.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DoorSts2 {
		/*
		 * 门开关信号
		 * 0x0	UKWN
		 * 0x1	OPEND
		 * 0x2	CLSD
		 * */
		int DoorSts2_UKWN = 0x0;
		int DoorSts2_OPEND = 0x1;
		int DoorSts2_CLSD = 0x2;
	}

	/**
	 * Four codes. 0x2 is locked here, while LockSt3 uses 0x2 for trunk unlocked, and 0x3 here is
	 * the safe-locked state.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface LockSts2 {
		/*
		 * 0x0	UKWN
		 * 0x1	UNLCKD
		 * 0x2	LOCKD
		 * 0x3	SAFELOCKD
		 * */
		int LOCKSTS2_UKWN = 0x0;
		int LOCKSTS2_UNLCKD = 0x1;
		int LOCKSTS2_LOCKD = 0x2;
		int LOCKSTS2_SAFELOCKD = 0x3;
	}

	/**
	 * Sixteen codes from 0x00 to 0x0F. 0x02 to 0x08 are the park-in choices, 0x09 to 0x0F the
	 * park-out choices, and 0x01 selects park-out only.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DispAndSwtOfPrkgMode {
		/*
		 * 值	描述
		 * 0x00	无请求
		 * 0x01	仅出位选择
		 * 0x02	仅水平入位
		 * 0x03	仅垂直正向入位
		 * 0x04	仅垂直倒车入位
		 * 0x05	水平入位&垂直正向入位
		 * 0x06	水平入位&垂直倒车入位
		 * 0x07	垂直正向入位&垂直倒车入位
		 * 0x08	水平入位&垂直正向入位&垂直倒车入位
		 * 0x09	水平出位
		 * 0x0A	垂直正向出位
		 * 0x0B	垂直倒车出位
		 * 0x0C	水平出位&垂直正向出位
		 * 0x0D	水平出位&垂直倒车出位
		 * 0x0E	垂直正向出位&垂直倒车出位
		 * 0x0F	水平出位&垂直正向出位&垂直倒车出位
		 * */
		int NoRequest = 0x00;
		int Parkin_Outselect = 0x1;
		int OnlyHorizontalParkingIn = 0x2;
		int OnlyPerpendicularParkingIn_forward = 0x3;
		int OnlyPerpendicularParkingIn_backward = 0x4;
		int HorizontalParkingIn_PerpendicularParkingIn_Forward = 0x5;
		int HorizontalParkingIn_PerpendicularParkingIn_Backward = 0x6;
		int PerpendicularParkingIn_ForwardOrBackward = 0x7;
		int HorizontalParkingInOrPerpendicularParkingIn_ForwardOrBackward = 0x8;
		int OnlyHorizontalParkingOut = 0x9;
		int OnlyPerpendicularParkingOut_Forward = 0x0A;
		int OnlyPerpendicularParkingOut_Backward = 0x0B;
		int HorizontalParkingOutOrPerpendicularParkingOut_Forward = 0x0C;
		int HorizontalParkingOutOrPerpendicularParkingOut_Backward = 0x0D;
		int PerpendicularParkingOut_ForwardOrBacward = 0x0E;
		int HorizontalParkingOutOrPerpendicularParkingOut_ForwardOrBacward = 0x0F;
	}

	/**
	 * Only 0x1 and 0x2 are named, so 0 matches nothing in this set.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface APAVoiceType {
		int SIMPLE = 0x1;
		int STANDARD = 0x2;
	}

	/**
	 * Sixteen codes from 0x0 to 0xF; 0xE and 0xF are reserved.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface VehRemPrkgStatus {
		int VEH_REM_PRKG_STS_OFF = 0x0;
		int VEH_REM_PRKG_STS_PARKING_IN_STANDBY = 0x1;
		int VEH_REM_PRKG_STS_PARKING_OUT_STANDBY = 0x2;
		int VEH_REM_PRKG_STS_PREACTIVE = 0x3;
		int VEH_REM_PRKG_STS_ACTIVE = 0x4;
		int VEH_REM_PRKG_STS_PARK_PROCESS_ACTIVE = 0x5;
		int VEH_REM_PRKG_STS_PARK_IN_COMPLETED = 0x6;
		int VEH_REM_PRKG_STS_PARK_OUT_COMPLETED = 0x7;
		int VEH_REM_PRKG_STS_SUSPEND = 0x8;
		int VEH_REM_PRKG_STS_ABORT = 0x9;
		int VEH_REM_PRKG_STS_RPA_PARK_COMPLETED = 0xA;
		int VEH_REM_PRKG_STS_QUIT = 0xB;
		int VEH_REM_PRKG_STS_FAILURE = 0xC;
		int VEH_REM_PRKG_STS_CANCEL = 0xD;
		int VEH_REM_PRKG_STS_RESERVED1 = 0xE;
		int VEH_REM_PRKG_STS_RESERVED2 = 0xF;
	}

	/**
	 * Covers every value from 0x00 to 0x1C, twenty-nine codes, with no gap. A raw 0x0F is
	 * PARK_IN_COMPLETED and 0x1C is PARK_OUT_TAKE_OVER.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface VehHomePrkgSysStatus {
		int Home_Prkg_Sys_Sts1_OFF = 0x00;
		int Home_Prkg_Sys_Sts1_STANDBY = 0x01;
		int Home_Prkg_Sys_Sts1_PARK_IN_MAP_BUILDING = 0x02;
		int Home_Prkg_Sys_Sts1_LOCALIZATION = 0x03;
		int Home_Prkg_Sys_Sts1_PARK_IN_CRUISING = 0x04;
		int Home_Prkg_Sys_Sts1_PARK_OUT_CRUSING = 0x05;
		int Home_Prkg_Sys_Sts1_PARK_IN_MAP_BUILDING_APA_PREACTIVE = 0x06;
		int Home_Prkg_Sys_Sts1_INTERRUPT = 0x07;
		int Home_Prkg_Sys_Sts1_PARK_IN_PREACTIVE = 0x08;
		int Home_Prkg_Sys_Sts1_PARK_IN_PROCESS = 0x09;
		int Home_Prkg_Sys_Sts1_PARK_IN_RANDOM_PARKING_IN = 0x0A;
		int Home_Prkg_Sys_Sts1_PARK_IN_MAP_BUILDING_APA_PARKING = 0x0B;
		int Home_Prkg_Sys_Sts1_PARK_OUT_PREACTIVE = 0x0C;
		int Home_Prkg_Sys_Sts1_PARK_OUT_PROCESS = 0x0D;
		int Home_Prkg_Sys_Sts1_QUIT = 0x0E;
		int Home_Prkg_Sys_Sts1_PARK_IN_COMPLETED = 0x0F;
		int Home_Prkg_Sys_Sts1_PARK_OUT_COMPLETED = 0x10;
		int Home_Prkg_Sys_Sts1_ABORT = 0x11;
		int Home_Prkg_Sys_Sts1_SUSPEND = 0x12;
		int Home_Prkg_Sys_Sts1_INITIALIZATION = 0x13;
		int Home_Prkg_Sys_Sts1_FAILURE = 0x14;
		int Home_Prkg_Sys_Sts1_READY = 0x15;
		int Home_Prkg_Sys_Sts1_PARK_OUT_MAP_BUILDING = 0x16;
		int Home_Prkg_Sys_Sts1_PARK_IN_MAP_BUILDING_GENERATE = 0x17;
		int Home_Prkg_Sys_Sts1_PARK_OUT_MAP_BUILDING_GENERATE = 0x18;
		int Home_Prkg_Sys_Sts1_PARK_IN_MAP_BUILDING_NAMED = 0x19;
		int Home_Prkg_Sys_Sts1_PARK_OUT_MAP_BUILDING_NAMED = 0x1A;
		int Home_Prkg_Sys_Sts1_EXIT = 0x1B;
		int Home_Prkg_Sys_Sts1_PARK_OUT_TAKE_OVER = 0x1C;
	}

	/**
	 * Same numbering as LSDAAndTBA, so ACTIVE is 0x6 and FAILURE is 0x4 in both.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface LoSpdAndTrkBckSysStatus {
		int LSDA_AND_TBA_OFF = 0x0;
		int LSDA_AND_TBA_STANDBY = 0x1;
		int LSDA_AND_TBA_RESERVED = 0x2;
		int LSDA_AND_TBA_PREACTIVE = 0x3;
		int LSDA_AND_TBA_FAILURE = 0x4;
		int LSDA_AND_TBA_QUIT = 0x5;
		int LSDA_AND_TBA_ACTIVE = 0x6;
		int LSDA_AND_TBA_ABORT = 0x7;
		int LSDA_AND_TBA_SUSPEND = 0x8;
		int LSDA_AND_TBA_COMPLETED = 0x9;
	}

	/**
	 * Same numbering as ParkingSwitchData further down: 0x1 is the automatic parking button in AVM
	 * and 0x2 the visual park button in APA.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PrkgFctSwtStatus {
		int SWT_REQ2_NOREQ = 0x0;
		int SWT_REQ2_AUTOMATIC_PARKING_BUTTON_IN_AVM = 0x1;
		int SWT_REQ2_VISUAL_PARK_BUTTON_IN_APA = 0x2;
	}

	/**
	 * Four codes; 0x2 is auto and 0x3 is reserved.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface HmiThemeModReqStatus {
		int THEMEMOD_NIGHT = 0x0;
		int THEMEMOD_DAY = 0x1;
		int THEMEMOD_AUTO = 0x2;
		int THEMEMOD_RESERVE = 0x3;
	}

	/**
	 * Ten codes from 0x0 to 0x9. PREPARKING_PROCESS_ACTIVE is 0x9, not placed next to
	 * PARKING_PROCESS_ACTIVE (0x4).
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DrvrAsscSysStatus {
		/*
		 * 0x0	OFF
		 * 0x1	STANDBY
		 * 0x2	FAILURE
		 * 0x3	SEARCHING
		 * 0x4	PARKING_PROCESS_ACTIVE
		 * 0x5	PARKING_PROCESS_COMPLETED
		 * 0x6	QUIT
		 * 0x7	SUSPEND
		 * 0x8	ABORT
		 * 0x9	PREPARKING_PROCESS_ACTIVE
		 * */
		int OFF = 0x0;
		int STANDBY = 0x1;
		int FAILURE = 0x2;
		int SEARCHING = 0x3;
		int PARKING_PROCESS_ACTIVE = 0x4;
		int PARKING_PROCESS_COMPLETED = 0x5;
		int QUIT = 0x6;
		int SUSPEND = 0x7;
		int ABORT = 0x8;
		int PREPARKING_PROCESS_ACTIVE = 0x9;
	}

	/**
	 * Four codes; 0x3 is the do-not-remind answer, apart from confirm 0x1 and cancel 0x2.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ActvtPrkgPushRespStatus {
		/*
		 * 0x0	IDLE
		 * 0x1	CMDTYPE1_CONFIRM
		 * 0x2	CMDTYPE1_CANCEL
		 * 0x3	CMDTYPE1_NO_MOR_EREMINDER
		 * */
		int CMDTYPE1_IDLE = 0x0;
		int CMDTYPE1_CONFIRM = 0x1;
		int CMDTYPE1_CANCEL = 0x2;
		int CMDTYPE1_NO_MOR_EREMINDER = 0x3;
	}

	/**
	 * 0x2 is available and 0x1 unavailable, so a nonzero test would treat unavailable as
	 * available. ParkingModeData uses the same 0, 1 and 2.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface BackPushAPAInfoReqStatus {
		/*
		 * 0x0	DefAvailable
		 * 0x1	Unavailable
		 * 0x2	Available
		 * 0x3	Reserved
		 * */
		int AVAILABLE_DEFAULT = 0x0;
		int AVAILABLE_UNAVAILABLE = 0x1;
		int AVAILABLE_AVAILABLE = 0x2;
		int AVAILABLE_RESERVED = 0x3;
	}

	/**
	 * Four codes; 0x2 is the fault state and 0x3 reserved.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ExtrLtgStsReverseLiStatus {
		/*
		 * 0x0	关闭状态
		 * 0x1	开启状态
		 * 0x2	故障状态
		 * 0x3	Reserve
		 * */
		int OFF = 0x0;
		int ON = 0x1;
		int ERROR = 0x2;
		int RESD = 0x3;
	}

	/**
	 * Eight codes from 0x0 to 0x7. Deploying (MOVG_OUT 0x2, STOP_DURG_DPLY 0x3, FULL_DPLYD 0x4)
	 * and retracting (MOVG_IN 0x5, STOP_DURG_RTRCT 0x6) each take a run of values.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DoorHndlStatus {
		/*
		 * 0x0	UKWN
		 * 0x1	FULL_RTRCTD
		 * 0x2	MOVG_OUT
		 * 0x3	STOP_DURG_DPLY
		 * 0x4	FULL_DPLYD
		 * 0x5	MOVG_IN
		 * 0x6	STOP_DURG_RTRCT
		 * 0x7	FLT
		 * */
		int UKWN = 0x0;
		int FULL_RTRCTD = 0x1;
		int MOVG_OUT = 0x2;
		int STOP_DURG_DPLY = 0x3;
		int FULL_DPLYD = 0x4;
		int MOVG_IN = 0x5;
		int STOP_DURG_RTRCT = 0x6;
		int FLT = 0x7;
	}

	/**
	 * No code for 0, so a raw 0 matches nothing in this set.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface IconStatus {
		int NORMAL = 0x1;
		int GRAY = 0x2;
		int HIGH_LIGHT = 0x3;
	}

	/**
	 * Only 0x5 and 0x6 are named here, left and right; all other values have no name in this set.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ParkOutDirection {
		/*
		 * 0x5	水平向左出位
		 * 0x6	水平向右出位
		 * */
		int HORIZONTAL_LEFT = 0x5;
		int HORIZONTAL_RIGHT = 0x6;
	}

	/**
	 * Same values as ButtonDispStatus2: not shown 0, normal 1, gray 2, highlight 3.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ParkOutStatus {
		/*
		 * 0x0	不显示
		 * 0x1	选中
		 * 0x2	灰色
		 * 0x3	高亮
		 * */
		int DONT_DISPLAY = 0x0;
		int NORMAL = 0x1;
		int GRAY = 0x2;
		int HIGH_LIGHT = 0x3;
	}

	/**
	 * Two codes; 1 is the press.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ButtonPressStatus {
		/*
		 * 0x0	无动作
		 * 0x1	按压
		 * */
		int NO_ACTION = 0x0;
		int PRESS = 0x1;
	}

	/**
	 * Fourteen codes from 0x0 to 0xD. A raw 0x6 enters APA or AVM, while 0x9 enters APA alone.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DrvrAsscSysBtnPushStatus {
		/*
		 * 0x0	NOREQ  无请求
		 * 0x1	SELECT_AUTOMATIC_PARKING  自动泊车
		 * 0x2	SELECT_REMOTE_PARKING  遥控泊车
		 * 0x3	UNDO_BUTTON   撤销
		 * 0x4	START_PARKING  开始泊车
		 * 0x5	EXIT_APA  退出APA
		 * 0x6	ENTER_APA_OR_AVM  进入APA或者AVM
		 * 0x7	MANUAL_BUTTON  手动泊出
		 * 0x8	CONFIRM_BUTTON   确认去做
		 * 0x9	ENTER_APA  进入APA
		 * 0xA	CONFIRM_PARK_OUT  确认泊出
		 * 0xB	SUSPEND   中止
		 * 0xC	ABORT
		 * 0xD	SELECT_REMOT_PARK_BY_VOIC  语音选择遥控泊车
		 * */
		int NOREQ = 0x0;
		int SELECT_AUTOMATIC_PARKING = 0x1;
		int SELECT_REMOTE_PARKING = 0x2;
		int UNDO_BUTTON = 0x3;
		int START_PARKING = 0x4;
		int EXIT_APA = 0x5;
		int ENTER_APA_OR_AVM = 0x6;
		int MANUAL_BUTTON = 0x7;
		int CONFIRM_BUTTON = 0x8;
		int ENTER_APA = 0x9;
		int CONFIRM_PARK_OUT = 0xA;
		int SUSPEND = 0xB;
		int ABORT = 0xC;
		int SELECT_REMOT_PARK_BY_VOIC = 0xD;
	}

	/**
	 * Sixteen codes from 0x0 to 0xF. Only 0x1 to 0x5 carry a request; the ten values 0x6 to 0xF
	 * are reserved.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface NoTouchForAvmReqData {
		/*
		 * 0x0	无效
		 * 0x1	退出 AVM 无触摸泊入
		 * 0x2	退出 AVM 无触摸泊出
		 * 0x3	进入AVM无触摸泊入模式
		 * 0x4	进入AVM无触摸出位模式
		 * 0x5	进入AVM模式
		 * 0x6-15 保留
		 * */
		int AVM_REQ_DEFAULT = 0x0;
		int AVM_REQ_EXIT_NO_TOUCH_PRKG_IN = 0x1;
		int AVM_REQ_EXIT_NO_TOUCH_PRKG_OUT = 0x2;
		int AVM_REQ_ENTER_NO_TOUCH_PRKG_IN = 0x3;
		int AVM_REQ_ENTER_NO_TOUCH_PRKG_OUT = 0x4;
		int AVM_REQ_ENTER = 0x5;
		int AVM_REQ_RESERVED1 = 0x6;
		int AVM_REQ_RESERVED2 = 0x7;
		int AVM_REQ_RESERVED3 = 0x8;
		int AVM_REQ_RESERVED4 = 0x9;
		int AVM_REQ_RESERVED5 = 0xA;
		int AVM_REQ_RESERVED6 = 0xB;
		int AVM_REQ_RESERVED7 = 0xC;
		int AVM_REQ_RESERVED8 = 0xD;
		int AVM_REQ_RESERVED9 = 0xE;
		int AVM_REQ_RESERVED10 = 0xF;
	}

	/**
	 * Four codes; only 0x1 requests entering APA.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface NoTouchForApaReqData {
		/*
		 * 0x0	无效
		 * 0x1	APA
		 * 0x2    保留
		 * 0x3    保留
		 * */
		int APA_REQ_DEFAULT = 0x0;
		int APA_REQ_TO_ENTER_APA = 0x1;
		int APA_REQ_RESERVED1 = 0x2;
		int APA_REQ_RESERVED2 = 0x3;
	}

	/**
	 * Same 0, 1, 2 layout as BackPushAPAInfoReqStatus, with 0x2 as available.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ParkingModeData {
		/*
		 * 0x0	   默认
		 * 0x1	 不可用
		 * 0x2    可用
		 * */
		int PARKING_MODE_DEFAULT = 0x0;
		int PARKING_MODE_UNAVAILABLE = 0x1;
		int PARKING_MODE_AVAILABLE = 0x2;
	}

	/**
	 * Three codes, matching the values of PrkgFctSwtStatus.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ParkingSwitchData {
		/*
		 * 0x0	   无需求
		 * 0x1	 进 AVM 界面 自 动泊车 按钮
		 * 0x2    进 APA 界 面可 视泊入 按 钮
		 * */
		int PARKING_SWT_NO_REQ = 0x0;
		int PARKING_SWT_AUTO_PRKG_BTN_IN_AVM = 0x1;
		int PARKING_SWT_VIS_PRKG_BTN_IN_APA = 0x2;
	}

	/**
	 * Three codes; 0x1 is left and 0x2 right.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface TurnStalkSwitchData {
		/*
		 * 0x0	   Off
		 * 0x1	 Le
		 * 0x2    Ri
		 * */
		int STALK_TYPE_EXT1_OFF = 0x0;
		int STALK_TYPE_EXT1_LE = 0x1;
		int STALK_TYPE_EXT1_RI = 0x2;
	}

	/**
	 * Numeric order is not height order: HL2 is 0x1 and HL1 is 0x2, then LL1 0x3 and LL2 0x4.
	 * Comparing raw values with < or > does not rank heights.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface SuspensionHeightLevelData {
		/*
		 * 0x0	   NRH   Normal height without action
		 * 0x1	 HL2 //Extended high/dump（combine with rearSusHeiLvl to define）
		 * 0x2    HL1  //elevated height
		 * 0x3 LL1   //lowered height；
		 * 0x4 LL2   // Extended lowered height；
		 * */
		int SUS_HEI_LVL_NRH = 0x0;
		int SUS_HEI_LVL_HL2 = 0x1;
		int SUS_HEI_LVL_HL1 = 0x2;
		int SUS_HEI_LVL_LL1 = 0x3;
		int SUS_HEI_LVL_LL2 = 0x4;
	}

	/**
	 * Four codes; UNKNOWN is 0x3 here.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface VolumeUnitData {
		/*
		 * 0x0	   LITRE
		 * 0x1	 GALLON1
		 * 0x2    GALLON2
		 * 0x3 UNKNOWN
		 * */
		int UNIT_VOLUME_LITRE = 0x0;
		int UNIT_VOLUME_GALLON1 = 0x1;
		int UNIT_VOLUME_GALLON2 = 0x2;
		int UNIT_VOLUME_UNKNOWN = 0x3;
	}

	/**
	 * UNKNOWN is 0x4 here but 0x3 in VolumeUnitData and DateFormatUnitData, so the unknown check
	 * depends on the set.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface PressureUnitData {
		/*
		 * 0x0	   PA
		 * 0x1	 PSI
		 * 0x2    BAR
		 * 0x3    ATM
		 * 0x4    UNKNOWN
		 * */
		int UNIT_PRESSURE_PA = 0x0;
		int UNIT_PRESSURE_PSI = 0x1;
		int UNIT_PRESSURE_BAR = 0x2;
		int UNIT_PRESSURE_ATM = 0x3;
		int UNIT_PRESSURE_UNKNOWN = 0x4;
	}

	/**
	 * Two codes; 0 is Celsius and 1 Fahrenheit.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface TemperatureUnitData {
		/*
		 * 0x0	   Celsius
		 * 0x1	 Fahrenheit
		 * */
		int UNIT_TEMPERATURE_C = 0x0;
		int UNIT_TEMPERATURE_F = 0x1;
	}

	/**
	 * Four codes. DATA_FORMAT_1 to DATA_FORMAT_3 are 0x0 to 0x2, so each name's number is one more
	 * than its value.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface DateFormatUnitData {
		/*
		 * 0x0	   DD-MM-YY
		 * 0x1	 MM-DD-YY
		 * 0x2    YYYY-MM-DD
		 * 0x3    UNKNOWN
		 * */
		int DATA_FORMAT_1 = 0x0;
		int DATA_FORMAT_2 = 0x1;
		int DATA_FORMAT_3 = 0x2;
		int DATA_FORMAT_UNKNOWN = 0x3;
	}

	/**
	 * Eight codes; 0x0 means no distance and the ranges take 1 to 7, the range number equal to the
	 * value.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface RadarDetectBarriersDistData {
		/*
		 * 0x0	   No dist
		 * 0x1	 Range1
		 * 0x2    Range2
		 * 0x3    Range3
		 * 0x4    Range4
		 * 0x5    Range5
		 * 0x6    Range6
		 * 0x7    Range7
		 * */
		int RADAR_BARRI_NO_DIST = 0x0;
		int RADAR_BARRI_RANGE_1 = 0x1;
		int RADAR_BARRI_RANGE_2 = 0x2;
		int RADAR_BARRI_RANGE_3 = 0x3;
		int RADAR_BARRI_RANGE_4 = 0x4;
		int RADAR_BARRI_RANGE_5 = 0x5;
		int RADAR_BARRI_RANGE_6 = 0x6;
		int RADAR_BARRI_RANGE_7 = 0x7;
	}

	/**
	 * 0x3 equals 0x1 | 0x2, front fault plus rear fault. USSCoveredSts follows the same layout for
	 * covered sensors.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface USSFaultSts {
		/*
		 * 0x0	   USS_STS_NORAML
		 * 0x1	 USS_STS_FRNT_FAULT
		 * 0x2    USS_STS_REAR_FAULT
		 * 0x3    USS_STS_FRNT_REAR_FAULT
		 * */
		int USS_STS_NORAML = 0x0;
		int USS_STS_FRNT_FAULT = 0x1;
		int USS_STS_REAR_FAULT = 0x2;
		int USS_STS_FRNT_REAR_FAULT = 0x3;
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface USSCoveredSts {
		/*
		 * 0x0	   USS_NORMAL
		 * 0x1	 USS_FRNT_USS_COVERED
		 * 0x2    USS_REAR_USS_COVERED
		 * 0x3    USS_FRNT_REAR_USS_COVERED
		 * */
		int USS_NORMAL = 0x0;
		int USS_FRNT_USS_COVERED = 0x1;
		int USS_REAR_USS_COVERED = 0x2;
		int USS_FRNT_REAR_USS_COVERED = 0x3;
	}

	/**
	 * Declared out of numeric order but covering 0x0 to 0xF with no gap. FRNT_REAR_ACTIVE is 0x2
	 * even though it is declared after FRNT_ACTIVE (0x3) and REAR_ACTIVE (0x4).
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface ParkDstCtrlSts {
		/*
		 * 0x0	   PRKG_DST_CTRL_OFF
		 * 0x1	 PRKG_DST_CTRL_STANDBY
		 * 0x2    PRKG_DST_CTRL_FRNT_REAR_ACTIVE
		 * 0x3    PRKG_DST_CTRL_FRNT_ACTIVE
		 * 0x4    PRKG_DST_CTRL_REAR_ACTIVE
		 * 0x5    PRKG_DST_CTRL_SYS_FAILURE
		 * 0x6    PRKG_DST_CTRL_INHIBITED
		 * 0x7    PRKG_DST_CTRL_INITIALIZE
		 * 0x8    PRKG_DST_CTRL_COVERED
		 * 0x9    PRKG_DST_CTRL_SYS_FRNT_ACTIVE_TRAILER
		 * 0xA    PRKG_DST_CTRL_RESERVED_1
		 * 0xB    PRKG_DST_CTRL_RESERVED_2
		 * 0xC    PRKG_DST_CTRL_RESERVED_3
		 * 0xD    PRKG_DST_CTRL_RESERVED_4
		 * 0xE    PRKG_DST_CTRL_RESERVED_5
		 * 0xF    PRKG_DST_CTRL_RESERVED_6
		 * */
		int PRKG_DST_CTRL_OFF = 0x0;
		int PRKG_DST_CTRL_STANDBY = 0x1;
		int PRKG_DST_CTRL_FRNT_ACTIVE = 0x3;
		int PRKG_DST_CTRL_REAR_ACTIVE = 0x4;
		int PRKG_DST_CTRL_FRNT_REAR_ACTIVE = 0x2;
		int PRKG_DST_CTRL_SYS_FAILURE = 0x5;
		int PRKG_DST_CTRL_INHIBITED = 0x6;
		int PRKG_DST_CTRL_INITIALIZE = 0x7;
		int PRKG_DST_CTRL_COVERED = 0x8;
		int PRKG_DST_CTRL_SYS_FRNT_ACTIVE_TRAILER = 0x9;
		int PRKG_DST_CTRL_RESERVED_1 = 0xA;
		int PRKG_DST_CTRL_RESERVED_2 = 0xB;
		int PRKG_DST_CTRL_RESERVED_3 = 0xC;
		int PRKG_DST_CTRL_RESERVED_4 = 0xD;
		int PRKG_DST_CTRL_RESERVED_5 = 0xE;
		int PRKG_DST_CTRL_RESERVED_6 = 0xF;
	}

	/**
	 * Same mapping as RCTAWranStatus. The level 1 warning is 0x1 and the level 2 warning is 0x3.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface RCTAWranSts {
		/* 0x0 = RCTA_WARN_NO_LCMA_WARN, 0x1 = RCTA_WARN_LCMA_WARN_LV1, 0x2 = RCTA_WARN_NOT_USED, 0x3 = RCTA_WARN_LCMA_WARN_LV2 */
		int RCTA_WARN_LCMA_WARN_LV1 = 0x1;
		int RCTA_WARN_NO_LCMA_WARN = 0x0;
		int RCTA_WARN_NOT_USED = 0x2;
		int RCTA_WARN_LCMA_WARN_LV2 = 0x3;
	}

	/**
	 * Five codes; the resting positions are 0x1 and 0x2, and the moving states are 0x3 and 0x4.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface RearMirrFoldSts {
		int MIRROR_FOLD_POS_UNDEF = 0x0;
		int MIRROR_NOT_FOLD_POS = 0x1;
		int MIRROR_FOLD_POS = 0x2;
		int MIRROR_MOV_TO_NOT_FOLD = 0x3;
		int MIRROR_MOV_TO_FOLD = 0x4;
	}

	/**
	 * Unknown is -1, unlike the hex sets above that start at 0, so a raw -1 here is a defined
	 * state.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface InfotainmentModeState {
		int INFOTAINMENT_MODE_UNKNOWN = -1;
		int INFOTAINMENT_MODE_OFF = 0;
		int INFOTAINMENT_MODE_ON = 1;
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface EntertainmentModeState {
		int ENTERTAINMENT_MODE_UNKNOWN = -1;
		int ENTERTAINMENT_MODE_OFF = 0;
		int ENTERTAINMENT_MODE_ON = 1;
	}

	@Retention(RetentionPolicy.SOURCE)
	@interface PartialModeState {
		int PARTIAL_MODE_UNKNOWN = -1;
		int PARTIAL_MODE_OFF = 0;
		int PARTIAL_MODE_ON = 1;
	}

	@Documented
	@Retention(RetentionPolicy.SOURCE)
	@interface PropertyId {
	}
}
