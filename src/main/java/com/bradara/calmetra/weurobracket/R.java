package com.bradara.calmetra.weurobracket;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int weurobracket_bg_selected = 2131233535;

    public static int weurobracket_bg_selected_playground = 2131233536;

    public static int weurobracket_bg_splash_image = 2131233537;

    public static int weurobracket_img_card = 2131233538;

    public static int weurobracket_img_share_landscape = 2131233539;

    public static int weurobracket_img_share_portrait = 2131233540;

    public static int weurobracket_img_share_square = 2131233541;

    public static int weurobracket_logo = 2131233542;

    private drawable() {
    }
  }

  public static final class string {
    public static int weurobracket_card_text_done = 2132020010;

    public static int weurobracket_card_text_empty = 2132020011;

    public static int weurobracket_card_text_finished = 2132020012;

    public static int weurobracket_card_text_in_progress = 2132020013;

    public static int weurobracket_card_text_late = 2132020014;

    public static int weurobracket_card_text_missing = 2132020015;

    public static int weurobracket_card_text_soon = 2132020016;

    public static int weurobracket_game_name = 2132020017;

    public static int weurobracket_splash_title = 2132020018;

    private string() {
    }
  }
}
