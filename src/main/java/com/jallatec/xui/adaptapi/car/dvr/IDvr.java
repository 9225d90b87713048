/*
 * Declares the DVR property ids and the value sets they carry, as plain int constants that callers
 * pass to a car property service and compare against its readings. Every id has the form
 * 0x3501_XX00 or 0x3502_XX00 with a zero low byte, and the middle bytes are distinct within each
 * prefix. Where an id lists a fixed value set, @PropValue names the nested annotation holding
 * those values, and @VendorDefinition tags ids added for particular projects. The nested value-set
 * annotations use SOURCE retention, so only the int constants survive into compiled callers.
 */
package com.jallatec.xui.adaptapi.car.dvr;

import com.jallatec.xui.adaptapi.PropValue;
import com.jallatec.xui.adaptapi.VendorDefinition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Dvr
 */
public interface IDvr {

    /**
     * Basic DVR
     */
    //STATE-DVR工作状态
    @PropValue(DvrStates.class)
    int DVR_FUNC_CURRENT_STATUS = 0x3501_0500;
    //STATE-DVR错误状态
    int DVR_FUNC_ERROR_STATUS = 0x3502_0300;
    //STATE-SD卡状态
    @PropValue(SDCardStatus.class)
    int DVR_FUNC_SDCARD_STATUS = 0x3501_0E00;
    //STATE-SD卡已使用空间
    int DVR_FUNC_SDCARD_USED_PERCENTAGE = 0x3501_0D00; // in percentage
    //STATE-DVR版本号
    int DVR_FUNC_SOFTWARE_VERSION = 0x3501_0C00;
    @VendorDefinition(regid = "135597", requirement = "", notes = "23R4U3", project = "P181", date = "2025-03-10", author = "@OEM")
    int DVR_FUNC_UPDATE_STS = 0x3502_1200; /*DVR升级状态*/
    @VendorDefinition(regid = "135597", requirement = "", notes = "23R4U3", project = "P181", date = "2025-03-10", author = "@OEM")
    int DVR_FUNC_UPDATE_FIRMWARE = 0x3502_1100; /*DVR固件本地升级*/
    //Switch-录像是否开启麦克风
    int DVR_FUNC_GENERAL_RECORDING_MIC_MUTE = 0x3501_0200;
    //STATE-发生紧急事故或者碰撞时每个文件录像时长设定
    @PropValue(RecordingDuration.class)
    int DVR_FUNC_GENERAL_RECORDING_DURATION = 0x3501_0100;
    //Status-摄像头操作状态,结合值DvrOperation使用
    @PropValue(CameraOperationStatus.class)
    int DVR_FUNC_CAMERA_OPERATION_STATUS = 0x3501_0400;
    //Switch-摄像头操作，行车记录仪录像软件状态
    @PropValue(DvrOperation.class)
    int DVR_FUNC_CAMERA_OPERATION = 0x3501_0300;
    //Switch-DVR视频分辨率
    @PropValue(ResolutionType.class)
    int DVR_FUNC_VIDEO_RESOLUTION = 0x3501_0600;
    //STATE-DVR eMMC状态
    @PropValue(DvrEmmcState.class)
    int DVR_FUNC_EMMC_STATE = 0x3501_0F00;

    /**
     * Inner Vendor Feature
     */
    //STATE-DVR型号
    int DVR_FUNC_MODEL_NAME = 0x3501_0B00;
    //Switch-恢复出厂设置
    int DVR_FUNC_FACTORY_RESET = 0x3501_0900;
    //Status-恢复出厂设置状态
    @PropValue(OperationStatus.class)
    int DVR_FUNC_FACTORY_RESET_STATUS = 0x3501_0A00;
    //Switch-格式化SD卡
    int DVR_FUNC_SDCARD_FORMAT = 0x3501_0700;
    //Status-格式化SD卡状态
    @PropValue(OperationStatus.class)
    int DVR_FUNC_SDCARD_FORMAT_STATUS = 0x3501_0800;

