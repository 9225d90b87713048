/*
 * Declares the integer IDs of the audio-related vehicle settings and, for many of them, the values
 * each setting can take. Each ID is a compile-time int constant. Where a setting has an enumerated
 * value set, a nested annotation lists the values, and @PropValue on the ID names that annotation.
 * Value sets follow one of two schemes: small ordinals starting at 0 or 1, or the owning ID plus a
 * small offset, so that the value also identifies its setting. There are no methods or mutable
 * state, and javac inlines these constants into calling classes, so callers must be recompiled
 * whenever a number changes.
 */
package com.jallatec.xui.adaptapi.car.vehicle;

import com.jallatec.xui.adaptapi.PropValue;
import com.jallatec.xui.adaptapi.VendorDefinition;
import com.jallatec.xui.adaptapi.car.property.IPropertyValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IAudio {

    /**
     * Every ID in the 0x2E range in this interface has a zero low byte. That leaves room for the
     * ID-plus-offset values used below (offsets up to +20) without reaching another ID, which is
     * always at least 0x100 away.
     */
    int SETTING_FUNC_SOUND_WARNING_VOLUME_CONTINUOUS = 0x2E010100;
    int SETTING_FUNC_HXT_SWITCH = 0x2E010200;
    int SETTING_FUNC_CAE_SWITCH = 0x2E010300;
    int SETTING_FUNC_MULTIMEDIA_SOUND_EFFECT = 0x2E010400;

    @VendorDefinition(author="@team_b", date="2025-01-08", notes="24R2U2", regid="657745", requirement="", project="P177")
    int SETTING_FUNC_SOUND_WARNING_VOLUME = 0x201D0100;

    /**
     * An empty marker annotation. It has SOURCE retention, like every nested annotation here, so
     * the compiler drops it and reflection cannot see it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AudioFunction {
    }

    /**
     * Off is plain 0, while the other choices are the ID plus 1 to 3, so off can never equal one
     * of them. For example, type 1 is 0x2E020100 + 1 = 0x2E020101.
     */
    @PropValue(SoftButtonSoundType.class)
    @VendorDefinition(author="@team_b", date="2025-01-08", notes="24R2U2", regid ="657633", requirement ="", project ="P177")
    int SETTING_FUNC_SOFT_BUTTON_SOUND_TYPE = 0x2E020100;
    @Retention(RetentionPolicy.SOURCE)
    @interface SoftButtonSoundType{
        int SOFT_BUTTON_SOUND_TYPE_OFF=0;
        int SOFT_BUTTON_SOUND_TYPE_1=SETTING_FUNC_SOFT_BUTTON_SOUND_TYPE+1;
        int SOFT_BUTTON_SOUND_TYPE_2=SETTING_FUNC_SOFT_BUTTON_SOUND_TYPE+2;
        int SOFT_BUTTON_SOUND_TYPE_3=SETTING_FUNC_SOFT_BUTTON_SOUND_TYPE+3;
    }
    /**
     * Top-level copies of the SoftButtonSoundType members, so callers can write
     * IAudio.SOFT_BUTTON_SOUND_TYPE_1 without the annotation name. Both copies are computed from
     * the same ID and must be edited together.
     */
    int SOFT_BUTTON_SOUND_TYPE_OFF=0;
    int SOFT_BUTTON_SOUND_TYPE_1=SETTING_FUNC_SOFT_BUTTON_SOUND_TYPE+1;
    int SOFT_BUTTON_SOUND_TYPE_2=SETTING_FUNC_SOFT_BUTTON_SOUND_TYPE+2;
    int SOFT_BUTTON_SOUND_TYPE_3=SETTING_FUNC_SOFT_BUTTON_SOUND_TYPE+3;

    int SETTING_FUNC_AUDIO_SEPARATED = 0x2E030100;

    /**
     * The channel values are plain ordinals, and CHANNEL_BOTH equals CHANNEL_INTERIOR |
     * CHANNEL_EXTERIOR (1 | 2 = 3).
     */
    @PropValue(AudioChannel.class)
    @VendorDefinition(author="@team_a", date="2024-03-03", project="e245")
    int SETTING_FUNC_AUDIO_CHANNEL = 0x2E080400;
    @Retention(RetentionPolicy.SOURCE)
    @interface AudioChannel{
        int CHANNEL_INTERIOR = 1;//Interior
        int CHANNEL_EXTERIOR = 2;//Exterior
        int CHANNEL_BOTH = 3;//Interior + Exterior
    }


    int SETTING_FUNC_AUDIO_BOOT_UP_MUSIC = 0x2E040200;

    @VendorDefinition(author="@team_b", date="2025-01-08", notes="24R2U2", regid="73803,131216", project="P177", requirement="")
    int SETTING_FUNC_AUDIO_SEAT_SOUND_OPTIMIZE = 0x2E040300;

    /**
     * NaviVoiceMixMode has no off or zero member. Auto is 0x2E040100 + 1 = 0x2E040101, and
     * directly is 0x2E040102.
     */
    @VendorDefinition(author="@team_b", date="2025-01-08", notes="24R2U2", regid="657817", project="P177", requirement="")
    @PropValue(NaviVoiceMixMode.class)
    int SETTING_FUNC_AUDIO_NAVI_MIX_MODE = 0x2E040100;
    @Retention(RetentionPolicy.SOURCE)
    @interface NaviVoiceMixMode{
        int NAVI_VOICE_MIX_AUTO=SETTING_FUNC_AUDIO_NAVI_MIX_MODE+1;
        int NAVI_VOICE_MIX_DIRECTLY=SETTING_FUNC_AUDIO_NAVI_MIX_MODE+2;
    }


    @PropValue(CompensationLevel.class)
    @VendorDefinition(author="@team_b", date="2025-01-08", notes="24R2U2", regid="657800", project="P177", requirement="")
    int SETTING_FUNC_AUDIO_COMPENSATION_LEVEL = 0x2E040600;
    /**
     * A larger offset means a lower level: HIGH = 0x2E040601 and LOW = 0x2E040603. Do not compare
     * these values numerically as a measure of strength.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CompensationLevel {
        // 补偿等级 ，关闭，高、中，低
        int COMPENSATION_LEVEL_OFF = 0;
        int COMPENSATION_LEVEL_HIGH = SETTING_FUNC_AUDIO_COMPENSATION_LEVEL + 1;
        int COMPENSATION_LEVEL_MEDIUM = SETTING_FUNC_AUDIO_COMPENSATION_LEVEL + 2;
        int COMPENSATION_LEVEL_LOW = SETTING_FUNC_AUDIO_COMPENSATION_LEVEL + 3;
    }
    int SETTING_FUNC_AUDIO_LOUDNESS_COMPENSATION = 0x2E040400;
    int SETTING_FUNC_AUDIO_SPEED_COMPENSATION = 0x2E040500;
    @PropValue(EffectEnhanceMode.class)
    int SETTING_FUNC_AUDIO_EFFECT_ENHANCE = 0x2E040700;
    /**
     * The offsets are 1, 2, 4 and 5. Offset 3 (0x2E040703) is not a member, so it must not be
     * assumed when iterating from the ID.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EffectEnhanceMode {
        int EFFECT_ENHANCE_OFF = 0;// Turn off the effect enhancement.
        int EFFECT_ENHANCE_DRIVE = SETTING_FUNC_AUDIO_EFFECT_ENHANCE + 1; // Driver's seat.
        int EFFECT_ENHANCE_PASSENGER = SETTING_FUNC_AUDIO_EFFECT_ENHANCE + 2; // Passenger's seat.
        int EFFECT_ENHANCE_ALL_BALANCE = SETTING_FUNC_AUDIO_EFFECT_ENHANCE + 4;// Overall Balance
        int EFFECT_ENHANCE_CENTERPOINT = SETTING_FUNC_AUDIO_EFFECT_ENHANCE + 5;// Center Listening
    }

    /**
     * These members refer to SETTING_FUNC_AUDIO_PROVIDER, which is declared further down. That is
     * legal because it is a constant of the enclosing interface. The default value is the ID
     * itself (0x2E030200), and the other providers are the ID plus 1 to 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AudioProvider {
        int AUDIO_PROVIDER_DEFAULT = SETTING_FUNC_AUDIO_PROVIDER;
        int AUDIO_PROVIDER_HARMAN = SETTING_FUNC_AUDIO_PROVIDER + 1;
        int AUDIO_PROVIDER_BOSE = SETTING_FUNC_AUDIO_PROVIDER + 2;
        int AUDIO_PROVIDER_YAMAHA = SETTING_FUNC_AUDIO_PROVIDER + 3;
    }
    @PropValue(AudioProvider.class)
    int SETTING_FUNC_AUDIO_PROVIDER = 0x2E030200;
    int SETTING_FUNC_AUDIO_HARMAN_SURROUND_SOUND = 0x2E040900;
    @PropValue(BandLevel.class)
    int SETTING_FUNC_AUDIO_BAND_LEVEL = 0x2E040A00;
    /**
     * BandLevel follows the compensation scheme, but with offsets rising with level: LOW =
     * 0x2E040A01 and HIGH = 0x2E040A03, while off stays 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BandLevel {
        int BAND_LEVEL_OFF = 0;
        int BAND_LEVEL_LOW = SETTING_FUNC_AUDIO_BAND_LEVEL + 1;
        int BAND_LEVEL_MID = SETTING_FUNC_AUDIO_BAND_LEVEL + 2;
        int BAND_LEVEL_HIGH = SETTING_FUNC_AUDIO_BAND_LEVEL + 3;
    }
    int SETTING_FUNC_AUDIO_HARMAN_CLARIFI = 0x2E040800;

    /**
     * The low, mid and high frequency IDs are 0x100 apart and carry no value-set annotation.
     */
    @VendorDefinition(author="@team_c", date="2022-10-28", notes="24R2U2", regid="131212", project="DX11")
    int SETTING_FUNC_AUDIO_FREQENCY_LOW = 0x2E040B00;
    @VendorDefinition(author="@team_c", date="2022-10-28", notes="24R2U2", regid="131213", project="DX11")
    int SETTING_FUNC_AUDIO_FREQENCY_MID = 0x2E040C00;
    @VendorDefinition(author="@team_c", date="2022-10-28", notes="24R2U2", regid="131214", project="DX11")
    int SETTING_FUNC_AUDIO_FREQENCY_HIGH = 0x2E040D00;
    int SETTING_FUNC_AUDIO_FREQENCY_SUPER_BASS = 0x2E040E00;


    /* MIC 控制*/
    @Retention(RetentionPolicy.SOURCE)
    @interface TimbreMode{
        /**
         * Each mode is offset from SETTING_FUNC_TIMBRE_MODE, which is declared below: default is
         * 0x2E080701 and custom is 0x2E080705. No member is 0.
         */
        int TIMBRE_MODE_DEFAULT= SETTING_FUNC_TIMBRE_MODE +1;
        int TIMBRE_MODE_DYNAMIC= SETTING_FUNC_TIMBRE_MODE +2;
        int TIMBRE_MODE_GENTLE= SETTING_FUNC_TIMBRE_MODE +3;
        int TIMBRE_MODE_SPEECH= SETTING_FUNC_TIMBRE_MODE +4;
        int TIMBRE_MODE_CUSTOM= SETTING_FUNC_TIMBRE_MODE +5;
    }
    @PropValue(TimbreMode.class)
    int SETTING_FUNC_AUDIO_MIC_NO_DELAY_SWITCH = 0x2E080800;
    @PropValue(TimbreMode.class)
    int SETTING_FUNC_TIMBRE_MODE = 0x2E080700;

    int SETTING_FUNC_PANORAMIC_SOUND = 0x2E080500;

    /**
     * The six modes are SETTING_FUNC_SOUND_FIELD_MODE plus 1 to 6, from 0x2E080601 for all to
     * 0x2E080606 for free. There is no zero or off member.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SoundFieldMode{
        // 音场模式
        int SOUND_FIELD_MODE_ALL= SETTING_FUNC_SOUND_FIELD_MODE +1;  // All
        int SOUND_FIELD_MODE_DRIVER= SETTING_FUNC_SOUND_FIELD_MODE +2;// Driver
        int SOUND_FIELD_MODE_COPILOT = SETTING_FUNC_SOUND_FIELD_MODE +3;// Copilot
        int SOUND_FIELD_MODE_SURROUND= SETTING_FUNC_SOUND_FIELD_MODE +4; // 2D 环绕类型
        int SOUND_FIELD_MODE_REAR= SETTING_FUNC_SOUND_FIELD_MODE +5;     // RearRow
        int SOUND_FIELD_MODE_FREE=  SETTING_FUNC_SOUND_FIELD_MODE +6;    // Freesound
    }
    @PropValue(SoundFieldMode.class)
    int SETTING_FUNC_SOUND_FIELD_MODE = 0x2E080600;


    /**
     * EQMode values are plain ordinals 0 to 6, not offsets. They overlap with the other ordinal
     * sets, so a value only has meaning next to its ID, even though the member names start with
     * SETTING_FUNC_ like the IDs do.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EQMode{
        // 均衡器模式
        int SETTING_FUNC_AUDIO_EQ_MODE_FLAT= 0;  //  Flat 原声 \ 平直
        int SETTING_FUNC_AUDIO_EQ_MODE_POP= 1;// Popular
        int SETTING_FUNC_AUDIO_EQ_MODE_ROCK= 2;// Rock
        int SETTING_FUNC_AUDIO_EQ_MODE_JAZZ= 3; // Jazz  爵士
        int SETTING_FUNC_AUDIO_EQ_MODE_CLASSIC = 4;// Classic 古典
        int SETTING_FUNC_AUDIO_EQ_MODE_VOCAL= 5;     // Vocal 人声
        int SETTING_FUNC_AUDIO_EQ_MODE_CUSTOM=  6;    // Custom
    }

    @VendorDefinition(author="@team_d", date="2024-03-12", project="xe08")
    int SETTING_FUNC_AVAS_SOUND_TYPE=0x2E070800;            //AVAS 提示音选择
    /**
     * NONE is ID + 0, which is the ID itself (0x2E070800), and TYPE_8 is 0x2E070808. A reading
     * equal to the ID therefore means no sound type.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AVASSoundType{
        int AVAS_SOUND_TYPE_NONE=SETTING_FUNC_AVAS_SOUND_TYPE +0;
        int AVAS_SOUND_TYPE_1=SETTING_FUNC_AVAS_SOUND_TYPE +1;
        int AVAS_SOUND_TYPE_2=SETTING_FUNC_AVAS_SOUND_TYPE +2;
        int AVAS_SOUND_TYPE_3=SETTING_FUNC_AVAS_SOUND_TYPE +3;
        int AVAS_SOUND_TYPE_4=SETTING_FUNC_AVAS_SOUND_TYPE +4;
        int AVAS_SOUND_TYPE_5=SETTING_FUNC_AVAS_SOUND_TYPE +5;
        int AVAS_SOUND_TYPE_6=SETTING_FUNC_AVAS_SOUND_TYPE +6;
        int AVAS_SOUND_TYPE_7=SETTING_FUNC_AVAS_SOUND_TYPE +7;
        int AVAS_SOUND_TYPE_8=SETTING_FUNC_AVAS_SOUND_TYPE +8;
    }
    /**
     * These values are offsets from SETTING_FUNC_VEHICLE_ESM_SWITCH (0x2E070600), not from
     * SETTING_FUNC_ESM_SWITCH, so ONLY_CAR = 0x2E070601 and CAR_AVAS = 0x2E070603.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AvasSwitchType{
        int ONLY_CAR =SETTING_FUNC_VEHICLE_ESM_SWITCH+1;
        int ONLY_AVAS =SETTING_FUNC_VEHICLE_ESM_SWITCH+2;
        int CAR_AVAS =SETTING_FUNC_VEHICLE_ESM_SWITCH+3;
    }

    /**
     * One offset sequence covers three groups under the same ID: the switch uses +1 and +2, the
     * volume +3 to +5, and the sound source +6 to +8. A change to one group's count shifts nothing
     * in the others only if the existing offsets are left as they are.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LowSpeedControlType{
        // 车辆低速预警音开关
        int LOW_SPPED_OFF=SETTING_FUNC_LOWSPEED_SOUND_SELECT+1;
        int LOW_SPPED_ON =SETTING_FUNC_LOWSPEED_SOUND_SELECT+2;
        // Volume
        int LOW_SPEED_VOLUME_HIGH =SETTING_FUNC_LOWSPEED_SOUND_SELECT+3;
        int LOW_SPEED_VOLUME_MID =SETTING_FUNC_LOWSPEED_SOUND_SELECT+4;
        int LOW_SPEED_VOLUME_LOW =SETTING_FUNC_LOWSPEED_SOUND_SELECT+5;
        // Sound Effect
        int LOW_SPEED_SOURCE_1 =SETTING_FUNC_LOWSPEED_SOUND_SELECT+6;
        int LOW_SPEED_SOURCE_2 =SETTING_FUNC_LOWSPEED_SOUND_SELECT+7;
        int LOW_SPEED_SOURCE_3 =SETTING_FUNC_LOWSPEED_SOUND_SELECT+8;
    }
    @VendorDefinition(author="@team_d", date="2023-02-18", project="xe08")
    int SETTING_FUNC_LOWSPEED_SOUND_SELECT=  0x2E070500;   //车辆低速预警音

    @VendorDefinition(author="@team_d", date="2024-03-12", project="xe08")
    int SETTING_FUNC_ESM_SWITCH= 0x2E070900;          //车辆主动声浪开关


    /**
     * Neither state is 0 or 1: OFF = 0x2E070700 + 1 = 0x2E070701 and ON = 0x2E070702. A boolean
     * test on the raw value would treat both as true.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface VehiclePromptSoundSwitchType{
        int OFF = SETTING_FUNC_VEHICLE_PROMPT_SOUND_SWITCH + 1;
        int ON = SETTING_FUNC_VEHICLE_PROMPT_SOUND_SWITCH + 2;
    }
    /**
     * 提示音开关
     */
    @VendorDefinition(author="@team_d", date="2023-02-18", notes="24R2U2", project="xe08", regid="674706")
    int SETTING_FUNC_VEHICLE_PROMPT_SOUND_SWITCH= 0x2E070700;
    //整车ESM开关
    @VendorDefinition(author="@team_d", date="2023-02-18", notes="24R2U2", project="xe08", regid="362675")
    int SETTING_FUNC_VEHICLE_ESM_SWITCH = 0x2E070600;


    //蜂音器音量
    /**
     *  The volume options in the warning sound settings page are:
     *  Off ,High, Medium, and Low.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface WarningRingState {
        // 'high’corresponds to ‘WARNING_ON_A’,
        // ‘Mid’to ‘WARNING_ON_B’, and ‘Low’to ‘WARNING_ON_C’.
        int WARNING_OFF = 0x0;
        /**
         * As the existing comment maps them, A, B and C are high, mid and low, so a rising offset
         * means a lower volume: A = 0x2E050E01 and C = 0x2E050E03.
         */
        int WARNING_ON_A = SETTING_FUNC_AUDIO_WARNING_RING_STATE + 1;
        int WARNING_ON_B = SETTING_FUNC_AUDIO_WARNING_RING_STATE + 2;
        int WARNING_ON_C = SETTING_FUNC_AUDIO_WARNING_RING_STATE + 3;
    }
    @PropValue(WarningRingState.class)
    @VendorDefinition(author="@team_c", date="2023-05-12", project="dx11")
    int SETTING_FUNC_AUDIO_WARNING_RING_STATE =0x2E050E00;
    /**
     * Top-level copies of the WarningRingState members. They must match the annotation's values
     * exactly.
     */
    int WARNING_OFF = 0x0;
    int WARNING_ON_A = SETTING_FUNC_AUDIO_WARNING_RING_STATE + 1;
    int WARNING_ON_B = SETTING_FUNC_AUDIO_WARNING_RING_STATE + 2;
    int WARNING_ON_C = SETTING_FUNC_AUDIO_WARNING_RING_STATE + 3;


    /**
     * This ID has no value set, so the value form is not fixed by this interface.
     */
    @VendorDefinition(author="@team_c", date="2022-12-06", project="DX11")
    int SETTING_FUNC_DRIVE_MODE_AUDIO_FEEDBACK=0x2E050500;


    /**
     * 2D环绕音效开关
     */
    @VendorDefinition(author="@team_c", date="2022-12-06", project="DX11")
    int SETTING_FUNC_AUDIO_2D_SURROUND_SHOUND_EFFECT_SWITCH=0x2E050100;

    /**
     * 3D环绕音效开关
     */
    @VendorDefinition(author="@team_c", notes="24R2U2",date="2023-2-02", regid ="657701", project="DX11")
    int SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_SWITCH=0x2E050600;

    /**
     * The levels are offsets from the 2D level ID declared below: LOW = 0x2E050201 and HIGH =
     * 0x2E050203. No member is 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ShoundEffectLevel {
        // 音效模式档位
        int SHOUND_EFFECT_LEVEL_LOW = SETTING_FUNC_AUDIO_2D_SURROUND_SHOUND_EFFECT_LEVEL + 1;
        int SHOUND_EFFECT_LEVEL_MID = SETTING_FUNC_AUDIO_2D_SURROUND_SHOUND_EFFECT_LEVEL + 2;
        int SHOUND_EFFECT_LEVEL_HIGH = SETTING_FUNC_AUDIO_2D_SURROUND_SHOUND_EFFECT_LEVEL + 3;
    }
    /**
     * 2D环绕音效档位
     */
    @PropValue(ShoundEffectLevel.class)
    @VendorDefinition(author ="@team_c", date="2022-12-06", project="DX11")
    int SETTING_FUNC_AUDIO_2D_SURROUND_SHOUND_EFFECT_LEVEL=0x2E050200;

    /**
     * Twenty-one steps where level n = ID + n, so n = value - 0x2E050700. Level 0 equals the ID
     * itself, and level 20 is 0x2E050714, which is still inside the ID's zero low byte.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ThreeDimShoundEffectLevel{
        // 音效模式档位
        int ThreeDim_SHOUND_EFFECT_LEVEL_0 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+0;  //minimum
        int ThreeDim_SHOUND_EFFECT_LEVEL_1 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+1;
        int ThreeDim_SHOUND_EFFECT_LEVEL_2 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+2;
        int ThreeDim_SHOUND_EFFECT_LEVEL_3 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+3;
        int ThreeDim_SHOUND_EFFECT_LEVEL_4 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+4;
        int ThreeDim_SHOUND_EFFECT_LEVEL_5 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+5;
        int ThreeDim_SHOUND_EFFECT_LEVEL_6 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+6;
        int ThreeDim_SHOUND_EFFECT_LEVEL_7 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+7;
        int ThreeDim_SHOUND_EFFECT_LEVEL_8 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+8;
        int ThreeDim_SHOUND_EFFECT_LEVEL_9 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+9;
        int ThreeDim_SHOUND_EFFECT_LEVEL_10 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+10;
        int ThreeDim_SHOUND_EFFECT_LEVEL_11 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+11;
        int ThreeDim_SHOUND_EFFECT_LEVEL_12 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+12;
        int ThreeDim_SHOUND_EFFECT_LEVEL_13 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+13;
        int ThreeDim_SHOUND_EFFECT_LEVEL_14 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+14;
        int ThreeDim_SHOUND_EFFECT_LEVEL_15 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+15;
        int ThreeDim_SHOUND_EFFECT_LEVEL_16 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+16;
        int ThreeDim_SHOUND_EFFECT_LEVEL_17 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+17;
        int ThreeDim_SHOUND_EFFECT_LEVEL_18 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+18;
        int ThreeDim_SHOUND_EFFECT_LEVEL_19 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+19;
        int ThreeDim_SHOUND_EFFECT_LEVEL_20 = SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL+20;  //maximum
    }

    /**
     * 3D环绕音效档位
     */
    @PropValue(ThreeDimShoundEffectLevel.class)
    @VendorDefinition(author="@team_c", notes="24R2U2", date="2023-4-12", regid ="657701,715352", project="DX11")
    int SETTING_FUNC_AUDIO_3D_SURROUND_SHOUND_EFFECT_LEVEL=0x2E050700;

    /**
     * 虚拟场馆开关
     */
    @VendorDefinition(author="@team_c", notes="24R2U2", date="2023-4-12", regid ="657044", project="DX11")
    int SETTING_FUNC_AUDIO_VIRTUAL_VENUE_SWITCH=0x2E050900;

    @VendorDefinition(author="@team_b", notes="24R2U2", date="2025-01-08", regid ="657044", project="P177", requirement="")
    @Retention(RetentionPolicy.SOURCE)
    @interface VirtualVenueMode{
        int SETTING_FUNC_AUDIO_VIRTUAL_VENUE_RECORDING_STUDIO = 0;//'Recording Studio'
        int SETTING_FUNC_AUDIO_VIRTUAL_VENUE_CONCERT_HALL = 1;// 'Concert Hall'
        int SETTING_FUNC_AUDIO_VIRTUAL_VENUE_OPERA_HOUSE = 2;// 'Opera House'
        int SETTING_FUNC_AUDIO_VIRTUAL_VENUE_LIVE_SHOW = 3;// 'Live show'
    }
    /**
     * 虚拟场馆档位
     */
    @VendorDefinition(author="@team_c", notes="24R2U2", date="2023-4-12", regid ="657044", project="DX11")
    int SETTING_FUNC_AUDIO_VIRTUAL_VENUE_VALUE=0x2E050A00;

    /**
     * Ordinals 0 to 7, where 0 is inactive. Members 4 to 7 add front and rear seat positions
     * beyond the left and right seats at 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface VRActivatedStatus {
        int VR_INACTIVE_STATE = 0;
        int VR_ACTIVATED_ON_THE_LEFT_SEAT = 1;
        int VR_ACTIVATED_ON_THE_RIGHT_SEAT = 2;
        int VR_IS_BROADCASTING = 3;
        int VR_ACTIVATED_ON_THE_FRONT_LEFT_SEAT = 4;
        int VR_ACTIVATED_ON_THE_FRONT_RIGHT_SEAT =5;
        int VR_ACTIVATED_ON_THE_LEFT_REAR_SEAT = 6;   //后左
        int VR_ACTIVATED_ON_THE_RIGHT_REAR_SEAT=7;//后右
    }
    /**
     * Indicate that the VR has been activated.
     * -0:Inactive
     * -1:Activated on the left seat
     * -2:Activated on the right seat
     */
    @PropValue(VRActivatedStatus.class)
    @VendorDefinition(author="@team_c", date="2023-04-26", project="dx11")
    int VR_ACTIVATED=0x2E050C00;


    /**
     * The holders are numbered 1 to 8, and no member is 0. TELEPHONE and PARTIAL are 6 and 8, with
     * OTHER sitting between them at 7.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AudioFocusHolderStatus{
        int ECALL_HOLD = 1;//Indicate the system ecall holds the focus
        int BCALL_HOLD = 2;//Indicate the system bcall holds the focus
        int ICALL_HOLD = 3;//Indicate the system icall holds the focus
        int VR_HOLD = 4;//Indicate the system vr holds the focus
        int ICC_HOLD = 5;//Indicate the system icc holds the focus
        int TELEPHONE =6 ;
        int OTHER = 7;//Indicate the other applications hold the focus
        int PARTIAL = 8;
    }
    /**
     * Indicates the focus occupation situation.
     * -1: The system ecall holds the focus.
     * -2: The system bcall holds the focus.
     */
    @PropValue(AudioFocusHolderStatus.class)
    @VendorDefinition(author="@team_c", date="2023-04-26", project="dx11")
    int SETTING_FUNC_AUDIO_FOCUS_CAN_BE_OCCUPIED=0x2E050D00;

    /**
     * A plain switch ID with no value set.
     */
    @VendorDefinition(author="@team_c", date="2023-4-12", project="DX11")
    int SETTING_SPACE_CAPSULE_SWITCH=0x2E050800;

    /**
     * Balance and the fader ID below are neighbouring IDs, 0x100 apart, and neither has a value
     * set.
     */
    @VendorDefinition(author="@team_c", notes="24R2U2", date="2022-12-06", regid ="131209",project="DX11")
    int SETTING_FUNC_AUDIO_SOUND_OPTIMIZE_BALANCE= 0x2E050300;

   @VendorDefinition(author="@team_c", notes="24R2U2", date="2022-12-06", regid ="131211", project="DX11")
   int SETTING_FUNC_AUDIO_SOUND_OPTIMIZE_FADER= 0x2E050400;

   @VendorDefinition(author="@team_b", notes="24R3", date= "2025-03-05", regid = "851451", requirement = "", project = "P177")
   int SETTING_FUNC_AUDIBLE_LOCKING_FEEDBACK_MODE = 0x2E081700;

   /**
    * Modes are plain ordinals 1 to 20, and none is 0.
    */
   @Retention(RetentionPolicy.SOURCE)
   @interface AudibleLockingFbMod {
       int FEEDBACK_MODE1 = 1;
       int FEEDBACK_MODE2 = 2;
       int FEEDBACK_MODE3 = 3;
       int FEEDBACK_MODE4 = 4;
       int FEEDBACK_MODE5 = 5;
       int FEEDBACK_MODE6 = 6;
       int FEEDBACK_MODE7 = 7;
       int FEEDBACK_MODE8 = 8;
       int FEEDBACK_MODE9 = 9;
       int FEEDBACK_MODE10 = 10;
       int FEEDBACK_MODE11 = 11;
       int FEEDBACK_MODE12 = 12;
       int FEEDBACK_MODE13 = 13;
       int FEEDBACK_MODE14 = 14;
       int FEEDBACK_MODE15 = 15;
       int FEEDBACK_MODE16 = 16;
       int FEEDBACK_MODE17 = 17;
       int FEEDBACK_MODE18 = 18;
       int FEEDBACK_MODE19 = 19;
       int FEEDBACK_MODE20 = 20;
   }

    /**
     * The value set is the HeadPillowModeType annotation of IPropertyValue, not a nested one here.
     * This ID and the head-pillow ID below lie outside the 0x2E range and have non-zero low bytes.
     */
    @VendorDefinition(author="@team_b", notes="24R2U2", date="2025-01-08", regid ="657726", requirement = "", project="P177")
    @PropValue(IPropertyValue.HeadPillowModeType.class)
    int SETTING_FUNC_AUDIO_HEAD_PILLOW_AUTO_MODE=0xE1400127;
    @VendorDefinition(author="@team_b", notes="24R2U2", date="2025-01-08", regid ="657737", requirement = "", project="P177")
    int SETTING_FUNC_AUDIO_HEAD_PILLOW =0xE1400116;

    @VendorDefinition(author = "@team_b", date = "2025-02-24", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_HEAD_PILLOW_AUTO_MODE_AREA = 0x2E081500;

    /**
     * Each seat is its own bit, so seats can be ORed together: SEAT_1_LEFT | SEAT_2_RIGHT = 0x1 |
     * 0x8 = 0x9. GLOBAL, at 0, has no bits set.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PillowModeSeatPos{
        int GLOBAL = 0x0000;
        int SEAT_1_LEFT = 0x0001;
        int SEAT_1_RIGHT = 0x0002;
        int SEAT_2_LEFT = 0x0004 ;//rear left seat
        int SEAT_2_RIGHT = 0x0008;//rear right seat
    }

    /**
     * These EQ preset IDs run from 0x2E081000 to 0x2E081400. Their names reappear as members of
     * EQModeFlyme, where they hold small ordinals.
     */
    @VendorDefinition(author = "@team_b", date = "2025-02-24", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_EQ_VOCAL = 0x2E081200;

    @VendorDefinition(author = "@team_b", date = "2025-02-24", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_EQ_HEAVYBASS= 0x2E081000;

    @VendorDefinition(author = "@team_b", date = "2025-02-24", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_EQ_POPULAR = 0x2E081100;

    @VendorDefinition(author = "@team_b", date = "2025-02-24", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_EQ_CLASSIC = 0x2E081400;

    @VendorDefinition(author = "@team_b", date = "2025-02-24", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_EQ_GENTLE = 0x2E081300;

    /**
     * Seven frequency-point IDs, each 0x100 apart, from 0x2E080900 to 0x2E080F00.
     */
    @VendorDefinition(author = "@team_b", date = "2025-02-14", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_FREQENCY_POINT_1 = 0x2E080900;

    @VendorDefinition(author = "@team_b", date = "2025-02-14", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_FREQENCY_POINT_2 = 0x2E080A00;

    @VendorDefinition(author = "@team_b", date = "2025-02-14", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_FREQENCY_POINT_3 = 0x2E080B00;

    @VendorDefinition(author = "@team_b", date = "2025-02-14", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_FREQENCY_POINT_4 = 0x2E080C00;

    @VendorDefinition(author = "@team_b", date = "2025-02-14", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_FREQENCY_POINT_5 = 0x2E080D00;

    @VendorDefinition(author = "@team_b", date = "2025-02-14", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_FREQENCY_POINT_6 = 0x2E080E00;

    @VendorDefinition(author = "@team_b", date = "2025-02-14", notes = "24R2U2", regid = "74174", requirement = "", project = "P177")
    int SETTING_FUNC_AUDIO_FREQENCY_POINT_7 = 0x2E080F00;

    // 说明      ：[0=2D无指定Channel ，1=3D无指定 Channel ，2=虚拟场馆 ，3=WANOS/ATMOS， 4= 96K,5= KTV]
    @Retention(RetentionPolicy.SOURCE)
    @interface AudioModeVal{
        /**
         * Values 0 to 5 name the modes, and AUDIO_MODE_MAX_AUD (6) sits one past the last, so a
         * check of v < 6 covers all of them.
         */
        int AUDIO_MODE_2CH_AUD = 0;
        int AUDIO_MODE_2D_3D_AUD = 1;
        int AUDIO_MODE_VIRTUAL_SCENE_AUD = 2;
        int AUDIO_MODE_WANOS_ATMOS_AUD = 3;
        int AUDIO_MODE_96K_AUD = 4;
        int AUDIO_MODE_KTV_AUD = 5;
        int AUDIO_MODE_MAX_AUD = 6;
    }
    @VendorDefinition(author = "@team_b", date = "2025-05-08", notes="",requirement ="" , regid ="" , project ="P177")
    int SETTING_FUNC_AUDIO_AUDIO_MODE_VAL = 0x2E081900;


    /**
     * A plain switch ID with no value set.
     */
    @VendorDefinition(author = "@team_b", date = "2025-03-12", notes="24R3", requirement ="" , regid ="534949" , project ="P177")
    int SETTING_FUNC_EXHAUST_SOUND_SWITCH = 0x2E081800;
    @VendorDefinition(author = "@team_b", date= "2025-03-05", notes = "23R3U3", regid = "653534", requirement = "", project = "E245")
    int SETTING_FUNC_APA_WARNING_SOUND = 0x2E081600;

    /**
     * A plain switch ID with no value set.
     */
    @VendorDefinition(author = "@team_a", date = "2024-01-16", notes = "24R2U2", project = "e245", regid = "680096,680527")
    int SETTING_FUNC_AUDIO_OPEN_DOOR_SUPPRESS_MEDIA_SOUND_SWITCH = 0x2E080300;


    @VendorDefinition(author ="@team_d", date="2023-2-20", project="xe08")
    @PropValue(AcousticEffectMode.class)
    int SETTING_FUNC_ACOUSTIC_EFFECT_MODE=0x2E070300;// 声学仿真

    /*OFF Mode
     * Jazz Mode
     * Opera Mode
     * Theatre Mode
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AcousticEffectMode{
        /**
         * Off is 0, and jazz, opera and theatre are the ID plus 1 to 3 (0x2E070301 to 0x2E070303).
         */
        int ACOUSTIC_EFFECT_MODE_OFF = 0; // 关闭 / 平直
        int ACOUSTIC_EFFECT_MODE_JAZZ = SETTING_FUNC_ACOUSTIC_EFFECT_MODE + 1;// Jazz  爵士
        int ACOUSTIC_EFFECT_MODE_OPERA = SETTING_FUNC_ACOUSTIC_EFFECT_MODE + 2;// Opera & Music 音乐 / 歌剧
        int ACOUSTIC_EFFECT_MODE_THEATRE = SETTING_FUNC_ACOUSTIC_EFFECT_MODE + 3;// Theatre 剧院..
    }
    /**
     * Top-level copies of the AcousticEffectMode members. Keep them in step with the annotation.
     */
    int ACOUSTIC_EFFECT_MODE_OFF = 0;
    int ACOUSTIC_EFFECT_MODE_JAZZ = SETTING_FUNC_ACOUSTIC_EFFECT_MODE + 1;
    int ACOUSTIC_EFFECT_MODE_OPERA = SETTING_FUNC_ACOUSTIC_EFFECT_MODE + 2;
    int ACOUSTIC_EFFECT_MODE_THEATRE = SETTING_FUNC_ACOUSTIC_EFFECT_MODE + 3;

    /**
     * 均衡器的值
     */
    @PropValue(EQMode.class)
    @VendorDefinition(author ="@team_c", date="2023-09-25", project="ds11")
    int  SETTING_FUNC_AUDIO_EQ_MODE=0x2E080100;
    /**
     * Inside this annotation, the simple names SETTING_FUNC_AUDIO_EQ_HEAVYBASS and its siblings
     * refer to these ordinals and shadow the interface IDs of the same name. For example,
     * HEAVYBASS is 1 here but 0x2E081000 at top level, so use
     * IAudio.SETTING_FUNC_AUDIO_EQ_HEAVYBASS when the ID is wanted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EQModeFlyme {

        /**
         * The same name in EQMode is 6, so code handling both sets must qualify the constant with
         * its annotation.
         */
        int SETTING_FUNC_AUDIO_EQ_MODE_CUSTOM = 0;// custom 自定义
        int SETTING_FUNC_AUDIO_EQ_HEAVYBASS = 1;// bassboost 重低音弹跳
        int SETTING_FUNC_AUDIO_EQ_POPULAR = 2;// pop 流行人声
        int SETTING_FUNC_AUDIO_EQ_VOCAL = 3;// 人声
        int SETTING_FUNC_AUDIO_EQ_GENTLE = 4;// 轻柔
        int SETTING_FUNC_AUDIO_EQ_CLASSIC = 5;// 古典
    }

    /**
     * 动态均衡器的值
     */
    @VendorDefinition(author ="@team_c", date="2023-10-17", project="ds11")
    int  SETTING_FUNC_AUDIO_EQ_CUSTOM = 0x2E080200;

    /**
     * 声音音效开关
     */
    @VendorDefinition(date="2023-10-31", project="E371")
    int  SETTING_FUNC_AUDIO_INTELLIGENT_SOUND_FIELD_SWITCH=0x2E050F00;

    /**
     * KTV模式开关
     */
    @VendorDefinition(author ="@team_c", date="2023-04-19", project="dx11")
    int  SETTING_FUNC_AUDIO_KTV_MODE=0x2E050B00;

    /**
     * A plain switch ID. The music type chosen for it is carried by the next ID.
     */
    @VendorDefinition(author="@team_d",date="2023-02-15",project="xe08")
    int  SETTING_FUNC_AUDIO_STRING_MUSIC_SWITCH=0x2E070100;

    @VendorDefinition(author="@team_d", date="2023-02-15", project = "xe08")
    @PropValue(StringMusicType.class)
    int  SETTING_FUNC_AUDIO_STRING_MUSIC_TYPE=0x2E070200;
    @Retention(RetentionPolicy.SOURCE)
    @interface StringMusicType{
        /**
         * Types are the ID plus 1 to 3: 0x2E070201 to 0x2E070203. No member is 0.
         */
        int STRING_MUSIC_TYPE_1=SETTING_FUNC_AUDIO_STRING_MUSIC_TYPE +0x01;
        int STRING_MUSIC_TYPE_2=SETTING_FUNC_AUDIO_STRING_MUSIC_TYPE +0x02;
        int STRING_MUSIC_TYPE_3=SETTING_FUNC_AUDIO_STRING_MUSIC_TYPE +0x03;
    }
    /**
     * Top-level copies of the StringMusicType members. Keep them in step with the annotation.
     */
    int STRING_MUSIC_TYPE_1=SETTING_FUNC_AUDIO_STRING_MUSIC_TYPE +0x01;
    int STRING_MUSIC_TYPE_2=SETTING_FUNC_AUDIO_STRING_MUSIC_TYPE +0x02;
    int STRING_MUSIC_TYPE_3=SETTING_FUNC_AUDIO_STRING_MUSIC_TYPE +0x03;

    @VendorDefinition(author ="@team_d", date="2023-02-18", project="xe08")
    @PropValue(OperaPosition.class)
    int  SETTING_FUNC_AUDIO_ACOUSTIC_EFFECT_OPERA_POS=0x2E070400;//音乐模式下的位置选择

    @Retention(RetentionPolicy.SOURCE)
    @interface OperaPosition {
        /**
         * Positions are the ID plus 1 to 3, from front (0x2E070401) to rear (0x2E070403).
         */
        int OPERA_POS_FRONT = SETTING_FUNC_AUDIO_ACOUSTIC_EFFECT_OPERA_POS + 1;
        int OPERA_POS_MIDDLE = SETTING_FUNC_AUDIO_ACOUSTIC_EFFECT_OPERA_POS + 2;
        int OPERA_POS_REAR = SETTING_FUNC_AUDIO_ACOUSTIC_EFFECT_OPERA_POS + 3;
    }
    /**
     * Top-level copies of the OperaPosition members. Keep them in step with the annotation.
     */
    int OPERA_POS_FRONT = SETTING_FUNC_AUDIO_ACOUSTIC_EFFECT_OPERA_POS + 1;
    int OPERA_POS_MIDDLE = SETTING_FUNC_AUDIO_ACOUSTIC_EFFECT_OPERA_POS + 2;
    int OPERA_POS_REAR = SETTING_FUNC_AUDIO_ACOUSTIC_EFFECT_OPERA_POS + 3;

    @Retention(RetentionPolicy.SOURCE)
    @interface AudioSourceType{
        int AUDIO_SOURCE_STEREO=0;
        int AUDIO_SOURCE_DOLBY=1;
        int AUDIO_SOURCE_96K=2;
    }
    /**
     * 音频源类型（立体声、杜比、96K音频）
     */
    @VendorDefinition(author ="@team_b", date="2025-07-10", notes="", project="P177", regid ="", requirement="")
    int SETTING_FUNC_AUDIO_SOURCE_TYPE = 0x2E081B00;


    // 倒挡时降低媒体音量开关
    int  SETTING_FUNC_R_GEAR_REDUCE_MEDIA_VOL_SWITCH= 0x2E051000;
    // ╔════════════════════════════════════════════════════════════════╗
    // ║ 锁车音（闭锁反馈音量）                                         ║
    // ╚════════════════════════════════════════════════════════════════╝
    @VendorDefinition(author ="@team_b", date="2025-06-23", notes="", project="P177", regid ="", requirement="")
    int SETTING_FUNC_LOCK_SOUND_VOLUME = 0x2E081A00;

    @Retention(RetentionPolicy.SOURCE)
    @interface LockSoundVolume {
        int LOW = 0;
        int MEDIUM = 1;
        int HIGH = 2;
    }

    @VendorDefinition(author = "@team_d", date = "2024-03-12", notes = "24R2U2", project = "xe08", regid = "192417")
    int  PAS_FUNC_RCTA_WARNING_VOLUME= 0x2E070A00;

    /**
     * OFF is ID + 0, which is the ID itself (0x2E070A00), and HIGH is 0x2E070A03.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RCTAWarningVolumeMode{
        int RCTA_WARNING_VOLUME_OFF= PAS_FUNC_RCTA_WARNING_VOLUME+0;
        int RCTA_WARNING_VOLUME_LOW = PAS_FUNC_RCTA_WARNING_VOLUME+1;
        int RCTA_WARNING_VOLUME_MID = PAS_FUNC_RCTA_WARNING_VOLUME+2;
        int RCTA_WARNING_VOLUME_HIGH = PAS_FUNC_RCTA_WARNING_VOLUME+3;
    }
    /**
     * These last two IDs carry no value set.
     */
    @VendorDefinition(author ="@team_b", date="2025-08-13", notes="", project="P182", regid ="", requirement="")
    int SETTING_FUNC_R_GEAR_LOW_MEDIA = 0x2E081C00;
    @VendorDefinition(author ="@team_b", date="2025-08-25", notes="", project="P182", regid ="", requirement="")
    int SETTING_FUNC_VOLUME_CUSTOM_SWITCH = 0x2E081D00;
}
