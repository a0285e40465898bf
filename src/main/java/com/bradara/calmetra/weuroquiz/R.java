package com.bradara.calmetra.weuroquiz;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int weuroquiz_bg_appbar = 2131233556;

    public static int weuroquiz_bg_card_placeholder = 2131233557;

    public static int weuroquiz_bg_countdown = 2131233558;

    public static int weuroquiz_bg_header = 2131233559;

    public static int weuroquiz_bg_landing_share = 2131233560;

    public static int weuroquiz_bg_quiz_splash = 2131233561;

    public static int weuroquiz_bg_result = 2131233562;

    public static int weuroquiz_bg_streak = 2131233563;

    public static int weuroquiz_ic_ans_circle_correct = 2131233564;

    public static int weuroquiz_ic_ans_circle_incorrect = 2131233565;

    public static int weuroquiz_ic_ans_circle_strick = 2131233566;

    public static int weuroquiz_ic_booster_fifty_fifty = 2131233567;

    public static int weuroquiz_ic_booster_fifty_fifty_activated = 2131233568;

    public static int weuroquiz_ic_booster_fifty_fifty_played = 2131233569;

    public static int weuroquiz_ic_booster_var = 2131233570;

    public static int weuroquiz_ic_booster_var_activated = 2131233571;

    public static int weuroquiz_ic_booster_var_played = 2131233572;

    public static int weuroquiz_ic_countdown_character = 2131233573;

    public static int weuroquiz_ic_daily_quiz = 2131233574;

    public static int weuroquiz_ic_fun_quiz = 2131233575;

    public static int weuroquiz_ic_logo = 2131233576;

    public static int weuroquiz_ic_mol_correct = 2131233577;

    public static int weuroquiz_ic_mol_double_pts = 2131233578;

    public static int weuroquiz_ic_mol_extra_time = 2131233579;

    public static int weuroquiz_ic_mol_game = 2131233580;

    public static int weuroquiz_ic_mol_incorrect = 2131233581;

    public static int weuroquiz_ic_mol_streak = 2131233582;

    public static int weuroquiz_ic_mol_sub_in = 2131233583;

    public static int weuroquiz_ic_mol_sub_off = 2131233584;

    public static int weuroquiz_ic_mol_switch = 2131233585;

    public static int weuroquiz_ic_timer_digit_one = 2131233586;

    public static int weuroquiz_ic_timer_digit_three = 2131233587;

    public static int weuroquiz_ic_timer_digit_two = 2131233588;

    public static int weuroquiz_notification_bell_icon = 2131233589;

    public static int weuroquiz_quiz_remainder_whistle = 2131233590;

    public static int weuroquiz_score_card_ic_amazing_quiz = 2131233591;

    public static int weuroquiz_score_card_ic_good_work = 2131233592;

    public static int weuroquiz_score_card_ic_great_stuff = 2131233593;

    public static int weuroquiz_score_card_ic_unlucky = 2131233594;

    public static int weuroquiz_score_card_ic_wow = 2131233595;

    public static int weuroquiz_splash_bottom_logo = 2131233596;

    private drawable() {
    }
  }

  public static final class font {
    public static int uefaweuro_heavyextended = 2131296285;

    private font() {
    }
  }
}
