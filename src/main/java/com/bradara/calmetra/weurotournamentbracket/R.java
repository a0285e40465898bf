package com.bradara.calmetra.weurotournamentbracket;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int weurotournamentbracket_bg_group = 2131233597;

    public static int weurotournamentbracket_bg_header = 2131233598;

    public static int weurotournamentbracket_bg_points_breakdown = 2131233599;

    public static int weurotournamentbracket_bg_selected = 2131233600;

    public static int weurotournamentbracket_bg_splash = 2131233601;

    public static int weurotournamentbracket_bg_splash_image = 2131233602;

    public static int weurotournamentbracket_card_share = 2131233603;

    public static int weurotournamentbracket_img_card = 2131233604;

    public static int weurotournamentbracket_img_card_bonus_01 = 2131233605;

    public static int weurotournamentbracket_img_card_bonus_02 = 2131233606;

    public static int weurotournamentbracket_img_card_predicted = 2131233607;

    public static int weurotournamentbracket_img_card_ready = 2131233608;

    public static int weurotournamentbracket_img_share_landscape = 2131233609;

    public static int weurotournamentbracket_img_share_portrait = 2131233610;

    public static int weurotournamentbracket_img_share_square = 2131233611;

    public static int weurotournamentbracket_img_trophy = 2131233612;

    public static int weurotournamentbracket_logo = 2131233613;

    private drawable() {
    }
  }

  public static final class string {
    public static int weurotournamentbracket_card_text_done = 2132020030;

    public static int weurotournamentbracket_card_text_empty = 2132020031;

    public static int weurotournamentbracket_card_text_finished = 2132020032;

    public static int weurotournamentbracket_card_text_groups_in_progress = 2132020033;

    public static int weurotournamentbracket_card_text_groups_missing = 2132020034;

    public static int weurotournamentbracket_card_text_ko_in_progress = 2132020035;

    public static int weurotournamentbracket_card_text_ko_missing = 2132020036;

    public static int weurotournamentbracket_card_text_late = 2132020037;

    public static int weurotournamentbracket_card_text_mid_in_progress = 2132020038;

    public static int weurotournamentbracket_card_text_mid_missing = 2132020039;

    public static int weurotournamentbracket_card_text_soon = 2132020040;

    public static int weurotournamentbracket_final_title = 2132020041;

    public static int weurotournamentbracket_game_name = 2132020042;

    public static int weurotournamentbracket_save_dialog_text = 2132020043;

    public static int weurotournamentbracket_share_content = 2132020044;

    public static int weurotournamentbracket_splash_title = 2132020045;

    private string() {
    }
  }
}
