package com.bradara.calmetra.weuropredictor;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int weuropredictor_bg_card = 2131233544;

    public static int weuropredictor_bg_card_perfect = 2131233545;

    public static int weuropredictor_bg_header = 2131233546;

    public static int weuropredictor_bg_perfect = 2131233547;

    public static int weuropredictor_bg_splash = 2131233548;

    public static int weuropredictor_bg_splash_image = 2131233549;

    public static int weuropredictor_card_empty = 2131233550;

    public static int weuropredictor_card_pitch = 2131233551;

    public static int weuropredictor_card_score = 2131233552;

    public static int weuropredictor_ic_card_notifications = 2131233553;

    public static int weuropredictor_logo = 2131233554;

    public static int weuropredictor_md_placeholder = 2131233555;

    private drawable() {
    }
  }

  public static final class string {
    public static int weuropredictor_card_text_anonymous = 2132020019;

    public static int weuropredictor_card_text_eos = 2132020020;

    public static int weuropredictor_card_text_soon = 2132020021;

    public static int weuropredictor_game_name = 2132020022;

    public static int weuropredictor_secondary_defenders = 2132020023;

    public static int weuropredictor_secondary_forwards = 2132020024;

    public static int weuropredictor_secondary_goalkeepers = 2132020025;

    public static int weuropredictor_secondary_midfielders = 2132020026;

    public static int weuropredictor_share_text = 2132020027;

    public static int weuropredictor_share_text_past = 2132020028;

    public static int weuropredictor_splash_title = 2132020029;

    private string() {
    }
  }
}
