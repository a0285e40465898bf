package com.bradara.calmetra.uclfantasy;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int uclfantasy_bottom_sheet_enter_animation=2130772058;

    public static int uclfantasy_bottom_sheet_exit_animation=2130772059;

    public static int uclfantasy_filter_popup_enter_anim=2130772060;

    public static int uclfantasy_from_left=2130772061;

    public static int uclfantasy_from_right=2130772062;

    public static int uclfantasy_linear_center_balloon_library=2130772063;

    public static int uclfantasy_linear_center_balloon_library_dispose=2130772064;

    public static int uclfantasy_popup_enter_anim=2130772065;

    public static int uclfantasy_popup_exit_anim=2130772066;

    public static int uclfantasy_to_left=2130772067;

    public static int uclfantasy_to_right=2130772068;
  }

  public static final class attr {
    private attr() {}

    public static int uclfantasy_card_bg_color=2130970343;

    public static int uclfantasy_inner_card_bg_color=2130970344;

    public static int uclfantasy_potm_chip_style=2130970345;
  }

  public static final class color {
    private color() {}

    public static int uclfantasy_accent01=2131101481;

    public static int uclfantasy_accent01_on_light=2131101482;

    public static int uclfantasy_accent02=2131101483;

    public static int uclfantasy_accent02_on_light=2131101484;

    public static int uclfantasy_accent03=2131101485;

    public static int uclfantasy_accent03_on_light=2131101486;

    public static int uclfantasy_accentAlt01=2131101487;

    public static int uclfantasy_accentAlt01_on_light=2131101488;

    public static int uclfantasy_accentAlt02=2131101489;

    public static int uclfantasy_accentAlt02_on_light=2131101490;

    public static int uclfantasy_accentAlt03=2131101491;

    public static int uclfantasy_accentAlt03_on_light=2131101492;

    public static int uclfantasy_app_background_tutorial_screen=2131101493;

    public static int uclfantasy_background=2131101494;

    public static int uclfantasy_background_02=2131101495;

    public static int uclfantasy_black=2131101496;

    public static int uclfantasy_black_10=2131101497;

    public static int uclfantasy_black_20=2131101498;

    public static int uclfantasy_black_50=2131101499;

    public static int uclfantasy_black_70=2131101500;

    public static int uclfantasy_bottomNavigationBg=2131101501;

    public static int uclfantasy_bottom_toggle_tab_text_color_disabled=2131101502;

    public static int uclfantasy_bottom_toggle_tab_text_color_enabled=2131101503;

    public static int uclfantasy_color_elevation1=2131101664;

    public static int uclfantasy_color_elevation1_50=2131101665;

    public static int uclfantasy_btn_auto_complete_color=2131101504;

    public static int uclfantasy_card_position_root=2131101505;

    public static int uclfantasy_card_vertical_bg=2131101506;

    public static int uclfantasy_custom_switch_track_tint_state=2131101507;

    public static int uclfantasy_data01=2131101508;

    public static int uclfantasy_data01_on_light=2131101509;

    public static int uclfantasy_data02=2131101510;

    public static int uclfantasy_data02_on_light=2131101511;

    public static int uclfantasy_data03=2131101512;

    public static int uclfantasy_data03_on_light=2131101513;

    public static int uclfantasy_data04=2131101514;

    public static int uclfantasy_data04_on_light=2131101515;

    public static int uclfantasy_elevation01=2131101516;

    public static int uclfantasy_elevation01_50=2131101517;

    public static int uclfantasy_elevation01_on_light=2131101518;

    public static int uclfantasy_elevation02=2131101519;

    public static int uclfantasy_elevation02_on_light=2131101520;

    public static int uclfantasy_elevation03=2131101521;

    public static int uclfantasy_elevation03_on_light=2131101522;

    public static int uclfantasy_elevation_01_50=2131101523;

    public static int uclfantasy_elevation_01_high_constrast=2131101524;

    public static int uclfantasy_elevation_01_high_constrast_on_light=2131101525;

    public static int uclfantasy_elevation_background=2131101526;

    public static int uclfantasy_elevation_background_on_light=2131101527;

    public static int uclfantasy_eos_bg=2131101528;

    public static int uclfantasy_eot_login_bg_color=2131101529;

    public static int uclfantasy_feature_card_bg_dark=2131101530;

    public static int uclfantasy_feature_card_bg_light=2131101531;

    public static int uclfantasy_feature_card_neutral_ui_2=2131101532;

    public static int uclfantasy_interaction=2131101533;

    public static int uclfantasy_interactionCompl=2131101534;

    public static int uclfantasy_interactionCompl_on_light=2131101535;

    public static int uclfantasy_interactionHighContrast=2131101536;

    public static int uclfantasy_interactionHighContrast_on_light=2131101537;

    public static int uclfantasy_interaction_on_light=2131101538;

    public static int uclfantasy_lid_gradient_1=2131101539;

    public static int uclfantasy_lid_gradient_2=2131101540;

    public static int uclfantasy_match_detail_gradient_color_1=2131101541;

    public static int uclfantasy_match_detail_gradient_color_2=2131101542;

    public static int uclfantasy_menu_icon_tint=2131101543;

    public static int uclfantasy_message_popup_green=2131102976;

    public static int uclfantasy_message_popup_orange=2131101666;

    public static int uclfantasy_navigationBar=2131101544;

    public static int uclfantasy_neutral_ui02=2131101545;

    public static int uclfantasy_neutral_ui_02=2131101546;

    public static int uclfantasy_neutral_ui_color_2=2131102977;

    public static int uclfantasy_neutral_ui_color_3=2131101547;

    public static int uclfantasy_new_pitch_brand_color=2131101548;

    public static int uclfantasy_new_pitch_brand_color_1=2131101549;

    public static int uclfantasy_new_pitch_brand_color_2=2131101550;

    public static int uclfantasy_pitch_color_auto_subs=2131101551;

    public static int uclfantasy_pitch_color_bottom=2131101552;

    public static int uclfantasy_point_calculation_color=2131101553;

    public static int uclfantasy_popup_cancelled_abandoned_color=2131101554;

    public static int uclfantasy_popup_postponed_suspended_color=2131101555;

    public static int uclfantasy_potm_chip_bg_color=2131101556;

    public static int uclfantasy_potm_chip_stroke_color=2131101557;

    public static int uclfantasy_potm_chip_text_color=2131101558;

    public static int uclfantasy_primary01=2131101559;

    public static int uclfantasy_primary01_on_light=2131101560;

    public static int uclfantasy_primary02=2131101561;

    public static int uclfantasy_primary02_on_light=2131101562;

    public static int uclfantasy_primary03=2131101563;

    public static int uclfantasy_primary03_on_light=2131101564;

    public static int uclfantasy_primary04=2131101565;

    public static int uclfantasy_primary04_on_light=2131101566;

    public static int uclfantasy_primary05=2131101567;

    public static int uclfantasy_primary05_on_light=2131101568;

    public static int uclfantasy_primary06=2131101569;

    public static int uclfantasy_primary06_on_light=2131101570;

    public static int uclfantasy_ps5_bg_color=2131101571;

    public static int uclfantasy_secondary01=2131101572;

    public static int uclfantasy_secondary01_on_light=2131101573;

    public static int uclfantasy_secondary02=2131101574;

    public static int uclfantasy_secondary02_on_light=2131101575;

    public static int uclfantasy_secondary03=2131101576;

    public static int uclfantasy_secondary03_on_light=2131101577;

    public static int uclfantasy_secondary04=2131101578;

    public static int uclfantasy_secondary04_on_light=2131101579;

    public static int uclfantasy_status_default=2131101580;

    public static int uclfantasy_support01=2131101581;

    public static int uclfantasy_support01A=2131101582;

    public static int uclfantasy_support01A_on_light=2131101583;

    public static int uclfantasy_support01B=2131101584;

    public static int uclfantasy_support01B_on_light=2131101585;

    public static int uclfantasy_support01_on_light=2131101586;

    public static int uclfantasy_support02=2131101587;

    public static int uclfantasy_support02A=2131101588;

    public static int uclfantasy_support02A_on_light=2131101589;

    public static int uclfantasy_support02B=2131101590;

    public static int uclfantasy_support02B_on_light=2131101591;

    public static int uclfantasy_support02_on_light=2131101592;

    public static int uclfantasy_support03=2131101593;

    public static int uclfantasy_support03A=2131101594;

    public static int uclfantasy_support03A_on_light=2131101595;

    public static int uclfantasy_support03B=2131101596;

    public static int uclfantasy_support03B_on_light=2131101597;

    public static int uclfantasy_support03_on_light=2131101598;

    public static int uclfantasy_support04=2131101599;

    public static int uclfantasy_support04A=2131101600;

    public static int uclfantasy_support04A_on_light=2131101601;

    public static int uclfantasy_support04B=2131101602;

    public static int uclfantasy_support04B_on_light=2131101603;

    public static int uclfantasy_support04_on_light=2131101604;

    public static int uclfantasy_support05=2131101605;

    public static int uclfantasy_support05A=2131101606;

    public static int uclfantasy_support05A_on_light=2131101607;

    public static int uclfantasy_support05B=2131101608;

    public static int uclfantasy_support05B_on_light=2131101609;

    public static int uclfantasy_support05_on_light=2131101610;

    public static int uclfantasy_tertiary01=2131101611;

    public static int uclfantasy_tertiary01_on_light=2131101612;

    public static int uclfantasy_tertiary02=2131101613;

    public static int uclfantasy_tertiary02_on_light=2131101614;

    public static int uclfantasy_tertiary03=2131101615;

    public static int uclfantasy_tertiary03_on_light=2131101616;

    public static int uclfantasy_tertiary04=2131101617;

    public static int uclfantasy_tertiary04_on_light=2131101618;

    public static int uclfantasy_text01=2131101619;

    public static int uclfantasy_text01_on_light=2131101620;

    public static int uclfantasy_text02=2131101621;

    public static int uclfantasy_text02_on_light=2131101622;

    public static int uclfantasy_text03=2131101623;

    public static int uclfantasy_text03_on_light=2131101624;

    public static int uclfantasy_text04=2131101625;

    public static int uclfantasy_text04_on_light=2131101626;

    public static int uclfantasy_text05=2131101627;

    public static int uclfantasy_text05_on_light=2131101628;

    public static int uclfantasy_toggle_text_color=2131101629;

    public static int uclfantasy_transfer_summary_card_color=2131101630;

    public static int uclfantasy_txt_color_color_primary=2131101631;

    public static int uclfantasy_ui00=2131101632;

    public static int uclfantasy_ui01=2131101633;

    public static int uclfantasy_ui01_on_light=2131101634;

    public static int uclfantasy_ui02=2131101635;

    public static int uclfantasy_ui02_on_light=2131101636;

    public static int uclfantasy_ui03=2131101637;

    public static int uclfantasy_ui03_on_light=2131101638;

    public static int uclfantasy_ui04=2131101639;

    public static int uclfantasy_ui04_on_light=2131101640;

    public static int uclfantasy_ui05=2131101641;

    public static int uclfantasy_ui05_on_light=2131101642;

    public static int uclfantasy_ui06=2131101643;

    public static int uclfantasy_ui06_on_light=2131101644;

    public static int uclfantasy_ui07_on_light=2131101645;

    public static int uclfantasy_ui11=2131101646;

    public static int uclfantasy_white=2131101647;

    public static int uclfantasy_white_10=2131101648;

    public static int uclfantasy_white_15=2131101649;

    public static int uclfantasy_white_25=2131101650;

    public static int uclfantasy_white_35=2131101651;

    public static int uclfantasy_white_50=2131101652;

    public static int uclfantasy_white_70=2131101653;
  }

  public static final class dimen {
    private dimen() {}

    public static int uclfantasy_card_radius=2131166632;

    public static int uclfantasy_chart_height=2131166633;

    public static int uclfantasy_corner_radius=2131166634;

    public static int uclfantasy_feature_card_bg_width=2131166635;

    public static int uclfantasy_feature_card_height=2131166636;

    public static int uclfantasy_home_card_radius=2131166637;

    public static int uclfantasy_match_details_how_to_view_height=2131166638;

    public static int uclfantasy_new_filter_popup_corner_radius=2131166639;

    public static int uclfantasy_ov_card_hori_margin=2131166640;

    public static int uclfantasy_ov_card_vert_margin=2131166641;

    public static int uclfantasy_player_view_icon_size=2131166642;

    public static int uclfantasy_point_summary_card_height=2131166643;

    public static int uclfantasy_point_summary_toolbar_height=2131166644;

    public static int uclfantasy_progress_height=2131166645;

    public static int uclfantasy_ps5_banner_height=2131166646;

    public static int uclfantasy_ps5_hoarding_height=2131166647;

    public static int uclfantasy_spacing_0=2131166648;

    public static int uclfantasy_spacing_1=2131166649;

    public static int uclfantasy_spacing_10=2131166650;

    public static int uclfantasy_spacing_12=2131166651;

    public static int uclfantasy_spacing_14=2131166652;

    public static int uclfantasy_spacing_16=2131166653;

    public static int uclfantasy_spacing_2=2131166654;

    public static int uclfantasy_spacing_20=2131166655;

    public static int uclfantasy_spacing_24=2131166656;

    public static int uclfantasy_spacing_32=2131166657;

    public static int uclfantasy_spacing_4=2131166658;

    public static int uclfantasy_spacing_40=2131166659;

    public static int uclfantasy_spacing_8=2131166660;

    public static int uclfantasy_toolbar_top_margin=2131166661;

    public static int uclfantasy_trans_history_toolbar_height=2131166662;

    public static int uclfantasy_transfer_history_card_radius=2131166663;

    public static int uclfantasy_transfer_search_button_corner_radius=2131166664;
  }

  public static final class drawable {
    private drawable() {}

    public static int ucl_football_help_icon=2131232884;

    public static int uclfanasy_trend_ic=2131232899;

    public static int uclfantasy_app_store_ic=2131232900;

    public static int uclfantasy_bg_appbar_common_header=2131232901;

    public static int uclfantasy_bg_auto_subs=2131232902;

    public static int uclfantasy_bg_bar_negative=2131232903;

    public static int uclfantasy_bg_bar_positive=2131232904;

    public static int uclfantasy_bg_bottom_nav_lid=2131232905;

    public static int uclfantasy_bg_bottom_sheet_popup=2131232906;

    public static int uclfantasy_bg_brand_header=2131232907;

    public static int uclfantasy_bg_btn_default=2131232908;

    public static int uclfantasy_bg_button_home=2131232909;

    public static int uclfantasy_bg_button_home_filled=2131232910;

    public static int uclfantasy_bg_card=2131232911;

    public static int uclfantasy_bg_circle=2131232912;

    public static int uclfantasy_bg_circle_goal=2131232913;

    public static int uclfantasy_bg_circle_message_icon_blue=2131232914;

    public static int uclfantasy_bg_circle_miss=2131232915;

    public static int uclfantasy_bg_circle_unknown=2131232916;

    public static int uclfantasy_bg_common_highlight=2131232917;

    public static int uclfantasy_bg_common_player_focused=2131232918;

    public static int uclfantasy_bg_compare_team_active_header=2131232919;

    public static int uclfantasy_bg_create_filter_filled=2131232920;

    public static int uclfantasy_bg_create_filter_focused_filled=2131232921;

    public static int uclfantasy_bg_create_filter_focused_unfilled=2131232922;

    public static int uclfantasy_bg_create_filter_unfilled=2131232923;

    public static int uclfantasy_bg_create_join_league_starball=2131232924;

    public static int uclfantasy_bg_create_top_border_color=2131232925;

    public static int uclfantasy_bg_current_user=2131232926;

    public static int uclfantasy_bg_curve_10dp=2131232927;

    public static int uclfantasy_bg_curve_2dp=2131232928;

    public static int uclfantasy_bg_curve_3dp=2131232929;

    public static int uclfantasy_bg_curve_card_radius=2131232930;

    public static int uclfantasy_bg_curve_elevation1_5dp=2131232931;

    public static int uclfantasy_bg_curve_top_10dp=2131232932;

    public static int uclfantasy_bg_curve_white_10dp=2131232933;

    public static int uclfantasy_bg_curve_white_5dp=2131232934;

    public static int uclfantasy_bg_deadline=2131232935;

    public static int uclfantasy_bg_deadline_card_capsule=2131232936;

    public static int uclfantasy_bg_delete_league=2131232937;

    public static int uclfantasy_bg_divider_tab_layout=2131232938;

    public static int uclfantasy_bg_divider_tab_tab_layout_title=2131232939;

    public static int uclfantasy_bg_domestic_form_a_team=2131232940;

    public static int uclfantasy_bg_domestic_form_h_team=2131232941;

    public static int uclfantasy_bg_eos_gradient=2131232942;

    public static int uclfantasy_bg_feature_card=2131232943;

    public static int uclfantasy_bg_feature_card_buttons=2131232944;

    public static int uclfantasy_bg_feature_card_player_needs_you=2131232945;

    public static int uclfantasy_bg_feature_card_tactics=2131232946;

    public static int uclfantasy_bg_filters_header=2131232947;

    public static int uclfantasy_bg_gradient_active_compare_appbar=2131232948;

    public static int uclfantasy_bg_gradient_line=2131232949;

    public static int uclfantasy_bg_gradient_mpchart=2131232950;

    public static int uclfantasy_bg_gradient_progress=2131232951;

    public static int uclfantasy_bg_home_match_subs_trans=2131232952;

    public static int uclfantasy_bg_home_matches_tab_indicator=2131232953;

    public static int uclfantasy_bg_indicator_selected=2131232954;

    public static int uclfantasy_bg_item_trans_filter_player_in_out=2131232955;

    public static int uclfantasy_bg_item_trans_filter_player_in_out_focused=2131232956;

    public static int uclfantasy_bg_item_trans_filter_player_in_out_selected_focused=2131232957;

    public static int uclfantasy_bg_item_trans_filter_player_in_out_selected_no_focused=2131232958;

    public static int uclfantasy_bg_league_code=2131232959;

    public static int uclfantasy_bg_league_code_card=2131232960;

    public static int uclfantasy_bg_league_code_light_bg=2131232961;

    public static int uclfantasy_bg_league_code_selected_bg=2131232962;

    public static int uclfantasy_bg_leagues_card_element=2131232963;

    public static int uclfantasy_bg_level_leaderboard=2131232964;

    public static int uclfantasy_bg_matches_details_top=2131232965;

    public static int uclfantasy_bg_message_popup=2131232966;

    public static int uclfantasy_bg_message_popup_grey=2131232967;

    public static int uclfantasy_bg_message_popup_starball=2131232968;

    public static int uclfantasy_bg_new_filter_bottom=2131232969;

    public static int uclfantasy_bg_new_filter_bottom_sheet=2131232970;

    public static int uclfantasy_bg_new_filter_skill_tick=2131232971;

    public static int uclfantasy_bg_new_filter_team_selected_state=2131232972;

    public static int uclfantasy_bg_pitch_bar_player_title_default=2131232973;

    public static int uclfantasy_bg_pitch_mobile=2131232974;

    public static int uclfantasy_bg_pitch_player_name=2131232975;

    public static int uclfantasy_bg_pitch_player_played_pts=2131232976;

    public static int uclfantasy_bg_pitch_player_played_pts_bench=2131232977;

    public static int uclfantasy_bg_pitch_player_point_in_negative=2131232978;

    public static int uclfantasy_bg_pitch_player_points_calc=2131232979;

    public static int uclfantasy_bg_pitch_player_pts_live=2131232980;

    public static int uclfantasy_bg_pitch_player_skill=2131232981;

    public static int uclfantasy_bg_pitch_player_skill_black=2131232982;

    public static int uclfantasy_bg_pitch_player_skill_price_vs=2131232983;

    public static int uclfantasy_bg_pitch_player_sub_title_out=2131232984;

    public static int uclfantasy_bg_player_focused=2131232985;

    public static int uclfantasy_bg_player_item_selected_state=2131232986;

    public static int uclfantasy_bg_player_popup=2131232987;

    public static int uclfantasy_bg_player_selected=2131232988;

    public static int uclfantasy_bg_player_selected_bar=2131232989;

    public static int uclfantasy_bg_player_shadow=2131232990;

    public static int uclfantasy_bg_ps5_hoarding=2131232991;

    public static int uclfantasy_bg_review_team_rectangle_gradient=2131232992;

    public static int uclfantasy_bg_rounded_corner=2131232993;

    public static int uclfantasy_bg_save_team=2131232994;

    public static int uclfantasy_bg_skill_circle=2131232995;

    public static int uclfantasy_bg_skill_circle_stroke=2131232996;

    public static int uclfantasy_bg_splash=2131232997;

    public static int uclfantasy_bg_state_match_day_carousel=2131232998;

    public static int uclfantasy_bg_stroke_corner_2dp=2131232999;

    public static int uclfantasy_bg_substitute_curve=2131233000;

    public static int uclfantasy_bg_substitute_in_curve=2131233001;

    public static int uclfantasy_bg_tab_layout=2131233002;

    public static int uclfantasy_bg_top_manager_person=2131233003;

    public static int uclfantasy_bg_top_performers_feature_card_effect=2131233004;

    public static int uclfantasy_bg_topbar_other_user_team=2131233005;

    public static int uclfantasy_bg_trans_summary_toolbar=2131233006;

    public static int uclfantasy_bg_tutorial_page=2131233007;

    public static int uclfantasy_bg_vertical_card_pattern=2131233008;

    public static int uclfantasy_bottomsheet_swipe_up_icon=2131233009;

    public static int uclfantasy_cautioned=2131233010;

    public static int uclfantasy_cautioned_circle=2131233011;

    public static int uclfantasy_circle_8dp=2131233012;

    public static int uclfantasy_compare_other_team_module_left_arrow=2131233013;

    public static int uclfantasy_compare_other_team_module_right_arrow=2131233014;

    public static int uclfantasy_compare_other_team_module_selected_option=2131233015;

    public static int uclfantasy_corner_radius_shape_other_user_team=2131233016;

    public static int uclfantasy_crown_ic=2131233017;

    public static int uclfantasy_cursor_drawable=2131233018;

    public static int uclfantasy_custom_switch_thumb=2131233019;

    public static int uclfantasy_custom_switch_track=2131233020;

    public static int uclfantasy_default_dot=2131233021;

    public static int uclfantasy_default_dot_transfer_filter=2131233022;

    public static int uclfantasy_divider_horizontal=2131233023;

    public static int uclfantasy_divider_horizontal_10_white=2131233024;

    public static int uclfantasy_divider_horizontal_16dp_padding_horizontal=2131233025;

    public static int uclfantasy_divider_horizontal_20dp_padding_horizontal=2131233026;

    public static int uclfantasy_divider_horizontal_25_white=2131233027;

    public static int uclfantasy_divider_horizontal_inset_16_white_25=2131233028;

    public static int uclfantasy_divider_horizontal_neutral_ui_2=2131233029;

    public static int uclfantasy_divider_horizontal_ui03=2131233030;

    public static int uclfantasy_drawable_pitch_top_ad_shadow=2131233031;

    public static int uclfantasy_dummy_player=2131233032;

    public static int uclfantasy_dummy_player_pic=2131233033;

    public static int uclfantasy_dummy_team_pic=2131233034;

    public static int uclfantasy_ellipse=2131233035;

    public static int uclfantasy_eot_card_bottom_divider=2131233036;

    public static int uclfantasy_fc_img_jersey_red=2131233037;

    public static int uclfantasy_fc_img_white_jersey=2131233038;

    public static int uclfantasy_filter=2131233039;

    public static int uclfantasy_filter_divider_horizontal=2131233040;

    public static int uclfantasy_fixture_popup_window_rounded_bg=2131233041;

    public static int uclfantasy_frame=2131233042;

    public static int uclfantasy_gaming_avatar=2131233043;

    public static int uclfantasy_ic_add_league=2131233044;

    public static int uclfantasy_ic_auto_complete_icon=2131233045;

    public static int uclfantasy_ic_auto_complete_icon_12=2131233046;

    public static int uclfantasy_ic_auto_sub_in=2131233047;

    public static int uclfantasy_ic_avg_graph_average=2131233048;

    public static int uclfantasy_ic_avg_md_graph_you=2131233049;

    public static int uclfantasy_ic_back_arrow=2131233050;

    public static int uclfantasy_ic_balloon_arrow=2131233051;

    public static int uclfantasy_ic_baseline_more_vert_24_white=2131233052;

    public static int uclfantasy_ic_booster_active_background=2131233053;

    public static int uclfantasy_ic_cap_in_outline=2131233054;

    public static int uclfantasy_ic_cap_out_outline=2131233055;

    public static int uclfantasy_ic_captain=2131233056;

    public static int uclfantasy_ic_check_filled=2131233057;

    public static int uclfantasy_ic_checkbox_category=2131233058;

    public static int uclfantasy_ic_chip_close=2131233059;

    public static int uclfantasy_ic_compare_team_button=2131233060;

    public static int uclfantasy_ic_crown=2131233061;

    public static int uclfantasy_ic_domestic_form_assists=2131233062;

    public static int uclfantasy_ic_domestic_form_goals=2131233063;

    public static int uclfantasy_ic_domestic_form_red_card=2131233064;

    public static int uclfantasy_ic_domestic_form_yellow_card=2131233065;

    public static int uclfantasy_ic_euro_symbol_24=2131233066;

    public static int uclfantasy_ic_exclamation=2131233067;

    public static int uclfantasy_ic_fantasy_auto_sub_out=2131233068;

    public static int uclfantasy_ic_fantasy_captain_out=2131233069;

    public static int uclfantasy_ic_fantasy_dropdown_arrow=2131233070;

    public static int uclfantasy_ic_fantasy_dropdown_arrow_up=2131233071;

    public static int uclfantasy_ic_fantasy_football_logo=2131233072;

    public static int uclfantasy_ic_fantasy_football_place_holder=2131234048;

    public static int uclfantasy_ic_fantasy_gaming_sub_in=2131233073;

    public static int uclfantasy_ic_fantasy_gaming_sub_out=2131233074;

    public static int uclfantasy_ic_fantasy_my_team_transfer_history_arrow=2131233075;

    public static int uclfantasy_ic_fantasy_notification=2131233076;

    public static int uclfantasy_ic_fantasy_notification_popup=2131233077;

    public static int uclfantasy_ic_fantasy_recover=2131233078;

    public static int uclfantasy_ic_fantasy_remove=2131233079;

    public static int uclfantasy_ic_fantasy_remove_1=2131233080;

    public static int uclfantasy_ic_fantasy_retry=2131233081;

    public static int uclfantasy_ic_fantasy_save_image=2131233082;

    public static int uclfantasy_ic_fantasy_share_image=2131233083;

    public static int uclfantasy_ic_fantasy_share_image_on_instagram=2131233084;

    public static int uclfantasy_ic_fantasy_share_pitch_view=2131233085;

    public static int uclfantasy_ic_fantasy_stats_shot_saved=2131233086;

    public static int uclfantasy_ic_fantasy_sub_in=2131233087;

    public static int uclfantasy_ic_fantasy_sub_in_1=2131233088;

    public static int uclfantasy_ic_fantasy_sub_out=2131233089;

    public static int uclfantasy_ic_fantasy_sub_out_1=2131233090;

    public static int uclfantasy_ic_fantasy_substitute=2131233091;

    public static int uclfantasy_ic_fantasy_transfer=2131233092;

    public static int uclfantasy_ic_fantasy_transfer_1=2131233093;

    public static int uclfantasy_ic_fantasy_transfer_in=2131233094;

    public static int uclfantasy_ic_fantasy_transfer_in_1=2131233095;

    public static int uclfantasy_ic_feature_card_subs_arrow=2131233096;

    public static int uclfantasy_ic_filter=2131233097;

    public static int uclfantasy_ic_filter_trans_in_out_close=2131233098;

    public static int uclfantasy_ic_gaming_bench=2131233099;

    public static int uclfantasy_ic_gaming_eliminated=2131233100;

    public static int uclfantasy_ic_gaming_injury=2131233101;

    public static int uclfantasy_ic_gaming_league_delete=2131233102;

    public static int uclfantasy_ic_gaming_league_edit_name=2131233103;

    public static int uclfantasy_ic_gaming_league_invite=2131233104;

    public static int uclfantasy_ic_gaming_league_setting=2131233105;

    public static int uclfantasy_ic_gaming_league_trend_neutral=2131233106;

    public static int uclfantasy_ic_gaming_leave_league=2131233107;

    public static int uclfantasy_ic_gaming_limitless=2131233108;

    public static int uclfantasy_ic_gaming_location=2131233792;

    public static int uclfantasy_ic_gaming_lock=2131233109;

    public static int uclfantasy_ic_gaming_manage_league_arrow=2131233110;

    public static int uclfantasy_ic_gaming_new_filter_check=2131233111;

    public static int uclfantasy_ic_gaming_out_captain=2131233112;

    public static int uclfantasy_ic_gaming_overview_add_league=2131233113;

    public static int uclfantasy_ic_gaming_player_list_sent_off_red=2131233114;

    public static int uclfantasy_ic_gaming_player_list_starting_xi=2131233115;

    public static int uclfantasy_ic_gaming_player_listing_bench=2131233116;

    public static int uclfantasy_ic_gaming_player_listing_doubtful=2131233117;

    public static int uclfantasy_ic_gaming_player_listing_eliminated=2131233118;

    public static int uclfantasy_ic_gaming_player_listing_suspended=2131233119;

    public static int uclfantasy_ic_gaming_player_listing_warning=2131233120;

    public static int uclfantasy_ic_gaming_question_mark=2131233121;

    public static int uclfantasy_ic_gaming_question_mark_pink=2131233122;

    public static int uclfantasy_ic_gaming_recommended_white_blue=2131233123;

    public static int uclfantasy_ic_gaming_sent_off=2131233124;

    public static int uclfantasy_ic_gaming_substitution=2131233125;

    public static int uclfantasy_ic_gaming_suspended=2131233126;

    public static int uclfantasy_ic_gaming_switch_order=2131233127;

    public static int uclfantasy_ic_gaming_team=2131233128;

    public static int uclfantasy_ic_gaming_toast_check=2131233129;

    public static int uclfantasy_ic_gaming_toast_check_blue=2131233130;

    public static int uclfantasy_ic_gaming_toast_warning=2131233131;

    public static int uclfantasy_ic_gaming_training=2131233132;

    public static int uclfantasy_ic_gaming_transfer=2131233133;

    public static int uclfantasy_ic_gaming_transfer_icon_leading_button=2131233134;

    public static int uclfantasy_ic_gaming_warning=2131233135;

    public static int uclfantasy_ic_gaming_wildcard=2131233136;

    public static int uclfantasy_ic_hamburger=2131233137;

    public static int uclfantasy_ic_home_match_sbus_trans_divider=2131233138;

    public static int uclfantasy_ic_home_match_subs_trans_starball=2131233139;

    public static int uclfantasy_ic_horizontal_line=2131233140;

    public static int uclfantasy_ic_how_to_score_question_mark=2131233141;

    public static int uclfantasy_ic_info=2131233142;

    public static int uclfantasy_ic_info_12dp=2131233143;

    public static int uclfantasy_ic_info_notification_disabled=2131233144;

    public static int uclfantasy_ic_info_outline_domestic_form=2131233145;

    public static int uclfantasy_ic_injury_icon=2131233146;

    public static int uclfantasy_ic_jersey_new=2131233147;

    public static int uclfantasy_ic_join_league_popup_icon=2131233148;

    public static int uclfantasy_ic_kits_update_message_popup=2131233149;

    public static int uclfantasy_ic_league_add=2131233150;

    public static int uclfantasy_ic_league_check=2131233151;

    public static int uclfantasy_ic_league_copy=2131233152;

    public static int uclfantasy_ic_league_global=2131233153;

    public static int uclfantasy_ic_league_invite_check=2131233154;

    public static int uclfantasy_ic_league_join=2131233155;

    public static int uclfantasy_ic_league_members=2131233156;

    public static int uclfantasy_ic_league_most_owned_players=2131233157;

    public static int uclfantasy_ic_league_right_arrow=2131233158;

    public static int uclfantasy_ic_league_share=2131233159;

    public static int uclfantasy_ic_league_trend_down=2131233160;

    public static int uclfantasy_ic_league_trend_up=2131233161;

    public static int uclfantasy_ic_leagues_disabled_other_team=2131233162;

    public static int uclfantasy_ic_left_arrow=2131233163;

    public static int uclfantasy_ic_limitless=2131233164;

    public static int uclfantasy_ic_limitless_active_blink_effect=2131233165;

    public static int uclfantasy_ic_limitless_played_trans_summary=2131233166;

    public static int uclfantasy_ic_location=2131233167;

    public static int uclfantasy_ic_match_substitution=2131233168;

    public static int uclfantasy_ic_match_transfer=2131233169;

    public static int uclfantasy_ic_matches_transfer_window=2131233170;

    public static int uclfantasy_ic_menu_home_active=2131233171;

    public static int uclfantasy_ic_menu_league_active=2131233172;

    public static int uclfantasy_ic_menu_league_in_active=2131233173;

    public static int uclfantasy_ic_menu_match_active=2131233174;

    public static int uclfantasy_ic_menu_matches_in_active=2131233175;

    public static int uclfantasy_ic_menu_my_team=2131233176;

    public static int uclfantasy_ic_menu_my_team_active=2131233177;

    public static int uclfantasy_ic_menu_overview_inactive=2131233178;

    public static int uclfantasy_ic_message_info=2131233179;

    public static int uclfantasy_ic_message_popup_check=2131233180;

    public static int uclfantasy_ic_message_popup_close=2131233181;

    public static int uclfantasy_ic_myteam_filter_date=2131233182;

    public static int uclfantasy_ic_myteam_filter_fixture=2131233183;

    public static int uclfantasy_ic_myteam_filter_point=2131233184;

    public static int uclfantasy_ic_myteam_filter_popup_date=2131233185;

    public static int uclfantasy_ic_myteam_filter_popup_fixture=2131233186;

    public static int uclfantasy_ic_myteam_filter_popup_points=2131233187;

    public static int uclfantasy_ic_myteam_filter_popup_price=2131233188;

    public static int uclfantasy_ic_myteam_filter_price=2131233189;

    public static int uclfantasy_ic_new_filter_trans_in_out_player_close=2131233190;

    public static int uclfantasy_ic_no_league=2131233191;

    public static int uclfantasy_ic_not_in_squad_circle=2131233192;

    public static int uclfantasy_ic_notification_card_close=2131233193;

    public static int uclfantasy_ic_notification_card_sparkles=2131233194;

    public static int uclfantasy_ic_notifications_disabled=2131233195;

    public static int uclfantasy_ic_other_user_team_active_background=2131233196;

    public static int uclfantasy_ic_pitch_divider=2131233197;

    public static int uclfantasy_ic_pitch_player_unfilled_focused=2131233198;

    public static int uclfantasy_ic_pitch_player_unfilled_not_focused=2131233199;

    public static int uclfantasy_ic_pitch_sub_in=2131233200;

    public static int uclfantasy_ic_pitch_sub_out=2131233201;

    public static int uclfantasy_ic_player_default_placeholder=2131233202;

    public static int uclfantasy_ic_player_default_placeholder_square=2131233203;

    public static int uclfantasy_ic_player_exclamation=2131233204;

    public static int uclfantasy_ic_player_graph_suspended_icon=2131233205;

    public static int uclfantasy_ic_player_list_bottom_sheet_recommended=2131233206;

    public static int uclfantasy_ic_player_list_bottom_sheet_search=2131233207;

    public static int uclfantasy_ic_player_list_close=2131233208;

    public static int uclfantasy_ic_player_list_recover=2131233209;

    public static int uclfantasy_ic_player_of_the_match=2131233210;

    public static int uclfantasy_ic_player_popup_close=2131233211;

    public static int uclfantasy_ic_player_popup_close_dark=2131233212;

    public static int uclfantasy_ic_player_popup_defenders_1=2131233213;

    public static int uclfantasy_ic_player_popup_forwards_1=2131233214;

    public static int uclfantasy_ic_player_popup_goalkeepers_1=2131233215;

    public static int uclfantasy_ic_player_popup_midfielders_1=2131233216;

    public static int uclfantasy_ic_player_popup_recover_1=2131233217;

    public static int uclfantasy_ic_player_popup_switch=2131233218;

    public static int uclfantasy_ic_player_popup_switch_1=2131233219;

    public static int uclfantasy_ic_player_remove=2131233220;

    public static int uclfantasy_ic_player_row_alert=2131233221;

    public static int uclfantasy_ic_player_row_divide=2131233222;

    public static int uclfantasy_ic_player_row_information=2131233223;

    public static int uclfantasy_ic_player_row_injury=2131233224;

    public static int uclfantasy_ic_player_row_skeleton=2131233225;

    public static int uclfantasy_ic_player_view_remove=2131233226;

    public static int uclfantasy_ic_player_warning=2131233227;

    public static int uclfantasy_ic_popup_close=2131233228;

    public static int uclfantasy_ic_popup_close_13dp=2131233229;

    public static int uclfantasy_ic_popup_limitless=2131233230;

    public static int uclfantasy_ic_popup_wildcard=2131233231;

    public static int uclfantasy_ic_position_defenders=2131233232;

    public static int uclfantasy_ic_position_forwards=2131233233;

    public static int uclfantasy_ic_position_goalkeepers=2131233234;

    public static int uclfantasy_ic_position_midfielders=2131233235;

    public static int uclfantasy_ic_qualified_icon=2131233236;

    public static int uclfantasy_ic_question_mark_11dp=2131233237;

    public static int uclfantasy_ic_question_mark_outline_11dp=2131233238;

    public static int uclfantasy_ic_recommended_icon=2131233239;

    public static int uclfantasy_ic_right_arrow=2131233240;

    public static int uclfantasy_ic_round_horizontal_rule_24=2131233241;

    public static int uclfantasy_ic_round_more_vert_24=2131233242;

    public static int uclfantasy_ic_search=2131233243;

    public static int uclfantasy_ic_share_graphic_logo=2131233244;

    public static int uclfantasy_ic_starball_feature_card_bg=2131233245;

    public static int uclfantasy_ic_stats_assists=2131233246;

    public static int uclfantasy_ic_stats_goal_penalty_missed=2131233247;

    public static int uclfantasy_ic_stats_goal_regular=2131233248;

    public static int uclfantasy_ic_stats_own_goal=2131233249;

    public static int uclfantasy_ic_stats_red_card=2131233250;

    public static int uclfantasy_ic_stats_yellow_card=2131233251;

    public static int uclfantasy_ic_sub_in_outline=2131233252;

    public static int uclfantasy_ic_sub_off_icon=2131233253;

    public static int uclfantasy_ic_sub_off_icon_white=2131233254;

    public static int uclfantasy_ic_sub_on_icon=2131233255;

    public static int uclfantasy_ic_sub_out=2131233256;

    public static int uclfantasy_ic_sub_out_outline=2131233257;

    public static int uclfantasy_ic_subs_locked=2131233258;

    public static int uclfantasy_ic_substitution_icon_btn=2131233259;

    public static int uclfantasy_ic_suspended_icon=2131233260;

    public static int uclfantasy_ic_tick_icon=2131233261;

    public static int uclfantasy_ic_tick_round_icon=2131233262;

    public static int uclfantasy_ic_trans_in_icon_green=2131233263;

    public static int uclfantasy_ic_trans_out_icon_red=2131233264;

    public static int uclfantasy_ic_trans_summary_limitless=2131233265;

    public static int uclfantasy_ic_trans_summary_wildcard=2131233266;

    public static int uclfantasy_ic_transfer_icon_btn=2131233267;

    public static int uclfantasy_ic_transfer_in_out=2131233268;

    public static int uclfantasy_ic_transfer_summary_transfer=2131233269;

    public static int uclfantasy_ic_tutorial_placeholder=2131233270;

    public static int uclfantasy_ic_tutorial_placeholder_resized=2131233271;

    public static int uclfantasy_ic_ucl_eliminated=2131233272;

    public static int uclfantasy_ic_unlimited_icon=2131233273;

    public static int uclfantasy_ic_warning=2131233274;

    public static int uclfantasy_ic_warning_12dp=2131233275;

    public static int uclfantasy_ic_warning_24dp=2131233276;

    public static int uclfantasy_ic_warning_euro=2131233277;

    public static int uclfantasy_ic_wildcard=2131233278;

    public static int uclfantasy_ic_wildcard_active_blink_effect=2131233279;

    public static int uclfantasy_ic_wildcard_played_trans_summary=2131233280;

    public static int uclfantasy_img_maintenance_pitch=2131233281;

    public static int uclfantasy_invite_your_friend_auto_join_link=2131233282;

    public static int uclfantasy_invite_your_friend_copy=2131233283;

    public static int uclfantasy_invite_your_friend_cross_icon=2131233284;

    public static int uclfantasy_invite_your_friend_download_image=2131233285;

    public static int uclfantasy_invite_your_friend_instagram=2131233286;

    public static int uclfantasy_invite_your_friend_share=2131233287;

    public static int uclfantasy_lead_board_shadow=2131233288;

    public static int uclfantasy_leader_board_blur_bg=2131233289;

    public static int uclfantasy_navigation_back_arrow=2131233290;

    public static int uclfantasy_navigation_front_arrow=2131233291;

    public static int uclfantasy_other_user_team_check_box=2131233292;

    public static int uclfantasy_overlay_star_ball=2131233293;

    public static int uclfantasy_pitch_crowd=2131233294;

    public static int uclfantasy_selected_dot=2131233295;

    public static int uclfantasy_selected_dot_transfer_filter=2131233296;

    public static int uclfantasy_sort=2131233297;

    public static int uclfantasy_standing_page_note_info_icon=2131233298;

    public static int uclfantasy_starball_with_trophy=2131233299;

    public static int uclfantasy_state_menu_home=2131233300;

    public static int uclfantasy_state_menu_leagues=2131233301;

    public static int uclfantasy_state_menu_match=2131233302;

    public static int uclfantasy_state_menu_my_team=2131233303;

    public static int uclfantasy_team_aspect_ratio_16_9=2131233304;

    public static int uclfantasy_team_aspect_ratio_1_1=2131233305;

    public static int uclfantasy_team_aspect_ratio_9_16=2131233306;

    public static int uclfantasy_toolbar_shadow=2131233307;
  }

  public static final class id {
    private id() {}

    public static int appBar=2131427433;

    public static int appbar=2131427435;

    public static int bgToolbar=2131427532;

    public static int bg_player_list=2131427534;

    public static int bnv_home=2131427539;

    public static int bottom_divider=2131427544;

    public static int bottom_divider_top=2131427545;

    public static int bottom_divider_upper=2131427546;

    public static int bottom_sheet_root=2131427550;

    public static int btn=2131427561;

    public static int btnSeeTutorial=2131427564;

    public static int btnSomethingWrong=2131427565;

    public static int btn_add=2131427566;

    public static int btn_already_have_acc=2131427567;

    public static int btn_auto_complete=2131427568;

    public static int btn_back=2131427569;

    public static int btn_confirm=2131427570;

    public static int btn_confirm_transfer=2131427571;

    public static int btn_continue_to_game=2131427572;

    public static int btn_create_a_league=2131427573;

    public static int btn_create_league=2131427574;

    public static int btn_create_team_anyway=2131427575;

    public static int btn_delete_league=2131427576;

    public static int btn_done=2131427577;

    public static int btn_filter=2131427578;

    public static int btn_full_cta=2131427579;

    public static int btn_go_to_pick_team=2131427580;

    public static int btn_got_it=2131427581;

    public static int btn_ignore_league=2131427582;

    public static int btn_invite=2131427583;

    public static int btn_invite_your_friends=2131427584;

    public static int btn_join=2131427585;

    public static int btn_join_a_league=2131427586;

    public static int btn_join_a_team=2131427587;

    public static int btn_join_league=2131427588;

    public static int btn_limitless=2131427589;

    public static int btn_load_more=2131427590;

    public static int btn_login=2131427591;

    public static int btn_login_to_play=2131427592;

    public static int btn_manage_league=2131427593;

    public static int btn_next=2131427594;

    public static int btn_ok_got_it=2131427595;

    public static int btn_play_fantasy=2131427596;

    public static int btn_primary=2131427597;

    public static int btn_progress=2131427598;

    public static int btn_rejoin_reactivate_league=2131427599;

    public static int btn_reset=2131427600;

    public static int btn_retry=2131427601;

    public static int btn_review_transfer=2131427602;

    public static int btn_save=2131427603;

    public static int btn_save_team=2131427604;

    public static int btn_save_to_local=2131427605;

    public static int btn_search_player=2131427606;

    public static int btn_secondary=2131427607;

    public static int btn_share=2131427608;

    public static int btn_share_league_share=2131427609;

    public static int btn_share_on_instagram=2131427610;

    public static int btn_share_to_apps=2131427611;

    public static int btn_show_more=2131427612;

    public static int btn_signup_to_continue=2131427613;

    public static int btn_small_primary=2131427614;

    public static int btn_small_secondary=2131427615;

    public static int btn_small_tertiary=2131427616;

    public static int btn_subs=2131427617;

    public static int btn_transfer=2131427618;

    public static int btn_try_as_guest=2131427619;

    public static int btn_turn_on_noti=2131427620;

    public static int btn_update=2131427621;

    public static int btn_view_breakdown=2131427622;

    public static int btn_view_league=2131427623;

    public static int btn_view_league_2=2131427624;

    public static int btn_view_leagues=2131427625;

    public static int btn_view_point_summary=2131427626;

    public static int btn_view_previous_winners=2131427627;

    public static int btn_view_pts=2131427628;

    public static int btn_view_team=2131427629;

    public static int btn_view_transfer_history=2131427630;

    public static int btn_wildcard=2131427631;

    public static int card_avatar=2131427661;

    public static int card_compare_sheet=2131427662;

    public static int card_domestic_form_details=2131427663;

    public static int card_filter_view=2131427664;

    public static int card_message=2131427665;

    public static int card_overall_stats=2131427667;

    public static int card_player_in_out=2131427668;

    public static int card_player_status_root=2131427669;

    public static int card_position_root=2131427670;

    public static int card_stats_per_matches=2131427672;

    public static int cg_filter_by=2131427695;

    public static int chipGroup_potm_md_chips=2131427703;

    public static int chip_filter=2131427704;

    public static int cl_body=2131427708;

    public static int cl_bottom_controls=2131427709;

    public static int cl_button_views=2131427710;

    public static int cl_captain_change_root=2131427711;

    public static int cl_collapsable_body=2131427712;

    public static int cl_dd=2131427713;

    public static int cl_domestic_form=2131427714;

    public static int cl_domestic_form_details=2131427715;

    public static int cl_fantasy_root=2131427716;

    public static int cl_fixture_team_name_skill=2131427717;

    public static int cl_header=2131427718;

    public static int cl_league_code=2131427719;

    public static int cl_live_penalty=2131427720;

    public static int cl_match_info=2131427721;

    public static int cl_other_team=2131427722;

    public static int cl_pitch_background=2131427723;

    public static int cl_player_info=2131427724;

    public static int cl_player_list_controls=2131427725;

    public static int cl_player_status_root=2131427726;

    public static int cl_player_view_container=2131427727;

    public static int cl_root=2131427728;

    public static int cl_root_player_profile=2131427729;

    public static int cl_root_sponsor_banner=2131427730;

    public static int cl_score_strip=2131427731;

    public static int cl_splash_root=2131427732;

    public static int cl_toolbar_root=2131427733;

    public static int cl_toolbar_root_change=2131427734;

    public static int cl_top_controls=2131427735;

    public static int cl_top_create_team_controls=2131427736;

    public static int cl_tot_pts=2131427737;

    public static int cl_trans_out=2131427738;

    public static int col1=2131427762;

    public static int col2=2131427763;

    public static int col3=2131427764;

    public static int col4=2131427765;

    public static int collapsedTitle=2131427767;

    public static int collapsing_toolbar=2131427769;

    public static int color_divider_top=2131427771;

    public static int composeView=2131427805;

    public static int container_fantasy_feature_card=2131427819;

    public static int coordinator_bottom_sheet=2131427832;

    public static int coordinator_fixtures=2131427833;

    public static int coordinator_layout_root=2131427835;

    public static int ct_phase_tbc=2131427841;

    public static int ctl=2131427844;

    public static int ctl_deadline_timer=2131427845;

    public static int ctl_league_code=2131427846;

    public static int ctl_league_link=2131427847;

    public static int ctl_league_link_league_link=2131427848;

    public static int ctl_league_position=2131427849;

    public static int ctl_root=2131427850;

    public static int ctl_root_players=2131427851;

    public static int cv_deadline=2131427857;

    public static int cv_league_code=2131427858;

    public static int cv_league_link=2131427859;

    public static int cv_league_share=2131427860;

    public static int cv_no_league=2131427861;

    public static int cv_scenario_one_leagues=2131427862;

    public static int divider=2131427887;

    public static int divider_2=2131427888;

    public static int divider_colorAccent=2131427890;

    public static int divider_end=2131427891;

    public static int divider_gradient=2131427892;

    public static int divider_grey=2131427893;

    public static int divider_top=2131427894;

    public static int edt_enter_name_or_code=2131427920;

    public static int edt_league_link=2131427921;

    public static int edt_league_name=2131427922;

    public static int edt_search=2131427923;

    public static int edt_team_name=2131427924;

    public static int ellipse=2131427926;

    public static int empty_view=2131427929;

    public static int end=2131427931;

    public static int expandedTitle=2131427996;

    public static int filter_team=2131428006;

    public static int fl_ad=2131428022;

    public static int fl_ad_banner=2131428023;

    public static int fl_ad_root=2131428024;

    public static int fl_additional_transfer=2131428025;

    public static int fl_bottom_button=2131428026;

    public static int fl_box_compare=2131428027;

    public static int fl_buttons_view_league=2131428028;

    public static int fl_buttons_view_league_and_invite=2131428029;

    public static int fl_delete_league=2131428030;

    public static int fl_fragment_container=2131428031;

    public static int fl_free_transfer=2131428032;

    public static int fl_match_states=2131428033;

    public static int fl_match_stats_root=2131428034;

    public static int fl_opponent_large_label=2131428035;

    public static int fl_placeholder=2131428036;

    public static int fl_player_view=2131428037;

    public static int fl_player_view_container=2131428038;

    public static int fl_progress_layout=2131428039;

    public static int fl_rating=2131428040;

    public static int fl_rating_child=2131428041;

    public static int fl_remaining_budget=2131428042;

    public static int fl_root=2131428043;

    public static int fl_score_match_status_time=2131428044;

    public static int fl_ucl_fantasy_container_root=2131428045;

    public static int fl_you_large=2131428046;

    public static int frame=2131428058;

    public static int frameLayout_title=2131428059;

    public static int group_one=2131428072;

    public static int group_one_league_code=2131428073;

    public static int group_one_league_link=2131428074;

    public static int group_team_needs_you=2131428075;

    public static int group_two=2131428076;

    public static int group_two_league_Link=2131428077;

    public static int group_two_league_code=2131428078;

    public static int grp_auto_subs_hint=2131428081;

    public static int grp_fixture=2131428082;

    public static int grp_search_edt=2131428083;

    public static int grp_selected_by=2131428084;

    public static int grp_total_points=2131428085;

    public static int hsv_filter_applied=2131428125;

    public static int hsv_md_chips=2131428126;

    public static int hsv_player_stats=2131428127;

    public static int hsv_stats_header=2131428128;

    public static int hsv_trans_out_player_stats=2131428129;

    public static int iBtn_auto_complete=2131428130;

    public static int iBtn_back_button=2131428131;

    public static int iBtn_close=2131428132;

    public static int iBtn_close_popup=2131428133;

    public static int iBtn_edit=2131428134;

    public static int iBtn_left_arrow=2131428135;

    public static int iBtn_message_popup_close=2131428136;

    public static int iBtn_more_menu=2131428137;

    public static int iBtn_recommendation=2131428138;

    public static int iBtn_right_arrow=2131428139;

    public static int iBtn_search=2131428140;

    public static int imageButton_next=2131428150;

    public static int imageButton_previous=2131428151;

    public static int image_ratio_16_9=2131428155;

    public static int image_ratio_1_1=2131428156;

    public static int image_ratio_9_16=2131428157;

    public static int image_swipe=2131428159;

    public static int imgATeamUrl=2131428163;

    public static int imgBtn_add_member=2131428164;

    public static int imgBtn_settings=2131428165;

    public static int imgBtn_toolbar_menu=2131428166;

    public static int img_add=2131428167;

    public static int img_avatar=2131428168;

    public static int img_btn_transfer=2131428169;

    public static int img_check=2131428170;

    public static int img_check_league_code=2131428171;

    public static int img_check_league_link=2131428172;

    public static int img_copy=2131428173;

    public static int img_copy_league_code=2131428174;

    public static int img_copy_league_link=2131428175;

    public static int img_divider=2131428176;

    public static int img_divider_2=2131428177;

    public static int img_divider_end=2131428178;

    public static int impression_provider=2131428180;

    public static int inc_playerView=2131428181;

    public static int inc_ps_ads=2131428182;

    public static int inc_searchView=2131428183;

    public static int inc_short_player_stats=2131428184;

    public static int inc_toolbar=2131428185;

    public static int incl_auto_subs=2131428186;

    public static int incl_banner=2131428187;

    public static int incl_bottom_sheet=2131428188;

    public static int incl_change_captain=2131428189;

    public static int incl_days=2131428190;

    public static int incl_dd_position=2131428191;

    public static int incl_dd_price=2131428192;

    public static int incl_dd_team=2131428193;

    public static int incl_deducted_pts=2131428194;

    public static int incl_eot_league=2131428195;

    public static int incl_filter_header=2131428196;

    public static int incl_google_ads=2131428197;

    public static int incl_hours=2131428198;

    public static int incl_league_invite=2131428199;

    public static int incl_league_overview=2131428200;

    public static int incl_limitless_card_status=2131428201;

    public static int incl_loader=2131428202;

    public static int incl_minutes=2131428203;

    public static int incl_mom_player=2131428204;

    public static int incl_my_team_filter=2131428205;

    public static int incl_no_leagues=2131428206;

    public static int incl_no_trans_out_placeholder=2131428207;

    public static int incl_other_userteam=2131428208;

    public static int incl_overall_pts=2131428209;

    public static int incl_player_list_placeholder=2131428210;

    public static int incl_player_name=2131428211;

    public static int incl_player_stats=2131428212;

    public static int incl_player_status=2131428213;

    public static int incl_retry_layout=2131428214;

    public static int incl_round_status=2131428215;

    public static int incl_sponsor_banner=2131428216;

    public static int incl_toolbar=2131428217;

    public static int incl_tot_pts=2131428218;

    public static int incl_tot_pts_overview=2131428219;

    public static int incl_trans_out_player=2131428220;

    public static int incl_transfer_history_link=2131428221;

    public static int incl_transfer_history_summary=2131428222;

    public static int incl_wild_card_status=2131428223;

    public static int inl_sponsor_banner=2131428231;

    public static int ivPitchBanner=2131428238;

    public static int iv_a_team_logo=2131428239;

    public static int iv_arrow=2131428240;

    public static int iv_arrow_down=2131428241;

    public static int iv_arrow_right=2131428242;

    public static int iv_arrow_up=2131428243;

    public static int iv_ateam_logo=2131428244;

    public static int iv_avatar=2131428245;

    public static int iv_average=2131428246;

    public static int iv_b_team_logo=2131428247;

    public static int iv_background=2131428248;

    public static int iv_bg_splash=2131428249;

    public static int iv_booster_icon=2131428250;

    public static int iv_booster_played_icon=2131428251;

    public static int iv_btn_icon=2131428252;

    public static int iv_budget_tooltip=2131428253;

    public static int iv_cancel=2131428254;

    public static int iv_captain=2131428255;

    public static int iv_check=2131428256;

    public static int iv_check_common_player=2131428257;

    public static int iv_close=2131428258;

    public static int iv_club_flag=2131428259;

    public static int iv_club_logo=2131428260;

    public static int iv_compare_team=2131428261;

    public static int iv_divider=2131428262;

    public static int iv_domestic_form_info=2131428263;

    public static int iv_domestic_form_info_expanded=2131428264;

    public static int iv_dream_team=2131428265;

    public static int iv_drop_down=2131428266;

    public static int iv_fantasy_football=2131428267;

    public static int iv_filter=2131428268;

    public static int iv_filter_applied=2131428269;

    public static int iv_header_background=2131428270;

    public static int iv_horizontal_divider_1=2131428271;

    public static int iv_horizontal_divider_2=2131428272;

    public static int iv_hteam_logo=2131428273;

    public static int iv_icon=2131428274;

    public static int iv_image=2131428275;

    public static int iv_img=2131428276;

    public static int iv_in_icon=2131428277;

    public static int iv_info_icon=2131428278;

    public static int iv_invite_people=2131428279;

    public static int iv_jersey=2131428280;

    public static int iv_jersey_placeholder=2131428281;

    public static int iv_jersey_player_in=2131428282;

    public static int iv_jersey_player_out=2131428283;

    public static int iv_left_label_icon=2131428284;

    public static int iv_maintenance_image=2131428285;

    public static int iv_message_icon=2131428286;

    public static int iv_message_icon_type=2131428287;

    public static int iv_mom=2131428288;

    public static int iv_no_league=2131428289;

    public static int iv_no_points=2131428290;

    public static int iv_out_icon=2131428291;

    public static int iv_ov_header_background=2131428292;

    public static int iv_pitch=2131428293;

    public static int iv_pitch_banner=2131428294;

    public static int iv_pitch_crowed=2131428295;

    public static int iv_placeholder_jersey=2131428296;

    public static int iv_play_station_logo=2131428297;

    public static int iv_player_image=2131428298;

    public static int iv_player_list_recommended_question_mark=2131428299;

    public static int iv_player_out=2131428300;

    public static int iv_player_shadow=2131428301;

    public static int iv_player_skeleton=2131428302;

    public static int iv_player_status=2131428303;

    public static int iv_player_status_icon=2131428304;

    public static int iv_player_status_jersey=2131428305;

    public static int iv_player_team_image=2131428306;

    public static int iv_promo_image=2131428307;

    public static int iv_public_league_logo=2131428308;

    public static int iv_qualified_icon=2131428309;

    public static int iv_question_mark=2131428310;

    public static int iv_recover=2131428311;

    public static int iv_remove=2131428312;

    public static int iv_selected_recovery_indicator=2131428313;

    public static int iv_share_team=2131428314;

    public static int iv_sponsor=2131428315;

    public static int iv_star=2131428316;

    public static int iv_star_ball=2131428317;

    public static int iv_stats_icon=2131428318;

    public static int iv_sub=2131428319;

    public static int iv_subs_locked=2131428320;

    public static int iv_team_flag=2131428321;

    public static int iv_team_logo=2131428322;

    public static int iv_tick=2131428323;

    public static int iv_tooltip=2131428324;

    public static int iv_training_icon=2131428325;

    public static int iv_trans_in_icon=2131428326;

    public static int iv_trans_in_jersey=2131428327;

    public static int iv_trans_out_icon=2131428328;

    public static int iv_trans_out_jersey=2131428329;

    public static int iv_transfer_icon=2131428330;

    public static int iv_trend=2131428331;

    public static int iv_tutorial_img=2131428332;

    public static int iv_warning=2131428333;

    public static int iv_whistle_sparkles=2131428334;

    public static int label_average=2131428339;

    public static int label_you=2131428340;

    public static int layoutMissOrFirstSeason=2131428343;

    public static int layout_league_code=2131428344;

    public static int layout_league_link=2131428345;

    public static int layout_share_league=2131428346;

    public static int leagues=2131428348;

    public static int listView=2131428361;

    public static int ll_balloon_root=2131428368;

    public static int ll_body=2131428369;

    public static int ll_bottom_controls=2131428370;

    public static int ll_bottom_user_switcher=2131428371;

    public static int ll_btns=2131428372;

    public static int ll_indicator=2131430656;

    public static int ll_col_1=2131428373;

    public static int ll_col_1_label_1=2131428374;

    public static int ll_col_1_label_2=2131428375;

    public static int ll_compare_sheet_root=2131428376;

    public static int ll_create_team_bottom_controls=2131428377;

    public static int ll_drop_downs=2131428378;

    public static int ll_filter_view=2131428379;

    public static int ll_fixture_layout=2131428380;

    public static int ll_fixtures_announced=2131428381;

    public static int ll_game_number=2131428382;

    public static int ll_header=2131428383;

    public static int ll_in_label=2131428384;

    public static int ll_leaderboard_body=2131428385;

    public static int ll_league_code=2131428386;

    public static int ll_league_link=2131428387;

    public static int ll_league_share=2131428388;

    public static int ll_match_score_compare=2131428389;

    public static int ll_md_carousel_data=2131428390;

    public static int ll_nested_scroll_layout=2131428391;

    public static int ll_no_search_result=2131428392;

    public static int ll_note=2131428393;

    public static int ll_out_label=2131428394;

    public static int ll_peek_part=2131428395;

    public static int ll_player_list=2131428396;

    public static int ll_point_cal=2131428397;

    public static int ll_point_cards=2131428398;

    public static int ll_retry_root=2131428399;

    public static int ll_root_leagues=2131428400;

    public static int ll_root_stats=2131428401;

    public static int ll_rv_transfers_and_indicator=2131428402;

    public static int ll_team_needs_you=2131428403;

    public static int loader_player=2131428404;

    public static int margin_1=2131428413;

    public static int margin_2=2131428414;

    public static int matches=2131428420;

    public static int nav_host_home=2131428547;

    public static int nestedScrollView=2131428558;

    public static int ns_view=2131428588;

    public static int nsv=2131428589;

    public static int overview=2131428620;

    public static int pg_create_team_progress=2131428632;

    public static int player_overview=2131428637;

    public static int progressBar=2131428652;

    public static int progress_loader=2131428661;

    public static int progress_loading=2131428662;

    public static int rating=2131428666;

    public static int ratingBar_domestic_form=2131428667;

    public static int ratingBar_domestic_form_detail=2131428668;

    public static int right_divider=2131428683;

    public static int rv=2131428695;

    public static int rv_a_team=2131428696;

    public static int rv_ateam_player=2131428697;

    public static int rv_cards=2131428698;

    public static int rv_categories=2131428699;

    public static int rv_channels=2131428700;

    public static int rv_chosen_players=2131428701;

    public static int rv_clubs=2131428702;

    public static int rv_domestic_form_events=2131428703;

    public static int rv_filter_clubs=2131428704;

    public static int rv_filter_items=2131428705;

    public static int rv_filter_nested=2131428706;

    public static int rv_filter_positions=2131428707;

    public static int rv_h_team=2131428708;

    public static int rv_header=2131428709;

    public static int rv_hteam_player=2131428710;

    public static int rv_labels=2131428711;

    public static int rv_leaderboard=2131428712;

    public static int rv_leagues=2131428713;

    public static int rv_leagues_team_compare=2131428714;

    public static int rv_live_players=2131428715;

    public static int rv_match_day_carousel=2131428716;

    public static int rv_match_events=2131428717;

    public static int rv_match_stats_body=2131428718;

    public static int rv_matches=2131428719;

    public static int rv_matches_popup=2131428720;

    public static int rv_md_details=2131428721;

    public static int rv_md_points=2131428722;

    public static int rv_members=2131428723;

    public static int rv_menu_item_list=2131428724;

    public static int rv_overall_stats=2131428725;

    public static int rv_phase_items=2131428726;

    public static int rv_player_profile_btns=2131428727;

    public static int rv_player_stats=2131428728;

    public static int rv_players=2131428729;

    public static int rv_players_in_out=2131428730;

    public static int rv_players_name=2131428731;

    public static int rv_players_stats=2131428732;

    public static int rv_points=2131428733;

    public static int rv_potm_list=2131428734;

    public static int rv_promo_cards=2131428735;

    public static int rv_public_leagues=2131428736;

    public static int rv_season_stats_cards=2131428737;

    public static int rv_section=2131428738;

    public static int rv_single_feature_card=2131428739;

    public static int rv_skills=2131428740;

    public static int rv_stats=2131428741;

    public static int rv_stats_item_list=2131428742;

    public static int rv_stats_list=2131428743;

    public static int rv_teams=2131428744;

    public static int rv_textDetails=2131428745;

    public static int rv_trans_in_out_players=2131428746;

    public static int rv_transfer_summary_body=2131428747;

    public static int seekBar=2131428776;

    public static int slv_team_view=2131428811;

    public static int sort_team=2131428818;

    public static int srl=2131428839;

    public static int srl_refresh=2131428840;

    public static int start=2131428887;

    public static int switch_affordable=2131429145;

    public static int switch_channel=2131429146;

    public static int tabItemView=2131429148;

    public static int tab_tv=2131429153;

    public static int tab_view=2131429154;

    public static int tabl_fixtures=2131429155;

    public static int tb_on_boarding=2131429172;

    public static int team=2131429173;

    public static int teamA=2131429174;

    public static int teamB=2131429175;

    public static int teamView=2131429176;

    public static int teamView_save_team=2131429177;

    public static int textView=2131429189;

    public static int toolbar=2131429241;

    public static int toolbarHeightView=2131429242;

    public static int toolbar_body=2131429244;

    public static int top_spacing=2131429252;

    public static int tv_a_team=2131429269;

    public static int tv_a_team_name=2131429270;

    public static int tv_affordable_player_label=2131429271;

    public static int tv_app_version_build_type=2131429272;

    public static int tv_ateam_name=2131429273;

    public static int tv_auto_sub_label_status=2131429274;

    public static int tv_auto_subs_hint_message=2131429275;

    public static int tv_avg_md_pts=2131429276;

    public static int tv_avg_md_pts_label=2131429277;

    public static int tv_b_team_name=2131429278;

    public static int tv_body=2131429279;

    public static int tv_booster_played_text=2131429280;

    public static int tv_btn=2131429281;

    public static int tv_btn_label=2131429282;

    public static int tv_category_name=2131429283;

    public static int tv_caution=2131429284;

    public static int tv_channel_name=2131429285;

    public static int tv_clear=2131429286;

    public static int tv_club_name=2131429287;

    public static int tv_code=2131429288;

    public static int tv_col_3=2131429289;

    public static int tv_common_players=2131429290;

    public static int tv_create_league_desc=2131429291;

    public static int tv_create_league_title=2131429292;

    public static int tv_date=2131429293;

    public static int tv_date_and_league=2131429294;

    public static int tv_date_time=2131429295;

    public static int tv_deadline_label=2131429296;

    public static int tv_deadline_time_left=2131429297;

    public static int tv_deducted_label=2131429298;

    public static int tv_deducted_or_free_pts=2131429299;

    public static int tv_deducted_pts=2131429300;

    public static int tv_deducted_pts_label=2131429301;

    public static int tv_def=2131429302;

    public static int tv_delete_league=2131429303;

    public static int tv_desc=2131429304;

    public static int tv_desc_1=2131429305;

    public static int tv_description=2131429306;

    public static int tv_did_not_play=2131429307;

    public static int tv_domestic_form_label=2131429308;

    public static int tv_domestic_form_label_expanded=2131429309;

    public static int tv_drop_down_label=2131429310;

    public static int tv_drop_down_value=2131429311;

    public static int tv_dropdown=2131429312;

    public static int tv_edit_name_info=2131429313;

    public static int tv_edt_done=2131429314;

    public static int tv_event_count=2131429315;

    public static int tv_filter_by=2131429316;

    public static int tv_filter_title=2131429317;

    public static int tv_free_and_unlimited=2131429318;

    public static int tv_ft=2131429319;

    public static int tv_ft_score=2131429320;

    public static int tv_full_position_text=2131429321;

    public static int tv_fwd=2131429322;

    public static int tv_gk=2131429323;

    public static int tv_global_rank=2131429324;

    public static int tv_global_rank_data=2131429325;

    public static int tv_h_team=2131429326;

    public static int tv_header_label=2131429327;

    public static int tv_how_to_score=2131429328;

    public static int tv_hteam_name=2131429329;

    public static int tv_in_label=2131429330;

    public static int tv_in_players=2131429331;

    public static int tv_indicator_1=2131429332;

    public static int tv_indicator_2=2131429333;

    public static int tv_invite_title=2131429334;

    public static int tv_key_event=2131429335;

    public static int tv_label=2131429336;

    public static int tv_label_1=2131429337;

    public static int tv_label_2=2131429338;

    public static int tv_label_about_to_transfer=2131429339;

    public static int tv_label_additional_transfer=2131429340;

    public static int tv_label_compete_against=2131429341;

    public static int tv_label_filter=2131429342;

    public static int tv_label_free_transfer=2131429343;

    public static int tv_label_league=2131429344;

    public static int tv_label_league_name=2131429345;

    public static int tv_label_no_player_played=2131429346;

    public static int tv_label_of=2131429347;

    public static int tv_label_player_name=2131429348;

    public static int tv_label_players=2131429349;

    public static int tv_label_presented_by=2131429350;

    public static int tv_label_pts=2131429351;

    public static int tv_label_rank=2131429352;

    public static int tv_label_remaining_budget=2131429353;

    public static int tv_label_score_so_far=2131429354;

    public static int tv_label_selected_by=2131429355;

    public static int tv_label_share_code=2131429356;

    public static int tv_label_sort_by=2131429357;

    public static int tv_label_summary=2131429358;

    public static int tv_label_title=2131429359;

    public static int tv_label_to_invite=2131429360;

    public static int tv_label_top_performer=2131429361;

    public static int tv_label_total=2131429362;

    public static int tv_label_total_points=2131429363;

    public static int tv_label_total_price=2131429364;

    public static int tv_label_trans_deadline=2131429365;

    public static int tv_label_transfers=2131429366;

    public static int tv_leader_board_spinner_item=2131429367;

    public static int tv_league_curr_user_position=2131429368;

    public static int tv_league_desc=2131429369;

    public static int tv_league_members=2131429370;

    public static int tv_league_name=2131429371;

    public static int tv_league_rank=2131429372;

    public static int tv_league_tot_member=2131429373;

    public static int tv_leave_league=2131429374;

    public static int tv_left_label=2131429375;

    public static int tv_left_label_value=2131429376;

    public static int tv_line_up=2131429377;

    public static int tv_live=2131429378;

    public static int tv_live_penalty_score=2131429379;

    public static int tv_live_points=2131429380;

    public static int tv_live_score=2131429381;

    public static int tv_match_build_up=2131429382;

    public static int tv_match_day_date=2131429383;

    public static int tv_match_day_label=2131429384;

    public static int tv_match_mins=2131429385;

    public static int tv_match_minute_or_cancel_status=2131429386;

    public static int tv_match_status=2131429387;

    public static int tv_max_character=2131429388;

    public static int tv_md=2131429389;

    public static int tv_md_deducted_pts=2131429390;

    public static int tv_md_label=2131429391;

    public static int tv_md_pts=2131429392;

    public static int tv_md_pts_label=2131429393;

    public static int tv_md_score=2131429394;

    public static int tv_member=2131429395;

    public static int tv_members_count=2131429396;

    public static int tv_message=2131429397;

    public static int tv_message_icon=2131429398;

    public static int tv_mid=2131429399;

    public static int tv_name=2131429400;

    public static int tv_new_format_divider=2131429401;

    public static int tv_new_format_editorial_link=2131429402;

    public static int tv_new_tag=2131429403;

    public static int tv_no_fixture_message=2131429404;

    public static int tv_no_major_event_text=2131429405;

    public static int tv_no_player_selected_placeholder_label=2131429406;

    public static int tv_no_result_label=2131429407;

    public static int tv_no_result_placeholder_text=2131429408;

    public static int tv_note=2131429409;

    public static int tv_on_board_desc=2131429410;

    public static int tv_on_board_title=2131429411;

    public static int tv_opponent_large_label=2131429412;

    public static int tv_opponent_name=2131429413;

    public static int tv_opponent_small_label=2131429414;

    public static int tv_other_team_subtitle=2131429415;

    public static int tv_other_team_title=2131429416;

    public static int tv_out_label=2131429417;

    public static int tv_out_players=2131429418;

    public static int tv_overall_label=2131429419;

    public static int tv_overall_pts=2131429420;

    public static int tv_penalty_score=2131429421;

    public static int tv_phase_items_placeholder_text=2131429422;

    public static int tv_phase_name=2131429423;

    public static int tv_placeholder_text=2131429424;

    public static int tv_play_chip=2131429425;

    public static int tv_player=2131429426;

    public static int tv_player_first_name=2131429427;

    public static int tv_player_in=2131429428;

    public static int tv_player_last_name=2131429429;

    public static int tv_player_name=2131429430;

    public static int tv_player_name_in=2131429431;

    public static int tv_player_name_out=2131429432;

    public static int tv_player_on_ground=2131429433;

    public static int tv_player_selected_count=2131429434;

    public static int tv_player_stats_name=2131429435;

    public static int tv_player_status=2131429436;

    public static int tv_player_status_count=2131429437;

    public static int tv_player_status_label=2131429438;

    public static int tv_player_upcoming_match=2131429439;

    public static int tv_players_count=2131429440;

    public static int tv_players_count_total=2131429441;

    public static int tv_point_cal_label=2131429442;

    public static int tv_point_cal_status=2131429443;

    public static int tv_points=2131429444;

    public static int tv_pts=2131429445;

    public static int tv_pts_label=2131429446;

    public static int tv_public_league_members=2131429447;

    public static int tv_public_league_name=2131429448;

    public static int tv_public_league_rank=2131429449;

    public static int tv_qualified=2131429450;

    public static int tv_rank=2131429451;

    public static int tv_read_full_rules=2131429452;

    public static int tv_recommendation_label=2131429453;

    public static int tv_remaining_budget=2131429454;

    public static int tv_remaining_char_count=2131429455;

    public static int tv_round_label=2131429456;

    public static int tv_score_a=2131429457;

    public static int tv_score_h=2131429458;

    public static int tv_score_time=2131429459;

    public static int tv_search_back=2131429460;

    public static int tv_search_query=2131429461;

    public static int tv_season_title=2131429462;

    public static int tv_section_label=2131429463;

    public static int tv_section_title=2131429464;

    public static int tv_seekbar_label=2131429465;

    public static int tv_select_a_team_hint=2131429466;

    public static int tv_select_all=2131429467;

    public static int tv_selected_by=2131429468;

    public static int tv_short_position_text=2131429469;

    public static int tv_show_my_first_season=2131429470;

    public static int tv_skill=2131429471;

    public static int tv_slash=2131429472;

    public static int tv_sort_by_selected_text=2131429473;

    public static int tv_spinner_text=2131429474;

    public static int tv_stat_type_label=2131429475;

    public static int tv_stat_type_label_small=2131429476;

    public static int tv_stat_type_small_label=2131429477;

    public static int tv_stats_carousel_title=2131429478;

    public static int tv_stats_name=2131429479;

    public static int tv_sub_heading_desc=2131429480;

    public static int tv_sub_title=2131429481;

    public static int tv_suspend_or_un_suspend=2131429482;

    public static int tv_team_name=2131429483;

    public static int tv_team_needs_you_label=2131429484;

    public static int tv_time=2131429485;

    public static int tv_tip=2131429486;

    public static int tv_title=2131429487;

    public static int tv_title_change_label=2131429488;

    public static int tv_title_label=2131429489;

    public static int tv_tooltip=2131429490;

    public static int tv_top_tips=2131429491;

    public static int tv_tot_pts=2131429492;

    public static int tv_total_points=2131429493;

    public static int tv_total_price=2131429494;

    public static int tv_total_pts=2131429495;

    public static int tv_trans_deadline_date_time=2131429496;

    public static int tv_trans_in_name=2131429497;

    public static int tv_trans_out_name=2131429498;

    public static int tv_transfer_count_label=2131429499;

    public static int tv_transfer_status=2131429500;

    public static int tv_transfer_summary_title=2131429501;

    public static int tv_transfers=2131429502;

    public static int tv_try_on_web=2131429503;

    public static int tv_up_to_label=2131429504;

    public static int tv_up_to_value=2131429505;

    public static int tv_user_name=2131429506;

    public static int tv_value_additional_transfer=2131429507;

    public static int tv_value_free_transfer=2131429508;

    public static int tv_value_remaining_budget=2131429509;

    public static int tv_view_details=2131429510;

    public static int tv_vs_label=2131429511;

    public static int tv_vs_team=2131429512;

    public static int tv_you=2131429513;

    public static int tv_you_large=2131429514;

    public static int tv_you_name=2131429515;

    public static int tv_you_small=2131429516;

    public static int txtView_fixture_not_announced=2131429517;

    public static int txtView_how_to_score=2131429518;

    public static int txtView_point=2131429519;

    public static int txtView_point_per_match_label=2131429520;

    public static int txtView_stats_name=2131429521;

    public static int txtView_total_label=2131429522;

    public static int txtView_total_point=2131429523;

    public static int txt_column_one=2131429524;

    public static int txt_column_three=2131429525;

    public static int txt_column_two=2131429526;

    public static int txt_deadline_date=2131429527;

    public static int txt_deadline_date_label=2131429528;

    public static int txt_first=2131429529;

    public static int txt_fixture_title=2131429530;

    public static int txt_hundred_digit=2131429531;

    public static int txt_info=2131429532;

    public static int txt_info_league_code=2131429533;

    public static int txt_info_league_link=2131429534;

    public static int txt_info_league_share=2131429535;

    public static int txt_league=2131429536;

    public static int txt_league_code=2131429537;

    public static int txt_league_link=2131429538;

    public static int txt_level=2131429539;

    public static int txt_message=2131429540;

    public static int txt_message_league_code=2131429541;

    public static int txt_message_league_link=2131429542;

    public static int txt_ones_digit=2131429543;

    public static int txt_player_a_team=2131429544;

    public static int txt_player_h_team=2131429545;

    public static int txt_player_name=2131429546;

    public static int txt_player_price=2131429547;

    public static int txt_player_skill=2131429548;

    public static int txt_player_sort_by=2131429549;

    public static int txt_player_status=2131429550;

    public static int txt_player_team=2131429551;

    public static int txt_player_v=2131429552;

    public static int txt_point=2131429553;

    public static int txt_position=2131429554;

    public static int txt_pts=2131429555;

    public static int txt_rank=2131429556;

    public static int txt_reactivate_league=2131429557;

    public static int txt_second=2131429558;

    public static int txt_stats_title=2131429559;

    public static int txt_sub_title=2131429560;

    public static int txt_subtitle=2131429561;

    public static int txt_team=2131429562;

    public static int txt_team_a=2131429563;

    public static int txt_team_away_home=2131429564;

    public static int txt_team_b=2131429565;

    public static int txt_team_name=2131429566;

    public static int txt_team_score=2131429567;

    public static int txt_tens_digit=2131429568;

    public static int txt_third=2131429569;

    public static int txt_time_unit=2131429570;

    public static int txt_title=2131429571;

    public static int txt_title_league_code=2131429572;

    public static int txt_title_league_link=2131429573;

    public static int txt_title_league_share=2131429574;

    public static int txt_user_name=2131429575;

    public static int txt_window_deadline=2131429576;

    public static int txt_window_name=2131429577;

    public static int underline=2131429580;

    public static int view=2131429595;

    public static int viewDivider=2131429596;

    public static int view_booster_indicator=2131429597;

    public static int view_check=2131429598;

    public static int view_divider=2131429599;

    public static int view_divider_2=2131429600;

    public static int view_divider_selected=2131429601;

    public static int view_divider_timer_group=2131429602;

    public static int view_divider_top_fixture_not_announced=2131429603;

    public static int view_empty_placeholder=2131429604;

    public static int view_empty_view=2131429605;

    public static int view_extra_space=2131429606;

    public static int view_header_divider=2131429607;

    public static int view_horizontal_divider=2131429608;

    public static int view_md_carousel_indicator=2131429609;

    public static int view_no_controllers=2131429610;

    public static int view_underline=2131429619;

    public static int view_underline_edt=2131429620;

    public static int view_vertical_separator_1=2131429621;

    public static int view_vertical_separator_2=2131429622;

    public static int vp2_fixtures=2131429628;

    public static int vp2_on_boarding=2131429629;

    public static int webview=2131429634;
  }

  public static final class integer {
    private integer() {}

    public static int uclfantasy_animation_duration=2131492957;

    public static int uclfantasy_animation_start_delay=2131492958;
  }

  public static final class layout {
    private layout() {}

    public static int uclfantasy_appbar_other_user_team=2131624289;

    public static int uclfantasy_background_pitch_layout=2131624290;

    public static int uclfantasy_bottom_sheet_compare_other_team=2131624291;

    public static int uclfantasy_bottom_sheet_create_league=2131624292;

    public static int uclfantasy_bottom_sheet_filter_layout=2131624293;

    public static int uclfantasy_bottom_sheet_fixtures_layout=2131624294;

    public static int uclfantasy_bottom_sheet_invite_your_friend_fragment=2131624295;

    public static int uclfantasy_bottom_sheet_message_popup=2131624296;

    public static int uclfantasy_bottom_sheet_new_filter_price_layout=2131624297;

    public static int uclfantasy_bottom_sheet_new_filter_skill=2131624298;

    public static int uclfantasy_bottom_sheet_new_filter_team=2131624299;

    public static int uclfantasy_bottom_sheet_player_listing_layout=2131624300;

    public static int uclfantasy_bottom_sheet_player_profile_layout=2131624301;

    public static int uclfantasy_bottom_sheet_player_profile_layout_new=2131624302;

    public static int uclfantasy_bottom_sheet_save_team_promo=2131624303;

    public static int uclfantasy_bottom_sheet_share_team=2131624304;

    public static int uclfantasy_bottomsheet_other_user_team=2131624305;

    public static int uclfantasy_bottomsheet_other_user_team_note=2131624306;

    public static int uclfantasy_categories_dropdown=2131624307;

    public static int uclfantasy_compare_other_team_match_details=2131624308;

    public static int uclfantasy_compare_other_team_text_details=2131624309;

    public static int uclfantasy_compose_layout=2131624310;

    public static int uclfantasy_edit_team_name_fragment=2131624311;

    public static int uclfantasy_entry_point_feature_cards=2131624312;

    public static int uclfantasy_fragment_captain_selection=2131624313;

    public static int uclfantasy_fragment_create_player_filter=2131624314;

    public static int uclfantasy_fragment_editorial=2131624315;

    public static int uclfantasy_fragment_fantasy=2131624316;

    public static int uclfantasy_fragment_feature_card=2131624317;

    public static int uclfantasy_fragment_home=2131624318;

    public static int uclfantasy_fragment_home_overview=2131624319;

    public static int uclfantasy_fragment_how_to_score=2131624320;

    public static int uclfantasy_fragment_late_on_boarding=2131624321;

    public static int uclfantasy_fragment_leader_board=2131624322;

    public static int uclfantasy_fragment_leagues=2131624323;

    public static int uclfantasy_fragment_maintenance_page=2131624324;

    public static int uclfantasy_fragment_match_details=2131624325;

    public static int uclfantasy_fragment_matches=2131624326;

    public static int uclfantasy_fragment_my_team=2131624327;

    public static int uclfantasy_fragment_on_boarding_layout=2131624528;

    public static int uclfantasy_fragment_other_user_team=2131624328;

    public static int uclfantasy_fragment_playing_11=2131624329;

    public static int uclfantasy_fragment_point_summary=2131624330;

    public static int uclfantasy_fragment_pre_tutorial_layout=2131624331;

    public static int uclfantasy_fragment_save_team=2131624332;

    public static int uclfantasy_fragment_save_team_name=2131624333;

    public static int uclfantasy_fragment_splash=2131624334;

    public static int uclfantasy_fragment_squad_selection=2131624335;

    public static int uclfantasy_fragment_stats=2131624336;

    public static int uclfantasy_fragment_substitute_team=2131624337;

    public static int uclfantasy_fragment_transfer_point_summary=2131624338;

    public static int uclfantasy_fragment_transfer_search_filter=2131624339;

    public static int uclfantasy_fragment_transfer_summary=2131624340;

    public static int uclfantasy_fragment_transfer_team=2131624341;

    public static int uclfantasy_fragment_tutorial_layout=2131624342;

    public static int uclfantasy_fragment_webview=2131624343;

    public static int uclfantasy_game_entry_point=2131624344;

    public static int uclfantasy_item_banner_ads=2131624345;

    public static int uclfantasy_item_bottom_toggle_tab=2131624346;

    public static int uclfantasy_item_card_basic=2131624347;

    public static int uclfantasy_item_channel_switch=2131624348;

    public static int uclfantasy_item_create_filter_player=2131624349;

    public static int uclfantasy_item_dialog_category=2131624350;

    public static int uclfantasy_item_domestic_form_detail=2131624351;

    public static int uclfantasy_item_domestic_form_match_events=2131624352;

    public static int uclfantasy_item_dropdown_my_team_bs_filter=2131624353;

    public static int uclfantasy_item_dropdown_myteam_filter=2131624354;

    public static int uclfantasy_item_empty_layout=2131624355;

    public static int uclfantasy_item_filter_chip_layout=2131624356;

    public static int uclfantasy_item_filter_club_layout=2131624357;

    public static int uclfantasy_item_filter_nested_rv_layout=2131624358;

    public static int uclfantasy_item_filter_player_status_layout=2131624359;

    public static int uclfantasy_item_filter_recommendation_layout=2131624360;

    public static int uclfantasy_item_filter_rv_clubs_layout=2131624361;

    public static int uclfantasy_item_filter_spinner_layout=2131624362;

    public static int uclfantasy_item_filter_title_layout=2131624363;

    public static int uclfantasy_item_final_fantasy_11=2131624364;

    public static int uclfantasy_item_graph_points_layout=2131624365;

    public static int uclfantasy_item_graph_tbc_layout=2131624366;

    public static int uclfantasy_item_graph_upcoming_layout=2131624367;

    public static int uclfantasy_item_home_match_date=2131624368;

    public static int uclfantasy_item_home_match_layout=2131624369;

    public static int uclfantasy_item_home_match_subs_window_layout=2131624370;

    public static int uclfantasy_item_home_match_trans_window_layout=2131624371;

    public static int uclfantasy_item_home_matches_vp2_layout=2131624372;

    public static int uclfantasy_item_how_to_play_title_layout=2131624373;

    public static int uclfantasy_item_how_to_score_note=2131624374;

    public static int uclfantasy_item_leader_board_spinner_layout=2131624375;

    public static int uclfantasy_item_leaderboard=2131624376;

    public static int uclfantasy_item_leaderboard_load_more=2131624377;

    public static int uclfantasy_item_league_choose_fav_club=2131624378;

    public static int uclfantasy_item_league_club_flag=2131624379;

    public static int uclfantasy_item_league_compete_against_your_friend=2131624380;

    public static int uclfantasy_item_league_create_or_join=2131624381;

    public static int uclfantasy_item_league_header_layout=2131624382;

    public static int uclfantasy_item_league_more_than_3=2131624383;

    public static int uclfantasy_item_league_more_than_3_row=2131624384;

    public static int uclfantasy_item_league_no_member=2131624385;

    public static int uclfantasy_item_league_private_league_participants=2131624386;

    public static int uclfantasy_item_league_private_with_participants=2131624387;

    public static int uclfantasy_item_league_public_league_child_layout=2131624388;

    public static int uclfantasy_item_league_public_league_layout=2131624389;

    public static int uclfantasy_item_league_reactivate_rejoin=2131624390;

    public static int uclfantasy_item_league_setting_user_layout=2131624391;

    public static int uclfantasy_item_leagues_ad_banner=2131624392;

    public static int uclfantasy_item_match_detail_mom_layout=2131624393;

    public static int uclfantasy_item_match_stats_how_to_score=2131624394;

    public static int uclfantasy_item_match_stats_layout=2131624395;

    public static int uclfantasy_item_match_stats_player_name_end=2131624396;

    public static int uclfantasy_item_match_stats_player_name_start=2131624397;

    public static int uclfantasy_item_md_transfer_summary_in_out_player=2131624398;

    public static int uclfantasy_item_md_transfer_summary_point=2131624399;

    public static int uclfantasy_item_mt_match_day_carousel_default=2131624400;

    public static int uclfantasy_item_mt_transfer_deadline=2131624401;

    public static int uclfantasy_item_new_filter_all_team=2131624402;

    public static int uclfantasy_item_new_filter_header_item=2131624403;

    public static int uclfantasy_item_new_filter_no_trans_out_player_selected=2131624404;

    public static int uclfantasy_item_new_filter_skill_layout=2131624405;

    public static int uclfantasy_item_new_filter_stats_col=2131624406;

    public static int uclfantasy_item_new_filter_stats_col_next_match=2131624407;

    public static int uclfantasy_item_new_filter_stats_col_price=2131624408;

    public static int uclfantasy_item_new_filter_stats_col_star=2131624409;

    public static int uclfantasy_item_new_filter_team_layout=2131624410;

    public static int uclfantasy_item_non_sticky_sponsor=2131624411;

    public static int uclfantasy_item_on_boarding_layout=2131624412;

    public static int uclfantasy_item_ov_player_of_the_match_layout=2131624413;

    public static int uclfantasy_item_ov_potm_view_more_layout=2131624414;

    public static int uclfantasy_item_ov_promo_card=2131624415;

    public static int uclfantasy_item_ov_team_card_player=2131624416;

    public static int uclfantasy_item_phase_fixtures_layout=2131624417;

    public static int uclfantasy_item_player=2131624418;

    public static int uclfantasy_item_player_in_action_layout=2131624419;

    public static int uclfantasy_item_player_in_out_layout=2131624420;

    public static int uclfantasy_item_player_name_revamped=2131624421;

    public static int uclfantasy_item_player_needs_you_feature_card=2131624422;

    public static int uclfantasy_item_player_on_ground=2131624423;

    public static int uclfantasy_item_player_placeholder=2131624424;

    public static int uclfantasy_item_player_profile_btn_layout=2131624425;

    public static int uclfantasy_item_player_revamped=2131624426;

    public static int uclfantasy_item_player_statistics_layout=2131624427;

    public static int uclfantasy_item_player_statistics_not_played_layout=2131624428;

    public static int uclfantasy_item_player_statistics_rv_total_layout=2131624429;

    public static int uclfantasy_item_player_statistics_suggestion_layout=2131624430;

    public static int uclfantasy_item_player_warning=2131624431;

    public static int uclfantasy_item_point_summary_layout=2131624432;

    public static int uclfantasy_item_popup_layout=2131624433;

    public static int uclfantasy_item_popup_match_date=2131624434;

    public static int uclfantasy_item_popup_match_layout=2131624435;

    public static int uclfantasy_item_popup_match_subs_window_layout=2131624436;

    public static int uclfantasy_item_popup_match_trans_window_layout=2131624437;

    public static int uclfantasy_item_popup_matches_vp2_layout=2131624438;

    public static int uclfantasy_item_potm_card=2131624439;

    public static int uclfantasy_item_price_seekbar_label=2131624440;

    public static int uclfantasy_item_row_empty_layout=2131624441;

    public static int uclfantasy_item_row_how_to_score_section1=2131624442;

    public static int uclfantasy_item_row_how_to_score_section2=2131624443;

    public static int uclfantasy_item_rv_skills_layout=2131624444;

    public static int uclfantasy_item_skill_layout=2131624445;

    public static int uclfantasy_item_stats_carousel_child_layout=2131624446;

    public static int uclfantasy_item_stats_carousel_parent_layout=2131624447;

    public static int uclfantasy_item_team_view_player_view=2131624448;

    public static int uclfantasy_item_trans_filter_player_in_out=2131624449;

    public static int uclfantasy_layout_balloon_other_user_team_tooltip=2131624450;

    public static int uclfantasy_layout_banner_play_station=2131624529;

    public static int uclfantasy_layout_card_deadline=2131624451;

    public static int uclfantasy_layout_card_deadline_new=2131624452;

    public static int uclfantasy_layout_create_flow_tip=2131624453;

    public static int uclfantasy_layout_custom_filter_drop_down_view=2131624454;

    public static int uclfantasy_layout_deadline_time=2131624455;

    public static int uclfantasy_layout_eos_login_view=2131624456;

    public static int uclfantasy_layout_eot_season_score_card=2131624457;

    public static int uclfantasy_layout_fantasy_toolbar=2131624458;

    public static int uclfantasy_layout_filter_transfer_out_player=2131624459;

    public static int uclfantasy_layout_fragment_potm=2131624460;

    public static int uclfantasy_layout_leaderboard_list_header=2131624461;

    public static int uclfantasy_layout_league_code=2131624462;

    public static int uclfantasy_layout_league_invite=2131624463;

    public static int uclfantasy_layout_league_link=2131624464;

    public static int uclfantasy_layout_league_share=2131624465;

    public static int uclfantasy_layout_loader=2131624466;

    public static int uclfantasy_layout_message_popup=2131624467;

    public static int uclfantasy_layout_my_team_round_status=2131624468;

    public static int uclfantasy_layout_no_internet=2131624469;

    public static int uclfantasy_layout_no_major_event=2131624470;

    public static int uclfantasy_layout_ov_dismissible_card=2131624471;

    public static int uclfantasy_layout_ov_editorial_card=2131624472;

    public static int uclfantasy_layout_ov_eot_dream_team=2131624473;

    public static int uclfantasy_layout_ov_eot_promo=2131624474;

    public static int uclfantasy_layout_ov_final_fantasy_11=2131624475;

    public static int uclfantasy_layout_ov_league_add=2131624476;

    public static int uclfantasy_layout_ov_league_item=2131624477;

    public static int uclfantasy_layout_ov_league_item_new=2131624478;

    public static int uclfantasy_layout_ov_league_item_rejoin_reactivate=2131624479;

    public static int uclfantasy_layout_ov_leagues=2131624480;

    public static int uclfantasy_layout_ov_live_team=2131624481;

    public static int uclfantasy_layout_ov_md_score_graph=2131624482;

    public static int uclfantasy_layout_ov_md_status=2131624483;

    public static int uclfantasy_layout_ov_md_status_score_item=2131624484;

    public static int uclfantasy_layout_ov_no_league_create_or_join=2131624485;

    public static int uclfantasy_layout_ov_notification_card=2131624486;

    public static int uclfantasy_layout_ov_player_of_the_match=2131624487;

    public static int uclfantasy_layout_ov_stats_carousel=2131624488;

    public static int uclfantasy_layout_ov_top_performer=2131624489;

    public static int uclfantasy_layout_ov_ucl_cards=2131624490;

    public static int uclfantasy_layout_player_list_search_box=2131624491;

    public static int uclfantasy_layout_player_status_in_popup=2131624492;

    public static int uclfantasy_layout_popup_list=2131624493;

    public static int uclfantasy_layout_potm_chips=2131624494;

    public static int uclfantasy_layout_profile_header=2131624495;

    public static int uclfantasy_layout_retry=2131624496;

    public static int uclfantasy_layout_season_recap_card=2131624497;

    public static int uclfantasy_layout_star_ball=2131624498;

    public static int uclfantasy_layout_subs_and_captain_change_on_pitch=2131624499;

    public static int uclfantasy_layout_summary_item=2131624500;

    public static int uclfantasy_layout_summary_item_booster=2131624501;

    public static int uclfantasy_layout_tip_compare_team=2131624502;

    public static int uclfantasy_layout_tip_play_offs=2131624503;

    public static int uclfantasy_layout_toolbar=2131624504;

    public static int uclfantasy_layout_tooltip=2131624505;

    public static int uclfantasy_layout_transfer_filter_header=2131624506;

    public static int uclfantasy_layout_transfer_history_md_details=2131624507;

    public static int uclfantasy_layout_transfer_history_top_card=2131624508;

    public static int uclfantasy_layout_transfer_search_filter_player_view=2131624509;

    public static int uclfantasy_layout_tutorial_toolbar=2131624510;

    public static int uclfantasy_layout_view_transfer_history=2131624511;

    public static int uclfantasy_league_settings_fragment=2131624512;

    public static int uclfantasy_match_tab_title_layout=2131624513;

    public static int uclfantasy_my_team_filter_layout=2131624514;

    public static int uclfantasy_my_team_filter_popup_layout=2131624515;

    public static int uclfantasy_my_team_filter_tooltip_layout=2131624516;

    public static int uclfantasy_player_list_placeholder_layout=2131624517;

    public static int uclfantasy_push_notification_setting_layout=2131624518;

    public static int uclfantasy_rv_layout=2131624519;

    public static int uclfantasy_team_filter_bs_popup_layout=2131624520;

    public static int uclfantasy_transfer_dimensional_fragment=2131624521;
  }

  public static final class menu {
    private menu() {}

    public static int uclfantasy_bottom_navigation=2131755012;
  }

  public static final class raw {
    private raw() {}

    public static int config=2131951618;
  }

  public static final class string {
    private string() {}

    public static int gh_core_dev_game_ids=2132018635;

    public static int gh_core_dev_title=2132018636;

    public static int hello_blank_fragment=2132018908;

    public static int uclfantasy_player_headshot=2132019836;
  }

  public static final class style {
    private style() {}

    public static int uclfantasy_FantasyTheme=2132084209;

    public static int uclfantasy_FantasyTheme_AppBarLayout=2132084210;

    public static int uclfantasy_FantasyTheme_BottomPopupMessage_SubTitleTextStyle=2132084212;

    public static int uclfantasy_FantasyTheme_BottomPopupMessage_SubTitleTextStyle_UserNameBoldTextAppearance=2132084213;

    public static int uclfantasy_FantasyTheme_BottomPopupMessage_TitleTextStyle=2132084214;

    public static int uclfantasy_FantasyTheme_BottomPopupStyle=2132084215;

    public static int uclfantasy_FantasyTheme_BottomPopupStyleModalBottomSheetDialog=2132084219;

    public static int uclfantasy_FantasyTheme_BottomPopupStyle_AutoKeyboardVisible=2132084216;

    public static int uclfantasy_FantasyTheme_BottomPopupStyle_RoundedShapeAppearance=2132084217;

    public static int uclfantasy_FantasyTheme_BottomPopupStyle_WindowAnimation=2132084218;

    public static int uclfantasy_FantasyTheme_BottomPopup_Modal=2132084211;

    public static int uclfantasy_FantasyTheme_BottomToggleTabTextStyle=2132084220;

    public static int uclfantasy_FantasyTheme_Button=2132084221;

    public static int uclfantasy_FantasyTheme_Button_AddFilterButton=2132084222;

    public static int uclfantasy_FantasyTheme_Button_AutoComplete=2132084223;

    public static int uclfantasy_FantasyTheme_Button_ColorPrimary=2132084224;

    public static int uclfantasy_FantasyTheme_Button_OnWhiteSurface=2132084225;

    public static int uclfantasy_FantasyTheme_Button_Outline=2132084226;

    public static int uclfantasy_FantasyTheme_Button_Outline_ColorPrimary=2132084227;

    public static int uclfantasy_FantasyTheme_Button_Outline_ColorPrimary_TransferSearchFilter=2132084228;

    public static int uclfantasy_FantasyTheme_Button_TextButton=2132084229;

    public static int uclfantasy_FantasyTheme_CardStyle=2132084233;

    public static int uclfantasy_FantasyTheme_CardStyle_Elevation02=2132084234;

    public static int uclfantasy_FantasyTheme_Card_CapsuleShape=2132084230;

    public static int uclfantasy_FantasyTheme_Card_TopLeftRightCorner=2132084231;

    public static int uclfantasy_FantasyTheme_Card_TopLeftRightCornerAnimate=2132084232;

    public static int uclfantasy_FantasyTheme_CircularShape=2132084235;

    public static int uclfantasy_FantasyTheme_CloseIconStyle=2132084236;

    public static int uclfantasy_FantasyTheme_CloseIconStyle_Dark=2132084237;

    public static int uclfantasy_FantasyTheme_CreateTeam_TabText=2132084242;

    public static int uclfantasy_FantasyTheme_Create_FilterPage_PlayerCard_NameTextAppearance=2132084238;

    public static int uclfantasy_FantasyTheme_Create_FilterPage_PlayerCard_SkillTextAppearance=2132084239;

    public static int uclfantasy_FantasyTheme_Create_TipLayoutTextAppearance=2132084240;

    public static int uclfantasy_FantasyTheme_Create_TipTextAppearance=2132084241;

    public static int uclfantasy_FantasyTheme_EmptyStyle=2132084243;

    public static int uclfantasy_FantasyTheme_FantasyBalloonAnimation=2132084244;

    public static int uclfantasy_FantasyTheme_FeatureCardStyle=2132084259;

    public static int uclfantasy_FantasyTheme_FeatureCard_Button=2132084245;

    public static int uclfantasy_FantasyTheme_FeatureCard_DefaultText1Style=2132084246;

    public static int uclfantasy_FantasyTheme_FeatureCard_DefaultText2Style=2132084247;

    public static int uclfantasy_FantasyTheme_FeatureCard_DescTextStyle=2132084248;

    public static int uclfantasy_FantasyTheme_FeatureCard_LivePoint_InProgressTextStyle=2132084249;

    public static int uclfantasy_FantasyTheme_FeatureCard_LivePoint_MoreTextStyle=2132084250;

    public static int uclfantasy_FantasyTheme_FeatureCard_LivePoint_PointCalculationLabel=2132084251;

    public static int uclfantasy_FantasyTheme_FeatureCard_LivePoint_PointTextStyle=2132084252;

    public static int uclfantasy_FantasyTheme_FeatureCard_ManageCard_PlayerStatusTextAppearance=2132084253;

    public static int uclfantasy_FantasyTheme_FeatureCard_ManageCard_TeamNeedYouTextAppearance=2132084254;

    public static int uclfantasy_FantasyTheme_FeatureCard_PlayerView_SubTitleTextAppearance=2132084255;

    public static int uclfantasy_FantasyTheme_FeatureCard_PlayerView_TitleTextAppearance=2132084256;

    public static int uclfantasy_FantasyTheme_FeatureCard_SubsCard_PointTextStyle=2132084257;

    public static int uclfantasy_FantasyTheme_FeatureCard_TitleTextStyle=2132084258;

    public static int uclfantasy_FantasyTheme_Filter_BottomControlSubtitleTextAppearance=2132084260;

    public static int uclfantasy_FantasyTheme_FilterConfirmButtonStyle=2132084261;

    public static int uclfantasy_FantasyTheme_FilterLabelTextStyle=2132084262;

    public static int uclfantasy_FantasyTheme_FilterPopup_ClubNameTextStyle=2132084263;

    public static int uclfantasy_FantasyTheme_FilterPopup_ClubTitleStyle=2132084264;

    public static int uclfantasy_FantasyTheme_FilterPopup_DropdownTextStyle=2132084265;

    public static int uclfantasy_FantasyTheme_FilterPopup_RecommendationTitleStyle=2132084266;

    public static int uclfantasy_FantasyTheme_FilterPopupWindowAnimation=2132084267;

    public static int uclfantasy_FantasyTheme_FilterResetButtonStyle=2132084268;

    public static int uclfantasy_FantasyTheme_FixturePopup_DateTextStyle=2132084269;

    public static int uclfantasy_FantasyTheme_FixturePopup_TabItem_TextStyle=2132084270;

    public static int uclfantasy_FantasyTheme_FixturePopup_TabItem_TextStyle_Selected=2132084271;

    public static int uclfantasy_FantasyTheme_FixturePopup_TitleTextStyle=2132084272;

    public static int uclfantasy_FantasyTheme_Gamercard_Live_InProgress=2132084273;

    public static int uclfantasy_FantasyTheme_Gamercard_Live_PointCalculationInProgress=2132084274;

    public static int uclfantasy_FantasyTheme_Gamercard_Live_PointTextStyle=2132084275;

    public static int uclfantasy_FantasyTheme_Home_Button=2132084276;

    public static int uclfantasy_FantasyTheme_Home_Button_Borderless=2132084277;

    public static int uclfantasy_FantasyTheme_Home_Card_Info=2132084278;

    public static int uclfantasy_FantasyTheme_Home_Card_Title=2132084279;

    public static int uclfantasy_FantasyTheme_Home_DeadlineCard_Date=2132084280;

    public static int uclfantasy_FantasyTheme_Home_DeadlineCard_Time=2132084281;

    public static int uclfantasy_FantasyTheme_Home_DeadlineCard_TimeUnit=2132084282;

    public static int uclfantasy_FantasyTheme_Home_DeadlineCard_ViewTeamButton=2132084283;

    public static int uclfantasy_FantasyTheme_Home_FinalFantasy11_DigitTextStyle=2132084284;

    public static int uclfantasy_FantasyTheme_Home_FinalFantasy11_LightTextStyle=2132084285;

    public static int uclfantasy_FantasyTheme_Home_LeaguesCard_Create=2132084286;

    public static int uclfantasy_FantasyTheme_Home_LeaguesCard_Element=2132084287;

    public static int uclfantasy_FantasyTheme_Home_LeaguesCard_Name=2132084288;

    public static int uclfantasy_FantasyTheme_Home_LeaguesCard_Position=2132084289;

    public static int uclfantasy_FantasyTheme_HomeMatches_DateTimeTextStyle=2132084290;

    public static int uclfantasy_FantasyTheme_HomeMatches_KeyEventStatusTextStyle=2132084291;

    public static int uclfantasy_FantasyTheme_HomeMatches_MatchStatusTextStyle=2132084292;

    public static int uclfantasy_FantasyTheme_HomeMatches_TabItem_TextStyle=2132084293;

    public static int uclfantasy_FantasyTheme_HomeMatches_TabItem_TextStyle_Selected=2132084294;

    public static int uclfantasy_FantasyTheme_HomeMatches_TeamNameTextStyle=2132084295;

    public static int uclfantasy_FantasyTheme_HomeMatches_TeamScoreTextStyle=2132084296;

    public static int uclfantasy_FantasyTheme_HomeMatches_TeamScoreTextStyle_Live=2132084297;

    public static int uclfantasy_FantasyTheme_HomeMatches_TimeTextStyle=2132084298;

    public static int uclfantasy_FantasyTheme_HomeMatches_WindowSubTitleText=2132084299;

    public static int uclfantasy_FantasyTheme_HomeMatches_WindowTitleText=2132084300;

    public static int uclfantasy_FantasyTheme_Invite_DivTitleTextStyle=2132084301;

    public static int uclfantasy_FantasyTheme_LateOnBoarding_TipTextStyle=2132084302;

    public static int uclfantasy_FantasyTheme_LeaderBoard_DropDownTextStyle=2132084303;

    public static int uclfantasy_FantasyTheme_LeaderboardLevelTextStyle=2132084304;

    public static int uclfantasy_FantasyTheme_League_Card_Info=2132084305;

    public static int uclfantasy_FantasyTheme_League_Card_Info_Caption=2132084306;

    public static int uclfantasy_FantasyTheme_League_Card_Title=2132084307;

    public static int uclfantasy_FantasyTheme_League_HeaderTextStyle=2132084308;

    public static int uclfantasy_FantasyTheme_League_IgnoreTextStyle=2132084309;

    public static int uclfantasy_FantasyTheme_League_PrivateLeagueTitleStyle=2132084310;

    public static int uclfantasy_FantasyTheme_League_RejoinRelaunchCard_HeaderTextStyle=2132084311;

    public static int uclfantasy_FantasyTheme_LeagueBottomSheetStyle=2132084312;

    public static int uclfantasy_FantasyTheme_LeagueOverview_FavClubHintTextStyle=2132084313;

    public static int uclfantasy_FantasyTheme_LeagueOverview_MoreThan3Leagues_LeagueMemberTextStyle=2132084314;

    public static int uclfantasy_FantasyTheme_LeagueOverview_MoreThan3Leagues_LeagueNameTextStyle=2132084315;

    public static int uclfantasy_FantasyTheme_LeagueOverview_MoreThan3Leagues_RankTextStyle=2132084316;

    public static int uclfantasy_FantasyTheme_LeagueOverview_MoreThan3Leagues_TitleLabelTextStyle=2132084317;

    public static int uclfantasy_FantasyTheme_LeagueOverview_PrivateLeagueParticipants_LeagueNameTextStyle=2132084318;

    public static int uclfantasy_FantasyTheme_LeagueOverview_PrivateLeagueParticipants_TotPtsTextStyle=2132084319;

    public static int uclfantasy_FantasyTheme_LeagueOverview_PrivateLeagueParticipants_UserNameTextStyle=2132084320;

    public static int uclfantasy_FantasyTheme_LeagueOverview_ReactivateRejoin_DescTextStyle=2132084321;

    public static int uclfantasy_FantasyTheme_LeagueSettings_DoneEdtBtnTextStyle=2132084322;

    public static int uclfantasy_FantasyTheme_Leagues_Subtitle2=2132084323;

    public static int uclfantasy_FantasyTheme_LeaguesBottomSheetDialogTheme=2132084324;

    public static int uclfantasy_FantasyTheme_Light_Button=2132084325;

    public static int uclfantasy_FantasyTheme_Light_Button_Outline=2132084326;

    public static int uclfantasy_FantasyTheme_Maintenance_SubTitleTextStyle=2132084327;

    public static int uclfantasy_FantasyTheme_Maintenance_TitleTextStyle=2132084328;

    public static int uclfantasy_FantasyTheme_ManageLeague_Card_LeagueCode=2132084329;

    public static int uclfantasy_FantasyTheme_ManageLeague_Card_Message=2132084330;

    public static int uclfantasy_FantasyTheme_ManageLeague_Title=2132084331;

    public static int uclfantasy_FantasyTheme_MatchDetails_LiveScoreStyle=2132084333;

    public static int uclfantasy_FantasyTheme_MatchDetails_NoMajorEventTextStyle=2132084334;

    public static int uclfantasy_FantasyTheme_MatchPopup_TabItem_TextStyle=2132084335;

    public static int uclfantasy_FantasyTheme_MatchPopup_WindowItemDeadlineTextStyle=2132084336;

    public static int uclfantasy_FantasyTheme_MatchPopup_WindowItemNameTextStyle=2132084337;

    public static int uclfantasy_FantasyTheme_MatchPopupDialogStyle=2132084338;

    public static int uclfantasy_FantasyTheme_MatchPopupDialogStyle_Modal=2132084339;

    public static int uclfantasy_FantasyTheme_Match_MatchLineUpTextAppearance=2132084332;

    public static int uclfantasy_FantasyTheme_MediamRoundedShapeAppearence=2132084340;

    public static int uclfantasy_FantasyTheme_MessagePopupTextStyle=2132084341;

    public static int uclfantasy_FantasyTheme_MyTeam_FilterPopup_TextStyle=2132084342;

    public static int uclfantasy_FantasyTheme_MyTeam_FilterPopup_TextStyle_Medium=2132084343;

    public static int uclfantasy_FantasyTheme_MyTeam_InAndOutLabelTextStyle=2132084344;

    public static int uclfantasy_FantasyTheme_MyTeam_InAndOutPlayerTextStyle=2132084345;

    public static int uclfantasy_FantasyTheme_MyTeam_MDCarousel_LivePtsTextStyle=2132084346;

    public static int uclfantasy_FantasyTheme_MyTeam_MDCarousel_MDTextStyle=2132084347;

    public static int uclfantasy_FantasyTheme_MyTeam_MDCarousel_MatchDayDateTextStyle=2132084348;

    public static int uclfantasy_FantasyTheme_MyTeam_MDCarousel_PointsTextStyle=2132084349;

    public static int uclfantasy_FantasyTheme_MyTeam_PtsLabelTextStyle=2132084350;

    public static int uclfantasy_FantasyTheme_MyTeam_RoundStatus_BoosterActiveTextAppearance=2132084351;

    public static int uclfantasy_FantasyTheme_MyTeam_RoundStatus_LabelTextAppearnce=2132084352;

    public static int uclfantasy_FantasyTheme_MyTeam_RoundStatus_PointCalculationActiveTextAppearance=2132084353;

    public static int uclfantasy_FantasyTheme_MyTeam_RoundStatus_ValueTextStyle=2132084354;

    public static int uclfantasy_FantasyTheme_MyTeam_TotalPointLabelTextStyle=2132084355;

    public static int uclfantasy_FantasyTheme_MyTeam_TotalPointTextStyle=2132084356;

    public static int uclfantasy_FantasyTheme_MyTeam_TransferLabelAndCountStyle=2132084357;

    public static int uclfantasy_FantasyTheme_MyTeam_ViewPointSummaryButtonStyle=2132084358;

    public static int uclfantasy_FantasyTheme_MyTeam_ViewTransferSummaryButtonStyle=2132084359;

    public static int uclfantasy_FantasyTheme_New_PlayerRow_NameTextStyle=2132084360;

    public static int uclfantasy_FantasyTheme_NewFilterPopupStyle=2132084361;

    public static int uclfantasy_FantasyTheme_NewFilterPopupStyle_Modal=2132084362;

    public static int uclfantasy_FantasyTheme_NotificationChannelSettingDialogStyle=2132084363;

    public static int uclfantasy_FantasyTheme_NotificationChannelSettingDialogStyle_Modal=2132084364;

    public static int uclfantasy_FantasyTheme_OtherUserTeam_OutlineButton=2132084365;

    public static int uclfantasy_FantasyTheme_OtherUserTeam_ToolbarSubtitleTextStyle=2132084366;

    public static int uclfantasy_FantasyTheme_OtherUserTeam_ToolbarTitleTextStyle=2132084367;

    public static int uclfantasy_FantasyTheme_Overview_DismissibleCard_DescTextAppearance=2132084368;

    public static int uclfantasy_FantasyTheme_Overview_DismissibleCard_TitleTextAppearance=2132084369;

    public static int uclfantasy_FantasyTheme_Overview_LeagueNameReactivate=2132084370;

    public static int uclfantasy_FantasyTheme_Overview_NotificationCard_TitleTextStyle=2132084371;

    public static int uclfantasy_FantasyTheme_Overview_PlayerOfTheMatch_VsMatchTextStyle=2132084372;

    public static int uclfantasy_FantasyTheme_Overview_PlayerOfTheMatch_VsMatchTextStyle_Bold=2132084373;

    public static int uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle=2132084374;

    public static int uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle_Bold=2132084375;

    public static int uclfantasy_FantasyTheme_Overview_ReactivateButtonTextAppearance=2132084376;

    public static int uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle=2132084377;

    public static int uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle_Bold=2132084378;

    public static int uclfantasy_FantasyTheme_Overview_Toolbar_CollapsedTitleTextAppearance=2132084379;

    public static int uclfantasy_FantasyTheme_Overview_Toolbar_ExpandedTitleTextAppearance=2132084380;

    public static int uclfantasy_FantasyTheme_Overview_Ucl_LabelTextAppearance=2132084381;

    public static int uclfantasy_FantasyTheme_POTM_ChipStyle=2132084382;

    public static int uclfantasy_FantasyTheme_POTMPage_Toolbar_ExpandedTitleTextAppearance=2132084383;

    public static int uclfantasy_FantasyTheme_PlaceHolderTextStyle=2132084384;

    public static int uclfantasy_FantasyTheme_PlayerAndRemainingLabelTextStyle=2132084385;

    public static int uclfantasy_FantasyTheme_PlayerListing_New_NoFilterOrSearchResultTextStyle=2132084386;

    public static int uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_PriceTextStyle=2132084387;

    public static int uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_SkillTextStyle=2132084388;

    public static int uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle=2132084389;

    public static int uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle_Bold=2132084390;

    public static int uclfantasy_FantasyTheme_PlayerListing_PlayerRow_FilterLabelTextStyle=2132084391;

    public static int uclfantasy_FantasyTheme_PlayerListing_PlayerRow_PriceTextStyle=2132084392;

    public static int uclfantasy_FantasyTheme_PlayerListing_PlayerRow_SkillTextStyle=2132084393;

    public static int uclfantasy_FantasyTheme_PlayerListing_PlayerRow_SortByLabelTextStyle=2132084394;

    public static int uclfantasy_FantasyTheme_PlayerListing_PlayerRow_SortByValueTextStyle=2132084395;

    public static int uclfantasy_FantasyTheme_PlayerListing_PlayerRow_VsMatchTextStyle=2132084396;

    public static int uclfantasy_FantasyTheme_PlayerListing_PlayerRow_VsMatchTextStyle_Bold=2132084397;

    public static int uclfantasy_FantasyTheme_PlayerListing_RatingBarStyle=2132084398;

    public static int uclfantasy_FantasyTheme_PlayerListing_RatingBarStyle_ColorPrimary=2132084399;

    public static int uclfantasy_FantasyTheme_PlayerListingPopupDialogStyle_Modal=2132084400;

    public static int uclfantasy_FantasyTheme_PlayerPopupCardStyle=2132084401;

    public static int uclfantasy_FantasyTheme_PlayerPopupFinishedMatchScoreTextStyle=2132084402;

    public static int uclfantasy_FantasyTheme_PlayerPopupLiveMatchScoreTextStyle=2132084403;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup=2132084404;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_DateTextStyle=2132084405;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_DidNotPlayTextStyle=2132084406;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_LeagueNameTextStyle=2132084407;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_MatchMinuteTextStyle=2132084408;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle=2132084409;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticForm_TeamTextStyle_Bold=2132084410;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticFormLabelTextStyle=2132084411;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_DomesticFormLabelTextStyle_Bold=2132084412;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_MDTextStyle=2132084413;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_MDTextStyle_Selected=2132084414;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_PointsTextStyle=2132084415;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_PtsLabelTextStyle=2132084416;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_TrainingUpdateLabelTextStyle=2132084417;

    public static int uclfantasy_FantasyTheme_PlayerProfilePopup_TrainingUpdateStatusTextStyle=2132084418;

    public static int uclfantasy_FantasyTheme_PlayerProfileSheet_CardTitleTextStyle=2132084419;

    public static int uclfantasy_FantasyTheme_PlayerProfileSheet_FirstNameTextStyle=2132084420;

    public static int uclfantasy_FantasyTheme_PlayerProfileSheet_VsMatchTextStyle=2132084421;

    public static int uclfantasy_FantasyTheme_PlayerRow_NameTextStyle=2132084422;

    public static int uclfantasy_FantasyTheme_PlayerRow_PointsTextStyle=2132084423;

    public static int uclfantasy_FantasyTheme_PlayerSelectedCountTextStyle=2132084424;

    public static int uclfantasy_FantasyTheme_PlayerStatsPtsLabelStyle=2132084425;

    public static int uclfantasy_FantasyTheme_PlayerStatsValueStyle=2132084426;

    public static int uclfantasy_FantasyTheme_PlayerTotalCountSlashTextStyle=2132084427;

    public static int uclfantasy_FantasyTheme_PlayerTotalCountTextStyle=2132084428;

    public static int uclfantasy_FantasyTheme_PlayerView_BenchSkillTextStyle=2132084429;

    public static int uclfantasy_FantasyTheme_PlayerView_NameTextStyle=2132084430;

    public static int uclfantasy_FantasyTheme_PlayerView_Placeholder_SkillTextStyle=2132084431;

    public static int uclfantasy_FantasyTheme_PlayerView_Placeholder_SkillTextStyle_Selected=2132084432;

    public static int uclfantasy_FantasyTheme_PlayerView_SubTitleTextAppearance_Bold=2132084433;

    public static int uclfantasy_FantasyTheme_PlayerView_SubTitleTextAppearance_Normal=2132084434;

    public static int uclfantasy_FantasyTheme_PointSummary_Card_NegativePointsTextStyle=2132084435;

    public static int uclfantasy_FantasyTheme_PointSummary_Card_OverallPointsTextStyle=2132084436;

    public static int uclfantasy_FantasyTheme_PointSummary_Card_PositivePointsTextStyle=2132084437;

    public static int uclfantasy_FantasyTheme_PointSummary_Card_TextAppearance=2132084438;

    public static int uclfantasy_FantasyTheme_PointSummary_CardTitleTextStyle=2132084439;

    public static int uclfantasy_FantasyTheme_PointSummary_ColTextStyle_MDTextStyle=2132084440;

    public static int uclfantasy_FantasyTheme_PointSummary_ColTextStyle_MdPointTextStyle=2132084441;

    public static int uclfantasy_FantasyTheme_PointSummary_ColTextStyle_NegativePointsTextStyle=2132084442;

    public static int uclfantasy_FantasyTheme_PointSummary_ColTextStyle_OverallPointsTextStyle=2132084443;

    public static int uclfantasy_FantasyTheme_PointSummary_ColTextStyle_PositivePointsTextStyle=2132084444;

    public static int uclfantasy_FantasyTheme_PointSummary_HeaderTextStyle=2132084445;

    public static int uclfantasy_FantasyTheme_PointSummary_TransferTitleTextStyle_=2132084446;

    public static int uclfantasy_FantasyTheme_PopupEnterAnimation=2132084447;

    public static int uclfantasy_FantasyTheme_PriceFilterPopup_TitleTextStyle=2132084448;

    public static int uclfantasy_FantasyTheme_PriceFilterPopup_UpToLabelTextStyle=2132084449;

    public static int uclfantasy_FantasyTheme_PriceFilterPopup_UpToValueTextStyle=2132084450;

    public static int uclfantasy_FantasyTheme_RemainingBudgetTextStyle=2132084451;

    public static int uclfantasy_FantasyTheme_RetryErrorMessageTextStyle=2132084452;

    public static int uclfantasy_FantasyTheme_SFProTextStyle=2132084453;

    public static int uclfantasy_FantasyTheme_SaveTeam_AlreadyHaveAccButtonStyle=2132084454;

    public static int uclfantasy_FantasyTheme_SaveTeamPopup_AspectRatioTextStyle=2132084455;

    public static int uclfantasy_FantasyTheme_SearchListing_ChipTextStyle=2132084456;

    public static int uclfantasy_FantasyTheme_ShareTeam_SaveImageButtonStyle=2132084457;

    public static int uclfantasy_FantasyTheme_ShareTeam_ShareToAppButtonStyle=2132084458;

    public static int uclfantasy_FantasyTheme_ShareTeam_ShareToInstagramButtonStyle=2132084459;

    public static int uclfantasy_FantasyTheme_ShareTeam_TitleTextStyle=2132084460;

    public static int uclfantasy_FantasyTheme_SkillFilterPopup_TitleTextStyle=2132084461;

    public static int uclfantasy_FantasyTheme_SubTitleTextAppearance=2132084462;

    public static int uclfantasy_FantasyTheme_Summary_CollapseTitleTextStyle=2132084463;

    public static int uclfantasy_FantasyTheme_Summary_ExpandedTitleTextStyle=2132084464;

    public static int uclfantasy_FantasyTheme_SummaryItem_LabelTextStyle=2132084465;

    public static int uclfantasy_FantasyTheme_TeamFilterPopup_AllTeamLabelTextStyle=2132084466;

    public static int uclfantasy_FantasyTheme_TeamFilterPopup_TeamNameTextStyle=2132084467;

    public static int uclfantasy_FantasyTheme_TeamFilterPopup_TitleTextStyle=2132084468;

    public static int uclfantasy_FantasyTheme_TeamLabel_TeamNameTextStyle=2132084469;

    public static int uclfantasy_FantasyTheme_TextStyle=2132084470;

    public static int uclfantasy_FantasyTheme_TextStyle_ChampionBold_16sp=2132084471;

    public static int uclfantasy_FantasyTheme_TextStyle_ChampionBold_20sp=2132084472;

    public static int uclfantasy_FantasyTheme_TextStyle_ChampionBold_21sp=2132084473;

    public static int uclfantasy_FantasyTheme_TextStyle_SFRegular_14sp=2132084474;

    public static int uclfantasy_FantasyTheme_TextStyle_SFRegular_16sp=2132084475;

    public static int uclfantasy_FantasyTheme_TextStyle_SFSemiBold_14sp=2132084476;

    public static int uclfantasy_FantasyTheme_TitleTextAppearance=2132084477;

    public static int uclfantasy_FantasyTheme_Toolbar=2132084478;

    public static int uclfantasy_FantasyTheme_Toolbar_ColorPrimary=2132084479;

    public static int uclfantasy_FantasyTheme_Toolbar_Transparent=2132084480;

    public static int uclfantasy_FantasyTheme_ToolbarAndButtonTheme=2132084481;

    public static int uclfantasy_FantasyTheme_TopControls_TransfersTextStyle=2132084482;

    public static int uclfantasy_FantasyTheme_TransferFilter_NoPlayerSelectedLabelTextStyle=2132084483;

    public static int uclfantasy_FantasyTheme_TransferFilterHeaderTextStyle=2132084484;

    public static int uclfantasy_FantasyTheme_TransferFilterPlayerStatsTextStyle=2132084485;

    public static int uclfantasy_FantasyTheme_TransferFilterToolbarTextStyle=2132084486;

    public static int uclfantasy_FantasyTheme_TransferPointSummary_BoosterLabel=2132084487;

    public static int uclfantasy_FantasyTheme_TransferPointSummary_BoosterPlayedTextStyle=2132084488;

    public static int uclfantasy_FantasyTheme_TransferPointSummary_DeductedLabel=2132084489;

    public static int uclfantasy_FantasyTheme_TransferPointSummary_MDTextStyle=2132084490;

    public static int uclfantasy_FantasyTheme_TransferPointSummary_NegativeDeductedPts=2132084491;

    public static int uclfantasy_FantasyTheme_TransferPointSummary_PlayerNameTextStyle=2132084492;

    public static int uclfantasy_FantasyTheme_TransferPointSummary_PositiveDeductedPts=2132084493;

    public static int uclfantasy_FantasyTheme_TransferSummary_DeadlineLabelTextStyle=2132084494;

    public static int uclfantasy_FantasyTheme_TransferSummary_DeadlineValueTextStyle=2132084495;

    public static int uclfantasy_FantasyTheme_TransferSummary_SummaryRowLabelTextStyle=2132084496;

    public static int uclfantasy_FantasyTheme_TransferSummary_SummaryRowValueTextStyle=2132084497;

    public static int uclfantasy_FantasyTheme_TransferSummary_TitleTextStyle=2132084498;

    public static int uclfantasy_FantasyTheme_TransparentDialog=2132084499;

    public static int uclfantasy_FantasyTheme_Tutorial_SubTitleTextAppearance=2132084500;

    public static int uclfantasy_FantasyTheme_Tutorial_TitleTextAppearance=2132084501;
  }

  public static final class xml {
    private xml() {}

    public static int uclfantasy_bottom_sheet_player_profile_layout_xml_cl_root_player_profile_scene=2132213776;

    public static int uclfantasy_collapsing_title_layout=2132213777;
  }
}
