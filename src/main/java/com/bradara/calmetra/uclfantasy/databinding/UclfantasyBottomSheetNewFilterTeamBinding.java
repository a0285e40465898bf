/*
 * Exposes the seven views with ids in the team filter bottom sheet as final fields: a done button,
 * a list, and five text views including filterTeam and sortTeam. Static factories inflate
 * uclfantasy_bottom_sheet_new_filter_team or wrap a root that is already inflated. Each of them
 * calls the data binding library, which creates the concrete subclass and passes the views to the
 * protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_bottom_sheet_new_filter_team.
 */
public abstract class UclfantasyBottomSheetNewFilterTeamBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final AppCompatTextView filterTeam;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final AppCompatTextView sortTeam;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only a subclass calls this. The seven views arrive by position from its array slots 1 to 7, so
   * reordering these parameters would put views of one type into fields meant for another view.
   * _localFieldCount counts observed fields; the subclass passes 0.
   */
  protected UclfantasyBottomSheetNewFilterTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDone, AppCompatTextView filterTeam, RecyclerView rvTeams, AppCompatTextView sortTeam, AppCompatTextView tvClear, AppCompatTextView tvSelectAll, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.filterTeam = filterTeam;
    this.rvTeams = rvTeams;
    this.sortTeam = sortTeam;
    this.tvClear = tvClear;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyBottomSheetNewFilterTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root has no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetNewFilterTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyBottomSheetNewFilterTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_new_filter_team, null, false, component);
  }

  @NonNull
  public static UclfantasyBottomSheetNewFilterTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Gives root only as a source of layout params unless attachToRoot is true, in which case the
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetNewFilterTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyBottomSheetNewFilterTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_new_filter_team, root, attachToRoot, component);
  }

  public static UclfantasyBottomSheetNewFilterTeamBinding bind(@NonNull View view) {
    // Wraps an existing view and does not inflate again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetNewFilterTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if view is the root of this layout, since the library picks the binding
    // type by layout id.
    return (UclfantasyBottomSheetNewFilterTeamBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_new_filter_team);
  }
}
