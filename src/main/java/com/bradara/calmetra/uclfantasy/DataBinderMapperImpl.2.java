package com.bradara.calmetra.uclfantasy;
import android.view.View;

import androidx.compose.material.k2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSummaryBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTutorialLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentWebviewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemBannerAdsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemCardBasicBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemChannelSwitchBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemCreateFilterPlayerBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDialogCategoryBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDomesticFormDetailBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDomesticFormMatchEventsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDropdownMyTeamBsFilterBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDropdownMyteamFilterBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemEmptyLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterChipLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterClubLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterNestedRvLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterPlayerStatusLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterRecommendationLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterRvClubsLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterSpinnerLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterTitleLayoutBindingImpl;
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
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueClubFlagBindingImpl;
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

/**
 * Maps a layout id plus the view's tag to the binding class for that layout. Through
 * internalGetViewDataBinding1 this class covers layout ids 51 to 100. Each id names exactly one
 * layout, and each layout has exactly one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for a view whose layout id falls in 51 to 100. The id picks the binding
     * class and the tag must confirm it, so a view is bound only when both agree. The component
     * and the view go to the constructor unchanged, and nothing here checks the view for null.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent dataBindingComponent,
        View view, int localizedLayoutId, Object tag) {
        // Every case below ends in either a return or a throw. No case falls through into the
        // next, and no case reaches the return after the switch.
        switch(localizedLayoutId) {
                // Case ids rise with the alphabetical order of the layout names, compared
                // character by character with '_' sorting before letters (see 63 and 64, 85 and
                // 86). The id, the tag string and the binding class in one case must all name the
                // same layout. Keep those three together when a layout is added, renamed or moved.
                case  51: {
                    // The literal is the receiver of equals, so a null tag gives false and lands
                    // on the throw below rather than a NullPointerException. The match is exact
                    // and case-sensitive, including the "layout/" prefix and the "_0" suffix. A
                    // tag that differs only in that suffix is still rejected.
                    if ("layout/uclfantasy_fragment_transfer_search_filter_0".equals(tag)) {
                        return new UclfantasyFragmentTransferSearchFilterBindingImpl(dataBindingComponent, view);
                    }
                    // A known id with the wrong tag is an error, not a miss. Returning null here
                    // would let a view inflated from a different layout pass as having no binding,
                    // hiding the mismatch. The message carries the received tag, so the bad value
                    // shows up in the exception.
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_transfer_search_filter is invalid. Received: "));
                }
                case  52: {
                    if ("layout/uclfantasy_fragment_transfer_summary_0".equals(tag)) {
                        return new UclfantasyFragmentTransferSummaryBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_transfer_summary is invalid. Received: "));
                }
                case  53: {
                    if ("layout/uclfantasy_fragment_transfer_team_0".equals(tag)) {
                        return new UclfantasyFragmentTransferTeamBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_transfer_team is invalid. Received: "));
                }
                case  54: {
                    if ("layout/uclfantasy_fragment_tutorial_layout_0".equals(tag)) {
                        return new UclfantasyFragmentTutorialLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_tutorial_layout is invalid. Received: "));
                }
                case  55: {
                    if ("layout/uclfantasy_fragment_webview_0".equals(tag)) {
                        return new UclfantasyFragmentWebviewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_fragment_webview is invalid. Received: "));
                }
                case  56: {
                    if ("layout/uclfantasy_item_banner_ads_0".equals(tag)) {
                        return new UclfantasyItemBannerAdsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_banner_ads is invalid. Received: "));
                }
                case  57: {
                    if ("layout/uclfantasy_item_card_basic_0".equals(tag)) {
                        return new UclfantasyItemCardBasicBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_card_basic is invalid. Received: "));
                }
                case  58: {
                    if ("layout/uclfantasy_item_channel_switch_0".equals(tag)) {
                        return new UclfantasyItemChannelSwitchBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_channel_switch is invalid. Received: "));
                }
                case  59: {
                    if ("layout/uclfantasy_item_create_filter_player_0".equals(tag)) {
                        return new UclfantasyItemCreateFilterPlayerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_create_filter_player is invalid. Received: "));
                }
                case  60: {
                    if ("layout/uclfantasy_item_dialog_category_0".equals(tag)) {
                        return new UclfantasyItemDialogCategoryBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_dialog_category is invalid. Received: "));
                }
                case  61: {
                    if ("layout/uclfantasy_item_domestic_form_detail_0".equals(tag)) {
                        return new UclfantasyItemDomesticFormDetailBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_domestic_form_detail is invalid. Received: "));
                }
                case  62: {
                    if ("layout/uclfantasy_item_domestic_form_match_events_0".equals(tag)) {
                        return new UclfantasyItemDomesticFormMatchEventsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_domestic_form_match_events is invalid. Received: "));
                }
                // The tags at 63 and 64 differ only by "my_team_bs" against "myteam". Swapping
                // them between the two cases would make every view of both layouts throw when
                // bound.
                case  63: {
                    if ("layout/uclfantasy_item_dropdown_my_team_bs_filter_0".equals(tag)) {
                        return new UclfantasyItemDropdownMyTeamBsFilterBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_dropdown_my_team_bs_filter is invalid. Received: "));
                }
                // "myteam" sorts after "my_team_bs" because '_' comes before 't', which is why
                // this layout gets the higher id.
                case  64: {
                    if ("layout/uclfantasy_item_dropdown_myteam_filter_0".equals(tag)) {
                        return new UclfantasyItemDropdownMyteamFilterBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_dropdown_myteam_filter is invalid. Received: "));
                }
                case  65: {
                    if ("layout/uclfantasy_item_empty_layout_0".equals(tag)) {
                        return new UclfantasyItemEmptyLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_empty_layout is invalid. Received: "));
                }
                case  66: {
                    if ("layout/uclfantasy_item_filter_chip_layout_0".equals(tag)) {
                        return new UclfantasyItemFilterChipLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_filter_chip_layout is invalid. Received: "));
                }
                case  67: {
                    if ("layout/uclfantasy_item_filter_club_layout_0".equals(tag)) {
                        return new UclfantasyItemFilterClubLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_filter_club_layout is invalid. Received: "));
                }
                case  68: {
                    if ("layout/uclfantasy_item_filter_nested_rv_layout_0".equals(tag)) {
                        return new UclfantasyItemFilterNestedRvLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_filter_nested_rv_layout is invalid. Received: "));
                }
                case  69: {
                    if ("layout/uclfantasy_item_filter_player_status_layout_0".equals(tag)) {
                        return new UclfantasyItemFilterPlayerStatusLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_filter_player_status_layout is invalid. Received: "));
                }
                case  70: {
                    if ("layout/uclfantasy_item_filter_recommendation_layout_0".equals(tag)) {
                        return new UclfantasyItemFilterRecommendationLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_filter_recommendation_layout is invalid. Received: "));
                }
                case  71: {
                    if ("layout/uclfantasy_item_filter_rv_clubs_layout_0".equals(tag)) {
                        return new UclfantasyItemFilterRvClubsLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_filter_rv_clubs_layout is invalid. Received: "));
                }
                case  72: {
                    if ("layout/uclfantasy_item_filter_spinner_layout_0".equals(tag)) {
                        return new UclfantasyItemFilterSpinnerLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_filter_spinner_layout is invalid. Received: "));
                }
                case  73: {
                    if ("layout/uclfantasy_item_filter_title_layout_0".equals(tag)) {
                        return new UclfantasyItemFilterTitleLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_filter_title_layout is invalid. Received: "));
                }
                // The "11" belongs to the layout name and the class name as they stand; it is not
                // a version or an index. The tag must repeat it exactly, followed by "_0".
                case  74: {
                    if ("layout/uclfantasy_item_final_fantasy_11_0".equals(tag)) {
                        return new UclfantasyItemFinalFantasy11BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_final_fantasy_11 is invalid. Received: "));
                }
                case  75: {
                    if ("layout/uclfantasy_item_graph_points_layout_0".equals(tag)) {
                        return new UclfantasyItemGraphPointsLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_graph_points_layout is invalid. Received: "));
                }
                case  76: {
                    if ("layout/uclfantasy_item_graph_tbc_layout_0".equals(tag)) {
                        return new UclfantasyItemGraphTbcLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_graph_tbc_layout is invalid. Received: "));
                }
                case  77: {
                    if ("layout/uclfantasy_item_graph_upcoming_layout_0".equals(tag)) {
                        return new UclfantasyItemGraphUpcomingLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_graph_upcoming_layout is invalid. Received: "));
                }
                case  78: {
                    if ("layout/uclfantasy_item_home_match_date_0".equals(tag)) {
                        return new UclfantasyItemHomeMatchDateBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_home_match_date is invalid. Received: "));
                }
                case  79: {
                    if ("layout/uclfantasy_item_home_match_layout_0".equals(tag)) {
                        return new UclfantasyItemHomeMatchLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_home_match_layout is invalid. Received: "));
                }
                case  80: {
                    if ("layout/uclfantasy_item_home_match_subs_window_layout_0".equals(tag)) {
                        return new UclfantasyItemHomeMatchSubsWindowLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_home_match_subs_window_layout is invalid. Received: "));
                }
                case  81: {
                    if ("layout/uclfantasy_item_home_match_trans_window_layout_0".equals(tag)) {
                        return new UclfantasyItemHomeMatchTransWindowLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_home_match_trans_window_layout is invalid. Received: "));
                }
                case  82: {
                    if ("layout/uclfantasy_item_home_matches_vp2_layout_0".equals(tag)) {
                        return new UclfantasyItemHomeMatchesVp2LayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_home_matches_vp2_layout is invalid. Received: "));
                }
                case  83: {
                    if ("layout/uclfantasy_item_how_to_play_title_layout_0".equals(tag)) {
                        return new UclfantasyItemHowToPlayTitleLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_how_to_play_title_layout is invalid. Received: "));
                }
                case  84: {
                    if ("layout/uclfantasy_item_how_to_score_note_0".equals(tag)) {
                        return new UclfantasyItemHowToScoreNoteBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_how_to_score_note is invalid. Received: "));
                }
                // "leader_board_spinner_layout" comes before "leaderboard" because '_' sorts
                // before 'b'. The two names are easy to confuse, and each tag must stay with its
                // own id.
                case  85: {
                    if ("layout/uclfantasy_item_leader_board_spinner_layout_0".equals(tag)) {
                        return new UclfantasyItemLeaderBoardSpinnerLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_leader_board_spinner_layout is invalid. Received: "));
                }
                // This tag has no "_layout" ending, unlike its neighbour at 85. The match is
                // exact, so the ending cannot be added or dropped here without every view of this
                // layout throwing.
                case  86: {
                    if ("layout/uclfantasy_item_leaderboard_0".equals(tag)) {
                        return new UclfantasyItemLeaderboardBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_leaderboard is invalid. Received: "));
                }
                case  87: {
                    if ("layout/uclfantasy_item_leaderboard_load_more_0".equals(tag)) {
                        return new UclfantasyItemLeaderboardLoadMoreBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_leaderboard_load_more is invalid. Received: "));
                }
                case  88: {
                    if ("layout/uclfantasy_item_league_choose_fav_club_0".equals(tag)) {
                        return new UclfantasyItemLeagueChooseFavClubBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_choose_fav_club is invalid. Received: "));
                }
                case  89: {
                    if ("layout/uclfantasy_item_league_club_flag_0".equals(tag)) {
                        return new UclfantasyItemLeagueClubFlagBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_club_flag is invalid. Received: "));
                }
                case  90: {
                    if ("layout/uclfantasy_item_league_compete_against_your_friend_0".equals(tag)) {
                        return new UclfantasyItemLeagueCompeteAgainstYourFriendBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_compete_against_your_friend is invalid. Received: "));
                }
                case  91: {
                    if ("layout/uclfantasy_item_league_create_or_join_0".equals(tag)) {
                        return new UclfantasyItemLeagueCreateOrJoinBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_create_or_join is invalid. Received: "));
                }
                case  92: {
                    if ("layout/uclfantasy_item_league_header_layout_0".equals(tag)) {
                        return new UclfantasyItemLeagueHeaderLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_header_layout is invalid. Received: "));
                }
                // The tag at 93 is a strict prefix of the one at 94. Because equals compares the
                // whole string, a view from the "_row" layout never matches here and throws
                // instead of being bound as the wrong class.
                case  93: {
                    if ("layout/uclfantasy_item_league_more_than_3_0".equals(tag)) {
                        return new UclfantasyItemLeagueMoreThan3BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_more_than_3 is invalid. Received: "));
                }
                // Sorts right after 93 because a name that is a prefix of another comes first.
                case  94: {
                    if ("layout/uclfantasy_item_league_more_than_3_row_0".equals(tag)) {
                        return new UclfantasyItemLeagueMoreThan3RowBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_more_than_3_row is invalid. Received: "));
                }
                case  95: {
                    if ("layout/uclfantasy_item_league_no_member_0".equals(tag)) {
                        return new UclfantasyItemLeagueNoMemberBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_no_member is invalid. Received: "));
                }
                case  96: {
                    if ("layout/uclfantasy_item_league_private_league_participants_0".equals(tag)) {
                        return new UclfantasyItemLeaguePrivateLeagueParticipantsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_private_league_participants is invalid. Received: "));
                }
                case  97: {
                    if ("layout/uclfantasy_item_league_private_with_participants_0".equals(tag)) {
                        return new UclfantasyItemLeaguePrivateWithParticipantsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_private_with_participants is invalid. Received: "));
                }
                case  98: {
                    if ("layout/uclfantasy_item_league_public_league_child_layout_0".equals(tag)) {
                        return new UclfantasyItemLeaguePublicLeagueChildLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_public_league_child_layout is invalid. Received: "));
                }
                case  99: {
                    if ("layout/uclfantasy_item_league_public_league_layout_0".equals(tag)) {
                        return new UclfantasyItemLeaguePublicLeagueLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_public_league_layout is invalid. Received: "));
                }
                // 100 is the top of this method's range. Any higher id never matches a case here
                // and gets null from the return below.
                case  100: {
                    if ("layout/uclfantasy_item_league_reactivate_rejoin_0".equals(tag)) {
                        return new UclfantasyItemLeagueReactivateRejoinBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(k2.k(tag, "The tag for uclfantasy_item_league_reactivate_rejoin is invalid. Received: "));
                }
        }
        // Reached only when localizedLayoutId is outside 51 to 100. Null means "no binding for
        // that id from this method", while a known id with a mismatched tag throws instead.
        // Callers must treat those two outcomes differently: a null here is a miss, not a failed
        // bind.
        return null;
    }

}
