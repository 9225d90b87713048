/*
 * Declares integer function IDs for a media channel covering volume, mute, key tone, audio source,
 * music, radio and media lists, each as a constant in one interface. The constants are only keys.
 * Where a constant carries @PropValue, it names the nested annotation type whose constants list
 * the values for that function. Every nested annotation has SOURCE retention, so the annotation
 * types do not reach the class file. Only their int constants, which are inlined at compile time,
 * survive for callers.
 */
package com.jallatec.xui.adaptapi.car.vehicle;

import com.jallatec.xui.adaptapi.PropValue;
import com.jallatec.xui.adaptapi.VendorDefinition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every ID here is distinct, and any two differ by a multiple of 256. Declaration order does not
 * follow numeric order: REQ_MUSIC_CTOL_CMD (872418048) is the lowest of the music IDs yet is
 * declared after the others. Code that matches on these IDs must therefore switch by value, not by
 * position.
 */
public interface IRsem {
    //功能
    /**
     * 请求音量
     */
    @PropValue(CommonState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_GETVOL = 872415488;

    /**
     * 响应当前音量
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_RESP_VOL = 872415744;

    /**
     * 设置音量
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_SETVOL = 872416000;

    /**
     * 请求静音状态
     */
    @PropValue(CommonState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_MUTESTS = 872416256;

    /**
     * 响应静音状态
     */
    @PropValue(CommonState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_RESP_MUTESTS = 872416512;

    /**
     * 设置静音状态
     */
    @PropValue(CommonState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_SETMUTESTS = 872416768;

    /**
     * 关闭或打开按键音
     */
    @PropValue(CommonState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_SWT_OF_KEY_TONE = 872417280;

    /**
     * 当前在线音源类型
     */
    @PropValue(AudioSourceType.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_AUDIO_SRC = 872417536;

    /**
     * 当前音乐状态
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_RESP_MUSIC_STS = 872418816;

    /**
     * 显示当前音乐状态
     */
    @PropValue(CommonState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_MUSIC_STS = 872418304;

    /**
     * 显示当前音乐索引，播放第几曲
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_RESP_MUSIC_IDX = 872419328;

    /**
     * 请求当前播放音乐状态
     */
    @PropValue(CommonState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_CURRENT_MUSIC_INFO = 872418560;

    /**
     * 当前播放的音乐信息
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_CB_RSEM_MUSIC_INFO = 872419072;

    /**
     * 当前音乐控制指令
     */
    @PropValue(ReqMusicCtrolState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_MUSIC_CTOL_CMD = 872418048;

    /**
     * 当前电台状态
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_RESP_RADIO_STS = 872421632;

    /**
     * 请求电台信息
     */
    @PropValue(CommonState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_RADIO_INFO = 872421376;

    /**
     * 显示当前频段
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_RESP_RADIOIDX = 872422144;

    /**
     * 当前电台信息
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_CB_RSEM_RADIOINFO = 872421888;

    //    当前电台控制指令
    @PropValue(ReqRadioCtrolState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_RADIO_CTRL_CMD = 872420864;

    /**
     * 请求电台状态
     */
    @PropValue(CommonState.class)
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_RADIOSTS = 872421120;

    /**
     * 类型：Json
     * {"list_item": [ "example1", "example2", "example3"]}
     * 设置音乐列表
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_MMED_LIST = 872419840;

    /**
     * 选择音乐菜单指令
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_REQ_MMED_SELECT_CMD = 872419584;

    /**
     * 列表项数
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_RESP_MMED_LIST_CNT = 872420096;

    /**
     * 列表选择反馈，成功或者失败
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_RESP_MMED_LIST_CNT_FB = 872420352;

    /**
     * 当前播放的音乐列表
     */
    @VendorDefinition(author = "@ExampleVendor", date = "2023-07-20", project = "P417")
    int RSEM_FUNC_CB_RSEM_MMED_LIST_INFO = 872420608;

    /**
     * Language codes: CHINESE is 0 and ENGLISH is 1. The value 2 is held as RESERVED, so a reader
     * of a language value should not treat 2 as a third language.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SysLanguage {
        int CHINESE = 0;
        int ENGLISH = 1;
        int RESERVED = 2;
    }

    /**
     * 输入状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommonState {
        /**
         * Shared by the request, mute and music-status IDs. The three values are bare codes with
         * no meaning fixed here, so each function decides what 0, 1 and 2 signify.
         */
        int STATE_ZERO = 0x00;
        int STATE_ONE = 0x01;
        int STATE_TWO = 0x02;
    }

    /**
     * 当前音源
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AudioSourceType {
        /**
         * Per its comment, 0 is the request code rather than a source. Values 1 to 3 name the
         * online source reported through RSEM_FUNC_AUDIO_SRC.
         */
        int EQUEST_TYPE = 0;//请求类型
        int MUSIC_TYPE = 1;//当前在线音源，音乐类
        int Radio_TYPE = 2;//当前在线音源，电台类
        int KTV_TYPE = 3;//当前在线音源，KTV类
    }

    /**
     * 请求音乐控制状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ReqMusicCtrolState {
        /**
         * Since 0x00 means no response, a real command starts at 0x01. Values 0x07 to 0x09 select
         * a play mode rather than acting on the current track.
         */
        int NO_RESPONSE = 0x00; //无响应
        int PALY = 0x01;//播放
        int PAUSE = 0x02; //暂停
        int NEXT_SONG = 0x03;//下一首
        int LAST_SONG = 0x04;//上一首
        int FAVORITE = 0x05;//收藏
        int CANCEL_FAVORITE = 0x06;//取消收藏
        int PLAY_IN_ORDER = 0x07;//顺序播放
        int SHUFFLE_PLAY = 0x08;//随机播放
        int SINGLE_PLAY = 0x09;//单曲播放
    }

    /**
     * 请求电台控制状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ReqRadioCtrolState {
        /**
         * Codes 0x00 to 0x06 repeat the music control set name for name, including NEXT_SONG and
         * LAST_SONG, so one handler can treat them alike. Only 0x07 differs: it means automatic
         * station scan here but in-order play in the music set.
         */
        int NO_RESPONSE = 0x00; //无响应
        int PALY = 0x01;//播放
        int PAUSE = 0x02; //暂停
        int NEXT_SONG = 0x03;//下一首
        int LAST_SONG = 0x04;//上一首
        int FAVORITE = 0x05;//收藏
        int CANCEL_FAVORITE = 0x06;//取消收藏
        int RADIO_AUTO_SCAN = 0x07;//电台自动搜索
    }
}