    //Switch-以太网唤醒
    int DVR_FUNC_WAKEUP_ETHERNET = 0x3502_0200;
    //Switch-紧急管理：表示紧急录像开启
    int DVR_FUNC_EMERGENCY_RECORDING_SWITCH = 0x3502_0400;
    /**
     * Interface fields are implicitly public static final, so this id and every other constant
     * here is inlined into callers at compile time; changing a value means rebuilding the code
     * that reads it.
     */
    int DVR_FUNC_OPEN_EXIT = 0x3502_0100;

    /**
     * Vendor Feature For P181
     */
    @VendorDefinition(regid = "842172", requirement = "", notes = "23R4U3", project = "P181", date = "2025-03-10", author = "@OEM")
    int WIFI_FUNC_AP_NAME_SYNC = 0x3502_1400; /*萤石AP名称同步*/
    /**
     * Shares its vendor tag with the AP name id above, and the two ids take the consecutive middle
     * bytes 0x14 and 0x15.
     */
    @VendorDefinition(regid = "842172", requirement = "", notes = "23R4U3", project = "P181", date = "2025-03-10", author = "@OEM")
    int WIFI_FUNC_AP_PSWD_SYNC = 0x3502_1500; /*萤石AP密码等同步*/
    //STATE-DVR软件状态
    @VendorDefinition(regid = "842257", requirement = "", notes = "23R4U3", project = "P181", date = "2025-03-10", author = "@OEM")
    int DVR_FUNC_APP_STS = 0x3502_1600;
    //Switch-数字行车记录仪开关
    @VendorDefinition(regid = "842257", requirement = "", notes = "23R4U3", project = "P181", date = "2025-03-10", author = "@OEM")
    int DVR_FUNC_SWITCH = 0x3502_1300; /*DVR开关*/
    // STATE-全景影像录像状态
    @VendorDefinition(regid = "680950,680958", requirement = "", notes = "24R2U2", project = "P177", date = "2025-01-08", author = "@OEM")
    int DVR_FUNC_DIG_VIDEO_REC_STS = 0x3502_1000;
    /**
     * The project ids continue the 0x3502 block from 0x17 to 0x1D, and 0x1C and 0x1D are declared
     * out of numeric order, so a new id must be checked against the whole block for an unused
     * middle byte.
     */
    @VendorDefinition(regid = "135599", requirement = "", notes = "24R3", project = "FX12-A2", date = "2025-3-27", author = "@OEM")
    int DVR_FUNC_STATE_LOOP_RECORDING = 0x3502_1800; /*DVR当前的录像状态*/
    @VendorDefinition(regid = "135599", requirement = "", notes = "24R3", project = "FX12-A2", date = "2025-3-27", author = "@OEM")
    int DVR_FUNC_STATE_EMERGENCY_RECORDING = 0x3502_1900;/*当前紧急录制状态*/
    @VendorDefinition(regid = "135599", requirement = "", notes = "24R3", project = "FX12-A2", date = "2025-3-27", author = "@OEM")
    int DVR_FUNC_SDCARD_USED_TOTALCAP = 0x3502_1700;/*DVR剩余容量*/
    @VendorDefinition(regid = "135599", requirement = "", notes = "24R3", project = "FX12-A2", date = "2025-3-27", author = "@OEM")
    int DVR_FUNC_SDCARD_PHOTO_CAP = 0x3502_1A00; /*DVR拍照功能*/
    @VendorDefinition(regid = "135599", requirement = "", notes = "24R3", project = "FX12-A2", date = "2025-3-27", author = "@OEM")
    int DVR_FUNC_REMOVE_SDCARD = 0x3502_1B00; /*卸载SD卡开关*/
    @VendorDefinition(regid = "181968", requirement = "", notes = "24R3", project = "FX12-A2", date = "2025-3-27", author = "@OEM")
    int DVR_FUNC_RECORD_SOUND = 0x3502_1D00; /*录像模式下开启鸣响设置*/
    @VendorDefinition(regid = "843820", requirement = "", notes = "24R3", project = "FX12-A2", date = "2025-3-27", author = "@OEM")
    int DVR_FUNC_REAL_TIME_SCREEN = 0x3502_1C00; /*DVR实时截屏功能*/

