package com.jallaza.lib.auto.analysis;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {
    }

    public static final class color {

        private color() {
        }

        public static final int black=0x7f060029;

        public static final int purple_200=0x7f060337;

        public static final int purple_500=0x7f060338;

        public static final int purple_700=0x7f060339;

        public static final int teal_200=0x7f06034d;

        public static final int teal_700=0x7f06034e;

        public static final int white=0x7f060359;
    }

    public static final class string {

        private string() {
        }

        public static final int app_name=0x7f100026;
    }

    public static final class style {

        private style() {
        }

        public static final int Theme_AutoAnalysisSDK=0x7f11028a;
    }
}
