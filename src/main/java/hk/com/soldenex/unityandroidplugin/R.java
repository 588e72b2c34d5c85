package hk.com.soldenex.unityandroidplugin;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int filepaths=0x7f050000;
    }
    public static final class string {
        private string() {
        }

        public static final int app_name=0x7f030005;
    }
}
