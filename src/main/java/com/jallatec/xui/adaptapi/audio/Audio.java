/*
 * Abstract audio adaptation API that pairs integer and string codes with abstract setters and
 * getters for KTV, ICC, tuning-master, media-mode, directional-announcement and post-signal volume
 * controls. Many controls have two overloads, one without a zone and one with a zoneId taken from
 * the zone constants. Changes are reported through an IAudioSettingListener that callers pass to
 * registerAudioSettingListener and later to unregisterAudioSettingListener. Because the listener's
 * methods all have empty bodies, a subclass overrides only the events it cares about.
 */
package com.jallatec.xui.adaptapi.audio;

import android.content.Context;

import com.jallatec.xui.adaptapi.AdaptAPI;
import com.jallatec.xui.adaptapi.FunctionStatus;

public abstract class Audio extends AdaptAPI {

    /**
     * These public flag strings are the kind of value getVolumeSetFlags(String) takes to report a
     * volume-set status.
     */
    public static final String VOLUME_FROM_KEY_FLAG = "FLAG_FROM_KEY";
    public static final String VOLUME_MUTE_FLAG = "FLAG_VOLUME_MUTE";
    //for audio
    public static final String VOLUME_UNMUTE_FLAG = "FLAG_VOLUME_UNMUTE";
    public static final String FLAG_SHOW_UI_RIGHT = "FLAG_SHOW_UI_RIGHT";
    /**
     * Unlike the public constants around them, these and the channel and switch fields below are
     * package-private instance fields.
     */
    String VOLUME_MUTE_FLAG_BY_POWER = "FLAG_VOLUME_MUTE_BY_POWER";
    String VOLUME_UNMUTE_FLAG_BY_POWER = "FLAG_VOLUME_UNMUTE_BY_POWER";

    /**
     * Zone ids run from 0 to 5 and are the values for the zoneId arguments, for example in
     * setKTVMode or getStreamSessionId.
     */
    public static final int PRIMARY_AUDIO_ZONE = 0x00000000;
    public static final int FRONT_PASSENGER__AUDIO_ZONE = 0x00000001;
    public static final int REAR_SEAT_SPLIT_AUDIO_ZONE = 0x00000002;
    public static final int REAR_SEAT_AUDIO_ZONE = 0x00000003;
    public static final int REAR_SEAT_LEFT_ZONE = 0x00000004;
    public static final int REAR_SEAT_RIGHT_ZONE = 0x00000005;

    /**
     * Media mode codes run from 0 (normal) to 5 (tuning master).
     */
    public static final int AUDIO_MODE_NORMAL = 0;
    public static final int AUDIO_MODE_2D_3D_SURROUND = 1;
    public static final int AUDIO_MODE_VIRTUAL_VENUE = 2;
    public static final int AUDIO_MODE_DOLBY = 3;
    public static final int AUDIO_MODE_HIGT_MEDIA = 4;
    public static final int AUDIO_MODE_TUNING_MASTER = 5;

    /**
     * The off and on values are 0 and 1, named to match the tuning-master on/off accessors.
     */
    public static final int TUNING_MASTER_OFF = 0;
    public static final int TUNING_MASTER_ON = 1;

