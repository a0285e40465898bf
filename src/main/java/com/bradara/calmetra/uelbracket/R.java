package com.bradara.calmetra.uelbracket;

public final class R {
    private R() {}

    public static final class drawable {
        public static int uelbracket_bg_app_bar = 2131233344;
        public static int uelbracket_bg_selected = 2131233345;
        public static int uelbracket_bg_selected_playground = 2131233346;
        public static int uelbracket_bg_splash_bottom = 2131233347;
        public static int uelbracket_img_card = 2131233348;
        public static int uelbracket_img_share_landscape = 2131233349;
        public static int uelbracket_img_share_portrait = 2131233350;
        public static int uelbracket_img_share_square = 2131233351;
        public static int uelbracket_img_trophy = 2131233352;
        public static int uelbracket_logo = 2131233353;

        private drawable() {}
    }

    public static final class string {
        public static int uelbracket_card_text_soon = 2132019861;
        public static int uelbracket_final_title = 2132019862;
        public static int uelbracket_game_name = 2132019863;
        public static int uelbracket_save_dialog_text = 2132019864;
        public static int uelbracket_share_content = 2132019865;

        private string() {}
    }
}
