/*
 * Turns a numeric layout id plus the tag read from an inflated root view into the generated
 * data-binding object for one of fifty item layouts. The single private method switches on the id
 * in the range 51 to 100. It compares the received tag against the one exact string expected for
 * that id, then either builds a fresh binding from the component and view or throws
 * IllegalArgumentException naming the layout and the tag it got. Ids outside that range yield
 * null. No state is kept between calls, so calls are independent and their order does not matter.
 */
package com.bradara.calmetra.weurofantasy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemFilterPlayerStatusLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemFilterRecommendationLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemFilterRvClubsLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemFilterSpinnerLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemFilterTitleLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemFinalFantasy11BindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemGraphPointsLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemGraphTbcLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemGraphUpcomingLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemHomeMatchDateBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemHomeMatchLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemHomeMatchSubsWindowLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemHomeMatchTransWindowLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemHomeMatchesVp2LayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemHowToPlayTitleLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemHowToScoreNoteBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemLeaderboardLoadMoreBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemLeaguePublicLeagueChildLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemLeagueSettingUserLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemMatchDetailMomLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemMatchStatsLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemMatchStatsPlayerNameEndBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemMatchStatsPlayerNameStartBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemMdTransferSummaryInOutPlayerBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemMdTransferSummaryPointBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemMtMatchDayCarouselDefaultBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterHeaderItemBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterSkillLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterStatsColBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterStatsColNextMatchBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterStatsColPriceBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterStatsColStarBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterTeamLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNonStickySponsorBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemOnBoardingLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemOvPlayerOfTheMatchLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemOvPotmViewMoreLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemOvPromoCardBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemOvTeamCardPlayerBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPhaseFixturesLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerInActionLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerInOutLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerNameRevampedBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerProfileBtnLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerRevampedBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerStatisticsLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerStatisticsNotPlayedLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerStatisticsRvTotalLayoutBindingImpl;

