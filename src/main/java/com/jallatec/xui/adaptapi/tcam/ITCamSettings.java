/*
 * Declares the TCAM settings contract: int codes for reset, parking-comfort, VSTD, AI-air, ECO
 * climate and car-locator signals, setters that pass those codes, and 5G mode support, set and
 * query calls. Incoming signals reach ITCamSettingsListener only after registerCallListener. Each
 * callback has an empty default, so a listener overrides just the ones it needs.
 */
package com.jallatec.xui.adaptapi.tcam;

public interface ITCamSettings {

    /**
     * Reset support states are 0 for active, 1 for not active, 2 for not available and 3 for
     * error, as delivered to onTcamResetSupportChanged.
     */
    int TCAM_RESET_SUPPORT_CHANGED_ACTIVE = 0x00;
    int TCAM_RESET_SUPPORT_CHANGED_NO_ACTIVE = 0x01;
    int TCAM_RESET_SUPPORT_CHANGED_NOT_AVAILABLE = 0x02;
    int TCAM_RESET_SUPPORT_CHANGED_ERROR = 0x03;

    /**
     * Response codes for onTcamResetRespResult start at 0 for no response, so a zero is not a
     * failure; failure is 2.
     */
    int TCAM_RESET_RESP_RESULT_NORESPONSE = 0x00;
    int TCAM_RESET_RESP_RESULT_SUCCESS = 0x01;
    int TCAM_RESET_RESP_RESULT_FAIL = 0x02;
    int TCAM_RESET_RESP_RESULT_RESERVED = 0x03;

    /**
     * SWC备电控制信号
     */
    int PRKG_CMFT_MOD_TI_STRL_REQ_OFF = 0x02;//关
    /**
     * Zero means no change and off is 2, so these codes cannot be read as a boolean.
     */
    int PRKG_CMFT_MOD_TI_STRL_REQ_NO_REQ = 0x00;//无变化
    int PRKG_CMFT_MOD_TI_STRL_REQ_ON = 0x01;//开

    /**
     * VSTD功能控制请求
     */
    int REM_VSTD_CTRL_REQ_NO_REQ = 0x00;//无要求
    /**
     * Same layout as the parking-comfort codes: 0 for no request, 1 for on, 2 for off.
     */
    int REM_VSTD_CTRL_REQ_OFF = 0x02;//关
    int REM_VSTD_CTRL_REQ_ON = 0x01;//开

    /**
     * AI风空调控制
     */
    int AIAIR_CLIMATE_VOL_FIRST_ROW = 2;
    /**
     * These are indexes into the array given to onAIAirClimateCtrlReq: 0 for left temperature, 1
     * for right temperature and 2 for first-row volume, so reading all three needs a length of at
     * least 3.
     */
    int AIAIR_CLIMATE_TEMP_FIREST_ROW_LE = 0;
    int AIAIR_CLIMATE_TEMP_FIREST_ROW_RI = 1;

    /**
     * ECO空调模式
     */
    int ECO_CLIMATE_MOD_OFF = 0x00;//关闭
    /**
     * ECO climate mode values for onTelmECOClimateMode are 0 for off and 1 for on.
     */
    int ECO_CLIMATE_MOD_ON = 0x01;//打开

    /**
     * 车辆定位功能激活状态变化
     */
    int CAR_LOCATOR_ACTV_STS_CHANGED_IDLE = 0x00;
    /**
     * Values for onCarLocatorActvStsChanged are 0 for idle, 1 for activation, 2 for deactivation
     * and 3 for recommand.
     */
    int CAR_LOCATOR_ACTV_STS_CHANGED_ACTVN = 0x01;
    int CAR_LOCATOR_ACTV_STS_CHANGED_DEACTVN = 0x02;
    int CAR_LOCATOR_ACTV_STS_CHANGED_RECOMMAND = 0x03;


    interface ITCamSettingsListener {

        /**
         * 空气控制指令，数组下标见AIAIR_CLIMATE_*常量
         */
        default void onAIAirClimateCtrlReq(int[] air) {

        }

        /**
         * TCAM reset支持状态的变化
         */
        default void onTcamResetSupportChanged(int resetState) {

        }

        /**
         * TCAM reset响应的结果
         */
        default void onTcamResetRespResult(int resetResult) {

        }

        /**
         * TCAM reset完成结果
         *
         * @param isSuccess 是否成功
         */
        default void onTcamResetCompleted(boolean isSuccess) {

        }

        /**
         * ECO空调模式信号
         */
        default void onTelmECOClimateMode(int climateMod) {

        }

        /**
         * Remote VSTD功能控制
         */
        default void onRemVSTDCtrlReq(int remVSTDCtrlReq) {

        }

        /**
         * SWC备电控制信号
         */
        default void onPrkgCmftModTiCtrlReq(int ctrlReq) {

        }

        /**
         * 5G模式支持状态变化
         */
        default void on5GModeSupportChange(int support) {

        }

        /**
         * 车辆定位功能激活状态变化
         */
        default void onCarLocatorActvStsChanged(int status) {

        }

        /**
         * 预估总驾驶里程变更通知
         *
         * @param totalMileage 里程
         */
        default void onTotalMileagePdictChanged(long totalMileage) {

        }

        /**
         * 预估总驾驶位置变更通知
         */
        default void onTotaDrivPosnlgatPdictChanged(float longitude, float latitude) {

        }

    }

    /**
     * 获取TCAM reset支持状态
     */
    int getTcamResetSupport();

    /**
     * 复位清除TCAM
     */
    boolean resetTcam();

    /**
     * Telm_IGNState_PDSC，控制电源挡位
     */
    boolean setVstdModeSts(int igState);

    /**
     * Telm_VSTDReqToTCAM，自动泊车功能故障
     */
    boolean setVSTDFailToOpenToTelm(int state);

    /**
     * VSTD_AdpReqToTcam，自动泊车路线下载中断
     */
    boolean setPrkgCmftRunRmnReq(int remVSTDCtrlReq);

    /**
     * VSTD_AdpReqToTcam，结合车钥匙控制无需解锁车辆
     */
    boolean setPrkgCmftModTiCtrl(int remVSTDCtrlReq);

    /**
     * Telm_BCSOCSOC，设置低电量进入低功耗模式
     *
     * @return true 设置成功
     */
    boolean setCampModSocLowRmn(int socStatus);

    /**
     * 获取5G模式设置支持
     */

    int get5GModeSupport();

    /**
     * 设置5G模式
     */
    void set5GMode(boolean isOn);

    /**
     * 发送请求查询5G模式设置
     */
    boolean query5GMode();


    /**
     * 注册监听
     */
    void registerCallListener(ITCamSettings.ITCamSettingsListener iTCamSettingsListener);

    /**
     * 取消注册监听
     */
    void unregisterCallListener(ITCamSettings.ITCamSettingsListener iTCamSettingsListener);
}
