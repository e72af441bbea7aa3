package dev.obtetia.nativehost;

public final class R {
    private R() {}

    public static final class color {
        public static int ic_launcher_background = 0x7f02000d;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_foreground = 0x7f040015;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;

        private mipmap() {}
    }

    public static final class string {
        public static int gcm_defaultSenderId = 0x7f0a0012;
        public static int google_api_key = 0x7f0a0013;
        public static int google_app_id = 0x7f0a0014;
        public static int google_crash_reporting_api_key = 0x7f0a0015;
        public static int google_storage_bucket = 0x7f0a0016;
        public static int project_id = 0x7f0a0017;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f0b0000;

        private style() {}
    }
}
