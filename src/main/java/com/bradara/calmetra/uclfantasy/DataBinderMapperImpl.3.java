package com.bradara.calmetra.uclfantasy;

import android.view.View;

import androidx.compose.material.k2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueSettingUserLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguesAdBannerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchDetailMomLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsHowToScoreBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameEndBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameStartBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryInOutPlayerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryPointBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMtMatchDayCarouselDefaultBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMtTransferDeadlineBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterAllTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterSkillLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColNextMatchBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColPriceBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColStarBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterTeamLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOnBoardingLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvPlayerOfTheMatchLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvPotmViewMoreLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvPromoCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvTeamCardPlayerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPhaseFixturesLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerInActionLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerInOutLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerNameRevampedBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerNeedsYouFeatureCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerOnGroundBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerProfileBtnLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerRevampedBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsNotPlayedLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsRvTotalLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsSuggestionLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerWarningBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPointSummaryLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchDateBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchSubsWindowLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchTransWindowLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchesVp2LayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPotmCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPriceSeekbarLabelBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBindingImpl;

/**
 * Resolves a layout id and the tag on its root view to the matching binding class. Both are
 * checked: the id picks the case, and the tag must name that same layout. This means an inflated
 * view is never bound with another layout's binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
        // Only ids 101 to 150 have cases here, and any other id skips the switch and reaches the
        // null return below. Each id is paired with exactly one layout name, one tag string, one
        // message and one binding class. Renumbering a layout means changing all of them together.
        switch(internalId) {
          // The tag is compared by calling equals on the literal. A null tag therefore just fails
          // the test and reaches the throw instead of raising a NullPointerException. The "_0"
          // suffix is part of the expected tag, so a tag naming the same layout with any other
          // suffix is rejected too.
          case  101: {
            if ("layout/uclfantasy_item_league_setting_user_layout_0".equals(tag)) {
              return new UclfantasyItemLeagueSettingUserLayoutBindingImpl(component, view);
            }
            // A mismatched tag throws instead of returning null, so a wrong or missing tag is told
            // apart from an id this method does not handle. The message names the layout expected
            // for this id, and the tag that was received is passed in with it.
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_setting_user_layout is invalid. Received: "));
          }
          case  102: {
            if ("layout/uclfantasy_item_leagues_ad_banner_0".equals(tag)) {
              return new UclfantasyItemLeaguesAdBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_leagues_ad_banner is invalid. Received: "));
          }
          case  103: {
            if ("layout/uclfantasy_item_match_detail_mom_layout_0".equals(tag)) {
              return new UclfantasyItemMatchDetailMomLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_match_detail_mom_layout is invalid. Received: "));
          }
          case  104: {
            if ("layout/uclfantasy_item_match_stats_how_to_score_0".equals(tag)) {
              return new UclfantasyItemMatchStatsHowToScoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_match_stats_how_to_score is invalid. Received: "));
          }
          case  105: {
            if ("layout/uclfantasy_item_match_stats_layout_0".equals(tag)) {
              return new UclfantasyItemMatchStatsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_match_stats_layout is invalid. Received: "));
          }
          case  106: {
            if ("layout/uclfantasy_item_match_stats_player_name_end_0".equals(tag)) {
              return new UclfantasyItemMatchStatsPlayerNameEndBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_match_stats_player_name_end is invalid. Received: "));
          }
          case  107: {
            if ("layout/uclfantasy_item_match_stats_player_name_start_0".equals(tag)) {
              return new UclfantasyItemMatchStatsPlayerNameStartBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_match_stats_player_name_start is invalid. Received: "));
          }
          case  108: {
            if ("layout/uclfantasy_item_md_transfer_summary_in_out_player_0".equals(tag)) {
              return new UclfantasyItemMdTransferSummaryInOutPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_md_transfer_summary_in_out_player is invalid. Received: "));
          }
          case  109: {
            // The four stats column layouts, 116 to 119, each have their own tag and binding
            // class. A view inflated from one of them is rejected under any of the other three
            // ids.
            if ("layout/uclfantasy_item_md_transfer_summary_point_0".equals(tag)) {
              return new UclfantasyItemMdTransferSummaryPointBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_md_transfer_summary_point is invalid. Received: "));
          }
          case  110: {
            if ("layout/uclfantasy_item_mt_match_day_carousel_default_0".equals(tag)) {
              return new UclfantasyItemMtMatchDayCarouselDefaultBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_mt_match_day_carousel_default is invalid. Received: "));
          }
          case  111: {
            // The match is exact, not a prefix test. This tag therefore does not accept the tags
            // of longer layouts that share the "uclfantasy_item_player" prefix, such as the
            // revamped or on-ground player items; those have their own ids.
            if ("layout/uclfantasy_item_mt_transfer_deadline_0".equals(tag)) {
              return new UclfantasyItemMtTransferDeadlineBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_mt_transfer_deadline is invalid. Received: "));
          }
          case  112: {
            if ("layout/uclfantasy_item_new_filter_all_team_0".equals(tag)) {
              // This tag and the one in case 131 differ only by "_name". Swapping the two strings
              // would pair each id with the other layout's binding class, so each literal must
              // stay next to its own constructor.
              return new UclfantasyItemNewFilterAllTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_new_filter_all_team is invalid. Received: "));
          }
          case  113: {
            if ("layout/uclfantasy_item_new_filter_header_item_0".equals(tag)) {
              return new UclfantasyItemNewFilterHeaderItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_new_filter_header_item is invalid. Received: "));
          }
          case  114: {
            if ("layout/uclfantasy_item_new_filter_no_trans_out_player_selected_0".equals(tag)) {
              // "vp2" is part of the layout name and must appear in the tag exactly as written.
              return new UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_new_filter_no_trans_out_player_selected is invalid. Received: "));
          }
          case  115: {
            if ("layout/uclfantasy_item_new_filter_skill_layout_0".equals(tag)) {
              return new UclfantasyItemNewFilterSkillLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_new_filter_skill_layout is invalid. Received: "));
          }
          case  116: {
            if ("layout/uclfantasy_item_new_filter_stats_col_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_new_filter_stats_col is invalid. Received: "));
          }
          case  117: {
            if ("layout/uclfantasy_item_new_filter_stats_col_next_match_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColNextMatchBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_new_filter_stats_col_next_match is invalid. Received: "));
          }
          case  118: {
            if ("layout/uclfantasy_item_new_filter_stats_col_price_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColPriceBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_new_filter_stats_col_price is invalid. Received: "));
          }
          case  119: {
            if ("layout/uclfantasy_item_new_filter_stats_col_star_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColStarBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_new_filter_stats_col_star is invalid. Received: "));
          }
          case  120: {
            if ("layout/uclfantasy_item_new_filter_team_layout_0".equals(tag)) {
              return new UclfantasyItemNewFilterTeamLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_new_filter_team_layout is invalid. Received: "));
          }
          case  121: {
            if ("layout/uclfantasy_item_non_sticky_sponsor_0".equals(tag)) {
              return new UclfantasyItemNonStickySponsorBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_non_sticky_sponsor is invalid. Received: "));
          }
          case  122: {
            if ("layout/uclfantasy_item_on_boarding_layout_0".equals(tag)) {
              return new UclfantasyItemOnBoardingLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_on_boarding_layout is invalid. Received: "));
          }
          case  123: {
            if ("layout/uclfantasy_item_ov_player_of_the_match_layout_0".equals(tag)) {
              return new UclfantasyItemOvPlayerOfTheMatchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_ov_player_of_the_match_layout is invalid. Received: "));
          }
          case  124: {
            if ("layout/uclfantasy_item_ov_potm_view_more_layout_0".equals(tag)) {
              return new UclfantasyItemOvPotmViewMoreLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_ov_potm_view_more_layout is invalid. Received: "));
          }
          case  125: {
            if ("layout/uclfantasy_item_ov_promo_card_0".equals(tag)) {
              return new UclfantasyItemOvPromoCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_ov_promo_card is invalid. Received: "));
          }
          case  126: {
            if ("layout/uclfantasy_item_ov_team_card_player_0".equals(tag)) {
              return new UclfantasyItemOvTeamCardPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_ov_team_card_player is invalid. Received: "));
          }
          case  127: {
            if ("layout/uclfantasy_item_phase_fixtures_layout_0".equals(tag)) {
              return new UclfantasyItemPhaseFixturesLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_phase_fixtures_layout is invalid. Received: "));
          }
          case  128: {
            if ("layout/uclfantasy_item_player_0".equals(tag)) {
              return new UclfantasyItemPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player is invalid. Received: "));
          }
          case  129: {
            if ("layout/uclfantasy_item_player_in_action_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerInActionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_in_action_layout is invalid. Received: "));
          }
          case  130: {
            if ("layout/uclfantasy_item_player_in_out_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerInOutLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_in_out_layout is invalid. Received: "));
          }
          case  131: {
            if ("layout/uclfantasy_item_player_name_revamped_0".equals(tag)) {
              return new UclfantasyItemPlayerNameRevampedBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_name_revamped is invalid. Received: "));
          }
          case  132: {
            if ("layout/uclfantasy_item_player_needs_you_feature_card_0".equals(tag)) {
              return new UclfantasyItemPlayerNeedsYouFeatureCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_needs_you_feature_card is invalid. Received: "));
          }
          case  133: {
            if ("layout/uclfantasy_item_player_on_ground_0".equals(tag)) {
              return new UclfantasyItemPlayerOnGroundBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_on_ground is invalid. Received: "));
          }
          case  134: {
            if ("layout/uclfantasy_item_player_profile_btn_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerProfileBtnLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_profile_btn_layout is invalid. Received: "));
          }
          case  135: {
            if ("layout/uclfantasy_item_player_revamped_0".equals(tag)) {
              return new UclfantasyItemPlayerRevampedBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_revamped is invalid. Received: "));
          }
          case  136: {
            if ("layout/uclfantasy_item_player_statistics_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_statistics_layout is invalid. Received: "));
          }
          case  137: {
            if ("layout/uclfantasy_item_player_statistics_not_played_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsNotPlayedLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_statistics_not_played_layout is invalid. Received: "));
          }
          case  138: {
            if ("layout/uclfantasy_item_player_statistics_rv_total_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsRvTotalLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_statistics_rv_total_layout is invalid. Received: "));
          }
          case  139: {
            if ("layout/uclfantasy_item_player_statistics_suggestion_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsSuggestionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_statistics_suggestion_layout is invalid. Received: "));
          }
          case  140: {
            if ("layout/uclfantasy_item_player_warning_0".equals(tag)) {
              return new UclfantasyItemPlayerWarningBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_player_warning is invalid. Received: "));
          }
          case  141: {
            if ("layout/uclfantasy_item_point_summary_layout_0".equals(tag)) {
              return new UclfantasyItemPointSummaryLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_point_summary_layout is invalid. Received: "));
          }
          case  142: {
            if ("layout/uclfantasy_item_popup_layout_0".equals(tag)) {
              return new UclfantasyItemPopupLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_popup_layout is invalid. Received: "));
          }
          case  143: {
            if ("layout/uclfantasy_item_popup_match_date_0".equals(tag)) {
              return new UclfantasyItemPopupMatchDateBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_popup_match_date is invalid. Received: "));
          }
          case  144: {
            if ("layout/uclfantasy_item_popup_match_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_popup_match_layout is invalid. Received: "));
          }
          case  145: {
            if ("layout/uclfantasy_item_popup_match_subs_window_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchSubsWindowLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_popup_match_subs_window_layout is invalid. Received: "));
          }
          case  146: {
            if ("layout/uclfantasy_item_popup_match_trans_window_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchTransWindowLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_popup_match_trans_window_layout is invalid. Received: "));
          }
          case  147: {
            if ("layout/uclfantasy_item_popup_matches_vp2_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchesVp2LayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_popup_matches_vp2_layout is invalid. Received: "));
          }
          case  148: {
            if ("layout/uclfantasy_item_potm_card_0".equals(tag)) {
              return new UclfantasyItemPotmCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_potm_card is invalid. Received: "));
          }
          case  149: {
            if ("layout/uclfantasy_item_price_seekbar_label_0".equals(tag)) {
              return new UclfantasyItemPriceSeekbarLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_price_seekbar_label is invalid. Received: "));
          }
          case  150: {
            if ("layout/uclfantasy_item_row_empty_layout_0".equals(tag)) {
              return new UclfantasyItemRowEmptyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_row_empty_layout is invalid. Received: "));
          }
      }
      // Null is reached only for ids outside 101 to 150. Every case either returns a binding or
      // throws, so no case falls through into the next one or ends up here.
      return null;
  }

}
