package com.bradara.calmetra.ueclpredictor;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ueclpredictor_bg_app_bar = 2131233330;
        public static int ueclpredictor_bg_booster = 2131233331;
        public static int ueclpredictor_bg_card = 2131233332;
        public static int ueclpredictor_bg_card_perfect = 2131233333;
        public static int ueclpredictor_bg_perfect = 2131233334;
        public static int ueclpredictor_bg_splash_bottom = 2131233335;
        public static int ueclpredictor_card_empty = 2131233336;
        public static int ueclpredictor_card_perfect = 2131233337;
        public static int ueclpredictor_card_pitch = 2131233338;
        public static int ueclpredictor_card_score = 2131233339;
        public static int ueclpredictor_ic_card_notifications = 2131233340;
        public static int ueclpredictor_logo = 2131233341;
        public static int ueclpredictor_md_placeholder = 2131233342;

        private drawable() {}
    }

    public static final class string {
        public static int ueclpredictor_card_text_anonymous = 2132019851;
        public static int ueclpredictor_card_text_eos = 2132019852;
        public static int ueclpredictor_card_text_soon = 2132019853;
        public static int ueclpredictor_game_name = 2132019854;
        public static int ueclpredictor_share_text = 2132019855;
        public static int ueclpredictor_share_text_past = 2132019856;

        private string() {}
    }
}
