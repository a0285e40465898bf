/*
 * Holds typed references to the five views of the create-league bottom sheet layout and offers
 * static factories that either inflate that layout or bind to a view that is already inflated.
 * Each inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one, which passes the layout id to
 * ViewDataBinding. The constructor hands the component, root and field count to the superclass,
 * then stores the views.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of uclfantasy_bottom_sheet_create_league.
 */
public abstract class UclfantasyBottomSheetCreateLeagueBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final AppCompatEditText edtEnterNameOrCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvLabelTitle;

  @NonNull
  public final AppCompatTextView tvRemainingCharCount;

  /**
   * Protected because the class is abstract, so only a concrete subclass calls it and supplies the
   * views.
   */
  protected UclfantasyBottomSheetCreateLeagueBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btn, AppCompatEditText edtEnterNameOrCode, AppCompatImageView ivClose, AppCompatTextView tvLabelTitle, AppCompatTextView tvRemainingCharCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.edtEnterNameOrCode = edtEnterNameOrCode;
    this.ivClose = ivClose;
    this.tvLabelTitle = tvLabelTitle;
    this.tvRemainingCharCount = tvRemainingCharCount;
  }

  @NonNull
  public static UclfantasyBottomSheetCreateLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetCreateLeagueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<UclfantasyBottomSheetCreateLeagueBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_create_league, null, false, component);
  }

  @NonNull
  public static UclfantasyBottomSheetCreateLeagueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetCreateLeagueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<UclfantasyBottomSheetCreateLeagueBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_create_league, root, attachToRoot, component);
  }

  public static UclfantasyBottomSheetCreateLeagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetCreateLeagueBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through ViewDataBinding by this layout id and casts the result to this
    // type.
    return (UclfantasyBottomSheetCreateLeagueBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_create_league);
  }
}
