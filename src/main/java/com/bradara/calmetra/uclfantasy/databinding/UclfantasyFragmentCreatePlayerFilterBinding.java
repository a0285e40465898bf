/*
 * Declares the data-binding handle for the player-filter screen used while building a team. It
 * holds an app bar and two toolbars, a search field with its buttons, three drop-down filters, and
 * a filter header. The drop-downs and the header are nested bindings. It also holds player lists
 * in three RecyclerViews, a horizontal stats scroller, and labels for budget, selection count and
 * empty results. Every inflate and bind overload ends in a ViewDataBinding helper keyed by this
 * layout's id; the overloads without a component pass DataBindingUtil.getDefaultComponent. The
 * constructor receives all twenty-eight references from the concrete subclass, and they never
 * change afterwards.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bradara.calmetra.uclfantasy.framework.view.HorizontallyListenableScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_fragment_create_player_filter.
 */
public abstract class UclfantasyFragmentCreatePlayerFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnReviewTransfer;

  @NonNull
  public final ConstraintLayout clBottomControls;

  @NonNull
  public final ConstraintLayout clCollapsableBody;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so those views can be shown or hidden in one call.
   */
  @NonNull
  public final Group grpSearchEdt;

  /**
   * An app-specific scroll view type that the binding stores exactly as found, adding no
   * behaviour.
   */
  @NonNull
  public final HorizontallyListenableScrollView hsvPlayerStats;

  @NonNull
  public final AppCompatImageButton iBtnAutoComplete;

  @NonNull
  public final AppCompatImageButton iBtnSearch;

  /**
   * inclDdPosition, inclDdPrice and inclDdTeam share one binding class. Each wraps a separate copy
   * of the same drop-down layout, so their fields name the same views in three different places.
   */
  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPosition;

  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPrice;

  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdTeam;

  /**
   * A nested binding for a different header layout; its views are reached through its own fields.
   */
  @NonNull
  public final UclfantasyLayoutTransferFilterHeaderBinding inclFilterHeader;

  /**
   * Although it is named like an include, this is a plain LinearLayout with no nested binding, so
   * its children must be looked up under this view.
   */
  @NonNull
  public final LinearLayout inclPlayerListPlaceholder;

  @NonNull
  public final AppCompatImageView ivHeaderBackground;

  @NonNull
  public final LinearLayout llDropDowns;

  @NonNull
  public final LinearLayout llPlayerList;

  /**
   * rvChosenPlayers, rvPlayersName and rvPlayersStats are three separate lists, and each needs its
   * own adapter and layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView rvChosenPlayers;

  @NonNull
  public final RecyclerView rvPlayersName;

  @NonNull
  public final RecyclerView rvPlayersStats;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialToolbar toolbarBody;

  @NonNull
  public final AppCompatTextView tvLabelPlayers;

  @NonNull
  public final AppCompatTextView tvLabelRemainingBudget;

  @NonNull
  public final AppCompatTextView tvNoResultPlaceholderText;

  @NonNull
  public final AppCompatTextView tvPlayerSelectedCount;

  @NonNull
  public final AppCompatTextView tvRemainingBudget;

  @NonNull
  public final AppCompatTextView tvSearchBack;

  /**
   * The parameter order is fixed and matches the subclass's slots 1 to 28. _localFieldCount is the
   * number of observed objects, which the subclass passes as four.
   */
  protected UclfantasyFragmentCreatePlayerFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, MaterialButton btnReviewTransfer, ConstraintLayout clBottomControls, ConstraintLayout clCollapsableBody, AppCompatEditText edtSearch, Group grpSearchEdt, HorizontallyListenableScrollView hsvPlayerStats, AppCompatImageButton iBtnAutoComplete, AppCompatImageButton iBtnSearch, UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPosition, UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPrice, UclfantasyLayoutCustomFilterDropDownViewBinding inclDdTeam, UclfantasyLayoutTransferFilterHeaderBinding inclFilterHeader, LinearLayout inclPlayerListPlaceholder, AppCompatImageView ivHeaderBackground, LinearLayout llDropDowns, LinearLayout llPlayerList, RecyclerView rvChosenPlayers, RecyclerView rvPlayersName, RecyclerView rvPlayersStats, MaterialToolbar toolbar, MaterialToolbar toolbarBody, AppCompatTextView tvLabelPlayers, AppCompatTextView tvLabelRemainingBudget, AppCompatTextView tvNoResultPlaceholderText, AppCompatTextView tvPlayerSelectedCount, AppCompatTextView tvRemainingBudget, AppCompatTextView tvSearchBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnReviewTransfer = btnReviewTransfer;
    this.clBottomControls = clBottomControls;
    this.clCollapsableBody = clCollapsableBody;
    this.edtSearch = edtSearch;
    this.grpSearchEdt = grpSearchEdt;
    this.hsvPlayerStats = hsvPlayerStats;
    this.iBtnAutoComplete = iBtnAutoComplete;
    this.iBtnSearch = iBtnSearch;
    this.inclDdPosition = inclDdPosition;
    this.inclDdPrice = inclDdPrice;
    this.inclDdTeam = inclDdTeam;
    this.inclFilterHeader = inclFilterHeader;
    this.inclPlayerListPlaceholder = inclPlayerListPlaceholder;
    this.ivHeaderBackground = ivHeaderBackground;
    this.llDropDowns = llDropDowns;
    this.llPlayerList = llPlayerList;
    this.rvChosenPlayers = rvChosenPlayers;
    this.rvPlayersName = rvPlayersName;
    this.rvPlayersStats = rvPlayersStats;
    this.toolbar = toolbar;
    this.toolbarBody = toolbarBody;
    this.tvLabelPlayers = tvLabelPlayers;
    this.tvLabelRemainingBudget = tvLabelRemainingBudget;
    this.tvNoResultPlaceholderText = tvNoResultPlaceholderText;
    this.tvPlayerSelectedCount = tvPlayerSelectedCount;
    this.tvRemainingBudget = tvRemainingBudget;
    this.tvSearchBack = tvSearchBack;
  }

  @NonNull
  public static UclfantasyFragmentCreatePlayerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentCreatePlayerFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and with no parent, so no parent layout params apply.
    return ViewDataBinding.<UclfantasyFragmentCreatePlayerFilterBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_create_player_filter, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentCreatePlayerFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentCreatePlayerFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the layout params come from it even when attachToRoot is false.
    return ViewDataBinding.<UclfantasyFragmentCreatePlayerFilterBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_create_player_filter, root, attachToRoot, component);
  }

  public static UclfantasyFragmentCreatePlayerFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentCreatePlayerFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be this layout's root.
    return (UclfantasyFragmentCreatePlayerFilterBinding)bind(component, view, R.layout.uclfantasy_fragment_create_player_filter);
  }
}