    //operate value for DVR_FUNC_CAMERA_OPERATION.
    int OPERATION_NO_RECORDING = 0;
    /**
     * These constants run 0..4 with no recording at 0, while DvrOperation numbers from 1. The same
     * number means different things in the two sets: 2 is emergency recording here but general
     * recording in DvrOperation.
     */
    int OPERATION_GENERAL_RECORDING = 1;
    int OPERATION_EMERGENCY_RECORDING = 2;
    int OPERATION_RESRERVE = 3;
    int OPERATION_ERROR = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DVRSwUpgradeSts {
        /**
         * These are full 0x3502_11xx words, formed as DVR_FUNC_UPDATE_FIRMWARE (0x3502_1100) plus
         * 1, 2 or 3, not small ordinals, so a reading must be compared as a whole int.
         */
        int DVR_UPDATE_SUCCESS = 0x3502_1101;
        int DVR_UPDATE_FAILE = 0x3502_1102;
        int DVR_UPDATE_ING = 0x3502_1103;

    }

    /**
     * 实时视频录制状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DigVideoRecSts {
    }


    /**
     * DVR current working status. see: {@link #DVR_FUNC_CURRENT_STATUS}
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DvrStates {
        /**
         * Dense ordinals 0..4 for the value read from DVR_FUNC_CURRENT_STATUS; 0 means
         * initializing, not unknown.
         */
        int DVR_STATE_INITIALIZING = 0;
        int DVR_STATE_CAPTURE_PIC = 1;
        int DVR_STATE_GENERAL_RECORDING = 2;
        int DVR_STATE_PAUSE_RECORDING = 3;
        int DVR_STATE_EMERGENCY_RECORDING = 4;
    }

    /**
     * DVR status. see: {@link #DVR_FUNC_ERROR_STATUS}
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DvrErrorStates {
        /**
         * Codes run contiguously from 0x05 to 0x12, where 0x12 reports no error. 0 is not a
         * member, so a zero reading matches none of them.
         */
        int DVR_STATE_CAMERA_CONNECTION_LOST = 0x05;
        int DVR_STATE_VIDEO_RECORD_FAILURE = 0x06;
        int DVR_STATE_NETWORK_ABNORMAL = 0x07;
        int DVR_STATE_ACCELERATION_SENSOR_ABNORMAL = 0x08;
        int DVR_STATE_MEMORY_READ_ERROR = 0x09;
        int DVR_STATE_MEMORY_WRITE_ERROR = 0x0A;
        int DVR_STATE_SYSTEM_ERROR = 0x0B;
        int DVR_STATE_360_VIEWS_MODULE_ERROR = 0x0C;
        int DVR_STATE_OVER_HEAT = 0x0D;
        int DVR_STATE_RESOURCE_OCCUPIED = 0x0E;
        /**
         * Same name as SDCardStatus.SDCARD_STATUS_POOR_WRITE_PERFORMANCE but 0x0F here against 5
         * there, so qualify it with the enclosing annotation when comparing.
         */
        int SDCARD_STATUS_POOR_WRITE_PERFORMANCE = 0x0F;
        int DVR_STATE_VOLTAGE_ABNORMAL = 0x10;
        int DVR_STATE_UNKNOWN_ERROR = 0x11;
        int DVR_STATE_NO_ERROR = 0x12;
    }

    /**
     * SD card status. see: {@link #DVR_FUNC_SDCARD_STATUS}
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SDCardStatus {
        /**
         * Contiguous 0..14 with 0 meaning unknown. The no-space and partition-full codes (8, 13,
         * 14) are separate states, so a full-card check must test each one it cares about.
         */
        int SDCARD_STATE_UNKNOWN = 0;
        int SDCARD_STATUS_NORMAL = 1;
        int SDCARD_STATUS_NO_SDCARD = 2;
        int SDCARD_STATUS_ERROR = 3;
        int SDCARD_STATUS_INITIALIZE_FAIL = 4;
        int SDCARD_STATUS_POOR_WRITE_PERFORMANCE = 5;
        int SDCARD_STATUS_NOT_FORMATTED = 6;
        int SDCARD_STATUS_FORMATTING = 7;
        int SDCARD_STATUS_NO_SPACE = 8;
        int SDCARD_STATUS_WRITE_FAIL = 9;
        int SDCARD_STATUS_SDCARD_INCOMPATIBLE = 10;
        int SDCARD_STATUS_EMERGENCY_AREA_OVER_THRESHOLD = 11;
        int SDCARD_STATUS_PRIVATE_FILES_TAKE_TOO_MUCH_SPACE = 12;
        int SDCARD_STATUS_EMERGENCY_VIDEO_PARTITION_FULL = 13;
        int SDCARD_STATUS_PHOTO_PARTITION_FULL = 14;
    }

    /**
     * Operation status
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationStatus {
        /**
         * Progress scale shared by DVR_FUNC_FACTORY_RESET_STATUS and
         * DVR_FUNC_SDCARD_FORMAT_STATUS: 1 while running, then 2 or 3 as the final result.
         */
        int OPERATION_STATUS_UNKNOWN = 0;
        int OPERATION_STATUS_PROGRESS = 1;
        int OPERATION_STATUS_SUCCEED = 2;
        int OPERATION_STATUS_FAILED = 3;
    }

    /**
     * Video resolution type
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResolutionType {
        /**
         * Numbering starts at 1, so 0 is not a valid resolution value.
         */
        int RESOLUTION_720P_30FPS = 1;
        int RESOLUTION_1080P_30FPS = 2;
    }

    /**
     * Operation status
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraOperationStatus {
        /**
         * Codes come in triples of progress, succeeded and failed for each operation. For
         * DvrOperation value n (1..4), the progress code is 3n-2: emergency recording 4 gives 10,
         * then succeeded 11 and failed 12.
         */
        int OPERATION_STATUS_UNKNOWN = 0;
        int OPERATION_CAPTURE_PIC_PROGRESS = 1;
        int OPERATION_CAPTURE_PIC_SUCCEED = 2;
        int OPERATION_CAPTURE_PIC_FAILED = 3;
        int OPERATION_GENERAL_RECORDING_PROGRESS = 4;
        int OPERATION_GENERAL_RECORDING_SUCCEED = 5;
        int OPERATION_GENERAL_RECORDING_FAILED = 6;
        int OPERATION_PAUSE_RECORDING_PROGRESS = 7;
        int OPERATION_PAUSE_RECORDING_SUCCEED = 8;
        int OPERATION_PAUSE_RECORDING_FAILED = 9;
        int OPERATION_EMERGENCY_RECORDING_PROGRESS = 10;
        int OPERATION_EMERGENCY_RECORDING_SUCCEED = 11;
        int OPERATION_EMERGENCY_RECORDING_FAILED = 12;
    }

    /**
     * Operation type
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DvrOperation {
        /**
         * Values written to DVR_FUNC_CAMERA_OPERATION; the outcome then comes back through
         * DVR_FUNC_CAMERA_OPERATION_STATUS as a CameraOperationStatus triple.
         */
        int OPERATION_CAPTURE_PIC = 1;
        int OPERATION_GENERAL_RECORDING = 2;
        int OPERATION_PAUSE_RECORDING = 3;
        int OPERATION_EMERGENCY_RECORDING = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordingDuration {
        /**
         * Each value equals the clip length in minutes, for example 3 for three-minute files.
         * Values in between, such as 2, are not members.
         */
        int ONE_MINUTES = 1;
        int THREE_MINUTES = 3;
        int FIVE_MINUTES = 5;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DvrEmmcState {
        /**
         * Both states reuse the DVR_FUNC_EMMC_STATE id itself: 0x3501_0F00 means normal and the id
         * plus 1 means error. A reading must therefore be compared with these full constants, not
         * with 0 or 1.
         */
        int DVREMMC_STATUS_NORMAL = 0x3501_0F00;
        int DVREMMC_STATUS_ERROR = 0x3501_0F01;

    }
}
