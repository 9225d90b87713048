/*
 * Collects int property IDs for screen, key, mirror and rear brightness and day/night mode
 * settings, several of them deprecated, together with annotation types kept only in source. Two
 * @PropValue annotations tie mode properties to the type that lists their allowed values:
 * IVehicle.DayModeSettings and the nested RearBrightnessDaymode. RearBrightnessDaymode repeats,
 * value for value, the three rear mode constants declared directly on the interface. AppMask holds
 * a separate set of small integer codes plus an all-bits value.
 */
package com.jallatec.xui.adaptapi.car.vehicle;

import com.jallatec.xui.adaptapi.PropValue;
import com.jallatec.xui.adaptapi.VendorDefinition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IDayMode {
    /**
     * SYNC and SETTING share the 0x2015 prefix with the three deprecated brightness limits below;
     * the other IDs here use the 0x2002, 0x2902 or 0x2903 prefixes.
     */
    int SETTING_FUNC_DAYMODE_SYNC = 0x20150200;
    /**
     * The two day-mode IDs differ only in the third byte, 0x01 here versus 0x02 for SYNC.
     */
    int SETTING_FUNC_DAYMODE_SETTING = 0x20150100;
    /**
     * Deprecated IDs remain ordinary compile-time constants; code using them still builds, but
     * javac reports deprecation warnings.
     */
    @Deprecated
    int SETTING_FUNC_BRIGHTNESS_MIN = 0x20150900;
    /**
     * Min, max and step take third bytes 0x09, 0x08 and 0x07 in the 0x2015 group, so a new ID
     * there must avoid these as well as 0x01 and 0x02.
     */
    @Deprecated
    int SETTING_FUNC_BRIGHTNESS_MAX = 0x20150800;
    @Deprecated
    int SETTING_FUNC_BRIGHTNESS_STEP = 0x20150700;
    //夜间模式下可调整屏幕亮度
    @VendorDefinition(author = "@LEVC", date = "2023-05-19", project = "xe08")
    int SETTING_FUNC_BRIGHTNESS_NIGHT = 0x20020f00;
    //白天模式下可调整屏幕亮度
    @VendorDefinition(author = "@LEVC", date = "2023-05-19", project = "xe08")
    int SETTING_FUNC_BRIGHTNESS_DAY = 0x20020e00;
    //车辆当前时间模式选择
    @PropValue(IVehicle.DayModeSettings.class)
    int SETTING_FUNC_BRIGHTNESS_DAYMODE = 0x29020000;
    //设置屏幕亮度联动
    int SETTING_FUNC_BACKLIGHT_LINKAGE = 0x29020100;
    //设置按键亮度联动
    int SETTING_FUNC_BRIGHTNESS_KEY = 0x29020800;
    //设置后视镜镜面亮度联动
    int SETTING_FUNC_BRIGHTNESS_REAR_VIEW_MIRROR = 0x29020a00;

    //设置屏幕亮度值
    @VendorDefinition(author = "@GEELY", date = "2025-01-08",regid = "676218" , notes = "24R2U2",project = "P177", requirement = "")
    int SETTING_FUNC_BRIGHTNESS = 0x29020400;
    //设置屏显上的键盘灯开关
    @VendorDefinition(author = "@GEELY", date = "2025-01-08",regid = "182841" , notes = "24R2U2",project = "P177", requirement = "")
    int SETTING_FUNC_BRIGHTNESS_BACKLIGHT = 0x29020200;
    //设置屏显上的键盘灯调节
    @VendorDefinition(author = "@GEELY", date = "2025-01-08",regid = "676216" , notes = "24R2U2",project = "P177", requirement = "")
    int SETTING_FUNC_BRIGHTNESS_AUTO_ADJUST = 0x29020300;
    //设置屏显上的键盘灯最大
    int SETTING_FUNC_BRIGHTNESS_BACKLIGHT_MAX = 0x29030200;
    //设置屏显上的键盘灯最小
    int SETTING_FUNC_BRIGHTNESS_BACKLIGHT_MIN = 0x29030300;
    //设置屏显上的键盘灯步长
    int SETTING_FUNC_BRIGHTNESS_BACKLIGHT_STEP = 0x29030400;

    //设置夜间模式RDHU屏幕亮度
    @VendorDefinition(author = "@GEELY", project="P177" , date = "2025-01-08" , regid = "693223", notes = "24R2U2", requirement = "")
    int SETTING_FUNC_BRIGHTNESS_DIM = 0x29020900;

    //设置夜间模式SOC屏幕亮度
    @VendorDefinition(author = "@JALLATEC", date = "2021-10-14")
    @Deprecated
    int SETTING_FUNC_BRIGHTNESS_SCREEN = 0x29030500;

    /**
     * 设置RDHU APP设置的屏幕亮度
     *
     * @see Integer
     * @type int
     * @prop_value 101~255
     * @prop_value r
     */
    @VendorDefinition(author = "@GEELY", date = "2025-06-10", notes = "", project = "L946", regid = "", requirement = "")
    int SETTING_FUNC_APP_SET_BRIGHTNESS = 0x29030c00;
    /**
     * 根据SOC夜间模式状态调节RDHU屏显亮度
     *
     * @see Integer
     * @type int
     * @prop_value 0: 关闭
     * 1: 打开
     */
    @VendorDefinition(author = "@GEELY", date = "2025-08-08", notes = "", project = "P789", regid = "989641", requirement = "")
    int SETTING_FUNC_ASD_SCREEN_BACKLIGHT = 0x29031000;
    /**
     * 根据亮度调节RDHU屏显亮度
     *
     * @see Integer
     * @type int
     * @prop_value [1,5]
     */
    @VendorDefinition(author = "@GEELY", date = "2025-07-07", notes = "", project = "L946", regid = "", requirement = "")
    int SETTING_FUNC_BRIGHTNESS_CNSL = 0x29030D00;
    //RDHU应用设置的屏幕亮度
    @VendorDefinition(author = "@GEELY", date = "2025-07-10", notes = "", project = "L946", regid = "", requirement = "")
    int SETTING_FUNC_RDHU_APP_SET_BRIGHTNESS = 0x29030e00;

    //画面温度/画面色彩设置
    int SETTING_FUNC_SCREEN_TEMPERATURE = 0x29030600;
    //开启RDHU夜间模式
    @VendorDefinition(author = "@JALLATEC", date = "2024-04-10")
    @Deprecated
    int SETTING_FUNC_NIGHTMODE = 0x29030700;
    //设置RDHU一键开启RSD夜间模式亮度保持RDHU与车机状态一致开关
    @VendorDefinition(author = "@LEVC", date = "2023-05-19", project = "xe08")
    int SETTING_FUNC_RSD_SCREEN_BACKLIGHT_SWITCH = 0x29020C00;
    /**
     * 设置ASD夜间模式RDHU屏幕亮度
     *
     * @see Integer
     * @type int
     * @prop_value 101~255
     */
    @VendorDefinition(author = "@LEVC", date = "2023-04-10", project = "xe08")
    int SETTING_FUNC_ASD_SCREEN_BACKLIGHT_SWITCH = 0x29020B00;

    /**
     * 设置RDHU功能灯带状态
     *
     * @see Integer
     * @type int
     */
    @VendorDefinition(author = "@GEELY", date = "205-04-07", notes = "", project = "L946,P177", regid = "", requirement = "")
    int SETTING_FUNC_CSD_BACK_LIGHT_STATUS = 0x29030b00;

    /**
     * Across the 0x2903 group the third bytes 0x02 through 0x10 are all taken, this one holding
     * 0x08, so a new ID in that group needs a third byte outside that range to stay unique.
     */
    @VendorDefinition(author = "@GEELY", date = "2024-06-24", project = "L946", regid = "693366", notes = "24R2U2")
    int SETTING_FUNC_BRIGHTNESS_DIM_AUTO_ADJUST = 0x29030800;
    /**
     * Hex letter case varies between IDs, as in 0x29030D00 and 0x29030d00, but the compiler reads
     * both the same; only the numeric value matters when checking for clashes.
     */
    @VendorDefinition(author = "@GEELY", date = "2024-12-26", project = "L946,P177", regid = "693223", notes = "24R2U2", requirement = "")
    int SETTING_FUNC_USER_BRIGHTNESS_DIM_PROGRESSBAR_STATUS = 0x29030a00;
    /**
     * This annotation applies to SETTING_FUNC_BRIGHTNESS_RFD, declared after the doc comment; its
     * value 0x29030900 falls between the 0x08 and 0x0a IDs above.
     */
    @VendorDefinition(author = "@GEELY", date = "2024-07-09", project = "L946" , regid = "682808" , notes = "24R2U2")
    /**
     * SOC根据RDHU地磁状态调节屏显亮度地磁状态
     *
     * @see Integer
     * @type int
     * @prop_value 101~255
     */
    int SETTING_FUNC_BRIGHTNESS_RFD = 0x29030900;
    /**
     * 车机根据车外光照强度调节屏幕亮度联动
     *
     * @see Integer
     * @type int
     * @prop_value 0: 关闭
     * 1: 打开
     */
    @VendorDefinition(author = "@GEELY", date = "2025-07-17", project = "P177", regid = "", notes = "DHUP-70252", requirement = "")
    int SETTING_FUNC_BRIGHTNESS_DIM_WITH_FLAGT = 0x29030f00;

    /**
     * 昼夜模式TT方控屏显
     */
    int REAR_BRIGHTNESS_DAYMODE_AUTO = 0x29020d03;
    /**
     * These two, with the AUTO constant above, hold the same values as the members of
     * RearBrightnessDaymode; changing one copy without the other makes code using the
     * interface-level name and code using the nested name disagree.
     */
    int REAR_BRIGHTNESS_DAYMODE_DAY = 0x29020d01;
    /**
     * Each rear mode value is the property ID 0x29020d00 plus a low byte: 1 for day, 2 for night,
     * 3 for auto.
     */
    int REAR_BRIGHTNESS_DAYMODE_NIGHT = 0x29020d02;


    /**
     * @type int
     * @prop_value {@link RearBrightnessDaymode}
     * @see Integer
     * 昼夜模式TT方控屏显
     */
    @PropValue(RearBrightnessDaymode.class)
    @VendorDefinition(author = "@LEVC", date = "2023-08-22", project = "xe08")
    int SETTING_FUNC_REAR_BRIGHTNESS_DAYMODE = 0x29020d00;

    /**
     * IDayMode 后排昼夜模式状态定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RearBrightnessDaymode {
        /**
         * Fields in an annotation type are implicitly public static final, so these are plain int
         * constants reachable as RearBrightnessDaymode.REAR_BRIGHTNESS_DAYMODE_AUTO, and inside
         * this type they hide the same-named interface fields.
         */
        int REAR_BRIGHTNESS_DAYMODE_AUTO = 0x29020d03;
        int REAR_BRIGHTNESS_DAYMODE_DAY = 0x29020d01;
        int REAR_BRIGHTNESS_DAYMODE_NIGHT = 0x29020d02;
    }

    /**
     * IDayMode 函数编号
     * <p>
     * 函数种类区分：
     * 1) 夜间模式可调亮度值类
     * 2) 白天模式可调亮度值类
     * 3) 昼夜模式状态类
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DayModeFunction {

    }

    /**
     * With SOURCE retention AppMask is dropped from class files and cannot be found by reflection,
     * yet its int fields stay ordinary constants usable anywhere.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AppMask {
        /**
         * 0xFFFFFFFF is -1 as a Java int, with all 32 bits set; it does not equal the long
         * 4294967295L, so comparisons must stay in int.
         */
        int APP_CLEAR_ALL = 0xFFFFFFFF;
        /**
         * Zero: a bitwise AND with it clears every bit.
         */
        int APP_NONE =0x00;
        /**
         * The codes run 1 to 6 one apart, so they are distinct values rather than separate bits;
         * 0x03 has the same bits as 0x01 | 0x02.
         */
        int APP_IQIYI_U0 =0x01;
        int APP_IQIYI_U10 =0x02;
        int APP_IQIYI_U11 =0x03;
        /**
         * The second triple, 0x04 to 0x06, repeats the U0, U10, U11 suffix order of the first
         * triple at 0x01 to 0x03.
         */
        int APP_MIGU_U0 =0x04;
        int APP_MIGU_U10 =0x05;
        int APP_MIGU_U11 =0x06;
    }
}
