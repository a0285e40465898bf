/*
 * Turns an integer layout identifier and a tag object into a new ViewDataBinding for one of fifty
 * layouts, all through one private switch in a DataBinderMapper subclass. Each identifier from 1
 * to 50 is paired with exactly one expected tag string and one binding class. The tag must equal
 * that string, or an IllegalArgumentException is raised, so an identifier and view that disagree
 * fail at once instead of being bound by the wrong class. Identifiers outside that range yield
 * null, a result distinct from the exception. No state is shared between calls: each lookup
 * depends only on its arguments and builds a fresh binding from the component and view it is
 * given.
 */
package com.bradara.calmetra.weurofantasy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyAppbarOtherUserTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetCreateLeagueBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetFixturesLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetMessagePopupBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetNewFilterPriceLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetNewFilterSkillBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetNewFilterTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetPlayerProfileLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetSaveTeamPromoBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetShareTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomsheetOtherUserTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomsheetOtherUserTeamNoteBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyCategoriesDropdownBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyCompareOtherTeamMatchDetailsBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyCompareOtherTeamTextDetailsBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyComposeLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyEditTeamNameFragmentBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentCaptainSelectionBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentCreatePlayerFilterBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentFantasyBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentHomeBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentHomeOverviewBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentHowToScoreBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentLateOnBoardingBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentMaintenancePageBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentMyTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentOtherUserTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentPlaying11BindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentSaveTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentSaveTeamNameBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentSquadSelectionBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentStatsBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentSubstituteTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentTransferSearchFilterBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentTransferSummaryBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentTransferTeamBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentTutorialLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentWebviewBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemBannerAdsBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemChannelSwitchBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemCreateFilterPlayerBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemDialogCategoryBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemDomesticFormDetailBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemDomesticFormMatchEventsBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemDropdownMyTeamBsFilterBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemDropdownMyteamFilterBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemEmptyLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemFilterChipLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemFilterClubLayoutBindingImpl;
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemFilterNestedRvLayoutBindingImpl;

/**
 * Extends DataBinderMapper and declares no fields, so two calls with the same arguments produce
 * two separate binding objects and no call can affect a later one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout identifiers 1 to 50 to their generated binding implementations,
   * checking the layout tag of each one and returning null for other identifiers.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Switching on a plain int compares the identifier once; each case is a braced block that
    // either returns or throws, so control never falls through from one identifier's tag check
    // into the next.
    switch(localizedLayoutId) {
      // Identifier 1 shows the shape every case follows: compare the tag with one fixed string,
      // build the matching binding on success, otherwise throw with the layout name and the tag
      // actually received.
      case 1: {
        // The literal is the receiver of equals, so a null tag is simply unequal rather than
        // raising a NullPointerException; it reaches the throw and the message ends in "Received:
        // null". A tag that is not a String, or a String with extra or missing characters such as
        // the trailing _0, also fails the match.
        if ("layout/weurofantasy_appbar_other_user_team_0".equals(tag)) {
          // component and view are passed to the constructor unchanged and are not checked here,
          // so what happens with a null component or view is decided by the binding class, not by
          // this switch.
          return new WeurofantasyAppbarOtherUserTeamBindingImpl(component, view);
        }
        // Concatenation renders the tag through String.valueOf, so a mismatched tag object appears
        // as whatever its toString prints. The layout name in the message leaves out the layout/
        // prefix and _0 suffix that the check itself requires, so the text is not the string to
        // compare against.
        throw new IllegalArgumentException("The tag for weurofantasy_appbar_other_user_team is invalid. Received: " + tag);
      }
      // Identifiers rise in step with the layout names in ascending character order, bottom_sheet
      // sorting before bottomsheet because the underscore sorts before a letter; the switch itself
      // does not rely on this order.
      case 2: {
        if ("layout/weurofantasy_bottom_sheet_create_league_0".equals(tag)) {
          return new WeurofantasyBottomSheetCreateLeagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottom_sheet_create_league is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/weurofantasy_bottom_sheet_fixtures_layout_0".equals(tag)) {
          return new WeurofantasyBottomSheetFixturesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottom_sheet_fixtures_layout is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/weurofantasy_bottom_sheet_message_popup_0".equals(tag)) {
          return new WeurofantasyBottomSheetMessagePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottom_sheet_message_popup is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/weurofantasy_bottom_sheet_new_filter_price_layout_0".equals(tag)) {
          return new WeurofantasyBottomSheetNewFilterPriceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottom_sheet_new_filter_price_layout is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/weurofantasy_bottom_sheet_new_filter_skill_0".equals(tag)) {
          return new WeurofantasyBottomSheetNewFilterSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottom_sheet_new_filter_skill is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/weurofantasy_bottom_sheet_new_filter_team_0".equals(tag)) {
          return new WeurofantasyBottomSheetNewFilterTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottom_sheet_new_filter_team is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/weurofantasy_bottom_sheet_player_profile_layout_0".equals(tag)) {
          return new WeurofantasyBottomSheetPlayerProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottom_sheet_player_profile_layout is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/weurofantasy_bottom_sheet_save_team_promo_0".equals(tag)) {
          return new WeurofantasyBottomSheetSaveTeamPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottom_sheet_save_team_promo is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/weurofantasy_bottom_sheet_share_team_0".equals(tag)) {
          return new WeurofantasyBottomSheetShareTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottom_sheet_share_team is invalid. Received: " + tag);
      }
      // This case and the next are spelled bottomsheet, without the underscore used by identifiers
      // 2 to 10.
      case 11: {
        // Because equals is exact, a tag written as
        // layout/weurofantasy_bottom_sheet_other_user_team_0 would throw here rather than be
        // accepted as the same layout.
        if ("layout/weurofantasy_bottomsheet_other_user_team_0".equals(tag)) {
          return new WeurofantasyBottomsheetOtherUserTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottomsheet_other_user_team is invalid. Received: " + tag);
      }
      case 12: {
        // This tag begins with identifier 11's tag minus its suffix, but matching is whole-string;
        // a view tagged layout/weurofantasy_bottomsheet_other_user_team_0 passed with identifier
        // 12 throws rather than counting as a prefix match.
        if ("layout/weurofantasy_bottomsheet_other_user_team_note_0".equals(tag)) {
          return new WeurofantasyBottomsheetOtherUserTeamNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_bottomsheet_other_user_team_note is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/weurofantasy_categories_dropdown_0".equals(tag)) {
          return new WeurofantasyCategoriesDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_categories_dropdown is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/weurofantasy_compare_other_team_match_details_0".equals(tag)) {
          return new WeurofantasyCompareOtherTeamMatchDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_compare_other_team_match_details is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/weurofantasy_compare_other_team_text_details_0".equals(tag)) {
          return new WeurofantasyCompareOtherTeamTextDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_compare_other_team_text_details is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/weurofantasy_compose_layout_0".equals(tag)) {
          return new WeurofantasyComposeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_compose_layout is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/weurofantasy_edit_team_name_fragment_0".equals(tag)) {
          return new WeurofantasyEditTeamNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_edit_team_name_fragment is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/weurofantasy_fragment_captain_selection_0".equals(tag)) {
          return new WeurofantasyFragmentCaptainSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_captain_selection is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/weurofantasy_fragment_create_player_filter_0".equals(tag)) {
          return new WeurofantasyFragmentCreatePlayerFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_create_player_filter is invalid. Received: " + tag);
      }
      // Worked case: identifier 20 with tag layout/weurofantasy_fragment_fantasy_0 returns a new
      // WeurofantasyFragmentFantasyBindingImpl, while the same tag sent with identifier 21 throws,
      // since 21 accepts only the home tag.
      case 20: {
        if ("layout/weurofantasy_fragment_fantasy_0".equals(tag)) {
          return new WeurofantasyFragmentFantasyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_fantasy is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/weurofantasy_fragment_home_0".equals(tag)) {
          return new WeurofantasyFragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_home is invalid. Received: " + tag);
      }
      // The home overview tag extends the home tag of identifier 21. Each identifier accepts only
      // its own full string, so the two can't be swapped even though one name contains the other.
      case 22: {
        if ("layout/weurofantasy_fragment_home_overview_0".equals(tag)) {
          return new WeurofantasyFragmentHomeOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_home_overview is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/weurofantasy_fragment_how_to_score_0".equals(tag)) {
          return new WeurofantasyFragmentHowToScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_how_to_score is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/weurofantasy_fragment_late_on_boarding_0".equals(tag)) {
          return new WeurofantasyFragmentLateOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_late_on_boarding is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/weurofantasy_fragment_maintenance_page_0".equals(tag)) {
          return new WeurofantasyFragmentMaintenancePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_maintenance_page is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/weurofantasy_fragment_my_team_0".equals(tag)) {
          return new WeurofantasyFragmentMyTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_my_team is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/weurofantasy_fragment_other_user_team_0".equals(tag)) {
          return new WeurofantasyFragmentOtherUserTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_other_user_team is invalid. Received: " + tag);
      }
      case 28: {
        // The layout name spells the number as playing_11 while the class is Playing11. Only the
        // tag string has to match; the class name plays no part in the check.
        if ("layout/weurofantasy_fragment_playing_11_0".equals(tag)) {
          return new WeurofantasyFragmentPlaying11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_playing_11 is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/weurofantasy_fragment_save_team_0".equals(tag)) {
          return new WeurofantasyFragmentSaveTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_save_team is invalid. Received: " + tag);
      }
      // Like identifiers 21 and 22, save_team and save_team_name share a stem. A view tagged for
      // one, passed with the other's identifier, reaches the throw.
      case 30: {
        if ("layout/weurofantasy_fragment_save_team_name_0".equals(tag)) {
          return new WeurofantasyFragmentSaveTeamNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_save_team_name is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/weurofantasy_fragment_squad_selection_0".equals(tag)) {
          return new WeurofantasyFragmentSquadSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_squad_selection is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/weurofantasy_fragment_stats_0".equals(tag)) {
          return new WeurofantasyFragmentStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_stats is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/weurofantasy_fragment_substitute_team_0".equals(tag)) {
          return new WeurofantasyFragmentSubstituteTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_substitute_team is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/weurofantasy_fragment_transfer_search_filter_0".equals(tag)) {
          return new WeurofantasyFragmentTransferSearchFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_transfer_search_filter is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/weurofantasy_fragment_transfer_summary_0".equals(tag)) {
          return new WeurofantasyFragmentTransferSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_transfer_summary is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/weurofantasy_fragment_transfer_team_0".equals(tag)) {
          return new WeurofantasyFragmentTransferTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_transfer_team is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/weurofantasy_fragment_tutorial_layout_0".equals(tag)) {
          return new WeurofantasyFragmentTutorialLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_tutorial_layout is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/weurofantasy_fragment_webview_0".equals(tag)) {
          return new WeurofantasyFragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_fragment_webview is invalid. Received: " + tag);
      }
      // From identifier 39 on, the tags move from fragment_ names to item_ names, and the
      // numbering carries on without a gap, so every integer from 1 to 50 has a case.
      case 39: {
        if ("layout/weurofantasy_item_banner_ads_0".equals(tag)) {
          return new WeurofantasyItemBannerAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_banner_ads is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/weurofantasy_item_channel_switch_0".equals(tag)) {
          return new WeurofantasyItemChannelSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_channel_switch is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/weurofantasy_item_create_filter_player_0".equals(tag)) {
          return new WeurofantasyItemCreateFilterPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_create_filter_player is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/weurofantasy_item_dialog_category_0".equals(tag)) {
          return new WeurofantasyItemDialogCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_dialog_category is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/weurofantasy_item_domestic_form_detail_0".equals(tag)) {
          return new WeurofantasyItemDomesticFormDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_domestic_form_detail is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/weurofantasy_item_domestic_form_match_events_0".equals(tag)) {
          return new WeurofantasyItemDomesticFormMatchEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_domestic_form_match_events is invalid. Received: " + tag);
      }
      // Identifiers 45 and 46 differ only by my_team_bs versus myteam in the tag. A view passed
      // with the other one's identifier throws on the tag check instead of being bound by the
      // wrong class.
      case 45: {
        if ("layout/weurofantasy_item_dropdown_my_team_bs_filter_0".equals(tag)) {
          return new WeurofantasyItemDropdownMyTeamBsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_dropdown_my_team_bs_filter is invalid. Received: " + tag);
      }
      case 46: {
        // Here the word is run together as myteam, matching the class name
        // WeurofantasyItemDropdownMyteamFilterBindingImpl. Writing the tag with an underscore
        // would send it to the throw below.
        if ("layout/weurofantasy_item_dropdown_myteam_filter_0".equals(tag)) {
          return new WeurofantasyItemDropdownMyteamFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_dropdown_myteam_filter is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/weurofantasy_item_empty_layout_0".equals(tag)) {
          return new WeurofantasyItemEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_empty_layout is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/weurofantasy_item_filter_chip_layout_0".equals(tag)) {
          return new WeurofantasyItemFilterChipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_filter_chip_layout is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/weurofantasy_item_filter_club_layout_0".equals(tag)) {
          return new WeurofantasyItemFilterClubLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_filter_club_layout is invalid. Received: " + tag);
      }
      // Identifier 50 is the highest one handled. 51 or any larger value, as well as 0 and every
      // negative value, matches no case and skips the whole switch.
      case 50: {
        if ("layout/weurofantasy_item_filter_nested_rv_layout_0".equals(tag)) {
          return new WeurofantasyItemFilterNestedRvLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_item_filter_nested_rv_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched, since every case body ends in a return or a throw.
    // Identifier 0 or 51 returns null here, whatever the tag, while identifier 50 with a wrong tag
    // throws. A null result therefore means an identifier outside 1 to 50, never a bad tag.
    return null;
  }

}
