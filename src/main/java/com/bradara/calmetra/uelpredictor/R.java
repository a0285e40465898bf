package com.bradara.calmetra.uelpredictor;

public final class R {
    private R() {}

    public static final class drawable {
        public static int uelpredictor_bg_app_bar = 2131233354;
        public static int uelpredictor_bg_booster = 2131233355;
        public static int uelpredictor_bg_card = 2131233356;
        public static int uelpredictor_bg_card_perfect = 2131233357;
        public static int uelpredictor_bg_perfect = 2131233358;
        public static int uelpredictor_bg_splash_bottom = 2131233359;
        public static int uelpredictor_card_empty = 2131233360;
        public static int uelpredictor_card_perfect = 2131233361;
        public static int uelpredictor_card_pitch = 2131233362;
        public static int uelpredictor_card_score = 2131233363;
        public static int uelpredictor_ic_card_notifications = 2131233364;
        public static int uelpredictor_logo = 2131233365;
        public static int uelpredictor_md_placeholder = 2131233366;

        private drawable() {}
    }

    public static final class string {
        public static int uelpredictor_card_text_anonymous = 2132019866;
        public static int uelpredictor_card_text_eos = 2132019867;
        public static int uelpredictor_card_text_soon = 2132019868;
        public static int uelpredictor_game_name = 2132019869;
        public static int uelpredictor_share_text = 2132019870;
        public static int uelpredictor_share_text_past = 2132019871;

        private string() {}
    }
}
