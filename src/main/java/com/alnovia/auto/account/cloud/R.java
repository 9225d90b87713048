package com.alnovia.auto.account.cloud;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_partner_default_icon = 2131231474;

        private drawable() {
        }
    }

    public static final class string {
        public static final int server_response_error = 2131755489;
        public static final int token_invalidity_error = 2131755506;

        private string() {
        }
    }
}
