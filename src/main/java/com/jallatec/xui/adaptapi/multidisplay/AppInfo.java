/*
 * Mutable value object for an app moved between screens: type, source and target screen, package
 * name and intent data string. Instances come from the empty constructor plus setters, the
 * five-argument constructor, or the chained Builder.
 */
package com.jallatec.xui.adaptapi.multidisplay;

/**
 * Screen constants are distinct powers of two (1, 2, 4, 8, 16, 32, 64), each in its own bit; CNSL
 * (8) is declared before FRONT_FULL (4).
 */
public class AppInfo {
    /** 中控屏 */
    public static final int SCREEN_CSD = 1;
    /** 副驾屏 */
    public static final int SCREEN_PSD = 2;
    /** 控制台屏 */
    public static final int SCREEN_CNSL = 8;
    /** 前排全屏 */
    public static final int SCREEN_FRONT_FULL = 4;
    /** 左后屏 */
    public static final int SCREEN_RFD1 = 16;
    /** 右后屏 */
    public static final int SCREEN_RFD2 = 32;
    /** 后排全屏 */
    public static final int SCREEN_REAR_FULL = 64;

    private int type;

    private int from;

    private int to;

    private String pkg;

    private String intentData;

    /**
     * Leaves type, from and to at 0, which matches no SCREEN_ constant, and pkg and intentData
     * null until they are set.
     */
    public AppInfo() {
    }

    public AppInfo(int type, int from, int to, String pkg, String intentData) {
        this.type = type;
        this.from = from;
        this.to = to;
        this.pkg = pkg;
        this.intentData = intentData;
    }

    /**
     * Any field left unset stays 0 or null, and each build call makes a new AppInfo from the
     * current values, so one builder can produce several instances.
     */
    public static class Builder{
        private int type;

        private int from;

        private int to;

        private String pkg;

        private String intentData;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setFrom(int from) {
            this.from = from;
            return this;
        }

        public Builder setTo(int to) {
            this.to = to;
            return this;
        }

        public Builder setPkg(String pkg) {
            this.pkg = pkg;
            return this;
        }

        public Builder setIntentData(String intentData) {
            this.intentData = intentData;
            return this;
        }

        public AppInfo build() {
            // Arguments follow constructor order type, from, to, pkg, intentData; swapping the two
            // int screen arguments would still compile but reverse from and to.
            return new AppInfo(type,from,to,pkg,intentData);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getFrom() {
        return from;
    }

    public String getIntentData() {
        return intentData;
    }

    public String getPkg() {
        return pkg;
    }

    public int getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setIntentData(String intentData) {
        this.intentData = intentData;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and null prints as 'null'; for example, type 0,
        // from 1, to 2, pkg "x" and no intent data give AppInfo{type=0, from=1, to=2, pkg='x',
        // intentData='null'}.
        return "AppInfo{" +
                "type=" + type +
                ", from=" + from +
                ", to=" + to +
                ", pkg='" + pkg + '\'' +
                ", intentData='" + intentData + '\'' +
                '}';
    }
}
