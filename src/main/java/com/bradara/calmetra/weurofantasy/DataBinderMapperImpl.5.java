/*
 * Picks the generated data-binding class to build for a view, using an internal layout id together
 * with the tag found on that view. The switch in internalGetViewDataBinding2 covers ids 101 to
 * 150. In each case the tag must equal one fixed "layout/..._0" string before the matching
 * BindingImpl is built from the given component and view. A known id with any other tag ends in an
 * IllegalArgumentException, while an id outside the range gives null. No state is kept between
 * calls, so each result depends only on the arguments, and every binding returned is a newly
 * constructed object.
 */
package com.bradara.calmetra.weurofantasy;
import android.view.View;

import androidx.constraintlayout.compose.a_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerStatisticsSuggestionLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerWarningBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPopupLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPopupMatchDateBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPopupMatchLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPopupMatchSubsWindowLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPopupMatchTransWindowLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPopupMatchesVp2LayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPotmCardBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPriceSeekbarLabelBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemRowEmptyLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemRowHowToScoreSection1BindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemRowHowToScoreSection2BindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemRvSkillsLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemSkillLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemStatsCarouselChildLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemStatsCarouselParentLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemTeamViewPlayerViewBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemTransFilterPlayerInOutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutBalloonOtherUserTeamTooltipBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutCardDeadlineNewBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutCreateFlowTipBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutCustomFilterDropDownViewBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutDeadlineTimeBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutEosLoginViewBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutEotSeasonScoreCardBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutFantasyToolbarBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutFilterTransferOutPlayerBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutFragmentPotmBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutLoaderBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutMessagePopupBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutMyTeamRoundStatusBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutNoInternetBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutNoMajorEventBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvDismissibleCardBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvEditorialCardBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvEotDreamTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvEotPromoBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvFinalFantasy11BindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvLeagueAddBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvLeagueItemBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvLeagueItemRejoinReactivateBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvLeaguesBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvLiveTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvMdScoreGraphBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvMdStatusBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvMdStatusScoreItemBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvNoLeagueCreateOrJoinBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvNotificationCardBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvPlayerOfTheMatchBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper. The method shown is private and final, so it can be
 * reached only from inside this class and no subclass can override it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

      // Maps layout ids 101 to 150 and their tags to the matching binding implementation.
      private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
          View view, int internalId, Object tag) {
        // Every case block either returns or throws, so no case falls through into the next. The
        // braces only give each block its own scope. The ids are dense, with one layout for each
        // value from 101 up to 150.
        switch(internalId) {
          // Worked case: internalId 101 with tag
          // "layout/weurofantasy_item_player_statistics_suggestion_layout_0" returns a new
          // WeurofantasyItemPlayerStatisticsSuggestionLayoutBindingImpl. The same id with any
          // other tag skips the return and reaches the throw.
          case  101: {
            // The string literal is the receiver of equals, so a null tag yields false rather than
            // a NullPointerException and ends in the throw. The comparison is exact and
            // case-sensitive. A tag object that is not a String is never equal.
            if ("layout/weurofantasy_item_player_statistics_suggestion_layout_0".equals(tag)) {
              // The view is passed straight to the constructor, with no inflation or lookup here,
              // so the tag check above is the only gate before construction.
              return new WeurofantasyItemPlayerStatisticsSuggestionLayoutBindingImpl(component, view);
            }
            // a_2.u receives the tag and a text that names the layout and ends in "Received: ".
            // Its return value becomes the exception message, so the thrown error identifies which
            // layout id was asked for.
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_player_statistics_suggestion_layout is invalid. Received: "));
          }
          // Id 102 follows the same pattern. Each expected tag contains its layout's name, and the
          // fifty strings are all different, so no two ids accept the same tag.
          case  102: {
            if ("layout/weurofantasy_item_player_warning_0".equals(tag)) {
              return new WeurofantasyItemPlayerWarningBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_player_warning is invalid. Received: "));
          }
          case  103: {
            if ("layout/weurofantasy_item_popup_layout_0".equals(tag)) {
              return new WeurofantasyItemPopupLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_popup_layout is invalid. Received: "));
          }
          // The popup group from 103 to 108 uses six distinct tags. A view tagged for one popup
          // layout but paired with the id of another popup layout throws instead of binding.
          case  104: {
            if ("layout/weurofantasy_item_popup_match_date_0".equals(tag)) {
              return new WeurofantasyItemPopupMatchDateBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_popup_match_date is invalid. Received: "));
          }
          case  105: {
            if ("layout/weurofantasy_item_popup_match_layout_0".equals(tag)) {
              return new WeurofantasyItemPopupMatchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_popup_match_layout is invalid. Received: "));
          }
          // Ids 106 and 107 expect tags that differ only in subs versus trans. A view tagged
          // "..._subs_window_layout_0" but passed with id 107 therefore throws instead of being
          // bound to the trans window class.
          case  106: {
            if ("layout/weurofantasy_item_popup_match_subs_window_layout_0".equals(tag)) {
              return new WeurofantasyItemPopupMatchSubsWindowLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_popup_match_subs_window_layout is invalid. Received: "));
          }
          case  107: {
            if ("layout/weurofantasy_item_popup_match_trans_window_layout_0".equals(tag)) {
              return new WeurofantasyItemPopupMatchTransWindowLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_popup_match_trans_window_layout is invalid. Received: "));
          }
          case  108: {
            if ("layout/weurofantasy_item_popup_matches_vp2_layout_0".equals(tag)) {
              return new WeurofantasyItemPopupMatchesVp2LayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_popup_matches_vp2_layout is invalid. Received: "));
          }
          case  109: {
            if ("layout/weurofantasy_item_potm_card_0".equals(tag)) {
              return new WeurofantasyItemPotmCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_potm_card is invalid. Received: "));
          }
          // The price seekbar label layout is matched by its own id, 110. The tag check is an
          // exact string test, with no numeric or range comparison involved.
          case  110: {
            if ("layout/weurofantasy_item_price_seekbar_label_0".equals(tag)) {
              return new WeurofantasyItemPriceSeekbarLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_price_seekbar_label is invalid. Received: "));
          }
          case  111: {
            if ("layout/weurofantasy_item_row_empty_layout_0".equals(tag)) {
              return new WeurofantasyItemRowEmptyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_row_empty_layout is invalid. Received: "));
          }
          // Ids 112 and 113 form a pair whose tags differ only in the section digit before "_0".
          // So "..._how_to_score_section1_0" is accepted at 112 and rejected at 113.
          case  112: {
            if ("layout/weurofantasy_item_row_how_to_score_section1_0".equals(tag)) {
              return new WeurofantasyItemRowHowToScoreSection1BindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_row_how_to_score_section1 is invalid. Received: "));
          }
          case  113: {
            if ("layout/weurofantasy_item_row_how_to_score_section2_0".equals(tag)) {
              return new WeurofantasyItemRowHowToScoreSection2BindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_row_how_to_score_section2 is invalid. Received: "));
          }
          case  114: {
            if ("layout/weurofantasy_item_rv_skills_layout_0".equals(tag)) {
              return new WeurofantasyItemRvSkillsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_rv_skills_layout is invalid. Received: "));
          }
          // Ids 114 and 115 expect tags ending "rv_skills_layout_0" and "skill_layout_0". Because
          // equals compares whole strings, the shared ending does not let either tag pass at the
          // other id.
          case  115: {
            if ("layout/weurofantasy_item_skill_layout_0".equals(tag)) {
              return new WeurofantasyItemSkillLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_skill_layout is invalid. Received: "));
          }
          // Ids 116 and 117 are another child and parent pair. Swapping the ids of the two
          // carousel views leads to an exception, not to the wrong binding class.
          case  116: {
            if ("layout/weurofantasy_item_stats_carousel_child_layout_0".equals(tag)) {
              return new WeurofantasyItemStatsCarouselChildLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_stats_carousel_child_layout is invalid. Received: "));
          }
          case  117: {
            if ("layout/weurofantasy_item_stats_carousel_parent_layout_0".equals(tag)) {
              return new WeurofantasyItemStatsCarouselParentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_stats_carousel_parent_layout is invalid. Received: "));
          }
          // Unlike most cases, this one passes the view to its constructor wrapped in a
          // one-element View array. The array is newly created on each call and always holds
          // exactly the single view passed in.
          case  118: {
            if ("layout/weurofantasy_item_team_view_player_view_0".equals(tag)) {
              return new WeurofantasyItemTeamViewPlayerViewBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_team_view_player_view is invalid. Received: "));
          }
          case  119: {
            if ("layout/weurofantasy_item_trans_filter_player_in_out_0".equals(tag)) {
              return new WeurofantasyItemTransFilterPlayerInOutBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_item_trans_filter_player_in_out is invalid. Received: "));
          }
          case  120: {
            if ("layout/weurofantasy_layout_balloon_other_user_team_tooltip_0".equals(tag)) {
              return new WeurofantasyLayoutBalloonOtherUserTeamTooltipBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_balloon_other_user_team_tooltip is invalid. Received: "));
          }
          case  121: {
            if ("layout/weurofantasy_layout_card_deadline_new_0".equals(tag)) {
              return new WeurofantasyLayoutCardDeadlineNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_card_deadline_new is invalid. Received: "));
          }
          case  122: {
            if ("layout/weurofantasy_layout_create_flow_tip_0".equals(tag)) {
              return new WeurofantasyLayoutCreateFlowTipBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_create_flow_tip is invalid. Received: "));
          }
          // This is the second of the two cases that pass a View array. Each case's argument shape
          // has to match a constructor the binding class declares, so changing it from a bare view
          // to an array, or the reverse, must follow that class.
          case  123: {
            if ("layout/weurofantasy_layout_custom_filter_drop_down_view_0".equals(tag)) {
              return new WeurofantasyLayoutCustomFilterDropDownViewBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_custom_filter_drop_down_view is invalid. Received: "));
          }
          case  124: {
            if ("layout/weurofantasy_layout_deadline_time_0".equals(tag)) {
              return new WeurofantasyLayoutDeadlineTimeBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_deadline_time is invalid. Received: "));
          }
          // Ids 125 and 126 expect tags beginning "weurofantasy_layout_eos" and
          // "weurofantasy_layout_eot". A single letter separates them, and a mix-up between the
          // two still throws.
          case  125: {
            if ("layout/weurofantasy_layout_eos_login_view_0".equals(tag)) {
              return new WeurofantasyLayoutEosLoginViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_eos_login_view is invalid. Received: "));
          }
          case  126: {
            if ("layout/weurofantasy_layout_eot_season_score_card_0".equals(tag)) {
              return new WeurofantasyLayoutEotSeasonScoreCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_eot_season_score_card is invalid. Received: "));
          }
          case  127: {
            if ("layout/weurofantasy_layout_fantasy_toolbar_0".equals(tag)) {
              return new WeurofantasyLayoutFantasyToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_fantasy_toolbar is invalid. Received: "));
          }
          case  128: {
            if ("layout/weurofantasy_layout_filter_transfer_out_player_0".equals(tag)) {
              return new WeurofantasyLayoutFilterTransferOutPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_filter_transfer_out_player is invalid. Received: "));
          }
          case  129: {
            if ("layout/weurofantasy_layout_fragment_potm_0".equals(tag)) {
              return new WeurofantasyLayoutFragmentPotmBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_fragment_potm is invalid. Received: "));
          }
          // The loader, message popup and no internet layouts (130, 131 and 133) go through the
          // same check. A missing tag on the root view makes each of them throw instead of
          // returning null.
          case  130: {
            if ("layout/weurofantasy_layout_loader_0".equals(tag)) {
              return new WeurofantasyLayoutLoaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_loader is invalid. Received: "));
          }
          case  131: {
            if ("layout/weurofantasy_layout_message_popup_0".equals(tag)) {
              return new WeurofantasyLayoutMessagePopupBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_message_popup is invalid. Received: "));
          }
          case  132: {
            if ("layout/weurofantasy_layout_my_team_round_status_0".equals(tag)) {
              return new WeurofantasyLayoutMyTeamRoundStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_my_team_round_status is invalid. Received: "));
          }
          case  133: {
            if ("layout/weurofantasy_layout_no_internet_0".equals(tag)) {
              return new WeurofantasyLayoutNoInternetBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_no_internet is invalid. Received: "));
          }
          case  134: {
            if ("layout/weurofantasy_layout_no_major_event_0".equals(tag)) {
              return new WeurofantasyLayoutNoMajorEventBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_no_major_event is invalid. Received: "));
          }
          // Ids 135 to 150 all expect tags that start "layout/weurofantasy_layout_ov_". The part
          // after that prefix is what tells them apart.
          case  135: {
            if ("layout/weurofantasy_layout_ov_dismissible_card_0".equals(tag)) {
              return new WeurofantasyLayoutOvDismissibleCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_dismissible_card is invalid. Received: "));
          }
          case  136: {
            if ("layout/weurofantasy_layout_ov_editorial_card_0".equals(tag)) {
              return new WeurofantasyLayoutOvEditorialCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_editorial_card is invalid. Received: "));
          }
          case  137: {
            if ("layout/weurofantasy_layout_ov_eot_dream_team_0".equals(tag)) {
              return new WeurofantasyLayoutOvEotDreamTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_eot_dream_team is invalid. Received: "));
          }
          case  138: {
            if ("layout/weurofantasy_layout_ov_eot_promo_0".equals(tag)) {
              return new WeurofantasyLayoutOvEotPromoBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_eot_promo is invalid. Received: "));
          }
          // The layout name already ends in "_11", and the usual "_0" follows it, so the full
          // expected tag ends in "_11_0". A tag ending in "_11" alone does not match.
          case  139: {
            if ("layout/weurofantasy_layout_ov_final_fantasy_11_0".equals(tag)) {
              return new WeurofantasyLayoutOvFinalFantasy11BindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_final_fantasy_11 is invalid. Received: "));
          }
          case  140: {
            if ("layout/weurofantasy_layout_ov_league_add_0".equals(tag)) {
              return new WeurofantasyLayoutOvLeagueAddBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_league_add is invalid. Received: "));
          }
          // The tag for id 141 is a prefix of the tag for id 142, but equals compares whole
          // strings. So "..._league_item_rejoin_reactivate_0" is rejected here and accepted only
          // at 142.
          case  141: {
            if ("layout/weurofantasy_layout_ov_league_item_0".equals(tag)) {
              return new WeurofantasyLayoutOvLeagueItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_league_item is invalid. Received: "));
          }
          case  142: {
            if ("layout/weurofantasy_layout_ov_league_item_rejoin_reactivate_0".equals(tag)) {
              return new WeurofantasyLayoutOvLeagueItemRejoinReactivateBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_league_item_rejoin_reactivate is invalid. Received: "));
          }
          // Id 143 expects "ov_leagues" in the plural, while 141 and 142 use "ov_league_item".
          // Because of that difference in spelling, none of the three accepts another's tag.
          case  143: {
            if ("layout/weurofantasy_layout_ov_leagues_0".equals(tag)) {
              return new WeurofantasyLayoutOvLeaguesBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_leagues is invalid. Received: "));
          }
          case  144: {
            if ("layout/weurofantasy_layout_ov_live_team_0".equals(tag)) {
              return new WeurofantasyLayoutOvLiveTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_live_team is invalid. Received: "));
          }
          case  145: {
            if ("layout/weurofantasy_layout_ov_md_score_graph_0".equals(tag)) {
              return new WeurofantasyLayoutOvMdScoreGraphBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_md_score_graph is invalid. Received: "));
          }
          case  146: {
            if ("layout/weurofantasy_layout_ov_md_status_0".equals(tag)) {
              return new WeurofantasyLayoutOvMdStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_md_status is invalid. Received: "));
          }
          // As with 141 and 142, the tag for id 146 is a prefix of the tag for id 147. A
          // "..._md_status_score_item_0" tag is accepted only here, never at 146.
          case  147: {
            if ("layout/weurofantasy_layout_ov_md_status_score_item_0".equals(tag)) {
              return new WeurofantasyLayoutOvMdStatusScoreItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_md_status_score_item is invalid. Received: "));
          }
          case  148: {
            if ("layout/weurofantasy_layout_ov_no_league_create_or_join_0".equals(tag)) {
              return new WeurofantasyLayoutOvNoLeagueCreateOrJoinBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_no_league_create_or_join is invalid. Received: "));
          }
          case  149: {
            if ("layout/weurofantasy_layout_ov_notification_card_0".equals(tag)) {
              return new WeurofantasyLayoutOvNotificationCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_notification_card is invalid. Received: "));
          }
          // This is the highest id handled in this method. Any id of 151 or more, or of 100 or
          // less, matches no case label.
          case  150: {
            if ("layout/weurofantasy_layout_ov_player_of_the_match_0".equals(tag)) {
              return new WeurofantasyLayoutOvPlayerOfTheMatchBindingImpl(component, view);
            }
            // As in every case, the exception is an unchecked IllegalArgumentException, so it
            // reaches callers without a throws clause. A wrong tag for a known id is never turned
            // into null.
            throw new IllegalArgumentException(a_2.u(tag, "The tag for weurofantasy_layout_ov_player_of_the_match is invalid. Received: "));
          }
        }
        // Reached only when no case label equals internalId, because every case exits by return or
        // throw. A null result therefore means the id is not one of 101 to 150, never that the tag
        // was wrong.
        return null;
      }

}
