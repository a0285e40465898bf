/*
 * Abstract typed handle for the share-team bottom sheet, exposing the title, the close icon and
 * three buttons. Static methods return an instance by inflating the layout or by binding an
 * inflated view. All overloads converge on ViewDataBinding.inflateInternal or bind with the same
 * layout resource, passing a null component when none is given.
 */
package com.bradara.calmetra.weurofantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradara.calmetra.weurofantasy.R;

public abstract class WeurofantasyBottomSheetShareTeamBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSaveToLocal;

  @NonNull
  public final MaterialButton btnShareOnInstagram;

  @NonNull
  public final MaterialButton btnShareToApps;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the views the subclass resolved; _localFieldCount is the observed field count, which the
   * subclass passes as 0.
   */
  public WeurofantasyBottomSheetShareTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSaveToLocal, MaterialButton btnShareOnInstagram,
      MaterialButton btnShareToApps, AppCompatImageView ivClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveToLocal = btnSaveToLocal;
    this.btnShareOnInstagram = btnShareOnInstagram;
    this.btnShareToApps = btnShareToApps;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent, so the tree stays detached and no parent layout params apply.
   */
  @NonNull
  public static WeurofantasyBottomSheetShareTeamBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    return inflate(inflater, null);
  }

  /**
   * Delegates with a null component; attachToRoot true adds the inflated tree to root, which must
   * then be non-null.
   */
  @NonNull
  public static WeurofantasyBottomSheetShareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static WeurofantasyBottomSheetShareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this with the share team layout resource, so the returned binding
    // always matches that layout.
    return ViewDataBinding.<WeurofantasyBottomSheetShareTeamBinding>inflateInternal(inflater, R.layout.weurofantasy_bottom_sheet_share_team, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WeurofantasyBottomSheetShareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeurofantasyBottomSheetShareTeamBinding>inflateInternal(inflater, R.layout.weurofantasy_bottom_sheet_share_team, null, false, component);
  }

  /**
   * For a view already holding this layout's tree; the cast in the two-argument overload assumes
   * the view came from the share team layout.
   */
  public static WeurofantasyBottomSheetShareTeamBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    return bind(view, null);
  }

  @Deprecated
  public static WeurofantasyBottomSheetShareTeamBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WeurofantasyBottomSheetShareTeamBinding)bind(component, view, R.layout.weurofantasy_bottom_sheet_share_team);
  }
}
