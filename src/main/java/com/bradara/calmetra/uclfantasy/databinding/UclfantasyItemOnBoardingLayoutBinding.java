/*
 * Offers typed fields for the tutorial image, title and description of an onboarding item. It
 * produces the binding either by inflating the layout or by binding a view already made from it.
 * Overloads without a component supply DataBindingUtil's default one and call the deprecated
 * variants, which pass this layout's id to ViewDataBinding.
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

/**
 * Typed handle to the views of uclfantasy_item_on_boarding_layout.
 */
public abstract class UclfantasyItemOnBoardingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTutorialImg;

  @NonNull
  public final AppCompatTextView tvOnBoardDesc;

  @NonNull
  public final AppCompatTextView tvOnBoardTitle;

  /**
   * Description comes before title in the parameters. Both are AppCompatTextView, so swapping them
   * in a subclass still compiles but assigns each view to the other field.
   */
  protected UclfantasyItemOnBoardingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivTutorialImg, AppCompatTextView tvOnBoardDesc, AppCompatTextView tvOnBoardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTutorialImg = ivTutorialImg;
    this.tvOnBoardDesc = tvOnBoardDesc;
    this.tvOnBoardTitle = tvOnBoardTitle;
  }

  @NonNull
  public static UclfantasyItemOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned unattached, as parent is null and attachToRoot is false.
    return ViewDataBinding.<UclfantasyItemOnBoardingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_on_boarding_layout, null, false, component);
  }

  @NonNull
  public static UclfantasyItemOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is added to root depends on attachToRoot; the binding is returned
    // either way.
    return ViewDataBinding.<UclfantasyItemOnBoardingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_on_boarding_layout, root, attachToRoot, component);
  }

  public static UclfantasyItemOnBoardingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemOnBoardingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id makes the result an instance of this class, so the cast holds.
    return (UclfantasyItemOnBoardingLayoutBinding)bind(component, view, R.layout.uclfantasy_item_on_boarding_layout);
  }
}
