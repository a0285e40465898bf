package com.bradara.calmetra.ueclbracket;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ueclbracket_bg_app_bar = 2131233320;
        public static int ueclbracket_bg_selected = 2131233321;
        public static int ueclbracket_bg_selected_playground = 2131233322;
        public static int ueclbracket_bg_splash_bottom = 2131233323;
        public static int ueclbracket_img_card = 2131233324;
        public static int ueclbracket_img_share_landscape = 2131233325;
        public static int ueclbracket_img_share_portrait = 2131233326;
        public static int ueclbracket_img_share_square = 2131233327;
        public static int ueclbracket_img_trophy = 2131233328;
        public static int ueclbracket_logo = 2131233329;

        private drawable() {}
    }

    public static final class string {
        public static int ueclbracket_card_text_soon = 2132019846;
        public static int ueclbracket_final_title = 2132019847;
        public static int ueclbracket_game_name = 2132019848;
        public static int ueclbracket_save_dialog_text = 2132019849;
        public static int ueclbracket_share_content = 2132019850;

        private string() {}
    }
}
