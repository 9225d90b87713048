package com.jallatec.xui.adaptapi.car.vehicle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 导航功能
 */
public interface INavi {
    /**
     * Source retention means the compiler drops this marker. It tags the id constants for readers
     * and source tools only, and reflection cannot find it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface NaviFunction {
    }

    /**
     * 导航状态
     * 0：空闲状态
     * 1：导航状态
     * 2：巡航状态
     * 3：路线复位状态
     */
    /**
     * Int32
     */
    @NaviFunction
    int NAVI_FUNC_NAV_STATUS = 906035456;

    /**
     * TBT（转弯提示/引导）距离
     * Type: Float(自定义)
     */
    @NaviFunction
    int NAVI_FUNC_TBT_DISTANCE = 906035712;

    /**
     * TBT（转弯提示/引导）箭头
     * @TURN_NONE = 0x00;
     * 直行 @TURN_STRAIGHT = 0x01;
     * 前往直行 @TURN_GOTOSTRAIGHT = 0x02;
     * 掉头 @TURN_AROUND = 0x03;
     * 左转 @TURN_LEFT = 0x04;
     * 左前方转向 @TURN_LEFT_FRONT = 0x05;
     * 左后方转向 @TURN_LEFT_BEHIND = 0x06;
     * 左转弯掉头 @TURN_LEFT_ROUND = 0x07;
     * 到达左侧 @TURN_ARRIVE_LEFT = 0x08;
     * 靠左行 @TURN_TURN_LEFT_goble = 0x09;
     * 向左转进环岛 @TURN_TURN_INTO_LEFT_goble = 0x0A;
     * 穿过环岛 @TURN_CROSS_goble = 0x0B;
     * 各种环岛（右侧通行） @TURN_SUNDRY_goble = 0x0C;
     * TMC @TURN_TMC = 0x0D;
     * 右转 @TURN_RIGHT = 0x0E;
     * 右前方转向 @TURN_RIGHT_FRONT = 0x0F;
     * 右后方转向 @TURN_RIGHT_BEHIND = 0x10;
     * 右转弯掉头 @TURN_LEFT_ROUND = 0x11;
     * 到达右侧 @TURN_ARRIVE_RIGHT = 0x12;
     * 靠右行 @TURN_TURN_KEEP_RIGHT = 0x13;
     * 向右转进环岛 @TURN_TURN_INTO_RIGHT = 0x14;
     * 渡船 @TURN_FERRY_BOAT = 0x15;
     * 从渡船上岸 @TURN_GETOFF_FERRY_BOAT = 0x16;
     * 第三个正交岔道 @TURN_THREE_ORTHOGONAL = 0x17;
     * DE_TOLLGATE = 0x26;
     */
    /**
     * Int32
     */
    @NaviFunction
    int NAVI_FUNC_TBT_ARROW = 906035968;

    /**
     * 推荐使用的车道
     * 先假设有8条车道，依靠右侧为1依次到8
     * Type:
     * * Int32[]
     */
    @NaviFunction
    int NAVI_FUNC_SUGGEST_LANES = 906036224;

    /**
     * 导航限速
     * 发送限速
     */
    /**
     * Int32
     */
    @NaviFunction
    int NAVI_FUNC_LIMITED_SPEED = 906036480;

    /**
     * 导航限速状态
     */
    @NaviFunction
    int NAVI_FUNC_LIMITED_STATUS = 906036480;

    /**
     * 总距离
     */
    @NaviFunction
    int NAVI_FUNC_TOTAL_DISTANCE = 906036992;

    /**
     * 总时间
     */
    @NaviFunction
    int NAVI_FUNC_TOTAL_DURATION = 906037248;

    /**
     * 当前道路等级
     * type     枚举
     * 0x00         \n高速公路\n
     * 0x01         \n国道\n
     * 0x02         \n省道\n
     * 0x03         \n县道\n
     * 0x04         \n乡镇公路(乡间道路)\n
     * 0x05         \n县乡级公路(城乡接合部)\n
     * 0x06         \n城市快速路系统\n
     * 0x07         \n主要大街、城市快速道\n
     * 0x08         \n主要的市区道路\n
     * 0x09         \n一般的市区道路\n
     * 0x0A         \n未导航道路\n
     * -1           \n道路类型错误\n
     */
    /**
     * Int32
     */
    @NaviFunction
    int NAVI_FUNC_ROAD_TYPE = 906036736;

    /**
     * 显示下一路段名称 类型：string
     */
    /**
     * String (自定义)
     */
    @NaviFunction
    int NAVI_FUNC_TBT_NEXT_ROAD_NAME = 906037504;

    /**
     * 道路类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RoadType {
        /**
         * Constants in an annotation type are implicitly public static final ints, so these serve
         * as plain values of NAVI_FUNC_ROAD_TYPE. Codes 0x00 to 0x0A follow the order listed on
         * that id.
         */
        int HIGHWAY = 0x00;//高速公路
        int NATIONAL_HIGHWAY = 0x01;//国道
        int PROVINCIAL_ROAD = 0x02;//省道
        int COUNTRY_ROAD = 0x03;//县道
        int TOWNSHIP_ROAD = 0x04;//乡镇公路(乡间道路)
        int COUNTRY_RURAL_INTERIOR_ROAD = 0x05;//县乡级公路(城乡接合部)
        int URBAN_EXPRESSWAY = 0x06;//城市快速路系统
        int MAIN_ROAD = 0x07;//主要大街、城市快速道
        int SECONDARY_ROAD = 0x08;//主要的市区道路
        int ORDINARY_ROAD = 0x09;//一般的市区道路
        int NON_NAVIGATION_ROAD = 0x0A;//未导航道路
        /**
         * This is the only negative value. Check for it before treating a road type as one of the
         * eleven codes 0x00 to 0x0A.
         */
        int ROAD_NAVI_ERROR = -1;  //道路类型错误
    }

    /**
     * 导航状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface NaviStatus {
        /**
         * These are the same four codes, in the same order, as listed on NAVI_FUNC_NAV_STATUS. Any
         * other int falls outside this set.
         */
        int NAVI_STATUS_IDLE = 0x00;//空闲状态
        int NAVI_STATUS_GUIDE = 0x01;//导航状态
        int NAVI_STATUS_CRUISE = 0x02;//巡航状态
        int NAVI_STATUS_RESET = 0x03;//路线复位状态
    }
}
