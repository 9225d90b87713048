/*
 * Defines the numeric IDs and value sets for a vehicle's digital key feature, as constants and
 * nested annotation types only, with no methods or state. Each KEY_FUNC_ constant is an int ID for
 * a key request or a reported result. Where an ID carries @PropValue, the named nested annotation
 * lists the int values that property may hold, so a caller reads a value and matches it against
 * that set. Most value sets have SOURCE retention and exist only at compile time;
 * KeySearchingState has CLASS retention, so it stays in the class file but is not readable by
 * reflection at runtime.
 */
package com.jallatec.xui.adaptapi.car.vehicle;

import com.jallatec.xui.adaptapi.PropValue;
import com.jallatec.xui.adaptapi.VendorDefinition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every property ID has the form 0x3300XX00, with a different XX for each of the eighteen IDs,
 * covering 0x01 through 0x12. A new ID must take an XX not yet used, or two properties would share
 * one number.
 */
public interface IDigitalKey {

    /**
     * SOURCE retention means the compiler drops this marker, so no class file or runtime code can
     * see it. It declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DigitalKeyFunction{}

    /**
     * 状态
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24",regid = "319306" ,notes = "24R2U2")
    @PropValue(DigitalKeyReqStsStatus.class)
    public static final int KEY_FUNC_DIGITAL_KEY_REQ_STS = 0x33000500;
    /**
     * 请求创建数字钥匙   body:  KEY_Create_DigitalKey_Msg
     * 数据体-》key_req_sts -》
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-02-01",regid = "658168" ,notes = "24R2U2")
    @PropValue(DigitalKeyType.class)
    public static final int KEY_FUNC_CREATE_DIGITAL_KEY = 0x33000100;
    /**
     * 请求搜索手机或者nfc钥匙   body:  KEY_Request_Get_Pairing_Key_Msg
     */
    @VendorDefinition(author="@SUPPLIER", project= "E245-CN",date = "2024-03-04",regid = "667788" ,notes = "24R2U2")
    public static final int KEY_FUNC_REQUEST_SEARCH_KEY = 0x33000E00;
    /**
     * 删除所有数字钥匙   无
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-02-01",regid = "658165" ,notes = "24R2U2")
    public static final int KEY_FUNC_DEL_ALL_DIGITAL_KEYS = 0x33000200;
    /**
     * 获取当前绑定手机   body: key_item_array ；   KEY_Key_Item_Msg
     * 数据体-》key_req_sts -》KEY_SEARCH_PHONE
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-02-01",regid = "319307" ,notes = "24R2U2")
    public static final int KEY_FUNC_GET_DIGITAL_KEYS = 0x33000400;
    /**
     * 解绑手机    无
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-02-01",regid = "658166,658167" ,notes = "24R2U2")
    public static final int KEY_FUNC_DEL_DIGITAL_KEY_ITEM = 0x33000300;
    /**
     * 一键备换钥匙
     */
    @VendorDefinition(author="@OEMPARTNER", project= "L946",date = "2024-06-28",regid = "182841" ,notes = "24R2U2")
    public static final int KEY_FUNC_ONE_REPLACEMENT_DIGITAL_KEY = 0x33001100;
    /**
     * 删除数字钥匙 // 无
     */
    @VendorDefinition(author="@OEMPARTNER", project= "L946",regid = "" ,notes = "24R2U2",date = "2025-08-08")
    public static final int KEY_FUNC_DEL_DIGITAL_KEY_STATUS = 0x33001200;
    /**
     * 钥匙管理设置 KEY_Key_Mngt_Settings_Msg
     */
    @VendorDefinition(author="@OEMPARTNER", project= "L946",date = "2024-06-28",regid = "667523" ,notes = "24R2U2")
    public static final int KEY_FUNC_KEY_MNGT_SETTINGS = 0x33001000;

    /**
     * 钥匙日志上传 无
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24",regid = "643956" ,notes = "24R2U2")
    public static final int KEY_FUNC_DIGITAL_KEY_LOG_UPLOAD = 0x33000D00;

    /**
     * 创建钥匙结果 返回上报 常亮
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @PropValue(PairingStatus.class)
    public static final int KEY_FUNC_DIGITAL_KEY_PAIRING_FAILED = 0x33000900;


    /**
     * 设置获取自动寻卡 状态
     */
    @VendorDefinition(author="@SUPPLIER", project= "E245-CN",date = "2024-03-04",regid = "667788" ,notes = "24R2U2")
    @PropValue(KeySearchingState.class)
    public static final int KEY_FUNC_KEY_SEARCHING_STATE  = 0x33000F00;

