package com.bradara.calmetra.ui.rail;

public final class R {
    private R() {}

    public static final class drawable {
        public static int gh_core_ui_rail_ic_external = 2131231668;

        private drawable() {}
    }

    public static final class string {
        public static int gh_core_ui_rail_title = 2132018644;

        private string() {}
    }
}
