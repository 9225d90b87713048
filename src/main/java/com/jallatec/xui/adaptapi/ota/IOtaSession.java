package com.jallatec.xui.adaptapi.ota;

import androidx.annotation.IntDef;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.List;

/**
 * @ingroup  OTA
 *
 */
public interface IOtaSession {

    /**
     * power state during the OTA update process
     * 1	idle
     * 2	upgrade
     * 3	immediate
     * 4	default
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OTA_UPDATE_INPROGRESS_STATE_IDLE, OTA_UPDATE_INPROGRESS_STATE_UPGRADE,
            OTA_UPDATE_INPROGRESS_STATE_IMMEDIATE, OTA_UPDATE_INPROGRESS_STATE_DEFAULT})
    @interface OtaUpdateInProgressState {

    };

    /**
     * the install regret state<br>
     * 1 timeout, default is timeout
     * 2 terminate the regret slot
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({REGRET_TIMEOUT, REGRET_TERMINATE})
    @interface InstallRegretState {

    };

    /**
     * Source-only retention means lint limits which ints callers pass, but nothing is checked at
     * run time. The allowed codes run from 4 to 11, so 1 to 3 are outside this set. The success
     * codes 9 and 10 sit above the failure codes 4 to 8, and 11 marks a download that has not
     * started or was cancelled.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DOWNLOAD_FAILED, //4
            DOWNLOAD_URL_INVALID, //5
            FILE_VERIFICATION_FAILED,//6
            OCSP_FAILED, //7
            OCSP_VERIFICATION_FAILED, //8
            DOWNLOAD_SUCCESS, //9
            OCSP_SUCCESS, //10
            NONE //11

    })
    @interface OTADownloadReason {};

    /**
     * Holds exactly the same eight codes as OTADownloadReason, and only the listing order differs,
     * which IntDef ignores. Either annotation accepts any value from 4 to 11. Status and reason
     * cannot be told apart by type, so each caller must choose values by meaning.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NONE, //11
            DOWNLOAD_SUCCESS, //9
            OCSP_SUCCESS, //10
            DOWNLOAD_FAILED, //4
            DOWNLOAD_URL_INVALID, //5
            FILE_VERIFICATION_FAILED,//6
            OCSP_FAILED, //7
            OCSP_VERIFICATION_FAILED //8

    })
    @interface OTADownloadStatus {};


    /**
     * OTA升级流程中的手机power锁死的状态，在整个升级流程中都应该保持power锁死，直到Ota故障或完成Vbf文件的Install
     */
    int OTA_UPDATE_INPROGRESS_STATE_IDLE = 1;

    /**
     * OTA升级流程中的手机power锁热更新
     */
    int OTA_UPDATE_INPROGRESS_STATE_UPGRADE = 2 ;

    /**
     * 当设置/vcu/ota/install_type为3，熄火或ACC的情况下，手机待机后power需要自动立即锁死，先通过Usb升级
     * 升级完成之后才自动解锁power
     */
    int OTA_UPDATE_INPROGRESS_STATE_IMMEDIATE = 3;
    /**
     * OTA升级流程中的手机power锁使用默认的default的处理机制
     */
    int OTA_UPDATE_INPROGRESS_STATE_DEFAULT = 4;


    /**
     * the install regret state<br>
     * 1 timeout, default is timeout
     */
    int REGRET_TIMEOUT = 1;
    /**
     * 2 terminate the regret slot
     */
    int REGRET_TERMINATE = 2;

    /*下载成功，可以启动Install*/
    int DOWNLOAD_SUCCESS = 9;
    /*Ocsp认证成功*/
    int OCSP_SUCCESS = 10;
    /*下载失败*/
    int DOWNLOAD_FAILED = 4;
    /*下载的url无效*/
    int DOWNLOAD_URL_INVALID = 5;
    /*认证证书无法验证通过*/
    int FILE_VERIFICATION_FAILED = 6;
    /*OCSP验证未进行，认证证书尚未下载*/
    int OCSP_FAILED = 7;
    /*OCSP验证未通过，连接失败*/
    int OCSP_VERIFICATION_FAILED = 8;
    /*下载未开始或下载已取消时的状态，失败原因未知，与失败有关的原因不显示*/
    int NONE = 11;

    /**
     * @return the download file path of ota packages
     */

