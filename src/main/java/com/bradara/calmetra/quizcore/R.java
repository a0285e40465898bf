package com.bradara.calmetra.quizcore;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int gh_notification_bell_icon = 2131231671;
        public static int gh_quiz_bg_level = 2131231727;
        public static int gh_quiz_difficulty_star = 2131231728;
        public static int gh_quiz_dropdown_ic = 2131231729;
        public static int gh_quiz_ic_booster_active_background = 2131231730;
        public static int gh_quiz_ic_circle_not_attempt = 2131231731;
        public static int gh_quiz_ic_cross = 2131231732;
        public static int gh_quiz_ic_gaming_avatar = 2131231733;
        public static int gh_quiz_ic_navigation_back = 2131231734;
        public static int gh_quiz_ic_play_button = 2131231735;
        public static int gh_quiz_ic_right_arrow = 2131231736;
        public static int gh_quiz_ic_selected = 2131231737;
        public static int gh_quiz_ic_share = 2131231738;
        public static int gh_quiz_notification_disabled = 2131231739;

        private drawable() {
        }
    }

    public static final class raw {
        public static int confetti = 2131951617;

        private raw() {
        }
    }

    public static final class string {
        public static int game_id = 2132018352;
        public static int quiz_game_version = 2132019486;

        private string() {
        }
    }
}
