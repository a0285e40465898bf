package com.bradara.calmetra.weurofantasy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Generated data binder mapper: maps layout ids to their binding classes and holds
 * the layout-id and binding-id lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a dense local id from 1 to 173, which drives the grouped switch
   * in getDataBinder. The capacity matches the number of layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(173);

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR id 0 is the catch-all entry that stands for every bindable property.
      sKeys.put(0, "_all");
    }

    /**
     * Holder for the static table only, never instantiated.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag-string lookup used by getLayoutId, sized for the same 173 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(173);
  }

  /**
   * Builds bindings for local ids 151 to 173, the fourth group of 50. The caller has already
   * ensured the tag is non-null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  151: {
        // The view's tag must be exactly "layout/<layout name>_0". A known layout with any other
        // tag throws, so a mismatched layout fails loudly instead of binding the wrong class.
        if ("layout/weurofantasy_layout_ov_stats_carousel_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvStatsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_ov_stats_carousel is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/weurofantasy_layout_ov_top_performer_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvTopPerformerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_ov_top_performer is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/weurofantasy_layout_ov_ucl_cards_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvUclCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_ov_ucl_cards is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/weurofantasy_layout_player_status_in_popup_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutPlayerStatusInPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_player_status_in_popup is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/weurofantasy_layout_popup_list_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutPopupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_popup_list is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/weurofantasy_layout_potm_chips_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutPotmChipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_potm_chips is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/weurofantasy_layout_profile_header_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_profile_header is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/weurofantasy_layout_retry_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutRetryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_retry is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/weurofantasy_layout_subs_and_captain_change_on_pitch_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_subs_and_captain_change_on_pitch is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/weurofantasy_layout_tip_compare_team_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutTipCompareTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_tip_compare_team is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/weurofantasy_layout_tip_play_offs_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutTipPlayOffsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_tip_play_offs is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/weurofantasy_layout_toolbar_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_toolbar is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/weurofantasy_layout_tooltip_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_tooltip is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/weurofantasy_layout_transfer_filter_header_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutTransferFilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_transfer_filter_header is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/weurofantasy_layout_tutorial_toolbar_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutTutorialToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_tutorial_toolbar is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/weurofantasy_layout_view_transfer_history_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutViewTransferHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_view_transfer_history is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/weurofantasy_league_settings_fragment_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLeagueSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_league_settings_fragment is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/weurofantasy_my_team_filter_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyMyTeamFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_my_team_filter_layout is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/weurofantasy_my_team_filter_popup_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyMyTeamFilterPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_my_team_filter_popup_layout is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/weurofantasy_my_team_filter_tooltip_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyMyTeamFilterTooltipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_my_team_filter_tooltip_layout is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/weurofantasy_push_notification_setting_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyPushNotificationSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_push_notification_setting_layout is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/weurofantasy_rv_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyRvLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_rv_layout is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/weurofantasy_team_filter_bs_popup_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyTeamFilterBsPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_team_filter_bs_popup_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in this group that has no case, currently 174 to 200.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so that its layouts and BR ids are also resolved
    // alongside this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 ("_all") is registered; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unmapped key, so 0 means the layout id is not one of
    // this module's 173 layouts. Local ids start at 1 so that 0 never collides with a real entry.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not an unknown layout, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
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
      }
    }
    // Layouts not owned by this mapper return null so another mapper in the dependency list can
    // handle them.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown tag: 0, never an exception.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key yields 0, matching the "not found" value used for layout ids elsewhere.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so there is nothing to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the remaining views are passed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only these three layouts are built from several root views; any other known layout id
      // returns null here rather than throwing.
      switch(localizedLayoutId) {
        case  78: {
          if ("layout/weurofantasy_item_new_filter_no_trans_out_player_selected_0".equals(tag)) {
            return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for weurofantasy_item_new_filter_no_trans_out_player_selected is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/weurofantasy_item_team_view_player_view_0".equals(tag)) {
            return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemTeamViewPlayerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for weurofantasy_item_team_view_player_view is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/weurofantasy_layout_custom_filter_drop_down_view_0".equals(tag)) {
            return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutCustomFilterDropDownViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for weurofantasy_layout_custom_filter_drop_down_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
