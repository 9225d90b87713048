package com.jallatec.xui.adaptapi.ota;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

/**
 * The OTA Session callback, the session release after return the callback,
 * untill there is no onFailed or onSucceeded callback.
 * @ingroup  OTA
 */

public  interface IOtaSessionCallback {

    /**
     * the download response
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DOWNLOAD_RESPONSE_URL_INVALID, DOWNLOAD_RESPONSE_KEY_AUTH_FAILED, DOWNLOAD_RESPONSE_REQUEST_ACCEPT, DOWNLOAD_RESPONSE_KEY_AUTH_SUCCEED, DOWNLOAD_RESPONSE_TCAM_NETWORK_ACCESS_FAILED, DOWNLOAD_RESPONSE_DOWNLOADING_EXCEPTION, DOWNLOAD_RESPONSE_HASH_CHECK_FAILED, DOWNLOAD_RESPONSE_REQUEST_VBF_DECRYPTION_KEY, DOWNLOAD_RESPONSE_RESTORE_KEY_FAILED, DOWNLOAD_RESPONSE_VBF_DECRYPTION_FAILED, DOWNLOAD_RESPONSE_SSOC_FTP_TRANSMISSION_FAILED, DOWNLOAD_RESPONSE_VBF_EXTRACTION_FAILED})
    @interface DownloadResponse {};
    /** the requested url is invalid. */
    int DOWNLOAD_RESPONSE_URL_INVALID = 0x34;

    /** request accepted */
    int DOWNLOAD_RESPONSE_REQUEST_ACCEPT = 0x60;

    /** key( vbf decryption key) authentication succeed (sending it to TCAM ) */
    int DOWNLOAD_RESPONSE_KEY_AUTH_SUCCEED = 0x61;

    /** key authentication failed (sending random number to TCAM failed) */
    int DOWNLOAD_RESPONSE_KEY_AUTH_FAILED = 0x62;

    /** TCAM network access failed. (Scene Mode and temporary ok) */
    int DOWNLOAD_RESPONSE_TCAM_NETWORK_ACCESS_FAILED = 0x63;
    /** Downloading exception */
    int DOWNLOAD_RESPONSE_DOWNLOADING_EXCEPTION = 0x65;
    /** vbf hash value check failed */
    int DOWNLOAD_RESPONSE_HASH_CHECK_FAILED = 0x66;
    /** request vbf decryption key (Scene Mode and temporary ok) */
    int DOWNLOAD_RESPONSE_REQUEST_VBF_DECRYPTION_KEY = 0x67;
    /** restore key failed (Scene Mode and temporary ok) */
    int DOWNLOAD_RESPONSE_RESTORE_KEY_FAILED = 0x68;
    /** vbf decryption failed */
    int DOWNLOAD_RESPONSE_VBF_DECRYPTION_FAILED = 0x69;
    /**
     * ssoc ftp transmission failed
     */
    int DOWNLOAD_RESPONSE_SSOC_FTP_TRANSMISSION_FAILED = 0x6A;
    /** vbf extraction failed */
    int DOWNLOAD_RESPONSE_VBF_EXTRACTION_FAILED = 0x6B;

    /**
     * the installation response
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({INSTALLATION_RESPONSE_BLOCK_VERIFICATION_FAILED_SSOC, INSTALLATION_RESPONSE_BLOCK_VERIFICATION_FAILED_MSOC,
            INSTALLATION_RESPONSE_DIFF_REDUCE_FAILED_SSOC, INSTALLATION_RESPONSE_DIFF_REDUCE_FAILED_MSOC,
            INSTALLATION_RESPONSE_FLASH_PARTITION_FAILED_SSOC, INSTALLATION_RESPONSE_FLASH_PARTITION_FAILED_MSOC})
    @interface InstallationResponse {};
    /** SSOC vbf block verification failed */
    int INSTALLATION_RESPONSE_BLOCK_VERIFICATION_FAILED_SSOC = 0x6F;
    /** MSOC vbf block verification failed */
    int INSTALLATION_RESPONSE_BLOCK_VERIFICATION_FAILED_MSOC = 0x6C;
    /** SSOC vbf version check failed (in some cases, difference mismatch) */
    int INSTALLATION_RESPONSE_DIFF_REDUCE_FAILED_SSOC = 0x70;
    /** MSOC vbf version check failed (in some cases, difference mismatch)  */
    int INSTALLATION_RESPONSE_DIFF_REDUCE_FAILED_MSOC = 0x6D;
    /** SSOC flash partition failed */
    int INSTALLATION_RESPONSE_FLASH_PARTITION_FAILED_SSOC = 0x71;
    /** MSOC flash partition failed */
    int INSTALLATION_RESPONSE_FLASH_PARTITION_FAILED_MSOC = 0x6E;