    /**
     * 数字钥匙删除结果会话结果返回上报
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @PropValue(DigitalKeyTerminationStatus.class)
    public static final int KEY_FUNC_DIGITAL_KEY_TERMINATION = 0x33000700;
    /**
     * 返回钥匙请求超时的阶段
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @PropValue(KeyResponseType.class)
    public static final int KEY_FUNC_DIGITAL_KEY_RES_TIMEOUT = 0x33000C00;

    /**
     * 数字钥匙跟踪接收等待
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @PropValue(TrackWaitType.class)
    public static final int KEY_FUNC_DIGITAL_KEY_TRACKING_WAIT = 0x33000A00;

    /**
     * 返回钥匙追踪不同状态
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @PropValue(TrackResultType.class)
    public static final int KEY_FUNC_DIGITAL_KEY_TRACKING_RESULT = 0x33000B00;

    /**
     * 返回数字钥匙暂停状态
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @PropValue(DigitalKeySuspensionStatus.class)
    public static final int KEY_FUNC_DIGITAL_KEY_SUSPENSION = 0x33000800;

    /**
     * 返回数字钥匙解除状态结果
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @PropValue(DigitalKeyUnpairStatus.class)
    public static final int KEY_FUNC_DIGITAL_KEY_UNPAIR = 0x33000600;



    @Retention(RetentionPolicy.SOURCE)
    @interface DigitalKeyType{
        /**
         * Fields of an annotation type are implicitly public static final, so these are plain
         * constants and not annotation elements that take values.
         */
        int DIGITAL_KEY_TYPE_OWNER = 0;
        int DIGITAL_KEY_TYPE_SHARED = 1;
    }
    /**
     * 主钥匙
     */
    public static final int DIGITAL_KEY_TYPE_OWNER = 0;
    /**
     * 分享钥匙
     */
    public static final int DIGITAL_KEY_TYPE_SHARED = 1;

    /**
     * 设置寻卡状态
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface KeySearchingState{
        /**
         * 0: IDLE
         */
        public static final int IDLE = 0;
        /**
         * 1: IN_PROCESS
         */
        public static final int IN_PROCESS = 1;
        /**
         * 2: NOT_PRESENT
         */
        public static final int NOT_PRESENT = 2;
        /**
         * 3: PRESENT
         */
        public static final int PRESENT = 3;
    }


    /**
     * 状态
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @Retention(RetentionPolicy.SOURCE)
    public @interface PairingStatus{

        /**
         * 无
         */
        public static final int IDLE = 0;

        /**
         * PairingStatus codes are sparse and out of order. The used values are 0 to 2, 9, 12, 18
         * to 25 and 32 to 40. A value received under KEY_FUNC_DIGITAL_KEY_PAIRING_FAILED must be
         * matched exactly, and one such as 5 has no name here.
         */
        public static final int RESEVRVED = 1;

        public static final int VERIFIER_UPDATED = 2;
        /**
         * 校验证书失败
         */
        public static final int CERTIFICATE_INVALID = 12;

        public static final int UTC_TI_LOST = 9;

        public static final int SECURE_CREATFAL = 22;

        public static final int TIMEOUT_FIVE = 33;

        public static final int WRITE_DATAFAL = 23;

        public static final int TIMEOUT_FOUR = 32;

        public static final int GETDATAFAL = 25;

        /**
         * The TIMEOUT_ constants take 18, 19, 24, 32 and 33, so one cannot be derived from
         * another. For example, TIMEOUT_ONE + 1 equals TIMEOUT_TWO (19), but TIMEOUT_TWO + 1 is
         * 20, which is PROTOCOL_MISMATCH.
         */
        public static final int TIMEOUT_ONE = 18;

        public static final int TIMEOUT_THREE = 24;

        public static final int TIMEOUT_TWO = 19;

        public static final int PROTOCOL_MISMATCH = 20;

        public static final int ERROR_MSG = 21;
        /**
         * 认证失败
         */
        public static final int AUTH_FAL = 34;
        /**
         * 认证失败
         */
        public static final int AUTHB_FAL = 35;
        /**
         * 密匙交互失败
         */
        public static final int EXCHANGE_COMFAL = 36;
        /**
         * 创建密匙交互失败
         */
        public static final int TIMEOUT_WAIT_DEVICE = 37;
        /**
         * 没有有效密钥
         */
        public static final int ERROR_NO_VALID_KEY = 38;
        /**
         * 车辆id为空
         */
        public static final int ERROR_EMPTY_VEHICLE_ID = 39;
        /**
         * 拒绝开锁
         */
        public static final int ERROR_REJECTED_OPING = 40;
    }


    /**
     * 请求数字钥匙超时
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyResponseType{
        /**
         * KeyResponseType names every value from 0 to 8 with no gap. It is the set for
         * KEY_FUNC_DIGITAL_KEY_RES_TIMEOUT.
         */
        public static final int IDLE = 0;

        public static final int CREATE_TIMEOUT = 2;

        public static final int DELETE_ALL_TIMEOUT = 3;
        /**
         * 读取钥匙清单超时
         */
        public static final int READ_KEYLIST_TIMEOUT = 4;

        public static final int RESERVE_TIME = 5;

        public static final int RESERVE_TIME_TWO = 6;

        public static final int RESERVE_TIME_THREE = 7;

        public static final int RESERVE_TIME_FOUR = 8;

        /**
         * Value 1 is declared after 8, so the order of declaration does not follow the order of
         * values. A switch that lists cases in declaration order must still include this one.
         */
        public static final int DELETE_TIMEOUT = 1;
    }


    /**
     * 数字钥匙跟踪接收等待
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackWaitType{
        /**
         * Only 0 and 1 are defined for KEY_FUNC_DIGITAL_KEY_TRACKING_WAIT. Any other number
         * received under that ID has no constant here.
         */
        public static final int IDLE = 0;
        public static final int SUCCESS = 1;
    }

    /**
     * 返回钥匙追踪不同状态
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackResultType{
        public static final int IDLE = 0;
        public static final int SUCCESS = 1;

        /**
         * TrackResultType keeps the same 0 and 1 as TrackWaitType and adds 2 and 3. Values from
         * KEY_FUNC_DIGITAL_KEY_TRACKING_RESULT can therefore reach 3, while the wait property tops
         * out at 1.
         */
        public static final int TRACKING_RECEIPT = 2;
        /**
         * 跟踪接收无效
         */
        public static final int RECEIPT_INVALID = 3;
    }

    /**
     * 返回数字钥匙暂停状态
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @Retention(RetentionPolicy.SOURCE)
    public @interface DigitalKeySuspensionStatus{
        /**
         * This is the set for KEY_FUNC_DIGITAL_KEY_SUSPENSION. REJECT_BNCM is 5 here but 6 in
         * DigitalKeyUnpairStatus and DigitalKeyTerminationStatus. A result must therefore be
         * decoded with the set tied to the property that reported it, not by name alone.
         */
        public static final int IDLE = 0;
        public static final int SUCCESS = 1;
        /**
         * 拒绝 不在车模式
         */
        public static final int REJECT_CARMOD = 3;
        /**
         * 用车模式
         */
        public static final int REJECT_USGMOD = 2;
        /**
         * 密钥不存在/已经被暂停
         */
        public static final int REJECT_KEY_NOT_EXIST = 4;
        /**
         * 蓝牙连接不可
         */
        public static final int REJECT_BNCM = 5;
    }

    /**
     * 返回数字钥匙解除状态结果
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @Retention(RetentionPolicy.SOURCE)
    public @interface DigitalKeyUnpairStatus{
        /**
         * This is the set for KEY_FUNC_DIGITAL_KEY_UNPAIR, contiguous from 0 to 6. REJECT_USGMOD
         * (2) and REJECT_CARMOD (3) carry the same numbers as in the suspension and termination
         * sets.
         */
        public static final int IDLE = 0;
        public static final int SUCCESS = 1;
        public static final int REJECT_USGMOD = 2;
        public static final int REJECT_CARMOD = 3;
        /**
         * 请求手机没有找到
         */
        public static final int REJECT_NO_MOBILE = 4;
        /**
         * 钥匙无效
         */
        public static final int REJECT_NO_KEY = 5;
        /**
         * Here 6 is the last value, while the suspension set uses 5 for the same name.
         */
        public static final int REJECT_BNCM = 6;
    }


    /**
     * 返回数字钥匙解除状态结果
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @Retention(RetentionPolicy.SOURCE)
    public @interface DigitalKeyTerminationStatus{
        /**
         * This is the set for KEY_FUNC_DIGITAL_KEY_TERMINATION. Its numbers match
         * DigitalKeyUnpairStatus except at 4, which is REJECT_KEY_NOT_EXIST here and
         * REJECT_NO_MOBILE there.
         */
        public static final int IDLE = 0;
        public static final int SUCCESS = 1;
        public static final int REJECT_USGMOD = 2;
        public static final int REJECT_CARMOD = 3;
        /**
         * Value 4 carries the same name and number as in DigitalKeySuspensionStatus.
         */
        public static final int REJECT_KEY_NOT_EXIST = 4;
        public static final int REJECT_NO_KEY = 5;
        public static final int REJECT_BNCM = 6;
    }


    /**
     * 数字钥匙请求反馈状态
     */
    @VendorDefinition(author="@vendorteam", project= "dx11",date = "2023-01-24")
    @Retention(RetentionPolicy.SOURCE)
    public @interface DigitalKeyReqStsStatus{

        /**
         * IDLE is 1 in this set, while every other value set in this interface uses 0 for IDLE.
         * Value 0 has no constant here, and the defined values run from 1 to 10 with no gap. This
         * set belongs to KEY_FUNC_DIGITAL_KEY_REQ_STS.
         */
        public static final int IDLE = 1;
        /**
         * 创建中
         */
        public static final int CREATING = 2;
        /**
         * 重置中
         */
        public static final int RESETTING = 3;
        /**
         * 删除中
         */
        public static final int DELETING = 4;

        /**
         * 寻找全部钥匙
         */
        public static final int SEARCHING_CARD = 5;
        /**
         * 搜索手机
         */
        public static final int SEARCHING_PHONE = 6;
        /**
         * 准备中
         */
        public static final int PREPARING_DATA = 7;
        /**
         * 创建成功
         */
        public static final int CREATE_SUCCESS = 8;
        /**
         * 短信已经发送
         */
        public static final int SMS_SENT = 9;
        /**
         * 配对码校验成功
         */
        public static final int PAIRING_CODE_VERIFIED = 10;
    }


}
