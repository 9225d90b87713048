package com.alnovia.auto.account.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int authenticator_icon = 2131230852;
        public static final int authenticator_small_icon = 2131230853;

        private drawable() {
        }
    }

    public static final class string {
        public static final int available_scope_basic = 2131755052;
        public static final int library_name = 2131755208;
        public static final int server_response_error = 2131755489;
        public static final int token_expired = 2131755505;

        private string() {
        }
    }

    public static final class xml {
        public static final int authenticator = 2132017152;

        private xml() {
        }
    }
}