    /**
     * update failed reasons
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UPDATE_FAILED_REASON_DEFAULT, UPDATE_FAILED_REASON_INVALID_PACKAGE,
            UPDATE_FAILED_REASON_INSUFFICIENT_STORAGE, UPDATE_FAILED_TIME_OUT, UPDATE_FAILED_LOW_HV_SYSTEM_ENERGY_LEVEL,
            UPDATE_FAILED_NETWORK_ERROR, UPDATE_FAILED_LOW_BATTERY, UPDATE_FAILED_SERVICE_ERROR,
            UPDATE_FAILED_UPDATING_ERROR, UPDATE_FAILED_VEHICLE_IN_USE, UPDATE_FAILED_POWER_ON_FAILED,
            UPDATE_FAILED_THEFT_HOOD, UPDATE_FAILED_THEFT_TRUNK, UPDATE_FAILED_THEFT_DOOR, UPDATE_FAILED_GEAR_POSITION,
            UPDATE_FAILED_WINDOW, UPDATE_FAILED_TEMPERATURE_LOW, UPDATE_FAILED_CHARGE_CONNECTED,
            UPDATE_FAILED_VEHICLE_NOT_SECURED, UPDATE_FAILED_DOOR_LOCKING, UPDATE_FAILED_HV_SYSTEM_FAILURE,
            UPDATE_FAILED_PROPULSION, UPDATE_FAILED_SYSTEM, UPDATE_FAILED_CONNECTIVITY_NOK,
            UPDATE_FAILED_SCENE_MODE_NOK, UPDATE_FAILED_INSTALLATION_FINISHED, UPDATE_FAILED_CONFIGURATION_MISMATCH,
            UPDATE_FAILED_CRITICAL_CONFIGURATION_MISMATCH_OR_OTHER})
    @interface UpdateFailedReason {};
    /** default */
    int UPDATE_FAILED_REASON_DEFAULT = 0x00;
    /** (previous package invalid package ) invalid package */
    int UPDATE_FAILED_REASON_INVALID_PACKAGE = 0x01;
    /** storage Insufficient storage space */
    int UPDATE_FAILED_REASON_INSUFFICIENT_STORAGE = 0x02;
    /** network error */
    int UPDATE_FAILED_NETWORK_ERROR = 0x03;
    /** time out */
    int UPDATE_FAILED_TIME_OUT = 0x05;
    /** low power */
    int UPDATE_FAILED_LOW_BATTERY = 0x04;
    /** config error */
    int UPDATE_FAILED_CONFIG_ERROR = 0x06;
    /** server error */
    int UPDATE_FAILED_SERVICE_ERROR = 0x09;
    /** memory error */
    int UPDATE_FAILED_MEMORY_ERROR = 0x0a;
    /** updating process error */
    int UPDATE_FAILED_UPDATING_ERROR = 0x0b;
    /** vehicle in used */
    int UPDATE_FAILED_VEHICLE_IN_USE = 0x0c;
    /** critical configuration mismatch or other */
    int UPDATE_FAILED_CRITICAL_CONFIGURATION_MISMATCH_OR_OTHER = 0x0e;
    /** charge connected */
    int UPDATE_FAILED_CHARGE_CONNECTED = 0x0f;
    /** system failure */
    int UPDATE_FAILED_SYSTEM = 0x12;
    /** power on failed */
    int UPDATE_FAILED_POWER_ON_FAILED = 0x13;
    /** theft protection */
    int UPDATE_FAILED_THEFT_HOOD = 0x14;
    /** BDM */
    int UPDATE_FAILED_THEFT_TRUNK = 0x15;
    /** BDM */
    int UPDATE_FAILED_THEFT_DOOR = 0x17;
    /** gear position */
    int UPDATE_FAILED_GEAR_POSITION = 0x16;
    /** windows */
    int UPDATE_FAILED_WINDOW = 0x11;
    /** temperature low */
    int UPDATE_FAILED_TEMPERATURE_LOW = 0x10;
    /** ESA vehicle is not locked */
    int UPDATE_FAILED_VEHICLE_NOT_SECURED = 0x0d;

    /** ESA esa  door locking error */
    int UPDATE_FAILED_DOOR_LOCKING = 0x08;

    /** low HV system energy Level */
    int UPDATE_FAILED_LOW_HV_SYSTEM_ENERGY_LEVEL = 0x18;

