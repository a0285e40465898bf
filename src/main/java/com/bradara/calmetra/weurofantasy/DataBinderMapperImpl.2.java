package com.bradara.calmetra.weurofantasy;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Holds a fixed table from this module's layout resource ids to the internal numbers 1 to 173. A
 * layout id not in the table has no number here. SparseIntArray.get without a default returns 0
 * for a missing key, and no entry uses 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper
{
    // Maps each layout resource id to its internal binding id.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(173);

    static {
        // The static block runs once, when the class is initialised, so the table is complete
        // before anything in this class can read it. Numbering starts at 1 so that a lookup result
        // of 0 can only mean the layout is not listed. Entries follow the alphabetical order of
        // the layout names, and each number is one more than the one before it. SparseIntArray
        // keeps its keys sorted by resource id, so the order of these puts does not change lookup
        // results. It only changes how much shifting each insert does.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_appbar_other_user_team, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_create_league, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_fixtures_layout, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_message_popup, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_new_filter_price_layout, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_new_filter_skill, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_new_filter_team, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_player_profile_layout, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_save_team_promo, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_share_team, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottomsheet_other_user_team, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottomsheet_other_user_team_note, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_categories_dropdown, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_compare_other_team_match_details, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_compare_other_team_text_details, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_compose_layout, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_edit_team_name_fragment, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_captain_selection, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_create_player_filter, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_fantasy, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_home, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_home_overview, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_how_to_score, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_late_on_boarding, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_maintenance_page, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_my_team, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_other_user_team, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_playing_11, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_save_team, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_save_team_name, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_squad_selection, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_stats, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_substitute_team, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_transfer_search_filter, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_transfer_summary, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_transfer_team, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_tutorial_layout, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_webview, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_banner_ads, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_channel_switch, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_create_filter_player, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_dialog_category, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_domestic_form_detail, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_domestic_form_match_events, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_dropdown_my_team_bs_filter, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_dropdown_myteam_filter, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_empty_layout, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_chip_layout, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_club_layout, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_nested_rv_layout, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_player_status_layout, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_recommendation_layout, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_rv_clubs_layout, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_spinner_layout, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_title_layout, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_final_fantasy_11, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_graph_points_layout, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_graph_tbc_layout, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_graph_upcoming_layout, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_home_match_date, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_home_match_layout, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_home_match_subs_window_layout, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_home_match_trans_window_layout, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_home_matches_vp2_layout, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_how_to_play_title_layout, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_how_to_score_note, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_leaderboard_load_more, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_league_public_league_child_layout, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_league_setting_user_layout, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_match_detail_mom_layout, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_match_stats_layout, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_match_stats_player_name_end, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_match_stats_player_name_start, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_md_transfer_summary_in_out_player, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_md_transfer_summary_point, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_mt_match_day_carousel_default, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_header_item, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_no_trans_out_player_selected, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_skill_layout, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_stats_col, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_stats_col_next_match, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_stats_col_price, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_stats_col_star, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_team_layout, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_non_sticky_sponsor, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_on_boarding_layout, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_ov_player_of_the_match_layout, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_ov_potm_view_more_layout, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_ov_promo_card, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_ov_team_card_player, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_phase_fixtures_layout, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_in_action_layout, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_in_out_layout, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_name_revamped, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_profile_btn_layout, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_revamped, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_statistics_layout, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_statistics_not_played_layout, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_statistics_rv_total_layout, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_statistics_suggestion_layout, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_warning, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_layout, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_match_date, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_match_layout, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_match_subs_window_layout, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_match_trans_window_layout, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_matches_vp2_layout, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_potm_card, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_price_seekbar_label, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_row_empty_layout, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_row_how_to_score_section1, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_row_how_to_score_section2, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_rv_skills_layout, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_skill_layout, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_stats_carousel_child_layout, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_stats_carousel_parent_layout, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_team_view_player_view, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_trans_filter_player_in_out, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_balloon_other_user_team_tooltip, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_card_deadline_new, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_create_flow_tip, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_custom_filter_drop_down_view, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_deadline_time, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_eos_login_view, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_eot_season_score_card, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_fantasy_toolbar, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_filter_transfer_out_player, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_fragment_potm, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_loader, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_message_popup, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_my_team_round_status, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_no_internet, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_no_major_event, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_dismissible_card, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_editorial_card, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_eot_dream_team, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_eot_promo, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_final_fantasy_11, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_league_add, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_league_item, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_league_item_rejoin_reactivate, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_leagues, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_live_team, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_md_score_graph, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_md_status, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_md_status_score_item, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_no_league_create_or_join, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_notification_card, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_player_of_the_match, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_stats_carousel, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_top_performer, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_ucl_cards, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_player_status_in_popup, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_popup_list, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_potm_chips, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_profile_header, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_retry, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_subs_and_captain_change_on_pitch, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_tip_compare_team, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_tip_play_offs, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_toolbar, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_tooltip, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_transfer_filter_header, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_tutorial_toolbar, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_view_transfer_history, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_league_settings_fragment, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_my_team_filter_layout, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_my_team_filter_popup_layout, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_my_team_filter_tooltip_layout, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_push_notification_setting_layout, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_rv_layout, 172);
        // The last number, 173, matches the capacity given to the SparseIntArray above. That means
        // filling the table never needs to grow its arrays. A new layout needs both the next
        // number and a larger capacity; otherwise the first put past 173 grows the arrays. Putting
        // a layout id that is already present replaces its earlier number instead of adding an
        // entry. The count then falls short of 173, and the replaced number is left without a
        // layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_team_filter_bs_popup_layout, 173);
    }

}
