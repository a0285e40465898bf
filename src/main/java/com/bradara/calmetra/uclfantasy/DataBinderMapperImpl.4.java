package com.bradara.calmetra.uclfantasy;
import android.view.View;

import androidx.compose.material.k2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection1BindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection2BindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRvSkillsLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemSkillLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemStatsCarouselChildLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemStatsCarouselParentLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTransFilterPlayerInOutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutBalloonOtherUserTeamTooltipBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCardDeadlineBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCardDeadlineNewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCreateFlowTipBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutDeadlineTimeBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutEosLoginViewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutEotSeasonScoreCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFilterTransferOutPlayerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFragmentPotmBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeaderboardListHeaderBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueCodeBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueInviteBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueLinkBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueShareBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLoaderBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutMessagePopupBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutMyTeamRoundStatusBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutNoInternetBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutNoMajorEventBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvDismissibleCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvEditorialCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvEotDreamTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvEotPromoBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvFinalFantasy11BindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLeagueAddBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLeagueItemBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLeagueItemNewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLeagueItemRejoinReactivateBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLeaguesBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLiveTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvMdScoreGraphBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvMdStatusBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvMdStatusScoreItemBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvNoLeagueCreateOrJoinBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvNotificationCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvPlayerOfTheMatchBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvStatsCarouselBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvTopPerformerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvUclCardsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPlayerListSearchBoxBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Checks the view tag against the expected layout name for the layout id and
  // returns the matching binding implementation, or null for unknown ids.
  private final ViewDataBinding internalGetViewDataBinding3(
      DataBindingComponent component, View view, int internalId, Object tag) {
    // Only ids 151 to 200 inclusive are handled here, one case per layout. Every case either
    // returns a binding or throws, so no case falls through to the next. Each id must stay paired
    // with its own layout name and binding class. If an id is moved to another case, views of that
    // layout fail the tag check and throw instead of being bound.
    switch(internalId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag gives false and throws below rather
        // than raising a NullPointerException. A tag that is not a String never matches either.
        // Every case accepts exactly one tag, the layout name with the _0 suffix, and throws on
        // any other tag.
        if ("layout/uclfantasy_item_row_how_to_score_section1_0".equals(tag)) {
          return new UclfantasyItemRowHowToScoreSection1BindingImpl(component, view);
        }
        // A view that carries this id but another layout's tag is rejected here, so it is never
        // wrapped in a binding class built for a different view tree. The message includes the
        // expected layout name, and the received tag is passed to the call with it.
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_row_how_to_score_section1 is invalid. Received: "));
      }
      case 152: {
        if ("layout/uclfantasy_item_row_how_to_score_section2_0".equals(tag)) {
          return new UclfantasyItemRowHowToScoreSection2BindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_row_how_to_score_section2 is invalid. Received: "));
      }
      case 153: {
        if ("layout/uclfantasy_item_rv_skills_layout_0".equals(tag)) {
          return new UclfantasyItemRvSkillsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_rv_skills_layout is invalid. Received: "));
      }
      case 154: {
        if ("layout/uclfantasy_item_skill_layout_0".equals(tag)) {
          return new UclfantasyItemSkillLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_skill_layout is invalid. Received: "));
      }
      case 155: {
        if ("layout/uclfantasy_item_stats_carousel_child_layout_0".equals(tag)) {
          return new UclfantasyItemStatsCarouselChildLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_stats_carousel_child_layout is invalid. Received: "));
      }
      case 156: {
        if ("layout/uclfantasy_item_stats_carousel_parent_layout_0".equals(tag)) {
          return new UclfantasyItemStatsCarouselParentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_stats_carousel_parent_layout is invalid. Received: "));
      }
      case 157: {
        if ("layout/uclfantasy_item_team_view_player_view_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single view is wrapped
          // in a one-element array. Most other cases pass the view directly, so this form cannot
          // be copied to them unless their constructors take the same argument.
          return new UclfantasyItemTeamViewPlayerViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_team_view_player_view is invalid. Received: "));
      }
      case 158: {
        if ("layout/uclfantasy_item_trans_filter_player_in_out_0".equals(tag)) {
          return new UclfantasyItemTransFilterPlayerInOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_trans_filter_player_in_out is invalid. Received: "));
      }
      case 159: {
        if ("layout/uclfantasy_layout_balloon_other_user_team_tooltip_0".equals(tag)) {
          return new UclfantasyLayoutBalloonOtherUserTeamTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_balloon_other_user_team_tooltip is invalid. Received: "));
      }
      case 160: {
        if ("layout/uclfantasy_layout_card_deadline_0".equals(tag)) {
          return new UclfantasyLayoutCardDeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_card_deadline is invalid. Received: "));
      }
      case 161: {
        // The comparison is exact, so a view tagged for uclfantasy_layout_card_deadline fails this
        // case even though the two names share a prefix. The reverse also holds for case 160.
        if ("layout/uclfantasy_layout_card_deadline_new_0".equals(tag)) {
          return new UclfantasyLayoutCardDeadlineNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_card_deadline_new is invalid. Received: "));
      }
      case 162: {
        if ("layout/uclfantasy_layout_create_flow_tip_0".equals(tag)) {
          return new UclfantasyLayoutCreateFlowTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_create_flow_tip is invalid. Received: "));
      }
      case 163: {
        if ("layout/uclfantasy_layout_custom_filter_drop_down_view_0".equals(tag)) {
          // As in case 157, this binding is built from an array of root views, so the single view
          // is wrapped in a one-element array.
          return new UclfantasyLayoutCustomFilterDropDownViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_custom_filter_drop_down_view is invalid. Received: "));
      }
      case 164: {
        if ("layout/uclfantasy_layout_deadline_time_0".equals(tag)) {
          return new UclfantasyLayoutDeadlineTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_deadline_time is invalid. Received: "));
      }
      case 165: {
        if ("layout/uclfantasy_layout_eos_login_view_0".equals(tag)) {
          return new UclfantasyLayoutEosLoginViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_eos_login_view is invalid. Received: "));
      }
      case 166: {
        if ("layout/uclfantasy_layout_eot_season_score_card_0".equals(tag)) {
          return new UclfantasyLayoutEotSeasonScoreCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_eot_season_score_card is invalid. Received: "));
      }
      case 167: {
        if ("layout/uclfantasy_layout_fantasy_toolbar_0".equals(tag)) {
          return new UclfantasyLayoutFantasyToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_fantasy_toolbar is invalid. Received: "));
      }
      case 168: {
        if ("layout/uclfantasy_layout_filter_transfer_out_player_0".equals(tag)) {
          return new UclfantasyLayoutFilterTransferOutPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_filter_transfer_out_player is invalid. Received: "));
      }
      case 169: {
        if ("layout/uclfantasy_layout_fragment_potm_0".equals(tag)) {
          return new UclfantasyLayoutFragmentPotmBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_fragment_potm is invalid. Received: "));
      }
      case 170: {
        if ("layout/uclfantasy_layout_leaderboard_list_header_0".equals(tag)) {
          return new UclfantasyLayoutLeaderboardListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_leaderboard_list_header is invalid. Received: "));
      }
      case 171: {
        if ("layout/uclfantasy_layout_league_code_0".equals(tag)) {
          return new UclfantasyLayoutLeagueCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_league_code is invalid. Received: "));
      }
      case 172: {
        if ("layout/uclfantasy_layout_league_invite_0".equals(tag)) {
          return new UclfantasyLayoutLeagueInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_league_invite is invalid. Received: "));
      }
      case 173: {
        if ("layout/uclfantasy_layout_league_link_0".equals(tag)) {
          return new UclfantasyLayoutLeagueLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_league_link is invalid. Received: "));
      }
      case 174: {
        if ("layout/uclfantasy_layout_league_share_0".equals(tag)) {
          return new UclfantasyLayoutLeagueShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_league_share is invalid. Received: "));
      }
      case 175: {
        if ("layout/uclfantasy_layout_loader_0".equals(tag)) {
          return new UclfantasyLayoutLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_loader is invalid. Received: "));
      }
      case 176: {
        if ("layout/uclfantasy_layout_message_popup_0".equals(tag)) {
          return new UclfantasyLayoutMessagePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_message_popup is invalid. Received: "));
      }
      case 177: {
        if ("layout/uclfantasy_layout_my_team_round_status_0".equals(tag)) {
          return new UclfantasyLayoutMyTeamRoundStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_my_team_round_status is invalid. Received: "));
      }
      case 178: {
        if ("layout/uclfantasy_layout_no_internet_0".equals(tag)) {
          return new UclfantasyLayoutNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_no_internet is invalid. Received: "));
      }
      case 179: {
        if ("layout/uclfantasy_layout_no_major_event_0".equals(tag)) {
          return new UclfantasyLayoutNoMajorEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_no_major_event is invalid. Received: "));
      }
      case 180: {
        if ("layout/uclfantasy_layout_ov_dismissible_card_0".equals(tag)) {
          return new UclfantasyLayoutOvDismissibleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_dismissible_card is invalid. Received: "));
      }
      case 181: {
        if ("layout/uclfantasy_layout_ov_editorial_card_0".equals(tag)) {
          return new UclfantasyLayoutOvEditorialCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_editorial_card is invalid. Received: "));
      }
      case 182: {
        if ("layout/uclfantasy_layout_ov_eot_dream_team_0".equals(tag)) {
          return new UclfantasyLayoutOvEotDreamTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_eot_dream_team is invalid. Received: "));
      }
      case 183: {
        if ("layout/uclfantasy_layout_ov_eot_promo_0".equals(tag)) {
          return new UclfantasyLayoutOvEotPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_eot_promo is invalid. Received: "));
      }
      case 184: {
        // The 11 is part of the layout name, and only the trailing _0 is the suffix that every tag
        // here carries. Any edit to the name must keep both parts in the literal and in the
        // message below.
        if ("layout/uclfantasy_layout_ov_final_fantasy_11_0".equals(tag)) {
          return new UclfantasyLayoutOvFinalFantasy11BindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_final_fantasy_11 is invalid. Received: "));
      }
      case 185: {
        if ("layout/uclfantasy_layout_ov_league_add_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_league_add is invalid. Received: "));
      }
      case 186: {
        if ("layout/uclfantasy_layout_ov_league_item_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_league_item is invalid. Received: "));
      }
      case 187: {
        // The league_item, league_item_new and league_item_rejoin_reactivate cases are told apart
        // only by their full tags. Each one must keep its exact literal, or a view inflated from
        // one of these layouts would throw under the id of another.
        if ("layout/uclfantasy_layout_ov_league_item_new_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_league_item_new is invalid. Received: "));
      }
      case 188: {
        if ("layout/uclfantasy_layout_ov_league_item_rejoin_reactivate_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueItemRejoinReactivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_league_item_rejoin_reactivate is invalid. Received: "));
      }
      case 189: {
        if ("layout/uclfantasy_layout_ov_leagues_0".equals(tag)) {
          return new UclfantasyLayoutOvLeaguesBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_leagues is invalid. Received: "));
      }
      case 190: {
        if ("layout/uclfantasy_layout_ov_live_team_0".equals(tag)) {
          return new UclfantasyLayoutOvLiveTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_live_team is invalid. Received: "));
      }
      case 191: {
        if ("layout/uclfantasy_layout_ov_md_score_graph_0".equals(tag)) {
          return new UclfantasyLayoutOvMdScoreGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_md_score_graph is invalid. Received: "));
      }
      case 192: {
        if ("layout/uclfantasy_layout_ov_md_status_0".equals(tag)) {
          return new UclfantasyLayoutOvMdStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_md_status is invalid. Received: "));
      }
      case 193: {
        if ("layout/uclfantasy_layout_ov_md_status_score_item_0".equals(tag)) {
          return new UclfantasyLayoutOvMdStatusScoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_md_status_score_item is invalid. Received: "));
      }
      case 194: {
        if ("layout/uclfantasy_layout_ov_no_league_create_or_join_0".equals(tag)) {
          return new UclfantasyLayoutOvNoLeagueCreateOrJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_no_league_create_or_join is invalid. Received: "));
      }
      case 195: {
        if ("layout/uclfantasy_layout_ov_notification_card_0".equals(tag)) {
          return new UclfantasyLayoutOvNotificationCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_notification_card is invalid. Received: "));
      }
      case 196: {
        if ("layout/uclfantasy_layout_ov_player_of_the_match_0".equals(tag)) {
          return new UclfantasyLayoutOvPlayerOfTheMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_player_of_the_match is invalid. Received: "));
      }
      case 197: {
        if ("layout/uclfantasy_layout_ov_stats_carousel_0".equals(tag)) {
          return new UclfantasyLayoutOvStatsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_stats_carousel is invalid. Received: "));
      }
      case 198: {
        if ("layout/uclfantasy_layout_ov_top_performer_0".equals(tag)) {
          return new UclfantasyLayoutOvTopPerformerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_top_performer is invalid. Received: "));
      }
      case 199: {
        if ("layout/uclfantasy_layout_ov_ucl_cards_0".equals(tag)) {
          return new UclfantasyLayoutOvUclCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_ov_ucl_cards is invalid. Received: "));
      }
      case 200: {
        if ("layout/uclfantasy_layout_player_list_search_box_0".equals(tag)) {
          return new UclfantasyLayoutPlayerListSearchBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_layout_player_list_search_box is invalid. Received: "));
      }
    }
    // This line is reached only when internalId lies outside 151 to 200, because every case
    // returns or throws. A null result therefore means the id is not handled here, not that the
    // tag failed the check.
    return null;
  }
}