    String getOtaPkgRootPath();

    /**
     *
     * @return the total size need to download
     */
    int getTotalSize();

    /**
     *
     * @return the download urls
     */
    List<String> getDownloadUrls();

    /**
     *
     * @return the file name of ota package
     */
    List<String> getFileNames();

    /**
     *
     * @return indicate whether the package could be installed right now.
     */
    int couldBeginInstallRightNow();

    /**
     * check whether the connectivity between app and otaSession
     * should be called when start the OTA Session
     */
    void checkConnectivityStatus();

    /**
     * 单位MB
     * @param size 数据大小
     */
    void setOTADownloadSize(int size);

    /**
     * Both arguments draw from the one 4 to 11 code set. Because the annotations are source-only,
     * any int still compiles and reaches the implementation unchecked. A new code must be added to
     * both IntDef lists to pass lint in either position.
     */
    void setOTADownloadStatus(@OTADownloadStatus int status, @OTADownloadReason int reason);

    /**
     * get signature password from car
     *
     * @return the base64 format
     */
    String getSignatureCertificate();


    /**
     *
     * @return get software signature
     */
    List<String> getSoftwareSignature();


    /**
     *
     * @return install reget spentTime
     */
    int getInstallationSpentTime();

    /**
     *
     * @return get current car software strct id
     */
    String getCurrentCarSoftwareStrctureId();

    /**
     *
     * @return get current car description
     */
    String getCurrentCarDescription();

    /**
     *
     * @return get the target(upgrade to) car version name
     */
    String getTargetCarVersionName();

    /**
     *
     * @return get current car version name, it would return null value now, should request the current car version firstly
     */
    String getCurrentCarVersionName();

    /**
     * request current car version name, should be call before getCurrentCarVersionName api
     */
    void requestCurrentCarVersionName();

    /**
     *
     * @return get the target(upgrade to) car version discription
     */
    String getTargetCarVersionDiscription();

    /**
     * No format or nullability is stated for this identifier here; treat it as an opaque string.
     */
    String getUUID();

    /**
     *
     * @return cancel the installation
     */
    boolean cancleScheduledInstallation();

    /**
     * start a installation, should check the regreat window state
     * @see #setInstallRegretState(int)
     * @return the result of installation
     */
    boolean installPackage();

    /**
     * request the schedualed installation time, if request succeed, the result will received by callback
     */
    void requestScheduledInstallationTime();

    /**
     * set the schedualed installation time
     *
     * @param time the scheduled time
     * @return indicate wether succeed set the time
     */
    boolean setScheduledInstallationTime(Calendar time);

    /**
     * 设置用户允许下载的id， 以后只能针对该id进行下载
     * @param allowConsentId
     * @return
     */
    boolean setDownloadConsent(String allowConsentId);

    /**
     * set the download failed file name
     *
     * @param name the file name that download failed
     */
    void reportDownloadFailedName(String name);

    /**
     * set the regreat window state
     *
     * @param state state
     */
    void setInstallRegretState(@InstallRegretState int state);

    /**
     * release the ota session
     * should be called before onSessionCanceled be called
     * @return the result of cancel
     */
    boolean cancel();


    /**
     * 获取ota自动同步配置
     *
     * @return ota自动同步配置
     */
    boolean getOtaAutoSync();

    /**
     * 获取ota自动下载升级配置
     *
     * @return ota自动下载配置
     */
    boolean getOtaAutoDownload();

    /**
     * 获取ota自动安装升级配置
     *
     * @return ota自动安装配置
     */
    boolean getOtaAutoInstallation();

    /**
     * 获取ota设置项
     *
     * @return ota设置项
     */
    boolean getOtaSetting();

    /**
     * 设置ota用户设置
     *
     * @param otaAutoSync 自动同步
     * @param autoDownload 自动下载
     * @param autoInstallation 自动安装
     * @param setting ota设置项
     */
    void setOtaUserSettings(boolean otaAutoSync,
                             boolean autoDownload,
                             boolean autoInstallation,
                             boolean setting);

    /**
     * 设置up和su的供电状态
     * @param Level up/su供电设置
     */
    boolean setPowerState(@OtaUpdateInProgressState int Level);


    /**
     * @return whether the scene mode is alive
     */
    boolean checkSceneModeAlive();
}
