package com.bradara.calmetra.uclfantasy;
import android.view.View;

import androidx.compose.material.k2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyAppbarOtherUserTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBackgroundPitchLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetCompareOtherTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetCreateLeagueBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetFilterLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetFixturesLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetInviteYourFriendFragmentBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetMessagePopupBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetNewFilterPriceLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetNewFilterSkillBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetNewFilterTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetPlayerListingLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetPlayerProfileLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetPlayerProfileLayoutNewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetSaveTeamPromoBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetShareTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomsheetOtherUserTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomsheetOtherUserTeamNoteBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyCategoriesDropdownBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyCompareOtherTeamMatchDetailsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyCompareOtherTeamTextDetailsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyComposeLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyEditTeamNameFragmentBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyEntryPointFeatureCardsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentEditorialBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentFantasyBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentFeatureCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHowToScoreBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLateOnBoardingBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaderBoardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaguesBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMaintenancePageBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMatchDetailsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMatchesBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentOtherUserTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPlaying11BindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPointSummaryBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPreTutorialLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamNameBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSplashBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentStatsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSubstituteTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferPointSummaryBindingImpl;

/**
 * Maps a layout id and the tag on that layout's root view to the generated binding class for it.
 * Each id has exactly one accepted tag and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns a new binding for ids 1 to 50 when the tag matches. It throws IllegalArgumentException
   * when the id is known but the tag does not match. It returns null for any other id. Each call
   * builds a new binding object, and nothing is cached here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The case numbers run in alphabetical order of the layout names, from appbar_other_user_team
    // at 1 to fragment_transfer_point_summary at 50. The switch is the only link between an id and
    // its layout, so an id must keep pointing at the same layout as whatever passes
    // localizedLayoutId in. Adding a layout in alphabetical position means every later number
    // shifts by one.
    switch(localizedLayoutId) {
        case 1: {
          // The string literal is the receiver of equals, so a null tag gives false instead of a
          // NullPointerException and falls through to the throw. The match is exact and
          // case-sensitive, including the "layout/" prefix and the "_0" suffix. A tag with any
          // other suffix for the same layout is rejected.
          if ("layout/uclfantasy_appbar_other_user_team_0".equals(tag)) {
            return new UclfantasyAppbarOtherUserTeamBindingImpl(component, view);
          }
          // A tag that names another layout, or no tag at all, stops here instead of binding the
          // view to the wrong class. The tag and this fixed text are passed together to build the
          // message.
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_appbar_other_user_team is invalid. Received: "));
        }
        case 2: {
          if ("layout/uclfantasy_background_pitch_layout_0".equals(tag)) {
            return new UclfantasyBackgroundPitchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_background_pitch_layout is invalid. Received: "));
        }
        case 3: {
          if ("layout/uclfantasy_bottom_sheet_compare_other_team_0".equals(tag)) {
            return new UclfantasyBottomSheetCompareOtherTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_compare_other_team is invalid. Received: "));
        }
        case 4: {
          if ("layout/uclfantasy_bottom_sheet_create_league_0".equals(tag)) {
            return new UclfantasyBottomSheetCreateLeagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_create_league is invalid. Received: "));
        }
        case 5: {
          if ("layout/uclfantasy_bottom_sheet_filter_layout_0".equals(tag)) {
            return new UclfantasyBottomSheetFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_filter_layout is invalid. Received: "));
        }
        case 6: {
          if ("layout/uclfantasy_bottom_sheet_fixtures_layout_0".equals(tag)) {
            return new UclfantasyBottomSheetFixturesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_fixtures_layout is invalid. Received: "));
        }
        case 7: {
          if ("layout/uclfantasy_bottom_sheet_invite_your_friend_fragment_0".equals(tag)) {
            return new UclfantasyBottomSheetInviteYourFriendFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_invite_your_friend_fragment is invalid. Received: "));
        }
        case 8: {
          if ("layout/uclfantasy_bottom_sheet_message_popup_0".equals(tag)) {
            return new UclfantasyBottomSheetMessagePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_message_popup is invalid. Received: "));
        }
        case 9: {
          if ("layout/uclfantasy_bottom_sheet_new_filter_price_layout_0".equals(tag)) {
            return new UclfantasyBottomSheetNewFilterPriceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_new_filter_price_layout is invalid. Received: "));
        }
        case 10: {
          if ("layout/uclfantasy_bottom_sheet_new_filter_skill_0".equals(tag)) {
            return new UclfantasyBottomSheetNewFilterSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_new_filter_skill is invalid. Received: "));
        }
        case 11: {
          if ("layout/uclfantasy_bottom_sheet_new_filter_team_0".equals(tag)) {
            return new UclfantasyBottomSheetNewFilterTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_new_filter_team is invalid. Received: "));
        }
        case 12: {
          if ("layout/uclfantasy_bottom_sheet_player_listing_layout_0".equals(tag)) {
            return new UclfantasyBottomSheetPlayerListingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_player_listing_layout is invalid. Received: "));
        }
        // This case and case 14 accept different tags.
        // "layout/uclfantasy_bottom_sheet_player_profile_layout_new_0" is a different string and
        // never matches here, so each of the two profile layouts gets its own binding class.
        case 13: {
          if ("layout/uclfantasy_bottom_sheet_player_profile_layout_0".equals(tag)) {
            return new UclfantasyBottomSheetPlayerProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_player_profile_layout is invalid. Received: "));
        }
        case 14: {
          if ("layout/uclfantasy_bottom_sheet_player_profile_layout_new_0".equals(tag)) {
            return new UclfantasyBottomSheetPlayerProfileLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_player_profile_layout_new is invalid. Received: "));
        }
        case 15: {
          if ("layout/uclfantasy_bottom_sheet_save_team_promo_0".equals(tag)) {
            return new UclfantasyBottomSheetSaveTeamPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_save_team_promo is invalid. Received: "));
        }
        case 16: {
          if ("layout/uclfantasy_bottom_sheet_share_team_0".equals(tag)) {
            return new UclfantasyBottomSheetShareTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottom_sheet_share_team is invalid. Received: "));
        }
        // The "bottomsheet" spelling here and in case 18 differs from the "bottom_sheet" layouts
        // above it, and the tag must match it exactly. Under byte ordering '_' sorts before 's',
        // which is why these two come after all the bottom_sheet_ layouts.
        case 17: {
          if ("layout/uclfantasy_bottomsheet_other_user_team_0".equals(tag)) {
            return new UclfantasyBottomsheetOtherUserTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottomsheet_other_user_team is invalid. Received: "));
        }
        case 18: {
          if ("layout/uclfantasy_bottomsheet_other_user_team_note_0".equals(tag)) {
            return new UclfantasyBottomsheetOtherUserTeamNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_bottomsheet_other_user_team_note is invalid. Received: "));
        }
        case 19: {
          if ("layout/uclfantasy_categories_dropdown_0".equals(tag)) {
            return new UclfantasyCategoriesDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_categories_dropdown is invalid. Received: "));
        }
        case 20: {
          if ("layout/uclfantasy_compare_other_team_match_details_0".equals(tag)) {
            return new UclfantasyCompareOtherTeamMatchDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_compare_other_team_match_details is invalid. Received: "));
        }
        case 21: {
          if ("layout/uclfantasy_compare_other_team_text_details_0".equals(tag)) {
            return new UclfantasyCompareOtherTeamTextDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_compare_other_team_text_details is invalid. Received: "));
        }
        // This layout is bound through the same tag check as the others. Its binding is built with
        // only the component and the view, like every other case.
        case 22: {
          if ("layout/uclfantasy_compose_layout_0".equals(tag)) {
            return new UclfantasyComposeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_compose_layout is invalid. Received: "));
        }
        case 23: {
          if ("layout/uclfantasy_edit_team_name_fragment_0".equals(tag)) {
            return new UclfantasyEditTeamNameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_edit_team_name_fragment is invalid. Received: "));
        }
        case 24: {
          if ("layout/uclfantasy_entry_point_feature_cards_0".equals(tag)) {
            return new UclfantasyEntryPointFeatureCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_entry_point_feature_cards is invalid. Received: "));
        }
        case 25: {
          if ("layout/uclfantasy_fragment_captain_selection_0".equals(tag)) {
            return new UclfantasyFragmentCaptainSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_captain_selection is invalid. Received: "));
        }
        case 26: {
          if ("layout/uclfantasy_fragment_create_player_filter_0".equals(tag)) {
            return new UclfantasyFragmentCreatePlayerFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_create_player_filter is invalid. Received: "));
        }
        case 27: {
          if ("layout/uclfantasy_fragment_editorial_0".equals(tag)) {
            return new UclfantasyFragmentEditorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_editorial is invalid. Received: "));
        }
        case 28: {
          if ("layout/uclfantasy_fragment_fantasy_0".equals(tag)) {
            return new UclfantasyFragmentFantasyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_fantasy is invalid. Received: "));
        }
        case 29: {
          if ("layout/uclfantasy_fragment_feature_card_0".equals(tag)) {
            return new UclfantasyFragmentFeatureCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_feature_card is invalid. Received: "));
        }
        case 30: {
          if ("layout/uclfantasy_fragment_home_0".equals(tag)) {
            return new UclfantasyFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_home is invalid. Received: "));
        }
        case 31: {
          if ("layout/uclfantasy_fragment_home_overview_0".equals(tag)) {
            return new UclfantasyFragmentHomeOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_home_overview is invalid. Received: "));
        }
        case 32: {
          if ("layout/uclfantasy_fragment_how_to_score_0".equals(tag)) {
            return new UclfantasyFragmentHowToScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_how_to_score is invalid. Received: "));
        }
        case 33: {
          if ("layout/uclfantasy_fragment_late_on_boarding_0".equals(tag)) {
            return new UclfantasyFragmentLateOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_late_on_boarding is invalid. Received: "));
        }
        case 34: {
          if ("layout/uclfantasy_fragment_leader_board_0".equals(tag)) {
            return new UclfantasyFragmentLeaderBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_leader_board is invalid. Received: "));
        }
        case 35: {
          if ("layout/uclfantasy_fragment_leagues_0".equals(tag)) {
            return new UclfantasyFragmentLeaguesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_leagues is invalid. Received: "));
        }
        case 36: {
          if ("layout/uclfantasy_fragment_maintenance_page_0".equals(tag)) {
            return new UclfantasyFragmentMaintenancePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_maintenance_page is invalid. Received: "));
        }
        case 37: {
          if ("layout/uclfantasy_fragment_match_details_0".equals(tag)) {
            return new UclfantasyFragmentMatchDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_match_details is invalid. Received: "));
        }
        case 38: {
          if ("layout/uclfantasy_fragment_matches_0".equals(tag)) {
            return new UclfantasyFragmentMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_matches is invalid. Received: "));
        }
        case 39: {
          if ("layout/uclfantasy_fragment_my_team_0".equals(tag)) {
            return new UclfantasyFragmentMyTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_my_team is invalid. Received: "));
        }
        case 40: {
          if ("layout/uclfantasy_fragment_other_user_team_0".equals(tag)) {
            return new UclfantasyFragmentOtherUserTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_other_user_team is invalid. Received: "));
        }
        // The layout name keeps "_11" as a separate segment, but the binding class name joins it
        // as Playing11. Searches for either form will find only one of the two names.
        case 41: {
          if ("layout/uclfantasy_fragment_playing_11_0".equals(tag)) {
            return new UclfantasyFragmentPlaying11BindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_playing_11 is invalid. Received: "));
        }
        case 42: {
          if ("layout/uclfantasy_fragment_point_summary_0".equals(tag)) {
            return new UclfantasyFragmentPointSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_point_summary is invalid. Received: "));
        }
        case 43: {
          if ("layout/uclfantasy_fragment_pre_tutorial_layout_0".equals(tag)) {
            return new UclfantasyFragmentPreTutorialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_pre_tutorial_layout is invalid. Received: "));
        }
        case 44: {
          if ("layout/uclfantasy_fragment_save_team_0".equals(tag)) {
            return new UclfantasyFragmentSaveTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_save_team is invalid. Received: "));
        }
        // Case 44 and this case differ only by the "_name" suffix. equals is exact, so neither tag
        // can select the other's binding.
        case 45: {
          if ("layout/uclfantasy_fragment_save_team_name_0".equals(tag)) {
            return new UclfantasyFragmentSaveTeamNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_save_team_name is invalid. Received: "));
        }
        case 46: {
          if ("layout/uclfantasy_fragment_splash_0".equals(tag)) {
            return new UclfantasyFragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_splash is invalid. Received: "));
        }
        case 47: {
          if ("layout/uclfantasy_fragment_squad_selection_0".equals(tag)) {
            return new UclfantasyFragmentSquadSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_squad_selection is invalid. Received: "));
        }
        case 48: {
          if ("layout/uclfantasy_fragment_stats_0".equals(tag)) {
            return new UclfantasyFragmentStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_stats is invalid. Received: "));
        }
        case 49: {
          if ("layout/uclfantasy_fragment_substitute_team_0".equals(tag)) {
            return new UclfantasyFragmentSubstituteTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_substitute_team is invalid. Received: "));
        }
        case 50: {
          if ("layout/uclfantasy_fragment_transfer_point_summary_0".equals(tag)) {
            return new UclfantasyFragmentTransferPointSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_transfer_point_summary is invalid. Received: "));
        }
    }
    // Ids with no case, such as 0, negatives or anything above 50, return null instead of
    // throwing. Callers have to check for null, because a bad tag on a known id fails loudly while
    // an unknown id does not fail at all.
    return null;
  }
}