    /**
     * The PARAM_ keys are distinct from one another (1, 7, 10, 11, 13 and 28) but share values
     * with other groups. For example, 1 is also ICC, KTV_MODE_ON and AUDIO_SETTING_KTV, so the
     * argument a number is passed to decides what it means.
     */
    public static final int PARAM_MEDIA_MODE = 10;
    //sub_channel use
    String VOICE_CHANNEL_TYPE_CH1_FR = "CH1_FR";
    String VOICE_CHANNEL_TYPE_CH2_FL = "CH2_FL";
    String VOICE_CHANNEL_TYPE_CH5_RR = "CH5_RR";
    String VOICE_CHANNEL_TYPE_CH6_RL = "CH6_RL";
    String VOICE_CHANNEL_TYPE_CH7_SR = "CH7_SR";
    String VOICE_CHANNEL_TYPE_CH8_SL = "CH8_SL";
    String VOICE_CHANNEL_TYPE_CH9_DC = "CH9_DC";
    String VOICE_CHANNEL_TYPE_CH10_HR = "CH10_HR";
    String VOICE_CHANNEL_TYPE_CH11_HL = "CH11_HL";
    String VOICE_CHANNEL_TYPE_CH12_SHR = "CH12_SHR";
    String VOICE_CHANNEL_TYPE_CH13_SHL = "CH13_SHL";
    // sub_channel status use
    int VOICE_CHANNEL_SWITCH_ON = 1;
    /**
     * On is 1 and off is 0, the same pair that the KTV and tuning-master switches use.
     */
    int VOICE_CHANNEL_SWITCH_OFF = 0;
    /**
     * This key is the parameter counterpart of the TUNING_MASTER_OFF and TUNING_MASTER_ON values.
     */
    public static final int PARAM_TUNING_MASTER_ON_OFF = 28;
    /**
     * 警告音类型: Child lock warning
     */
    public static final int WARNING_TYPE_CHILD = 1;
    /**
     * 警告音类型: Door lock warning
     */
    public static final int WARNING_TYPE_DOOR = 2;
    /**
     * 普通KTV模式
     */
    public static final int AI_KTV = 0;
    /**
     * xianKTV模式
     */
    public static final int AUDIO_SETTING_KTV = 1;
    /**
     * KG_KTV completes the KTV type codes 0 to 2. PARAM_KG_ON_OFF below switches this type.
     */
    public static final int KG_KTV = 2;
    /**
     * kg接口参数
     * kg模式开启
     */
    public static final int PARAM_KG_ON_OFF = 11;
    /**
     * ICC模式开启
     */
    public static final int PARAM_ICC_ON_OFF = 7;
    /**
     * xianKTV模式开启
     */
    public static final int PARAM_KTV_ON_OFF = 1;

    /**
     * KTV_MODE_ON is 1, the same number as ICC and PARAM_KTV_ON_OFF, so it only means "on" in an
     * on/off argument.
     */
    public static final int KTV_MODE_ON = 1;
    public static final int KTV_MODE_OFF = 0;
    /**
     * ICC模式
     */
    public static final int ICC = 1;
    /**
     * KTV模式
     * 前排座位
     */
    public static final int KTV_MODE_FRONT = 2;
    /**
     * KTV模式
     * 后排座位
     */
    public static final int KTV_MODE_BACK = 3;

    /**
     * 音区切换参数
     */
    public static final int PARAM_ZONE_CHANGE = 13;
    /**
     * 切换开始
     */
    public static final int PARAM_ZONE_CHANGE_START = 0;
    /**
     * 切换结束
     */
    public static final int PARAM_ZONE_CHANGE_END = 1;

    /**
     * 打开关闭此接口
     *
     * @param flag
     */
    public abstract void setKTVOnOff(int flag);

    /**
     * 获取是否打开此接口
     *
     * @return
     */
    public abstract int getKTVOnOff();

    /**
     * 设置模式
     *
     * @param mode
     */
    public abstract void setKTVMode(int mode, int zoneId);

    /**
     * 获取模式
     *
     * @return
     */
    public abstract int getKTVMode(int zoneId);

    /**
     * 获取KTV的开关状态
     *
     * @param zoneId
     * @return
     */
    public abstract int getKTVOnOff(int zoneId);

    /**
     * This is the zone-scoped counterpart of setKTVOnOff(int), and getKTVOnOff(int zoneId) reads
     * the same per-zone state.
     */
    public abstract void setKTVOnOff(int flag, int zoneId);
    /**
     * 播放警告音, 非播放状态下调用才有效
     *
     * @param warning_type {@link #WARNING_TYPE_CHILD}/{@link #WARNING_TYPE_DOOR}
     */
    public abstract void playWaringSound(int warning_type);

