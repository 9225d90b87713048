package com.jallatec.xui.adaptapi.tcam;

import com.jallatec.xui.adaptapi.FunctionStatus;

public interface IRVDC {
    /*
     * 获取后台下发的data 、remote、 rvdc参数接口
     *
     * 说明：后台已经设置了authorization，IHU重启后映射到adapt层读取。
     *
     * 返回：datacollection、remote、rvdc，BOOL类型
     *
     * 测试点：后台设置，读取
     *
     * */

    boolean getDataCollection();

    boolean getRemoteDiagnostics();

    boolean getRVDCStatus();

    /**
     * Neither callback has a default, so a listener must implement both.
     */
    interface IRVDCListener {
        /**
         * All three authorization flags arrive in one call, in the order data collection, remote
         * diagnostics, then DivstorStatus.
         */
        void onRVDCAuthorizationStatus(boolean DataCollStatus, boolean RemotedDiagnosticsStatus, boolean DivstorStatus);

        /**
         * The five parameters match what getMaVersionByServer, getMaidByServer,
         * getIsoTimeStampByServer, getNewStatusByServer and getReasonByServer return.
         */
        void onRVDCAssignmentNotificationByRVDCServer(int MAVersion, int MAID, String IsoTimeStamp, String NewStatus, String Reason);
    }

    FunctionStatus getRVDCCurrentStatus();

    /*
     * Set OFF/ON Data Collection switch
     *
     * 参数：OFF/ON
     *
     * 返回：成功or not
     *
     * 测试点：设置，返回
     *
     * */
    boolean setDataCollectionSwitch(boolean isOn);

    /*
     * Set OFF/ON Remote Diagnostics switch
     *
     * 参数：OFF/ON
     *
     * 返回：成功or not
     *
     * 测试点：设置，返回
     *
     * */
    boolean setRemoteDiagnosticsSwitch(boolean isOn);

    /*
     * 设置OFF/ON RVDC switch
     *
     * 参数：OFF/ON
     *
     * 返回：成功or not
     *
     * 测试点：设置，返回
     *
     * */
    boolean setRVDCSwitch(boolean isOn);

    /*
     * 获取后台下发的ma invalid版本到adapt层
     *
     * 说明：后台分配了invalid版本号，前提保证datecollection = 1 ,并且不在登录账号下。
     *
     * 返回：int
     *
     * 测试点：后台设置，读取
     *
     * */
    int getMaVersionByServer();
    /*
     * 获取后台下发的maid到adapt层
     *
     * 说明：后台分配了新的maid，前提保证datecollection = 1 ,并且不在登录账号下。
     *
     * 返回：int
     *
     * 测试点：后台设置，读取
     *
     * */
        int getMaidByServer();
    /*
     * 获取后台下发的IsoTimeStamp到adapt层
     *
     * 说明：后台分配了新的IsoTimeStamp，前提保证datecollection = 1 ,并且不在登录账号下。
     *
     * 返回：string
     *
     * 测试点：后台设置，读取
     *
     * */

    String getIsoTimeStampByServer();
     /*
     * 获取后台下发的NewStatus到adapt层
     *
     * 说明：后台下发了newstatus，前提保证datecollection = 1 ,并且不在登录账号下。
     *
     * 返回：string
     *
     * 测试点：后台设置，读取
     *
     * */
    String getNewStatusByServer();
     /*
     * 获取后台下发的ma版本reason到adapt层
     *
     * 说明：后台下发了reason，前提保证datecollection = 1 ,并且不在登录账号下。
     *
     * 返回：string
     *
     * 测试点：后台设置，读取
     *
     * */
    String getReasonByServer();

    /**
     * Registration here is named registerRVDCListener, not registerCallListener as in the other
     * tcam interfaces.
     */
    void registerRVDCListener(IRVDCListener IRVDCListener);

    void unregisterRVDCListener(IRVDCListener IRVDCListener);

}
