package com.bradara.calmetra.uclpredictor;

public final class R {
    private R() {}

    public static final class drawable {
        public static int uclpredictor_bg_app_bar = 2131233308;
        public static int uclpredictor_bg_card = 2131233309;
        public static int uclpredictor_bg_card_perfect = 2131233310;
        public static int uclpredictor_bg_perfect = 2131233311;
        public static int uclpredictor_bg_splash = 2131233312;
        public static int uclpredictor_card_empty = 2131233313;
        public static int uclpredictor_card_perfect = 2131233314;
        public static int uclpredictor_card_pitch = 2131233315;
        public static int uclpredictor_card_score = 2131233316;
        public static int uclpredictor_ic_card_notifications = 2131233317;
        public static int uclpredictor_logo = 2131233318;
        public static int uclpredictor_md_placeholder = 2131233319;

        private drawable() {}
    }

    public static final class string {
        public static int uclpredictor_card_text_anonymous = 2132019837;
        public static int uclpredictor_card_text_eos = 2132019838;
        public static int uclpredictor_card_text_soon = 2132019839;
        public static int uclpredictor_game_name = 2132019840;
        public static int uclpredictor_share_text = 2132019841;
        public static int uclpredictor_share_text_past = 2132019842;

        private string() {}
    }
}
