/*
 * Resolves which generated data binding class to build for an inflated layout of this module. A
 * static SparseIntArray turns each R.layout id into a small local index. getDataBinder reads that
 * index, requires the root view to carry a tag, and picks one of five switch methods by the
 * index's block of fifty. There the tag must match the layout's expected string before the
 * matching BindingImpl is built. getLayoutId goes the other way, from tag string to R.layout id,
 * through a HashMap; convertBrIdToString looks up a variable name, and collectDependencies returns
 * the base adapters mapper. All tables are filled in static initializers, and the methods here
 * only read them.
 */
package com.bradara.calmetra.uclfantasy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetCreateLeagueBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetFixturesLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetInviteYourFriendFragmentBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetMessagePopupBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetNewFilterPriceLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetNewFilterSkillBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetNewFilterTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetPlayerProfileLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetSaveTeamPromoBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetShareTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyCategoriesDropdownBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyComposeLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyEditTeamNameFragmentBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentFantasyBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHowToScoreBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLateOnBoardingBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaderBoardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaguesBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMaintenancePageBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentOnBoardingLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPlaying11BindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPreTutorialLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamNameBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentStatsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSubstituteTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSummaryBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTutorialLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentWebviewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemBannerAdsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemChannelSwitchBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemCreateFilterPlayerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDialogCategoryBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDomesticFormDetailBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDomesticFormMatchEventsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDropdownMyTeamBsFilterBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDropdownMyteamFilterBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemEmptyLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterRecommendationLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterSpinnerLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFinalFantasy11BindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphPointsLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphTbcLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemGraphUpcomingLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchDateBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchSubsWindowLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchTransWindowLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchesVp2LayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHowToPlayTitleLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHowToScoreNoteBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderBoardSpinnerLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardLoadMoreBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueChooseFavClubBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueCompeteAgainstYourFriendBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueCreateOrJoinBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueHeaderLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueMoreThan3BindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueMoreThan3RowBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueNoMemberBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguePrivateLeagueParticipantsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguePrivateWithParticipantsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguePublicLeagueChildLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguePublicLeagueLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueReactivateRejoinBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueSettingUserLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguesAdBannerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchDetailMomLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameEndBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameStartBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryInOutPlayerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryPointBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMtMatchDayCarouselDefaultBindingImpl;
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerProfileBtnLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerRevampedBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsNotPlayedLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsRvTotalLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsSuggestionLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerWarningBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchDateBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchSubsWindowLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchTransWindowLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchesVp2LayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPotmCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPriceSeekbarLabelBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection1BindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection2BindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemStatsCarouselChildLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemStatsCarouselParentLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTransFilterPlayerInOutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutBannerPlayStationBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCardDeadlineNewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCreateFlowTipBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutDeadlineTimeBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutEosLoginViewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutEotSeasonScoreCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFilterTransferOutPlayerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFragmentPotmBindingImpl;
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPlayerStatusInPopupBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPopupListBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPotmChipsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutRetryBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutSeasonRecapCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTipPlayOffsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutToolbarBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTransferFilterHeaderBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTutorialToolbarBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutViewTransferHistoryBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLeagueSettingsFragmentBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterTooltipLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyPushNotificationSettingLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyRvLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data binding library can ask it for a binding by layout id or
 * for a layout id by tag. It keeps no instance fields, and every table it reads is static, so any
 * two instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to the local index that the switch methods below are written against.
   * 228 is only the starting capacity; 179 entries are put below. SparseIntArray.get returns 0 for
   * a key that was never put, and no entry here uses 0, so 0 means "not a layout of this mapper"
   * in both getDataBinder overloads. A second put for the same layout id would replace the earlier
   * index rather than add a row.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(228);

  // Only the layouts whose file and binding class both stand in the app are entered; the others
  // keep their local index unused, so their ids give 0 here and null from getDataBinder.
  static {
    // Index 4 is the lowest one entered, and indices 1 to 3 appear nowhere, so no id ever maps to
    // them. Traced: this layout's id gives 4, (4 - 1) / 50 = 0, so internalGetViewDataBinding0
    // compares the tag and builds UclfantasyBottomSheetCreateLeagueBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_create_league, 4);
    // Index 5 is skipped, and the cases in internalGetViewDataBinding0 jump from 4 to 6 in the
    // same way. Each number put here has to appear as a case in the group method that its block of
    // fifty selects, or getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_fixtures_layout, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_invite_your_friend_fragment, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_message_popup, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_new_filter_price_layout, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_new_filter_skill, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_new_filter_team, 11);
    // Indices 12 and 14 stay unentered on either side of this 13. No switch method has a case for
    // them either, so the table and the cases remain in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_player_profile_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_save_team_promo, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_bottom_sheet_share_team, 16);
    // 19 follows the skipped 17 and 18. Integer division gives (19 - 1) / 50 = 0, so the entry
    // stays in the first group like every other index up to 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_categories_dropdown, 19);
    // 22 follows the unused 20 and 21. Gaps never change the routing, because only the index
    // divided by 50 picks the method, not its position in this list.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_compose_layout, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_edit_team_name_fragment, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_captain_selection, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_create_player_filter, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_fantasy, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_home, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_home_overview, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_how_to_score, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_late_on_boarding, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_leader_board, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_leagues, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_maintenance_page, 36);
    // Index 39 comes after the unused 37 and 38. The fragment layouts from 25 to 49 all land in
    // group 0, since their (index - 1) / 50 is 0 throughout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_my_team, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_on_boarding_layout, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_playing_11, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_pre_tutorial_layout, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_save_team, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_save_team_name, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_squad_selection, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_stats, 48);
    // 49 is the highest index in group 0. 50 is never entered, so internalGetViewDataBinding0 ends
    // its cases at 49 and needs no case for the boundary value itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_substitute_team, 49);
    // 51 is the first index of group 1: (51 - 1) / 50 = 1. This layout is built in
    // internalGetViewDataBinding1 rather than in the first method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_transfer_search_filter, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_transfer_summary, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_transfer_team, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_tutorial_layout, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_fragment_webview, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_banner_ads, 56);
    // 57 is skipped between 56 and this 58. Group 1 therefore has no case 57, and an id mapped to
    // it would reach that method's null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_channel_switch, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_create_filter_player, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_dialog_category, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_domestic_form_detail, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_domestic_form_match_events, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_dropdown_my_team_bs_filter, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_dropdown_myteam_filter, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_empty_layout, 65);
    // Indices 66 to 69 are the widest run left out so far, and the entries go from 65 straight to
    // 70. The next two entries also skip 71 and 73.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_filter_recommendation_layout, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_filter_spinner_layout, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_final_fantasy_11, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_graph_points_layout, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_graph_tbc_layout, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_graph_upcoming_layout, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_home_match_date, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_home_match_layout, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_home_match_subs_window_layout, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_home_match_trans_window_layout, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_home_matches_vp2_layout, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_how_to_play_title_layout, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_how_to_score_note, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_leader_board_spinner_layout, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_leaderboard, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_leaderboard_load_more, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_choose_fav_club, 88);
    // 89 is unused between 88 and this 90. Both neighbours still route to group 1, since (88 - 1)
    // / 50 and (90 - 1) / 50 are both 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_compete_against_your_friend, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_create_or_join, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_header_layout, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_more_than_3, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_more_than_3_row, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_no_member, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_private_league_participants, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_private_with_participants, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_public_league_child_layout, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_public_league_layout, 99);
    // 100 is the top of group 1 because (100 - 1) / 50 = 1 under integer division. That is why its
    // case sits in internalGetViewDataBinding1 and not in the method that starts at 101.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_reactivate_rejoin, 100);
    // (101 - 1) / 50 = 2, so 101 opens group 2 and is handled by internalGetViewDataBinding2.
    // Moving this entry to 100 would send it to group 1, where no case for this layout exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_league_setting_user_layout, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_leagues_ad_banner, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_match_detail_mom_layout, 103);
    // 104 is left out between 103 and 105. The case list of internalGetViewDataBinding2 skips it
    // in the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_match_stats_layout, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_match_stats_player_name_end, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_match_stats_player_name_start, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_md_transfer_summary_in_out_player, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_md_transfer_summary_point, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_mt_match_day_carousel_default, 110);
    // 111 and 112 are unused, so entries resume at 113 after the 110 above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_new_filter_header_item, 113);
    // 114 is one of three indices that the View[] overload of getDataBinder also handles; the
    // others are 157 and 163. The single-view path still reaches it through group 2, since (114 -
    // 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_new_filter_no_trans_out_player_selected, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_new_filter_skill_layout, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_new_filter_stats_col, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_new_filter_stats_col_next_match, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_new_filter_stats_col_price, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_new_filter_stats_col_star, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_new_filter_team_layout, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_non_sticky_sponsor, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_on_boarding_layout, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_ov_player_of_the_match_layout, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_ov_potm_view_more_layout, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_ov_promo_card, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_ov_team_card_player, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_phase_fixtures_layout, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_in_action_layout, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_in_out_layout, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_name_revamped, 131);
    // 132 and 133 are unused, so the numbering moves from 131 to 134 here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_profile_btn_layout, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_revamped, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_statistics_layout, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_statistics_not_played_layout, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_statistics_rv_total_layout, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_statistics_suggestion_layout, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_player_warning, 140);
    // 141 is skipped between 140 and this 142. Group 2 likewise has no case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_popup_layout, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_popup_match_date, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_popup_match_layout, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_popup_match_subs_window_layout, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_popup_match_trans_window_layout, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_popup_matches_vp2_layout, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_potm_card, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_price_seekbar_label, 149);
    // 150 closes group 2: (150 - 1) / 50 = 2, so it belongs to internalGetViewDataBinding2 even
    // though it is a multiple of 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_row_empty_layout, 150);
    // 151 opens group 3, since (151 - 1) / 50 = 3, and its case is the first in
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_row_how_to_score_section1, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_row_how_to_score_section2, 152);
    // 153 and 154 are unused, so the entries jump from 152 to 155 and group 3's cases jump the
    // same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_stats_carousel_child_layout, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_stats_carousel_parent_layout, 156);
    // 157 is handled by both getDataBinder overloads. The array overload repeats the same tag
    // check and builds the binding from views[0].
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_team_view_player_view, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_item_trans_filter_player_in_out, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_banner_play_station, 159);
    // 160 is unused between 159 and this 161.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_card_deadline_new, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_create_flow_tip, 162);
    // 163 is the third index with a case in the View[] overload as well as in
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_custom_filter_drop_down_view, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_deadline_time, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_eos_login_view, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_eot_season_score_card, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_fantasy_toolbar, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_filter_transfer_out_player, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_fragment_potm, 169);
    // 170 is skipped, so the entries pass from 169 to 171.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_league_code, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_league_invite, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_league_link, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_league_share, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_loader, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_message_popup, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_my_team_round_status, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_no_internet, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_no_major_event, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_dismissible_card, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_editorial_card, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_eot_dream_team, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_eot_promo, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_final_fantasy_11, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_league_add, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_league_item, 186);
    // 187 is unused between 186 and this 188. Both route to group 3 because (186 - 1) / 50 and
    // (188 - 1) / 50 are both 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_league_item_rejoin_reactivate, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_leagues, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_live_team, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_md_score_graph, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_md_status, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_md_status_score_item, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_no_league_create_or_join, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_notification_card, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_player_of_the_match, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_stats_carousel, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_top_performer, 198);
    // 199 is the highest index in group 3. 200 is never entered, so internalGetViewDataBinding3
    // stops at case 199.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_ov_ucl_cards, 199);
    // (201 - 1) / 50 = 4, so 201 is the first index handled by internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_player_status_in_popup, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_popup_list, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_potm_chips, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_profile_header, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_retry, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_season_recap_card, 206);
    // 207 is unused before this 208, and 209 to 211 are unused after it, so the next entry is 212.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_subs_and_captain_change_on_pitch, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_tip_play_offs, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_toolbar, 213);
    // 214 is skipped before this 215, and 216 to 218 after it, so the following entry is 219.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_transfer_filter_header, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_tutorial_toolbar, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_layout_view_transfer_history, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_league_settings_fragment, 221);
    // 222 is unused between 221 and this 223, and 224 is unused before 225.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_my_team_filter_layout, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_my_team_filter_tooltip_layout, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_push_notification_setting_layout, 226);
    // 227 is the highest index, so (227 - 1) / 50 = 4 is the largest group getDataBinder can
    // compute, and internalGetViewDataBinding4 is the last method it needs. An index from 228 to
    // 250 would still route to group 4 but match no case there and give null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uclfantasy_rv_layout, 227);
  }

  /**
   * Builds bindings for group 0, local indices 1 to 50, but only the indices entered in the table
   * have a case. Each case compares the view's tag with the one string its layout expects and, on
   * a match, passes the component and view to that layout's binding constructor. A wrong tag
   * throws instead of falling through, so a view inflated from another layout is rejected here
   * rather than wrapped in the wrong binding.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Switches on the local index produced by INTERNAL_LAYOUT_ID_LOOKUP, not on the R.layout id,
    // so these case labels must match the numbers put into that table.
    switch(localizedLayoutId) {
        // Example: a view whose tag reads layout/uclfantasy_bottom_sheet_create_league_0 arrives
        // with index 4 and gets a new binding. Any other tag, even the tag of a different known
        // layout, throws below.
        case 4: {
          // The literal is on the left of equals, so the comparison cannot throw on a null tag. A
          // tag that is not a String, or a String that differs in any character, makes equals
          // return false and leads to the throw.
          if ("layout/uclfantasy_bottom_sheet_create_league_0".equals(tag)) {
            return new UclfantasyBottomSheetCreateLeagueBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, so the mismatching
          // value appears in the exception text. No binding is built and nothing is returned for
          // this call.
          throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_create_league is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/uclfantasy_bottom_sheet_fixtures_layout_0".equals(tag)) {
            return new UclfantasyBottomSheetFixturesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_fixtures_layout is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/uclfantasy_bottom_sheet_invite_your_friend_fragment_0".equals(tag)) {
            return new UclfantasyBottomSheetInviteYourFriendFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_invite_your_friend_fragment is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/uclfantasy_bottom_sheet_message_popup_0".equals(tag)) {
            return new UclfantasyBottomSheetMessagePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_message_popup is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/uclfantasy_bottom_sheet_new_filter_price_layout_0".equals(tag)) {
            return new UclfantasyBottomSheetNewFilterPriceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_new_filter_price_layout is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/uclfantasy_bottom_sheet_new_filter_skill_0".equals(tag)) {
            return new UclfantasyBottomSheetNewFilterSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_new_filter_skill is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/uclfantasy_bottom_sheet_new_filter_team_0".equals(tag)) {
            return new UclfantasyBottomSheetNewFilterTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_new_filter_team is invalid. Received: " + tag);
        }
        // 13 follows 11 with no case for 12, matching the table, where 12 is never entered.
        case 13: {
          if ("layout/uclfantasy_bottom_sheet_player_profile_layout_0".equals(tag)) {
            return new UclfantasyBottomSheetPlayerProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_player_profile_layout is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/uclfantasy_bottom_sheet_save_team_promo_0".equals(tag)) {
            return new UclfantasyBottomSheetSaveTeamPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_save_team_promo is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/uclfantasy_bottom_sheet_share_team_0".equals(tag)) {
            return new UclfantasyBottomSheetShareTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_share_team is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/uclfantasy_categories_dropdown_0".equals(tag)) {
            return new UclfantasyCategoriesDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_categories_dropdown is invalid. Received: " + tag);
        }
        // 22 follows 19. 20 and 21 have no case because no layout id maps to them.
        case 22: {
          if ("layout/uclfantasy_compose_layout_0".equals(tag)) {
            return new UclfantasyComposeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_compose_layout is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/uclfantasy_edit_team_name_fragment_0".equals(tag)) {
            return new UclfantasyEditTeamNameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_edit_team_name_fragment is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/uclfantasy_fragment_captain_selection_0".equals(tag)) {
            return new UclfantasyFragmentCaptainSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_captain_selection is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/uclfantasy_fragment_create_player_filter_0".equals(tag)) {
            return new UclfantasyFragmentCreatePlayerFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_create_player_filter is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/uclfantasy_fragment_fantasy_0".equals(tag)) {
            return new UclfantasyFragmentFantasyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_fantasy is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/uclfantasy_fragment_home_0".equals(tag)) {
            return new UclfantasyFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_home is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/uclfantasy_fragment_home_overview_0".equals(tag)) {
            return new UclfantasyFragmentHomeOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_home_overview is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/uclfantasy_fragment_how_to_score_0".equals(tag)) {
            return new UclfantasyFragmentHowToScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_how_to_score is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/uclfantasy_fragment_late_on_boarding_0".equals(tag)) {
            return new UclfantasyFragmentLateOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_late_on_boarding is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/uclfantasy_fragment_leader_board_0".equals(tag)) {
            return new UclfantasyFragmentLeaderBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_leader_board is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/uclfantasy_fragment_leagues_0".equals(tag)) {
            return new UclfantasyFragmentLeaguesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_leagues is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/uclfantasy_fragment_maintenance_page_0".equals(tag)) {
            return new UclfantasyFragmentMaintenancePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_maintenance_page is invalid. Received: " + tag);
        }
        // Case 39 comes after 36. 37 and 38 have no entry in the table, so control can never
        // arrive with those values.
        case 39: {
          if ("layout/uclfantasy_fragment_my_team_0".equals(tag)) {
            return new UclfantasyFragmentMyTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_my_team is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/uclfantasy_fragment_on_boarding_layout_0".equals(tag)) {
            return new UclfantasyFragmentOnBoardingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_on_boarding_layout is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/uclfantasy_fragment_playing_11_0".equals(tag)) {
            return new UclfantasyFragmentPlaying11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_playing_11 is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/uclfantasy_fragment_pre_tutorial_layout_0".equals(tag)) {
            return new UclfantasyFragmentPreTutorialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_pre_tutorial_layout is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/uclfantasy_fragment_save_team_0".equals(tag)) {
            return new UclfantasyFragmentSaveTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_save_team is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/uclfantasy_fragment_save_team_name_0".equals(tag)) {
            return new UclfantasyFragmentSaveTeamNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_save_team_name is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/uclfantasy_fragment_squad_selection_0".equals(tag)) {
            return new UclfantasyFragmentSquadSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_squad_selection is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/uclfantasy_fragment_stats_0".equals(tag)) {
            return new UclfantasyFragmentStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_stats is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/uclfantasy_fragment_substitute_team_0".equals(tag)) {
            return new UclfantasyFragmentSubstituteTeamBindingImpl(component, view);
          }
          // 49 is the last case in group 0. The table never produces 50, which would also route
          // here because (50 - 1) / 50 = 0.
          throw new IllegalArgumentException("The tag for uclfantasy_fragment_substitute_team is invalid. Received: " + tag);
        }
    }
    // Reached only for an index with no case here, such as 5 or 12. getDataBinder is only given
    // indices from the table, which never holds these, and it returns this null to its own caller
    // unchanged.
    return null;
  }

    /**
     * Builds bindings for group 1, indices 51 to 100. The component parameter is named differently
     * from the other group methods but is used the same way: each case passes it and the view to a
     * binding constructor once the tag matches.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent dataBindingComponent,
        View view, int localizedLayoutId, Object tag) {
        // The local index reaches here only after getDataBinder computed (index - 1) / 50 = 1, so
        // the value lies between 51 and 100.
        switch(localizedLayoutId) {
                // Case 51 is the lowest in this method. Its tag must read exactly
                // layout/uclfantasy_fragment_transfer_search_filter_0 for the binding to be built.
                case  51: {
                    if ("layout/uclfantasy_fragment_transfer_search_filter_0".equals(tag)) {
                        return new UclfantasyFragmentTransferSearchFilterBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_fragment_transfer_search_filter is invalid. Received: " + tag);
                }
                case  52: {
                    if ("layout/uclfantasy_fragment_transfer_summary_0".equals(tag)) {
                        return new UclfantasyFragmentTransferSummaryBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_fragment_transfer_summary is invalid. Received: " + tag);
                }
                case  53: {
                    if ("layout/uclfantasy_fragment_transfer_team_0".equals(tag)) {
                        return new UclfantasyFragmentTransferTeamBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_fragment_transfer_team is invalid. Received: " + tag);
                }
                case  54: {
                    if ("layout/uclfantasy_fragment_tutorial_layout_0".equals(tag)) {
                        return new UclfantasyFragmentTutorialLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_fragment_tutorial_layout is invalid. Received: " + tag);
                }
                case  55: {
                    if ("layout/uclfantasy_fragment_webview_0".equals(tag)) {
                        return new UclfantasyFragmentWebviewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_fragment_webview is invalid. Received: " + tag);
                }
                case  56: {
                    if ("layout/uclfantasy_item_banner_ads_0".equals(tag)) {
                        return new UclfantasyItemBannerAdsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_banner_ads is invalid. Received: " + tag);
                }
                // No case 57 precedes this 58, because the table leaves 57 unused.
                case  58: {
                    if ("layout/uclfantasy_item_channel_switch_0".equals(tag)) {
                        return new UclfantasyItemChannelSwitchBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_channel_switch is invalid. Received: " + tag);
                }
                case  59: {
                    if ("layout/uclfantasy_item_create_filter_player_0".equals(tag)) {
                        return new UclfantasyItemCreateFilterPlayerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_create_filter_player is invalid. Received: " + tag);
                }
                case  60: {
                    if ("layout/uclfantasy_item_dialog_category_0".equals(tag)) {
                        return new UclfantasyItemDialogCategoryBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_dialog_category is invalid. Received: " + tag);
                }
                case  61: {
                    if ("layout/uclfantasy_item_domestic_form_detail_0".equals(tag)) {
                        return new UclfantasyItemDomesticFormDetailBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_domestic_form_detail is invalid. Received: " + tag);
                }
                case  62: {
                    if ("layout/uclfantasy_item_domestic_form_match_events_0".equals(tag)) {
                        return new UclfantasyItemDomesticFormMatchEventsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_domestic_form_match_events is invalid. Received: " + tag);
                }
                case  63: {
                    if ("layout/uclfantasy_item_dropdown_my_team_bs_filter_0".equals(tag)) {
                        return new UclfantasyItemDropdownMyTeamBsFilterBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_dropdown_my_team_bs_filter is invalid. Received: " + tag);
                }
                case  64: {
                    if ("layout/uclfantasy_item_dropdown_myteam_filter_0".equals(tag)) {
                        return new UclfantasyItemDropdownMyteamFilterBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_dropdown_myteam_filter is invalid. Received: " + tag);
                }
                case  65: {
                    if ("layout/uclfantasy_item_empty_layout_0".equals(tag)) {
                        return new UclfantasyItemEmptyLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_empty_layout is invalid. Received: " + tag);
                }
                // Cases jump from 65 to 70, skipping 66 to 69 in line with the table.
                case  70: {
                    if ("layout/uclfantasy_item_filter_recommendation_layout_0".equals(tag)) {
                        return new UclfantasyItemFilterRecommendationLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_filter_recommendation_layout is invalid. Received: " + tag);
                }
                case  72: {
                    if ("layout/uclfantasy_item_filter_spinner_layout_0".equals(tag)) {
                        return new UclfantasyItemFilterSpinnerLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_filter_spinner_layout is invalid. Received: " + tag);
                }
                case  74: {
                    if ("layout/uclfantasy_item_final_fantasy_11_0".equals(tag)) {
                        return new UclfantasyItemFinalFantasy11BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_final_fantasy_11 is invalid. Received: " + tag);
                }
                case  75: {
                    if ("layout/uclfantasy_item_graph_points_layout_0".equals(tag)) {
                        return new UclfantasyItemGraphPointsLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_graph_points_layout is invalid. Received: " + tag);
                }
                case  76: {
                    if ("layout/uclfantasy_item_graph_tbc_layout_0".equals(tag)) {
                        return new UclfantasyItemGraphTbcLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_graph_tbc_layout is invalid. Received: " + tag);
                }
                case  77: {
                    if ("layout/uclfantasy_item_graph_upcoming_layout_0".equals(tag)) {
                        return new UclfantasyItemGraphUpcomingLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_graph_upcoming_layout is invalid. Received: " + tag);
                }
                case  78: {
                    if ("layout/uclfantasy_item_home_match_date_0".equals(tag)) {
                        return new UclfantasyItemHomeMatchDateBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_home_match_date is invalid. Received: " + tag);
                }
                case  79: {
                    if ("layout/uclfantasy_item_home_match_layout_0".equals(tag)) {
                        return new UclfantasyItemHomeMatchLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_home_match_layout is invalid. Received: " + tag);
                }
                case  80: {
                    if ("layout/uclfantasy_item_home_match_subs_window_layout_0".equals(tag)) {
                        return new UclfantasyItemHomeMatchSubsWindowLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_home_match_subs_window_layout is invalid. Received: " + tag);
                }
                case  81: {
                    if ("layout/uclfantasy_item_home_match_trans_window_layout_0".equals(tag)) {
                        return new UclfantasyItemHomeMatchTransWindowLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_home_match_trans_window_layout is invalid. Received: " + tag);
                }
                case  82: {
                    if ("layout/uclfantasy_item_home_matches_vp2_layout_0".equals(tag)) {
                        return new UclfantasyItemHomeMatchesVp2LayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_home_matches_vp2_layout is invalid. Received: " + tag);
                }
                case  83: {
                    if ("layout/uclfantasy_item_how_to_play_title_layout_0".equals(tag)) {
                        return new UclfantasyItemHowToPlayTitleLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_how_to_play_title_layout is invalid. Received: " + tag);
                }
                case  84: {
                    if ("layout/uclfantasy_item_how_to_score_note_0".equals(tag)) {
                        return new UclfantasyItemHowToScoreNoteBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_how_to_score_note is invalid. Received: " + tag);
                }
                case  85: {
                    if ("layout/uclfantasy_item_leader_board_spinner_layout_0".equals(tag)) {
                        return new UclfantasyItemLeaderBoardSpinnerLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_leader_board_spinner_layout is invalid. Received: " + tag);
                }
                case  86: {
                    if ("layout/uclfantasy_item_leaderboard_0".equals(tag)) {
                        return new UclfantasyItemLeaderboardBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_leaderboard is invalid. Received: " + tag);
                }
                case  87: {
                    if ("layout/uclfantasy_item_leaderboard_load_more_0".equals(tag)) {
                        return new UclfantasyItemLeaderboardLoadMoreBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_leaderboard_load_more is invalid. Received: " + tag);
                }
                // No case 89 follows this 88, and the next case is 90.
                case  88: {
                    if ("layout/uclfantasy_item_league_choose_fav_club_0".equals(tag)) {
                      return new UclfantasyItemLeagueChooseFavClubBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_choose_fav_club is invalid. Received: " + tag);
                }
                case  90: {
                    if ("layout/uclfantasy_item_league_compete_against_your_friend_0".equals(tag)) {
                      return new UclfantasyItemLeagueCompeteAgainstYourFriendBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_compete_against_your_friend is invalid. Received: " + tag);
                }
                case  91: {
                    if ("layout/uclfantasy_item_league_create_or_join_0".equals(tag)) {
                      return new UclfantasyItemLeagueCreateOrJoinBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_create_or_join is invalid. Received: " + tag);
                }
                case  92: {
                    if ("layout/uclfantasy_item_league_header_layout_0".equals(tag)) {
                      return new UclfantasyItemLeagueHeaderLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_header_layout is invalid. Received: " + tag);
                }
                case  93: {
                    if ("layout/uclfantasy_item_league_more_than_3_0".equals(tag)) {
                        return new UclfantasyItemLeagueMoreThan3BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_more_than_3 is invalid. Received: " + tag);
                }
                case  94: {
                    if ("layout/uclfantasy_item_league_more_than_3_row_0".equals(tag)) {
                        return new UclfantasyItemLeagueMoreThan3RowBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_more_than_3_row is invalid. Received: " + tag);
                }
                case  95: {
                    if ("layout/uclfantasy_item_league_no_member_0".equals(tag)) {
                      return new UclfantasyItemLeagueNoMemberBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_no_member is invalid. Received: " + tag);
                }
                case  96: {
                    if ("layout/uclfantasy_item_league_private_league_participants_0".equals(tag)) {
                        return new UclfantasyItemLeaguePrivateLeagueParticipantsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_private_league_participants is invalid. Received: " + tag);
                }
                case  97: {
                    if ("layout/uclfantasy_item_league_private_with_participants_0".equals(tag)) {
                        return new UclfantasyItemLeaguePrivateWithParticipantsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_private_with_participants is invalid. Received: " + tag);
                }
                case  98: {
                    if ("layout/uclfantasy_item_league_public_league_child_layout_0".equals(tag)) {
                        return new UclfantasyItemLeaguePublicLeagueChildLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_public_league_child_layout is invalid. Received: " + tag);
                }
                case  99: {
                    if ("layout/uclfantasy_item_league_public_league_layout_0".equals(tag)) {
                        return new UclfantasyItemLeaguePublicLeagueLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_public_league_layout is invalid. Received: " + tag);
                }
                // 100 is the highest case in this method, since (100 - 1) / 50 = 1. It is the
                // boundary value that keeps group 1 covering 51 to 100 rather than 50 to 99.
                case  100: {
                    if ("layout/uclfantasy_item_league_reactivate_rejoin_0".equals(tag)) {
                        return new UclfantasyItemLeagueReactivateRejoinBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uclfantasy_item_league_reactivate_rejoin is invalid. Received: " + tag);
                }
        }
        // Returned for an index in 51 to 100 without a case, such as 57 or 89. Those values never
        // come from the lookup table.
        return null;
    }

  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
        // internalId holds the local index computed from the lookup table, not an R.layout id. The
        // values seen here are 101 to 150, by (index - 1) / 50 = 2.
        switch(internalId) {
          // 101 is the first case of group 2. A tag matching
          // layout/uclfantasy_item_league_setting_user_layout_0 gives a fresh binding, and any
          // other tag throws.
          case  101: {
            if ("layout/uclfantasy_item_league_setting_user_layout_0".equals(tag)) {
              return new UclfantasyItemLeagueSettingUserLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_league_setting_user_layout is invalid. Received: " + tag);
          }
          case  102: {
            if ("layout/uclfantasy_item_leagues_ad_banner_0".equals(tag)) {
              return new UclfantasyItemLeaguesAdBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_leagues_ad_banner is invalid. Received: " + tag);
          }
          case  103: {
            if ("layout/uclfantasy_item_match_detail_mom_layout_0".equals(tag)) {
              return new UclfantasyItemMatchDetailMomLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_match_detail_mom_layout is invalid. Received: " + tag);
          }
          // Case 105 follows 103 directly, because 104 is never put into the table.
          case  105: {
            if ("layout/uclfantasy_item_match_stats_layout_0".equals(tag)) {
              return new UclfantasyItemMatchStatsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_match_stats_layout is invalid. Received: " + tag);
          }
          case  106: {
            if ("layout/uclfantasy_item_match_stats_player_name_end_0".equals(tag)) {
              return new UclfantasyItemMatchStatsPlayerNameEndBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_match_stats_player_name_end is invalid. Received: " + tag);
          }
          case  107: {
            if ("layout/uclfantasy_item_match_stats_player_name_start_0".equals(tag)) {
              return new UclfantasyItemMatchStatsPlayerNameStartBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_match_stats_player_name_start is invalid. Received: " + tag);
          }
          case  108: {
            if ("layout/uclfantasy_item_md_transfer_summary_in_out_player_0".equals(tag)) {
              return new UclfantasyItemMdTransferSummaryInOutPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_md_transfer_summary_in_out_player is invalid. Received: " + tag);
          }
          case  109: {
            if ("layout/uclfantasy_item_md_transfer_summary_point_0".equals(tag)) {
              return new UclfantasyItemMdTransferSummaryPointBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_md_transfer_summary_point is invalid. Received: " + tag);
          }
          case  110: {
            if ("layout/uclfantasy_item_mt_match_day_carousel_default_0".equals(tag)) {
              return new UclfantasyItemMtMatchDayCarouselDefaultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_mt_match_day_carousel_default is invalid. Received: " + tag);
          }
          // No cases exist for 111 and 112, so 113 follows 110.
          case  113: {
            if ("layout/uclfantasy_item_new_filter_header_item_0".equals(tag)) {
              return new UclfantasyItemNewFilterHeaderItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_header_item is invalid. Received: " + tag);
          }
          // The same index 114 also has a case in the View[] overload of getDataBinder. That
          // overload passes views[0] where this one passes the single view.
          case  114: {
            if ("layout/uclfantasy_item_new_filter_no_trans_out_player_selected_0".equals(tag)) {
              return new UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_no_trans_out_player_selected is invalid. Received: " + tag);
          }
          case  115: {
            if ("layout/uclfantasy_item_new_filter_skill_layout_0".equals(tag)) {
              return new UclfantasyItemNewFilterSkillLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_skill_layout is invalid. Received: " + tag);
          }
          case  116: {
            if ("layout/uclfantasy_item_new_filter_stats_col_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_stats_col is invalid. Received: " + tag);
          }
          case  117: {
            if ("layout/uclfantasy_item_new_filter_stats_col_next_match_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColNextMatchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_stats_col_next_match is invalid. Received: " + tag);
          }
          case  118: {
            if ("layout/uclfantasy_item_new_filter_stats_col_price_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColPriceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_stats_col_price is invalid. Received: " + tag);
          }
          case  119: {
            if ("layout/uclfantasy_item_new_filter_stats_col_star_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColStarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_stats_col_star is invalid. Received: " + tag);
          }
          case  120: {
            if ("layout/uclfantasy_item_new_filter_team_layout_0".equals(tag)) {
              return new UclfantasyItemNewFilterTeamLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_team_layout is invalid. Received: " + tag);
          }
          case  121: {
            if ("layout/uclfantasy_item_non_sticky_sponsor_0".equals(tag)) {
              return new UclfantasyItemNonStickySponsorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_non_sticky_sponsor is invalid. Received: " + tag);
          }
          case  122: {
            if ("layout/uclfantasy_item_on_boarding_layout_0".equals(tag)) {
              return new UclfantasyItemOnBoardingLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_on_boarding_layout is invalid. Received: " + tag);
          }
          case  123: {
            if ("layout/uclfantasy_item_ov_player_of_the_match_layout_0".equals(tag)) {
              return new UclfantasyItemOvPlayerOfTheMatchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_ov_player_of_the_match_layout is invalid. Received: " + tag);
          }
          case  124: {
            if ("layout/uclfantasy_item_ov_potm_view_more_layout_0".equals(tag)) {
              return new UclfantasyItemOvPotmViewMoreLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_ov_potm_view_more_layout is invalid. Received: " + tag);
          }
          case  125: {
            if ("layout/uclfantasy_item_ov_promo_card_0".equals(tag)) {
              return new UclfantasyItemOvPromoCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_ov_promo_card is invalid. Received: " + tag);
          }
          case  126: {
            if ("layout/uclfantasy_item_ov_team_card_player_0".equals(tag)) {
              return new UclfantasyItemOvTeamCardPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_ov_team_card_player is invalid. Received: " + tag);
          }
          case  127: {
            if ("layout/uclfantasy_item_phase_fixtures_layout_0".equals(tag)) {
              return new UclfantasyItemPhaseFixturesLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_phase_fixtures_layout is invalid. Received: " + tag);
          }
          case  128: {
            if ("layout/uclfantasy_item_player_0".equals(tag)) {
              return new UclfantasyItemPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player is invalid. Received: " + tag);
          }
          case  129: {
            if ("layout/uclfantasy_item_player_in_action_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerInActionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_in_action_layout is invalid. Received: " + tag);
          }
          case  130: {
            if ("layout/uclfantasy_item_player_in_out_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerInOutLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_in_out_layout is invalid. Received: " + tag);
          }
          case  131: {
            if ("layout/uclfantasy_item_player_name_revamped_0".equals(tag)) {
              return new UclfantasyItemPlayerNameRevampedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_name_revamped is invalid. Received: " + tag);
          }
          // 132 and 133 have no case, so 134 follows 131.
          case  134: {
            if ("layout/uclfantasy_item_player_profile_btn_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerProfileBtnLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_profile_btn_layout is invalid. Received: " + tag);
          }
          case  135: {
            if ("layout/uclfantasy_item_player_revamped_0".equals(tag)) {
              return new UclfantasyItemPlayerRevampedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_revamped is invalid. Received: " + tag);
          }
          case  136: {
            if ("layout/uclfantasy_item_player_statistics_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_statistics_layout is invalid. Received: " + tag);
          }
          case  137: {
            if ("layout/uclfantasy_item_player_statistics_not_played_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsNotPlayedLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_statistics_not_played_layout is invalid. Received: " + tag);
          }
          case  138: {
            if ("layout/uclfantasy_item_player_statistics_rv_total_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsRvTotalLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_statistics_rv_total_layout is invalid. Received: " + tag);
          }
          case  139: {
            if ("layout/uclfantasy_item_player_statistics_suggestion_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsSuggestionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_statistics_suggestion_layout is invalid. Received: " + tag);
          }
          case  140: {
            if ("layout/uclfantasy_item_player_warning_0".equals(tag)) {
              return new UclfantasyItemPlayerWarningBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_warning is invalid. Received: " + tag);
          }
          // 141 is absent, so 142 follows 140.
          case  142: {
            if ("layout/uclfantasy_item_popup_layout_0".equals(tag)) {
              return new UclfantasyItemPopupLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_layout is invalid. Received: " + tag);
          }
          case  143: {
            if ("layout/uclfantasy_item_popup_match_date_0".equals(tag)) {
              return new UclfantasyItemPopupMatchDateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_match_date is invalid. Received: " + tag);
          }
          case  144: {
            if ("layout/uclfantasy_item_popup_match_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_match_layout is invalid. Received: " + tag);
          }
          case  145: {
            if ("layout/uclfantasy_item_popup_match_subs_window_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchSubsWindowLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_match_subs_window_layout is invalid. Received: " + tag);
          }
          case  146: {
            if ("layout/uclfantasy_item_popup_match_trans_window_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchTransWindowLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_match_trans_window_layout is invalid. Received: " + tag);
          }
          case  147: {
            if ("layout/uclfantasy_item_popup_matches_vp2_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchesVp2LayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_matches_vp2_layout is invalid. Received: " + tag);
          }
          case  148: {
            if ("layout/uclfantasy_item_potm_card_0".equals(tag)) {
              return new UclfantasyItemPotmCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_potm_card is invalid. Received: " + tag);
          }
          case  149: {
            if ("layout/uclfantasy_item_price_seekbar_label_0".equals(tag)) {
              return new UclfantasyItemPriceSeekbarLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_price_seekbar_label is invalid. Received: " + tag);
          }
          // 150 is the top case of group 2, since (150 - 1) / 50 = 2.
          case  150: {
            if ("layout/uclfantasy_item_row_empty_layout_0".equals(tag)) {
              return new UclfantasyItemRowEmptyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_row_empty_layout is invalid. Received: " + tag);
          }
      }
      // Returned for an index in 101 to 150 that has no case, such as 104 or 141. The table never
      // produces such an index.
      return null;
  }

  // Checks the view tag against the expected layout name for the layout id and
  // returns the matching binding implementation, or null for unknown ids.
  private final ViewDataBinding internalGetViewDataBinding3(
      DataBindingComponent component, View view, int internalId, Object tag) {
    // Only indices 151 to 200 arrive here, from (index - 1) / 50 = 3. The highest case present is
    // 199.
    switch(internalId) {
      // 151 is the first case of group 3. Its binding is built only when the tag matches
      // layout/uclfantasy_item_row_how_to_score_section1_0.
      case 151: {
        if ("layout/uclfantasy_item_row_how_to_score_section1_0".equals(tag)) {
          return new UclfantasyItemRowHowToScoreSection1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_row_how_to_score_section1 is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/uclfantasy_item_row_how_to_score_section2_0".equals(tag)) {
          return new UclfantasyItemRowHowToScoreSection2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_row_how_to_score_section2 is invalid. Received: " + tag);
      }
      // No cases exist for 153 and 154, so 155 follows 152.
      case 155: {
        if ("layout/uclfantasy_item_stats_carousel_child_layout_0".equals(tag)) {
          return new UclfantasyItemStatsCarouselChildLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_stats_carousel_child_layout is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/uclfantasy_item_stats_carousel_parent_layout_0".equals(tag)) {
          return new UclfantasyItemStatsCarouselParentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_stats_carousel_parent_layout is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/uclfantasy_item_team_view_player_view_0".equals(tag)) {
          // This layout has one root view, and its binding is built from that view as in the
          // other cases; the array overload below passes its single view in the same way.
          return new UclfantasyItemTeamViewPlayerViewBindingImpl(component, view);
        }
        // As in every case, a wrong tag throws IllegalArgumentException carrying the received
        // value instead of returning null.
        throw new IllegalArgumentException("The tag for uclfantasy_item_team_view_player_view is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/uclfantasy_item_trans_filter_player_in_out_0".equals(tag)) {
          return new UclfantasyItemTransFilterPlayerInOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_trans_filter_player_in_out is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/uclfantasy_layout_banner_play_station_0".equals(tag)) {
          return new UclfantasyLayoutBannerPlayStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_banner_play_station is invalid. Received: " + tag);
      }
      // 160 has no case, so 161 follows 159.
      case 161: {
        if ("layout/uclfantasy_layout_card_deadline_new_0".equals(tag)) {
          return new UclfantasyLayoutCardDeadlineNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_card_deadline_new is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/uclfantasy_layout_create_flow_tip_0".equals(tag)) {
          return new UclfantasyLayoutCreateFlowTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_create_flow_tip is invalid. Received: " + tag);
      }
      // Index 163 also has a case in the array overload, which repeats this tag string and
      // exception text.
      case 163: {
        if ("layout/uclfantasy_layout_custom_filter_drop_down_view_0".equals(tag)) {
          // As in case 157, this binding is built from the layout's one root view.
          return new UclfantasyLayoutCustomFilterDropDownViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_custom_filter_drop_down_view is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/uclfantasy_layout_deadline_time_0".equals(tag)) {
          return new UclfantasyLayoutDeadlineTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_deadline_time is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/uclfantasy_layout_eos_login_view_0".equals(tag)) {
          return new UclfantasyLayoutEosLoginViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_eos_login_view is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/uclfantasy_layout_eot_season_score_card_0".equals(tag)) {
          return new UclfantasyLayoutEotSeasonScoreCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_eot_season_score_card is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/uclfantasy_layout_fantasy_toolbar_0".equals(tag)) {
          return new UclfantasyLayoutFantasyToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_fantasy_toolbar is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/uclfantasy_layout_filter_transfer_out_player_0".equals(tag)) {
          return new UclfantasyLayoutFilterTransferOutPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_filter_transfer_out_player is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/uclfantasy_layout_fragment_potm_0".equals(tag)) {
          return new UclfantasyLayoutFragmentPotmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_fragment_potm is invalid. Received: " + tag);
      }
      // No case 170 exists, so 171 follows 169.
      case 171: {
        if ("layout/uclfantasy_layout_league_code_0".equals(tag)) {
          return new UclfantasyLayoutLeagueCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_league_code is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/uclfantasy_layout_league_invite_0".equals(tag)) {
          return new UclfantasyLayoutLeagueInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_league_invite is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/uclfantasy_layout_league_link_0".equals(tag)) {
          return new UclfantasyLayoutLeagueLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_league_link is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/uclfantasy_layout_league_share_0".equals(tag)) {
          return new UclfantasyLayoutLeagueShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_league_share is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/uclfantasy_layout_loader_0".equals(tag)) {
          return new UclfantasyLayoutLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_loader is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/uclfantasy_layout_message_popup_0".equals(tag)) {
          return new UclfantasyLayoutMessagePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_message_popup is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/uclfantasy_layout_my_team_round_status_0".equals(tag)) {
          return new UclfantasyLayoutMyTeamRoundStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_my_team_round_status is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/uclfantasy_layout_no_internet_0".equals(tag)) {
          return new UclfantasyLayoutNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_no_internet is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/uclfantasy_layout_no_major_event_0".equals(tag)) {
          return new UclfantasyLayoutNoMajorEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_no_major_event is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/uclfantasy_layout_ov_dismissible_card_0".equals(tag)) {
          return new UclfantasyLayoutOvDismissibleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_dismissible_card is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/uclfantasy_layout_ov_editorial_card_0".equals(tag)) {
          return new UclfantasyLayoutOvEditorialCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_editorial_card is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/uclfantasy_layout_ov_eot_dream_team_0".equals(tag)) {
          return new UclfantasyLayoutOvEotDreamTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_eot_dream_team is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/uclfantasy_layout_ov_eot_promo_0".equals(tag)) {
          return new UclfantasyLayoutOvEotPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_eot_promo is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/uclfantasy_layout_ov_final_fantasy_11_0".equals(tag)) {
          return new UclfantasyLayoutOvFinalFantasy11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_final_fantasy_11 is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/uclfantasy_layout_ov_league_add_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_league_add is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/uclfantasy_layout_ov_league_item_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_league_item is invalid. Received: " + tag);
      }
      // 187 is absent, so 188 follows 186.
      case 188: {
        if ("layout/uclfantasy_layout_ov_league_item_rejoin_reactivate_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueItemRejoinReactivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_league_item_rejoin_reactivate is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/uclfantasy_layout_ov_leagues_0".equals(tag)) {
          return new UclfantasyLayoutOvLeaguesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_leagues is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/uclfantasy_layout_ov_live_team_0".equals(tag)) {
          return new UclfantasyLayoutOvLiveTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_live_team is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/uclfantasy_layout_ov_md_score_graph_0".equals(tag)) {
          return new UclfantasyLayoutOvMdScoreGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_md_score_graph is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/uclfantasy_layout_ov_md_status_0".equals(tag)) {
          return new UclfantasyLayoutOvMdStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_md_status is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/uclfantasy_layout_ov_md_status_score_item_0".equals(tag)) {
          return new UclfantasyLayoutOvMdStatusScoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_md_status_score_item is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/uclfantasy_layout_ov_no_league_create_or_join_0".equals(tag)) {
          return new UclfantasyLayoutOvNoLeagueCreateOrJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_no_league_create_or_join is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/uclfantasy_layout_ov_notification_card_0".equals(tag)) {
          return new UclfantasyLayoutOvNotificationCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_notification_card is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/uclfantasy_layout_ov_player_of_the_match_0".equals(tag)) {
          return new UclfantasyLayoutOvPlayerOfTheMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_player_of_the_match is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/uclfantasy_layout_ov_stats_carousel_0".equals(tag)) {
          return new UclfantasyLayoutOvStatsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_stats_carousel is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/uclfantasy_layout_ov_top_performer_0".equals(tag)) {
          return new UclfantasyLayoutOvTopPerformerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_top_performer is invalid. Received: " + tag);
      }
      // 199 is the last case of group 3. 200 is never entered in the table.
      case 199: {
        if ("layout/uclfantasy_layout_ov_ucl_cards_0".equals(tag)) {
          return new UclfantasyLayoutOvUclCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_ucl_cards is invalid. Received: " + tag);
      }
    }
    // Returned for an index in 151 to 200 that has no case, for example 153 or 200.
    return null;
  }

  /**
   * Builds bindings for group 4, whose computed range is 201 to 250. Cases stop at 227, the
   * highest index in the table. The tag check and throw follow the same pattern as in the other
   * group methods.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // (201 - 1) / 50 = 4 and (227 - 1) / 50 = 4, so every index entered from 201 upward is
    // switched on here.
    switch(internalId) {
      // 201 is the first case of group 4. Its tag must read
      // layout/uclfantasy_layout_player_status_in_popup_0.
      case 201: {
        if ("layout/uclfantasy_layout_player_status_in_popup_0".equals(tag)) {
          return new UclfantasyLayoutPlayerStatusInPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_player_status_in_popup is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/uclfantasy_layout_popup_list_0".equals(tag)) {
          return new UclfantasyLayoutPopupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_popup_list is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/uclfantasy_layout_potm_chips_0".equals(tag)) {
          return new UclfantasyLayoutPotmChipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_potm_chips is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/uclfantasy_layout_profile_header_0".equals(tag)) {
          return new UclfantasyLayoutProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_profile_header is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/uclfantasy_layout_retry_0".equals(tag)) {
          return new UclfantasyLayoutRetryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_retry is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/uclfantasy_layout_season_recap_card_0".equals(tag)) {
          return new UclfantasyLayoutSeasonRecapCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_season_recap_card is invalid. Received: " + tag);
      }
      // 207 has no case, so 208 follows 206.
      case 208: {
        if ("layout/uclfantasy_layout_subs_and_captain_change_on_pitch_0".equals(tag)) {
          return new UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_subs_and_captain_change_on_pitch is invalid. Received: " + tag);
      }
      // Cases 209 to 211 do not exist, so 212 follows 208.
      case 212: {
        if ("layout/uclfantasy_layout_tip_play_offs_0".equals(tag)) {
          return new UclfantasyLayoutTipPlayOffsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_tip_play_offs is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/uclfantasy_layout_toolbar_0".equals(tag)) {
          return new UclfantasyLayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_toolbar is invalid. Received: " + tag);
      }
      // 214 has no case, so 215 follows 213.
      case 215: {
        if ("layout/uclfantasy_layout_transfer_filter_header_0".equals(tag)) {
          return new UclfantasyLayoutTransferFilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_filter_header is invalid. Received: " + tag);
      }
      // 216 to 218 are absent, so 219 follows 215.
      case 219: {
        if ("layout/uclfantasy_layout_tutorial_toolbar_0".equals(tag)) {
          return new UclfantasyLayoutTutorialToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_tutorial_toolbar is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/uclfantasy_layout_view_transfer_history_0".equals(tag)) {
          return new UclfantasyLayoutViewTransferHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_view_transfer_history is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/uclfantasy_league_settings_fragment_0".equals(tag)) {
          return new UclfantasyLeagueSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_league_settings_fragment is invalid. Received: " + tag);
      }
      // 222 has no case, so 223 follows 221.
      case 223: {
        if ("layout/uclfantasy_my_team_filter_layout_0".equals(tag)) {
          return new UclfantasyMyTeamFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_my_team_filter_layout is invalid. Received: " + tag);
      }
      // 224 is absent, so 225 follows 223.
      case 225: {
        if ("layout/uclfantasy_my_team_filter_tooltip_layout_0".equals(tag)) {
          return new UclfantasyMyTeamFilterTooltipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_my_team_filter_tooltip_layout is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/uclfantasy_push_notification_setting_layout_0".equals(tag)) {
          return new UclfantasyPushNotificationSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_push_notification_setting_layout is invalid. Received: " + tag);
      }
      // 227 is the last case in any group method and matches the highest index put into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      case 227: {
        if ("layout/uclfantasy_rv_layout_0".equals(tag)) {
          return new UclfantasyRvLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_rv_layout is invalid. Received: " + tag);
      }
    }
    // Returned for an index in 201 to 250 with no case, such as 207 or anything above 227.
    return null;
  }

  /**
   * Lists the other mappers whose layouts and ids the data binding library also consults. Here the
   * list is just the mapper from androidx.databinding.library.baseAdapters, created anew on every
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 because exactly one dependency is added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this class has the same simple name,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The caller gets a new mutable list each time, so changes to it do not affect later calls.
    return result;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Only BR._all is put in that table, so any
    // other id yields null.
    String tmpVar = InnerBrLookup.sKeys.get(localId);
    // The name is returned as stored, for example "_all" for BR._all.
    return tmpVar;
  }

  /**
   * Main entry for a single root view. It converts the R.layout id to a local index, rejects an
   * untagged view, and passes the call to the group method for the index's block of fifty. Returns
   * null when the layout id is not in this mapper's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, which is how layouts outside this
    // mapper are recognised.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive index means a known layout. 0 skips straight to the null return, without reading
    // the tag or throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view from an unrelated layout is never
      // inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected string, so the
      // call fails before any group method runs.
      if(tag == null) {
        // A plain RuntimeException, unlike the IllegalArgumentException the group methods throw
        // for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      int previousGroup = (localizedLayoutId - 1) / 50;
      // Example: index 163 gives (163 - 1) / 50 = 3 and goes to internalGetViewDataBinding3; index
      // 100 gives 99 / 50 = 1. Subtracting 1 first keeps multiples of 50 in the lower group.
      switch(previousGroup) {
        // Indices 1 to 50; the table uses 4 to 49 in this range.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Indices 51 to 100, covering table entries 51 through 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Indices 101 to 150, the range of internalGetViewDataBinding2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Indices 151 to 200; the table's highest in this range is 199.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Indices 201 to 250; the table stops at 227, so group 4 is the last one reachable.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id. The switch has no default case, but since the largest
    // index, 227, gives group 4, no known index leaves it without a match.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout id, through InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 instead of being looked up in the HashMap.
    if (tag == null) {
      // 0 is also the value returned for an unknown tag, so callers cannot tell a null tag from an
      // unknown one.
      return 0;
    }
    // HashMap.get returns null for a missing key, so the result is held as an Integer before
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when a value was found. A missing tag gives 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout given as an array of root views. Only three local indices, 114, 157 and
   * 163, have cases here; each takes its tag from the first view and builds its binding from that
   * view alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is read only when at least
    // one view is present.
    if(views == null || views.length == 0) {
      // Unlike a missing tag, an empty input is not treated as an error.
      return null;
    }
    // Same conversion as in the single-view overload: 0 for a layout outside this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, an unknown id skips the tag check and falls to the null
    // return.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; each binding below takes one root view, so the
      // remaining views are not passed on.
      final Object tag = views[0].getTag();
      // A null entry at views[0] would throw a NullPointerException here, since the array itself
      // is the only thing checked above.
      if(tag == null) {
        // Same message as the single-view overload, raised for the first view's missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Only the layouts that may come in as an array of root views are listed here; each has one
      // root, the first view, which its binding is built from. Any other known index returns null
      // from this overload even though the single-view overload may handle it.
      switch(localizedLayoutId) {
        // Example: for uclfantasy_item_new_filter_no_trans_out_player_selected the table gives
        // 114, the first view's tag matches, and the binding wraps views[0].
        case 114: {
          if ("layout/uclfantasy_item_new_filter_no_trans_out_player_selected_0".equals(tag)) {
            // The array's later elements are not passed to the constructor, so the binding only
            // sees the first root.
            return new UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl(component, views[0]);
          }
          // The exception text matches the one from internalGetViewDataBinding2 for the same
          // index.
          throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_no_trans_out_player_selected is invalid. Received: " + tag);
        }
        // 157 also has a case in internalGetViewDataBinding3, which builds the same binding type
        // from a single view.
        case 157: {
          if ("layout/uclfantasy_item_team_view_player_view_0".equals(tag)) {
            return new UclfantasyItemTeamViewPlayerViewBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_item_team_view_player_view is invalid. Received: " + tag);
        }
        // 163 is the last of the three array cases. Its single-view counterpart is in
        // internalGetViewDataBinding3.
        case 163: {
          if ("layout/uclfantasy_layout_custom_filter_drop_down_view_0".equals(tag)) {
            return new UclfantasyLayoutCustomFilterDropDownViewBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_layout_custom_filter_drop_down_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id, or for any known index other than 114, 157 and 163, with
    // no tag check done for those.
    return null;
  }

  /**
   * Holds the table from root view tag string to R.layout id that getLayoutId reads. It has the
   * same 179 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed the other way.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 228 up to a table of 256 buckets with a 0.75 load factor, so
     * the 179 entries stay below the resize point of 192.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(228);

    static {
      // Round trip: this tag string gives the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to
      // 4, and case 4 checks the very same string before building the binding. The three tables
      // must keep naming each layout identically.
      sKeys.put("layout/uclfantasy_bottom_sheet_create_league_0", R.layout.uclfantasy_bottom_sheet_create_league);
      sKeys.put("layout/uclfantasy_bottom_sheet_fixtures_layout_0", R.layout.uclfantasy_bottom_sheet_fixtures_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_invite_your_friend_fragment_0", R.layout.uclfantasy_bottom_sheet_invite_your_friend_fragment);
      sKeys.put("layout/uclfantasy_bottom_sheet_message_popup_0", R.layout.uclfantasy_bottom_sheet_message_popup);
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_price_layout_0", R.layout.uclfantasy_bottom_sheet_new_filter_price_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_skill_0", R.layout.uclfantasy_bottom_sheet_new_filter_skill);
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_team_0", R.layout.uclfantasy_bottom_sheet_new_filter_team);
      sKeys.put("layout/uclfantasy_bottom_sheet_player_profile_layout_0", R.layout.uclfantasy_bottom_sheet_player_profile_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_save_team_promo_0", R.layout.uclfantasy_bottom_sheet_save_team_promo);
      sKeys.put("layout/uclfantasy_bottom_sheet_share_team_0", R.layout.uclfantasy_bottom_sheet_share_team);
      sKeys.put("layout/uclfantasy_categories_dropdown_0", R.layout.uclfantasy_categories_dropdown);
      sKeys.put("layout/uclfantasy_compose_layout_0", R.layout.uclfantasy_compose_layout);
      sKeys.put("layout/uclfantasy_edit_team_name_fragment_0", R.layout.uclfantasy_edit_team_name_fragment);
      sKeys.put("layout/uclfantasy_fragment_captain_selection_0", R.layout.uclfantasy_fragment_captain_selection);
      sKeys.put("layout/uclfantasy_fragment_create_player_filter_0", R.layout.uclfantasy_fragment_create_player_filter);
      sKeys.put("layout/uclfantasy_fragment_fantasy_0", R.layout.uclfantasy_fragment_fantasy);
      sKeys.put("layout/uclfantasy_fragment_home_0", R.layout.uclfantasy_fragment_home);
      sKeys.put("layout/uclfantasy_fragment_home_overview_0", R.layout.uclfantasy_fragment_home_overview);
      sKeys.put("layout/uclfantasy_fragment_how_to_score_0", R.layout.uclfantasy_fragment_how_to_score);
      sKeys.put("layout/uclfantasy_fragment_late_on_boarding_0", R.layout.uclfantasy_fragment_late_on_boarding);
      sKeys.put("layout/uclfantasy_fragment_leader_board_0", R.layout.uclfantasy_fragment_leader_board);
      sKeys.put("layout/uclfantasy_fragment_leagues_0", R.layout.uclfantasy_fragment_leagues);
      sKeys.put("layout/uclfantasy_fragment_maintenance_page_0", R.layout.uclfantasy_fragment_maintenance_page);
      sKeys.put("layout/uclfantasy_fragment_my_team_0", R.layout.uclfantasy_fragment_my_team);
      sKeys.put("layout/uclfantasy_fragment_on_boarding_layout_0", R.layout.uclfantasy_fragment_on_boarding_layout);
      sKeys.put("layout/uclfantasy_fragment_playing_11_0", R.layout.uclfantasy_fragment_playing_11);
      sKeys.put("layout/uclfantasy_fragment_pre_tutorial_layout_0", R.layout.uclfantasy_fragment_pre_tutorial_layout);
      sKeys.put("layout/uclfantasy_fragment_save_team_0", R.layout.uclfantasy_fragment_save_team);
      sKeys.put("layout/uclfantasy_fragment_save_team_name_0", R.layout.uclfantasy_fragment_save_team_name);
      sKeys.put("layout/uclfantasy_fragment_squad_selection_0", R.layout.uclfantasy_fragment_squad_selection);
      sKeys.put("layout/uclfantasy_fragment_stats_0", R.layout.uclfantasy_fragment_stats);
      sKeys.put("layout/uclfantasy_fragment_substitute_team_0", R.layout.uclfantasy_fragment_substitute_team);
      sKeys.put("layout/uclfantasy_fragment_transfer_search_filter_0", R.layout.uclfantasy_fragment_transfer_search_filter);
      sKeys.put("layout/uclfantasy_fragment_transfer_summary_0", R.layout.uclfantasy_fragment_transfer_summary);
      sKeys.put("layout/uclfantasy_fragment_transfer_team_0", R.layout.uclfantasy_fragment_transfer_team);
      sKeys.put("layout/uclfantasy_fragment_tutorial_layout_0", R.layout.uclfantasy_fragment_tutorial_layout);
      sKeys.put("layout/uclfantasy_fragment_webview_0", R.layout.uclfantasy_fragment_webview);
      sKeys.put("layout/uclfantasy_item_banner_ads_0", R.layout.uclfantasy_item_banner_ads);
      sKeys.put("layout/uclfantasy_item_channel_switch_0", R.layout.uclfantasy_item_channel_switch);
      sKeys.put("layout/uclfantasy_item_create_filter_player_0", R.layout.uclfantasy_item_create_filter_player);
      sKeys.put("layout/uclfantasy_item_dialog_category_0", R.layout.uclfantasy_item_dialog_category);
      sKeys.put("layout/uclfantasy_item_domestic_form_detail_0", R.layout.uclfantasy_item_domestic_form_detail);
      sKeys.put("layout/uclfantasy_item_domestic_form_match_events_0", R.layout.uclfantasy_item_domestic_form_match_events);
      sKeys.put("layout/uclfantasy_item_dropdown_my_team_bs_filter_0", R.layout.uclfantasy_item_dropdown_my_team_bs_filter);
      sKeys.put("layout/uclfantasy_item_dropdown_myteam_filter_0", R.layout.uclfantasy_item_dropdown_myteam_filter);
      sKeys.put("layout/uclfantasy_item_empty_layout_0", R.layout.uclfantasy_item_empty_layout);
      sKeys.put("layout/uclfantasy_item_filter_recommendation_layout_0", R.layout.uclfantasy_item_filter_recommendation_layout);
      sKeys.put("layout/uclfantasy_item_filter_spinner_layout_0", R.layout.uclfantasy_item_filter_spinner_layout);
      sKeys.put("layout/uclfantasy_item_final_fantasy_11_0", R.layout.uclfantasy_item_final_fantasy_11);
      sKeys.put("layout/uclfantasy_item_graph_points_layout_0", R.layout.uclfantasy_item_graph_points_layout);
      sKeys.put("layout/uclfantasy_item_graph_tbc_layout_0", R.layout.uclfantasy_item_graph_tbc_layout);
      sKeys.put("layout/uclfantasy_item_graph_upcoming_layout_0", R.layout.uclfantasy_item_graph_upcoming_layout);
      sKeys.put("layout/uclfantasy_item_home_match_date_0", R.layout.uclfantasy_item_home_match_date);
      sKeys.put("layout/uclfantasy_item_home_match_layout_0", R.layout.uclfantasy_item_home_match_layout);
      sKeys.put("layout/uclfantasy_item_home_match_subs_window_layout_0", R.layout.uclfantasy_item_home_match_subs_window_layout);
      sKeys.put("layout/uclfantasy_item_home_match_trans_window_layout_0", R.layout.uclfantasy_item_home_match_trans_window_layout);
      sKeys.put("layout/uclfantasy_item_home_matches_vp2_layout_0", R.layout.uclfantasy_item_home_matches_vp2_layout);
      sKeys.put("layout/uclfantasy_item_how_to_play_title_layout_0", R.layout.uclfantasy_item_how_to_play_title_layout);
      sKeys.put("layout/uclfantasy_item_how_to_score_note_0", R.layout.uclfantasy_item_how_to_score_note);
      sKeys.put("layout/uclfantasy_item_leader_board_spinner_layout_0", R.layout.uclfantasy_item_leader_board_spinner_layout);
      sKeys.put("layout/uclfantasy_item_leaderboard_0", R.layout.uclfantasy_item_leaderboard);
      sKeys.put("layout/uclfantasy_item_leaderboard_load_more_0", R.layout.uclfantasy_item_leaderboard_load_more);
      sKeys.put("layout/uclfantasy_item_league_choose_fav_club_0", R.layout.uclfantasy_item_league_choose_fav_club);
      sKeys.put("layout/uclfantasy_item_league_compete_against_your_friend_0", R.layout.uclfantasy_item_league_compete_against_your_friend);
      sKeys.put("layout/uclfantasy_item_league_create_or_join_0", R.layout.uclfantasy_item_league_create_or_join);
      sKeys.put("layout/uclfantasy_item_league_header_layout_0", R.layout.uclfantasy_item_league_header_layout);
      sKeys.put("layout/uclfantasy_item_league_more_than_3_0", R.layout.uclfantasy_item_league_more_than_3);
      sKeys.put("layout/uclfantasy_item_league_more_than_3_row_0", R.layout.uclfantasy_item_league_more_than_3_row);
      sKeys.put("layout/uclfantasy_item_league_no_member_0", R.layout.uclfantasy_item_league_no_member);
      sKeys.put("layout/uclfantasy_item_league_private_league_participants_0", R.layout.uclfantasy_item_league_private_league_participants);
      sKeys.put("layout/uclfantasy_item_league_private_with_participants_0", R.layout.uclfantasy_item_league_private_with_participants);
      sKeys.put("layout/uclfantasy_item_league_public_league_child_layout_0", R.layout.uclfantasy_item_league_public_league_child_layout);
      sKeys.put("layout/uclfantasy_item_league_public_league_layout_0", R.layout.uclfantasy_item_league_public_league_layout);
      sKeys.put("layout/uclfantasy_item_league_reactivate_rejoin_0", R.layout.uclfantasy_item_league_reactivate_rejoin);
      sKeys.put("layout/uclfantasy_item_league_setting_user_layout_0", R.layout.uclfantasy_item_league_setting_user_layout);
      sKeys.put("layout/uclfantasy_item_leagues_ad_banner_0", R.layout.uclfantasy_item_leagues_ad_banner);
      sKeys.put("layout/uclfantasy_item_match_detail_mom_layout_0", R.layout.uclfantasy_item_match_detail_mom_layout);
      sKeys.put("layout/uclfantasy_item_match_stats_layout_0", R.layout.uclfantasy_item_match_stats_layout);
      sKeys.put("layout/uclfantasy_item_match_stats_player_name_end_0", R.layout.uclfantasy_item_match_stats_player_name_end);
      sKeys.put("layout/uclfantasy_item_match_stats_player_name_start_0", R.layout.uclfantasy_item_match_stats_player_name_start);
      sKeys.put("layout/uclfantasy_item_md_transfer_summary_in_out_player_0", R.layout.uclfantasy_item_md_transfer_summary_in_out_player);
      sKeys.put("layout/uclfantasy_item_md_transfer_summary_point_0", R.layout.uclfantasy_item_md_transfer_summary_point);
      sKeys.put("layout/uclfantasy_item_mt_match_day_carousel_default_0", R.layout.uclfantasy_item_mt_match_day_carousel_default);
      sKeys.put("layout/uclfantasy_item_new_filter_header_item_0", R.layout.uclfantasy_item_new_filter_header_item);
      // This layout's id maps to index 114, one of the three served by the View[] overload as
      // well.
      sKeys.put("layout/uclfantasy_item_new_filter_no_trans_out_player_selected_0", R.layout.uclfantasy_item_new_filter_no_trans_out_player_selected);
      sKeys.put("layout/uclfantasy_item_new_filter_skill_layout_0", R.layout.uclfantasy_item_new_filter_skill_layout);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_0", R.layout.uclfantasy_item_new_filter_stats_col);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_next_match_0", R.layout.uclfantasy_item_new_filter_stats_col_next_match);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_price_0", R.layout.uclfantasy_item_new_filter_stats_col_price);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_star_0", R.layout.uclfantasy_item_new_filter_stats_col_star);
      sKeys.put("layout/uclfantasy_item_new_filter_team_layout_0", R.layout.uclfantasy_item_new_filter_team_layout);
      sKeys.put("layout/uclfantasy_item_non_sticky_sponsor_0", R.layout.uclfantasy_item_non_sticky_sponsor);
      sKeys.put("layout/uclfantasy_item_on_boarding_layout_0", R.layout.uclfantasy_item_on_boarding_layout);
      sKeys.put("layout/uclfantasy_item_ov_player_of_the_match_layout_0", R.layout.uclfantasy_item_ov_player_of_the_match_layout);
      sKeys.put("layout/uclfantasy_item_ov_potm_view_more_layout_0", R.layout.uclfantasy_item_ov_potm_view_more_layout);
      sKeys.put("layout/uclfantasy_item_ov_promo_card_0", R.layout.uclfantasy_item_ov_promo_card);
      sKeys.put("layout/uclfantasy_item_ov_team_card_player_0", R.layout.uclfantasy_item_ov_team_card_player);
      sKeys.put("layout/uclfantasy_item_phase_fixtures_layout_0", R.layout.uclfantasy_item_phase_fixtures_layout);
      sKeys.put("layout/uclfantasy_item_player_0", R.layout.uclfantasy_item_player);
      sKeys.put("layout/uclfantasy_item_player_in_action_layout_0", R.layout.uclfantasy_item_player_in_action_layout);
      sKeys.put("layout/uclfantasy_item_player_in_out_layout_0", R.layout.uclfantasy_item_player_in_out_layout);
      sKeys.put("layout/uclfantasy_item_player_name_revamped_0", R.layout.uclfantasy_item_player_name_revamped);
      sKeys.put("layout/uclfantasy_item_player_profile_btn_layout_0", R.layout.uclfantasy_item_player_profile_btn_layout);
      sKeys.put("layout/uclfantasy_item_player_revamped_0", R.layout.uclfantasy_item_player_revamped);
      sKeys.put("layout/uclfantasy_item_player_statistics_layout_0", R.layout.uclfantasy_item_player_statistics_layout);
      sKeys.put("layout/uclfantasy_item_player_statistics_not_played_layout_0", R.layout.uclfantasy_item_player_statistics_not_played_layout);
      sKeys.put("layout/uclfantasy_item_player_statistics_rv_total_layout_0", R.layout.uclfantasy_item_player_statistics_rv_total_layout);
      sKeys.put("layout/uclfantasy_item_player_statistics_suggestion_layout_0", R.layout.uclfantasy_item_player_statistics_suggestion_layout);
      sKeys.put("layout/uclfantasy_item_player_warning_0", R.layout.uclfantasy_item_player_warning);
      sKeys.put("layout/uclfantasy_item_popup_layout_0", R.layout.uclfantasy_item_popup_layout);
      sKeys.put("layout/uclfantasy_item_popup_match_date_0", R.layout.uclfantasy_item_popup_match_date);
      sKeys.put("layout/uclfantasy_item_popup_match_layout_0", R.layout.uclfantasy_item_popup_match_layout);
      sKeys.put("layout/uclfantasy_item_popup_match_subs_window_layout_0", R.layout.uclfantasy_item_popup_match_subs_window_layout);
      sKeys.put("layout/uclfantasy_item_popup_match_trans_window_layout_0", R.layout.uclfantasy_item_popup_match_trans_window_layout);
      sKeys.put("layout/uclfantasy_item_popup_matches_vp2_layout_0", R.layout.uclfantasy_item_popup_matches_vp2_layout);
      sKeys.put("layout/uclfantasy_item_potm_card_0", R.layout.uclfantasy_item_potm_card);
      sKeys.put("layout/uclfantasy_item_price_seekbar_label_0", R.layout.uclfantasy_item_price_seekbar_label);
      sKeys.put("layout/uclfantasy_item_row_empty_layout_0", R.layout.uclfantasy_item_row_empty_layout);
      sKeys.put("layout/uclfantasy_item_row_how_to_score_section1_0", R.layout.uclfantasy_item_row_how_to_score_section1);
      sKeys.put("layout/uclfantasy_item_row_how_to_score_section2_0", R.layout.uclfantasy_item_row_how_to_score_section2);
      sKeys.put("layout/uclfantasy_item_stats_carousel_child_layout_0", R.layout.uclfantasy_item_stats_carousel_child_layout);
      sKeys.put("layout/uclfantasy_item_stats_carousel_parent_layout_0", R.layout.uclfantasy_item_stats_carousel_parent_layout);
      // Paired with index 157 in the lookup table and handled by both getDataBinder overloads.
      sKeys.put("layout/uclfantasy_item_team_view_player_view_0", R.layout.uclfantasy_item_team_view_player_view);
      sKeys.put("layout/uclfantasy_item_trans_filter_player_in_out_0", R.layout.uclfantasy_item_trans_filter_player_in_out);
      sKeys.put("layout/uclfantasy_layout_banner_play_station_0", R.layout.uclfantasy_layout_banner_play_station);
      sKeys.put("layout/uclfantasy_layout_card_deadline_new_0", R.layout.uclfantasy_layout_card_deadline_new);
      sKeys.put("layout/uclfantasy_layout_create_flow_tip_0", R.layout.uclfantasy_layout_create_flow_tip);
      // Paired with index 163, the last index the array overload has a case for.
      sKeys.put("layout/uclfantasy_layout_custom_filter_drop_down_view_0", R.layout.uclfantasy_layout_custom_filter_drop_down_view);
      sKeys.put("layout/uclfantasy_layout_deadline_time_0", R.layout.uclfantasy_layout_deadline_time);
      sKeys.put("layout/uclfantasy_layout_eos_login_view_0", R.layout.uclfantasy_layout_eos_login_view);
      sKeys.put("layout/uclfantasy_layout_eot_season_score_card_0", R.layout.uclfantasy_layout_eot_season_score_card);
      sKeys.put("layout/uclfantasy_layout_fantasy_toolbar_0", R.layout.uclfantasy_layout_fantasy_toolbar);
      sKeys.put("layout/uclfantasy_layout_filter_transfer_out_player_0", R.layout.uclfantasy_layout_filter_transfer_out_player);
      sKeys.put("layout/uclfantasy_layout_fragment_potm_0", R.layout.uclfantasy_layout_fragment_potm);
      sKeys.put("layout/uclfantasy_layout_league_code_0", R.layout.uclfantasy_layout_league_code);
      sKeys.put("layout/uclfantasy_layout_league_invite_0", R.layout.uclfantasy_layout_league_invite);
      sKeys.put("layout/uclfantasy_layout_league_link_0", R.layout.uclfantasy_layout_league_link);
      sKeys.put("layout/uclfantasy_layout_league_share_0", R.layout.uclfantasy_layout_league_share);
      sKeys.put("layout/uclfantasy_layout_loader_0", R.layout.uclfantasy_layout_loader);
      sKeys.put("layout/uclfantasy_layout_message_popup_0", R.layout.uclfantasy_layout_message_popup);
      sKeys.put("layout/uclfantasy_layout_my_team_round_status_0", R.layout.uclfantasy_layout_my_team_round_status);
      sKeys.put("layout/uclfantasy_layout_no_internet_0", R.layout.uclfantasy_layout_no_internet);
      sKeys.put("layout/uclfantasy_layout_no_major_event_0", R.layout.uclfantasy_layout_no_major_event);
      sKeys.put("layout/uclfantasy_layout_ov_dismissible_card_0", R.layout.uclfantasy_layout_ov_dismissible_card);
      sKeys.put("layout/uclfantasy_layout_ov_editorial_card_0", R.layout.uclfantasy_layout_ov_editorial_card);
      sKeys.put("layout/uclfantasy_layout_ov_eot_dream_team_0", R.layout.uclfantasy_layout_ov_eot_dream_team);
      sKeys.put("layout/uclfantasy_layout_ov_eot_promo_0", R.layout.uclfantasy_layout_ov_eot_promo);
      sKeys.put("layout/uclfantasy_layout_ov_final_fantasy_11_0", R.layout.uclfantasy_layout_ov_final_fantasy_11);
      sKeys.put("layout/uclfantasy_layout_ov_league_add_0", R.layout.uclfantasy_layout_ov_league_add);
      sKeys.put("layout/uclfantasy_layout_ov_league_item_0", R.layout.uclfantasy_layout_ov_league_item);
      sKeys.put("layout/uclfantasy_layout_ov_league_item_rejoin_reactivate_0", R.layout.uclfantasy_layout_ov_league_item_rejoin_reactivate);
      sKeys.put("layout/uclfantasy_layout_ov_leagues_0", R.layout.uclfantasy_layout_ov_leagues);
      sKeys.put("layout/uclfantasy_layout_ov_live_team_0", R.layout.uclfantasy_layout_ov_live_team);
      sKeys.put("layout/uclfantasy_layout_ov_md_score_graph_0", R.layout.uclfantasy_layout_ov_md_score_graph);
      sKeys.put("layout/uclfantasy_layout_ov_md_status_0", R.layout.uclfantasy_layout_ov_md_status);
      sKeys.put("layout/uclfantasy_layout_ov_md_status_score_item_0", R.layout.uclfantasy_layout_ov_md_status_score_item);
      sKeys.put("layout/uclfantasy_layout_ov_no_league_create_or_join_0", R.layout.uclfantasy_layout_ov_no_league_create_or_join);
      sKeys.put("layout/uclfantasy_layout_ov_notification_card_0", R.layout.uclfantasy_layout_ov_notification_card);
      sKeys.put("layout/uclfantasy_layout_ov_player_of_the_match_0", R.layout.uclfantasy_layout_ov_player_of_the_match);
      sKeys.put("layout/uclfantasy_layout_ov_stats_carousel_0", R.layout.uclfantasy_layout_ov_stats_carousel);
      sKeys.put("layout/uclfantasy_layout_ov_top_performer_0", R.layout.uclfantasy_layout_ov_top_performer);
      sKeys.put("layout/uclfantasy_layout_ov_ucl_cards_0", R.layout.uclfantasy_layout_ov_ucl_cards);
      sKeys.put("layout/uclfantasy_layout_player_status_in_popup_0", R.layout.uclfantasy_layout_player_status_in_popup);
      sKeys.put("layout/uclfantasy_layout_popup_list_0", R.layout.uclfantasy_layout_popup_list);
      sKeys.put("layout/uclfantasy_layout_potm_chips_0", R.layout.uclfantasy_layout_potm_chips);
      sKeys.put("layout/uclfantasy_layout_profile_header_0", R.layout.uclfantasy_layout_profile_header);
      sKeys.put("layout/uclfantasy_layout_retry_0", R.layout.uclfantasy_layout_retry);
      sKeys.put("layout/uclfantasy_layout_season_recap_card_0", R.layout.uclfantasy_layout_season_recap_card);
      sKeys.put("layout/uclfantasy_layout_subs_and_captain_change_on_pitch_0", R.layout.uclfantasy_layout_subs_and_captain_change_on_pitch);
      sKeys.put("layout/uclfantasy_layout_tip_play_offs_0", R.layout.uclfantasy_layout_tip_play_offs);
      sKeys.put("layout/uclfantasy_layout_toolbar_0", R.layout.uclfantasy_layout_toolbar);
      sKeys.put("layout/uclfantasy_layout_transfer_filter_header_0", R.layout.uclfantasy_layout_transfer_filter_header);
      sKeys.put("layout/uclfantasy_layout_tutorial_toolbar_0", R.layout.uclfantasy_layout_tutorial_toolbar);
      sKeys.put("layout/uclfantasy_layout_view_transfer_history_0", R.layout.uclfantasy_layout_view_transfer_history);
      sKeys.put("layout/uclfantasy_league_settings_fragment_0", R.layout.uclfantasy_league_settings_fragment);
      sKeys.put("layout/uclfantasy_my_team_filter_layout_0", R.layout.uclfantasy_my_team_filter_layout);
      sKeys.put("layout/uclfantasy_my_team_filter_tooltip_layout_0", R.layout.uclfantasy_my_team_filter_tooltip_layout);
      sKeys.put("layout/uclfantasy_push_notification_setting_layout_0", R.layout.uclfantasy_push_notification_setting_layout);
      // The last key, paired with index 227, the highest local index. A repeated key here would
      // replace the earlier value rather than add an entry.
      sKeys.put("layout/uclfantasy_rv_layout_0", R.layout.uclfantasy_rv_layout);
    }
  }

  /** Holds the binding variable id to name table read by convertBrIdToString. */
  public static class InnerBrLookup {
    /**
     * Holds the variable id to name table read by convertBrIdToString. It is sized 1 for its
     * single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR._all is the only id with a name here, so convertBrIdToString returns "_all" for it and
      // null for everything else.
      sKeys.put(BR._all, "_all");
    }
  }
}
