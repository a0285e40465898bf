/*
 * Declares the typed fields and static factories for uclfantasy_fragment_transfer_search_filter:
 * 32 final fields, six of them included bindings and the rest views, including the root itself.
 * The concrete subclass maps the layout into a 33-slot array and passes slots to the protected
 * constructor positionally, so the parameter list and the subclass's cast list must stay aligned.
 * inflate and bind overloads funnel into ViewDataBinding.inflateInternal and ViewDataBinding.bind
 * with this layout id. The shorter forms supply DataBindingUtil's default component.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFilterTransferOutPlayerBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTransferFilterHeaderBinding;
import com.bradara.calmetra.uclfantasy.framework.view.HorizontallyListenableScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handle to the views of uclfantasy_fragment_transfer_search_filter.
 */
public abstract class UclfantasyFragmentTransferSearchFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnLimitless;

  @NonNull
  public final MaterialButton btnReviewTransfer;

  @NonNull
  public final MaterialButton btnWildcard;

  @NonNull
  public final ConstraintLayout clBottomControls;

  @NonNull
  public final ConstraintLayout clCollapsableBody;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The layout's root view itself (slot 0), not a child of it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutRoot;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references; it
   * holds no children of its own.
   */
  @NonNull
  public final Group grpSearchEdt;

  /**
   * Typed as the project's HorizontallyListenableScrollView, so its own methods are available
   * without a cast.
   */
  @NonNull
  public final HorizontallyListenableScrollView hsvPlayerStats;

  @NonNull
  public final AppCompatImageButton iBtnAutoComplete;

  @NonNull
  public final AppCompatImageButton iBtnSearch;

  /**
   * inclDdPosition, inclDdPrice and inclDdTeam are three separate bindings of the same drop-down
   * layout, slots 14 to 16, so each has its own views and state.
   */
  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPosition;

  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPrice;

  @NonNull
  public final UclfantasyLayoutCustomFilterDropDownViewBinding inclDdTeam;

  /**
   * Included binding in slot 17, refreshed and given the lifecycle owner along with the other
   * includes.
   */
  @NonNull
  public final UclfantasyLayoutTransferFilterHeaderBinding inclFilterHeader;

  /**
   * Included binding in slot 18.
   */
  @NonNull
  public final UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding inclNoTransOutPlaceholder;

  /**
   * Included binding in slot 19.
   */
  @NonNull
  public final UclfantasyLayoutFilterTransferOutPlayerBinding inclTransOutPlayer;

  @NonNull
  public final AppCompatImageView ivHeaderBackground;

  @NonNull
  public final LinearLayout llDropDowns;

  @NonNull
  public final RecyclerView rvPlayersName;

  @NonNull
  public final RecyclerView rvPlayersStats;

  @NonNull
  public final RecyclerView rvTransInOutPlayers;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A second MaterialToolbar, separate from toolbar (slot 27 versus 26).
   */
  @NonNull
  public final MaterialToolbar toolbarBody;

  @NonNull
  public final AppCompatTextView tvAvailedTransfers;

  @NonNull
  public final AppCompatTextView tvLabelRemainingBudget;

  @NonNull
  public final AppCompatTextView tvLabelTransfers;

  @NonNull
  public final AppCompatTextView tvRemainingBudget;

  @NonNull
  public final AppCompatTextView tvSearchBack;

  /**
   * Parameters arrive in the order of the fields above; _localFieldCount is the number of observed
   * fields, 0 from the subclass.
   */
  protected UclfantasyFragmentTransferSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, MaterialButton btnLimitless, MaterialButton btnReviewTransfer, MaterialButton btnWildcard, ConstraintLayout clBottomControls, ConstraintLayout clCollapsableBody, ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayoutRoot, AppCompatEditText edtSearch, Group grpSearchEdt, HorizontallyListenableScrollView hsvPlayerStats, AppCompatImageButton iBtnAutoComplete, AppCompatImageButton iBtnSearch, UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPosition, UclfantasyLayoutCustomFilterDropDownViewBinding inclDdPrice, UclfantasyLayoutCustomFilterDropDownViewBinding inclDdTeam, UclfantasyLayoutTransferFilterHeaderBinding inclFilterHeader, UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding inclNoTransOutPlaceholder, UclfantasyLayoutFilterTransferOutPlayerBinding inclTransOutPlayer, AppCompatImageView ivHeaderBackground, LinearLayout llDropDowns, RecyclerView rvPlayersName, RecyclerView rvPlayersStats, RecyclerView rvTransInOutPlayers, TabLayout tabView, MaterialToolbar toolbar, MaterialToolbar toolbarBody, AppCompatTextView tvAvailedTransfers, AppCompatTextView tvLabelRemainingBudget, AppCompatTextView tvLabelTransfers, AppCompatTextView tvRemainingBudget, AppCompatTextView tvSearchBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnLimitless = btnLimitless;
    this.btnReviewTransfer = btnReviewTransfer;
    this.btnWildcard = btnWildcard;
    this.clBottomControls = clBottomControls;
    this.clCollapsableBody = clCollapsableBody;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayoutRoot = coordinatorLayoutRoot;
    this.edtSearch = edtSearch;
    this.grpSearchEdt = grpSearchEdt;
    this.hsvPlayerStats = hsvPlayerStats;
    this.iBtnAutoComplete = iBtnAutoComplete;
    this.iBtnSearch = iBtnSearch;
    this.inclDdPosition = inclDdPosition;
    this.inclDdPrice = inclDdPrice;
    this.inclDdTeam = inclDdTeam;
    this.inclFilterHeader = inclFilterHeader;
    this.inclNoTransOutPlaceholder = inclNoTransOutPlaceholder;
    this.inclTransOutPlayer = inclTransOutPlayer;
    this.ivHeaderBackground = ivHeaderBackground;
    this.llDropDowns = llDropDowns;
    this.rvPlayersName = rvPlayersName;
    this.rvPlayersStats = rvPlayersStats;
    this.rvTransInOutPlayers = rvTransInOutPlayers;
    this.tabView = tabView;
    this.toolbar = toolbar;
    this.toolbarBody = toolbarBody;
    this.tvAvailedTransfers = tvAvailedTransfers;
    this.tvLabelRemainingBudget = tvLabelRemainingBudget;
    this.tvLabelTransfers = tvLabelTransfers;
    this.tvRemainingBudget = tvRemainingBudget;
    this.tvSearchBack = tvSearchBack;
  }

  @NonNull
  public static UclfantasyFragmentTransferSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentTransferSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout params are applied to the root.
    return ViewDataBinding.<UclfantasyFragmentTransferSearchFilterBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_transfer_search_filter, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentTransferSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentTransferSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyFragmentTransferSearchFilterBinding>inflateInternal(inflater, R.layout.uclfantasy_fragment_transfer_search_filter, root, attachToRoot, component);
  }

  public static UclfantasyFragmentTransferSearchFilterBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyFragmentTransferSearchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast to this type, so the layout id here must remain this layout.
    return (UclfantasyFragmentTransferSearchFilterBinding)bind(component, view, R.layout.uclfantasy_fragment_transfer_search_filter);
  }
}
