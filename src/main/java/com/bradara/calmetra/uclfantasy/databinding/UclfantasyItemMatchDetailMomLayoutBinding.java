/*
 * Declares typed fields for the match detail row: a ConstraintLayout inside the root, an image
 * view and two text views. It also declares static methods that inflate that layout or bind to a
 * view already inflated from it. Overloads without a component forward the default
 * DataBindingComponent to their deprecated counterparts, which call inflateInternal or bind with
 * this layout's resource id. Each field is final and set once from the protected constructor.
 */
package com.bradara.calmetra.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bradara.calmetra.uclfantasy.R;

/**
 * Typed handle to the views of uclfantasy_item_match_detail_mom_layout.
 */
public abstract class UclfantasyItemMatchDetailMomLayoutBinding extends ViewDataBinding {
  /**
   * This is an inner view found under cl_root, not the layout's root, which the subclass keeps as
   * a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivPlayerImage;

  @NonNull
  public final AppCompatTextView tvPlayerName;

  @NonNull
  public final AppCompatTextView tvPlayerStatsName;

  /**
   * The four views arrive in declaration order, and the subclass's casts of slots 1 to 4 must
   * follow it.
   */
  protected UclfantasyItemMatchDetailMomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, AppCompatImageView ivPlayerImage, AppCompatTextView tvPlayerName, AppCompatTextView tvPlayerStatsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivPlayerImage = ivPlayerImage;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerStatsName = tvPlayerStatsName;
  }

  @NonNull
  public static UclfantasyItemMatchDetailMomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMatchDetailMomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, LayoutInflater cannot apply the root's layout_ attributes.
    return ViewDataBinding.<UclfantasyItemMatchDetailMomLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_match_detail_mom_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemMatchDetailMomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemMatchDetailMomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only if root is non-null and attachToRoot is true.
    return ViewDataBinding.<UclfantasyItemMatchDetailMomLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_match_detail_mom_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemMatchDetailMomLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemMatchDetailMomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (UclfantasyItemMatchDetailMomLayoutBinding)bind(component, view, R.layout.uclfantasy_item_match_detail_mom_layout);
  }
}