    /** HV system failure */
    int UPDATE_FAILED_HV_SYSTEM_FAILURE = 0x19;

    /** regret window time out */
    int UPDATE_FAILED_REGRET_WINDOW_TIMEOUT = 0x20;

    /**
     * 档位不满足
     */
    int UPDATE_FAILED_GEARS_NOK = 0x21;
    /**
     * 连接状态失败
     */
    int UPDATE_FAILED_CONNECTIVITY_NOK = 0x22;
    /**
     * 场景模式失败
     */
    int UPDATE_FAILED_SCENE_MODE_NOK = 0x24;

    /**
     * 不能在恢复模式下再次重启安装
     */
    int UPDATE_FAILED_INSTALLATION_FINISHED = 0x27;
    /**
     * 车辆配置不一致,需要更新车辆配置
     */
    int UPDATE_FAILED_CONFIGURATION_MISMATCH = 0x26;

    /**
     * 动力系统状态不满足
     */
    int UPDATE_FAILED_PROPULSION = 0x25;

    /**
     * Failure codes share one space from 0x00 to 0x27, with UPDATE_READY_FOR_INSTALLATION at 0x28
     * in the same numbering even though it is not a failure. This code, like CONFIG_ERROR,
     * MEMORY_ERROR, REGRET_WINDOW_TIMEOUT and GEARS_NOK, is not listed in UpdateFailedReason. Lint
     * therefore only accepts it at onFailed if it is added to that list. When adding a code,
     * choose a value not already taken by another constant in this block, because two names with
     * one value cannot be told apart by a receiver.
     */
    int UPDATE_FAILED_SPEED_NOK = 0x23;
    /**
     * 准备安装
     */
    int UPDATE_READY_FOR_INSTALLATION = 0x28;


    /**
     * Notification codes are grouped loosely by high nibble: 0x1_ is download, 0x2_ install, 0x3_
     * scheduled time, 0x5_ server-side files and start, and 0x6_ resume, abort and result. The
     * grouping is not strict; for example, 0x23 is a popup reminder and 0x58 and 0x59 are download
     * codes. The values also collide with other code spaces in this interface. 0x34 is both
     * NOTIFICATION_TIME_OVERDUE and DOWNLOAD_RESPONSE_URL_INVALID, 0x60 is also
     * DOWNLOAD_RESPONSE_REQUEST_ACCEPT, and 0x21 is also UPDATE_FAILED_GEARS_NOK. Interpret a
     * value only by the callback that delivered it, and never compare it against constants from
     * another block.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NOTIFICATION_NEW_VERSION, NOTIFICATION_DOWNLOADING, NOTIFICATION_DOWNLOAD_COMPLETED,
            NOTIFICATION_DOWNLOAD_ERROR, NOTIFICATION_INSTALLING, NOTIFICATION_TIME_SET_SUCCEED, NOTIFICATION_TIME_SET_FAILED,
            NOTIFICATION_TIME_REMIND, NOTIFICATION_TIME_OVERDUE, NOTIFICATION_REMIND_POPUP_ENABLE, NOTIFICATION_RESET,
            NOTIFICATION_INSTALLATION_INSTUCTION, NOTIFICATION_ASSIGNMENT_FILE_INFO, NOTIFICATION_OTA_CERTIFICATE,
            NOTIFICATION_DOWNLOAD_URL, NOTIFICATION_DOWNLOAD_DISTRIBUTE_START, NOTIFICATION_ESTIMATED_TIME_UPDATE,
            NOTIFICATION_DOWNLOAD_PAUSE, NOTIFICATION_DOWNLOAD_FAILED, NOTIFICATION_DOWNLOAD_ABORTED,
            NOTIFICATION_INSTALL_ABORTED, NOTIFICATION_DOWNLOAD_START, NOTIFICATION_DOWNLOAD_RESUME,
            NOTIFICATION_DOWNLOAD_START, NOTIFICATION_DOWNLOAD_RESUME, NOTIFICATION_INSTALLATION_RESULT_CHECKING,
            NOTIFICATION_APP_INSTALLATION_CONSENT_GRANTED, NOTIFICATION_APP_INSTALLATION_CONSENT_REVOKED,
            NOTIFICATION_INSTALLATION_RESULT_COMPLETED})
    @interface NotificationType {}

    /**
     * notification from modules
     */
    // 新增通知
    int NOTIFICATION_NEW_VERSION = 0x01;
    // 下载中
    int NOTIFICATION_DOWNLOADING = 0x11;
    // 下载完成
    int NOTIFICATION_DOWNLOAD_COMPLETED = 0x12;
    // 下载错误
    int NOTIFICATION_DOWNLOAD_ERROR = 0x13;
    // 安装
    int NOTIFICATION_INSTALLING = 0x21;
    //  时间设置成功
    int NOTIFICATION_TIME_SET_SUCCEED = 0x31;
    //  时间设置失败
    int NOTIFICATION_TIME_SET_FAILED = 0x32;
    //  时间提醒
    int NOTIFICATION_TIME_REMIND = 0x33;
    // 超时
    int NOTIFICATION_TIME_OVERDUE = 0x34;
    // 重新启用提醒弹出
    int NOTIFICATION_REMIND_POPUP_ENABLE = 0x23;
    // OTA 重启
    int NOTIFICATION_RESET = 0x51;
    // 安装说明
    int NOTIFICATION_INSTALLATION_INSTUCTION = 0x53;
    // OTA服务器发送此通知以指示数据的传输开始。
    int NOTIFICATION_DOWNLOAD_START = 0x52;
    // 下载恢复
    int NOTIFICATION_DOWNLOAD_RESUME = 0x60;
    /**
     * 作业文件信息
     */
    int NOTIFICATION_ASSIGNMENT_FILE_INFO = 0x54;
    /**
     * OTA证书
     */
    int NOTIFICATION_OTA_CERTIFICATE = 0x55;
    /**
     * 下载网址
     */
    int NOTIFICATION_DOWNLOAD_URL = 0x56;
    /**
     * 下载分发开始
     */
    int NOTIFICATION_DOWNLOAD_DISTRIBUTE_START = 0x57;
    /**
     * 预计时间更新
     */
    int NOTIFICATION_ESTIMATED_TIME_UPDATE = 0x41;
    /**
     * 下载暂停
     */
    int NOTIFICATION_DOWNLOAD_PAUSE = 0x59;
    /**
     * 下载失败
     */
    int NOTIFICATION_DOWNLOAD_FAILED = 0x58;
    /**
     * 下载取消
     */
    int NOTIFICATION_DOWNLOAD_ABORTED = 0x61;
    /**
     * 安装中止
     */
    int NOTIFICATION_INSTALL_ABORTED = 0x22;
    /**
     * 安装结果稍后会被检查
     */
    int NOTIFICATION_INSTALLATION_RESULT_CHECKING = 0x62;
    /**
     * 通知APP已经得到了升级到安装许可
     */
    int NOTIFICATION_APP_INSTALLATION_CONSENT_GRANTED = 0x63;

