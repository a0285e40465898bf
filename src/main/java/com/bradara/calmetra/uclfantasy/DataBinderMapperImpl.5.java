package com.bradara.calmetra.uclfantasy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPlayerStatusInPopupBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPopupListBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPotmChipsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutRetryBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutSeasonRecapCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutStarBallBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutSummaryItemBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutSummaryItemBoosterBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTipCompareTeamBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTipPlayOffsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutToolbarBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTooltipBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTransferFilterHeaderBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTransferHistoryMdDetailsBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTransferHistoryTopCardBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTransferSearchFilterPlayerViewBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTutorialToolbarBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutViewTransferHistoryBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLeagueSettingsFragmentBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMatchTabTitleLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterPopupLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyMyTeamFilterTooltipLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyPushNotificationSettingLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyRvLayoutBindingImpl;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyTeamFilterBsPopupLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a platform layout resource id to a local index from 1 to 228. SparseIntArray.get returns
   * 0 for a missing key, so 0 always means "not a layout of this module" and every caller treats
   * only values above 0 as a hit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(228);

  /**
   * Handles local indexes 201 to 228, the fifth group of 50. The tag on the root view must equal
   * "layout/<name>_0" for the matched index; any other tag throws rather than binding the view to
   * the wrong class. An index in the group with no case falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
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
      // This layout's binding takes an array of root views, so the single view is wrapped in a
      // one-element array; the same class is also built from the multi-view getDataBinder.
      case 207: {
        if ("layout/uclfantasy_layout_star_ball_0".equals(tag)) {
          return new UclfantasyLayoutStarBallBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_star_ball is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/uclfantasy_layout_subs_and_captain_change_on_pitch_0".equals(tag)) {
          return new UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_subs_and_captain_change_on_pitch is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/uclfantasy_layout_summary_item_0".equals(tag)) {
          return new UclfantasyLayoutSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_summary_item is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/uclfantasy_layout_summary_item_booster_0".equals(tag)) {
          return new UclfantasyLayoutSummaryItemBoosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_summary_item_booster is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/uclfantasy_layout_tip_compare_team_0".equals(tag)) {
          return new UclfantasyLayoutTipCompareTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_tip_compare_team is invalid. Received: " + tag);
      }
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
      case 214: {
        if ("layout/uclfantasy_layout_tooltip_0".equals(tag)) {
          return new UclfantasyLayoutTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_tooltip is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/uclfantasy_layout_transfer_filter_header_0".equals(tag)) {
          return new UclfantasyLayoutTransferFilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_filter_header is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/uclfantasy_layout_transfer_history_md_details_0".equals(tag)) {
          return new UclfantasyLayoutTransferHistoryMdDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_history_md_details is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/uclfantasy_layout_transfer_history_top_card_0".equals(tag)) {
          return new UclfantasyLayoutTransferHistoryTopCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_history_top_card is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/uclfantasy_layout_transfer_search_filter_player_view_0".equals(tag)) {
          return new UclfantasyLayoutTransferSearchFilterPlayerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_search_filter_player_view is invalid. Received: " + tag);
      }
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
      case 222: {
        if ("layout/uclfantasy_match_tab_title_layout_0".equals(tag)) {
          return new UclfantasyMatchTabTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_match_tab_title_layout is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/uclfantasy_my_team_filter_layout_0".equals(tag)) {
          return new UclfantasyMyTeamFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_my_team_filter_layout is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/uclfantasy_my_team_filter_popup_layout_0".equals(tag)) {
          return new UclfantasyMyTeamFilterPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_my_team_filter_popup_layout is invalid. Received: " + tag);
      }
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
      case 227: {
        if ("layout/uclfantasy_rv_layout_0".equals(tag)) {
          return new UclfantasyRvLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_rv_layout is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/uclfantasy_team_filter_bs_popup_layout_0".equals(tag)) {
          return new UclfantasyTeamFilterBsPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_team_filter_bs_popup_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Returns the base adapters mapper so layouts and binding ids not held in this module's tables
   * can still be resolved by that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a binding variable id; the result is returned unchanged, with no fallback
   * for an id the table lacks.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVar = InnerBrLookup.sKeys.get(localId);
    return tmpVar;
  }

  /**
   * Resolves a single root view to its binding. Returns null when the layout id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, so other mappers can be tried.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag, not the layout id alone, selects the binding; a view without one cannot be
      // matched, so this fails loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      int previousGroup = (localizedLayoutId - 1) / 50;
      // Only groups 0 to 4 exist, enough for 228 indexes; adding layouts past 250 needs a sixth
      // group and case here, or they silently return null.
      switch(previousGroup) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into a layout id. Both a null tag and an unknown tag give 0, the same
   * "not found" value INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a layout whose root is several views. A null or empty array returns null before any
   * lookup, since there is no view to read a tag from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed to the binding
      // without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the four layouts whose bindings take an array of root views are listed here; any
      // other known index returns null from this overload even though the single-view overload may
      // handle it.
      switch(localizedLayoutId) {
        case 114: {
          if ("layout/uclfantasy_item_new_filter_no_trans_out_player_selected_0".equals(tag)) {
            return new UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_no_trans_out_player_selected is invalid. Received: " + tag);
        }
        case 157: {
          if ("layout/uclfantasy_item_team_view_player_view_0".equals(tag)) {
            return new UclfantasyItemTeamViewPlayerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_item_team_view_player_view is invalid. Received: " + tag);
        }
        case 163: {
          if ("layout/uclfantasy_layout_custom_filter_drop_down_view_0".equals(tag)) {
            return new UclfantasyLayoutCustomFilterDropDownViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_layout_custom_filter_drop_down_view is invalid. Received: " + tag);
        }
        case 207: {
          if ("layout/uclfantasy_layout_star_ball_0".equals(tag)) {
            return new UclfantasyLayoutStarBallBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_layout_star_ball is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Holds the tag string to layout id table read by getLayoutId. The initial capacity matches the
   * 228 local indexes.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(228);
  }
}