/**
 * Declares no fields, so an instance carries no data of its own. Its work here is the id-and-tag
 * dispatch below, written as a DataBinderMapper subclass so the androidx data-binding machinery
 * can ask it for bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Looks up the binding class by internalId, then checks the tag before constructing. For
   * example, id 92 with tag "layout/weurofantasy_item_player_0" returns a new
   * WeurofantasyItemPlayerBindingImpl. The same tag with id 93 throws, because case 93 expects a
   * different string. Being private, it can only be reached from code inside this class. Each
   * successful call allocates a new binding, so callers must not expect the same object back for
   * the same view.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each id from 51 through 100 has exactly one case, and every case has the same shape: one
    // exact tag comparison, one constructor call, one throw. To add a layout, add a case with a
    // new id and its tag. Reusing an existing id would not compile, since Java rejects duplicate
    // case labels.
    switch (internalId) {
      // The id and the tag must agree. A correct id with a tag from another layout is rejected
      // here rather than producing the wrong binding type.
      case  51: {
        // The string literal is the receiver of equals, so a null tag does not raise
        // NullPointerException. It simply compares unequal and falls through to the throw below. A
        // tag that is not a String also compares unequal.
        if ("layout/weurofantasy_item_filter_player_status_layout_0".equals(tag)) {
          return new WeurofantasyItemFilterPlayerStatusLayoutBindingImpl(component, view);
        }
        // The message names the layout and appends the tag as received. With a null tag, Java
        // string concatenation renders it as "null", e.g. "... is invalid. Received: null".
        throw new IllegalArgumentException("The tag for weurofantasy_item_filter_player_status_layout is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/weurofantasy_item_filter_recommendation_layout_0".equals(tag)) {
          return new WeurofantasyItemFilterRecommendationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_filter_recommendation_layout is invalid. Received: " + tag);
      }
      // The match is exact and case-sensitive. A tag of
      // "layout/weurofantasy_item_filter_rv_clubs_layout" without the "_0" suffix, or with
      // different letter case, ends in the exception.
      case  53: {
        if ("layout/weurofantasy_item_filter_rv_clubs_layout_0".equals(tag)) {
          return new WeurofantasyItemFilterRvClubsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_filter_rv_clubs_layout is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/weurofantasy_item_filter_spinner_layout_0".equals(tag)) {
          return new WeurofantasyItemFilterSpinnerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_filter_spinner_layout is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/weurofantasy_item_filter_title_layout_0".equals(tag)) {
          return new WeurofantasyItemFilterTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_filter_title_layout is invalid. Received: " + tag);
      }
      // Only the "_0" variant of each tag is accepted anywhere in this switch. A view whose tag
      // carries any other suffix is rejected for every id.
      case  56: {
        if ("layout/weurofantasy_item_final_fantasy_11_0".equals(tag)) {
          return new WeurofantasyItemFinalFantasy11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_final_fantasy_11 is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/weurofantasy_item_graph_points_layout_0".equals(tag)) {
          return new WeurofantasyItemGraphPointsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_graph_points_layout is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/weurofantasy_item_graph_tbc_layout_0".equals(tag)) {
          return new WeurofantasyItemGraphTbcLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_graph_tbc_layout is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/weurofantasy_item_graph_upcoming_layout_0".equals(tag)) {
          return new WeurofantasyItemGraphUpcomingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_graph_upcoming_layout is invalid. Received: " + tag);
      }
      // Cases 60 through 64 cover five separate home-match layouts. Each one needs its own tag, so
      // a tag built for the date item is refused under ids 61 to 64.
      case  60: {
        if ("layout/weurofantasy_item_home_match_date_0".equals(tag)) {
          return new WeurofantasyItemHomeMatchDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_home_match_date is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/weurofantasy_item_home_match_layout_0".equals(tag)) {
          return new WeurofantasyItemHomeMatchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_home_match_layout is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/weurofantasy_item_home_match_subs_window_layout_0".equals(tag)) {
          return new WeurofantasyItemHomeMatchSubsWindowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_home_match_subs_window_layout is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/weurofantasy_item_home_match_trans_window_layout_0".equals(tag)) {
          return new WeurofantasyItemHomeMatchTransWindowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_home_match_trans_window_layout is invalid. Received: " + tag);
      }
      // The binding receives the same component and view that were passed in. This method does not
      // inspect or alter either one beyond reading the tag argument.
      case  64: {
        if ("layout/weurofantasy_item_home_matches_vp2_layout_0".equals(tag)) {
          return new WeurofantasyItemHomeMatchesVp2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_home_matches_vp2_layout is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/weurofantasy_item_how_to_play_title_layout_0".equals(tag)) {
          return new WeurofantasyItemHowToPlayTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_how_to_play_title_layout is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/weurofantasy_item_how_to_score_note_0".equals(tag)) {
          return new WeurofantasyItemHowToScoreNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_how_to_score_note is invalid. Received: " + tag);
      }
      // Ids are matched numerically, not by layout name. If the ids assigned to layouts shift,
      // this case would construct the leaderboard binding only when both the new id and this exact
      // tag line up.
      case  67: {
        if ("layout/weurofantasy_item_leaderboard_load_more_0".equals(tag)) {
          return new WeurofantasyItemLeaderboardLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_leaderboard_load_more is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/weurofantasy_item_league_public_league_child_layout_0".equals(tag)) {
          return new WeurofantasyItemLeaguePublicLeagueChildLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_league_public_league_child_layout is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/weurofantasy_item_league_setting_user_layout_0".equals(tag)) {
          return new WeurofantasyItemLeagueSettingUserLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_league_setting_user_layout is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/weurofantasy_item_match_detail_mom_layout_0".equals(tag)) {
          return new WeurofantasyItemMatchDetailMomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_match_detail_mom_layout is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/weurofantasy_item_match_stats_layout_0".equals(tag)) {
          return new WeurofantasyItemMatchStatsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_match_stats_layout is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/weurofantasy_item_match_stats_player_name_end_0".equals(tag)) {
          return new WeurofantasyItemMatchStatsPlayerNameEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_match_stats_player_name_end is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/weurofantasy_item_match_stats_player_name_start_0".equals(tag)) {
          return new WeurofantasyItemMatchStatsPlayerNameStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_match_stats_player_name_start is invalid. Received: " + tag);
      }
      // Ids 74 and 75 sit next to each other, but their tags differ after "summary_". Swapping the
      // two ids at the call site therefore throws instead of building the sibling binding.
      case  74: {
        if ("layout/weurofantasy_item_md_transfer_summary_in_out_player_0".equals(tag)) {
          return new WeurofantasyItemMdTransferSummaryInOutPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_md_transfer_summary_in_out_player is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/weurofantasy_item_md_transfer_summary_point_0".equals(tag)) {
          return new WeurofantasyItemMdTransferSummaryPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_md_transfer_summary_point is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/weurofantasy_item_mt_match_day_carousel_default_0".equals(tag)) {
          return new WeurofantasyItemMtMatchDayCarouselDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_mt_match_day_carousel_default is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/weurofantasy_item_new_filter_header_item_0".equals(tag)) {
          return new WeurofantasyItemNewFilterHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_new_filter_header_item is invalid. Received: " + tag);
      }
      // This case is the only one in the switch whose constructor takes a View array instead of a
      // single View.
      case  78: {
        if ("layout/weurofantasy_item_new_filter_no_trans_out_player_selected_0".equals(tag)) {
          // The lone view is wrapped in a one-element array to fit that constructor's signature.
          // Anyone adding another array-taking binding must wrap the view the same way, or the
          // code will not compile.
          return new WeurofantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_new_filter_no_trans_out_player_selected is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/weurofantasy_item_new_filter_skill_layout_0".equals(tag)) {
          return new WeurofantasyItemNewFilterSkillLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_new_filter_skill_layout is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/weurofantasy_item_new_filter_stats_col_0".equals(tag)) {
          return new WeurofantasyItemNewFilterStatsColBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_new_filter_stats_col is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/weurofantasy_item_new_filter_stats_col_next_match_0".equals(tag)) {
          return new WeurofantasyItemNewFilterStatsColNextMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_new_filter_stats_col_next_match is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/weurofantasy_item_new_filter_stats_col_price_0".equals(tag)) {
          return new WeurofantasyItemNewFilterStatsColPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_new_filter_stats_col_price is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/weurofantasy_item_new_filter_stats_col_star_0".equals(tag)) {
          return new WeurofantasyItemNewFilterStatsColStarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_new_filter_stats_col_star is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/weurofantasy_item_new_filter_team_layout_0".equals(tag)) {
          return new WeurofantasyItemNewFilterTeamLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_new_filter_team_layout is invalid. Received: " + tag);
      }
      // Because the tag is checked before construction, a rejected call builds no binding at all.
      // The caller gets only the exception and no partly set up object.
      case  85: {
        if ("layout/weurofantasy_item_non_sticky_sponsor_0".equals(tag)) {
          return new WeurofantasyItemNonStickySponsorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_non_sticky_sponsor is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/weurofantasy_item_on_boarding_layout_0".equals(tag)) {
          return new WeurofantasyItemOnBoardingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_on_boarding_layout is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/weurofantasy_item_ov_player_of_the_match_layout_0".equals(tag)) {
          return new WeurofantasyItemOvPlayerOfTheMatchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_ov_player_of_the_match_layout is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/weurofantasy_item_ov_potm_view_more_layout_0".equals(tag)) {
          return new WeurofantasyItemOvPotmViewMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_ov_potm_view_more_layout is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/weurofantasy_item_ov_promo_card_0".equals(tag)) {
          return new WeurofantasyItemOvPromoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_ov_promo_card is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/weurofantasy_item_ov_team_card_player_0".equals(tag)) {
          return new WeurofantasyItemOvTeamCardPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_ov_team_card_player is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/weurofantasy_item_phase_fixtures_layout_0".equals(tag)) {
          return new WeurofantasyItemPhaseFixturesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_phase_fixtures_layout is invalid. Received: " + tag);
      }
      // Tags sharing a prefix do not match loosely. "layout/weurofantasy_item_player_0" is
      // accepted only here under id 92, and ids 93 to 100, whose tags also begin with
      // "weurofantasy_item_player", each require their own longer string.
      case  92: {
        if ("layout/weurofantasy_item_player_0".equals(tag)) {
          return new WeurofantasyItemPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_player is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/weurofantasy_item_player_in_action_layout_0".equals(tag)) {
          return new WeurofantasyItemPlayerInActionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_player_in_action_layout is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/weurofantasy_item_player_in_out_layout_0".equals(tag)) {
          return new WeurofantasyItemPlayerInOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_player_in_out_layout is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/weurofantasy_item_player_name_revamped_0".equals(tag)) {
          return new WeurofantasyItemPlayerNameRevampedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_player_name_revamped is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/weurofantasy_item_player_profile_btn_layout_0".equals(tag)) {
          return new WeurofantasyItemPlayerProfileBtnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_player_profile_btn_layout is invalid. Received: " + tag);
      }
      // Ids 95 and 97 both relate to revamped player items, but they expect different tags
      // ("player_name_revamped" versus "player_revamped"), so each builds only its own binding
      // type.
      case  97: {
        if ("layout/weurofantasy_item_player_revamped_0".equals(tag)) {
          return new WeurofantasyItemPlayerRevampedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_player_revamped is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/weurofantasy_item_player_statistics_layout_0".equals(tag)) {
          return new WeurofantasyItemPlayerStatisticsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_player_statistics_layout is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/weurofantasy_item_player_statistics_not_played_layout_0".equals(tag)) {
          return new WeurofantasyItemPlayerStatisticsNotPlayedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_player_statistics_not_played_layout is invalid. Received: " + tag);
      }
      // Id 100 is the highest id this method handles. Any larger id falls to the default branch.
      case  100: {
        if ("layout/weurofantasy_item_player_statistics_rv_total_layout_0".equals(tag)) {
          return new WeurofantasyItemPlayerStatisticsRvTotalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_player_statistics_rv_total_layout is invalid. Received: " + tag);
      }
      // Unknown ids return null instead of throwing, so a null result means the id is outside 51
      // to 100, not that the tag was wrong. Callers must check for null before using the result.
      default: {
        return null;
      }
    }
  }

}
