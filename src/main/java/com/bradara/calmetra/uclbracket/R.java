package com.bradara.calmetra.uclbracket;

public final class R {
  private R() {}

  public static final class drawable {
    public static int uclbracket_bg_app_bar = 2131232885;

    public static int uclbracket_bg_points_breakdown = 2131232886;

    public static int uclbracket_bg_selected = 2131232887;

    public static int uclbracket_bg_selected_playground = 2131232888;

    public static int uclbracket_bg_splash = 2131232889;

    public static int uclbracket_img_card = 2131232890;

    public static int uclbracket_img_card_bonus_01 = 2131232891;

    public static int uclbracket_img_card_bonus_02 = 2131232892;

    public static int uclbracket_img_card_bonus_03 = 2131232893;

    public static int uclbracket_img_share_landscape = 2131232894;

    public static int uclbracket_img_share_portrait = 2131232895;

    public static int uclbracket_img_share_square = 2131232896;

    public static int uclbracket_img_trophy = 2131232897;

    public static int uclbracket_logo = 2131232898;

    private drawable() {}
  }

  public static final class string {
    public static int uclbracket_card_text_soon = 2132019831;

    public static int uclbracket_final_title = 2132019832;

    public static int uclbracket_game_name = 2132019833;

    public static int uclbracket_save_dialog_text = 2132019834;

    public static int uclbracket_share_content = 2132019835;

    private string() {}
  }
}
