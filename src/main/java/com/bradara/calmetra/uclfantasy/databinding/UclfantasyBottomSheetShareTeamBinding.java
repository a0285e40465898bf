/*
 * Exposes five views of the share-team bottom sheet as final fields: three action buttons, a close
 * icon and a title. Static factories either inflate uclfantasy_bottom_sheet_share_team or bind an
 * existing root. Each one calls the data binding library, which builds the concrete subclass and
 * passes in the views it located. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
 * Typed handle to the views of uclfantasy_bottom_sheet_share_team.
 */
public abstract class UclfantasyBottomSheetShareTeamBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSaveToLocal;

  @NonNull
  public final MaterialButton btnShareOnInstagram;

  @NonNull
  public final MaterialButton btnShareToApps;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only a subclass calls this. The buttons come from slots 1 to 3 in order and share a type, so
   * the parameter order alone keeps each field on its intended button.
   */
  protected UclfantasyBottomSheetShareTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSaveToLocal, MaterialButton btnShareOnInstagram, MaterialButton btnShareToApps, AppCompatImageView ivClose, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveToLocal = btnSaveToLocal;
    this.btnShareOnInstagram = btnShareOnInstagram;
    this.btnShareToApps = btnShareToApps;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyBottomSheetShareTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetShareTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyBottomSheetShareTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_share_team, null, false, component);
  }

  @NonNull
  public static UclfantasyBottomSheetShareTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetShareTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyBottomSheetShareTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_share_team, root, attachToRoot, component);
  }

  public static UclfantasyBottomSheetShareTeamBinding bind(@NonNull View view) {
    // Binds an existing view without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetShareTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be this layout's root; the library resolves the binding class from the
    // layout id before the cast.
    return (UclfantasyBottomSheetShareTeamBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_share_team);
  }
}
