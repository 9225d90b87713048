/*
 * Defines the int message types and abstract operations for exchanging bytes with Dim. Outgoing
 * data is tagged with a DimSendMessageType value and passed to sendByteDataToDim for one byte or
 * sendByteArrayDataToDim for an array. Incoming data arrives through
 * IDimInteractionCallback.onReceived on a listener that registerCallback bound to a
 * DimReceiveMessageType value; unregisterCallback takes the same value and listener pair to undo
 * it. Both @IntDef annotations use SOURCE retention, so lint checks annotated arguments at build
 * time and nothing remains at run time. The create factory here returns null, so callers must
 * check its result before use.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import android.content.Context;

import androidx.annotation.IntDef;

import com.jallatec.xui.adaptapi.AdaptAPI;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Dim 透传 ----Android与QNX中间进程交互接口
 */
public abstract class DimInteraction extends AdaptAPI {

    /**
     * Android发生事件,给Dim发送通知
     **/
    @IntDef(value = {DIM_TYPE_GPS,
            DIM_TYPE_EXTEND,
            DIM_TYPE_REARVIEW_STATUS,
            DIM_TYPE_MIRROR_STATUS,
            DIM_TYPE_HUD_STATUS,
            DIM_TYPE_ARHUD_STATUS,
            DIM_TYPE_DIM_MENU_LIST,
            DIM_TYPE_MUSIC_MENU,
            DIM_TYPE_RESTART_STATUS,
            DIM_TYPE_DESK_VIEW,
            DIM_TYPE_RESET_FINISH,
            DIM_TYPE_QNX_VERSION,
            DIM_TYPE_SPEED,
            DIM_TYPE_SNOW_MODE,
            DIM_TYPE_BRIGHT,
            DIM_TYPE_SCREEN_STATUS,
            DIM_TYPE_VEHICLEBACKLLLMN,
            DIM_TYPE_TBT_STATUS,
            DIM_TYPE_QNX_AVM_STATUS,
            DIM_TYPE_DAYNIGHT_MODE,
            DIM_TYPE_CHARGING_STATUS,
            DIM_TYPE_QNX_POWEROFF_NOTIFY,
            DIM_TYPE_SOC_CODE,
            DIM_TYPE_CNSL_BRIGHT_LEVEL,
            DIM_TYPE_LANGUAGE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DimSendMessageType {
    }

    /**
     * 周围环境信息
     **/
    public static final int DIM_TYPE_GPS = 528;//周围环境信息
    public static final int DIM_TYPE_EXTEND = 528;//预留优化 不再提供

    /**
     * Android给出对Dim主动请求的应答
     **/
    public static final int DIM_TYPE_REARVIEW_STATUS = 513;
    /**
     * Values in this group are not declared in numeric order, e.g. 515 comes before 514; only the
     * int value travels with a message, so declaration order changes nothing. Together with 513
     * above they fill 513–527 except 516 and 517, which have no name in this class.
     */
    public static final int DIM_TYPE_MIRROR_STATUS = 515;
    public static final int DIM_TYPE_HUD_STATUS = 514;
    public static final int DIM_TYPE_ARHUD_STATUS = 523;
    public static final int DIM_TYPE_DIM_MENU_LIST = 519;
    public static final int DIM_TYPE_MUSIC_MENU = 518;
    public static final int DIM_TYPE_RESTART_STATUS = 520;
    public static final int DIM_TYPE_DESK_VIEW = 524;
    public static final int DIM_TYPE_RESET_FINISH = 525;
    public static final int DIM_TYPE_QNX_VERSION = 526;
    public static final int DIM_TYPE_SPEED = 527;
    public static final int DIM_TYPE_SNOW_MODE = 522;
    public static final int DIM_TYPE_BRIGHT = 521;

    /**
     * Android车机状态信息广播
     **/
    public static final int DIM_TYPE_SCREEN_STATUS = 530;
    /**
     * This group uses 529, 530 and 535–537 in decimal and then switches to hex; the compiler
     * treats both notations as the same int.
     */
    public static final int DIM_TYPE_VEHICLEBACKLLLMN = 529;
    public static final int DIM_TYPE_TBT_STATUS = 536;
    public static final int DIM_TYPE_QNX_AVM_STATUS = 535;
    public static final int DIM_TYPE_DAYNIGHT_MODE = 537;
    /**
     * 0x22a is 554 and 0x22c on the next line is 556, so both lie above every decimal value in the
     * send set.
     */
    public static final int DIM_TYPE_CHARGING_STATUS = 0x22a;
    public static final int DIM_TYPE_QNX_POWEROFF_NOTIFY = 0x22c;
    /**
     * 0x23c is 572, 0x246 is 582 and 0x243 is 579, so DIM_TYPE_LANGUAGE sorts below
     * DIM_TYPE_CNSL_BRIGHT_LEVEL even though it is declared after it.
     */
    public static final int DIM_TYPE_SOC_CODE = 0x23c;
    public static final int DIM_TYPE_CNSL_BRIGHT_LEVEL = 0x246;
    public static final int DIM_TYPE_LANGUAGE = 0x243;


    /**
     * Dim主动发出命令或状态改变给Android
     **/
    @IntDef(value = {DIM_TYPE_CB_TIME,
            DIM_TYPE_CB_LANGUAGE,
            DIM_TYPE_CB_CHARGINGTIME,
            DIM_TYPE_CB_OUTSPEEK_SWITCH,
            DIM_TYPE_CB_PRESS_SWITCH,
            DIM_TYPE_CB_BRIGHT_MODEL,
            DIM_TYPE_CB_BRIGHT_LEVEL,
            DIM_TYPE_CB_DESK_SWITCH,
            DIM_TYPE_CB_EXT_VIEW,
            DIM_TYPE_CB_BTPHONE_STS,
            DIM_TYPE_CB_BTPHONE_INFO,
            DIM_TYPE_CB_DIMMENU_STATUS,
            DIM_TYPE_CB_HUD_SWITCH,
            DIM_TYPE_CB_TBT_DISPLAY_STATUS,
            DIM_TYPE_CB_CHARGING_START_TIME,
            DIM_TYPE_CB_CHARGING_END_TIME,
            DIM_TYPE_CB_OUTSPEEK_TYPE,
            DIM_TYPE_CB_ANDROID_BOOT_COMPLETE,
            DIM_TYPE_CB_ANDROID_HEART_BEAT,
            DIM_TYPE_CB_AUTO_BRIGHT,
            DIM_TYPE_CB_ANDROID_REBOOT,
            DIM_TYPE_CB_SNOWMODE_SWITCH,
            DIM_TYPE_CB_SNOWMODE_STATUS,
            DIM_TYPE_CB_ARHUD_SWITCH,
            DIM_TYPE_CB_ARHUD_STATUS,
            DIM_TYPE_CB_DESK_MODE,
            DIM_TYPE_CB_RESET,
            DIM_TYPE_CB_DIM_ALARM_SOUND,
            DIM_TYPE_CB_AVAS_SWITCH,
            DIM_TYPE_CB_DAY_NIGHT_MODE,
            DIM_TYPE_CB_PDC_ALARM,
            DIM_TYPE_CB_QNX_VERSION_REQUEST,
            DIM_TYPE_CB_BG_FG,
            DIM_TYPE_CB_DIM_DISPLAY,
            DIM_TYPE_CB_SCREEN_STATUS,
            DIM_TYPE_CB_OMS,
            DIM_TYPE_CB_ANDROID_COMMU_RESET,
            DIM_TYPE_CB_VEHICLE_LOCK_SOUND,
            DIM_TYPE_CB_ANDROID_RESET,
            DIM_TYPE_CB_DIM_LANGUAGE,
            DIM_TYPE_CB_WEATHER_TYPE,
            DIM_TYPE_CB_NAVI_INFO,
            DIM_TYPE_CB_MEDIA_INFO,
            DIM_TYPE_CB_BTPHONE_INFO,
            DIM_TYPE_CB_PLAYING_INFO,
            DIM_TYPE_CB_VOLUME_INFO,
            DIM_TYPE_CB_SET_CNBL_BRIGHTNESS,
            DIM_TYPE_CB_CNBL_SCREENSTATUS,
            DIM_TYPE_CB_GET_CNBL_BRIGHTNESS,
            DIM_TYPE_CB_NOTIFY_RESETING_MODE

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DimReceiveMessageType {
    }

    /**
     * The DIM_TYPE_CB_ values run from 257 to 329, plus 3079–3081 further down, while the send
     * values above run from 513 to 582; the two sets share no number, so a value alone shows which
     * set it belongs to.
     */
    public static final int DIM_TYPE_CB_TIME = 257;//车机时间下发给QNX
    public static final int DIM_TYPE_CB_LANGUAGE = 258;//车机语言下发给Qnx
    public static final int DIM_TYPE_CB_CHARGINGTIME = 259;//车机充电时间下发Qnx
    public static final int DIM_TYPE_CB_OUTSPEEK_SWITCH = 260;//车外扬声器开关下发给Qnx
    /**
     * Jumps from 260 to 268, so 261–267 have no name here.
     */
    public static final int DIM_TYPE_CB_PRESS_SWITCH = 268;//压力怠机发送给Qnx
    public static final int DIM_TYPE_CB_BRIGHT_MODEL = 269;//车机亮度模式发给Qnx
    public static final int DIM_TYPE_CB_BRIGHT_LEVEL = 270;//车机亮度的值发给Qnx
    public static final int DIM_TYPE_CB_DESK_SWITCH = 271;//中控桌面UI开关发给Qnx
    public static final int DIM_TYPE_CB_EXT_VIEW = 272;//生效类型外视图发给Qnx
    /**
     * 273, 275 and then 274 are declared out of numeric order; as with the send group, only the
     * value matters.
     */
    public static final int DIM_TYPE_CB_BTPHONE_STS = 273;//车机准备好蓝牙连接状态发给Qnx 。（Android ready）
    public static final int DIM_TYPE_CB_DIMMENU_STATUS = 275;//车机仪表状态发给Qnx
    public static final int DIM_TYPE_CB_HUD_SWITCH = 274;//车机HUD开关发给Qnx
    public static final int DIM_TYPE_CB_TBT_DISPLAY_STATUS = 276;//车机TBT显示状态发给Qnx
    public static final int DIM_TYPE_CB_CHARGING_START_TIME = 282;//预约空调启动时间发给Qnx
    public static final int DIM_TYPE_CB_CHARGING_END_TIME = 283;//预约空调停止时间发给Qnx
    /**
     * 280 is declared before 277 and 278, and 279 and 281 have no name in this class.
     */
    public static final int DIM_TYPE_CB_OUTSPEEK_TYPE = 280;  //车外提示音模式发给Qnx
    public static final int DIM_TYPE_CB_ANDROID_BOOT_COMPLETE = 277; //Android启动主动通知Qnx(Android服务启动完成并激活蓝牙)
    public static final int DIM_TYPE_CB_ANDROID_HEART_BEAT = 278; //Android心跳数据给Qnx
    public static final int DIM_TYPE_CB_AUTO_BRIGHT = 285;//车机自动亮度开关发给Qnx
    public static final int DIM_TYPE_CB_ANDROID_REBOOT = 286; //Android重启主动通知Qnx(即将要复位)
    public static final int DIM_TYPE_CB_SNOWMODE_SWITCH = 287;//雪地模式开关发给Qnx
    public static final int DIM_TYPE_CB_SNOWMODE_STATUS = 288;//雪地模式具体状态发给Qnx
    public static final int DIM_TYPE_CB_ARHUD_STATUS = 289;//ARHUD状态发给Qnx
    /**
     * 284 falls numerically between 283 and 285, though it is declared after 289.
     */
    public static final int DIM_TYPE_CB_ARHUD_SWITCH = 284;//ARHUD开关发给Qnx
    public static final int DIM_TYPE_CB_DESK_MODE = 290;// decktop模式发给Qnx-> ARHUD
    public static final int DIM_TYPE_CB_RESET = 291;//中控通知qnx需要辅助重启
    public static final int DIM_TYPE_CB_DIM_ALARM_SOUND = 292; //QNX djaSerialize.c -uiAdjustreq_ConfParameterSet=0x0124
    /**
     * 292, 296, 293, 294 and 295 are declared in that order; together they still fill 292–296 with
     * no gap.
     */
    public static final int DIM_TYPE_CB_PDC_ALARM = 296; //QNX djaSerialize.c -uiAdjustreq_ConfParameterSet=0x0138
    public static final int DIM_TYPE_CB_AVAS_SWITCH = 293; //QNX djaSerialize.c -uiAdjustreq_ConfParameterSet=0x0128
    public static final int DIM_TYPE_CB_QNX_VERSION_REQUEST = 294; //qnx版本请求
    public static final int DIM_TYPE_CB_DAY_NIGHT_MODE = 295;   //QNX djaSerialize.c -uiAdjustreq_ConfParameterSet=0x0134
    /**
     * 297–299 and 301 have no name, and 302 is declared after 303.
     */
    public static final int DIM_TYPE_CB_BG_FG = 300;//Dim 前后台切换
    public static final int DIM_TYPE_CB_SCREEN_STATUS = 303; //车机屏幕状态
    public static final int DIM_TYPE_CB_DIM_DISPLAY = 302;
    public static final int DIM_TYPE_CB_OMS = 304;
    public static final int DIM_TYPE_CB_ANDROID_COMMU_RESET = 305; // Android转发中控复位启动Android主动通知Dim
    public static final int DIM_TYPE_CB_VEHICLE_LOCK_SOUND = 306; //Qnx zms 通知android 锁声（findcar）
    /**
     * 307, 309, 310, 312, 317 and 318 are unnamed between 306 and 320.
     */
    public static final int DIM_TYPE_CB_ANDROID_RESET = 308;
    public static final int DIM_TYPE_CB_DIM_LANGUAGE = 311;
    public static final int DIM_TYPE_CB_WEATHER_TYPE = 313; //车机需要给qnx的天气情况
    public static final int DIM_TYPE_CB_NAVI_INFO = 314;// 车机需要给qnx的地图信息
    public static final int DIM_TYPE_CB_MEDIA_INFO = 315;// 车机需要给qnx的媒体信息
    public static final int DIM_TYPE_CB_BTPHONE_INFO = 316;// 车机需要给qnx的 蓝牙电话信息
    public static final int DIM_TYPE_CB_PLAYING_INFO = 319;// 车机需要给qnx的 正在播放信息
    public static final int DIM_TYPE_CB_VOLUME_INFO = 320;// 车机需要给qnx的 音量信息
    /**
     * 0x142 is 322, 0x143 is 323 and 0x144 is 324, continuing the decimal run after 320 with 321
     * left unnamed.
     */
    public static final int DIM_TYPE_CB_SET_CNBL_BRIGHTNESS = 0x142; //设置母屏亮度:0~20(0~100%) 通知QNX
    public static final int DIM_TYPE_CB_CNBL_SCREENSTATUS = 0x143; // 母屏亮灭屏状态 qnx告诉给安卓
    public static final int DIM_TYPE_CB_GET_CNBL_BRIGHTNESS = 0x144; // 母屏亮度获取  qnx告诉给安卓
    /**
     * 0x149 is 329, the highest value in DimReceiveMessageType, leaving 325–328 unnamed.
     */
    public static final int DIM_TYPE_CB_NOTIFY_RESETING_MODE = 0x149;


    //XSS qnx
    public static final int DIM_TYPE_CB_QNX_LOG_EXPORT = 0xC07;
    /**
     * 0xC07 through 0xC09 are 3079 through 3081. None of the three is listed in
     * DimReceiveMessageType, so where a parameter carries that annotation, such as the cmd of
     * registerCallback, lint's IntDef check reports these values.
     */
    public static final int DIM_TYPE_CB_QNX_LOG_DELETE = 0xC08;
    public static final int DIM_TYPE_CB_QNX_LOG_LEVEL_ADJUST = 0xC09;


    /**
     * Dim消息回调接口
     */
    public interface IDimInteractionCallback {

        /**
         * Dim消息接收回调
         *
         * @param cmd 消息类型 Type
         * @param msg 消息 value
         */
        void onReceived(@DimReceiveMessageType int cmd, byte[] msg);
    }

    /**
     * 加载Dim交互实例
     *
     * @param context 上下文
     * @return DimInteraction
     */
    public static DimInteraction create(Context context) {
        // Returns null rather than an instance, so any call on the result without a null check
        // throws NullPointerException.
        return null;
    }


    /**
     * 向Dim发送消息
     *
     * @param cmd     消息分类广播
     * @param context 消息实体，单个byte
     */
    public abstract void sendByteDataToDim(@DimSendMessageType int cmd, byte context);

    /**
     * 向Dim发送数组消息
     *
     * @param cmd     消息分类广播
     * @param context 消息实体，byte数组类型
     */
    public abstract void sendByteArrayDataToDim(@DimSendMessageType int cmd, byte[] context);

    /**
     * 注册回调
     *
     * @param cmd  消息分类广播
     * @param call 回调接口
     */
    public abstract void registerCallback(@DimReceiveMessageType int cmd, IDimInteractionCallback call);

    /**
     * 卸载回调
     *
     * @param cmd  消息分类广播
     * @param call 回调接口
     */
    public abstract void unregisterCallback(@DimReceiveMessageType int cmd, IDimInteractionCallback call);
}
