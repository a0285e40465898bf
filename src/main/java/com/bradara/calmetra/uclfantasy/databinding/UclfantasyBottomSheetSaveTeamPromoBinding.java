/*
 * Exposes five views of the save-team promo bottom sheet as final fields: three MaterialButtons
 * named by image ratio, a close icon and a title. Static factories either inflate
 * uclfantasy_bottom_sheet_save_team_promo or bind a root that already exists. Both routes call the
 * data binding library, which constructs the concrete subclass with the views it found. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_bottom_sheet_save_team_promo.
 */
public abstract class UclfantasyBottomSheetSaveTeamPromoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton imageRatio11;

  @NonNull
  public final MaterialButton imageRatio169;

  @NonNull
  public final MaterialButton imageRatio916;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only a subclass calls this, with views taken from array slots 1 to 5 in this order. The three
   * button parameters share a type, so swapping slots would compile but wire the wrong buttons to
   * the fields.
   */
  protected UclfantasyBottomSheetSaveTeamPromoBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton imageRatio11, MaterialButton imageRatio169, MaterialButton imageRatio916, AppCompatImageView ivClose, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRatio11 = imageRatio11;
    this.imageRatio169 = imageRatio169;
    this.imageRatio916 = imageRatio916;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyBottomSheetSaveTeamPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetSaveTeamPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyBottomSheetSaveTeamPromoBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_save_team_promo, null, false, component);
  }

  @NonNull
  public static UclfantasyBottomSheetSaveTeamPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params; with it true, the tree is added to
    // root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetSaveTeamPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyBottomSheetSaveTeamPromoBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_save_team_promo, root, attachToRoot, component);
  }

  public static UclfantasyBottomSheetSaveTeamPromoBinding bind(@NonNull View view) {
    // Reuses an inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetSaveTeamPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the library selects the binding by layout id, and the
    // cast depends on that.
    return (UclfantasyBottomSheetSaveTeamPromoBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_save_team_promo);
  }
}
