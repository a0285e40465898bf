/*
 * Abstract typed handle for the save-team promo bottom sheet, exposing the title, the close icon
 * and three buttons. Static methods return an instance either by inflating the layout or by
 * binding a view that was already inflated. Every overload ends in ViewDataBinding.inflateInternal
 * or bind with the same layout resource, passing a null component when the caller supplies none.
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

public abstract class WeurofantasyBottomSheetSaveTeamPromoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton imageRatio11;

  @NonNull
  public final MaterialButton imageRatio169;

  @NonNull
  public final MaterialButton imageRatio916;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views already resolved by the subclass; _localFieldCount is the number of observed
   * local fields, which the subclass passes as 0.
   */
  public WeurofantasyBottomSheetSaveTeamPromoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton imageRatio11, MaterialButton imageRatio169,
      MaterialButton imageRatio916, AppCompatImageView ivClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRatio11 = imageRatio11;
    this.imageRatio169 = imageRatio169;
    this.imageRatio916 = imageRatio916;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent, so the new tree is not attached to anything and takes no layout
   * params from a parent.
   */
  @NonNull
  public static WeurofantasyBottomSheetSaveTeamPromoBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    return inflate(inflater, null);
  }

  /**
   * Delegates with a null component; when attachToRoot is true the inflated tree is added to root
   * and root must not be null.
   */
  @NonNull
  public static WeurofantasyBottomSheetSaveTeamPromoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static WeurofantasyBottomSheetSaveTeamPromoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here with this layout's resource id, so the returned binding always
    // matches the save team promo layout.
    return ViewDataBinding.<WeurofantasyBottomSheetSaveTeamPromoBinding>inflateInternal(inflater, R.layout.weurofantasy_bottom_sheet_save_team_promo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WeurofantasyBottomSheetSaveTeamPromoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WeurofantasyBottomSheetSaveTeamPromoBinding>inflateInternal(inflater, R.layout.weurofantasy_bottom_sheet_save_team_promo, null, false, component);
  }

  /**
   * For a view that already holds this layout's tree; the cast in the two-argument overload
   * assumes the view came from the save team promo layout.
   */
  public static WeurofantasyBottomSheetSaveTeamPromoBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    return bind(view, null);
  }

  @Deprecated
  public static WeurofantasyBottomSheetSaveTeamPromoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WeurofantasyBottomSheetSaveTeamPromoBinding)bind(component, view, R.layout.weurofantasy_bottom_sheet_save_team_promo);
  }
}