    /**
     * 通知APP安装许可已被撤销
     */
    int NOTIFICATION_APP_INSTALLATION_CONSENT_REVOKED = 0x64;

    /**
     * Last code of the 0x60 to 0x65 block. It is listed in NotificationType, so lint accepts it at
     * onNotificationUpdate.
     */
    int NOTIFICATION_INSTALLATION_RESULT_COMPLETED = 0x65;

    /**
     * notify Application the normal status something
     *
     * @param notificationStatus notification id.
     */
    void onNotificationUpdate(@NotificationType int notificationStatus);

    /**
     * nitify Application the current car version
     *
     * @param carVerison the carVerison
     */
    void onNotificationCurrentCarVersionName(String carVerison);

    /**
     * notify the download progress.
     *
     * @param progress the progress of downloading, the max value is 100, the min value is 0
     */
    void onDownloadProgressUpdate(int progress);

    /**
     * the current package download failed, this name will had been reported
     *
     * @param reason the download/install reason
     */
    void onFailed(@UpdateFailedReason int reason);

    /**
     * notify the software package download succeed
     */
    void onSucceeded();

    /**
     * notify this session has been canceled
     */
    void onSessionCanceled();

    /**
     * the response of requestScheduledInstallationTime, maybe null
     *
     * @param time installationtime
     */
    void onScheduledInstallationTime(Calendar time);

    /**
     * A separate entry from onScheduledInstallationTime with the same Calendar argument. Neither
     * method has a default body, so every implementer must provide both, and code that shows a
     * schedule should handle whichever one arrives.
     */
    void onAppScheduledInstallationTime(Calendar time);

    /**
     * car external networking connect result
     *
     * @param result result
     */
    void onConnectivityStatusRes(boolean result);

    /**
     * ota用户设置变更的回调
     *
     * @param otaAutoSync 自动同步
     * @param autoDownload 自动下载
     * @param autoInstallation 自动安装
     * @param setting ota设置项
     */
    void onOtaUserSettingsUpdate(boolean otaAutoSync,
                             boolean autoDownload,
                             boolean autoInstallation,
                             boolean setting);

}