    /**
     * 设置模式类型
     *
     * @param params
     */
    public abstract void setParameters(String params);

    /**
     * 获取模式类型
     *
     * @param params
     * @return
     */
    public abstract int getParameters(String params);

    /**
     * 注册模式变更通知
     *
     * @param listener
     * @return
     */
    public abstract boolean registerAudioSettingListener(IAudioSettingListener listener);

    /**
     * 取消模式变更通知
     *
     * @param listener
     * @return
     */
    public abstract boolean unregisterAudioSettingListener(IAudioSettingListener listener);

    /**
     * The setter takes a mode and a zone, and it pairs with getKTVAIVoiceReverb.
     */
    public abstract void setKTVAIVoiceReverb(int mode, int zoneId);

    public abstract int getKTVAIVoiceReverb();

    /**
     * The subChannel string matches the VOICE_CHANNEL_TYPE_ values marked for sub-channel use.
     */
    public abstract void setDirectionalVoiceAnnouncement(String subChannel);

    public abstract void setDirectionalVoiceAnnouncementSwitch(int power);

    public abstract int getDirectionalVoiceAnnouncementSwitch();

    /**
     * Support for a feature type is returned as a FunctionStatus. Later changes arrive through
     * onSupportedFunctionStatusChanged with the same type and status pair.
     */
    public abstract FunctionStatus isAudioSettingSupported(int type);

    public abstract boolean isMultiZoneMediaPlaying();

    /**
     * Refer zone
     *
     * @param zoneId
     * @return session id
     */
    public abstract int getStreamSessionId(int mediaType, int zoneId);

    /**
     * Post-signal volume has a setter with and without a zone, integer getters with and without a
     * zone, and a float getter, getKTVAIPostVolume.
     */
    public abstract void setKTVAIPostSignalVolume(int volume);

    /**
     * @param zoneId Refer to the definition : REAR_SEAT_SPLIT_AUDIO_ZONE REAR_SEAT_AUDIO_ZONE
     */
    public abstract void setKTVAIPostSignalVolume(int volume, int zoneId);

    public abstract int getKTVAIPostSignalVolume(int zoneId);

    public abstract int getKTVAIPostSignalVolume();

    public abstract void setKTVA8Volume(int type);

    /**
     * Get volume set status
     */
    public abstract int getVolumeSetFlags(String flag);

    public abstract float getKTVAIPostVolume(int zoneId);

    /**
     * The tuning-master getter and setter use the TUNING_MASTER_ON and TUNING_MASTER_OFF
     * numbering, and onTuningMasterOnOff reports changes.
     */
    public abstract int getTuningMasterOnOff();

    public abstract void setTuningMasterOnOff(int tuningMasterOnOff);

    public abstract String getTuningMasterCardName();

    /**
     * The parameter is a single string of key-value pairs rather than separate arguments.
     */
    public abstract void setTuningMasterParameter(String keyValuePairs);

    public abstract int getMediaMode();

    /**
     * The base class has empty bodies for every callback, so one instance can serve callers that
     * handle only some of these events.
     */
    public static abstract class IAudioSettingListener {

        public void onMediaModeChange(int value) {
        }

        public void onSystemKTVModeChanged(int value) {
        }

        /**
         * The two-argument overload is separate from the one-argument form, so an override of one
         * is not called for the other.
         */
        public void onSystemKTVModeChanged(int value, int valueB) {
        }

        public void onZoneConfigChanged(int value) {
        }

        public void onAppZoneIdChanged(int type, int value) {
        }

        public void onTuningMasterOnOff(int on) {
        }

        public void onSupportedFunctionStatusChanged(int type, FunctionStatus status) {
        }

        /**
         * This event carries a route, two long values, a signal-to-noise float and an event
         * string.
         */
        public void onBdEcnrEvent(int route, long scene, long param, float snr, String event) {
        }
    }

    public static Audio create(Context context) {
        return null;
    }

}
